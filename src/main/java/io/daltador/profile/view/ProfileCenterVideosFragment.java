/*
 * Shows one profile's replays and uploaded videos, each in a horizontal preview strip and a full
 * list, with a filter that switches between both sections, replays only or videos only. Data
 * arrives through observers on the activity-scoped LiveVM. The user-post observer sets userName,
 * and the list observers drop any batch unless userName equals the streamer name stored under
 * "current_streamer_name". After each batch the list observers update replayEmpty or videoEmpty
 * and call allEmpty, which combines those flags with choiceCategory to pick the visible container.
 * Response observers end the refresh and load-more gestures, and item or "show all" taps start
 * other activities using userName.
 */
package io.daltador.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import go.daltador.ReplayQuery;
import go.daltador.UserPostQuery;
import go.daltador.UserVideosQuery;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.PopularVideosListActivity;
import io.daltador.activity.ReplayActivity;
import io.daltador.adapter.ProfileCenetVideoReplayAdapter;
import io.daltador.adapter.ProfileCenetVideoReplayFullAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.bean.video.CenterVideosInfo;
import io.daltador.common.vo.Resource;
import io.daltador.dialog.BottomSingleItemDialog;
import io.daltador.live.vm.LiveVM;
import io.daltador.util.SpUtil;
import io.daltador.util.StringUtil;

import java.util.ArrayList;

public class ProfileCenterVideosFragment extends BaseFragment implements OnItemClickListener{
    @BindView(R.id.categoryChooseText)
    TextView categoryChooseText;
    @BindView(R.id.replayRecyclerView)
    RecyclerView replayRecyclerView;
    @BindView(R.id.replayRefresh_layout)
    SmartRefreshLayout replayRefresh_layout;
    @BindView(R.id.videoRecyclerView)
    RecyclerView videoRecyclerView;
    @BindView(R.id.videoRefresh_layout)
    SmartRefreshLayout videoRefresh_layout;
    @BindView(R.id.replayPartLayout)
    LinearLayout replayPartLayout;
    @BindView(R.id.replay_recycler_view)
    RecyclerView replay_recycler_view;
    @BindView(R.id.video_recycler_view)
    RecyclerView video_recycler_view;
    @BindView(R.id.showAllLayout)
    LinearLayout showAllLayout;
    @BindView(R.id.videoShowAllLayout)
    LinearLayout videoShowAllLayout;
    @BindView(R.id.videoPartLayout)
    LinearLayout videoPartLayout;
    @BindView(R.id.emptyTitleTv)
    TextView emptyTitleTv;
    @BindView(R.id.defaultLayout)
    ScrollView defaultLayout;
    @BindView(R.id.replayLayout)
    LinearLayout replayLayout;
    @BindView(R.id.videoLayout)
    LinearLayout videoLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    private LiveVM liveVM;
    /**
     * Both flags start true so allEmpty treats a section as empty until its first batch arrives;
     * clearView sets them back to true.
     */
    boolean replayEmpty = true;
    boolean videoEmpty = true;
    /**
     * 0 shows both sections, 1 only replays, 2 only videos; the dialog sets it from the chosen
     * item's extra1 string.
     */
    int choiceCategory = 0;
    /**
     * The first two adapters feed the horizontal preview strips, and the two full adapters feed
     * replay_recycler_view and video_recycler_view.
     */
    ProfileCenetVideoReplayAdapter replayAdapter = new ProfileCenetVideoReplayAdapter();
    ProfileCenetVideoReplayAdapter videoAdapter = new ProfileCenetVideoReplayAdapter();
    ProfileCenetVideoReplayFullAdapter replayFullAdapter = new ProfileCenetVideoReplayFullAdapter();
    ProfileCenetVideoReplayFullAdapter videoFullAdapter = new ProfileCenetVideoReplayFullAdapter();
    /**
     * Preview lists take only the first eight items of each batch, while the full lists take every
     * item; both are cleared when a batch arrives with null page info.
     */
    ArrayList<CenterVideosInfo> videoFullInfos = new ArrayList<>();
    ArrayList<CenterVideosInfo> videoInfos = new ArrayList<>();
    ArrayList<CenterVideosInfo> replayFullInfos = new ArrayList<>();
    ArrayList<CenterVideosInfo> replayInfos = new ArrayList<>();
    ArrayList<SelectItemInfo> categoryInfos = new ArrayList<>();
    /**
     * Stays empty until the user-post query succeeds; while it is empty, every tap handler returns
     * early and no list batch matches the stored streamer name.
     */
    String userName = "";

    public static ProfileCenterVideosFragment newInstance() {
        return new ProfileCenterVideosFragment();
    }
    /**
     * A null bundle leaves the fragment's arguments unset rather than setting empty ones.
     */
    public static ProfileCenterVideosFragment newInstance(Bundle bundle) {
        ProfileCenterVideosFragment frag = new ProfileCenterVideosFragment();
        if (bundle != null) {
            frag.setArguments(bundle);
        }
        return frag;
    }

    /**
     * Chooses one of four containers from choiceCategory and the two empty flags, and sets the
     * empty-state title. Example: category 0 with replayEmpty false and videoEmpty true shows
     * defaultLayout, because one non-empty section is enough. Category 1 with replayEmpty true
     * shows emptyLayout titled with the replay string. A choiceCategory outside 0 to 2 changes
     * nothing.
     */
    private void allEmpty(){
        if (choiceCategory == 0){
            if (replayEmpty && videoEmpty){
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                defaultLayout.setVisibility(View.VISIBLE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
            // The default category shows no section name in the empty state.
            emptyTitleTv.setText("");
        }else if (choiceCategory == 1){
            if (replayEmpty){
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
            emptyTitleTv.setText(getString(R.string.replay));
        }else if (choiceCategory == 2){
            if (videoEmpty){
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            emptyTitleTv.setText(getString(R.string.videos));
        }
    }

    /**
     * Returns early while defaultLayout is unset, so it can be called before the views exist. All
     * four containers are hidden, including emptyLayout, so nothing shows until the next list
     * batch calls allEmpty.
     */
    public void clearView(){
        if (defaultLayout == null)return;
        replayEmpty = true;
        videoEmpty = true;
        defaultLayout.setVisibility(View.GONE);
        replayLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Both "show all" entries open the same list activity, with type 2 for replays and 3 for
     * videos, and do nothing until userName is known.
     */
    @OnClick({R.id.categoryChooseLayout,R.id.showAllLayout, R.id.videoShowAllLayout})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.showAllLayout:
                if (StringUtil.getString(userName).isEmpty())return;
                // Sets the app-wide startNew flag before starting the list activity.
                DaltaDorApp.startNew = true;
                Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                intent.putExtra("username",userName);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.videoShowAllLayout:
                if (StringUtil.getString(userName).isEmpty())return;
                DaltaDorApp.startNew = true;
                Intent videoIntent = new Intent(mActivity, PopularVideosListActivity.class);
                videoIntent.putExtra("username",userName);
                videoIntent.putExtra("type",3);
                startActivity(videoIntent);
                break;
            // Opens a single-choice bottom dialog over categoryInfos, the three entries built in
            // initView, with check marks shown.
            case R.id.categoryChooseLayout:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.filter_by));
                bundle.putBoolean("showCheck", true);
                bundle.putSerializable("mDatas",categoryInfos);
                BottomSingleItemDialog dialog = BottomSingleItemDialog.getInstance(mActivity.getSupportFragmentManager(), bundle);
                dialog.setClickListener(new BottomSingleItemDialog.IClickListener() {
                    @Override
                    public void clickItem(SelectItemInfo info) {
                        categoryChooseText.setText(info.name);
                        // The extra1 codes match those given in initView. The visibility set here
                        // is provisional, because allEmpty runs next and may replace it. Example:
                        // choosing "1" while replayEmpty is true first shows replayLayout, then
                        // allEmpty hides it and shows emptyLayout.
                        if (info.extra1.equals("0")){
                            defaultLayout.setVisibility(View.VISIBLE);
                            replayLayout.setVisibility(View.GONE);
                            videoLayout.setVisibility(View.GONE);
                            choiceCategory = 0;
                        }else if (info.extra1.equals("1")){
                            defaultLayout.setVisibility(View.GONE);
                            replayLayout.setVisibility(View.VISIBLE);
                            videoLayout.setVisibility(View.GONE);
                            choiceCategory = 1;
                        }else if (info.extra1.equals("2")){
                            defaultLayout.setVisibility(View.GONE);
                            replayLayout.setVisibility(View.GONE);
                            videoLayout.setVisibility(View.VISIBLE);
                            choiceCategory = 2;
                        }
                        allEmpty();
                        dialog.dismiss();
                    }
                });
                break;

        }
    }
    /**
     * bindVM must run first because liveVM is used below and in every listener. The lists are
     * cleared so that a repeated initView rebuilds categoryInfos as three entries instead of
     * appending three more.
     */
    @Override
    protected void initView() {
        bindVM();
        categoryInfos.clear();
        replayInfos.clear();
        videoInfos.clear();
        replayFullInfos.clear();
        videoFullInfos.clear();
        liveVM.getProfileCenterVideosRequest().reset();
        replayRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false));
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false));
        replayRecyclerView.setAdapter(replayAdapter);
        videoRecyclerView.setAdapter(videoAdapter);
        // A refresh disables load more and a load more disables refresh, so the two gestures never
        // run together; the response observers turn refresh back on and recompute load more.
        replayRefresh_layout.setOnRefreshListener(refreshLayout -> {
            liveVM.getProfileCenterReplayRequest().refresh();
            replayRefresh_layout.setEnableLoadMore(false);
        });
        replayRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            liveVM.getProfileCenterReplayRequest().loadMore();
            replayRefresh_layout.setEnableRefresh(false);
        });
        videoRefresh_layout.setOnRefreshListener(refreshLayout -> {
            liveVM.getProfileCenterVideosRequest().refresh();
            videoRefresh_layout.setEnableLoadMore(false);
        });
        videoRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            liveVM.getProfileCenterVideosRequest().loadMore();
            videoRefresh_layout.setEnableRefresh(false);
        });

        // Each entry's extra1 carries its choiceCategory code as a string; only the default entry
        // starts selected.
        SelectItemInfo chooseDefault = new SelectItemInfo();
        chooseDefault.name = getString(R.string.tag_default);
        chooseDefault.extra1 = "0";
        chooseDefault.select = true;
        categoryInfos.add(chooseDefault);
        SelectItemInfo chooseReplay = new SelectItemInfo();
        chooseReplay.name = getString(R.string.replay);
        chooseReplay.select = false;
        chooseReplay.extra1 = "1";
        categoryInfos.add(chooseReplay);
        SelectItemInfo videos = new SelectItemInfo();
        videos.name = getString(R.string.videos);
        videos.select = false;
        videos.extra1 = "2";
        categoryInfos.add(videos);

        replay_recycler_view.setAdapter(replayFullAdapter);
        video_recycler_view.setAdapter(videoFullAdapter);

        // Video taps send fromType 3 and replay taps send fromType 2. Each sends the tapped item's
        // permlink and videoType, which the list observers set to 0 for videos and 1 for replays.
        // The position indexes the adapter's current data.
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (StringUtil.getString(userName).isEmpty())return;
                Intent intent = new Intent(mActivity, ReplayActivity.class);
                intent.putExtra("username",userName);
                intent.putExtra("fromType",3);
                intent.putExtra("permlink", videoAdapter.getData().get(position).permlink);
                intent.putExtra("videoType", videoAdapter.getData().get(position).videoType);
                startActivity(intent);
            }
        });
        videoFullAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (StringUtil.getString(userName).isEmpty())return;
                Intent intent = new Intent(mActivity, ReplayActivity.class);
                intent.putExtra("username",userName);
                intent.putExtra("fromType",3);
                intent.putExtra("permlink", videoFullAdapter.getData().get(position).permlink);
                intent.putExtra("videoType", videoFullAdapter.getData().get(position).videoType);
                startActivity(intent);
            }
        });
        replayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (StringUtil.getString(userName).isEmpty())return;
                Intent intent = new Intent(mActivity, ReplayActivity.class);
                intent.putExtra("username",userName);
                intent.putExtra("fromType",2);
                intent.putExtra("permlink", replayAdapter.getData().get(position).permlink);
                intent.putExtra("videoType", replayAdapter.getData().get(position).videoType);
                startActivity(intent);
            }
        });
        replayFullAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (StringUtil.getString(userName).isEmpty())return;
                Intent intent = new Intent(mActivity, ReplayActivity.class);
                intent.putExtra("username",userName);
                intent.putExtra("fromType",2);
                intent.putExtra("permlink", replayFullAdapter.getData().get(position).permlink);
                intent.putExtra("videoType", replayFullAdapter.getData().get(position).videoType);
                startActivity(intent);
            }
        });
    }

    /**
     * ViewModelProvider on the activity returns the instance owned by the host activity, so this
     * fragment shares LiveVM state with anything else in that activity. Passing this as the owner
     * ties every observer to the fragment's lifecycle.
     */
    private void bindVM() {
        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);
        liveVM.getUserPostProfileRequest().getUserPostData().observe(this, new Observer<Resource<UserPostQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserPostQuery.Data> dataResource) {
                switch (dataResource.getStatus()) {
                    case SUCCESS: {
                        try {
                            // Any exception thrown along this chain of calls is caught, so a
                            // failed lookup keeps the previous userName.
                            userName = dataResource.getData().userByDisplayName().fragments().postUserFragment().username();
                        } catch (Exception e) {
                            // incomplete profile data leaves the current user name in place
                        }
                        break;
                    }
                }

            }
        });
        liveVM.getProfileCenterReplayRequest().getReplayListLV().observe(this, replayQueries -> {
            // The local userName shadows the field. A batch for any streamer other than the one
            // this fragment resolved is ignored entirely.
            String userName = SpUtil.getString("current_streamer_name", "");
            if (!this.userName.equals(userName)) return;
            // Null page info marks a first page, so both lists restart; otherwise the batch is
            // appended as a further page.
            if (liveVM.getProfileCenterReplayRequest().getPageInfo() == null){
                replayInfos.clear();
                replayFullInfos.clear();
            }
            // If any permlink already in the preview list appears in the incoming batch, the whole
            // batch is dropped, so the same items are not appended twice.
            for(int i= 0;i<replayInfos.size();i++){
                for ( int j = 0;j<replayQueries.size();j++){
                    if (replayInfos.get(i).permlink.equals(replayQueries.get(j).permlink())){
                        return;
                    }
                }
            }
            // Only indexes 0 to 7 of each batch enter the preview list. Example: a 12-item batch
            // adds 8 preview items and 12 full-list items.
            for (int i = 0; i < replayQueries.size(); i++) {
                if (i < 8){
                    CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                    centerVideosInfo.viewCount = replayQueries.get(i).viewCount();
                    centerVideosInfo.title = replayQueries.get(i).title();
                    centerVideosInfo.thumbnailUrl = replayQueries.get(i).thumbnailUrl();
                    centerVideosInfo.length = replayQueries.get(i).length();
                    centerVideosInfo.id = replayQueries.get(i).id();
                    centerVideosInfo.permlink = replayQueries.get(i).permlink();
                    centerVideosInfo.createdAt = replayQueries.get(i).createdAt();
                    centerVideosInfo.videoType = 1;
                    replayInfos.add(centerVideosInfo);
                }
            }
            replayAdapter.setList(replayInfos);
            // Every item of the batch goes to the full list, and videoType 1 marks each one as a
            // replay.
            for (int i = 0; i < replayQueries.size(); i++) {
                CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                centerVideosInfo.viewCount = replayQueries.get(i).viewCount();
                centerVideosInfo.title = replayQueries.get(i).title();
                centerVideosInfo.thumbnailUrl = replayQueries.get(i).thumbnailUrl();
                centerVideosInfo.length = replayQueries.get(i).length();
                centerVideosInfo.id = replayQueries.get(i).id();
                centerVideosInfo.permlink = replayQueries.get(i).permlink();
                centerVideosInfo.createdAt = replayQueries.get(i).createdAt();
                centerVideosInfo.videoType = 1;
                replayFullInfos.add(centerVideosInfo);
            }

            // Emptiness is judged from the preview list, which is non-empty exactly when some
            // batch since the last clear had items.
            if (replayInfos.size()>0){
                replayEmpty = false;
                replayPartLayout.setVisibility(View.VISIBLE);
            }else {
                replayEmpty = true;
                replayPartLayout.setVisibility(View.GONE);
            }
            // Runs after the flag update so the chosen container reflects this batch.
            allEmpty();
            replayFullAdapter.setList(replayFullInfos);


            // "Show all" appears only with at least two replays; a single replay hides it.
            showAllLayout.setVisibility(replayFullInfos.size()<2 ? View.GONE:View.VISIBLE);
        });
        // SUCCESS and ERROR are handled alike, so the spinners stop even when a request fails.
        // Refresh is re-enabled before the streamer check, so it comes back even for a mismatched
        // name. Load more is enabled only when page info exists and reports a next page.
        liveVM.getProfileCenterReplayRequest().getReplayRsp().observe(this, new Observer<Resource<ReplayQuery.Data>>() {
            @Override
            public void onChanged(Resource<ReplayQuery.Data> streamRsp) {
                switch (streamRsp.getStatus()) {
                    case SUCCESS:
                    case ERROR:
                        replayRefresh_layout.setEnableRefresh(true);
                        replayRefresh_layout.finishRefresh();
                        replayRefresh_layout.finishLoadMore();
                        String userName = SpUtil.getString("current_streamer_name", "");
                        if (!ProfileCenterVideosFragment.this.userName.equals(userName)) return;
                        replayRefresh_layout.setEnableLoadMore(liveVM.getProfileCenterReplayRequest().getPageInfo() != null
                                && liveVM.getProfileCenterReplayRequest().getPageInfo().hasNextPage());
                        break;
                }
            }
        });

        // Mirrors the replay observer for uploaded videos, using videoType 0, videoPartLayout and
        // videoShowAllLayout.
        liveVM.getProfileCenterVideosRequest().getReplayListLV().observe(this, replayQueries -> {
            String userName = SpUtil.getString("current_streamer_name", "");
            if (!this.userName.equals(userName)) return;
            if (liveVM.getProfileCenterVideosRequest().getPageInfo() == null){
                videoInfos.clear();
                videoFullInfos.clear();
            }
            // As with replays, a batch sharing any permlink with the current preview list is
            // discarded whole.
            for(int i= 0;i<videoInfos.size();i++){
                for ( int j = 0;j<replayQueries.size();j++){
                    if (videoInfos.get(i).permlink.equals(replayQueries.get(j).permlink())){
                        return;
                    }
                }
            }
            // The same eight-item cap applies to the video preview strip.
            for (int i = 0; i < replayQueries.size(); i++) {
                if (i < 8){
                    CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                    centerVideosInfo.viewCount = replayQueries.get(i).viewCount();
                    centerVideosInfo.title = replayQueries.get(i).title();
                    centerVideosInfo.thumbnailUrl = replayQueries.get(i).thumbnailUrl();
                    centerVideosInfo.length = replayQueries.get(i).length();
                    centerVideosInfo.id = replayQueries.get(i).id();
                    centerVideosInfo.permlink = replayQueries.get(i).permlink();
                    centerVideosInfo.createdAt = replayQueries.get(i).createdAt();
                    centerVideosInfo.videoType = 0;
                    videoInfos.add(centerVideosInfo);
                }
            }
            videoAdapter.setList(videoInfos);
            for (int i = 0; i < replayQueries.size(); i++) {
                CenterVideosInfo centerVideosInfo = new CenterVideosInfo();
                centerVideosInfo.viewCount = replayQueries.get(i).viewCount();
                centerVideosInfo.title = replayQueries.get(i).title();
                centerVideosInfo.thumbnailUrl = replayQueries.get(i).thumbnailUrl();
                centerVideosInfo.length = replayQueries.get(i).length();
                centerVideosInfo.id = replayQueries.get(i).id();
                centerVideosInfo.permlink = replayQueries.get(i).permlink();
                centerVideosInfo.createdAt = replayQueries.get(i).createdAt();
                centerVideosInfo.videoType = 0;
                videoFullInfos.add(centerVideosInfo);
            }
            // A non-empty preview list shows the video part and clears videoEmpty, which allEmpty
            // reads next.
            if (videoInfos.size()>0){
                videoEmpty = false;
                videoPartLayout.setVisibility(View.VISIBLE);
            }else {
                videoEmpty = true;
                videoPartLayout.setVisibility(View.GONE);
            }
            allEmpty();
            videoFullAdapter.setList(videoFullInfos);
            // As with replays, "show all" needs at least two videos in the full list.
            videoShowAllLayout.setVisibility(videoFullInfos.size()<2 ? View.GONE:View.VISIBLE);
        });

        // Mirrors the replay response handling for the videos request: it stops both gestures,
        // re-enables refresh, and enables load more only when a next page is reported.
        liveVM.getProfileCenterVideosRequest().getReplayRsp().observe(this, new Observer<Resource<UserVideosQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserVideosQuery.Data> streamRsp) {
                switch (streamRsp.getStatus()) {
                    case SUCCESS:
                    case ERROR:
                        videoRefresh_layout.setEnableRefresh(true);
                        videoRefresh_layout.finishRefresh();
                        videoRefresh_layout.finishLoadMore();
                        String userName = SpUtil.getString("current_streamer_name", "");
                        if (!ProfileCenterVideosFragment.this.userName.equals(userName)) return;
                        videoRefresh_layout.setEnableLoadMore(liveVM.getProfileCenterVideosRequest().getPageInfo() != null
                                && liveVM.getProfileCenterVideosRequest().getPageInfo().hasNextPage());
                        break;
                }
            }
        });
    }

    /**
     * Nothing is requested here; content arrives through the observers registered in bindVM.
     */
    @Override
    protected void initData() {

    }

    /**
     * Layout inflated for this fragment, holding every view bound above.
     */
    @Override
    protected int initLayoutRes() {
        return R.layout.profile_center_videos_frag;
    }
    /**
     * The interface method has an empty body; item taps are handled by the listeners attached to
     * each adapter in initView.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
