package io.daltador.fragment;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import go.daltador.ListRecommendationQuery;
import go.daltador.UserPostQuery;
import go.daltador.fragment.PostUserFragment;
import go.daltador.type.BanStatus;
import go.daltador.type.LivestreamSortOrder;
import go.daltador.type.LivestreamsOption;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.adapter.GiftAdapter;
import io.daltador.adapter.TabFragPagerAdapter;
import io.daltador.app.activity.ActivityViewModel;
import io.daltador.bean.EmojiLevel;
import io.daltador.bean.PlaySource;
import io.daltador.core.viewmodel.LazyViewModel;
import io.daltador.eventbus.PlayEvent;
import io.daltador.live.view.fragment.PlayerAboutFragment;
import io.daltador.live.view.fragment.PlayerContributorFragment;
import io.daltador.live.view.fragment.PlayerReplayFragment;
import io.daltador.live.vm.LiveVM;
import io.daltador.network.ApiClient;
import io.daltador.player.MyPlayer;
import io.daltador.player.YouTubeVideoView;
import io.daltador.util.DialogUtil;
import io.daltador.util.LogUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.Utils;
import io.daltador.widget.CustomViewPager;
import java.util.Random;

import javax.annotation.Nonnull;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;

/**
 * Player screen that hosts the video player, a four-tab pager (chat, about, replay, top
 * contributors) and the emoji/emote input panel. It also handles YouTube view callbacks and item
 * clicks.
 */
public class PlayerFragment extends BasePlayerFragment
        implements YouTubeVideoView.Callback, OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.view_pager_tab)
    TabLayout mTabLay;

    @BindView(R.id.recycler_gift)
    RecyclerView mRVGift;

    View view;
    private GiftAdapter giftAdapter;

    public PlayerChatFragment chatFragment;
    
    private final PlayerAboutFragment aboutFragment = new PlayerAboutFragment();

    private final PlayerContributorFragment contributorFragment = PlayerContributorFragment.newInstance();

    private final PlayerReplayFragment replayFragment = new PlayerReplayFragment();

    private TabFragPagerAdapter adapter;

    private ChatEmoteFragment emoteFragment;
    private ChatEmojiFragment emojiFragment;

    @BindView(R.id.info_lay)
    View mLayInfo;
    @BindView(R.id.emoji_lay)
    View mLayEmoji;
    @BindView(R.id.emote_lay)
    View mLayEmote;

    @BindView(R.id.emote_pager)
    CustomViewPager mEmotePager;

    // input bar
    @BindView(R.id.emoteTabTV)
    RoundTextView emoteTabTV;
    @BindView(R.id.stickerTabTV)
    RoundTextView stickerTabTV;

    @BindView(R.id.emoji_channel_nav)
    View mNavEmojiChannel;
    @BindView(R.id.emoji_global_nav)
    View mNavEmojiGlobal;
    @BindView(R.id.emote_favor_nav)
    View mNavEmoteFavor;
    @BindView(R.id.emote_channel_nav)
    View mNavEmoteChannel;
    @BindView(R.id.emote_global_nav)
    View mNavEmoteGlobal;
    @BindView(R.id.emoji_txt)
    TextView mTxtEmoji;
    @BindView(R.id.emote_txt)
    TextView mTxtEmote;

    PlayerNotificationReceiver mPlayerReceiver;

    @BindView(R.id.player_view)
    public MyPlayer mPlayer;

    @BindView(R.id.free_sub_lay)
    LinearLayout free_sub_lay;

    boolean showFreeSub;
    
    private StreamBaseActivity mActivity;

    private LiveVM liveVM;

    private PlaySource post;

    private String predisplayname;

    private boolean wasLive;

    /**
     * The supplier calls requireActivity, which throws if the fragment is not attached. getValue
     * must only be called while attached.
     */
    Lazy<ActivityViewModel> mActivityViewModel = new LazyViewModel<>(ActivityViewModel.class, () -> requireActivity());

    /**
     * 判断是否订阅了当前播放的频道
     */
    public boolean isSubscribing;

    /**
     * 当前频道是否在直播、转播或重播
     */
    public boolean isLive, isHost, isRerun;

    /**
     * 判断是否是自己的频道
     */
    boolean isSelf = false;
    
    /**
     * The pages are added in the same order as the titles. The listener and the weight loop below
     * rely on these indices: 0 chat, 1 about, 2 replay, 3 contributors.
     */
    private void initViewPager() {
        String[] titles = new String[]{
                mActivity.getString(R.string.chat),
                mActivity.getString(R.string.about),
                mActivity.getString(R.string.replay),
                mActivity.getString(R.string.top_contributors),
        };
        adapter = new TabFragPagerAdapter(getChildFragmentManager(), titles);

        chatFragment = PlayerChatFragment.newInstance();

        adapter.addFragment(chatFragment);
        adapter.addFragment(aboutFragment);
        adapter.addFragment(replayFragment);
        adapter.addFragment(contributorFragment);

        mViewPager.setAdapter(adapter);
        // A limit of 6 is above the 4 pages, so every page stays alive and the chat is not
        // recreated when the user swipes away and back.
        mViewPager.setOffscreenPageLimit(6);
        mTabLay.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int pos) {
                hideInput();
                // The info bar shows only on chat and about. The free-sub banner also needs
                // showFreeSub and must not have been closed before, as stored under the
                // "closed_free_sub_banner" preference.
                if (pos == 0 || pos == 1) {
                    mLayInfo.setVisibility(View.VISIBLE);
                    if (showFreeSub && !SpUtil.getBoolean("closed_free_sub_banner", false)) {
                        free_sub_lay.setVisibility(View.VISIBLE);
                    } else {
                        free_sub_lay.setVisibility(View.GONE);
                    }
                } else {
                    mLayInfo.setVisibility(View.GONE);
                    free_sub_lay.setVisibility(View.GONE);
                }

                if (pos == 0) {
                    // On chat with no gift items, the visibility is left as it was rather than
                    // forced to gone.
                    if (giftAdapter != null && giftAdapter.getData().size() > 0) {
                        mRVGift.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRVGift.setVisibility(View.GONE);
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

        // Child 0 of the TabLayout is the strip that holds the tab views, so its children's params
        // are cast to LinearLayout.LayoutParams. The replay tab gets weight 2 and the others 1:
        // with weights 1+1+2+1 = 5, replay takes 2/5 = 40% of the width.
        ViewGroup slidingTabStrip = (ViewGroup) mTabLay.getChildAt(0);

        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLay.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_text);
                tab.setText(adapter.getPageTitle(i));
            }
            View tabView = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            if (i == 2) {
                layoutParams.weight = 2;
            } else {
                layoutParams.weight = 1;
            }
            tabView.setLayoutParams(layoutParams);
        }

        // input bar
        mEmotePager.post(() -> {
            if (!isAdded()) {
                return;
            }

            mTxtEmoji.setSelected(true);
            mTxtEmoji.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mTxtEmoji.isSelected()) {
                    mTxtEmoji.setSelected(true);
                    mTxtEmote.setSelected(false);
                    // Emote pager index 0 is emojiFragment and index 1 is emoteFragment, following
                    // the add order in adapter2 below.
                    mEmotePager.setCurrentItem(0, true);

                    // Over 200 ms the emoji weight goes from 0 to 1 while the emote weight goes
                    // from 1 to 0, so the two always sum to 1. At val 0.25 the weights are 0.25
                    // and 0.75.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                    valueAnimator.setDuration(200);
                    valueAnimator.addUpdateListener(animation -> {
                        float val = (float) animation.getAnimatedValue();

                        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mLayEmoji.getLayoutParams();
                        lp1.weight = val;
                        mLayEmoji.setLayoutParams(lp1);
                        
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mLayEmote.getLayoutParams();
                        lp2.weight = 1 - val;
                        mLayEmote.setLayoutParams(lp2);
                    });
                    valueAnimator.start();
                }
            });

            // The emote and sticker tabs drive the same pager as the emoji and emote texts, and
            // use the same indices 0 and 1.
            emoteTabTV.setSelected(true);
            emoteTabTV.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!emoteTabTV.isSelected()) {
                    emoteTabTV.setSelected(true);
                    stickerTabTV.setSelected(false);

                    emoteTabTV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    emoteTabTV.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.COLOR_2C2F33));

                    stickerTabTV.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_979BA1));
                    stickerTabTV.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));

                    mEmotePager.setCurrentItem(0, true);
                }
            });

            stickerTabTV.setSelected(false);
            stickerTabTV.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!stickerTabTV.isSelected()) {
                    emoteTabTV.setSelected(false);
                    stickerTabTV.setSelected(true);

                    stickerTabTV.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    stickerTabTV.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.COLOR_2C2F33));

                    emoteTabTV.setTextColor(ContextCompat.getColor(mActivity, R.color.COLOR_979BA1));
                    emoteTabTV.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));

                    mEmotePager.setCurrentItem(1, true);
                }
            });

            mTxtEmote.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mTxtEmote.isSelected()) {
                    mTxtEmote.setSelected(true);
                    mTxtEmoji.setSelected(false);
                    mEmotePager.setCurrentItem(1, true);

                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                    valueAnimator.setDuration(200);
                    valueAnimator.addUpdateListener(animation -> {
                        float val = (float) animation.getAnimatedValue();

                        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mLayEmote.getLayoutParams();
                        lp1.weight = val;
                        mLayEmote.setLayoutParams(lp1);
                        
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mLayEmoji.getLayoutParams();
                        lp2.weight = 1 - val;
                        mLayEmoji.setLayoutParams(lp2);
                    });
                    valueAnimator.start();
                }
            });

            // Each nav group acts as a radio set: a click selects one item and clears the rest.
            // The fragment null checks cover clicks before emojiFragment and emoteFragment are
            // assigned at the end of this runnable.
            mNavEmojiChannel.setSelected(true);
            mNavEmojiChannel.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmojiChannel.isSelected()) {
                    mNavEmojiChannel.setSelected(true);
                    mNavEmojiGlobal.setSelected(false);
                    
                    if (emojiFragment != null) {
                        emojiFragment.scrollTo(EmojiLevel.CHANNEL);
                    }
                }
            });
            mNavEmojiGlobal.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmojiGlobal.isSelected()) {
                    mNavEmojiGlobal.setSelected(true);
                    mNavEmojiChannel.setSelected(false);
                    
                    if (emojiFragment != null) {
                        emojiFragment.scrollTo(EmojiLevel.GLOBAL);
                    }
                }
            });

            mNavEmoteFavor.setSelected(true);
            mNavEmoteFavor.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmoteFavor.isSelected()) {
                    mNavEmoteFavor.setSelected(true);
                    mNavEmoteChannel.setSelected(false);
                    mNavEmoteGlobal.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.MINE);
                    }
                }
            });
            mNavEmoteChannel.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmoteChannel.isSelected()) {
                    mNavEmoteChannel.setSelected(true);
                    mNavEmoteFavor.setSelected(false);
                    mNavEmoteGlobal.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.CHANNEL);
                    }
                }
            });
            mNavEmoteGlobal.setOnClickListener(v -> {
                mActivity.logEvent("click", "click");
                if (!mNavEmoteGlobal.isSelected()) {
                    mNavEmoteGlobal.setSelected(true);
                    mNavEmoteFavor.setSelected(false);
                    mNavEmoteChannel.setSelected(false);
                    if (emoteFragment != null) {
                        emoteFragment.scrollTo(EmojiLevel.GLOBAL);
                    }
                }
            });

            String[] titles2 = new String[]{
                    getString(R.string.Emote),
                    getString(R.string.Sticker),
            };

            // isSubscribing and isSelf are copied into the bundles once, here. Later changes to
            // these fields do not reach the fragments through these arguments.
            TabFragPagerAdapter adapter2 = new TabFragPagerAdapter(getChildFragmentManager(), titles2);
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("isSubscribing", isSubscribing);
            bundle1.putBoolean("isSelf", isSelf);
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("isSubscribing", isSubscribing);
            bundle2.putBoolean("isSelf", isSelf);
            emoteFragment = ChatEmoteFragment.Companion.newInstance(bundle1);
            emojiFragment = ChatEmojiFragment.Companion.newInstance(bundle2);
            adapter2.addFragment(emojiFragment);
            adapter2.addFragment(emoteFragment);

            mEmotePager.setAdapter(adapter2);
            // A limit of 2 keeps both emote pages alive.
            mEmotePager.setOffscreenPageLimit(2);
            mEmotePager.disableScroll(true);
        });
        
        // On Android, setting even a null click listener makes the view clickable. Touches on the
        // info bar are then consumed rather than passed to the views beneath it.
        mLayInfo.setOnClickListener(null);
    }

    /**
     * Applies a channel lookup result. Suspended and deactivated channels are checked before any
     * field changes, so rejecting them leaves the previous post and flags untouched. Every
     * rejection shows a dialog and closes the player.
     */
    private void setUserPostData(UserPostQuery.Data data) {
        LogUtil.d(data.toString());

        if (!isAdded()) {
            return;
        }

        if (data.userByDisplayName() != null) {
            LogUtil.d(data.toString());

            PostUserFragment fragment = data.userByDisplayName().fragments().postUserFragment();
            if (fragment.banStatus() == BanStatus.ACCOUNT_SUSPENDED) {
                DialogUtil.showDialog(mActivity, getString(R.string.channel_terminated));
                mPlayer.mClose.performClick();
                return;
            }

            if (fragment.deactivated()) {
                DialogUtil.showDialog(mActivity, String.format(getString(R.string.deactivated), liveVM.getUserPostRequest().getUserPostDisplayName()));
                mPlayer.mClose.performClick();
                return;
            }

            // This must run before post is replaced below. At this point post and isLive still
            // describe the previous channel, and that is what wasLive and predisplayname record.
            if (post != null && isLive) {
                wasLive = true;
                predisplayname = post.user.displayname();
            }
            post = new PlaySource(fragment);
            // The three flags are independent. Each is true only when its object is present, so
            // more than one can be true at once.
            isLive = (fragment.livestream() != null);
            isHost = (fragment.hostingLivestream() != null);
            isRerun = (fragment.rerun() != null);
            // These run only after post and all three flags hold the new channel.
            setInfo();
            setupPlayer();
            setChest();
            setGiftSub();
        } else {
            DialogUtil.showDialog(mActivity, getString(R.string.not_found));
            mPlayer.mClose.performClick();
        }

        // This also runs on the not-found path. It is skipped only by the early returns for a
        // detached fragment and for a suspended or deactivated channel.
        mActivityViewModel.getValue().fetchActivityInfo();
    }


    /**
     * Builds the playlist name from the username plus ".m3u8", so username "abc" becomes
     * "abc.m3u8". The host depends on DaltaDorApp.useBackup.
     */
    private void setUserPostData2(UserPostQuery.Data data) {
        PostUserFragment fragment = data.userByDisplayName().fragments().postUserFragment();
        post = new PlaySource(fragment);

        if (DaltaDorApp.useBackup) {
            new DownloadFileTask(this, "https://live.video-host.example/hls/live/" + post.user.username() + ".m3u8").execute();
        } else {
            new DownloadFileTask(this, DaltaDorConstant.STREAM_URL + post.user.username() + ".m3u8").execute();
        }
    }

    /**
     * Registers for EventBus posts and for audio-route changes: headset plug, Bluetooth state,
     * ACL, headset connection, and audio becoming noisy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        initNotificationChannelSys();
        mPlayerReceiver = new PlayerNotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        // The registerReceiver overload that takes flags exists from API 26. Older devices use the
        // two-argument form. The receiver is registered on mActivity, so it must be unregistered
        // on that same activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.registerReceiver(mPlayerReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mActivity.registerReceiver(mPlayerReceiver, filter);
        }
    }

    /**
     * Loads up to 50 trending streams and switches playback to one picked at random. Failures and
     * malformed data are ignored, so playback stays unchanged.
     */
    private void fetchRecommend() {
        ApolloCallback<ListRecommendationQuery.Data> call = new ApolloCallback<>(new ApolloCall.Callback<ListRecommendationQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ListRecommendationQuery.Data> response) {
                // The callback runs through uiHandler, so the isAdded check and the later view
                // work happen on the main thread.
                if (!isAdded()) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }

                try {
                    // This empty-list return is required: Random.nextInt throws on a bound of 0.
                    // With 50 results, i falls in 0..49.
                    if (response.getData().listRecommendation().list().size() == 0) {
                        return;
                    }

                    // pick a random recommended stream to play next
                    Random r = new Random();
                    int i = r.nextInt(response.getData().listRecommendation().list().size());
                    String displayName = response.getData().listRecommendation().list().get(i).fragments().streamListFragment().creator().fragments().userFragment().displayname();

                    // Loads the new channel's data, then tells other listeners which stream is now
                    // playing.
                    userPostInfo(displayName);
                    EventBus.getDefault().post(new PlayEvent(displayName, true));
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        // The "0" cursor with first(50) requests the first page of 50 results.
        LivestreamsOption option = LivestreamsOption.builder()
                .first(50)
                .after("0")
                .categoryID(null)
                .showNSFW(Utils.getNSFW())
                .userLanguageCode("en")
                .showMatureContent(Utils.showMatureTag())
                .order(LivestreamSortOrder.TRENDING)
                .build();
        ListRecommendationQuery query = ListRecommendationQuery.builder().input(option).build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(call);
    }
}
