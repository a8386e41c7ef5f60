/*
 * Runs a screen broadcast. initData builds the stream manager fragment for the channel named by
 * the "displayName" extra. initView then puts that fragment in the pager, starts the one-second
 * length ticker, and prepares and starts ScreenStreamingManager. It uses a profile built from the
 * encoding config and the "PUBLISH_URL" extra. onDestroy stops both the stream and the ticker, and
 * back presses reach the fragment first.
 */
package io.daltador.activity.live;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.qiniu.pili.droid.streaming.ScreenStreamingManager;

import io.daltador.R;
import io.daltador.adapter.FragPagerAdapter;
import io.daltador.databinding.ActivityScreenStreamingBinding;
import io.daltador.fragment.StreamManagerPlayerFragment;
import io.daltador.util.MyToastUtil;

import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Screen (game) broadcast to the "PUBLISH_URL" extra. While the streamer plays, this screen shows
 * the broadcast length and the stream manager for the streamer's own channel ("displayName"),
 * whose stop button ends the broadcast and closes this screen.
 */
public class ScreenStreamingActivity extends StreamBaseActivity {

    private ActivityScreenStreamingBinding binding;
    private StreamManagerPlayerFragment streamManagerPlayerFragment;
    private final ScreenStreamingManager streamingManager = new ScreenStreamingManager();
    private long startTime;
    /**
     * Reschedules itself every second on uiHandler until onDestroy removes it; hours are not
     * wrapped, e.g. 3725 s shows 01:02:05 and 360000 s shows 100:00:00.
     */
    private final Runnable lengthTicker = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            binding.timeTv.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            uiHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityScreenStreamingBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initData() {
        // Created in initData so it exists before initView adds it to the pager and before
        // getPlayerFragment is asked for it.
        streamManagerPlayerFragment = new StreamManagerPlayerFragment();
        Bundle bundle = new Bundle();
        // Read as "displayName" but passed on under the lower-case key "displayname".
        bundle.putString("displayname", getIntent().getStringExtra("displayName"));
        streamManagerPlayerFragment.setArguments(bundle);
    }

    @Override
    protected void initView() {
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(streamManagerPlayerFragment);
        binding.viewPager.setAdapter(adapter);
        // Set just before the first post so the ticker starts from 00:00:00.
        startTime = System.currentTimeMillis();
        uiHandler.post(lengthTicker);
        // If the publish URL cannot be parsed, only a toast is shown and nothing is streamed,
        // while the ticker and the player keep running.
        try {
            streamingManager.prepare(this, EncodingCofigUtil.buildStreamingProfile(EncodingCofigUtil.buildEncodingConfig(false),
                    getIntent().getStringExtra("PUBLISH_URL")));
            streamingManager.startStreaming();
        } catch (URISyntaxException e) {
            MyToastUtil.showToast(getString(R.string.err_999));
        }
    }

    @Override
    public StreamManagerPlayerFragment getPlayerFragment() {
        return streamManagerPlayerFragment;
    }

    @Override
    public void onBackPressed() {
        // The stream manager asks before the broadcast is stopped.
        if (getPlayerFragment().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removing the ticker keeps it from posting after the views are gone.
        streamingManager.stopStreaming();
        uiHandler.removeCallbacks(lengthTicker);
        super.onDestroy();
    }
}
