/*
 * Shows a viewer the treasure chest of the streamer named in the arguments, as a bottom sheet in
 * portrait or a side panel in landscape. initData copies the arguments into fields, and
 * updateState renders them as either the COLLECTING view (closed chest, help text, buffs) or the
 * CLAIMING view (open chest, prize pool, countdown bar, collect button). Chest events from
 * EventBus, received only between onStart and onStop, update the fields and call updateState
 * again. The collect button runs one of three flows: opening the account screen when there is no
 * user, refreshing the email status first when the email is unverified, or claiming directly, with
 * a follow added when the viewer does not follow the streamer. When the room ban flag in SpUtil is
 * set, a settings query may grey out the button after rendering.
 */
package io.daltador.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.michael.easydialog.EasyDialog;

import go.daltador.ClaimGiveawayMutation;
import go.daltador.FollowMutation;
import go.daltador.RefreshEmailQuery;
import go.daltador.SendVerifyLinkMutation;
import go.daltador.TreasureChestSettingsQuery;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.TreasureChestState;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.WebActivity;
import io.daltador.activity.live.dialog.VerifyEmailCenterDialog;
import io.daltador.base.BaseDialog;
import io.daltador.bean.ChestBuff;
import io.daltador.bean.ChestGiveaway;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.ChestEvent;
import io.daltador.eventbus.FollowEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.ActionUtil;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;

import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Dialog fragment whose fields are written by the arguments, by chest events and by network
 * callbacks, and read again each time updateState or setClaimState runs.
 */
public class ChestViewerFragment extends BaseDialog {

    @BindView(R.id.chest)
    GifImageView mChest;
    @BindView(R.id.title)
    TextView mTxtTitle;
    @BindView(R.id.content)
    TextView mTxtContent;
    @BindView(R.id.value_lay)
    View mLayValue;
    @BindView(R.id.value)
    TextView mTxtValue;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.partner_buff_lay)
    View mPartnerBuff;
    @BindView(R.id.buff_img)
    ImageView mImgPartnerBuff;
    @BindView(R.id.partner_buff_txt)
    TextView mTxtPartnerBuff;
    @BindView(R.id.event_buff_lay)
    View mEventBuff;
    @BindView(R.id.event_buff_txt)
    TextView mTxtEventBuff;
    @BindView(R.id.collect_lay)
    View mLayCollect;
    @BindView(R.id.follow_tips)
    TextView mTxtFollowTips;
    @BindView(R.id.collect_btn)
    Button mBtnCollect;
    @BindView(R.id.banned_tips)
    TextView banned_tips;

    private String username;
    private String displayname;
    private boolean isFollowing;
    /**
     * Decides which branch updateState renders; it comes from the arguments and is replaced by
     * GIVEAWAYSTARTED and GIVEAWAYEND events.
     */
    private TreasureChestState state;
    private String chestValue;
    private List<ChestBuff> buffs;
    /**
     * Stays null in COLLECTING until a GIVEAWAYSTARTED event supplies one; setProgress and the
     * claimed countdown read its closeAt without a null check.
     */
    private ChestGiveaway giveaway;
    private String pricePool;
    /**
     * True once this viewer has claimed; it is set from the arguments, from the event's giveaway
     * or from a successful claim, and it selects the countdown branch of setClaimState.
     */
    private boolean claimed;
    /**
     * A null user sends the collect button to the account screen instead of claiming.
     */
    private UserBean self;
    /**
     * Created only by setProgress; onPause and onResume act on it only when it exists.
     */
    private ObjectAnimator anim;
    /**
     * At most one buff tooltip is tracked, because every buff click dismisses the previous one
     * before replacing this reference.
     */
    private EasyDialog dialog;

    /**
     * Bound to the looper of the thread that constructs the fragment; it only schedules the
     * tooltip-hiding runnable.
     */
    private Handler mHandler = new Handler();
    // Hides the buff tooltip shortly after it is shown
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_chest_viewer;
    }

    @Override
    protected void initData() {
        self = UserUtil.getInstance().getUser();
        // Missing keys give null strings and false booleans, so the caller must supply at least
        // "state", which updateState switches on and which would throw if null.
        username = getArguments().getString("username");
        displayname = getArguments().getString("displayname");
        isFollowing = getArguments().getBoolean("isFollowing");
        state = (TreasureChestState) getArguments().getSerializable("state");
        chestValue = getArguments().getString("value");
        buffs = getArguments().getParcelableArrayList("buffs");
        // The giveaway and claimed flag are read only for a chest that is already open; in
        // COLLECTING they keep their defaults.
        if (state == TreasureChestState.CLAIMING) {
            giveaway = getArguments().getParcelable("giveaway");
            if(giveaway != null){
                pricePool = giveaway.pricePool;
            }
            claimed = getArguments().getBoolean("claimed");
        }

    }

    @Override
    protected void initView() {
        // The view is rendered first so that a later settings response can grey out the button
        // that setClaimState has just set up.
        updateState();
        if (SpUtil.getBoolean("is_banned_current_room", false)) {
            treasureChestSettings();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is chosen by orientation here, and onStart sizes the window to match it.
        if (mActivity.isPortrait()) {
            setStyle(STYLE_NORMAL, R.style.Dialog_Bottom);
        } else {
            setStyle(STYLE_NORMAL, R.style.Dialog_END);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means chest events are only delivered while
        // the dialog is started.
        EventBus.getDefault().register(this);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mActivity.isPortrait()) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            // In landscape the panel takes a third of the screen width at the end edge, e.g. 640
            // px on a 1920 px wide screen, at full height.
            window.setLayout(ScreenUtil.getWidth() / 3, WindowManager.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.END;
        }
        // A dim amount of zero leaves the content behind the dialog undimmed.
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Android's cancel() also calls onAnimationEnd, so the bar is paused here and resumed in
        // onResume instead.
        if (anim != null) {
            anim.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (anim != null) {
            anim.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The window size and style depend on the orientation at creation, so the dialog is closed
        // rather than laid out again.
        dismissAllowingStateLoss();
    }

    /**
     * Rebuilds every view from the current fields; it runs from initView and again after each
     * state-changing chest event.
     */
    private void updateState() {
        switch (state) {
            case COLLECTING:
                mChest.setImageResource(R.drawable.chest_close);
                mTxtTitle.setText(getString(R.string.collect_title));
                String content = getString(R.string.collect_content_viewer);
                String link = getString(R.string.learn_more);
                // Three spaces separate the text from the link, so the underline starts at
                // content.length() + 3; with 20 characters of content and a 10 character link it
                // covers indexes 23 to 33.
                SpannableString spannableString1 = new SpannableString(content + "   " + link);
                spannableString1.setSpan(new UnderlineSpan(), content.length() + 3,
                        content.length() + 3 + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtContent.setText(spannableString1);
                // The whole text view is clickable, not only the underlined part; the startNew
                // flag on the app is set before WebActivity opens.
                mTxtContent.setOnClickListener(view -> {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, WebActivity.class);
                    if (DaltaDorApp.useBackup) {
                        intent.putExtra("url", "https://help.streaming.example/hc/en-us/articles/treasure-chest");
                    } else {
                        intent.putExtra("url", "https://help.streaming.example/hc/en-us/articles/treasure-chest");
                    }
                    mActivity.startActivity(intent);
                });
                setChestValue();
                // Hiding the bar here also lets setProgress run again when the next giveaway
                // starts, because the CLAIMING branch only starts it while the bar is GONE.
                mProgressBar.setVisibility(View.GONE);
                setBuffs();
                mLayCollect.setVisibility(View.GONE);
                mTxtFollowTips.setVisibility(View.GONE);
                break;
            case CLAIMING:
                mChest.setImageResource(R.drawable.chest_open);
                mTxtTitle.setText(String.format(getString(R.string.claim_title), displayname));
                mTxtContent.setText(getString(R.string.claim_content));
                mTxtContent.setOnClickListener(null);
                setChestValue();
                // Starting the bar only while it is hidden keeps a repeated CLAIMING render from
                // creating a second animator.
                if (mProgressBar.getVisibility() == View.GONE && giveaway != null) {
                    setProgress();
                }
                mPartnerBuff.setVisibility(View.GONE);
                mEventBuff.setVisibility(View.GONE);
                setClaimState();
                mLayCollect.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Expresses the time left as a percentage of giveaway.duration and animates the bar down to
     * zero over that time. Example: closeAt 45,000 ms from now and duration 90 give closeInSeconds
     * 45 and per 50, so the bar runs from 50 to 0 over 45,000 ms. Integer division truncates, so
     * 999 ms left gives 0 seconds, per 0 and an immediate dismissal.
     */
    private void setProgress() {
        long now = System.currentTimeMillis();
        int closeTime = (int) (giveaway.closeAt - now);
        int closeInSeconds = closeTime / 1000;
        int per = closeInSeconds * 100 / giveaway.duration;
        // A percentage outside 1 to 100, such as a giveaway that has already closed, closes the
        // dialog without showing the bar.
        if (per > 0 && per <= 100) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(per);
            // Animates the bar's "progress" property through setProgress, from the current
            // percentage down to 0.
            anim = ObjectAnimator.ofInt(mProgressBar, "progress", new int[]{per, 0});
            anim.setDuration(closeInSeconds * 1000);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The animator can finish after the fragment is detached, so dismissing is
                    // skipped then.
                    if (!isAdded()) {
                        return;
                    }
                    dismissAllowingStateLoss();
                    // A viewer who has already claimed gets DialogUtil's progress indicator on the
                    // activity once the bar runs out.
                    if (claimed) {
                        DialogUtil.showProgress(mActivity);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            anim.start();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sets up the collect button for one of three cases: already claimed (countdown, no click),
     * signed in (claim, with a follow when not following) or no user (account screen). The ban
     * check at the end applies to all three.
     */
    private void setClaimState() {
        if (claimed) {
            mTxtFollowTips.setVisibility(View.GONE);
            long now = System.currentTimeMillis();
            mBtnCollect.setBackgroundResource(R.drawable.btn_daltador_light_solid);
            mBtnCollect.setOnClickListener(null);
            // The timer runs until closeAt and ticks every second; the text shows whole seconds
            // left, e.g. l = 12,400 ms shows 12. It is not kept in a field, so the isAdded check
            // guards each tick.
            new CountDownTimer(giveaway.closeAt - now, 1000) {
                @Override
                public void onTick(long l) {
                    if (!isAdded()) {
                        return;
                    }
                    int second = (int) (l / 1000);
                    mBtnCollect.setText(String.format(getString(R.string.Collected), second));
                }

                @Override
                public void onFinish() {

                }
            }.start();
        } else {
            // The user is read again because it may have changed since initData.
            self = UserUtil.getInstance().getUser();
            if (self != null) {
                if (isFollowing) {
                    mTxtFollowTips.setVisibility(View.GONE);
                    mBtnCollect.setBackgroundResource(R.drawable.btn_daltador_solid);
                    mBtnCollect.setText(getString(R.string.Collect));
                    mBtnCollect.setOnClickListener(view -> {
                        // The button stays disabled until a claim or refresh callback enables it
                        // again, which blocks repeat taps while a request is in flight.
                        mBtnCollect.setEnabled(false);
                        // An email that is present but unverified is checked again on the server
                        // before claiming; otherwise the claim is sent at once.
                        if (!TextUtils.isEmpty(self.getEmail()) && !self.getEmailVerified()) {
                            refreshEmail();
                        } else {
                            claimGiveaway();
                        }
                    });
                } else {
                    mTxtFollowTips.setVisibility(View.VISIBLE);
                    mBtnCollect.setBackgroundResource(R.drawable.btn_daltador_solid);
                    mBtnCollect.setText(getString(R.string.Follow_Collect));
                    mBtnCollect.setOnClickListener(view -> {
                        mBtnCollect.setEnabled(false);
                        if (!TextUtils.isEmpty(self.getEmail()) && !self.getEmailVerified()) {
                            refreshEmail();
                        } else {
                            claimGiveaway();
                        }
                        // The follow request is sent next to the claim or refresh and does not
                        // wait for or depend on its result.
                        followUser();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "ChestViewerFragment");
                        bundle.putString("item_category", "channel(live)");
                        if (self == null) {
                            bundle.putString("item_name", "guest");
                        } else {
                            bundle.putString("item_name", self.getUsername());
                        }
                        bundle.putString("eventAction", "follow_click");
                        mActivity.logEvent(bundle);
                    });
                }
            } else {
                // Without a user the button closes this dialog, opens AccountActivity and logs the
                // click with the guest name.
                mTxtFollowTips.setVisibility(View.VISIBLE);
                mBtnCollect.setBackgroundResource(R.drawable.btn_daltador_solid);
                mBtnCollect.setText(getString(R.string.Follow_Collect));
                mBtnCollect.setOnClickListener(view -> {
                    dismissAllowingStateLoss();
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, AccountActivity.class);
                    startActivity(intent);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "ChestViewerFragment");
                    bundle.putString("item_category", "channel(live)");
                    if (self == null) {
                        bundle.putString("item_name", "guest");
                    } else {
                        bundle.putString("item_name", self.getUsername());
                    }
                    bundle.putString("eventAction", "follow_click");
                    mActivity.logEvent(bundle);
                });
            }
        }
        // isEnabled stays false until the settings response arrives, so on the first render this
        // does nothing; the response handler greys out the button itself.
        if(SpUtil.getBoolean("is_banned_current_room", false) && isEnabled){
            mBtnCollect.setBackgroundResource(R.drawable.btn_daltador_light_solid);
            mBtnCollect.setOnClickListener(null);
        }
    }

    /**
     * Sends the claim mutation for the streamer; ApolloCallback delivers the result through
     * uiHandler so the callback can touch views.
     */
    private void claimGiveaway() {
        ApolloCall.Callback<ClaimGiveawayMutation.Data> cb = new ApolloCall.Callback<ClaimGiveawayMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ClaimGiveawayMutation.Data> response) {
                if (!isAdded()) {
                    return;
                }
                // The button is enabled again before the response is parsed, so every outcome lets
                // the viewer retry.
                mBtnCollect.setEnabled(true);
                try {
                    // Missing data or a missing claim throws here and ends in the toast below.
                    ClaimGiveawayMutation.GiveawayClaim claim = response.getData().giveawayClaim();
                    // A server-reported error is shown through ErrorUtil and leaves claimed
                    // unchanged.
                    if (claim.err() != null) {
                        ErrorFragment errorFragment = claim.err().fragments().errorFragment();
                        ErrorUtil.showError(mActivity, errorFragment);
                        return;
                    }
                    // On success the flag is also copied to the player fragment when MainActivity
                    // hosts this dialog, and setClaimState then switches the button to the
                    // countdown.
                    claimed = true;
                    if (mActivity instanceof MainActivity) {
                        ((MainActivity) mActivity).getPlayerFragment().claimed = true;
                    }
                    setClaimState();
                } catch (Exception e) {
                    MyToastUtil.showToast(e.toString());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                if (!isAdded()) {
                    return;
                }
                try {
                    // On failure the button is only enabled again; nothing is shown to the viewer.
                    mBtnCollect.setEnabled(true);
                } catch (Exception ignored) {

                }
            }
        };

        ApolloCallback<ClaimGiveawayMutation.Data> apolloCallback = new ApolloCallback<>(cb, uiHandler);

        ClaimGiveawayMutation mutation = ClaimGiveawayMutation.builder()
                .streamer(username)
                .build();

        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(apolloCallback);
    }

    /**
     * Sends the follow mutation for the streamer; failures are ignored.
     */
    private void followUser() {
        ApolloCall.Callback<FollowMutation.Data> cb = new ApolloCall.Callback<FollowMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<FollowMutation.Data> response) {
                // A response without data ends silently.
                if (response.getData() == null) {
                    return;
                }
                FollowMutation.Follow follow = response.getData().follow();
                if (follow.err() != null) {
                    if (isAdded()) {
                        ErrorFragment errorFragment = follow.err().fragments().errorFragment();
                        ErrorUtil.showError(mActivity, errorFragment);
                    }
                    return;
                }
                // The FollowEvent is posted even when the fragment is detached, so listeners still
                // learn of the follow; only the guide and logging below need the fragment.
                EventBus.getDefault().post(new FollowEvent(username, true));
                if (!isAdded()) {
                    return;
                }
                ActionUtil.getInstance().showMarkGuide(mActivity);
                Bundle bundle = new Bundle();
                bundle.putString("title", "ChestViewerFragment");
                bundle.putString("item_category", "channel(live)");
                bundle.putString("item_name", username);
                bundle.putString("eventAction", "follow");
                mActivity.logEvent(bundle);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<FollowMutation.Data> apolloCallback = new ApolloCallback<FollowMutation.Data>(cb, uiHandler);
        FollowMutation followMutation = FollowMutation.builder()
                .streamer(username)
                .build();

        ApiClient.getApolloClient(mActivity).mutate(followMutation).enqueue(apolloCallback);
    }

    /**
     * Set from the settings response and read by setClaimState together with the ban flag.
     */
    boolean isEnabled = false;

    /**
     * Runs only when the ban flag is set, from initView; it asks whether the streamer's chest
     * settings are enabled.
     */
    private void treasureChestSettings() {
        ApolloCall.Callback<TreasureChestSettingsQuery.Data> cb = new ApolloCall.Callback<TreasureChestSettingsQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<TreasureChestSettingsQuery.Data> response) {
                try {
                    isEnabled = response.getData().treasureChestSettings().isEnabled();
                    if (isEnabled) {
                        banned_tips.setVisibility(View.VISIBLE);
                        // This overrides the line above, so the tip stays visible only if the ban
                        // flag is still set when the response arrives.
                        banned_tips.setVisibility(SpUtil.getBoolean("is_banned_current_room", false) ? View.VISIBLE : View.GONE);
                        // The collect layout is visible only in CLAIMING, so the button is greyed
                        // out only while a giveaway is running.
                        if (mLayCollect.getVisibility() == View.VISIBLE) {
                            mBtnCollect.setBackgroundResource(R.drawable.btn_daltador_light_solid);
                            mBtnCollect.setOnClickListener(null);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<TreasureChestSettingsQuery.Data> apolloCallback = new ApolloCallback<TreasureChestSettingsQuery.Data>(cb, uiHandler);
        TreasureChestSettingsQuery query = TreasureChestSettingsQuery.builder()
                .streamer(username)
                .build();

        ApiClient.getApolloClient(mActivity).query(query).enqueue(apolloCallback);
    }

    /**
     * Fetches the current email and its verification status and stores them in the cached user
     * through UserUtil. If the email is still unverified, the button is enabled again and the
     * verification dialog opens; if it is now verified, the claim goes ahead and the button stays
     * disabled until the claim callback.
     */
    private void refreshEmail() {
        ApolloCall.Callback<RefreshEmailQuery.Data> cb = new ApolloCall.Callback<RefreshEmailQuery.Data>() {
            @Override
            public void onResponse(Response<RefreshEmailQuery.Data> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.getData() != null && response.getData().me() != null && response.getData().me().private_() != null) {
                    RefreshEmailQuery.Private private1 = response.getData().me().private_();
                    self.setEmail(private1.email());
                    self.setEmailVerified(private1.emailVerified());
                    UserUtil.getInstance().setUser(self);
                    if (!TextUtils.isEmpty(self.getEmail()) && !self.getEmailVerified()) {
                        mBtnCollect.setEnabled(true);
                        showEmailVerifyDialog();
                    } else {
                        claimGiveaway();
                    }
                } else {
                    // Missing data does not continue to a claim; it only enables the button again.
                    mBtnCollect.setEnabled(true);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                if (!isAdded()) {
                    return;
                }
                try {
                    mBtnCollect.setEnabled(true);
                } catch (Exception ignored) {

                }
            }
        };
        ApolloCallback<RefreshEmailQuery.Data> apolloCallback = new ApolloCallback<>(cb, uiHandler);

        RefreshEmailQuery refreshEmailQuery = RefreshEmailQuery.builder().build();

        ApiClient.getApolloClient(mActivity).query(refreshEmailQuery).enqueue(apolloCallback);
    }

    private void sendLink(String email) {

        ApolloCall.Callback<SendVerifyLinkMutation.Data> cb = null;

        SendVerifyLinkMutation mutation = SendVerifyLinkMutation.builder()
                .email(email)
                .build();

        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(cb);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChestEvent(ChestEvent chestEvent) {
        switch (chestEvent.type) {
            // setChestValue shows pricePool and only in CLAIMING, so in COLLECTING these events
            // only store the value while the value layout stays invisible.
            case VALUEUPDATED:
            case VALUEEXPIRED:
                chestValue = chestEvent.chestValue;
                setChestValue();
                break;
            case GIVEAWAYSTARTED:
                // The event's giveaway must be non-null, because its pricePool and claimed fields
                // are read at once.
                state = TreasureChestState.CLAIMING;
                chestValue = "0";
                giveaway = chestEvent.giveaway;
                pricePool = giveaway.pricePool;
                claimed = giveaway.claimed;
                updateState();
                break;
            case GIVEAWAYEND:
                // The giveaway, prize pool and claimed flag keep their last values; updateState
                // hides the progress bar and the collect layout.
                state = TreasureChestState.COLLECTING;
                updateState();
                break;
        }
    }


    /**
     * Shows one indicator per known buff type and ignores unknown types. Both partner types share
     * one view, so if both appear the later one in the list decides the icon, text and tooltip.
     * The text is the boost with a sign, e.g. a boost of 20 shows "+20%".
     */
    private void setBuffs() {
        if (buffs != null && buffs.size() > 0) {
            for (ChestBuff buff : buffs) {
                switch (buff.type) {
                    case VERIFIEDPARTNERBUFF:
                        mPartnerBuff.setVisibility(View.VISIBLE);
                        mImgPartnerBuff.setImageResource(R.drawable.buff_vp);
                        mTxtPartnerBuff.setText("+" + buff.boost + "%");
                        mPartnerBuff.setOnClickListener(view -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            View rl = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                            ((TextView) rl.findViewById(R.id.tips)).setText(getString(R.string.buff_vp));
                            dialog = new EasyDialog(mActivity)
                                    .setLayout(rl)
                                    .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray))
                                    .setLocationByAttachedView(view)
                                    .setGravity(0)
                                    .setTouchOutsideDismiss(true)
                                    .setMatchParent(false)
                                    .show();
                            // Removing the pending runnable before posting restarts the delay on
                            // each tap, so the tooltip hides one second after the latest tap.
                            mHandler.removeCallbacks(runnable);
                            mHandler.postDelayed(runnable, 1000);
                        });
                        break;
                    case GLOBALPARTNERBUFF:
                        mPartnerBuff.setVisibility(View.VISIBLE);
                        mImgPartnerBuff.setImageResource(R.drawable.buff_gp);
                        mTxtPartnerBuff.setText("+" + buff.boost + "%");
                        mPartnerBuff.setOnClickListener(view -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            View rl = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                            ((TextView) rl.findViewById(R.id.tips)).setText(getString(R.string.buff_gp));
                            dialog = new EasyDialog(mActivity)
                                    .setLayout(rl)
                                    .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray))
                                    .setLocationByAttachedView(view)
                                    .setGravity(0)
                                    .setTouchOutsideDismiss(true)
                                    .setMatchParent(false)
                                    .show();
                            mHandler.removeCallbacks(runnable);
                            mHandler.postDelayed(runnable, 1000);
                        });
                        break;
                    case PARTNERDAYEVENTBUFF:
                        mEventBuff.setVisibility(View.VISIBLE);
                        mTxtEventBuff.setText("+" + buff.boost + "%");
                        mEventBuff.setOnClickListener(view -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            View rl = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                            ((TextView) rl.findViewById(R.id.tips)).setText(getString(R.string.buff_super_fan));
                            dialog = new EasyDialog(mActivity)
                                    .setLayout(rl)
                                    .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray))
                                    .setLocationByAttachedView(view)
                                    .setGravity(0)
                                    .setTouchOutsideDismiss(true)
                                    .setMatchParent(false)
                                    .show();
                            mHandler.removeCallbacks(runnable);
                            mHandler.postDelayed(runnable, 1000);
                        });
                        break;
                }
            }
        }

    }

    /**
     * In CLAIMING the prize pool is formatted by FormatUtil and shown; otherwise the layout is
     * made INVISIBLE, which keeps its space in the layout, unlike GONE.
     */
    private void setChestValue() {
        if (state == TreasureChestState.CLAIMING) {
            mLayValue.setVisibility(View.VISIBLE);
            String formattedValue = FormatUtil.formatChest(pricePool);
            mTxtValue.setText(formattedValue);
        } else {
            mLayValue.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Passes the current email and a title to the verification dialog; it is shown only while this
     * fragment is attached, since it needs the activity's fragment manager.
     */
    private void showEmailVerifyDialog() {
        VerifyEmailCenterDialog verifyEmailCenterDialog = new VerifyEmailCenterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("email", self.getEmail());
        bundle.putString("title", getString(R.string.verify_your_email_to_start_chatting));
        verifyEmailCenterDialog.setArguments(bundle);
        if (isAdded()) {
            verifyEmailCenterDialog.show(mActivity.getSupportFragmentManager(), verifyEmailCenterDialog.getTag());
        }
    }
}
