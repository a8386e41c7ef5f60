/*
 * Gives stream screens a shared layout and two status bar helpers. Subclasses with a player
 * override getPlayerFragment, which the base leaves null, so callers must check for null before
 * using it.
 */
package io.daltador.activity.live;

import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.fragment.BasePlayerFragment;

/**
 * Base of the screens that host a stream: the player, its chat and the broadcast screens. The
 * player views, chat adapters and links reach the hosting screen's player fragment through it.
 */
public abstract class StreamBaseActivity extends BaseActivity {

    /**
     * The fragment playing the stream, or null on a screen without a player.
     */
    public BasePlayerFragment getPlayerFragment() {
        return null;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_stream_base;
    }

    /**
     * Colours the status bar while the player changes the screen, e.g. on entering full screen.
     */
    public void setStatusBar(int resId) {
        // mImmersionBar comes from BaseActivity; while it is null both helpers do nothing,
        // otherwise the colour resource is set and init applies it.
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(resId).init();
        }
    }

    /**
     * Gives the status bar back the screen's own colour.
     */
    public void refreshStatusBar() {
        setStatusBar(R.color.COLOR_202225);
    }
}
