/*
 * Shows one profile's stream replays and uploaded videos. Each kind appears as a horizontal
 * preview strip of up to eight items per page and as a full list. A filter dialog switches between
 * a combined default view, replays only and videos only. bindVM attaches observers on an
 * activity-scoped LiveVM: one records the profile's username, two turn incoming pages into
 * CenterVideosInfo rows, and two restore the pull-to-refresh state when a request finishes. The
 * empty flags and choiceCategory are shared state that allEmpty reads to decide which of four
 * containers is shown.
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

import go.daltador.UserPostQuery;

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

/**
 * The interface method at the bottom of the class has an empty body; each of the four adapters
 * gets its own anonymous listener in initView instead.
 */
public class ProfileCenterOverVideosFragment extends BaseFragment implements OnItemClickListener{

    @BindView(R.id.replayRefresh_layout)
    SmartRefreshLayout replayRefresh_layout;
    @BindView(R.id.replayRecyclerView)
    RecyclerView replayRecyclerView;
    @BindView(R.id.videoRefresh_layout)
    SmartRefreshLayout videoRefresh_layout;
    @BindView(R.id.videoRecyclerView)
    RecyclerView videoRecyclerView;
    @BindView(R.id.defaultLayout)
    ScrollView defaultLayout;
    @BindView(R.id.replayLayout)
    LinearLayout replayLayout;
    @BindView(R.id.videoLayout)
    LinearLayout videoLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.showAllLayout)
    LinearLayout showAllLayout;
    @BindView(R.id.videoShowAllLayout)
    LinearLayout videoShowAllLayout;
    @BindView(R.id.replayPartLayout)
    LinearLayout replayPartLayout;
    @BindView(R.id.videoPartLayout)
    LinearLayout videoPartLayout;
    @BindView(R.id.categoryChooseText)
    TextView categoryChooseText;
    @BindView(R.id.emptyTitleTv)
    TextView emptyTitleTv;
    @BindView(R.id.replay_recycler_view)
    RecyclerView replay_recycler_view;
    @BindView(R.id.video_recycler_view)
    RecyclerView video_recycler_view;

    /**
     * Both flags start true, so until a non-empty page arrives allEmpty treats the category as
     * having no data; clearView sets them back to true.
     */
    boolean replayEmpty = true;
    boolean videoEmpty = true;
    /**
     * The values match the extra1 strings of the three filter options built in initView, which the
     * dialog listener parses back into this field.
     */
    int choiceCategory = 0;//0，默认；1：replay；2：videos

    /**
     * The short adapters feed the horizontal strips replayRecyclerView and videoRecyclerView; the
     * full adapters feed replay_recycler_view and video_recycler_view.
     */
    ProfileCenetVideoReplayAdapter replayAdapter = new ProfileCenetVideoReplayAdapter();
    ProfileCenetVideoReplayAdapter videoAdapter = new ProfileCenetVideoReplayAdapter();
    ProfileCenetVideoReplayFullAdapter replayFullAdapter = new ProfileCenetVideoReplayFullAdapter();
    ProfileCenetVideoReplayFullAdapter videoFullAdapter = new ProfileCenetVideoReplayFullAdapter();

    /**
     * Each short list receives at most eight rows per page, while each full list receives every
     * row; both lists of a kind are cleared together when the first page arrives.
     */
    ArrayList<CenterVideosInfo> videoFullInfos = new ArrayList<>();
    ArrayList<CenterVideosInfo> videoInfos = new ArrayList<>();
    ArrayList<CenterVideosInfo> replayFullInfos = new ArrayList<>();
    ArrayList<CenterVideosInfo> replayInfos = new ArrayList<>();
    /**
     * Holds the three filter options; it is handed to the dialog as a Serializable extra.
     */
    ArrayList<SelectItemInfo> categoryInfos = new ArrayList<>();

    /**
     * Assigned in bindVM from the activity's ViewModelProvider, so it is null until initView has
     * called bindVM, and it is shared with anything else using the same activity.
     */
    private LiveVM liveVM;

    public static ProfileCenterOverVideosFragment newInstance() {
        return new ProfileCenterOverVideosFragment();
    }

    /**
     * With null args the fragment is returned without arguments set, the same as the no-argument
     * factory.
     */
    public static ProfileCenterOverVideosFragment newInstance(Bundle args){
        ProfileCenterOverVideosFragment pcbf = new ProfileCenterOverVideosFragment();
        if (args != null){
            pcbf.setArguments(args);
        }
        return pcbf;
    }

    /**
     * Sets every container explicitly in each branch, so it overrides whatever visibility callers
     * set before. Example: choiceCategory 1 with replayEmpty false shows only replayLayout and
     * titles the empty view with the replay string. Value 0 shows defaultLayout unless both kinds
     * are empty and clears the title. Any other value changes nothing.
     */
    private void allEmpty(){

        if(choiceCategory==0){//全部
            if(replayEmpty && videoEmpty){
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }else{
                defaultLayout.setVisibility(View.VISIBLE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
            emptyTitleTv.setText("");
        }else if(choiceCategory==1){
            if(replayEmpty){
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }else{
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }
            emptyTitleTv.setText(getString(R.string.replay));
        }else if(choiceCategory==2){
            if(videoEmpty){
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }else{
                defaultLayout.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            emptyTitleTv.setText(getString(R.string.videos));
        }
    }

    /**
     * The null check covers calls made before the views are bound. Unlike allEmpty, this also
     * hides the empty layout, so nothing is visible until the next page reaches the data
     * observers.
     */
    public void clearView(){
        if (defaultLayout == null) {
            return;
        }
        replayEmpty = true;
        videoEmpty = true;
        defaultLayout.setVisibility(View.GONE);
        replayLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Both show-all rows open PopularVideosListActivity with type 2 for replays and 3 for videos.
     * While userName is still empty, meaning the user query has not succeeded, a click does
     * nothing.
     */
    @OnClick({R.id.categoryChooseLayout,R.id.showAllLayout,R.id.videoShowAllLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showAllLayout: {
                if(!StringUtil.getString(userName).isEmpty()){
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }break;
            case R.id.videoShowAllLayout: {
                if(!StringUtil.getString(userName).isEmpty()){
                    DaltaDorApp.startNew = true;
                    Intent intent = new Intent(mActivity, PopularVideosListActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
            }break;
            // Opens the single-choice filter dialog with the three options; the listener below
            // runs when one is picked and dismisses the dialog itself.
            case R.id.categoryChooseLayout: {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.filter_by));
                bundle.putBoolean("showCheck", true);
                bundle.putSerializable("mDatas", categoryInfos);
                BottomSingleItemDialog bottomSingleItemDialog = BottomSingleItemDialog.getInstance(mActivity.getSupportFragmentManager(), bundle);
                bottomSingleItemDialog.setClickListener(new BottomSingleItemDialog.IClickListener() {
                    @Override
                    public void clickItem(SelectItemInfo selectItemInfo) {

                        // The visibility set in each branch is provisional: allEmpty runs right
                        // after and replaces it with the empty layout when the chosen kind has no
                        // data. An extra1 outside 0 to 2 leaves choiceCategory unchanged.
                        categoryChooseText.setText(selectItemInfo.name);
                        if(selectItemInfo.extra1.equals("0")){
                            defaultLayout.setVisibility(View.VISIBLE);
                            replayLayout.setVisibility(View.GONE);
                            videoLayout.setVisibility(View.GONE);
                            choiceCategory = 0;
                        }else if(selectItemInfo.extra1.equals("1")){
                            defaultLayout.setVisibility(View.GONE);
                            replayLayout.setVisibility(View.VISIBLE);
                            videoLayout.setVisibility(View.GONE);
                            choiceCategory = 1;
                        }else if(selectItemInfo.extra1.equals("2")){
                            defaultLayout.setVisibility(View.GONE);
                            replayLayout.setVisibility(View.GONE);
                            videoLayout.setVisibility(View.VISIBLE);
                            choiceCategory = 2;
                        }
                        allEmpty();
                        bottomSingleItemDialog.dismiss();
                    }
                });

            }break;
        }
    }

    @Override
    protected int initLayoutRes() {
        // The layout must contain every id bound by the @BindView fields above.
        return R.layout.profile_center_videos_frag;
    }

    @Override
    protected void initView() {
        // Must come first because every following use of liveVM depends on the assignment made in
        // bindVM.
        bindVM();

        // Clearing the lists first means a repeated initView on a recreated view starts with no
        // stale rows and with exactly three filter options instead of six.
        categoryInfos.clear();
        replayInfos.clear();
        videoInfos.clear();
        replayFullInfos.clear();
        videoFullInfos.clear();
        liveVM.getProfileCenterVideosRequest().reset();//重置list请求数据
        // Only the preview strips get a layout manager here, both scrolling horizontally.
        replayRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false));
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false));
        replayRecyclerView.setAdapter(replayAdapter);
        videoRecyclerView.setAdapter(videoAdapter);
        // Each gesture starts a request on the view model; results return through the
        // getReplayListLV and getReplayRsp observers registered in bindVM.
        replayRefresh_layout.setOnRefreshListener(refreshLayout -> {
            liveVM.getProfileCenterOverReplayRequest().refresh();
            replayRefresh_layout.setEnableLoadMore(false);
        });
        replayRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            liveVM.getProfileCenterOverReplayRequest().loadMore();
            replayRefresh_layout.setEnableRefresh(false);
        });
        videoRefresh_layout.setOnRefreshListener(refreshLayout -> {
            liveVM.getProfileCenterOverVideosRequest().refresh();
            videoRefresh_layout.setEnableLoadMore(false);
        });
        videoRefresh_layout.setOnLoadMoreListener(refreshLayout -> {
            liveVM.getProfileCenterOverVideosRequest().loadMore();
            videoRefresh_layout.setEnableRefresh(false);
        });

        // The default option is listed first and preselected; extra1 carries the choiceCategory
        // value as a string.
        SelectItemInfo defaultInfo = new SelectItemInfo();
        defaultInfo.name = getString(R.string.tag_default);
        defaultInfo.extra1 = "0";
        defaultInfo.select = true;
        categoryInfos.add(defaultInfo);

        SelectItemInfo replayInfo = new SelectItemInfo();
        replayInfo.name = getString(R.string.replay);
        replayInfo.select = false;
        replayInfo.extra1 = "1";
        categoryInfos.add(replayInfo);

        SelectItemInfo videoInfo = new SelectItemInfo();
        videoInfo.name = getString(R.string.videos);
        videoInfo.select = false;
        videoInfo.extra1 = "2";
        categoryInfos.add(videoInfo);

        // The full adapters are attached without a layout manager set in this code.
        replay_recycler_view.setAdapter(replayFullAdapter);
        video_recycler_view.setAdapter(videoFullAdapter);

        // Video rows open ReplayActivity with fromType 3, replay rows with fromType 2. videoType
        // is read from the row itself, 0 for videos and 1 for replays as set in bindVM, and
        // position indexes that adapter's own data.
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if(!StringUtil.getString(userName).isEmpty()){
                    Intent intent = new Intent(mActivity, ReplayActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("fromType",3);
                    intent.putExtra("permlink", videoAdapter.getData().get(position).permlink);
                    intent.putExtra("videoType", videoAdapter.getData().get(position).videoType);
                    startActivity(intent);
                }

            }
        });
        videoFullAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if(!StringUtil.getString(userName).isEmpty()){
                    Intent intent = new Intent(mActivity, ReplayActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("fromType",3);
                    intent.putExtra("permlink", videoFullAdapter.getData().get(position).permlink);
                    intent.putExtra("videoType", videoFullAdapter.getData().get(position).videoType);
                    startActivity(intent);
                }

            }
        });

        replayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if(!StringUtil.getString(userName).isEmpty()) {
                    Intent intent = new Intent(mActivity, ReplayActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("fromType", 2);
                    intent.putExtra("permlink", replayAdapter.getData().get(position).permlink);
                    intent.putExtra("videoType", replayAdapter.getData().get(position).videoType);
                    startActivity(intent);
                }

            }
        });

        replayFullAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if(!StringUtil.getString(userName).isEmpty()){
                    Intent intent = new Intent(mActivity, ReplayActivity.class);
                    intent.putExtra("username", userName);
                    intent.putExtra("fromType",2);
                    intent.putExtra("permlink", replayFullAdapter.getData().get(position).permlink);
                    intent.putExtra("videoType", replayFullAdapter.getData().get(position).videoType);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Stays empty until the user-post query succeeds; both the click handlers and the
     * streamer-name check in the data observers depend on it.
     */
    String userName = "";

    private void bindVM() {
        // Using the activity as owner gives this fragment the same LiveVM instance the activity
        // holds, so requests started elsewhere deliver here.
        liveVM = new ViewModelProvider(requireActivity()).get(LiveVM.class);

        // Only a SUCCESS with a non-null userByDisplayName updates userName; other statuses keep
        // the previous value.
        liveVM.getUserPostProfileOverRequest().getUserPostData().observe(this, new Observer<Resource<UserPostQuery.Data>>() {
            @Override
            public void onChanged(Resource<UserPostQuery.Data> dataResource) {

                switch (dataResource.getStatus()) {

                    case SUCCESS:
                        if (dataResource.getData().userByDisplayName() != null)
                            userName = dataResource.getData().userByDisplayName().fragments().postUserFragment().username();
                        break;

                }

            }
        });

        //replay数据返回
        liveVM.getProfileCenterOverReplayRequest().getReplayListLV().observe(this, data -> {

                // Pages are dropped unless this profile's username equals the name stored under
                // current_streamer_name, so a response for another user cannot fill these lists.
                String streamer_name = SpUtil.getString("current_streamer_name","");
                if(!userName.equals(streamer_name)){//只处理当前主播的数据
                    return;
                }

                // A null page info is treated as a fresh first page, so both replay lists are
                // emptied before rows are appended.
                if(liveVM.getProfileCenterReplayRequest().getPageInfo()==null){
                    replayInfos.clear();//下拉刷新
                    replayFullInfos.clear();
                }
                // If any permlink already in the preview list appears anywhere in the new page,
                // the whole callback returns and neither list nor any view changes. Example:
                // replayInfos holds a and b, page is [c, b]; the match on b drops c as well.
                for(int i=0;i<replayInfos.size();i++){//已有相同数据时不再添加
                    for(int j=0;j<data.size();j++){
                        if(replayInfos.get(i).permlink.equals(data.get(j).permlink())){
                            return;
                        }
                    }
                }
                // The cap of eight applies per page, not in total: a first page of ten adds eight
                // rows, and a following page of ten adds eight more, giving sixteen.
                for(int i=0;i<data.size() && i<8;i++){
                    CenterVideosInfo streamReplayInfo = new CenterVideosInfo();
                    streamReplayInfo.viewCount = data.get(i).viewCount();
                    streamReplayInfo.title = data.get(i).title();
                    streamReplayInfo.thumbnailUrl = data.get(i).thumbnailUrl();
                    streamReplayInfo.length = data.get(i).length();
                    streamReplayInfo.id = data.get(i).id();
                    streamReplayInfo.permlink = data.get(i).permlink();
                    streamReplayInfo.createdAt = data.get(i).createdAt();
                    // The 1 set here is the videoType later passed to ReplayActivity from replay
                    // rows.
                    streamReplayInfo.videoType = 1;//for replay
                    replayInfos.add(streamReplayInfo);
                }
                replayAdapter.setList(replayInfos);
                // The full list gets every row of the page, with the same field mapping as the
                // preview rows.
                for(int i=0;i<data.size();i++){
                    CenterVideosInfo streamReplayInfo = new CenterVideosInfo();
                    streamReplayInfo.viewCount = data.get(i).viewCount();
                    streamReplayInfo.title = data.get(i).title();
                    streamReplayInfo.thumbnailUrl = data.get(i).thumbnailUrl();
                    streamReplayInfo.length = data.get(i).length();
                    streamReplayInfo.id = data.get(i).id();
                    streamReplayInfo.permlink = data.get(i).permlink();
                    streamReplayInfo.createdAt = data.get(i).createdAt();
                    streamReplayInfo.videoType = 1;//for replay
                    replayFullInfos.add(streamReplayInfo);
                }
                // Emptiness is judged from the preview list, which is non-empty exactly when the
                // full list is, since both take the first row of every accepted page.
                if(replayInfos.size()>0){
                    replayEmpty = false;
                    replayPartLayout.setVisibility(View.VISIBLE);
                }else{
                    replayEmpty = true;
                    replayPartLayout.setVisibility(View.GONE);
                }

                // Runs after the flag is updated so the filter's visible container reflects this
                // page.
                allEmpty();
                replayFullAdapter.setList(replayFullInfos);
                // The show-all row needs at least two rows: one row hides it, two or more show it.
                showAllLayout.setVisibility(replayFullInfos.size()<2?View.GONE:View.VISIBLE);
        });
        //直播回放：用于控制加载更多控件的显示隐藏
        liveVM.getProfileCenterOverReplayRequest().getReplayRsp().observe(this, listResource -> {
            // Statuses other than SUCCESS and ERROR are ignored, so the spinners keep running
            // while a request is still loading.
            switch (listResource.getStatus()) {
                case SUCCESS:
                case ERROR:
                    // Refresh and load more each disable the other while running. Both flags are
                    // restored here once a response or an error arrives, also one for another
                    // streamer, and both spinners are stopped.
                    replayRefresh_layout.setEnableRefresh(true);
                    // Load more stays enabled only when page info exists and reports a next page;
                    // a null page info or hasNextPage false turns it off.
                    replayRefresh_layout.setEnableLoadMore(liveVM.getProfileCenterReplayRequest().getPageInfo() == null|| !liveVM.getProfileCenterReplayRequest().getPageInfo().hasNextPage()? false : true);
                    replayRefresh_layout.finishRefresh();
                    replayRefresh_layout.finishLoadMore();
                    break;
                default:
                    break;
            }
        });

        //video数据返回
        liveVM.getProfileCenterOverVideosRequest().getReplayListLV().observe(this, data -> {

            // Same filter as for replays: only pages for the current streamer name are used.
            String streamer_name = SpUtil.getString("current_streamer_name","");
            if(!userName.equals(streamer_name)){//只处理当前主播的数据
                return;
            }

            // A null page info starts over, emptying both video lists before appending.
            if(liveVM.getProfileCenterVideosRequest().getPageInfo()==null){
                videoInfos.clear();//下拉刷新
                videoFullInfos.clear();
            }

            // Same all-or-nothing duplicate check as for replays, keyed on permlink against the
            // preview list.
            for(int i=0;i<videoInfos.size();i++){//已有相同数据时不再添加
                for(int j=0;j<data.size();j++){
                    if(videoInfos.get(i).permlink.equals(data.get(j).permlink())){
                        return;
                    }
                }
            }
            // Preview rows are capped at eight per page, the same as for replays; videoType 0
            // marks them as videos for ReplayActivity.
            for(int i=0;i<data.size() && i<8;i++){
                CenterVideosInfo streamReplayInfo = new CenterVideosInfo();
                streamReplayInfo.viewCount = data.get(i).viewCount();
                streamReplayInfo.title = data.get(i).title();
                streamReplayInfo.thumbnailUrl = data.get(i).thumbnailUrl();
                streamReplayInfo.length = data.get(i).length();
                streamReplayInfo.id = data.get(i).id();
                streamReplayInfo.permlink = data.get(i).permlink();
                streamReplayInfo.createdAt = data.get(i).createdAt();
                streamReplayInfo.videoType = 0;
                videoInfos.add(streamReplayInfo);
            }
            videoAdapter.setList(videoInfos);
            for(int i=0;i<data.size();i++){
                CenterVideosInfo streamReplayInfo = new CenterVideosInfo();
                streamReplayInfo.viewCount = data.get(i).viewCount();
                streamReplayInfo.title = data.get(i).title();
                streamReplayInfo.thumbnailUrl = data.get(i).thumbnailUrl();
                streamReplayInfo.length = data.get(i).length();
                streamReplayInfo.id = data.get(i).id();
                streamReplayInfo.permlink = data.get(i).permlink();
                streamReplayInfo.createdAt = data.get(i).createdAt();
                streamReplayInfo.videoType = 0;
                videoFullInfos.add(streamReplayInfo);
            }

            // Drives videoEmpty, which allEmpty reads for both the default and the videos-only
            // views.
            if(videoInfos.size()>0){
                videoEmpty = false;
                videoPartLayout.setVisibility(View.VISIBLE);
            }else{
                videoEmpty = true;
                videoPartLayout.setVisibility(View.GONE);
            }
            allEmpty();
            videoFullAdapter.setList(videoFullInfos);
            // Same threshold as the replay show-all row: hidden below two full-list rows.
            videoShowAllLayout.setVisibility(videoFullInfos.size()<2?View.GONE:View.VISIBLE);
        });
        //直播回放-video：用于控制加载更多控件的显示隐藏
        liveVM.getProfileCenterOverVideosRequest().getReplayRsp().observe(this, listResource -> {
            // Refresh is re-enabled and both spinners are stopped for any finished request, but
            // the load-more flag is restored only for the current streamer. For another streamer
            // the early return leaves it as the last gesture set it, which is off after a
            // pull-to-refresh.
            switch (listResource.getStatus()) {
                case SUCCESS:
                case ERROR:
                    videoRefresh_layout.setEnableRefresh(true);
                    videoRefresh_layout.finishRefresh();
                    videoRefresh_layout.finishLoadMore();
                    String streamer_name = SpUtil.getString("current_streamer_name","");
                    if(!userName.equals(streamer_name)){
                        return;
                    }
                    // Same rule as for replays: load more is on only when page info exists and has
                    // a next page.
                    videoRefresh_layout.setEnableLoadMore(liveVM.getProfileCenterVideosRequest().getPageInfo() == null|| !liveVM.getProfileCenterVideosRequest().getPageInfo().hasNextPage()? false : true);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Required by the implemented interface; the body is empty, and item clicks are handled by the
     * adapter listeners set in initView.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
