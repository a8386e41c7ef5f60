/*
 * Extends the JzvdStd video player with a stream screen's overlay. The overlay has a channel top
 * bar with follow, subscribe, gift, clip, chat and treasure buttons, a pause-time advert banner, a
 * mute toggle and a clarity picker. setPostInfo stores the PlaySource that dismissUnuseView,
 * updatePost, sendLog and the sub-guide query read later. The playing, pause and error callbacks
 * handle audio focus, the advert overlay, picture-in-picture actions and watch-time logging, then
 * reapply visibility through dismissView in picture-in-picture or dismissUnuseView otherwise.
 * updatePost polls the server every DURATION ms, refreshing titles and viewer counts and posting
 * chat settings on the EventBus. In MainActivity, touch drags move, minimize or dismiss the
 * floating player; other hosts keep the top and bottom containers hidden and mute after preparing.
 */
package io.daltador.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import go.daltador.AdvertisesInfoQuery;
import go.daltador.GetSubGuideQuery;
import go.daltador.RecordWatchTimeQuery;
import go.daltador.UpdateGuideIsShowMutation;
import go.daltador.UpdatePostQuery;
import go.daltador.fragment.UpdateUserFragment;
import go.daltador.type.IncrType;
import go.daltador.type.PartnerStatus;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.transformer.CustomAlphaPageTransformer;
import io.daltador.adapter.AdvertResourceAdapter;
import io.daltador.app.gift.GiftShopFragment;
import io.daltador.bean.AdvertInfoBean;
import io.daltador.bean.PlaySource;
import io.daltador.bean.UserBean;
import io.daltador.common.vo.Resource;
import io.daltador.core.extensions.FragmentExtKt;
import io.daltador.eventbus.ChatIntervalEvent;
import io.daltador.eventbus.ChatVerifiedEvent;
import io.daltador.eventbus.FollowChatDelayEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.StreamChatEvent;
import io.daltador.eventbus.ViewsChangeEvent;
import io.daltador.fragment.ClipPublishFragment;
import io.daltador.fragment.PlayerFragment;
import io.daltador.network.ApiClient;
import io.daltador.util.ActionUtil;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.DateUtils;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.UserUtil;
import io.daltador.widget.GlideApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class MyPlayer extends JzvdStd {
    /**
     * Delay in milliseconds between updatePost polls. The response handler reposts runnable with
     * it, so 30000 means one refresh every 30 seconds for as long as live or rerun data keep
     * coming back.
     */
    public static final int DURATION = 30000;
    public ImageView mBtnShare, mTopAvatar,mTopVerified;
    public ImageView mGift,mClip,mLemonGift,mSwitchChat,mBtnFullscreen,mTreasure,muteIV;
    public FrameLayout mGiftSenderHighlightContainerLandscape;
    TextView mTopName, mTxtTitle,mTxtTitle1, mTxtWatch, mTxtEarn;
    public TextView mBtnFollow,mBtnSub,mTxtCategory;
    public ImageView followedIvTop;
    public TextView subscribeTop;
    View mBtnStart, mArrowDown, mLayTop, mLayBtm;
    /**
     * Raw screen coordinates used by onTouch. mDownX and mDownY hold the ACTION_DOWN point for the
     * slop test. mLastX and mLastY hold the previous event's point, so each move applies only the
     * change since that event.
     */
    private int mDownX, mDownY, mLastX, mLastY;
    /**
     * Vertical change of the latest move event, kept so ACTION_UP can hand it to confirmState when
     * the floating view cannot be hidden.
     */
    private int dy;
    /**
     * Stays true from ACTION_DOWN until the finger moves farther than touchSlop from the down
     * point. It decides whether ACTION_UP is treated as a tap or as the end of a drag.
     */
    private boolean isClick;
    private VelocityTracker tracker;
    /**
     * Platform touch slop in pixels. onTouch also uses it as the fling threshold for the vertical
     * velocity, which is measured per 100 ms.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * Bound to the main looper and handed to every ApolloCallback here, so query responses run on
     * the UI thread where they change views.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * view; it carries the polling runnable.
     */
    public Handler mHandler = new Handler();
    /**
     * Re-enters updatePost. The response handler removes every pending copy before reposting it,
     * so a successful response leaves at most one queued poll.
     */
    public Runnable runnable = this::updatePost;

    public TextView free_month_tag_tv_top;
    FrameLayout follow_lay_top;
    private YouTubeVideoView mYTView;
    /**
     * Current source set by setPostInfo. It is null until then, or after setPostInfo receives
     * null; updatePost, sendLog and dismissUnuseView check it before reading its user.
     */
    public PlaySource post;
    /**
     * Wall-clock milliseconds when playback last entered the playing state. A value of 0 means
     * there is nothing to log, because sendLog clears it after reporting.
     */
    public long startTime;
    public ImageView mClose;
    public ImageView sunpump_topIV;

    ImageView advert_closeIV;
    RelativeLayout advert_closeLayout2,ad_layout2;
    Banner advert_image;
    /**
     * True once initAdvertInfo has built a non-empty banner. Only while it is set do
     * onStatePlaying hide ad_layout2 and onStatePause show it.
     */
    public boolean hasAdvert;
    /**
     * Gates exposure counting in the banner's page listener. It is set on each successful
     * initAdvertInfo and cleared when the last page is selected, so exposures are counted for one
     * pass through the ads.
     */
    boolean restAdvert;

    Resource<AdvertisesInfoQuery.Data> advertdDataResource;
    /**
     * Hosting activity, cast from getContext in init. Almost every method reaches the player
     * fragment through it, so it must be set before anything else runs.
     */
    StreamBaseActivity mActivity;

    /**
     * Set by setPostInfo. When true, dismissUnuseView keeps the clip button hidden for live
     * streams in both orientations.
     */
    boolean isXtag;

    public MyPlayer(Context context) {
        super(context);
    }

    public MyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    RelativeLayout sub_hint_layout;
    TextView sub_hint_btn;
    String redirectLink="";

    /**
     * After the base class returns to normal screen, calls setSubhintLayoutVisible when
     * hintVisibility is set. gotoFullscreen below does the same after going full screen.
     */
    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        if (hintVisibility) {
            setSubhintLayoutVisible(View.VISIBLE,false);
        }
    }
    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        if (hintVisibility) {
            setSubhintLayoutVisible(View.VISIBLE,false);
        }
    }

    /**
     * Read by gotoNormalScreen and gotoFullscreen. setSubhintLayoutVisible clears it when its
     * second argument is true.
     */
    boolean hintVisibility=false;
    /**
     * Cancels any hideViewRunnable pending on hintHandler, both before and after changing the
     * layout, so a delayed hide queued earlier cannot fire later.
     */
    public void setSubhintLayoutVisible(int visible, boolean b) {
        hintHandler.removeCallbacks(hideViewRunnable);
        if (b){
            hintVisibility=false;
        }

        sub_hint_layout.setVisibility(View.GONE);
        hintHandler.removeCallbacks(hideViewRunnable);
    }
    /**
     * Uses the main looper so that hideViewRunnable changes sub_hint_layout on the UI thread.
     */
    Handler hintHandler = new Handler(Looper.getMainLooper());
    Runnable hideViewRunnable = new Runnable() {
        @Override
        public void run() {
            sub_hint_layout.setVisibility(View.GONE);
        }
    };

    /**
     * Builds the pause-time banner from the "live_pause" showmakers of the resource. Statuses
     * other than SUCCESS match no case, so the banner and hasAdvert keep their previous state.
     */
    public void initAdvertInfo(Resource<AdvertisesInfoQuery.Data> advertdData) {
        this.advertdDataResource = advertdData;
        Log.d("main67890", advertdDataResource.toString());
        switch (advertdDataResource.getStatus()) {
            case SUCCESS: {
                // Any exception while building the banner lands in the catch below and sets
                // hasAdvert to false, so a broken payload only disables the overlay.
                try {
                    restAdvert = true;
                    List<AdvertisesInfoQuery.Showmaker> showmakerList = AppBusinessUtil.getShowmaker(advertdDataResource,"live_pause");
                    if (showmakerList != null && showmakerList.size() > 0) {
                        String[] imageUrl = new String[showmakerList.size()];
                        String[] redirectLink = new String[showmakerList.size()];
                        String[] inappLink = new String[showmakerList.size()];
                        int[] id = new int[showmakerList.size()];
                        // Each loop pass overwrites time, so it ends as the stayTime of the last
                        // showmaker in the list.
                        int time = 0;
                        for (int i = 0; i < showmakerList.size(); i++) {
                            imageUrl[i] = showmakerList.get(i).mobilethumbnailUrl();
                            redirectLink[i] = StringUtil.getString(showmakerList.get(i).redirectLink());
                            inappLink[i] = StringUtil.getString(showmakerList.get(i).inappLink());
                            // Every id slot is filled with 0, so each exposure and click reported
                            // below carries id 0.
                            id[i] = 0;
                            time = showmakerList.get(i).stayTime();
                        }
                        List<AdvertInfoBean> list = new ArrayList<>();
                        for (int i = 0; i < showmakerList.size(); i++) {
                            list.add(new AdvertInfoBean(imageUrl[i], redirectLink[i], inappLink[i]));
                        }
                        AdvertResourceAdapter adapter = new AdvertResourceAdapter(list);
                        advert_image.setAdapter(adapter);
                        advert_image.setPageTransformer(new CustomAlphaPageTransformer());
                        advert_image.setScrollTime(1000);
                        advert_image.setUserInputEnabled(false);
                        // time is multiplied by 1000 for the loop interval, and 0 falls back to
                        // 15. For example, a last stayTime of 8 gives 8000 ms per page, and a
                        // stayTime of 0 gives 15000 ms.
                        advert_image.setLoopTime((time == 0 ? 15 : time) * 1000L);
                        advert_image.start();
                        // Reports the exposure for page 0 right after the banner starts; exposures
                        // for later pages come from onPageSelected.
                        AppBusinessUtil.incrExposureOrClicks(getContext(), id[0], IncrType.EXPOSURE);
                        advert_image.addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Example with three ads: selecting pages 1 and 2 each reports an
                                // exposure. At position 2, which is imageUrl.length - 1,
                                // restAdvert turns false, so pages seen after the loop wraps
                                // report nothing until initAdvertInfo runs again.
                                if (restAdvert) {
                                    AppBusinessUtil.incrExposureOrClicks(getContext(), id[position], IncrType.EXPOSURE);
                                }
                                if (position == imageUrl.length - 1) {
                                    restAdvert = false;
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        advert_image.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Calls setFromAds(true) on the player fragment, then passes the
                                // clicked page's redirect link, in-app link and id to
                                // adsClickJump.
                                mActivity.getPlayerFragment().setFromAds(true);
                                AppBusinessUtil.adsClickJump(mActivity, redirectLink[position], inappLink[position], id[position]);
                            }
                        });
                        hasAdvert = true;
                    } else {
                        hasAdvert = false;
                    }
                }catch (Exception e){
                    hasAdvert = false;
                }

                break;
            }
        }
    }

    /**
     * Outside MainActivity, sets both volume channels of mediaInterface to 0 one second after
     * preparation. The delay is posted on mYTView, so init must have found it.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        if (!(mActivity instanceof MainActivity)){
            mYTView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaInterface.setVolume(0,0);
                }
            },1000);

        }
    }

    /**
     * Runs the base init, then finds every overlay view and wires its click handlers. getContext
     * must be a StreamBaseActivity or the cast throws, and its player fragment must exist, because
     * getmLayPlayer is read through it here.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        mActivity = (StreamBaseActivity)getContext();
        if (mYTView==null){
            mYTView = mActivity.getPlayerFragment().getmLayPlayer();
        }
        sub_hint_layout= (RelativeLayout)findViewById(R.id.sub_hint_layout);
        sub_hint_btn= (TextView)findViewById(R.id.sub_hint_btn);
        // Tapping anywhere on the hint layout hides it. The hint's button below also hides it,
        // then starts the fragment's subscribe flow through clickSubBtn.
        sub_hint_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sub_hint_layout.setVisibility(GONE);
            }
        });
        sub_hint_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sub_hint_layout.setVisibility(GONE);
                ((PlayerFragment) mActivity.getPlayerFragment()).clickSubBtn();
            }
        });
        mLayTop = findViewById(R.id.layout_top);
        mTopAvatar = findViewById(R.id.avatar_top);
        mTopVerified = findViewById(R.id.verified_top);
        mTopName = findViewById(R.id.name_top);
        mBtnFollow = findViewById(R.id.follow_top);
        followedIvTop = findViewById(R.id.followed_iv_top);
        // subscribeTop and mBtnSub look up the same view id, so both fields refer to one subscribe
        // view.
        subscribeTop = findViewById(R.id.subscribe_top);
        mBtnSub=findViewById(R.id.subscribe_top);
        follow_lay_top = findViewById(R.id.follow_lay_top);
        free_month_tag_tv_top = findViewById(R.id.free_month_tag_tv_top);
        mLayBtm = findViewById(R.id.layout_bottom);
        mTxtCategory = findViewById(R.id.category);
        mTxtWatch = findViewById(R.id.watch);
        mTxtEarn = findViewById(R.id.earn);
        mBtnStart = findViewById(R.id.start);
        mTxtTitle = findViewById(R.id.title1);
        mTxtTitle1 = findViewById(R.id.title2);
        mBtnShare = findViewById(R.id.share);
        mClose=findViewById(R.id.close);
        ad_layout2=findViewById(R.id.ad_layout2);
        advert_image=findViewById(R.id.advert_image);
        advert_closeIV=findViewById(R.id.advert_closeIV);
        sunpump_topIV = findViewById(R.id.sunpump_topIV);
        advert_closeLayout2=findViewById(R.id.advert_closeLayout2);
        // Logs a click event and hides ad_layout2. hasAdvert stays set, so the next onStatePause
        // shows the advert again.
        advert_closeLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.logEvent("click", "click");
                ad_layout2.setVisibility(GONE);
            }
        });

        // Touches on the poster go to this class's onTouch, which in MainActivity turns drags into
        // moves of the floating player.
        posterImageView.setOnTouchListener(this);
        mGift = findViewById(R.id.gift);
        mLemonGift = findViewById(R.id.gift_lemon_img);
        mTreasure = findViewById(R.id.treasure);
        // Toggles the player fragment's drag layout and swaps the icon to match:
        // ic_treasure_daltador when the layout is shown, ic_treasure_gray when it is hidden.
        mTreasure.setOnClickListener(view -> {

            if (mActivity.getPlayerFragment().getmLayPlayerDrag().getVisibility() == GONE) {
                mActivity.getPlayerFragment().getmLayPlayerDrag().setVisibility(View.VISIBLE);
                mTreasure.setImageResource(R.drawable.ic_treasure_daltador);
            } else {
                mActivity.getPlayerFragment().getmLayPlayerDrag().setVisibility(View.GONE);
                mTreasure.setImageResource(R.drawable.ic_treasure_gray);
            }
        });

        mArrowDown = findViewById(R.id.down);
        // Hides the controls, then minimizes the floating player through goMin. mYTView is fetched
        // again here if init could not obtain it.
        mArrowDown.setOnClickListener(view -> {
            dissmissControlView();
            if (mYTView==null){
                mYTView = mActivity.getPlayerFragment().getmLayPlayer();
            }
            mYTView.goMin();
        });
        backButton.setOnClickListener(v -> mActivity.getPlayerFragment().onBackPressed());
        mSwitchChat = (ImageView)findViewById(R.id.chat_switch);
        mSwitchChat.setOnClickListener(view -> EventBus.getDefault().post(new StreamChatEvent()));
        mBtnFullscreen = (ImageView)findViewById(R.id.fullscreen);
        // Only requests the orientation change: landscape from portrait, NORMAL_ORIENTATION
        // otherwise. dismissUnuseView then applies visibility for whatever isPortrait reports at
        // this moment.
        mBtnFullscreen.setOnClickListener(view -> {
            if (mActivity.isPortrait()) {
                JZUtils.setRequestedOrientation(mActivity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                dismissUnuseView();
            } else {
                JZUtils.setRequestedOrientation(mActivity, NORMAL_ORIENTATION);
                dismissUnuseView();
            }
        });
        mClip=(ImageView)findViewById(R.id.clip);
        muteIV=(ImageView)findViewById(R.id.muteIV);
        mGiftSenderHighlightContainerLandscape = findViewById(R.id.gift_sender_highlight_container_landscape);
        // Flips between volume 1 and volume 0 on mediaInterface and swaps the icon. setUp resets
        // muted and the icon for each new source.
        muteIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (muted){
                    muted=false;
                    mediaInterface.setVolume(1,1);
                    muteIV.setImageResource(R.drawable.unmute_icon);
                }else {
                    muted=true;
                    mediaInterface.setVolume(0,0);
                    muteIV.setImageResource(R.drawable.mute_icon);
                }

            }
        });

        // Not logged in: sets DaltaDorApp.startNew and opens AccountActivity. Otherwise this acts
        // only on a live stream. It forces portrait, then adds a ClipPublishFragment carrying the
        // stream's username, title, display name and permlink; commitAllowingStateLoss lets the
        // add go through even after the activity's state has been saved.
        mClip.setOnClickListener(view -> {
            self = UserUtil.getInstance().getUser();
            if (self == null) {
                DaltaDorApp.startNew=true;
                mActivity.startActivity(new Intent(mActivity, AccountActivity.class));
                return;
            }
            if (post == null || post.type != PlaySource.Type.LIVESTREAM) {
                return;
            }
            if (!mActivity.isPortrait()) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            Bundle clipArgs = new Bundle();
            clipArgs.putString("username", post.user.username());
            clipArgs.putString("title", post.title);
            clipArgs.putString("displayname", post.user.displayname());
            clipArgs.putString("permlink", post.permlink);
            ClipPublishFragment clipPublishFragment = new ClipPublishFragment();
            clipPublishFragment.setArguments(clipArgs);
            mActivity.getSupportFragmentManager().beginTransaction().add(clipPublishFragment, "Clip Publish").commitAllowingStateLoss();
        });
    }

    /**
     * Hides the pause advert when init has found its layout; hasAdvert is left as it is.
     */
    public void hideAdvert() {
        if (ad_layout2!=null){
            ad_layout2.setVisibility(GONE);
        }
    }

    /**
     * Set to false when the viewer may not watch on; the start button then starts nothing.
     */
    public boolean canPlay = true;

    @Override
    protected void clickStart() {
        if (!canPlay) return;
        super.clickStart();
    }

    /**
     * Wraps a single url and title in a JZDataSource, adds the display name and cover url, then
     * delegates to the overriding setUp below.
     */
    public void setUp(String url, String title, String displayName, String thumbnailUrl, int screen, Class mediaInterfaceClass) {
        JZDataSource jzDataSource = new JZDataSource(url, title);
        jzDataSource.disPlayName = displayName;
        jzDataSource.coverUrl = thumbnailUrl;
        setUp(jzDataSource, screen, mediaInterfaceClass);
    }
    /**
     * After the base setUp, resets mute, makes the root view visible and shows the clarity picker
     * only for multiple urls. For example, an urlsMap of size 1 hides it. A size of 3 shows the
     * current key and builds the popup on click.
     */
    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        muted=false;
        if (muteIV!=null){
            muteIV.setImageResource(R.drawable.unmute_icon);
        }
        if (getRootView().getVisibility() == GONE) {
            getRootView().setVisibility(VISIBLE);
        }
        if (jzDataSource.urlsMap.size() <= 1) {
            clarity.setVisibility(GONE);
        } else {
            clarity.setVisibility(VISIBLE);
            clarity.setText(jzDataSource.getKeyFromDataSource(jzDataSource.currentUrlIndex));
            clarity.setOnClickListener(v2 -> {

                // The list is inflated again on every click, so the popup items always match the
                // current urlsMap.
                final LinearLayout internalView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.jz_layout_clarity, null);

                // The item's tag holds its url index. changeUrl resumes at the current playback
                // position. The loop colours the selected row #fff85959 and the other rows white,
                // then closes the popup.
                final View.OnClickListener listener = v -> {
                    jzDataSource.currentUrlIndex = (Integer) v.getTag();
                    changeUrl(jzDataSource, getCurrentPositionWhenPlaying());
                    clarity.setText(jzDataSource.getCurrentKey().toString());
                    for (int pos = 0; pos < internalView.getChildCount(); pos++) {
                        if (pos == jzDataSource.currentUrlIndex) {
                            ((TextView) internalView.getChildAt(pos)).setTextColor(Color.parseColor("#fff85959"));
                        } else {
                            ((TextView) internalView.getChildAt(pos)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                };

                for (int i = 0; i < jzDataSource.urlsMap.size(); i++) {
                    String key = jzDataSource.getKeyFromDataSource(i);
                    TextView clarityItem = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
                    clarityItem.setText(key);
                    clarityItem.setTag(i);
                    internalView.addView(clarityItem, i);
                    clarityItem.setOnClickListener(listener);
                    if (i == jzDataSource.currentUrlIndex) {
                        clarityItem.setTextColor(Color.parseColor("#fff85959"));
                    }
                }

                // The popup is shown as a drop-down under clarity and then moved, so it ends up
                // above and to the left of the button.
                clarityPopWindow = new PopupWindow(internalView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                clarityPopWindow.setContentView(internalView);
                clarityPopWindow.showAsDropDown(clarity);
                // measure(0, 0) passes unspecified specs, so the measured size is the list's
                // natural size. For example, if dp2Px(30) returns 90 and the height is 240, the
                // popup moves 330 px up; a measured width of 200 becomes 300.
                internalView.measure(0, 0);
                int offsetX = ScreenUtil.dp2Px(20);
                int offsetY = ScreenUtil.dp2Px(30)+internalView.getMeasuredHeight();
                clarityPopWindow.update(clarity, -offsetX, -offsetY, (int) (internalView.getMeasuredWidth() * 1.5), internalView.getMeasuredHeight());
            });
        }
        // In picture-in-picture, every control group is hidden; otherwise visibility is reapplied
        // for the current orientation.
        if (mActivity.getPlayerFragment() != null && mActivity.getPlayerFragment().isPip()) {
            dismissView();
        } else {
            dismissUnuseView();
        }
    }

    /**
     * Only in MainActivity do touches drive the floating player: dragging moves it, a tap restores
     * or toggles the UI, and releasing decides whether it minimizes or is dismissed. Other hosts
     * go straight to the base handler.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mActivity instanceof MainActivity) {
            if (mYTView==null){
                mYTView = mActivity.getPlayerFragment().getmLayPlayer();
            }
            // One tracker is obtained per gesture and recycled and nulled on ACTION_UP or
            // ACTION_CANCEL.
            if (tracker == null)
                tracker = VelocityTracker.obtain();
            tracker.addMovement(event);
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isClick = true;
                    mDownY = y;
                    mDownX = x;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mActivity.isPortrait()) {
                        // dy and dx are measured from the previous event, while tryDy and tryDx
                        // are measured from the down point; only the latter decide when a drag
                        // begins.
                        dy = y - mLastY;
                        int dx = x - mLastX;
                        int newY = dy + mYTView.mVideoWrapper.getMarginTop();
                        int newX = mYTView.mVideoWrapper.getMarginRight() - dx;
                        int tryDy = y - mDownY;
                        int tryDx = x - mDownX;
                        // Example with a slop of 16: after a down at y 500, a move to 510 does
                        // nothing. At 520, tryDy is 20, so isClick turns false. Because the
                        // horizontal change is smaller, updateVideoView gets marginTop plus the
                        // change since the last event.
                        if (Math.abs(tryDx) > touchSlop || Math.abs(tryDy) > touchSlop) {
                            isClick = false;
                            // A horizontal drag is used only when canHide is true. Moving right
                            // shrinks marginRight, because newX subtracts dx.
                            if (Math.abs(tryDx) > Math.abs(tryDy) && mYTView.canHide) {
                                mYTView.mVideoWrapper.setMarginRight(newX);
                            } else {
                                mYTView.updateVideoView(newY);
                            }
                            // Hides the controls while dragging, but passes the poster and retry
                            // layout their current visibility.
                            setAllControlsVisiblity(GONE, GONE, GONE, GONE,
                                    posterImageView.getVisibility(),
                                    GONE, mRetryLayout.getVisibility());
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A unit of 100 gives pixels per 100 ms. The absolute vertical value is
                    // compared with touchSlop further down.
                    tracker.computeCurrentVelocity(100);
                    float yVelocity = Math.abs(tracker.getYVelocity());
                    tracker.recycle();
                    tracker = null;
                    // A tap at full size (nowStateScale 1.0f) on the poster restarts the dismiss
                    // timer and toggles the UI, unless position or volume is being changed. A tap
                    // on a shrunken view calls goMax and consumes the event.
                    if (isClick) {
                        if (mYTView.nowStateScale == 1.0f) {
                            if (v.getId() == R.id.poster) {
                                startDismissControlViewTimer();
                                if (!mChangePosition && !mChangeVolume) {
                                    onClickUiToggle();
                                }
                            }
                            return super.onTouch(v, event);
                        } else {
                            mYTView.goMax();
                            return true;
                        }
                    } else {
                        // When the view cannot be hidden, confirmState settles the drag. Otherwise
                        // it is dismissed on a fast fling or a sideways drag past MIN_RATIO times
                        // originalWidth, and minimized if neither holds. For example, with a ratio
                        // of 0.5 and a width of 400, a marginRight beyond 200 dismisses it.
                        if (!mYTView.canHide) {
                            mYTView.confirmState(yVelocity, dy);
                            return true;
                        } else if (yVelocity > touchSlop || Math.abs(mYTView.mVideoWrapper.getMarginRight()) > mYTView.MIN_RATIO * mYTView.originalWidth) {
                            mYTView.dismissView();
                        } else {
                            mYTView.goMin();
                        }
                    }
                    break;
            }
            // ACTION_DOWN also reaches here, so the first move of a gesture measures from the down
            // point.
            mLastY = y;
            mLastX = x;
        }
        return super.onTouch(v, event);
    }

    /**
     * In hosts other than MainActivity, the top and bottom containers are always set to GONE
     * whatever is passed in; the other five arguments apply as given.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        if (mActivity instanceof MainActivity) {
            super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        } else {
            topContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
            startButton.setVisibility(startBtn);
            loadingProgressBar.setVisibility(loadingPro);
            posterImageView.setVisibility(posterImg);
            bottomProgressBar.setVisibility(bottomPro);
            mRetryLayout.setVisibility(retryLayout);
        }

        if (mActivity.getPlayerFragment() != null && mActivity.getPlayerFragment().isPip()) {
            dismissView();
        } else {
            dismissUnuseView();
        }
    }

    /**
     * screen 0 here, and 1 in setScreenFullscreen, is what changeUiToNormal and
     * changeUiToPreparing test. Both modes keep the ic_enlarge icon and differ only in
     * start-button size.
     */
    @Override
    public void setScreenNormal() {
        screen = 0;
        fullscreenButton.setImageResource(R.drawable.ic_enlarge);
        changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
        dismissUnuseView();
    }

    @Override
    public void setScreenFullscreen() {
        screen = 1;
        fullscreenButton.setImageResource(R.drawable.ic_enlarge);
        changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_fullscreen));
        dismissUnuseView();
    }

    /**
     * Clears the static JZMediaInterface.SAVED_SURFACE after the base reset, so the shared surface
     * does not outlive this reset.
     */
    @Override
    public void reset() {
        super.reset();
        if (JZMediaInterface.SAVED_SURFACE != null) {
            JZMediaInterface.SAVED_SURFACE = null;
        }
    }
    // Pauses the current player when focus is lost and resumes it when focus comes back
    public static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener =
            focusChange -> {
                // Static, so it acts on CURRENT_JZVD rather than on this instance. It toggles
                // playback by clicking startButton: gaining focus clicks when state is not 5, and
                // losing focus clicks only when state is 5. An IllegalStateException from the
                // click is printed and ignored.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN://获取音频焦点
                        try {
                            Jzvd player = CURRENT_JZVD;
                            if (player != null && player.state != 5) {
                                player.startButton.performClick();
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS://失去音频焦点
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://暂时失去音频焦点
                        try {
                            Jzvd player = CURRENT_JZVD;
                            if (player != null && player.state == 5) {
                                player.startButton.performClick();
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            };
    boolean muted =false;
    /**
     * The last count given to setTextWatchVis, reapplied whenever dismissUnuseView shows the watch
     * text.
     */
    int viewCount=0;
    String initUserName = "";
    boolean sameRoom = false;

    /**
     * Each entry into the playing state requests audio focus, applies a pending seek, hides the
     * advert, sets the picture-in-picture pause action, and starts the watch timer. It then shows
     * or clears the controls depending on the floating view's scale.
     */
    @Override
    public void onStatePlaying() {

        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // Applies the pending seek once before the base handling, then zeroes it so later play
        // states do not seek again.
        if (seekToInAdvance != 0) {
            mediaInterface.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        }
        super.onStatePlaying();
        if (hasAdvert){
            ad_layout2.setVisibility(GONE);
        }
        // Picture-in-picture actions are updated only on API 26 or later, on devices with the
        // feature, and only when the host is MainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                mActivity.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if(mActivity instanceof MainActivity){
                ((MainActivity) mActivity).updatePictureInPictureActions(R.drawable.ic_pause_24dp, "pause", 2, 2);
            }

        }

        // Starts the watch timer that onStatePause and onStateError turn into seconds for sendLog.
        startTime = System.currentTimeMillis();
        if (mActivity != null && mActivity.getPlayerFragment() != null) {
            if (mYTView == null)
                mYTView = mActivity.getPlayerFragment().getmLayPlayer();
            // Returns early when the floating view is still missing, so no control change or
            // visibility pass happens in that case.
            if (mYTView == null)
                return;
            if (mYTView.nowStateScale == 1.0f) {
                changeUiToPlayingShow();
            } else {
                changeUiToPlayingClear();
            }
            startDismissControlViewTimer();
            if (mActivity.getPlayerFragment() != null && mActivity.getPlayerFragment().isPip()) {
                dismissView();
            } else {
                dismissUnuseView();
            }
        }
    }
    /**
     * Reads ad_layout2 directly, so it is valid only after init has found that view.
     */
    public boolean isAdvertVisible() {
        return ad_layout2.getVisibility()==VISIBLE;
    }
    @Override
    public void onStatePause() {
        // After the base pause handling, shows the advert if one was built and sets the
        // picture-in-picture play action.
        super.onStatePause();

        if (hasAdvert){
            ad_layout2.setVisibility(VISIBLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                mActivity.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if(mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).updatePictureInPictureActions(R.drawable.ic_play_24dp, "play", 1, 1);
            }
        }
        // For example, a startTime 95,000 ms ago sends 95. sendLog resets startTime to 0, so a
        // later pause without a new playing state logs nothing.
        if (startTime > 0) {
            sendLog((System.currentTimeMillis() - startTime)/1000);
        }
        if (mActivity.getPlayerFragment() != null && mActivity.getPlayerFragment().isPip()) {
            dismissView();
        } else {
            dismissUnuseView();
        }


    }

    /**
     * Forces the cleared error UI, logs watch time, then retries automatically for livestream,
     * host and rerun sources by clicking the retry button.
     */
    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToErrorClear();
        if (startTime > 0) {
            sendLog((System.currentTimeMillis() - startTime)/1000);
        }
        if (post != null &&
                (post.type == PlaySource.Type.LIVESTREAM ||
                        post.type == PlaySource.Type.HOST ||
                        post.type == PlaySource.Type.RERUN)) {
            mRetryBtn.performClick();
        }
    }

    @Override
    public void onStateAutoComplete() {
        // Reruns chain to the next one through playNextRerun. Audio focus is abandoned for every
        // source type once playback completes.
        super.onStateAutoComplete();
        if(post!=null && post.type==PlaySource.Type.RERUN){
            mActivity.getPlayerFragment().playNextRerun();
        }
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    /**
     * Does nothing for states 0 and 7. Otherwise the hiding is posted to the view's queue, so it
     * runs on the UI thread after the current work; it also closes the clarity popup and, in
     * landscape, the share tips.
     */
    @Override
    public void dissmissControlView() {
        if (state != 0 && state != 7) {
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                if (!mActivity.isPortrait() && mActivity.getPlayerFragment() != null) {
                    mActivity.getPlayerFragment().hideShareTips();
                }
                if (mActivity.getPlayerFragment() != null && mActivity.getPlayerFragment().isPip()) {
                    dismissView();
                } else {
                    dismissUnuseView();
                }
            });
        }
    }

    @Override
    public void changeUiToNormal() {
        // Acts only in screen modes 0 and 1, which are the values set by setScreenNormal and
        // setScreenFullscreen.
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void changeUiToPreparing() {
        if (screen == 0 || screen == 1) {
            // Until the floating view is at full scale (1.0f), or while it is missing, only the
            // loading bar and poster show; at full scale the top and bottom bars show as well.
            if (mYTView == null || mYTView.nowStateScale != 1.0f) {
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            } else {
                setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE,
                        VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            }
            updateStartImage();
        }
    }

    /**
     * Error layout with only the poster visible; changeUiToErrorShow below adds the top and bottom
     * bars. Both end with the usual visibility pass.
     */
    public void changeUiToErrorClear() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        if (mActivity.getPlayerFragment() != null && mActivity.getPlayerFragment().isPip()) {
            dismissView();
        } else {
            dismissUnuseView();
        }
    }

    public void changeUiToErrorShow() {
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);

        if (mActivity.getPlayerFragment() != null && mActivity.getPlayerFragment().isPip()) {
            dismissView();
        } else {
            dismissUnuseView();
        }
    }

    /**
     * For states 1, 5, 6 and 8, uses the bottom container's current visibility to choose between
     * the clear and show variants of that state's UI. Any other state changes nothing before
     * dismissUnuseView runs.
     */
    @Override
    public void onClickUiToggle() {
        if (state == 1) {
            changeUiToPreparing();
        } else if (state == 5) {
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (state == 6) {
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToPauseClear();
            } else {
                changeUiToPauseShow();
            }
        } else if (state == 8) {
            if (bottomContainer.getVisibility() == View.VISIBLE) {
                changeUiToErrorClear();
            } else {
                changeUiToErrorShow();
            }
        }
        dismissUnuseView();
        // In landscape, the share tips close whenever the toggle has left the bottom bar hidden.
        if (!mActivity.isPortrait() && bottomContainer.getVisibility() != View.VISIBLE && mActivity.getPlayerFragment() != null) {
            mActivity.getPlayerFragment().hideShareTips();
        }
    }

    /**
     * Chooses which overlay views a source type gets in the current orientation. Portrait keeps a
     * compact bar with the down arrow and fullscreen button. Landscape shows the back, share and
     * channel controls. A null post type is handled like LIVESTREAM in both branches.
     */
    public void dismissUnuseView() {
        if (mActivity.isPortrait()) {
            mArrowDown.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            mBtnShare.setVisibility(View.GONE);
            mTopAvatar.setVisibility(View.GONE);
            follow_lay_top.setVisibility(View.GONE);
            sunpump_topIV.setVisibility(View.GONE);
            mBtnSub.setVisibility(View.GONE);
            free_month_tag_tv_top.setVisibility(View.GONE);
            mTxtTitle1.setVisibility(View.GONE);
            mGift.setVisibility(View.GONE);
            mLemonGift.setVisibility(View.GONE);
            mTreasure.setVisibility(View.GONE);
            mBtnFullscreen.setVisibility(View.VISIBLE);
            mSwitchChat.setVisibility(View.GONE);
            sunpump_topIV.setVisibility(View.GONE);
            if (post != null) {
                // In portrait, live streams get the name, category, title and watch count, plus
                // the clip button unless isXtag is set.
                if (post.type == null || post.type == PlaySource.Type.LIVESTREAM) {
                    mTopName.setVisibility(View.VISIBLE);
                    mTxtCategory.setVisibility(View.VISIBLE);
                    mTxtTitle.setVisibility(View.VISIBLE);
                    mTxtWatch.setVisibility(View.VISIBLE);
                    setTextWatchVis(viewCount);
                    mTxtEarn.setVisibility(View.GONE);
                    if(!isXtag) {
                        mClip.setVisibility(View.VISIBLE);
                    }else{
                        mClip.setVisibility(View.GONE);
                    }
                    hideClipBtn();
                } else if (post.type.equals(PlaySource.Type.HOST)) {
                    mTopName.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the category's space in the layout for host
                    // sources; landscape below does the same for every type.
                    mTxtCategory.setVisibility(View.INVISIBLE);
                    mTxtTitle.setVisibility(View.GONE);
                    mTxtWatch.setVisibility(View.GONE);
                    mTxtEarn.setVisibility(View.GONE);
                    mClip.setVisibility(View.GONE);
                } else if (post.type.equals(PlaySource.Type.RERUN)) {
                    mTopName.setVisibility(View.VISIBLE);
                    mTxtCategory.setVisibility(View.VISIBLE);
                    mTxtTitle.setVisibility(View.VISIBLE);
                    mTxtWatch.setVisibility(View.VISIBLE);
                    setTextWatchVis(viewCount);
                    mTxtEarn.setVisibility(View.GONE);
                    mClip.setVisibility(View.GONE);
                }
            }
        } else {
            // The sunpump icon shows only when a non-empty URL is stored under
            // SHOW_SUNPUMP_ICON_URL.
            sunpump_topIV.setVisibility(SpUtil.get("SHOW_SUNPUMP_ICON_URL", "").isEmpty() ? View.GONE : View.VISIBLE);
            mArrowDown.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            mBtnShare.setVisibility(View.VISIBLE);
            mTxtTitle.setVisibility(View.GONE);
            mBtnFullscreen.setVisibility(View.GONE);
            mTxtCategory.setVisibility(View.INVISIBLE);
            // The chat switch follows the top layout's visibility at the moment of this call.
            if(mLayTop.getVisibility()==View.VISIBLE) {
                mSwitchChat.setVisibility(View.VISIBLE);
            }else{
                mSwitchChat.setVisibility(View.GONE);
            }
            if (post != null) {
                if (post.type == null || post.type == PlaySource.Type.LIVESTREAM) {
                    mTopAvatar.setVisibility(View.VISIBLE);
                    mTopName.setVisibility(View.VISIBLE);
                    UserBean user = UserUtil.getInstance().getUser();
                    // When the logged-in user owns the channel, the follow group is hidden; the
                    // subscribe button and its free-month tag are hidden the same way.
                    if (user != null && user.getUsername().equals(post.user.username())) {
                        follow_lay_top.setVisibility(View.GONE);

                    } else {
                        follow_lay_top.setVisibility(VISIBLE);
                    }
                    if (post.user.canSubscribe()) {
                        if (user != null && user.getUsername().equals(post.user.username())){
                            mBtnSub.setVisibility(View.GONE);
                            free_month_tag_tv_top.setVisibility(View.GONE);
                        }else {
                            mBtnSub.setVisibility(View.VISIBLE);
                            // The free-month tag appears only when the stored show_free_sub flag
                            // is true.
                            if(SpUtil.get("show_free_sub",false)){
                                free_month_tag_tv_top.setVisibility(View.VISIBLE);
                            }else{
                                free_month_tag_tv_top.setVisibility(View.GONE);
                            }
                        }
                    }
                    mTxtTitle1.setVisibility(View.VISIBLE);
                    mTxtWatch.setVisibility(View.VISIBLE);
                    setTextWatchVis(viewCount);
                    mTxtEarn.setVisibility(View.GONE);
                    // Gifts appear only for live streams whose user has donations enabled; the
                    // treasure button is live-only.
                    if (post.type == PlaySource.Type.LIVESTREAM) {
                        if (post.user.donateDisabled()){
                            mGift.setVisibility(GONE);
                            mLemonGift.setVisibility(GONE);
                        }else {
                            mGift.setVisibility(View.VISIBLE);
                            mLemonGift.setVisibility(View.VISIBLE);
                        }
                        mTreasure.setVisibility(View.VISIBLE);
                        hideChest();
                        if(!isXtag) {
                            mClip.setVisibility(View.VISIBLE);
                        }else{
                            mClip.setVisibility(View.GONE);
                        }
                        hideClipBtn();
                    }
                } else if (post.type == PlaySource.Type.HOST) {
                    mTopAvatar.setVisibility(View.GONE);
                    mTopName.setVisibility(View.GONE);
                    follow_lay_top.setVisibility(GONE);
                    mBtnSub.setVisibility(View.GONE);
                    free_month_tag_tv_top.setVisibility(View.GONE);
                    mTxtTitle1.setVisibility(View.GONE);
                    mTxtWatch.setVisibility(View.GONE);
                    mTxtEarn.setVisibility(View.GONE);
                    mGift.setVisibility(View.GONE);
                    mLemonGift.setVisibility(View.GONE);
                    mTreasure.setVisibility(View.GONE);
                    mClip.setVisibility(View.GONE);
                } else if (post.type == PlaySource.Type.RERUN) {
                    mTopAvatar.setVisibility(View.VISIBLE);
                    mTopName.setVisibility(View.VISIBLE);
                    UserBean user = UserUtil.getInstance().getUser();
                    if (user != null && user.getUsername().equals(post.user.username())) {
                        follow_lay_top.setVisibility(View.GONE);
                    } else {
                        follow_lay_top.setVisibility(VISIBLE);
                    }
                    if (post.user.canSubscribe()) {
                        if (user != null && user.getUsername().equals(post.user.username())){
                            mBtnSub.setVisibility(View.GONE);
                            free_month_tag_tv_top.setVisibility(View.GONE);
                        }else {
                            mBtnSub.setVisibility(View.VISIBLE);
                            if(SpUtil.get("show_free_sub",false)){
                                free_month_tag_tv_top.setVisibility(View.VISIBLE);
                            }else{
                                free_month_tag_tv_top.setVisibility(View.GONE);
                            }
                        }
                    }
                    mTxtTitle1.setVisibility(View.VISIBLE);
                    mTxtWatch.setVisibility(View.VISIBLE);
                    setTextWatchVis(viewCount);
                    mTxtEarn.setVisibility(View.GONE);

                    if (post.user.donateDisabled()){
                        mGift.setVisibility(GONE);
                        mLemonGift.setVisibility(GONE);
                    }else {
                        mGift.setVisibility(View.VISIBLE);
                        mLemonGift.setVisibility(View.VISIBLE);
                    }
                    // Reruns show gifts according to donateDisabled, but never the treasure or
                    // clip buttons.
                    mTreasure.setVisibility(View.GONE);
                    mClip.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Posted on the tag view so the width change runs after the current layout work. f is used
     * directly as the subscribe button's width in pixels.
     */
    public void initFreeSubStatus(int f) {
        free_month_tag_tv_top.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams subLayoutParams = mBtnSub.getLayoutParams();
                subLayoutParams.width = f;
                mBtnSub.setLayoutParams(subLayoutParams);
            }
        });
    }
    /**
     * Used in picture-in-picture: hides the top and bottom bars, the start button and the chat
     * switch together.
     */
    public void dismissView() {
        mLayTop.setVisibility(View.GONE);
        mLayBtm.setVisibility(View.GONE);
        mBtnStart.setVisibility(View.GONE);
        mSwitchChat.setVisibility(View.GONE);
    }

    /**
     * The logged-in user, refreshed by setPostInfo and by the clip button.
     */
    UserBean self;

    /**
     * Stores the source and fills the overlay according to its type: live and rerun channels get
     * avatar, badges, texts and follow or subscribe state, while host sources get blank texts and
     * a placeholder avatar. isX becomes isXtag for dismissUnuseView.
     */
    public void setPostInfo(PlaySource source, boolean isX) {
        isXtag=isX;
        self = UserUtil.getInstance().getUser();
        sunpump_topIV.setVisibility(SpUtil.get("SHOW_SUNPUMP_ICON_URL", "").isEmpty() ? View.GONE : View.VISIBLE);
        // The sunpump click opens the stored URL with ACTION_VIEW after setting
        // DaltaDorApp.startNew.
        sunpump_topIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DaltaDorApp.startNew=true;
                Uri webpage = Uri.parse(SpUtil.get("SHOW_SUNPUMP_ICON_URL", ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                mActivity.startActivity(intent);
            }
        });
        // Assigned before the null check, so passing null clears post while the sunpump settings
        // above still apply.
        this.post = source;
        if (source == null) {
            return;
        }
        if (source.type == null || source.type == PlaySource.Type.LIVESTREAM) {
            // Follow state, names and avatar go to ActionUtil together with mBtnSub, the current
            // subscription flag and followedIvTop.
            ActionUtil.getInstance().setFollow(mActivity, mBtnFollow, source.user.isFollowing(), source.user.username(), source.user.displayname(), source.user.avatar(), mBtnSub, source.user.mySubscription() != null && source.user.mySubscription().isSubscribing(),followedIvTop);
            if (post.user.canSubscribe()) {
                ActionUtil.getInstance().setSub(mActivity, mBtnSub,
                        source.user.mySubscription() != null && source.user.mySubscription().isSubscribing(),
                        source.user.username(), source.user.displayname(), source.user.isFollowing());
                updateBtnWidth();
                // In portrait, subscribe and the free-month tag are hidden right after their width
                // is reset; dismissUnuseView keeps them hidden there.
                if(mActivity.isPortrait()) {
                    mBtnSub.setVisibility(View.GONE);
                    free_month_tag_tv_top.setVisibility(View.GONE);
                }
            }
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(source.user.avatar(),
                            ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                    .placeholder(R.drawable.holder_avatar)
                    .into(mTopAvatar);
            // GLOBAL_PARTNER shows ic_global, GLOBAL_PARTNER_SUSPENDED or VERIFIED_PARTNER shows
            // ic_verified, and any other status hides the badge and clears its drawable.
            if (source.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                mTopVerified.setVisibility(View.VISIBLE);
                mTopVerified.setImageResource(R.drawable.ic_global);
            } else if (source.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED || source.user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                mTopVerified.setVisibility(View.VISIBLE);
                mTopVerified.setImageResource(R.drawable.ic_verified);
            } else {
                mTopVerified.setVisibility(View.GONE);
                mTopVerified.setImageDrawable(null);
            }
            mTxtTitle.setText(source.title);
            mTxtTitle1.setText(source.title);
            mTopName.setText(source.user.displayname());
            mTxtCategory.setText(source.category);
            mTxtWatch.setText(FormatUtil.numWithSuffix2(source.watchingCount, mActivity));
            setTextWatchVis(source.watchingCount);
            mTxtEarn.setText(FormatUtil.formatLino(source.totalReward));
            // Not logged in: opens AccountActivity with startNew set. Otherwise the gift shop
            // opens only when the source has a permlink.
            mGift.setOnClickListener(view -> {
                if (UserUtil.getInstance().getUser() == null) {
                    DaltaDorApp.startNew=true;
                    mActivity.startActivity(new Intent(mActivity, AccountActivity.class));
                    return;
                }
                if (source.permlink != null) {
                    FragmentExtKt.showSingle(GiftShopFragment.newInstance(source.permlink),mActivity);
                }
            });
            mBtnShare.setOnClickListener(view -> {
                mActivity.getPlayerFragment().showShareDialog();
            });
        } else if (source.type == PlaySource.Type.HOST) {
            // Host sources pass false as the follow state and clear every text and badge.
            ActionUtil.getInstance().setFollow(mActivity, mBtnFollow, false, source.user.username(), source.user.displayname(), source.user.avatar(), mBtnSub, source.user.mySubscription() != null && source.user.mySubscription().isSubscribing(), followedIvTop);
            GlideApp.with(mActivity)
                    .load(R.drawable.holder_avatar)
                    .into(mTopAvatar);
            mTopVerified.setVisibility(View.GONE);
            mTopVerified.setImageDrawable(null);
            mTxtTitle.setText(null);
            mTxtTitle1.setText(null);
            mTopName.setText(null);
            mTxtCategory.setText(null);
            mTxtWatch.setText(null);
            mTxtEarn.setText(null);
        } else if (source.type == PlaySource.Type.RERUN) {
            // Same setup as a live stream, except that no gift listener and no reward text are set
            // here.
            ActionUtil.getInstance().setFollow(mActivity, mBtnFollow, source.user.isFollowing(), source.user.username(), source.user.displayname(), source.user.avatar(), mBtnSub, source.user.mySubscription() != null && source.user.mySubscription().isSubscribing(),followedIvTop);
            if (post.user.canSubscribe()) {
                ActionUtil.getInstance().setSub(mActivity, mBtnSub,
                        source.user.mySubscription() != null && source.user.mySubscription().isSubscribing(),
                        source.user.username(), source.user.displayname(), source.user.isFollowing());
                updateBtnWidth();
                if(mActivity.isPortrait()) {
                    mBtnSub.setVisibility(View.GONE);
                    free_month_tag_tv_top.setVisibility(View.GONE);
                }
            }
            GlideApp.with(mActivity)
                    .load(ImageUtil.SIHResize(source.user.avatar(),
                            ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                    .placeholder(R.drawable.holder_avatar)
                    .into(mTopAvatar);
            if (source.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER) {
                mTopVerified.setVisibility(View.VISIBLE);
                mTopVerified.setImageResource(R.drawable.ic_global);
            } else if (source.user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED || source.user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER) {
                mTopVerified.setVisibility(View.VISIBLE);
                mTopVerified.setImageResource(R.drawable.ic_verified);
            } else {
                mTopVerified.setVisibility(View.GONE);
                mTopVerified.setImageDrawable(null);
            }
            mTxtTitle.setText(source.title);
            mTxtTitle1.setText(source.title);
            mTopName.setText(source.user.displayname());
            mTxtCategory.setText(source.category);
            mTxtWatch.setText(FormatUtil.numWithSuffix2(source.watchingCount, mActivity));
            setTextWatchVis(source.watchingCount);
            mBtnShare.setOnClickListener(view -> {
                mActivity.getPlayerFragment().showShareDialog();
            });
        }
    }

    /**
     * Resets the subscribe button and the free-month tag to wrap their content. When show_free_sub
     * is set, it then waits for the next layout to match widths. Any exception here is swallowed.
     */
    public void updateBtnWidth() {
        try {
            ViewGroup.LayoutParams subLayoutParams = mBtnSub.getLayoutParams();
            subLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBtnSub.setLayoutParams(subLayoutParams);

            ViewGroup.LayoutParams tagLayoutParams = free_month_tag_tv_top.getLayoutParams();
            tagLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            free_month_tag_tv_top.setLayoutParams(tagLayoutParams);

            mBtnSub.requestLayout();
            free_month_tag_tv_top.requestLayout();


            Boolean show = (Boolean) SpUtil.get("show_free_sub", false);

            if (free_month_tag_tv_top != null && show) {
                    // Widen the subscribe button to the free-month tag once both are laid out
                    mBtnSub.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed on its first callback, so each updateBtnWidth call widens at
                            // most once. For example, a button 80 px wide and a tag 120 px wide
                            // give the button a width of 120; a wider button is left as it is.
                            mBtnSub.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int subButtonWidth = mBtnSub.getWidth();
                            int freeTagWidth = free_month_tag_tv_top.getWidth();

                            if (freeTagWidth > subButtonWidth) {
                                ViewGroup.LayoutParams subLayoutParams = mBtnSub.getLayoutParams();
                                subLayoutParams.width = freeTagWidth;
                                mBtnSub.setLayoutParams(subLayoutParams);
                            }
                        }
                    });

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void updateStartImage() {
        // Also tells the player fragment to refresh its notification's start image, when the
        // fragment exists.
        super.updateStartImage();
        if (mActivity != null && mActivity.getPlayerFragment() != null) {
            mActivity.getPlayerFragment().updateNotifyStartImage();
        }

    }


    /**
     * One polling step, started through runnable. For live and rerun sources it refreshes the
     * channel through UpdatePostQuery, records watch time when logged in, and checks the subscribe
     * guide; other or missing sources send nothing.
     */
    public void updatePost() {

        ApolloCallback<UpdatePostQuery.Data> updatePostQueryCallback = new ApolloCallback<>(new ApolloCall.Callback<UpdatePostQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdatePostQuery.Data> response) {
                // Removes any queued poll first, so the reposts below leave a single pending one.
                mHandler.removeCallbacks(runnable);
                if (response.getData() != null && response.getData().userByDisplayName() != null) {

                    UpdateUserFragment user = response.getData().userByDisplayName().fragments().updateUserFragment();

                    // Chat interval, verified-only and follow-delay settings go out on the
                    // EventBus for every response that has user data.
                    EventBus.getDefault().post(new ChatIntervalEvent(user.chatInterval()));
                    EventBus.getDefault().post(new ChatVerifiedEvent(user.chatVerifiedOnly()));
                    EventBus.getDefault().post(new FollowChatDelayEvent(user.followChatDelay()));
                    user.livestream();

                    jzDataSource.getCurrentUrl();
                    // With a livestream and a current url, it updates the titles, count and
                    // reward, posts a ViewsChangeEvent, and polls again after DURATION.
                    if (user.livestream() != null && jzDataSource.getCurrentUrl() != null) {
                        mTxtTitle.setText(user.livestream().title());
                        mTxtTitle1.setText(user.livestream().title());
                        mTxtWatch.setText(FormatUtil.numWithSuffix2(user.livestream().watchingCount(), mActivity));
                        EventBus.getDefault().post(new ViewsChangeEvent(user.livestream().watchingCount()));
                        setTextWatchVis(user.livestream().watchingCount());
                        mTxtEarn.setText(FormatUtil.formatLino(user.livestream().totalReward()));
                        mHandler.postDelayed(runnable, DURATION);
                    } else if (user.rerun() != null) {
                        mTxtWatch.setText(FormatUtil.numWithSuffix2(user.rerun().watchingCount(), mActivity));
                        setTextWatchVis(user.rerun().watchingCount());
                        mHandler.postDelayed(runnable, DURATION);
                    }else {
                        // With neither, polling stops. A rerun source then posts PlayEvent with
                        // the channel's display name and true.
                        if (post.type == PlaySource.Type.RERUN) {
                            EventBus.getDefault().post(new PlayEvent(post.user.displayname(), true));
                        }
                    }
                }
            }
            // Failures are ignored and nothing is rescheduled, so one failed request ends the
            // polling loop.
            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        ApolloCallback<RecordWatchTimeQuery.Data> recordWatchTimeQueryCallback = new ApolloCallback<>(new ApolloCall.Callback<RecordWatchTimeQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<RecordWatchTimeQuery.Data> response) {
            }
            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);

        if (post != null && (post.type == PlaySource.Type.LIVESTREAM || post.type == PlaySource.Type.RERUN)) {
            UpdatePostQuery qry = UpdatePostQuery.builder()
                    .displayname(post.user.displayname())
                    .build();
            ApiClient.getApolloClient(mActivity).query(qry).enqueue(updatePostQueryCallback);

            // Watch time is recorded only for a logged-in user; the response is ignored either
            // way.
            if (UserUtil.getInstance().getUser() != null) {
                RecordWatchTimeQuery watchTimequery;
                watchTimequery = RecordWatchTimeQuery.builder()
                        .username(UserUtil.getInstance().getUser().getUsername())
                        .permlink(post.permlink)
                        .build();

                ApiClient.getApolloClient(mActivity).query(watchTimequery).enqueue(recordWatchTimeQueryCallback);
            }
            // The sub-guide check runs on every poll for live and rerun sources.
            getSubGuideQuery();
        }
    }
    /**
     * Shows the watch count only above 4 and remembers f for dismissUnuseView. For example, 4
     * hides it and 5 shows it. Exceptions are swallowed.
     */
    private void setTextWatchVis(int f){
        try {
            mTxtWatch.setVisibility(f > 4 ? View.VISIBLE : View.GONE);
            viewCount=f;

        }catch (Exception e){

        }
    }

    /**
     * Asks for the subscribe guide between this streamer and the viewer; the viewer is an empty
     * name when logged out.
     */
    private void getSubGuideQuery() {
        ApolloCallback<GetSubGuideQuery.Data> mGetSubGuideQueryCallback = new ApolloCallback<>(new ApolloCall.Callback<GetSubGuideQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetSubGuideQuery.Data> response) {
                if (response.getData() != null && response.getData().getSubGuide() != null) {
                    String guideId = response.getData().getSubGuide().id();
                    String guideStatus = response.getData().getSubGuide().status();
                    boolean isShow = response.getData().getSubGuide().isShow();


                    // Acts only on a "collected" guide not yet shown, for a live or null-type
                    // source whose user can subscribe.
                    if ((guideStatus.equals("collected") && !isShow &&
                            (post.type == null || post.type == PlaySource.Type.LIVESTREAM))) {
                        if (post.user.canSubscribe()) {

                            ActionUtil.getInstance().setGuideSub(mActivity, mBtnSub,
                                    post.user.mySubscription() != null && post.user.mySubscription().isSubscribing()
                                    , post.user.username(), post.user.displayname());

                            // After switching the subscribe button into guide mode, reports the
                            // guide as shown to the server; the mutation's result is ignored.
                            updateGuideIsShowMutation(guideId, true);

                        }
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);

        GetSubGuideQuery getDataQuery = GetSubGuideQuery.builder().streamer(post.user.username()).viewer(getViewerUserName()).build();
        ApiClient.getApolloClient(mActivity).query(getDataQuery).enqueue(mGetSubGuideQueryCallback);
    }

    private void updateGuideIsShowMutation(String guideId, boolean show) {
        ApolloCallback<UpdateGuideIsShowMutation.Data> mUpdateGuideIsShowMutationCallback = new ApolloCallback<>(new ApolloCall.Callback<UpdateGuideIsShowMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateGuideIsShowMutation.Data> response) {
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        UpdateGuideIsShowMutation updateGuideMutation = UpdateGuideIsShowMutation.builder().id(guideId).isShow(show).build();
        ApiClient.getApolloClient(mActivity).mutate(updateGuideMutation).enqueue(mUpdateGuideIsShowMutationCallback);
    }

    private String getViewerUserName() {
        if (UserUtil.getInstance().getUser() != null) {
            return UserUtil.getInstance().getUser().getUsername();
        }
        return "";
    }


    private void hideClipBtn() {
    }
    private void hideChest() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout;
    }

    /**
     * Logs the watch event at most once per channel per day, using two stored keys: the date and a
     * list of the channel names already logged.
     */
    public void sendLog(long times) {
        if (post == null) {
            return;
        }
        // On a new date, the stored list is emptied and the date updated with commit writes before
        // it is read below.
        if (!DateUtils.todayFormat().equals(SpUtil.getString("today_watch_list_time", ""))){
            SpUtil.putStringCommit("today_watch_list","");
            SpUtil.putStringCommit("today_watch_list_time", DateUtils.todayFormat());
        }
        String todayList = SpUtil.getString("today_watch_list","");
        // Usernames are appended with no separator and found with contains.
        if (!todayList.contains(post.user.username())) {
            Bundle bundle = new Bundle();
            String eventName = "PlayerFragment";
            bundle.putString("title", eventName);
            bundle.putString("item_category", "channel(live)");
            bundle.putString("item_name", post.user.username());
            SpUtil.putString("today_watch_list",SpUtil.getString("today_watch_list","")+post.user.username());
            bundle.putString("eventAction", "watch");
            bundle.putLong("eventValue", times);
            bundle.putLong("value", times);
            bundle.putString("time",times+"");
            mActivity.logEvent(bundle);
        }
        // Cleared after a report whether or not an event was sent, but not when post is null,
        // because that case returns above.
        startTime = 0;
    }

    /**
     * Registers this player as current, builds the media interface by reflection, prepares it,
     * attaches the texture view, requests audio focus and keeps the screen on, then enters the
     * preparing state.
     */
    @Override
    public void startVideo() {
        setCurrentJzvd(this);
        try {
            // mediaInterfaceClass needs a public constructor taking a Jzvd. Reflection failures
            // are only printed, so prepare below then runs on the previous mediaInterface value.
            Constructor constructor = mediaInterfaceClass.getConstructor(Jzvd.class);
            mediaInterface = (JZMediaInterface) constructor.newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        mediaInterface.prepare();
        addTextureView();

        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // FLAG_KEEP_SCREEN_ON is added to the window of the activity found from this view's
        // context.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
    }

}
