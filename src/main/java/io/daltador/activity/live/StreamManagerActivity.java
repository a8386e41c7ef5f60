/*
 * Shows one player fragment inside a ViewPager. initData reads the "displayname" extra from the
 * launching intent and passes it to a new StreamManagerPlayerFragment through an arguments bundle.
 * It then installs that fragment as the adapter's only page. getPlayerFragment returns that same
 * instance, and back presses are offered to it before the activity handles them.
 */
package io.daltador.activity.live;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import io.daltador.R;
import io.daltador.adapter.FragPagerAdapter;
import io.daltador.fragment.StreamManagerPlayerFragment;

public class StreamManagerActivity extends StreamBaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Assigned only in initData, so it stays null until that method has run; getPlayerFragment and
     * onBackPressed both read it.
     */
    StreamManagerPlayerFragment streamManagerPlayerFragment;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_stream_manager;
    }

    @Override
    protected void initData() {

        String displayname = getIntent().getExtras().getString("displayname");
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());
        streamManagerPlayerFragment = new StreamManagerPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("displayname", displayname);
        // The name travels as fragment arguments rather than a setter, so the fragment reads it
        // from its arguments bundle under the same "displayname" key.
        streamManagerPlayerFragment.setArguments(bundle);

        adapter.addFragment(streamManagerPlayerFragment);

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());
    }

    @Override
    public StreamManagerPlayerFragment getPlayerFragment() {
        return streamManagerPlayerFragment;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets first say: a true result means it consumed the press and the activity
        // is not closed.
        if (getPlayerFragment().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
