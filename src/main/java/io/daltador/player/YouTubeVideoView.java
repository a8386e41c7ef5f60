/*
 * Resizes a video player container and a detail view, the two children of this LinearLayout,
 * between a full-width state and a small mini window. In portrait, a scroll value passed to
 * updateVideoView shrinks the player and fades the detail view continuously, and confirmState then
 * picks goMax or goMin from the current width and release velocity. In landscape,
 * onInterceptTouchEvent takes horizontal drags and onTouchEvent resizes the player against the
 * detail view, then passes the result to the activity's player fragment on release.
 * VideoViewWrapper edits both children's layout params in place, and nowStateScale records the
 * last settled size, which gates both paths.
 */
package io.daltador.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.daltador.R;
import io.daltador.activity.buriedPoint.HookView;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.util.ScreenUtil;

/**
 * Must be inflated in a StreamBaseActivity with exactly two children: a FrameLayout with id
 * videoContainerLay holding a MyPlayer with id player_view, and the detail view at index 1.
 */
public class YouTubeVideoView extends LinearLayout {
    private View mDetailView;
    private FrameLayout videoViewContainer;
    private MyPlayer mVideoView;
    public VideoViewWrapper mVideoWrapper;
    private static final float VIDEO_RATIO = 16f / 9;
    /**
     * Mini-window scale relative to full size; init lowers it to 0.25 in landscape. nowStateScale
     * is compared with it by exact float equality, which holds because goMin assigns this same
     * value.
     */
    public float MIN_RATIO = 0.5f;
    private static final int MARGIN_RIGHT_DP = 12;
    private static final int MARGIN_BOTTOM_DP = 90;
    private int marginBottomPx;
    private int marginRightPx;
    public Callback mCallback;
    private int touchSlop;
    /**
     * Scroll distance in pixels over which updateVideoView goes from full size to the mini window;
     * recomputed on every measure.
     */
    private float allScrollY;
    /**
     * Either 1 or MIN_RATIO. goMax sets it when its animation starts, and goMin sets it only when
     * its animation ends.
     */
    public float nowStateScale;
    /**
     * Becomes true only when goMin's animation completes; updateVideoView and both max methods
     * clear it.
     */
    public boolean canHide;

    private int originalHeight;
    public int originalWidth;
    private StreamBaseActivity mActivity;

    public YouTubeVideoView(Context context) {
        this(context, null);
    }

    public YouTubeVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any other child count fails inflation at once, instead of leaving the detail view or the
        // container unresolved.
        if (getChildCount() != 2) {
            throw new RuntimeException("YouTubeVideoView only need 2 child views");
        }
        mVideoView = (MyPlayer) findViewById(R.id.player_view);
        videoViewContainer = (FrameLayout) findViewById(R.id.videoContainerLay);
        mVideoView.mClose.setOnClickListener(view -> dismissView());
        mDetailView = getChildAt(1);
        // Must run after both views are found, because VideoViewWrapper's constructor reads their
        // layout params.
        init();
    }

    private void init() {
        mVideoWrapper = new VideoViewWrapper();
        marginRightPx = ScreenUtil.dp2Px(MARGIN_RIGHT_DP);
        marginBottomPx = ScreenUtil.dp2Px(MARGIN_BOTTOM_DP);
        nowStateScale = 1f;
        if (videoViewContainer.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MIN_RATIO = 0.25f;
        }
        originalWidth = videoViewContainer.getContext().getResources().getDisplayMetrics().widthPixels;
        // Forces the container to full screen width and a 16:9 height; a 1080 px wide display
        // gives 1080 by 607 after the int cast.
        originalHeight = (int) (originalWidth / VIDEO_RATIO);
        ViewGroup.LayoutParams params = videoViewContainer.getLayoutParams();
        params.width = originalWidth;
        params.height = originalHeight;
        videoViewContainer.setLayoutParams(params);
        // Throws during inflation unless the context is a StreamBaseActivity.
        mActivity= (StreamBaseActivity) getContext();
        width=ScreenUtil.getHeight(mActivity);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: screen height 1920, originalHeight 607, MIN_RATIO 0.5 and a 270 px bottom
        // margin give 1920 - 303.5 - 270 = 1346.5. The mini window's bottom then sits 270 px above
        // the screen bottom.
        allScrollY = ScreenUtil.getHeight() - MIN_RATIO * originalHeight - marginBottomPx;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // Portrait touches are never intercepted here.
        if (!mActivity.isPortrait()){
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    lastX=x;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Measured from the DOWN position. Returning true once the sideways travel
                    // exceeds touchSlop routes the rest of the gesture to onTouchEvent.
                    if (Math.abs(x-lastX)>touchSlop){
                        return true;
                    }
                    break;
            }

        }
        return false;
    }

    //用来记录上次ACTION_MOVE的坐标
    private int lastX = 0;
    boolean isFirstTime=true;  //是否第一次移动,用来记录点下时的播放器长度的
    /**
     * Total width the player and detail view are held to while dragging in landscape; init fills
     * it from ScreenUtil.getHeight(mActivity).
     */
    private int width ;

    private int oldPlayerWidth;  //第一次移动前的播放器的长度,用来计算移动后播放器的长度

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only landscape at full size is handled; otherwise the event is left unconsumed.
        if (mActivity.isPortrait()||nowStateScale!=1.0f)return false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        int videoContainerLayWidth =videoViewContainer.getWidth();
        int detailViewWidth=mDetailView.getWidth();

        if (isFirstTime){
            isFirstTime=false;
            oldPlayerWidth= videoContainerLayWidth;  //记录第一次触摸时播放器的长度,计算移动时的播放器的长度
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:

                // lastX is updated at the end of every event, so this is the delta since the
                // previous event, not since DOWN.
                int offsetX = x - lastX;  //当前坐标向做移动的距离

                //当移动后的播放器超出范围时的处理
                if (videoContainerLayWidth+offsetX>width){
                    // Example: width 1920, player 1400, detail 520 and a move of +600 would give
                    // 2000, so offsetX is cut to 520 and the player reaches exactly 1920.
                    offsetX=width-videoContainerLayWidth;
                }else if (videoContainerLayWidth+detailViewWidth+offsetX<width){
                    // The player may not shrink so far that player plus detail falls short of
                    // width; with the same numbers, a move of -100 becomes 0.
                    offsetX= width-videoContainerLayWidth-detailViewWidth;
                }

                //根据偏移量重新设定播放器的宽度
                ViewGroup.LayoutParams lp = videoViewContainer.getLayoutParams();
                // Mutates the container's own params object; requestLayout applies it on the next
                // layout pass.
                lp.width = videoContainerLayWidth+ offsetX;

                // 更新播放器布局
                videoViewContainer.requestLayout();
                break;

            case MotionEvent.ACTION_UP:
                isFirstTime=true;  //收起时恢复是否为第一次触摸标记

                int newPlayerWidth=videoViewContainer.getWidth();
                int offsetX2=newPlayerWidth-oldPlayerWidth; //计算最终移动的距离,随正负之别检查是拖动增大还是拖动缩小
                if (offsetX2>0) { //当为正时,是检查是拖动增大
                    if (offsetX2 < detailViewWidth / 3) {  //小于聊天窗口1/3时还原
                        // Example: with a 520 px detail view the threshold is 173, so growing by
                        // 100 passes width - 520 and growing by 200 passes the full width.
                        mActivity.getPlayerFragment().switchChat(videoViewContainer.getWidth(), width-detailViewWidth);
                    }else {
                        mActivity.getPlayerFragment().switchChat(videoViewContainer.getWidth(), width);
                    }

                }else {//当为负时,检查是拖动缩小
                    // A release with no net change also lands here. With a detail view at least 3
                    // px wide, 0 is below the threshold, so the full width is passed.
                    if(Math.abs(offsetX2)<detailViewWidth/3){
                        mActivity.getPlayerFragment().switchChat(videoViewContainer.getWidth(),width);
                    }else {
                        mActivity.getPlayerFragment().switchChat(videoViewContainer.getWidth(),width-detailViewWidth);
                    }
                }

                break;
        }
        lastX = x;
        return true;
    }



    /**
     * scrollY is clamped to 0..allScrollY, and percent runs from 1 at 0 down to 0 at allScrollY,
     * driving size, margins and detail alpha together.
     */
    public void updateVideoView(int scrollY) {
        // 拖动时进行恢复初始化
        if (nowStateScale == MIN_RATIO) {
            // goMin leaves this view at WRAP_CONTENT, so dragging from the mini window restores
            // MATCH_PARENT first.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }

        canHide = false;
        if (scrollY > allScrollY) {
            scrollY = (int) allScrollY;
        }
        // 小于0时直接设为0
        if (scrollY < 0) {
            scrollY = 0;
        }

        // 当前径向滚动的百分比
        float percent = (allScrollY - scrollY) / allScrollY;


        // 更新宽高
        float scale = MIN_RATIO + (1 - MIN_RATIO) * percent;
        // Example: scrollY at half of allScrollY gives percent 0.5 and, with MIN_RATIO 0.5, a
        // scale of 0.75, so a 1080 by 607 player becomes 810 by 455.
        mVideoWrapper.setWidth(originalWidth * scale);
        mVideoWrapper.setHeight(originalHeight * scale);

        // 更新下方布局透明度
        mDetailView.setAlpha(percent);

        // 更新Margin
        int rightMargin = (int) (marginRightPx * (1 - percent));
        // The top margin follows scrollY directly, while the right margin grows from 0 to
        // marginRightPx as percent falls; the detail view's top margin takes the same value as the
        // right margin.
        mVideoWrapper.setMarginTop(scrollY);
        mVideoWrapper.setMarginRight(rightMargin);
        mVideoWrapper.setDetailMargin(rightMargin);

        // 确保下方布局可见
        if (mDetailView.getVisibility() == View.GONE) {
            mDetailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 消失动画
     */
    public void dismissView() {
        // Only the container fades. When the fade ends, the whole view is hidden and alpha goes
        // back to 1 so the next show starts opaque.
        ObjectAnimator animator = ObjectAnimator.ofFloat(videoViewContainer, "alpha", 1f, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.INVISIBLE);
                videoViewContainer.setAlpha(1f);
            }
        });
        animator.setDuration(300).start();

        // Fires as the fade starts, not when it ends.
        if (mCallback != null) {
            mCallback.onVideoViewHide();
        }
    }

    public void dismissViewWithoutAni() {
        setVisibility(View.INVISIBLE);
        videoViewContainer.setAlpha(1f);
        if (mCallback != null) {
            mCallback.onVideoViewHide();
        }
    }

    /**
     * 通过松手时的速度和现在的状态来判断下一个动画应该切换为最大还是最小
     *
     * @param velocity
     * @param velocityDirection
     */
    public void confirmState(float velocity, int velocityDirection) {
        // Example: with originalWidth 1080 the threshold is 810 px, so at full size a width of 800
        // goes to mini, and in mini a width of 820 goes to full. A velocity above 15 instead
        // follows the sign of velocityDirection: positive goes toward mini, negative toward full.
        if (nowStateScale == 1f) {
             // 未到达临界点，或者是有下滑速度大于阈值才隐藏
            if (videoViewContainer.getWidth() <= originalWidth * 0.75f || ( velocity > 15 && velocityDirection > 0)) {
                goMin();
            }else {
                goMax();
            }
        } else {
            //在min状态时,宽度达到原宽度的3/4，或者速度大于阈值
            if (videoViewContainer.getWidth() >=originalWidth * 0.75f || (velocity > 15 && velocityDirection < 0)) {
                goMax();
            } else {
                goMin();
            }
        }
    }

    /**
     * 小窗最大化
     */
    public void goMax() {
        if (mActivity!=null){
            mActivity.setStatusBar(R.color.gray_dark);
        }
        if (mCallback != null) {
            mCallback.onVideoViewMax();
        }
        if (mDetailView.getVisibility() == GONE) {
            mDetailView.setVisibility(View.VISIBLE);
        }
        mVideoView.mClose.setVisibility(GONE);

        if (nowStateScale == MIN_RATIO) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }

        // Each animator starts from the current value, so a half-dragged player continues from
        // where it is. Exactly originalWidth at the end makes setWidth switch to MATCH_PARENT.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(),originalWidth),
                ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight),
                ObjectAnimator.ofInt(mVideoWrapper, "marginTop", mVideoWrapper.getMarginTop(), 0),
                ObjectAnimator.ofInt(mVideoWrapper, "marginRight", mVideoWrapper.getMarginRight(), 0),
                ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), 0),
                ObjectAnimator.ofFloat(mDetailView, "alpha", mDetailView.getAlpha(), 1)
        );
        set.setDuration(200).start();
        // Set as the animation starts, so getNowStateScale reports full size during the
        // transition.
        nowStateScale = 1f;
        canHide=false;
    }

    public void goMaxNoAnimation() {
        if (mActivity!=null){
            mActivity.setStatusBar(R.color.gray_dark);
        }
        if (mCallback != null) {
            mCallback.onVideoViewMax();
        }

        if (mDetailView.getVisibility() == GONE) {
            mDetailView.setVisibility(View.VISIBLE);
        }
        mVideoView.mClose.setVisibility(GONE);

        if (nowStateScale == MIN_RATIO) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        mVideoWrapper.setWidth(originalWidth);
        mVideoWrapper.setHeight(originalHeight);
        mVideoWrapper.setMarginTop(0);
        mVideoWrapper.setMarginRight(0);
        mVideoWrapper.setDetailMargin(0);
        mDetailView.setAlpha(1);
        nowStateScale = 1f;
        canHide=false;
    }

    /**
     * 小窗最小化
     */
    public void goMin() {

        if (mActivity!=null){
            mActivity.refreshStatusBar();
        }
        if (mCallback != null) {
            mCallback.onVideoViewMin();
        }
        if (mVideoView != null) {
            mVideoView.hideAdvert();
        }
        // Only the poster and retry layout keep their current visibility; every other control
        // passed here is hidden.
        mVideoView.setAllControlsVisiblity(GONE, GONE, GONE, GONE, mVideoView.posterImageView.getVisibility(), GONE,mVideoView.mRetryLayout.getVisibility());
        mVideoView.mClose.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();
        // Targets the same geometry updateVideoView reaches at scrollY equal to allScrollY:
        // MIN_RATIO size, top margin allScrollY truncated to int, margins marginRightPx, detail
        // alpha 0.
        set.playTogether(
                ObjectAnimator.ofFloat(mVideoWrapper, "width", mVideoWrapper.getWidth(), originalWidth * MIN_RATIO),
                ObjectAnimator.ofFloat(mVideoWrapper, "height", mVideoWrapper.getHeight(), originalHeight * MIN_RATIO),
                ObjectAnimator.ofInt(mVideoWrapper, "marginTop", mVideoWrapper.getMarginTop(), (int) allScrollY),
                ObjectAnimator.ofInt(mVideoWrapper, "marginRight", mVideoWrapper.getMarginRight(), marginRightPx),
                ObjectAnimator.ofInt(mVideoWrapper, "detailMargin", mVideoWrapper.getDetailMargin(), marginRightPx),
                ObjectAnimator.ofFloat(mDetailView, "alpha", mDetailView.getAlpha(), 0)
        );
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canHide = true;
                // Shrinks this view itself to its content. goMax, goMaxNoAnimation and
                // updateVideoView restore MATCH_PARENT when nowStateScale equals MIN_RATIO.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = LayoutParams.WRAP_CONTENT;
                params.height = LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
                nowStateScale = MIN_RATIO;
            }
        });
        set.setDuration(200).start();

        // 隐藏下方布局
        mDetailView.setVisibility(GONE);
    }

    public float getNowStateScale() {
        return nowStateScale;
    }

    /**
     * Logs an impression, makes the view visible and snaps it to full size before passing it to
     * HookView.hookViews.
     */
    public void show() {
        mActivity.logEvent("impression","playerFragment");
        setVisibility(View.VISIBLE);
        goMaxNoAnimation();
        HookView.hookViews(this);
    }


    /**
     * Fetches the two layout params objects once and mutates them. Every setter reapplies the same
     * instance to its view.
     */
    public class VideoViewWrapper {
        private LinearLayout.LayoutParams params;
        private LinearLayout.LayoutParams detailParams;

        VideoViewWrapper() {
            params = (LinearLayout.LayoutParams) videoViewContainer.getLayoutParams();
            params.gravity = Gravity.END;
            detailParams = (LinearLayout.LayoutParams) mDetailView.getLayoutParams();
        }

        int getWidth() {
            // Negative values mean MATCH_PARENT or WRAP_CONTENT and are reported as the full
            // original size, so animations have a numeric start.
            return params.width < 0 ? originalWidth : params.width;
        }

        int getHeight() {
            return params.height < 0 ? originalHeight : params.height;
        }

        void setWidth(float width) {
            // Exact equality switches to MATCH_PARENT (-1) and zeroes all four margins, including
            // any top margin set by setMarginTop.
            if (width == originalWidth) {
                params.width = -1;
                params.setMargins(0, 0, 0, 0);
            } else {
                params.width = (int) width;
            }
            videoViewContainer.setLayoutParams(params);

        }

        void setHeight(float height) {
            params.height = (int) height;
            videoViewContainer.setLayoutParams(params);
        }

        void setMarginTop(int marginTop) {
            params.topMargin = marginTop;
            videoViewContainer.setLayoutParams(params);
        }

        int getMarginTop() {
            return params.topMargin;
        }

        void setMarginRight(int right) {
            params.rightMargin = right;
            videoViewContainer.setLayoutParams(params);
        }

        int getMarginRight() {
            return params.rightMargin;
        }


        void setZ(float z) {
            videoViewContainer.setTranslationZ(z);
        }

        float getZ() {
            return videoViewContainer.getTranslationZ();
        }

        /**
         * Receives the player's right margin from updateVideoView and goMin, and stores it as the
         * detail view's top margin.
         */
        void setDetailMargin(int marginTop) {
            detailParams.topMargin = marginTop;
            mDetailView.setLayoutParams(detailParams);
        }

        int getDetailMargin() {
            return detailParams.topMargin;
        }
    }

    /**
     * min and max are reported at the start of their animations, and hide is reported at the start
     * of the fade.
     */
    public interface Callback {
        void onVideoViewMin();

        void onVideoViewMax();

        void onVideoViewHide();
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }
}
