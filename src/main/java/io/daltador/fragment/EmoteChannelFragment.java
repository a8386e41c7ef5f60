/*
 * Shows one channel's custom emotes as swipeable grid pages and keeps them in step with emote add
 * and delete events. refreshEmote stores the channel's user, partner status, room role and emote
 * mode. Once initView has run, partner channels are loaded through a query: EMOTE-type entries
 * from the VIP and channel lists become the `emotes` list, their names go into the shared
 * `EmoteUtil.channelEmotes` set, and `setupViewPager` builds one GridView page per `GRID_ITEM_NUM`
 * emotes. EventBus handlers, registered from onCreate to onDestroy, add emotes, delete them
 * locally and on the server, or switch every grid into and out of delete mode.
 */
package io.daltador.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.rd.PageIndicatorView;

import go.daltador.ChannelEmoteQuery;
import go.daltador.DeleteEmoteMutation;
import go.daltador.fragment.EmoteFragment;
import go.daltador.fragment.ErrorFragment;
import go.daltador.fragment.PostUserFragment;
import go.daltador.type.DeleteEmoteInput;
import go.daltador.type.EmoteLevel;
import go.daltador.type.EmoteType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.RoomRole;

import io.daltador.Constants.EmoteConstant;
import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.adapter.EmoteOldGridAdapter;
import io.daltador.adapter.GridPagerAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.EmoteAddEvent;
import io.daltador.eventbus.EmoteDeleteEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.EmoteUtil;
import io.daltador.util.EmotionPreview;
import io.daltador.util.ErrorUtil;
import io.daltador.util.UserUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmoteChannelFragment extends BaseFragment {
    @BindView(R.id.grid_view_pager)
    ViewPager mGridViewPager;
    @BindView(R.id.indicator)
    PageIndicatorView mIndicator;
    private GridPagerAdapter mPagerAdapter;
    private List<View> gridList;
    private EmotionPreview emotionPreview;
    private String username;
    private String displayname;
    /**
     * Set only at the end of initView; until then refreshEmote just records fields, and initView
     * reads them when the view is built.
     */
    private boolean isInit;
    /**
     * Role the signed-in user must hold to see the delete icon or enter delete mode; while null,
     * both stay off.
     */
    protected RoomRole mRoomRole;
    /**
     * Backs every page adapter and stays null until the first query returns, so add events before
     * that leave the grid alone.
     */
    private List<EmoteFragment> emotes;
    /**
     * Captured when emotes load; adapters are told the viewer owns the channel only when its
     * username equals `username`.
     */
    private UserBean self;
    private boolean isPartner;
    private PostUserFragment.EmoteMode mEmoteType;
    @BindView(R.id.empty_txt)
    TextView mTxtEmpty;
    @BindView(R.id.disable_lay)
    View mLayDisable;
    @BindView(R.id.disable_txt)
    TextView mTxtDisable;
    /**
     * Kept parallel to `gridList`: index i holds the adapter of page i.
     */
    private List<EmoteOldGridAdapter> adapterList;

    public static EmoteChannelFragment newInstance() {
        return new EmoteChannelFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, so handlers can fire while no grids exist;
        // they check the lists and adapter for null first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_emote;
    }

    @Override
    protected void initData() {
        emotionPreview = new EmotionPreview(mActivity, this);
    }

    @Override
    protected void initView() {
        mPagerAdapter = new GridPagerAdapter();
        mGridViewPager.setAdapter(mPagerAdapter);
        // Without a stored username nothing is loaded or shown here, and a later refreshEmote does
        // the loading instead.
        if (!TextUtils.isEmpty(username)) {
            if (isPartner) {
                getChannelEmote();
            } else {
                mTxtEmpty.setVisibility(View.VISIBLE);
                mTxtEmpty.setText(String.format(getString(R.string.unavailable_channel), displayname));
            }
            // isDisabled calls into `mEmoteType`, so refreshEmote must have stored the emote mode
            // along with the username.
            if (isDisabled(mEmoteType)) {
                mLayDisable.setVisibility(View.VISIBLE);
                mTxtDisable.setText(String.format(getString(R.string.emote_disabled), getString(R.string.Channel)));
            } else {
                mLayDisable.setVisibility(View.GONE);
            }
        }
        isInit = true;
    }


    private void setupViewPager(List<EmoteFragment> emoteList) {
        mTxtEmpty.setVisibility(View.GONE);
        // New lists on every rebuild; setNewData swaps the pager over to these page views.
        gridList = new ArrayList<>();
        adapterList = new ArrayList<>();
        // Number of grid pages needed, rounding up
        int pageNums = emoteList.size() % EmoteConstant.GRID_ITEM_NUM == 0 ? emoteList.size() / EmoteConstant.GRID_ITEM_NUM : emoteList.size() / EmoteConstant.GRID_ITEM_NUM + 1;
        // With N items per page, 2N+1 emotes leave remainder 1, so 2+1 = 3 pages; exactly 2N gives
        // 2 pages, and an empty list gives none.
        for (int i = 0; i < pageNums; i++) {
            View gridView = LayoutInflater.from(mActivity).inflate(R.layout.item_grid, mGridViewPager, false);
            GridView grid = gridView.findViewById(R.id.grid);
            grid.setOnTouchListener(emotionPreview);
            // The touch listener is always attached for previews, but tapping and long-pressing
            // only work when emotes are enabled.
            if (!isDisabled(mEmoteType)) {
                grid.setOnItemClickListener(emotionPreview);
                grid.setOnItemLongClickListener(emotionPreview);
            }
            // Each adapter gets the full list plus its page index i rather than a sublist.
            EmoteOldGridAdapter gridAdapter = new EmoteOldGridAdapter(mActivity, self != null && self.getUsername().equals(username), emoteList, i, EmoteLevel.CHANNEL_LEVEL);
            grid.setNumColumns(EmoteConstant.COLUMN_NUM);
            grid.setAdapter(gridAdapter);
            gridList.add(gridView);
            adapterList.add(gridAdapter);
        }
        mPagerAdapter.setNewData(gridList);
    }

    private void getChannelEmote() {
        ApolloCallback<ChannelEmoteQuery.Data> apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<ChannelEmoteQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<ChannelEmoteQuery.Data> response) {
                // The reply can arrive after the fragment is detached, when getString and the
                // activity views must not be used.
                if (!isAdded()) return;
                if (response.data() != null && response.data().user() != null) {
                    emotes = new ArrayList<>();
                    List<String> emoteNames = new ArrayList<>();
                    // VIP emotes are added before channel emotes, so they take the first grid
                    // positions; other emote types are dropped from both the list and the name
                    // set.
                    for (ChannelEmoteQuery.List data : response.data().user().emote().vip().list()) {
                        EmoteFragment emote = data.fragments().emoteFragment();
                        if (emote.type().equals(EmoteType.EMOTE)) {
                            emotes.add(emote);
                            emoteNames.add(emote.name());
                        }
                    }
                    for (ChannelEmoteQuery.List1 data : response.data().user().emote().channel().list()) {
                        EmoteFragment emote = data.fragments().emoteFragment();
                        if (emote.type().equals(EmoteType.EMOTE)) {
                            emotes.add(emote);
                            emoteNames.add(emote.name());
                        }
                    }
                    // Replaces the shared set outright; a name in both lists appears once here but
                    // twice in `emotes`.
                    EmoteUtil.channelEmotes = new HashSet<>(emoteNames);
                    if (emotes.size() > 0) {
                        self = UserUtil.getInstance().getUser();
                        setupViewPager(emotes);
                        if (null != self) {
                            // The delete icon is only touched while the player's emote pager shows
                            // page 1, and appears only if the user holds `mRoomRole`.
                            if (((MainActivity) mActivity).getPlayerFragment().mEmotePager.getCurrentItem() == 1) {
                                if (mRoomRole != null && UserUtil.getInstance().hasRoomRole(mRoomRole))
                                    ((MainActivity) mActivity).getPlayerFragment().mImgDelete.setVisibility(View.VISIBLE);
                                else
                                    ((MainActivity) mActivity).getPlayerFragment().mImgDelete.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mTxtEmpty.setVisibility(View.VISIBLE);
                        mTxtEmpty.setText(getString(R.string.empty_channel));
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);

        ChannelEmoteQuery channelEmoteQuery = ChannelEmoteQuery.builder()
                .username(username)
                .build();
        ApiClient.getApolloClient(mActivity).query(channelEmoteQuery).enqueue(apolloCallback);
    }

    private void deleteChannelEmote(String name) {
        ApolloCallback<DeleteEmoteMutation.Data> deleteMessageCallback = new ApolloCallback<>(new ApolloCall.Callback<DeleteEmoteMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<DeleteEmoteMutation.Data> response) {
                if (!isAdded()) return;
                // Only an error payload is handled; closing the error dialog reloads the list from
                // the server, bringing back the emote that deleteEmote already removed locally.
                if (response.data() != null && response.data().deleteEmote().err() != null) {
                    ErrorFragment errorFragment = response.data().deleteEmote().err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, errorFragment, (dialog, which) -> {
                        getChannelEmote();
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);
        // The server finds the emote by its name alone, scoped to EMOTE type at channel level.
        DeleteEmoteMutation deleteEmote = DeleteEmoteMutation.builder()
                .input(DeleteEmoteInput.builder()
                        .type(EmoteType.EMOTE)
                        .level(EmoteLevel.CHANNEL_LEVEL)
                        .name(name)
                        .build())
                .build();
        ApiClient.getApolloClient(mActivity).mutate(deleteEmote).enqueue(deleteMessageCallback);

    }

    protected void refreshEmote(PostUserFragment user) {
        username = user.username();
        displayname = user.displayname();
        // Only these three partner states count; any other status shows the unavailable text
        // instead of querying.
        isPartner = user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER
                || user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                || user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER;
        mRoomRole = user.myRoomRole();
        mEmoteType = user.emoteMode();
        if (isInit) {
            // Old pages and the shared name set are cleared so the previous channel's emotes are
            // neither shown nor matched while the new query runs.
            mPagerAdapter.clear();
            EmoteUtil.channelEmotes = null;
            mTxtEmpty.setVisibility(View.GONE);
            if (isPartner) {
                getChannelEmote();
            } else {
                mTxtEmpty.setVisibility(View.VISIBLE);
                mTxtEmpty.setText(String.format(getString(R.string.unavailable_channel), displayname));
            }
            if (isDisabled(mEmoteType)) {
                mLayDisable.setVisibility(View.VISIBLE);
                mTxtDisable.setText(String.format(getString(R.string.emote_disabled), getString(R.string.Channel)));
            } else {
                mLayDisable.setVisibility(View.GONE);
            }
        }
    }

    public String getUsername() {
        return username;
    }

    /**
     * The delete request is sent first, then the emote is removed locally without waiting for the
     * reply. The local step only runs once pages exist: the iterator drops every entry with that
     * name from `emotes`, while only the first adapter containing it is updated.
     */
    private void deleteEmote(String name) {
        deleteChannelEmote(name);
        if (adapterList != null) {
            if (EmoteUtil.channelEmotes != null)
                EmoteUtil.channelEmotes.remove(name);
            if (emotes != null) {
                Iterator<EmoteFragment> emoteIterator = emotes.iterator();
                while (emoteIterator.hasNext()) {
                    if (emoteIterator.next().name().equals(name)) {
                        emoteIterator.remove();
                    }
                }
            }
            for (EmoteOldGridAdapter adapter : adapterList) {
                if (adapter.contains(name)) {
                    adapter.removeItemByName(name);
                    break;
                }
            }
        }
    }

    /**
     * An event naming a streamer applies only if it is this channel. One without a streamer
     * applies only when the viewer owns this channel and the level is CHANNEL_LEVEL. Pages are
     * rebuilt because the extra emote may need a new page. The toast shows in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoteAddEvent(EmoteAddEvent eventModel) {
        UserBean self = UserUtil.getInstance().getUser();
        if (!TextUtils.isEmpty(eventModel.streamer)) {
            EmoteFragment emote = eventModel.emote;
            String username = eventModel.streamer;
            if (username.equals(this.username)) {
                if (mPagerAdapter != null && emotes != null) {
                    mPagerAdapter.clear();
                    emotes.add(emote);
                    setupViewPager(emotes);
                }
                if (EmoteUtil.channelEmotes != null)
                    EmoteUtil.channelEmotes.add(emote.name());
            }
        }else if(self!=null&&self.getUsername().equals(this.username)){
            if(eventModel.level!=null){
                EmoteFragment emote = eventModel.emote;
                EmoteLevel level = eventModel.level;
                if (level == EmoteLevel.CHANNEL_LEVEL){
                    if (mPagerAdapter != null && emotes != null) {
                        mPagerAdapter.clear();
                        emotes.add(emote);
                        setupViewPager(emotes);
                    }
                    if (EmoteUtil.channelEmotes != null)
                        EmoteUtil.channelEmotes.add(emote.name());
                }
            }
        }
        Toast.makeText(mActivity, getString(R.string.emote_added), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoteDeleteEvent(EmoteDeleteEvent event) {
        // A named channel-level event deletes that emote; any other event toggles delete mode,
        // which only applies once grids exist.
        if (event.level != null && !TextUtils.isEmpty(event.name) && event.level == EmoteLevel.CHANNEL_LEVEL) {
            deleteEmote(event.name);
        } else if (null != gridList && null != adapterList) {
            if (event.deleteMode) {
                // In delete mode each adapter switches mode and the item-click preview is removed,
                // so taps no longer preview; long-click is left as it was.
                if ((null != mRoomRole && UserUtil.getInstance().hasRoomRole(mRoomRole))) {
                    for (EmoteOldGridAdapter adapter : adapterList) {
                        adapter.setMode(true);
                    }
                    for (View gridView : gridList) {
                        GridView grid = gridView.findViewById(R.id.grid);
                        grid.setOnItemClickListener(null);
                    }
                }
            } else {
                // Leaving delete mode puts the preview click listener back on every page.
                if ((null != mRoomRole && UserUtil.getInstance().hasRoomRole(mRoomRole))) {
                    for (EmoteOldGridAdapter adapter : adapterList) {
                        adapter.setMode(false);
                    }
                    for (View gridView : gridList) {
                        GridView grid = gridView.findViewById(R.id.grid);
                        grid.setOnItemClickListener(emotionPreview);
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only existing pages are adjusted; setupViewPager always starts new pages at
        // `COLUMN_NUM`.
        if (mActivity.isPortrait()) {
            if (null != mPagerAdapter) {
                for (int i=0; i<mPagerAdapter.getCount(); i++) {
                    View gridView=mPagerAdapter.getView(i);
                    GridView grid=gridView.findViewById(R.id.grid);
                    grid.setNumColumns(EmoteConstant.COLUMN_NUM);
                }
            }
        } else {
            if (null != mPagerAdapter) {
                for (int i=0; i<mPagerAdapter.getCount(); i++) {
                    View gridView=mPagerAdapter.getView(i);
                    GridView grid=gridView.findViewById(R.id.grid);
                    grid.setNumColumns(EmoteConstant.EMOTE_LANDSCAPE_NUM);
                }
            }
        }
    }

    /**
     * Emotes count as disabled when the mode reports NoAllEmote.
     */
    private boolean isDisabled(PostUserFragment.EmoteMode emoteType) {
        return emoteType.NoAllEmote();
    }

}
