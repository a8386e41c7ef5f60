/*
 * Base player fragment holding state flags and view references behind getters, plus empty hooks
 * for subclasses to override. It supplies layout 0 and empty initView and initData, so it inflates
 * and binds nothing itself. Only setFromAds changes any field; the other private flags and views
 * are never assigned in this class, so their getters return false or null. The gift effect
 * controller is created with the fragment and released when its view is destroyed.
 */
package io.daltador.fragment;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import io.daltador.app.gift.effect.GiftEffectController;
import io.daltador.base.BaseFragment;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;

public class BasePlayerFragment extends BaseFragment {

    private boolean isLive, isRerun, isFollowing, isPip, isFromAds;
    private TextView mBtnSub, mBtnFollow;
    private MyPlayer mPlayer;
    private View mLayPlayerDrag, mNavEmojiChannel, mNavEmoteChannel;
    private YouTubeVideoView mLayPlayer;
    public GiftEffectController mAnimationController = new GiftEffectController();

    @Override
    protected int initLayoutRes() {
        // Returning 0 means this class names no layout resource of its own.
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isRerun() {
        return isRerun;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isPip() {
        return isPip;
    }

    public boolean isFromAds() {
        return isFromAds;
    }

    public void setFromAds(boolean fromAds) {
        isFromAds = fromAds;
    }

    public MyPlayer getmPlayer() {
        return mPlayer;
    }

    public TextView getmBtnFollow() {
        return mBtnFollow;
    }

    public View getmLayPlayerDrag() {
        return mLayPlayerDrag;
    }

    public YouTubeVideoView getmLayPlayer() {
        return mLayPlayer;
    }

    public TextView getmBtnSub() {
        return mBtnSub;
    }

    public View getmNavEmojiChannel() {
        return mNavEmojiChannel;
    }

    public View getmNavEmoteChannel() {
        return mNavEmoteChannel;
    }

    public boolean isPortrait() {
        // Needs a live, non-finishing host activity; otherwise it returns false, so a detached
        // fragment reads as not portrait even when the device is.
        return mActivity != null && !mActivity.isFinishing() && mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void playNextRerun() {
    }

    public void switchChat(int gravity, int xOffset) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void hideInput() {
    }

    void showInput() {
    }

    void checkShare() {
    }

    void showEmote() {
    }

    void showSubDialog() {
    }

    void playChargeAnim() {
    }

    public void updateNotifyStartImage() {

    }

    public void showShareDialog() {

    }

    public void hideShareTips() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the gift effects only after the parent's view teardown has run.
        mAnimationController.release();
    }
}
