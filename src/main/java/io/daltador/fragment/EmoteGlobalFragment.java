/*
 * Shows global emotes as pages of grids in a ViewPager, fetched with GlobalEmoteQuery when a user
 * is signed in. initView creates the pager adapter and runs the first fetch, and each RefreshEvent
 * fetches again. setupViewPager splits the filtered list into pages with one grid adapter each.
 * The fragment keeps no emote list of its own and handles no add or delete events. Mode events
 * toggle a disabled overlay and the grid listeners, and configuration changes reset column counts.
 */
package io.daltador.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.rd.PageIndicatorView;

import go.daltador.GlobalEmoteQuery;
import go.daltador.fragment.EmoteFragment;
import go.daltador.type.EmoteLevel;

import io.daltador.Constants.EmoteConstant;
import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.adapter.EmoteOldGridAdapter;
import io.daltador.adapter.GridPagerAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.EmoteDeleteEvent;
import io.daltador.eventbus.EmoteModeEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.EmotionPreview;
import io.daltador.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmoteGlobalFragment extends BaseFragment {

    @BindView(R.id.grid_view_pager) ViewPager mGridViewPager;
    @BindView(R.id.indicator) PageIndicatorView mIndicator;
    @BindView(R.id.empty_txt) TextView mTxtEmpty;
    @BindView(R.id.disable_lay) View mLayDisable;
    @BindView(R.id.disable_txt) TextView mTxtDisable;

    /**
     * Starts as an empty list so onEmoteModeEvent can loop over it before any page exists.
     */
    private List<View> gridList = new ArrayList<>();
    private GridPagerAdapter mPagerAdapter;
    private EmotionPreview emotionPreview;
    /**
     * Filled in the same order as gridList; null until the first setupViewPager call.
     */
    private List<EmoteOldGridAdapter> adapterList;
    private UserBean self;
    /**
     * Set at the end of initView so onRefreshEvent does not fetch before the pager adapter exists;
     * events can arrive earlier because registration happens in onCreate.
     */
    private boolean isInit;


    public static EmoteGlobalFragment newInstance() {
        return new EmoteGlobalFragment();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_emote;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        emotionPreview = new EmotionPreview(mActivity, this);
    }

    @Override
    protected void initView() {
        mPagerAdapter = new GridPagerAdapter();
        mGridViewPager.setAdapter(mPagerAdapter);

        self = UserUtil.getInstance().getUser();
        // With no signed-in user, nothing is fetched until a RefreshEvent finds one.
        if (self != null) {
            getGlobalEmote();
        }
        isInit = true;
    }

    private void setupViewPager(List<EmoteFragment> emotes) {
        mTxtEmpty.setVisibility(View.GONE);
        gridList = new ArrayList<>();
        adapterList = new ArrayList<>();
        ((MainActivity)mActivity).getPlayerFragment().mImgDelete.setSelected(false);
        EventBus.getDefault().post(new EmoteDeleteEvent(false));

        // Ceiling division: with a page size of 8, 17 emotes give 3 pages, 16 give 2, and none
        // give 0.
        int page_num = emotes.size() % EmoteConstant.GRID_ITEM_NUM == 0 ? emotes.size() / EmoteConstant.GRID_ITEM_NUM : emotes.size() / EmoteConstant.GRID_ITEM_NUM + 1;

        for (int i = 0; i < page_num; i++) {

            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_grid, mGridViewPager, false);
            GridView gridView = (GridView) view.findViewById(R.id.grid_view);
            gridView.setOnItemClickListener(emotionPreview);
            gridView.setOnItemLongClickListener(emotionPreview);
            gridView.setOnTouchListener(emotionPreview);
            EmoteOldGridAdapter emoteAdapter = new EmoteOldGridAdapter(mActivity, false, emotes, i, EmoteLevel.USER_LEVEL);
            gridView.setNumColumns(EmoteConstant.COLUMN_NUM);
            gridView.setAdapter(emoteAdapter);
            gridList.add(view);
            adapterList.add(emoteAdapter);
        }
        mPagerAdapter.setNewData(gridList);
    }

    private void getGlobalEmote() {
        ApolloClient client = ApiClient.getApolloClient(mActivity);
        ApolloCallback<GlobalEmoteQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<GlobalEmoteQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GlobalEmoteQuery.Data> response) {
                // A reply arriving after the fragment is detached is dropped, since getString and
                // view updates would fail.
                if (!isAdded())
                    return;

                if (response.data() != null && response.data().me() != null) {
                    List<EmoteFragment> emotes = new ArrayList<>();
                    for (GlobalEmoteQuery.List list : response.data().me().emote().global().list()) {
                        EmoteFragment emote = list.fragments().emoteFragment();
                        // Only EMOTE-type entries are shown.
                        if (emote.type().equals(go.daltador.type.EmoteType.EMOTE))
                            emotes.add(emote);
                    }
                    if (emotes.size() > 0) {
                        setupViewPager(emotes);
                        // The delete button is hidden while the player's emote pager is on page 2.
                        if (((MainActivity)mActivity).getPlayerFragment().mEmotePager.getCurrentItem() == 2)
                            ((MainActivity)mActivity).getPlayerFragment().mImgDelete.setVisibility(View.GONE);
                    } else {
                        // With no emotes, any earlier pages stay behind the empty text.
                        mTxtEmpty.setVisibility(View.VISIBLE);
                        mTxtEmpty.setText(getString(R.string.empty_channel));
                    }

                }

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        }, uiHandler);

        GlobalEmoteQuery query = GlobalEmoteQuery.builder().build();
        client.query(query).enqueue(callback);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // New pages always start at COLUMN_NUM; this handler applies the landscape count only to
        // pages that already exist.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoteModeEvent(EmoteModeEvent event) {
        // The Global tab is disabled when all emotes or global emotes are switched off; the touch
        // listener stays attached.
        if (event.type.NoAllEmote() || event.type.NoGlobalEmote()) {
            mLayDisable.setVisibility(View.VISIBLE);
            mTxtDisable.setText(String.format(getString(R.string.emote_disabled), getString(R.string.Global)));
            for (View item : gridList) {
                GridView gridView = item.findViewById(R.id.grid_view);
                gridView.setOnItemClickListener(null);
                gridView.setOnItemLongClickListener(null);
            }
        } else {
            mLayDisable.setVisibility(View.GONE);
            for (View item : gridList) {
                GridView gridView = item.findViewById(R.id.grid_view);
                gridView.setOnItemClickListener(emotionPreview);
                gridView.setOnItemLongClickListener(emotionPreview);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        self = UserUtil.getInstance().getUser();
        // When no user is present, the current pages are left as they are.
        if (self != null && isInit) {
            getGlobalEmote();
        }
    }

}
