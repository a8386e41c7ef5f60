/*
 * Shows a treasure-chest dialog for the streamer who owns the chest, at the bottom in portrait and
 * in the right-hand third of the screen in landscape. initData reads the starting state, value,
 * buffs and open threshold from the arguments. updateState then draws either the collecting view
 * (closed chest, buffs, and an open button gated by value and time) or the claiming view (open
 * chest, prize pool, countdown and a draining progress bar). While started, the dialog listens on
 * the default EventBus for chest events, which rewrite the shared fields and redraw through
 * updateState. Pressing open sends a start-giveaway mutation only when the signed-in user's
 * username equals the chest owner's.
 */
package io.daltador.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.michael.easydialog.EasyDialog;

import go.daltador.StartGiveawayMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.TreasureChestState;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.WebActivity;
import io.daltador.base.BaseDialog;
import io.daltador.bean.ChestBuff;
import io.daltador.bean.ChestGiveaway;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.ChestEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.DialogUtil;
import io.daltador.util.ErrorUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.UserUtil;

import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class ChestStreamerFragment extends BaseDialog {

    @BindView(R.id.value)
    TextView mTxtValue;
    @BindView(R.id.chest)
    GifImageView mChest;
    @BindView(R.id.title)
    TextView mTxtTitle;
    @BindView(R.id.content)
    TextView mTxtContent;
    @BindView(R.id.distribute_lay)
    View mLayDistribute;
    @BindView(R.id.timer)
    TextView mTxtTimer;
    @BindView(R.id.open_btn)
    Button mBtnOpen;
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

    @BindView(R.id.tips_lay)
    View mLayTips;
    @BindView(R.id.open_tips1)
    TextView mTipsOpen1;
    @BindView(R.id.open_tips2)
    TextView mTipsOpen2;

    /**
     * Chooses the branch taken by updateState, setExpTimer and setChestValue. It comes from the
     * arguments and is switched by GIVEAWAYSTARTED and GIVEAWAYEND events.
     */
    private TreasureChestState state;
    private UserBean self;
    private ChestGiveaway giveaway;
    private String username;
    private String displayname;
    private List<ChestBuff> buffs;
    /**
     * Numeric string of the collected value, defaulting to "0" when the argument is absent.
     * setChestValue parses it with Double.valueOf, so it must stay parseable.
     */
    private String chestValue;
    /**
     * Shown in place of chestValue while claiming; copied from each giveaway as it is set.
     */
    private String pricePool;
    /**
     * Epoch milliseconds before which the chest cannot be opened, compared against
     * System.currentTimeMillis.
     */
    private long openThresholdAt;
    private ObjectAnimator anim;
    /**
     * The tooltip on screen. Each badge click dismisses the previous one first, so at most one is
     * open.
     */
    private EasyDialog dialog;
    private Handler mHandler = new Handler();
    /**
     * Posted one second after a tooltip opens to close it again.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (dialog != null)
                dialog.dismiss();
        }
    };

    @Override
    protected void initData() {
        // getArguments must be non-null here.
        username = getArguments().getString("username");
        displayname = getArguments().getString("displayname");
        state = (TreasureChestState) getArguments().getSerializable("state");
        chestValue = getArguments().getString("value","0");
        openThresholdAt = getArguments().getLong("openThresholdAt");
        buffs = getArguments().getParcelableArrayList("buffs");
        // A giveaway is read only in the claiming state. pricePool is copied from it because
        // setChestValue reads pricePool in that state.
        if(state == TreasureChestState.CLAIMING){
            giveaway = getArguments().getParcelable("giveaway");
            pricePool = giveaway.pricePool;
        }
    }

    @Override
    protected void initView() {
        // The view is drawn before the click listener is attached. The listener only reads the
        // state, it never changes it.
        updateState();

        mBtnOpen.setOnClickListener(v -> {
            // The user is read again on each click, so a sign-in made after the dialog opened is
            // picked up.
            self = UserUtil.getInstance().getUser();
            if (self == null) {
                // No signed-in user: close the dialog, set startNew and open the account screen.
                dismissAllowingStateLoss();
                DaltaDorApp.startNew = true;
                startActivity(new Intent(mActivity, AccountActivity.class));
            } else if (self.getUsername().equals(username)) {
                //start give away
                startGiveaway();
            } else {
                // A viewer who is not the owner: the button only closes the dialog.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window style is chosen once at creation to match the orientation;
        // onConfigurationChanged closes the dialog instead of restyling it.
        if (mActivity.isPortrait()) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Bottom);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_END);
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_chest_streamer;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so chest events only arrive between those
        // calls; the two calls must stay paired.
        EventBus.getDefault().register(this);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (mActivity.isPortrait()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            windowParams.gravity = Gravity.BOTTOM;
        } else {
            // Landscape: one third of the screen width, full height, pinned to the end edge.
            window.setLayout(ScreenUtil.getWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT);
            windowParams.gravity = Gravity.END;
        }

        // A dim amount of zero leaves the content behind the dialog undimmed.
        windowParams.dimAmount = 0f;
        window.setAttributes(windowParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Android's Animator.cancel also fires onAnimationEnd, so the animation is paused here
        // and resumed in onResume instead.
        if(anim!=null)
            anim.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(anim!=null)
            anim.resume();
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation closes the dialog rather than laying it out again for the new orientation.
        dismissAllowingStateLoss();
    }

    private void updateState() {
        switch (state) {
            case COLLECTING:
                mChest.setImageResource(R.drawable.chest_close);
                mTxtTitle.setText(getString(R.string.collect_title));
                String contentFront = getString(R.string.collect_content_streamer);
                String contentBack = getString(R.string.learn_more);
                SpannableString contentSpannable = new SpannableString(contentFront
                        + "   " + contentBack );
                // The offset skips the front text plus the three spaces, so only the learn-more
                // text is underlined. For example, a 20-character front text gives a span from 23
                // to 23 plus the length of the back text.
                int i = contentFront.length()+3;
                contentSpannable.setSpan(new UnderlineSpan(), i, i+contentBack.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtContent.setText(contentSpannable);
                // The whole content view is clickable, not just the underlined part.
                mTxtContent.setOnClickListener(view -> {
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, WebActivity.class);
                    if (DaltaDorApp.useBackup) {

                        intent.putExtra("url", "https://help.example/hc/en-us/articles/360039325311-Treasure-Chest");
                    } else {
                        intent.putExtra("url", "https://help.example/hc/en-us/articles/360039325311-Treasure-Chest");
                    }
                    mActivity.startActivity(intent);
                });
                setChestValue();
                // Hiding the bar while collecting lets a later claiming redraw start it again.
                mProgressBar.setVisibility(View.GONE);
                setBuffs();
                setExpTimer();
                break;
            case CLAIMING:
                mChest.setImageResource(R.drawable.chest_open);
                mTxtTitle.setText(getString(R.string.open_title));
                mTxtContent.setText(getString(R.string.open_content));
                mTxtContent.setOnClickListener(null);
                setChestValue();
                // The bar is started only while hidden, so a second claiming redraw does not start
                // another animation.
                if (mProgressBar.getVisibility() == View.GONE) {
                    setProgress();
                }
                // Buff badges are hidden while claiming and shown again only through setBuffs.
                mPartnerBuff.setVisibility(View.GONE);
                mEventBuff.setVisibility(View.GONE);
                setExpTimer();
                break;
        }
    }

    /**
     * Converts the time left into a percentage of the giveaway duration, then animates the bar
     * down to zero over that time. The code reads duration in the same seconds as expLeft. For
     * example, 30000 ms left and a duration of 60 give expLeft 30 and per 50, and the bar runs
     * from 50 to 0 over 30000 ms.
     */
    private void setProgress(){
        long now = System.currentTimeMillis();
        int expLeft = (int)(giveaway.closeAt-now)/1000;
        int per = expLeft* 100/ giveaway.duration;
        // Any value outside 0 to 99, such as an already closed giveaway, closes the dialog instead
        // of animating.
        if(per >= 0 && per <100) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(per);
            anim = ObjectAnimator.ofInt(mProgressBar, "progress", per, 0);
            anim.setDuration(expLeft * 1000);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // When the bar reaches zero the dialog closes and a progress dialog is shown.
                    // The isAdded check skips this once the fragment is detached.
                    if (!isAdded())
                        return;
                    dismissAllowingStateLoss();
                    DialogUtil.showProgress(mActivity);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            anim.start();
        }else{
            dismissAllowingStateLoss();
        }
    }

    private void setExpTimer(){
        long now = System.currentTimeMillis();
        // Collecting uses INVISIBLE, so the countdown row keeps its space in the layout.
        if(state == TreasureChestState.COLLECTING){
            mLayDistribute.setVisibility(View.INVISIBLE);
        }else if(state == TreasureChestState.CLAIMING){
            mLayDistribute.setVisibility(View.VISIBLE);
            (new CountDownTimer(giveaway.closeAt-now, 1000){

                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isAdded())
                        return;
                    // Whole seconds left, truncated: 12500 ms shows "12 s". The isAdded check
                    // stops writes after the fragment is detached.
                    mTxtTimer.setText((int)(millisUntilFinished/1000)+" s");
                }

                @Override
                public void onFinish() {
                }
            }).start();
        }
    }

    /**
     * The button is disabled before the request is queued, so repeated taps send nothing more.
     * Every failure path turns it back on, and a response with no error closes the dialog.
     * ApolloCallback delivers the callbacks through uiHandler.
     */
    private void startGiveaway(){
        ApolloCallback<StartGiveawayMutation.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<StartGiveawayMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<StartGiveawayMutation.Data> response) {
                if (!isAdded())
                    return;
                if (response.getData() == null) {
                    mBtnOpen.setEnabled(true);
                    return;
                }
                StartGiveawayMutation.GiveawayStart giveawayStart = response.getData().giveawayStart();
                if(giveawayStart.err()!=null){
                    mBtnOpen.setEnabled(true);
                    ErrorFragment errorFragment = giveawayStart.err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, errorFragment);
                }else {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                mBtnOpen.setEnabled(true);
            }
        }, uiHandler);
        mBtnOpen.setEnabled(false);
        StartGiveawayMutation mutation = StartGiveawayMutation.builder().build();
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChestEvent(ChestEvent event) {
        switch (event.type){
            case VALUEUPDATED:
            case VALUEEXPIRED:
                // Value events change only the displayed value and the open gating, not the state.
                chestValue = event.chestValue;
                setChestValue();
                break;
            case GIVEAWAYSTARTED:
                state = TreasureChestState.CLAIMING;
                // The collected value resets to "0" when a giveaway starts. The claiming view
                // shows pricePool instead.
                chestValue = "0";
                giveaway = event.giveaway;
                pricePool = giveaway.pricePool;
                updateState();
                break;
            case GIVEAWAYEND:
                // The new threshold is stored before updateState, so setChestValue gates the
                // button with it.
                openThresholdAt = event.openThresholdAt;
                state = TreasureChestState.COLLECTING;
                updateState();
                break;
        }
    }

    /**
     * A null or empty list leaves the badges as laid out. Both partner buff types write to the
     * same badge, so a later entry in the list overwrites an earlier one.
     */
    private void setBuffs(){
        if(buffs==null || buffs.size()==0)
            return;
        for(ChestBuff buff : buffs){
            switch (buff.type){
                case PARTNERDAYEVENTBUFF:
                    mEventBuff.setVisibility(View.VISIBLE);
                    mTxtEventBuff.setText("+"+buff.boost+"%");
                    mEventBuff.setOnClickListener(v -> {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        View view = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                        TextView mTxtTooltips = view.findViewById(R.id.tips);
                        mTxtTooltips.setText(getString(R.string.buff_super_fan));

                        dialog = new EasyDialog(mActivity)
                                .setLayout(view)
                                .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray))
                                .setLocationByAttachedView(v)
                                .setGravity(EasyDialog.GRAVITY_TOP)
                                .setTouchOutsideDismiss(true)
                                .setMatchParent(false)
                                .show();
                        // Removing the pending close first stops an earlier tooltip's timer from
                        // closing this new one early.
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable,1000);
                    });
                    break;
                case VERIFIEDPARTNERBUFF:
                    mPartnerBuff.setVisibility(View.VISIBLE);
                    mImgPartnerBuff.setImageResource(R.drawable.buff_vp);
                    mTxtPartnerBuff.setText("+"+buff.boost+"%");
                    mPartnerBuff.setOnClickListener(v -> {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        View view = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                        TextView mTxtTooltips = view.findViewById(R.id.tips);
                        mTxtTooltips.setText(getString(R.string.buff_vp));
                        dialog = new EasyDialog(mActivity)
                                .setLayout(view)
                                .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray))
                                .setLocationByAttachedView(v)
                                .setGravity(EasyDialog.GRAVITY_TOP)
                                .setTouchOutsideDismiss(true)
                                .setMatchParent(false)
                                .show();
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable,1000);
                    });
                    break;
                case GLOBALPARTNERBUFF:
                    mPartnerBuff.setVisibility(View.VISIBLE);
                    mImgPartnerBuff.setImageResource(R.drawable.buff_gp);
                    mTxtPartnerBuff.setText("+"+buff.boost+"%");
                    mPartnerBuff.setOnClickListener(v -> {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        View view = mActivity.getLayoutInflater().inflate(R.layout.view_tooltips, null);
                        TextView mTxtTooltips = view.findViewById(R.id.tips);
                        mTxtTooltips.setText(getString(R.string.buff_gp));
                        dialog = new EasyDialog(mActivity)
                                .setLayout(view)
                                .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray))
                                .setLocationByAttachedView(v)
                                .setGravity(EasyDialog.GRAVITY_TOP)
                                .setTouchOutsideDismiss(true)
                                .setMatchParent(false)
                                .show();
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable,1000);
                    });
                    break;
            }
        }
    }

    /**
     * While claiming, the open button is hidden and pricePool is shown. While collecting, the
     * button is enabled only when chestValue divided by 100000 is at least 5 and the open
     * threshold has passed; otherwise the tips explain why.
     */
    private void setChestValue(){
        String value;
        if (state == TreasureChestState.CLAIMING) {
            value = FormatUtil.formatChest(pricePool) ;
            mBtnOpen.setVisibility(View.INVISIBLE);
        }else{
            long now = System.currentTimeMillis();
            value = FormatUtil.formatChest(chestValue);
            mBtnOpen.setVisibility(View.VISIBLE);
            // For example, "450000" gives 4.5, so the button stays disabled and the first tip is
            // shown.
            if(Double.valueOf(chestValue)/100000d >=5 && now >= openThresholdAt){
                mBtnOpen.setEnabled(true);
                mLayTips.setVisibility(View.GONE);
            }else{
                mBtnOpen.setEnabled(false);
                mLayTips.setVisibility(View.VISIBLE);
                if(Double.valueOf(chestValue)/100000d <5){
                    mTipsOpen1.setVisibility(View.VISIBLE);
                }
                if(now < openThresholdAt){
                    mTipsOpen2.setVisibility(View.VISIBLE);
                    // Minutes are truncated: 150000 ms left shows 2.
                    int mins = (int) ((openThresholdAt - now) /1000/60);
                    mTipsOpen2.setText(String.format(getString(R.string.open_tips),mins));
                }
            }
        }
        mTxtValue.setText(value);
    }
}
