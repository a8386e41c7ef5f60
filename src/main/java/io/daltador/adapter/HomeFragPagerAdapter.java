/*
 * Supplies the pages of a three-tab home pager and builds its custom tab views. The tab count and
 * titles come from the fixed tabTitles array, while the pages come from fragments added through
 * addFragment, so three must be added before the pager asks for them. getTabView makes each tab
 * play its own Lottie animation when clicked and reset the animation on every other tab.
 */
package io.daltador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import io.daltador.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles = new String[]{
            "Home", "Following", "Profile",
    };
    private final List<Fragment> mFragmentList = new ArrayList<>();
    Context context;
    TabLayout tabLayout;

    public HomeFragPagerAdapter(@NonNull FragmentManager fm, Context context, TabLayout tabLayout) {
        super(fm);
        this.context = context;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }


    @Override
    public int getCount() {
        // The count is fixed at three even if fewer fragments were added, and getItem on a missing
        // index throws IndexOutOfBoundsException.
        return tabTitles.length;
    }

    public void addFragment(@NonNull Fragment fragment) {
        mFragmentList.add(fragment);
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public View getTabView(final int position) {
        // Inflated with no parent, so the caller must install the returned view as the tab's
        // custom view.
        View v = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.home_tablayout_item, null);
        TextView tv = v.findViewById(R.id.tab_text);
        tv.setText(tabTitles[position]);
        final LottieAnimationView animationView = v.findViewById(R.id.home_lottie);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationView.playAnimation();
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (i != position) {
                        // Assumes every tab's custom view came from getTabView; a tab with no
                        // custom view, or one without home_lottie, throws here.
                        LottieAnimationView tabAnimationView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.home_lottie);
                        tabAnimationView.setProgress(0f);
                        tabAnimationView.cancelAnimation();
                    }
                }
            }
        });
        return v;
    }


}
