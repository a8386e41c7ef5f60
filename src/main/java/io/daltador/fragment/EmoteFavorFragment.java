/*
 * Shows the signed-in user's own emotes as pages of grids in a ViewPager and keeps them in step
 * with EventBus events. initView creates the pager adapter and, when a user is present, calls
 * getMyEmote. That response keeps only EMOTE-type entries, stores the user's list in data,
 * replaces the shared name sets in EmoteUtil and rebuilds every page through setupViewPager. Add,
 * delete and refresh events edit data and those sets locally, then rebuild or clear the pages;
 * deletions are also sent to the server as a mutation. Mode events toggle a disabled overlay and
 * the grid listeners, and configuration changes reset column counts.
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
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.rd.PageIndicatorView;

import go.daltador.DeleteEmoteMutation;
import go.daltador.MyEmoteQuery;
import go.daltador.fragment.EmoteFragment;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.DeleteEmoteInput;
import go.daltador.type.EmoteLevel;

import io.daltador.Constants.EmoteConstant;
import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.adapter.EmoteOldGridAdapter;
import io.daltador.adapter.GridPagerAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.EmoteAddEvent;
import io.daltador.eventbus.EmoteDeleteEvent;
import io.daltador.eventbus.EmoteModeEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.EmoteUtil;
import io.daltador.util.EmotionPreview;
import io.daltador.util.ErrorUtil;
import io.daltador.util.UserUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmoteFavorFragment extends BaseFragment {
    @BindView(R.id.grid_view_pager) ViewPager mGridViewPager;
    @BindView(R.id.indicator) PageIndicatorView mIndicator;
    @BindView(R.id.empty_txt) TextView mTxtEmpty;
    @BindView(R.id.disable_lay) View mLayDisable;
    @BindView(R.id.disable_txt) TextView mTxtDisable;

    /**
     * Inflated page views in page order, one per page; null until the first setupViewPager call.
     */
    private List<View> gridList;
    private GridPagerAdapter mPagerAdapter;
    private EmotionPreview emotionPreview;
    private UserBean self;
    /**
     * Page adapters, filled in the same order as gridList; null until the first setupViewPager
     * call.
     */
    private List<EmoteOldGridAdapter> adapterList;
    /**
     * User-level emotes from the last successful query; add and delete events edit it in place. It
     * is null before the first response and after a refresh with no user.
     */
    private List<EmoteFragment> data;
    /**
     * Set only at the end of initView. Events can arrive earlier because registration happens in
     * onCreate, so onRefreshEvent checks this flag before it touches mPagerAdapter.
     */
    private boolean isInit;

    public static EmoteFavorFragment newInstance() {
        return new EmoteFavorFragment();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_emote;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from creation to destruction, so handlers can run while views or lists are
        // still null; each handler guards for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // One listener object serves click, long-click and touch for every grid page built later.
        emotionPreview = new EmotionPreview(mActivity, this);
    }

    @Override
    protected void initView() {
        mPagerAdapter = new GridPagerAdapter();
        mGridViewPager.setAdapter(mPagerAdapter);

        self = UserUtil.getInstance().getUser();
        // With no signed-in user, nothing is fetched and the pages stay empty until a RefreshEvent
        // finds a user.
        if (self != null) {
            getMyEmote();
        }
        isInit = true;
    }

    /**
     * Rebuilds every page from scratch. Each EmoteOldGridAdapter gets the whole list plus its page
     * index and keeps a copy of that page.
     */
    private void setupViewPager(List<EmoteFragment> emotes) {
        mTxtEmpty.setVisibility(View.GONE);
        gridList = new ArrayList<>();
        adapterList = new ArrayList<>();

        ((MainActivity)mActivity).getPlayerFragment().mImgDelete.setSelected(false);
        EventBus.getDefault().post(new EmoteDeleteEvent(false));

        // Ceiling division: with a page size of 8, 17 emotes give 17/8 = 2 plus 1 = 3 pages, 16
        // give exactly 2, and an empty list gives 0 pages.
        int page_num = emotes.size() % EmoteConstant.GRID_ITEM_NUM == 0 ? emotes.size() / EmoteConstant.GRID_ITEM_NUM : emotes.size() / EmoteConstant.GRID_ITEM_NUM + 1;

        for (int i = 0; i < page_num; i++) {

            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_grid, mGridViewPager, false);
            GridView gridView = (GridView) view.findViewById(R.id.grid_view);
            gridView.setOnItemClickListener(emotionPreview);
            gridView.setOnItemLongClickListener(emotionPreview);
            gridView.setOnTouchListener(emotionPreview);
            // The adapter receives the full list together with page index i, so each page picks
            // its own slice.
            EmoteOldGridAdapter emoteAdapter = new EmoteOldGridAdapter(mActivity, false, emotes, i, EmoteLevel.USER_LEVEL);

            gridView.setNumColumns(EmoteConstant.COLUMN_NUM);
            gridView.setAdapter(emoteAdapter);
            gridList.add(view);
            adapterList.add(emoteAdapter);
        }
        // Replaces whatever pages the pager adapter held before.
        mPagerAdapter.setNewData(gridList);
    }

    private void getMyEmote() {
        ApolloClient client = ApiClient.getApolloClient(mActivity);

        ApolloCallback<MyEmoteQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<MyEmoteQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MyEmoteQuery.Data> response) {
                // The reply can arrive after the fragment is detached, and getString or view
                // updates would then fail.
                if (!isAdded())
                    return;

                // A reply without data or me, such as an error reply, changes nothing, and the
                // previous pages stay.
                if (response.data() != null && response.data().me() != null) {

                    List<EmoteFragment> new_data= new ArrayList<>();
                    List<String> favorEmotes = new ArrayList<>();
                    List<String> channelEmotes = new ArrayList<>();

                    // The user's own list feeds both the displayed data and the favourite names.
                    // The channel list below only feeds the channel name set.
                    for (MyEmoteQuery.List list : response.data().me().emote().mine().list()) {
                        EmoteFragment emote = list.fragments().emoteFragment();
                        if (emote.type().equals(go.daltador.type.EmoteType.EMOTE)) {
                            new_data.add(emote);
                            favorEmotes.add(emote.name());
                        }
                    }

                    for (MyEmoteQuery.List1 list : response.data().me().emote().channel().list()) {
                        EmoteFragment emote = list.fragments().emoteFragment();
                        if (emote.type().equals(go.daltador.type.EmoteType.EMOTE)) {
                            channelEmotes.add(emote.name());
                        }
                    }

                    data = new_data;
                    // The sets are rebuilt from the reply, so duplicate names collapse, and names
                    // added earlier by events are replaced by the server's view.
                    EmoteUtil.mFavorEmotes = new HashSet<>(favorEmotes);
                    EmoteUtil.mChannelEmotes = new HashSet<>(channelEmotes);

                    if (new_data.size() > 0) {
                        setupViewPager(new_data);
                        // The delete button is shown only while the player's emote pager is on
                        // page 0.
                        if (((MainActivity)mActivity).getPlayerFragment().mEmotePager.getCurrentItem() == 0)
                            ((MainActivity)mActivity).getPlayerFragment().mImgDelete.setVisibility(View.VISIBLE);
                    } else {
                        // With no emotes, setupViewPager is not called, so any pages built earlier
                        // remain behind the empty text.
                        mTxtEmpty.setVisibility(View.VISIBLE);
                        mTxtEmpty.setText(getString(R.string.empty_favorite));
                    }

                }

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        MyEmoteQuery query = MyEmoteQuery.builder().build();
        client.query(query).enqueue(callback);
    }

    /**
     * Sends the server delete after deleteEmote has already removed the emote locally. On an error
     * reply, the dialog's button handler re-runs getMyEmote to reload the server's list.
     */
    private void deleteMyEmote(String name) {
        ApolloClient client = ApiClient.getApolloClient(mActivity);
        ApolloCallback<DeleteEmoteMutation.Data> deleteEmoteCallback = new ApolloCallback<>(new ApolloCall.Callback<DeleteEmoteMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<DeleteEmoteMutation.Data> response) {
                if (!isAdded())
                    return;
                if (response.data() != null && response.data().deleteEmote().err() != null) {
                    ErrorFragment error = response.data().deleteEmote().err().fragments().errorFragment();
                    ErrorUtil.showError(mActivity, error, (dialog, which) -> getMyEmote());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
            }
        }, uiHandler);

        DeleteEmoteMutation mutation = DeleteEmoteMutation.builder().
                input(DeleteEmoteInput.builder().
                        type(go.daltador.type.EmoteType.EMOTE).
                        level(go.daltador.type.EmoteLevel.USER_LEVEL).
                        name(name).
                        build()).
                build();

        client.mutate(mutation).enqueue(deleteEmoteCallback);
    }

    /**
     * Removes the name from the first page adapter that holds it, then from data, then from the
     * favourite set. The server call runs even when no pages exist yet.
     */
    private void deleteEmote(String name) {
        if (adapterList != null) {
            for (EmoteOldGridAdapter adapter : adapterList) {
                if (adapter.contains(name)) {
                    adapter.removeItemByName(name);
                    break;
                }
            }

            if (data != null) {
                for (EmoteFragment emote : data) {
                    if (emote.name().equals(name)) {
                        data.remove(emote);
                        // Breaking right after the removal stops the for-each loop before its
                        // iterator is used again; continuing would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }

            if (EmoteUtil.mFavorEmotes != null) EmoteUtil.mFavorEmotes.remove(name);

        }
        deleteMyEmote(name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoteAddEvent(EmoteAddEvent event) {
        // Events without a level are ignored.
        if (event.level == null) return;

        EmoteFragment emote = event.emote;

        if (event.level == EmoteLevel.USER_LEVEL) {
            // Pages are rebuilt only after a first successful response has created data. Earlier
            // adds still update the name set and show the toast. data has no duplicate check, so
            // the same emote added twice appears twice while the set holds its name once.
            if (mPagerAdapter != null && data != null) {
                mPagerAdapter.clear();
                data.add(emote);
                setupViewPager(data);
            }

            if (EmoteUtil.mFavorEmotes != null) EmoteUtil.mFavorEmotes.add(emote.name());

            Toast.makeText(mActivity, getString(R.string.emote_added), Toast.LENGTH_SHORT).show();

        } else if (event.level == EmoteLevel.CHANNEL_LEVEL) {
            // Channel-level adds only update the name set; this fragment's pages are unchanged.
            if (EmoteUtil.mChannelEmotes != null) EmoteUtil.mChannelEmotes.add(emote.name());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoteDeleteEvent(EmoteDeleteEvent event) {

        // A user-level event with a name means delete that emote; any other event is treated as a
        // delete-mode toggle.
        if (event.level != null && !TextUtils.isEmpty(event.name) && event.level == EmoteLevel.USER_LEVEL) {

            deleteEmote(event.name);

        } else if (gridList != null && adapterList != null) {

            // In delete mode, the item click listener is removed so taps do not open the preview,
            // and the adapters switch their item mode. Long-click and touch listeners stay
            // attached in both modes.
            if (event.deleteMode) {
                for (EmoteOldGridAdapter adapter : adapterList) {
                    adapter.setMode(true);
                }
                for (View item : gridList)
                    ((GridView) item.findViewById(R.id.grid_view)).setOnItemClickListener(null);

            } else {
                for (EmoteOldGridAdapter adapter : adapterList) {
                    adapter.setMode(false);
                }
                for (View item : gridList)
                    ((GridView) item.findViewById(R.id.grid_view)).setOnItemClickListener(emotionPreview);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        self = UserUtil.getInstance().getUser();
        // Before initView, only self is updated, because mPagerAdapter does not exist yet.
        if (isInit) {
            if (self != null) {
                getMyEmote();
            } else {
                // Signing out clears data and sets both shared name sets to null, which the null
                // checks elsewhere allow for.
                data = null;
                EmoteUtil.mChannelEmotes = null;
                EmoteUtil.mFavorEmotes = null;
                mPagerAdapter.clear();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoteModeEvent(EmoteModeEvent event) {
        // The Favorite tab is disabled when all emotes or the user's own emotes are switched off.
        // Only click and long-click listeners are removed; touch stays attached.
        if (event.type.NoAllEmote() || event.type.NoMineEmote()) {
            mLayDisable.setVisibility(View.VISIBLE);
            mTxtDisable.setText(String.format(getString(R.string.emote_disabled), getString(R.string.Favorite)));
            if (gridList != null)
            for (View item : gridList) {
                GridView gridView = item.findViewById(R.id.grid_view);
                gridView.setOnItemClickListener(null);
                gridView.setOnItemLongClickListener(null);
            }
        } else {
            mLayDisable.setVisibility(View.GONE);
            if (gridList != null)
            for (View item : gridList) {
                GridView gridView = item.findViewById(R.id.grid_view);
                gridView.setOnItemClickListener(emotionPreview);
                gridView.setOnItemLongClickListener(emotionPreview);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // setupViewPager always starts pages at COLUMN_NUM; only this handler applies the
        // landscape count, to pages that already exist.
        if (mActivity.isPortrait()) {
            if (mPagerAdapter != null) {
                for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                    ((GridView) mPagerAdapter.getView(i).findViewById(R.id.grid_view)).setNumColumns(EmoteConstant.COLUMN_NUM);
                }
            }
        } else {
            if (mPagerAdapter != null) {
                for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                    ((GridView) mPagerAdapter.getView(i).findViewById(R.id.grid_view)).setNumColumns(EmoteConstant.EMOTE_LANDSCAPE_NUM);
                }
            }
        }
    }

}
