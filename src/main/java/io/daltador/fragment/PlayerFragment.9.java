package io.daltador.fragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.jzvd.JZUtils;
import cn.jzvd.NavigationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.tabs.TabLayout;
import go.daltador.type.TreasureChestState;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.adapter.GiftAdapter;
import io.daltador.adapter.GiftMsgAdapter;
import io.daltador.app.gift.GiftShopChargeFragment;
import io.daltador.app.gift.GiftShopFragment;
import io.daltador.bean.PlaySource;
import io.daltador.bean.StickyGiftBean;
import io.daltador.core.extensions.FragmentExtKt;
import io.daltador.live.vm.LiveVM;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.KeyboardUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.SpUtil;
import io.daltador.widget.CustomViewPager;
import java.util.List;

public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback, OnItemClickListener,
        OnItemLongClickListener {
    @BindView(R.id.player_drag_lay)
    public View mLayPlayerDrag;
    @BindView(R.id.incentive_program_player_drag_lay)
    public View mIncentiveProgramLayPlayerDrag;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.free_sub_lay)
    LinearLayout free_sub_lay;
    @BindView(R.id.ad_layout1)
    RelativeLayout ad_layout1;
    @BindView(R.id.videoContainerLay)
    public FrameLayout videoContainerLay;

    @BindView(R.id.subscribe)
    public TextView mBtnSub;
    public boolean isLive;

    @BindView(R.id.view_pager_tab)
    TabLayout mTabLay;

    @BindView(R.id.info_lay)
    View mLayInfo;

    @BindView(R.id.emote_dialog)
    View mDialogEmote;
    @BindView(R.id.emote_pager)
    CustomViewPager mEmotePager;
    @BindView(R.id.pager_lay)
    View mLayPager;
    @BindView(R.id.drag_lay)
    View mLayDrag;
    @BindView(R.id.recycler_gift)
    RecyclerView mRVGift;
    @BindView(R.id.recycler_gift_msg)
    RecyclerView mRVGiftMsg;
    @BindView(R.id.player_view)
    public MyPlayer mPlayer;

    public PlayerChatFragment chatFragment;
    public ViewTooltip.TooltipView tooltip;

    public boolean isKeyboardShow = false;
    private boolean isScaled = false;
    public boolean isPip = false;

    private Handler mHandler = new Handler();
    private StreamBaseActivity mActivity;
    private PlaySource post;


    boolean bgPlayEnable;
    boolean canSub;
    boolean showFreeSub;
    private BroadcastReceiver mReceiver;


    /**
     * Entering picture-in-picture hides input, may click the start button, collapses the pager,
     * listens for "media_control" broadcasts and mutes the animation controller. Leaving it
     * rebuilds the layout and unregisters the receiver.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        this.isPip = isInPictureInPictureMode;
        hideInput();
        // With background play enabled, the start button is clicked only in state 5 with
        // isPIPClose set; otherwise it is clicked whenever state is not 5. Both branches need post
        // to be non-null, so nothing is clicked before a source is set.
        if (bgPlayEnable) {
            if (post != null && mPlayer.state == 5 && isPIPClose) {
                mPlayer.startButton.performClick();
            }
        } else {
            if (post != null && mPlayer.state != 5) {
                mPlayer.startButton.performClick();
            }
        }
        if (isPip) {
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPlayer.dismissView();
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPlayer.dismissView();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
            mLayPager.setLayoutParams(lp);
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Null intents and other actions are ignored. A missing control_type reads as
                    // 0, which matches no case, so it is ignored too.
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    int controlType = intent.getIntExtra("control_type", 0);
                    // Type 1 clicks only when state is not 5 and type 2 only when it is 5, so a
                    // repeated broadcast of the same type does not click twice.
                    switch (controlType) {
                        case 1: {
                            if (mPlayer.state != 5) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        }
                        case 2: {
                            if (mPlayer.state == 5) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        }
                    }
                }
            };
            // The overload that takes flags exists from API 26. RECEIVER_EXPORTED lets broadcasts
            // sent from outside this app reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"), Context.RECEIVER_EXPORTED);
            } else {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"));
            }

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, 0);
            mLayPager.setLayoutParams(lp1);
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    int controlType = intent.getIntExtra("control_type", 0);
                    switch (controlType) {
                        case 1: {
                            if (mPlayer.state != 5) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        }
                        case 2: {
                            if (mPlayer.state == 5) {
                                mPlayer.startButton.performClick();
                            }
                            break;
                        }
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"), Context.RECEIVER_EXPORTED);
            } else {
                mActivity.registerReceiver(mReceiver, new IntentFilter("media_control"));
            }

            mIncentiveProgramLayPlayerDrag.setVisibility(View.GONE);
            dismissDialogForPlayerOnly();

            mAnimationController.setMute(true);
        } else {
            updateLayout();

            // unregisterReceiver throws if the receiver is null or not registered. The exception
            // is only printed, and mReceiver then keeps its old value.
            try {
                mActivity.unregisterReceiver(mReceiver);
                mReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on both entering and leaving picture-in-picture.
        if (chatFragment != null) {
            chatFragment.updateGiftHighlight();
        }
    }

    /**
     * Closes any open gift shop or charge dialog. Does nothing when there is no activity.
     */
    private void dismissDialogForPlayerOnly() {
        if (mActivity != null) {
            FragmentExtKt.dismissDialogFragment(mActivity.getSupportFragmentManager(), List.of(GiftShopFragment.class, GiftShopChargeFragment.class));
        }
    }

    private boolean screenChange = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // While in picture-in-picture, layout changes wait for the exit, where updateLayout runs.
        if (isPip) {
            // do nothing, waiting for exiting pip
        } else {
            // Once set, this makes onKeyboardChanged return at once. Nothing in this class sets it
            // back to false.
            screenChange = true;
            isKeyboardShow = false;
            if (tooltip != null) {
                tooltip.close();
            }
            hideInput();
            updateLayout();
        }
    }

    /**
     * Switches between the portrait and landscape arrangements. isPortrait is false when the
     * activity is missing or finishing, so that case takes the landscape branch.
     */
    private void updateLayout() {
        // Drops any pending run before posting, so quick successive calls change the system bars
        // once, 300 ms after the last call.
        mHandler.removeCallbacks(uiRunnable);
        mHandler.postDelayed(uiRunnable, 300L);
        int screenWidth = ScreenUtil.getWidth(mActivity);
        if (isPortrait()) {
            mPlayer.setScreenNormal();
            if (chatFragment != null && chatFragment.easterInIV != null) {
                boolean show = SpUtil.getBoolean("easter_isbeginning", false);
                chatFragment.easterInIV.setVisibility(show ? View.VISIBLE : View.GONE);
            }
            getPlayerLayout().setOrientation(LinearLayout.VERTICAL);
            // 16:9 video height with integer division, e.g. width 1080 gives 1080 * 9 / 16 = 607.
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth * 9 / 16);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            mLayPager.setLayoutParams(params);
            mPlayer.dismissUnuseView();
            mTabLay.setVisibility(View.VISIBLE);
            // Portrait shows the ad and banner only when their flags allow it, while landscape
            // always hides them.
            if (ad_layout1_show) {
                ad_layout1.setVisibility(View.VISIBLE);
            }
            // The banner needs showFreeSub, canSub and no stored "closed_free_sub_banner"; a
            // missing stored value counts as false.
            if (showFreeSub && !SpUtil.getBoolean("closed_free_sub_banner", false) && canSub) {
                free_sub_lay.setVisibility(View.VISIBLE);
            }
            mLayInfo.setVisibility(View.VISIBLE);
            if (isLive) {
                mLayDrag.setVisibility(View.VISIBLE);
                mLayPlayerDrag.setVisibility(View.GONE);
            } else {
                mLayDrag.setVisibility(View.GONE);
                mLayPlayerDrag.setVisibility(View.GONE);
            }

            hideChest();

            ViewGroup.LayoutParams layoutParams = mEmotePager.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2Px(220);
            mEmotePager.setLayoutParams(layoutParams);

            mIncentiveProgramLayPlayerDrag.setVisibility(View.VISIBLE);

            mAnimationController.setMute(false);
        } else {
            if (chatFragment != null && chatFragment.easterInIV != null) {
                chatFragment.easterInIV.setVisibility(View.GONE);
            }
            mPlayer.setScreenFullscreen();
            // Landscape always returns the pager to its first page.
            mViewPager.setCurrentItem(0);
            getPlayerLayout().setOrientation(LinearLayout.HORIZONTAL);
            changeVideoContainerLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTabLay.setVisibility(View.GONE);
            ad_layout1.setVisibility(View.GONE);
            mLayInfo.setVisibility(View.GONE);
            free_sub_lay.setVisibility(View.GONE);
            // In landscape the chat pager takes a third of the width, e.g. 2400 / 3 = 800 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 3, -1);
            mLayPager.setLayoutParams(params);
            mPlayer.dismissUnuseView();
            mPlayer.mSwitchChat.setImageResource(R.drawable.ic_chat_open);
            mLayDrag.setVisibility(View.GONE);
            mLayPlayerDrag.setVisibility(View.GONE);
            mPlayer.mTreasure.setImageResource(R.drawable.ic_treasure_gray);

            ViewGroup.LayoutParams layoutParams = mEmotePager.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2Px(160);
            mEmotePager.setLayoutParams(layoutParams);

            mIncentiveProgramLayPlayerDrag.setVisibility(View.GONE);

            mAnimationController.setMute(true);
        }
    }


    /**
     * Reads the orientation when it runs, not when it was posted, so it follows the latest
     * configuration.
     */
    private Runnable uiRunnable = () -> {
        if (isPortrait()) {
            JZUtils.showStatusBar(mActivity);
            JZUtils.showSystemUI(mActivity);
        } else {
            JZUtils.hideStatusBar(mActivity);
            JZUtils.hideSystemUI(mActivity);
        }
    };

    @Override
    public boolean isPortrait() {
        return mActivity != null && !mActivity.isFinishing() && mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Animates the video container width from rawX to width over the animator's default duration
     * of 300 ms.
     */
    @Override
    public void switchChat(int rawX, int width) {
        int screenWidth = ScreenUtil.getWidth(mActivity);
        int originLen = mLayPager.getWidth();
        int statusBar = JZUtils.getStatusBarHeight(mActivity);
        int nav = JZUtils.getNavigationBarHeight(mActivity);
        // Without a navigation bar, only the status bar height is taken off.
        if (!NavigationUtils.INSTANCE.hasNavigationBar(mActivity)) {
            nav = 0;
        }
        // Only a target equal to the screen minus the pager, or to the full screen, is reduced by
        // the bar sizes. For example, screen 2400, status bar 80 and nav bar 130 turn a full-width
        // target into 2190.
        if (width == screenWidth - originLen) {
            width = width - statusBar - nav;
        }
        if (width == screenWidth) {
            width = width - statusBar - nav;
        }

        // When the target is wider than the start point, input is hidden before the container
        // grows.
        if (rawX < width) {
            hideInput();
            ((ImageView) mPlayer.findViewById(R.id.chat_switch)).setImageResource(R.drawable.ic_chat_open);
        } else {
            ((ImageView) mPlayer.findViewById(R.id.chat_switch)).setImageResource(R.drawable.ic_chat_close);
        }
        ValueAnimator va = ValueAnimator.ofInt(rawX, width);
        va.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            videoContainerLay.getLayoutParams().width = val;
            videoContainerLay.requestLayout();
        });
        va.start();
    }


    /**
     * In portrait, showing input shrinks the video to 9/20 of the width and hiding it restores
     * 16:9. With width 1080 that is 486 and then 607 px.
     */
    private void onKeyboardChanged(boolean isShow) {
        // Skipped in picture-in-picture and after any rotation has been seen.
        if (screenChange || isPip) {
            return;
        }
        int width = ScreenUtil.getWidth(mActivity);
        if (isShow) {
            if (!isPortrait()) {
                JZUtils.showStatusBar(mActivity);
                mRVGift.setVisibility(View.GONE);
            } else {
                mLayInfo.setVisibility(View.GONE);
                mRVGift.setVisibility(View.GONE);
                // Marks the shrink so that a restore runs only after a shrink, and only once.
                isScaled = true;
                ViewGroup.LayoutParams layoutParams = videoContainerLay.getLayoutParams();
                ValueAnimator valueAnimator = ValueAnimator.ofInt((int) layoutParams.height, width * 9 / 20);
                valueAnimator.addUpdateListener(valueAnimator12 -> {
                    layoutParams.height = (Integer) valueAnimator12.getAnimatedValue();
                    videoContainerLay.setLayoutParams(layoutParams);
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
            if (chatFragment != null) {
                chatFragment.scroll2Bottom();
            }
            if (tooltip != null) {
                tooltip.close();
            }
        } else {
            if (!isPortrait()) {
                JZUtils.hideStatusBar(mActivity);
                if (giftAdapter != null) {
                    if (giftAdapter.getData().size() > 0) {
                        mRVGift.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Info shows on pages 0 and 1. The gift row shows only on page 0, and only when it
                // has items.
                if (mViewPager.getCurrentItem() == 0 || mViewPager.getCurrentItem() == 1) {
                    mLayInfo.setVisibility(View.VISIBLE);
                }
                if (mViewPager.getCurrentItem() == 0) {
                    if (giftAdapter != null) {
                        if (giftAdapter.getData().size() > 0) {
                            mRVGift.setVisibility(View.VISIBLE);
                        }
                    }
                }
                ViewGroup.LayoutParams layoutParams = videoContainerLay.getLayoutParams();
                if (isScaled) {
                    isScaled = false;
                    // A set isMin takes up this restore: both flags are cleared and the height
                    // stays as it is.
                    if (isMin) {
                        isMin = false;
                        return;
                    }
                    ValueAnimator valueAnimator = ValueAnimator.ofInt((int) layoutParams.height, width * 9 / 16);
                    valueAnimator.addUpdateListener(valueAnimator1 -> {
                        layoutParams.height = (Integer) valueAnimator1.getAnimatedValue();
                        videoContainerLay.setLayoutParams(layoutParams);
                    });
                    valueAnimator.setDuration(300);
                    valueAnimator.start();
                }
            }
        }
    }

    @Override
    void showInput() {
        if (chatFragment != null && chatFragment.mTxtInput != null) {
            chatFragment.mTxtInput.requestFocus();
        }
        KeyboardUtil.showSoftInput(mActivity);
    }

    private boolean showEmote = false;

    @Override
    void showEmote() {
        if (chatFragment != null && chatFragment.mBtnEmote != null) {
            chatFragment.mBtnEmote.setSelected(true);
        }
        // While the keyboard is up, only the flag is set and the keyboard is hidden; the emote
        // panel is not made visible here.
        if (isKeyboardShow) {
            showEmote = true;
            KeyboardUtil.hideKeyboard(mActivity, getView());
        } else {
            mDialogEmote.setVisibility(View.VISIBLE);
        }
        // Opening the emote panel shrinks the video the same way the keyboard does.
        onKeyboardChanged(true);
    }

    /**
     * Works without a chat fragment, input field or emote panel. The keyboard is hidden only when
     * an input field exists.
     */
    @Override
    public void hideInput() {
        showEmote = false;
        if (chatFragment != null) {
            if (chatFragment.mBtnEmote != null) {
                chatFragment.mBtnEmote.setSelected(false);
            }
            if (chatFragment.mTxtInput != null) {
                chatFragment.mTxtInput.clearFocus();
                KeyboardUtil.hideKeyboard(mActivity, getView());
            }
        }
        if (mDialogEmote != null) {
            mDialogEmote.setVisibility(View.GONE);
        }
        onKeyboardChanged(false);
        hideShareTips();
        hideGiftMsg();
    }


    @Override
    void showSubDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.BlueDialog);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.sub_only_emote));

        builder.setPositiveButton(getString(R.string.subscribe), (dialog, which) -> {
            dialog.dismiss();
            mBtnSub.performClick();
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog orderDialog = builder.create();
        // The dialog does not dim the screen behind it.
        orderDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not shown while the activity is finishing. The button color is still set afterwards.
        if (!mActivity.isFinishing()) {
            orderDialog.show();
        }
        orderDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
    }


    private GiftAdapter giftAdapter;
    private GiftMsgAdapter giftMsgAdapter;
    private boolean isMin;
    StickyGiftBean item;
    View view;

    /**
     * A tap on a sticky gift goes to onItemClick and a long press on a gift message goes to
     * onItemLongClick.
     */
    private void initStickyGift() {
        giftAdapter = new GiftAdapter();
        mRVGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(this);

        giftMsgAdapter = new GiftMsgAdapter();
        mRVGiftMsg.setAdapter(giftMsgAdapter);
        giftMsgAdapter.setOnItemLongClickListener(this);
    }

    private static int MAX_SIZE = 100;
    private static int OPTIMIZE_SIZE = 50;

    private LiveVM liveVM;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // item and view are stored before the null check, so they hold the last tapped row even
        // when no request is sent. post must be non-null past the check.
        item = giftAdapter.getItem(position);
        this.view = view;
        if (item == null || item.user == null) return;
        liveVM.getFetchGetSuperChatRequest().setFrom(item.user.getUsername());
        liveVM.getFetchGetSuperChatRequest().setTo(post.user.username());
        liveVM.getFetchGetSuperChatRequest().setType(item.gift);
        liveVM.getFetchGetSuperChatRequest().fetchGetSuperChat(item.user.getUsername());
    }

    /**
     * From 100 items on, and only while the first visible position is 5 or less, calls
     * optimizeList(0, count - 51). For example, 100 items gives optimizeList(0, 49). The layout
     * manager must be a LinearLayoutManager.
     */
    private void checkListSize() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRVGift.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int count = giftAdapter.getItemCount();
        if (count >= MAX_SIZE) {
            if (firstPos <= 5) {
                giftAdapter.optimizeList(0, count - OPTIMIZE_SIZE - 1);
            }
        }
    }


    /**
     * Posted so the scroll runs after pending adapter changes are laid out.
     */
    private void scrollToLeft() {
        mRVGift.post(() -> mRVGift.scrollToPosition(0));
    }

    boolean ad_layout1_show = false;
    boolean isPIPClose = false;

    private TreasureChestState state = TreasureChestState.COLLECTING;
}
