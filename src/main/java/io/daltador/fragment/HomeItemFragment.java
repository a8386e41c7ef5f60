/*
 * Shows one category's live streams as a grid with pull-to-refresh and load-more. newInstance
 * stores the category id. initData creates the adapter and a CategoryItemVM whose streamer list
 * carries that id. initView needs both of them: it sets up the empty view, the dividers and the
 * refresh listeners, starts the first refresh and observes the list. For one gated category,
 * streams are shown only when the "is_age_18_xtag" preference is true; EventBus events can clear
 * that list, show the age dialog or refresh. Avatar frames are filled in on background threads,
 * and the grid is then redrawn on the UI thread.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import go.daltador.fragment.UserFragment;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.adapter.PostGridAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.HomeLIstItemBean;
import io.daltador.bean.active.TopListAvatarFrameInfo;
import io.daltador.eventbus.AgreeXtagEvent;
import io.daltador.eventbus.BackToLastHomeTabEvent;
import io.daltador.eventbus.HomeTabCLickEvent;
import io.daltador.eventbus.NSFWEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.RankListEvent;
import io.daltador.eventbus.RefeshXtagEvent;
import io.daltador.home.vm.CategoryItemVM;
import io.daltador.util.AppSpUtil;
import io.daltador.util.MyToastUtil;
import io.daltador.util.SpUtil;
import io.daltador.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the grid's item click listener. Between onCreate and onDestroy it is also a subscriber
 * on the default EventBus.
 */
public class HomeItemFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mLayRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private PostGridAdapter mGridAdapter;
    private View mViewNodata;
    private CategoryItemVM categoryItemVM;

    /**
     * The id is read back with 0 as the default. A value of -1 selects the no-data layout that
     * carries a mature-content switch.
     */
    public static HomeItemFragment newInstance(int categoryId) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_home_item;
    }

    @Override
    protected void initData() {

        // Created here because initView adds the header and the click listener to this adapter,
        // which also receives the category id.
        mGridAdapter = new PostGridAdapter(mActivity, getArguments().getInt("categoryId", 0));
        // The provider is scoped to this fragment, so each fragment instance gets its own
        // CategoryItemVM.
        categoryItemVM =
                new ViewModelProvider(this).get(CategoryItemVM.class);
        // The streamer list must have its category set before the first refresh, which initView
        // triggers.
        categoryItemVM.getStreamerList().setCategoryId(getArguments().getInt("categoryId", 0));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        // Kept in a field because the SUCCESS handler and the event handlers compare it against
        // the gated category ids.
        categoryId = getArguments().getInt("categoryId", 0);
        if (categoryId == -1) {
            // Inflated against the list's parent for layout params but not attached; it appears
            // only when the SUCCESS handler passes it to setEmptyView.
            mViewNodata = getLayoutInflater().inflate(R.layout.layout_no_data_home, (ViewGroup) mRecyclerView.getParent(), false);
            TextView tv = mViewNodata.findViewById(R.id.showMatureTV);
            // Tapping stores "show_mature_tag_new" = true, shows a toast and refreshes the list.
            tv.setOnClickListener(v -> {
                SpUtils.getInstance().commit("show_mature_tag_new", true);
                MyToastUtil.showToast("Settings updated. 'Mature content' has been\nturned on.");
                mLayRefresh.autoRefresh();
            });
        } else {
            mViewNodata = getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent(), false);
        }

        View headerView = getLayoutInflater().inflate(R.layout.view_header_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mGridAdapter.addHeaderView(headerView);
        mGridAdapter.setOnItemClickListener(this);
        // Space dividers, including ones on the outer sides and after the last row, separate the
        // grid cells.
        new DividerBuilder(requireContext())
                .asSpace()
                .size(4, 1)
                .showLastDivider()
                .showSideDividers()
                .build()
                .addTo(mRecyclerView);

        mRecyclerView.setAdapter(mGridAdapter);

        // Refresh and load-more switch each other off so only one request runs at a time. The
        // SUCCESS and ERROR paths turn refresh back on.
        mLayRefresh.setOnRefreshListener(refreshLayout -> {
            mLayRefresh.setEnableLoadMore(false);
            categoryItemVM.getStreamerList().refresh();
        });

        mLayRefresh.setOnLoadMoreListener(refreshLayout -> {
            mLayRefresh.setEnableRefresh(false);
            categoryItemVM.getStreamerList().loadMore();
        });

        // autoRefresh runs the refresh listener above, so the first page takes the same path as a
        // pull. The observers in bindVM receive its result.
        mLayRefresh.autoRefresh();
        bindVM();
    }

    private void bindVM() {
        // The streamer list decides whether another page exists. Empty results and ERROR below
        // turn load-more off again.
        categoryItemVM.getStreamerList().getEnableLoadMore().observe(this, flag -> mLayRefresh.setEnableLoadMore(flag));

        // Only SUCCESS and ERROR are handled. Any other status leaves the refresh and load-more
        // indicators running.
        categoryItemVM.getStreamerList().getListRsp().observe(this, listResource -> {
            switch (listResource.getStatus()) {
                case SUCCESS:

                    mLayRefresh.finishRefresh();
                    mLayRefresh.finishLoadMore();
                    mLayRefresh.setEnableRefresh(true);

                    // Chooses the gated category id: 57810 when BASE_URL contains "prd", otherwise
                    // 18184. Every event handler below repeats the same test.
                    boolean isTest = DaltaDorConstant.BASE_URL.contains("prd");
                    //0:test 1：prd
                    if ((!isTest && categoryId == 18184) || (isTest && categoryId == 57810)) {
                        // Without the flag, the fetched streams are discarded and the grid shows
                        // an empty list. The return skips the empty view and the avatar-frame
                        // pass.
                        if (!SpUtil.getBoolean("is_age_18_xtag", false)) {
                            categoryItemVM.getStreamerList().getStreamersList().clear();
                            mGridAdapter.setList(categoryItemVM.getStreamerList().getStreamersList());
                            return;
                        }


                        mGridAdapter.setList(categoryItemVM.getStreamerList().getStreamersList());
                        refreshListAvatarFrame();

                        if (categoryItemVM.getStreamerList().getStreamersList().isEmpty()) {
                            // The data is cleared before setEmptyView so that the adapter shows
                            // mViewNodata. Load-more is switched off because there is nothing left
                            // to page.
                            mGridAdapter.setNewInstance(null);
                            mGridAdapter.setEmptyView(mViewNodata);
                            mLayRefresh.setEnableLoadMore(false);
                            mLayRefresh.setEnableRefresh(true);
                        }

                    } else {
                        mGridAdapter.setList(categoryItemVM.getStreamerList().getStreamersList());
                        refreshListAvatarFrame();

                        if (categoryItemVM.getStreamerList().getStreamersList().isEmpty()) {
                            mGridAdapter.setNewInstance(null);
                            mGridAdapter.setEmptyView(mViewNodata);
                            mLayRefresh.setEnableLoadMore(false);
                            mLayRefresh.setEnableRefresh(true);
                        }
                    }

                    break;

                case ERROR:
                    // After a failure, load-more is disabled and refresh is re-enabled, so a pull
                    // is the only way to retry.
                    mLayRefresh.setEnableLoadMore(false);
                    mLayRefresh.setEnableRefresh(true);
                    mLayRefresh.finishRefresh();
                    mLayRefresh.finishLoadMore();
                    break;
            }
        });

    }


    /**
     * Non-null only from the moment the age dialog is created until one of its buttons is pressed.
     * showSelectAgeDialog checks it so that it never opens a second dialog.
     */
    SelectXTagAgeDialog dialog;
    int categoryId = 0;
    /**
     * Set to true by onAgreeXtagEvent and to false by onRefeshXtagEventEvent.
     */
    boolean isShow = false;


    private void showSelectAgeDialog() {

        if (dialog == null) {
            dialog = new SelectXTagAgeDialog();
            dialog.setClickListener(new SelectXTagAgeDialog.IClickListener() {
                @Override
                public void clickCancel() {
                    dialog.dismiss();
                    dialog = null;
                    //回到上一次选择的tab
                    EventBus.getDefault().post(new BackToLastHomeTabEvent());

                }

                @Override
                public void clickSure() {
                    dialog = null;
                    SpUtil.putBoolean("is_age_18_xtag", true);
                    mLayRefresh.autoRefresh();
                }
            });
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with the unregister in onDestroy; without that
        // unregister, the bus would keep this fragment reachable.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // If the click position has no item, the host activity is finished and MainActivity is
        // started again.
        if (adapter.getItemOrNull(position) != null) {

            // The user is reached through the item's nested streamListFragmen, creator, fragments
            // and userFragment chain. Its display name goes out in a PlayEvent.
            UserFragment userFragment = ((HomeLIstItemBean) adapter.getItemOrNull(position)).streamListFragmen.creator().fragments().userFragment();
            EventBus.getDefault().post(new PlayEvent(userFragment.displayname()));

            sendLog(userFragment, position);
        } else if (mActivity != null) {
            mActivity.finish();
            startActivity(new Intent(mActivity, MainActivity.class));
        }
    }

    /**
     * Rank is the adapter position that onItemClick received, passed through unchanged.
     */
    private void sendLog(UserFragment fragment, int position) {
        Bundle params = new Bundle();
        params.putString("title", "HomeItemFragment");
        params.putString("item_category", "channel(live)");
        params.putString("item_name", fragment.username());
        params.putString("eventAction", "click");
        params.putString("Source", "Trending");
        params.putInt("Rank", position);
        mActivity.logEvent(params);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNSFWEvent(NSFWEvent event) {
        // Every registered instance refreshes, whatever its category.
        mLayRefresh.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeXtagEvent(AgreeXtagEvent event) {
        //xtag选择18岁强制设置显示

        boolean isTest = DaltaDorConstant.BASE_URL.contains("prd");
        //0:test 1：prd
        if ((!isTest && categoryId == 18184) || (isTest && categoryId == 57810)) {
            // Only the gated category reacts: it records the agreement and reloads so that the
            // SUCCESS handler can decide again.
            isShow = true;
            mLayRefresh.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabCLickEvent(HomeTabCLickEvent event) {
        boolean isTest = DaltaDorConstant.BASE_URL.contains("prd");
        //0:test 1：prd
        if ((!isTest && categoryId == 18184) || (isTest && categoryId == 57810)) {
            if (!SpUtil.getBoolean("is_age_18_xtag", false)) {

                // This local shadows the field. The list is emptied and the age dialog shown only
                // when the stored tab id equals this fragment's category.
                int categoryId = SpUtil.getInt("current_select_home_tab_positionid", 0);

                if (categoryId == this.categoryId) {
                    categoryItemVM.getStreamerList().getStreamersList().clear();
                    mGridAdapter.setList(categoryItemVM.getStreamerList().getStreamersList());
                    showSelectAgeDialog();
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefeshXtagEventEvent(RefeshXtagEvent event) {
        boolean isTest = DaltaDorConstant.BASE_URL.contains("prd");
        //0:test 1：prd
        if ((!isTest && categoryId == 18184) || (isTest && categoryId == 57810)) {
            // An exception from clearing or re-setting the list is printed here and does not reach
            // the bus.
            try {
                isShow = false;
                categoryItemVM.getStreamerList().getStreamersList().clear();
                mGridAdapter.setList(categoryItemVM.getStreamerList().getStreamersList());
            } catch (Exception ex) {

                ex.printStackTrace();
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankListEvent(RankListEvent rankListEvent) {
        // For each stream, avatarFrame and isStreamer are looked up by username on a new thread,
        // and then the grid is redrawn. Any exception ends the pass without a redraw.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {


                    if (categoryItemVM != null && categoryItemVM.getStreamerList().getStreamersList().size() > 0) {
                        for (int i = 0; i < categoryItemVM.getStreamerList().getStreamersList().size(); i++) {
                            TopListAvatarFrameInfo topListAvatarFrameInfo = AppSpUtil.getAvatarFrameByUsername(categoryItemVM.getStreamerList().getStreamersList().get(i).streamListFragmen.creator().fragments().userFragment().username());
                            categoryItemVM.getStreamerList().getStreamersList().get(i).avatarFrame = topListAvatarFrameInfo.resId;
                            categoryItemVM.getStreamerList().getStreamersList().get(i).isStreamer = topListAvatarFrameInfo.isStreamer;
                        }

                        // notifyDataSetChanged has to run on the main thread, so the call goes
                        // back through the activity.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mGridAdapter.notifyDataSetChanged();

                            }
                        });

                    }
                } catch (Exception ex) {

                }
            }
        }).start();
    }


    /**
     * The same pass as rankListEvent, but it is skipped when AppSpUtil returns no streamer
     * top-user list. It runs after each SUCCESS that fills the grid.
     */
    private void refreshListAvatarFrame() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (AppSpUtil.getStreamerTopUserListInfoBean() != null) {
                        if (categoryItemVM != null && categoryItemVM.getStreamerList().getStreamersList().size() > 0) {
                            for (int i = 0; i < categoryItemVM.getStreamerList().getStreamersList().size(); i++) {
                                TopListAvatarFrameInfo topListAvatarFrameInfo = AppSpUtil.getAvatarFrameByUsername(categoryItemVM.getStreamerList().getStreamersList().get(i).streamListFragmen.creator().fragments().userFragment().username());
                                categoryItemVM.getStreamerList().getStreamersList().get(i).avatarFrame = topListAvatarFrameInfo.resId;
                                categoryItemVM.getStreamerList().getStreamersList().get(i).isStreamer = topListAvatarFrameInfo.isStreamer;
                            }

                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    mGridAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }
                } catch (Exception ex) {

                }
            }
        }).start();

    }


}
