package io.daltador.fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.florent37.viewtooltip.ViewTooltip;
import go.daltador.ChestMsgSubscription;
import go.daltador.LastGiveawayQuery;
import go.daltador.UserChestQuery;
import go.daltador.fragment.ChestFragment;
import go.daltador.fragment.ChestMsgFragment;
import go.daltador.fragment.GiveawayFragment;
import go.daltador.fragment.TCGiveawayStartedFragment;
import go.daltador.type.TreasureChestMessageType;
import go.daltador.type.TreasureChestState;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.bean.ChestBuff;
import io.daltador.bean.ChestGiveaway;
import io.daltador.bean.PlaySource;
import io.daltador.bean.UserBean;
import io.daltador.bean.WinnerBean;
import io.daltador.eventbus.ChestEvent;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.network.ChestSocketClient;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.DialogUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.UserUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Player fragment that also tracks the streamer's treasure chest, through a one-time query plus a
 * live subscription, and shows its value, animations and dialogs.
 */
public class PlayerFragment extends BasePlayerFragment implements YouTubeVideoView.Callback, OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.update_lay)
    View mLayUpdate;
    @BindView(R.id.drag_lay)
    View mLayDrag;
    @BindView(R.id.value_lay)
    View mLayValue;
    @BindView(R.id.update_txt)
    TextView mTxtUpdate;
    @BindView(R.id.value)
    TextView mTxtValue;
    @BindView(R.id.chest)
    GifImageView mChest;
    @BindView(R.id.player_chest)
    ImageView mPlayerChest;
    @BindView(R.id.player_value_lay)
    View mPlayerLayValue;
    @BindView(R.id.player_update_lay)
    View mLayPlayerUpdate;
    @BindView(R.id.player_drag_lay)
    public View mLayPlayerDrag;
    @BindView(R.id.player_update_txt)
    TextView mTxtPlayerUpdate;
    @BindView(R.id.player_value)
    TextView mTxtPlayerValue;
    @BindView(R.id.videoContainerLay)
    public FrameLayout videoContainerLay;
    @BindView(R.id.player_layout)
    public YouTubeVideoView mLayPlayer;
    private StreamBaseActivity mActivity;
    private PlaySource post;
    public boolean isFollowing;
    public boolean isLive;
    /**
     * A chest starts in COLLECTING until the query or a GIVEAWAYSTARTED message says otherwise.
     */
    private TreasureChestState state = TreasureChestState.COLLECTING;
    private LiveVM liveVM;
    /**
     * Chest amounts are kept as numeric strings, parsed with Double.valueOf when diffs are
     * computed. "0" is the reset value.
     */
    private String chestValue = "0";
    private String pricePool = "0";
    private ChestGiveaway giveaway;
    public boolean claimed;
    public ArrayList<ChestBuff> buffs = new ArrayList<>();
    private ApolloClient socketClient;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Animation updateAnim;
    private GifDrawable updateDrawable;
    private GifDrawable chargeDrawable;
    private long openThresholdAt;
    String userName = "";

    public ViewTooltip.TooltipView tooltip;

    private int retryCount = 0;
    public boolean isPip = false;

    private void minYoutubeView() {
        // The player is minimized only when it is at full scale, and an open tooltip is closed
        // with it.
        if(mLayPlayer != null && mLayPlayer.nowStateScale == 1f){
            mLayPlayer.goMin();
            if(tooltip != null) tooltip.close();
        }
    }

    public void hide(){
        if(mLayPlayer != null){
            mLayPlayer.dismissViewWithoutAni();
        }
    }

    /**
     * Resets both values and the buffs, then hides both chest layouts before the display is
     * refreshed.
     */
    private void initChest() {
        chestValue = "0";
        pricePool = "0";
        buffs.clear();
        mLayDrag.setVisibility(View.GONE);
        mLayPlayerDrag.setVisibility(View.GONE);
        setChestValue();
    }

    private void setChest() {
        // The chest is only fetched and subscribed to for live streams.
        if (isLive) {
            liveVM.getFetchUserChestRequest().fetchUserChest(post.user.username());
            userName = post.user.username();
            initChestSocket();
        }
    }

    private void fetchUserChest(String username) {
        ApolloCallback<UserChestQuery.Data> cb = new ApolloCallback<>(new ApolloCall.Callback<UserChestQuery.Data>() {
            @Override
            public  void onResponse(@Nonnull Response<UserChestQuery.Data> response) {
                // Network callbacks can arrive after the fragment is detached. Touching views then
                // is skipped.
                if (!isAdded()) return;
                if (response.getData().user() != null) {
                    ChestFragment f = response.getData().user().treasureChest().fragments().chestFragment();

                    state = f.state();
                    chestValue = f.value();
                    // A null threshold leaves the previous openThresholdAt in place.
                    if(f.nextGiveawayThresholdAt() != null) {
                        openThresholdAt = f.nextGiveawayThresholdAt();
                    }
                    // Buffs are appended to the list, which only initChest clears.
                    if (f.buffs().size() > 0) {
                        for (ChestFragment.Buff buff : f.buffs()) {
                            buffs.add(new ChestBuff(buff.type(), buff.boost()));
                        }
                    }
                    if (state == TreasureChestState.CLAIMING) {
                        if (f.ongoingGiveaway() != null) {
                            giveaway = new ChestGiveaway(f.ongoingGiveaway());
                            pricePool = giveaway.pricePool;
                            claimed = giveaway.claimed;
                            showChestDetail();
                        }
                    }
                    setChestValue();
                    // In picture-in-picture the values are still updated, but no chest layout is
                    // made visible.
                    if (isPip) return;
                    // Only the layout that matches the orientation is shown; the other keeps its
                    // current visibility.
                    if (isPortrait()) {
                        mLayDrag.setVisibility(View.VISIBLE);
                    } else {
                        mLayPlayerDrag.setVisibility(View.VISIBLE);
                    }
                    hideChest();
                }
            }
            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        UserBean loggedInUser = UserUtil.getInstance().getUser();
        UserChestQuery query = UserChestQuery.builder()
                .username(username)
                .isLoggedIn(loggedInUser != null)
                .isMe(loggedInUser != null && loggedInUser.getUsername().equals(username))
                .build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(cb);
    }

    public void initChestSocket(){
        // The stream is keyed on the userName field, so it must be set before this runs; setChest
        // assigns it just before the call.
        ChestMsgSubscription subscription = ChestMsgSubscription.builder().streamer(userName).build();
        // The previous client's subscriptions are turned off before a client is fetched and turned
        // on again, so a reconnect starts from a fresh subscription state.
        if (socketClient != null) {
            socketClient.disableSubscriptions();
        }
        socketClient = ChestSocketClient.getSocketClient(mActivity);
        socketClient.enableSubscriptions();
        ApolloSubscriptionCall<ChestMsgSubscription.Data> subscriptionCall = socketClient.subscribe(subscription);
        // Clearing disposes the previous subscriber before the new one is added, so at most one
        // chest stream feeds this fragment, even when a reconnect calls this method again.
        disposables.clear();
        disposables.add(Rx2Apollo.from(subscriptionCall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Response<ChestMsgSubscription.Data>>() {
                    @Override
                    public void onNext(Response<ChestMsgSubscription.Data> response) {
                        // Any received message resets the budget, so the retry limit counts only
                        // consecutive failures.
                        retryCount = 0;
                        ChestMsgFragment f = response.getData().treasureChestMessageReceived().fragments().chestMsgFragment();
                        switch (f.type()) {
                            case GIVEAWAYSTARTED:
                                ChestMsgFragment.AsTreasureChestGiveawayStarted chestGiveaway = (ChestMsgFragment.AsTreasureChestGiveawayStarted) f;
                                TCGiveawayStartedFragment giveawayStartedFragment = chestGiveaway.fragments().tCGiveawayStartedFragment();
                                // The state must change before setChestValue, which shows
                                // pricePool while CLAIMING and chestValue otherwise.
                                state = TreasureChestState.CLAIMING;
                                mChest.setImageResource(R.drawable.chest_open);
                                mPlayerChest.setImageResource(R.drawable.chest_open);
                                // The collected value restarts from zero once a giveaway opens, so
                                // the next VALUEUPDATED diff is measured from zero.
                                chestValue = "0";
                                pricePool = giveawayStartedFragment.pricePool();
                                setChestValue();
                                giveaway = new ChestGiveaway(giveawayStartedFragment);
                                claimed = false;
                                showChestDetail();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.GIVEAWAYSTARTED, giveaway));
                                break;

                            case VALUEUPDATED:
                                ChestMsgFragment.AsTreasureChestValueUpdated valueUpdated = (ChestMsgFragment.AsTreasureChestValueUpdated) f;
                                String newValue = valueUpdated.value();
                                // The value difference is counted in steps of 100000 and truncated
                                // toward zero. For example, "200000" to "550000" gives 3, while a
                                // rise under 100000 or any drop gives 0 or less and plays no
                                // animation.
                                int diff = (int)((Double.valueOf(newValue) - Double.valueOf(chestValue)) / 100000);
                                if (diff > 0) {
                                    playUpdateAnim(diff);
                                }
                                chestValue = newValue;
                                setChestValue();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.VALUEUPDATED, chestValue));
                                break;

                            case READYTOCOLLECT:
                                UserBean user = UserUtil.getInstance().getUser();
                                // Claimers and the streamer fetch the winners.
                                if(claimed || (user != null && post != null && user.getUsername().equals(post.user.username()))){
                                    // getWinner receives the pool before it is reset below, so the
                                    // winner dialog shows the amount that was given away.
                                    getWinner(pricePool);
                                }
                                pricePool = "0";
                                break;

                            case GIVEAWAYEND:
                                ChestMsgFragment.AsTreasureChestGiveawayEnded giveawayEnded = (ChestMsgFragment.AsTreasureChestGiveawayEnded) f;
                                openThresholdAt = giveawayEnded.nextGiveawayThresholdAt();
                                // Switching back to COLLECTING before setChestValue makes the
                                // display show chestValue again instead of the pool.
                                state = TreasureChestState.COLLECTING;
                                mChest.setImageResource(R.drawable.chest_close);
                                mPlayerChest.setImageResource(R.drawable.chest_close);
                                giveaway = null;
                                setChestValue();
                                EventBus.getDefault().post(new ChestEvent(TreasureChestMessageType.GIVEAWAYEND, openThresholdAt));
                                break;

                            default:
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A parse failure still ends this stream, and no reconnect is scheduled
                        // for it.
                        if (e.getMessage().startsWith("Failed to parse server message")) {
                            // Invalid messages from the server are ignored.
                        } else {
                            // Up to 100001 consecutive reconnects are tried, each 5 seconds after
                            // the failure. The Handler is created on the main thread because of
                            // observeOn, so initChestSocket runs there.
                            if(retryCount <= 100000){
                                retryCount++;
                                new Handler().postDelayed(() -> {
                                    initChestSocket();
                                }, 5000);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void showChestDetail() {
        if (post == null) return;
        if (isPip) return;
        // Only one chest dialog is shown at a time. If either tag is already present, nothing is
        // added.
        if(mActivity.getSupportFragmentManager().findFragmentByTag("Chest Claim") != null) return;
        if(mActivity.getSupportFragmentManager().findFragmentByTag("Chest Open") != null) return;

        UserBean user = UserUtil.getInstance().getUser();
        Bundle args = new Bundle();
        args.putString("username", post.user.username());
        args.putString("displayname", post.user.displayname());
        args.putSerializable("state", state);
        args.putString("value", chestValue);
        if (buffs.size() > 0) {
            args.putParcelableArrayList("buffs", buffs);
        }
        if (state == TreasureChestState.CLAIMING) {
            if (giveaway != null) {
                args.putParcelable("giveaway", giveaway);
            }
        }
        // The streamer gets the streamer dialog with the next threshold, and everyone else gets
        // the viewer dialog with follow and claim flags.
        if (user != null && user.getUsername().equals(post.user.username())) {
            ChestStreamerFragment chestOpenFragment = new ChestStreamerFragment();
            args.putLong("openThresholdAt", openThresholdAt);
            chestOpenFragment.setArguments(args);
            // commitAllowingStateLoss lets the dialog be added from socket or network callbacks
            // even after the activity has saved its state, where commit would throw.
            mActivity.getSupportFragmentManager().beginTransaction().add(chestOpenFragment, "Chest Open").commitAllowingStateLoss();
        } else {
            ChestViewerFragment chestClaimFragment = new ChestViewerFragment();
            args.putBoolean("isFollowing", isFollowing);
            if (state == TreasureChestState.CLAIMING) {
                if (giveaway != null) {
                    args.putBoolean("claimed", claimed);
                }
            }
            chestClaimFragment.setArguments(args);
            mActivity.getSupportFragmentManager().beginTransaction().add(chestClaimFragment, "Chest Claim").commitAllowingStateLoss();
        }
    }

    private void showWinnerDetail(LastGiveawayQuery.TreasureChest treasureChest, String totalValue) {
        if (!isAdded()) return;
        if (post == null) return;
        Bundle args = new Bundle();
        args.putString("displayname", post.user.displayname());
        args.putString("total_value", totalValue);
        if(treasureChest.myLastGiveawayReward() != null){
            GiveawayFragment rewardFragment = treasureChest.myLastGiveawayReward().fragments().giveawayFragment();
            switch (rewardFragment.type()) {
                case MONEY: {
                    GiveawayFragment.AsGiveawayMoneyReward moneyReward = (GiveawayFragment.AsGiveawayMoneyReward) rewardFragment;
                    args.putString("reward", moneyReward.value());
                    args.putBoolean("hasTicket", false);
                    break;
                }
                default:
                    break;
            }
        }
        ArrayList<WinnerBean> winners = new ArrayList<>();
        for(LastGiveawayQuery.LastGiveawayReward reward:treasureChest.lastGiveawayRewards()){
            LastGiveawayQuery.User1 user = reward.user();
            GiveawayFragment rewardFragment = reward.fragments().giveawayFragment();
            WinnerBean winner = null;
            switch (rewardFragment.type()) {
                case MONEY: {
                    GiveawayFragment.AsGiveawayMoneyReward moneyReward = (GiveawayFragment.AsGiveawayMoneyReward) rewardFragment;
                    winner = new WinnerBean(user.avatar(), user.displayname(), moneyReward.value(), false);
                    break;
                }
                default:
                    break;
            }
            winners.add(winner);
        }
        if (winners.size() > 0) {
            args.putParcelableArrayList("winners", winners);
        }
        ChestWinnerFragment winnerFragment = new ChestWinnerFragment();
        winnerFragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().add(winnerFragment, "Winner").commitAllowingStateLoss();
    }

    private void getWinner(String totalValue) {
        // Progress is hidden on every path, including this early return, so a caller's progress
        // dialog never stays open.
        if (post == null) {
            DialogUtil.hideProgress(mActivity);
            return;
        }
        ApolloCallback<LastGiveawayQuery.Data> cb = new ApolloCallback<>(new ApolloCall.Callback<LastGiveawayQuery.Data>() {
            @Override
            public  void onResponse(@Nonnull Response<LastGiveawayQuery.Data> response) {
                if (!isAdded()) return;
                DialogUtil.hideProgress(mActivity);
                LastGiveawayQuery.User user = response.getData().user();
                if (user != null) {
                    showWinnerDetail(user.treasureChest(), totalValue);
                }
            }
            @Override
            public void onFailure(@Nonnull ApolloException e) {
                DialogUtil.hideProgress(mActivity);
            }
        }, uiHandler);
        UserBean loggedInUser = UserUtil.getInstance().getUser();
        LastGiveawayQuery query = LastGiveawayQuery.builder()
                .username(post.user.username())
                .isLoggedIn(loggedInUser != null)
                .build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(cb);
    }

    @Override
    public void playChargeAnim() {
        // The previous charge animation is stopped and unhooked before the image is replaced, so
        // its listener stops firing for an old drawable.
        if(chargeDrawable != null){
            chargeDrawable.stop();
            chargeDrawable.removeAnimationListener(chargeListener);
        }
        if (mLayDrag.getVisibility() == View.VISIBLE) {
            mChest.setImageResource(R.drawable.chest_charge);
            // The cast relies on the chest_charge resource being a GIF, which GifImageView turns
            // into a GifDrawable.
            chargeDrawable = (GifDrawable) mChest.getDrawable();
            // Removing before adding keeps the listener from being registered twice on the same
            // drawable.
            chargeDrawable.removeAnimationListener(chargeListener);
            chargeDrawable.addAnimationListener(chargeListener);
            chargeDrawable.start();
        }
        if (mLayPlayerDrag.getVisibility() == View.VISIBLE) {
            mPlayerChest.setImageResource(R.drawable.chest_charge);
            chargeDrawable = (GifDrawable) mPlayerChest.getDrawable();
            chargeDrawable.removeAnimationListener(chargeListener);
            chargeDrawable.addAnimationListener(chargeListener);
            chargeDrawable.start();
        }
    }

    private void playUpdateAnim(int diff) {
        // Each layout animates only when it is visible. If both are, updateDrawable ends up
        // holding the player-layout drawable.
        if (mLayDrag.getVisibility() == View.VISIBLE) {
            mTxtUpdate.setText("+" + FormatUtil.formatUpdate(diff));
            mLayUpdate.setVisibility(View.VISIBLE);
            mLayUpdate.startAnimation(updateAnim);
            mChest.setImageResource(R.drawable.chest_update);
            updateDrawable = (GifDrawable) mChest.getDrawable();
            updateDrawable.removeAnimationListener(updateListener);
            updateDrawable.addAnimationListener(updateListener);
            updateDrawable.start();
        }
        if (mLayPlayerDrag.getVisibility() == View.VISIBLE) {
            mTxtPlayerUpdate.setText("+" + FormatUtil.formatUpdate(diff));
            mLayPlayerUpdate.setVisibility(View.VISIBLE);
            mLayPlayerUpdate.startAnimation(updateAnim);
            mPlayerChest.setImageResource(R.drawable.chest_update);
            updateDrawable = (GifDrawable) mPlayerChest.getDrawable();
            updateDrawable.removeAnimationListener(updateListener);
            updateDrawable.addAnimationListener(updateListener);
            updateDrawable.start();
        }
    }

    private void setChestValue() {
        String formatValue;
        // During a giveaway the shown figure is the pool; otherwise it is the collected chest
        // value.
        if (state == TreasureChestState.CLAIMING) {
            formatValue = FormatUtil.formatChest(pricePool);
        } else {
            formatValue = FormatUtil.formatChest(chestValue);
        }
        mTxtValue.setText(formatValue);
        mTxtPlayerValue.setText(formatValue);
        // Only the streamer sees the value.
        if(post == null) return;
        UserBean user = UserUtil.getInstance().getUser();
        if (user != null && user.getUsername().equals(post.user.username())) {
            mLayValue.setVisibility(View.VISIBLE);
            mPlayerLayValue.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the layout space of the value row for viewers.
            mLayValue.setVisibility(View.INVISIBLE);
            mPlayerLayValue.setVisibility(View.INVISIBLE);
        }
    }

    private void recycleDrawable() {
        // The isRecycled check keeps a drawable from being recycled twice.
        if(chargeDrawable != null && !chargeDrawable.isRecycled()){
            chargeDrawable.recycle();
        }
        if(updateDrawable != null && !updateDrawable.isRecycled()){
            updateDrawable.recycle();
        }
    }

    public PlaySource getPost() {
        return post;
    }

    private YouTubeVideoView getPlayerLayout(){
        return mLayPlayer;
    }

    /**
     * Assigning the params back triggers a relayout of the video container with the new size.
     */
    private void changeVideoContainerLp(int w, int h) {
        ViewGroup.LayoutParams lp = videoContainerLay.getLayoutParams();
        lp.width = w;
        lp.height = h;
        videoContainerLay.setLayoutParams(lp);
    }
}
