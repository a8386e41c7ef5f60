/*
 * Builds the home feed screen: a grid of live streams under a header that holds an image carousel,
 * a liked-channels row and a top-categories row. Sponsored entries are mixed into both the
 * carousel and the grid. initView wires the views, starts the carousel query and the first list
 * load, and then calls bindVM, whose LiveData observers update their part of the header or grid as
 * each response arrives. The carousel data goes from fetchCarousel to a carousel_mid advert
 * request, and then to a merge of adverts into the live cards before the banner starts.
 * adDoneFlagBean is the shared state through which the list, advert and carousel paths see what
 * has already arrived; EventBus events trigger reloads, avatar-frame refreshes and exposure
 * resets.
 */
package io.daltador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import go.daltador.AdvertisesInfoQuery;
import go.daltador.LiveCarouselQuery;
import go.daltador.fragment.CategoryFragment;
import go.daltador.fragment.StreamListFragment;
import go.daltador.fragment.UserFragment;
import go.daltador.type.AdvertisesInfo;
import go.daltador.type.IncrType;
import go.daltador.type.LivestreamsOption;
import go.daltador.type.PartnerStatus;
import go.daltador.type.Role;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.activity.WebActivity;
import io.daltador.adapter.ChannerLikeAdapter;
import io.daltador.adapter.HomeBannerAdapter;
import io.daltador.adapter.PostGridAdapter;
import io.daltador.adapter.TopCategoryAdapter;
import io.daltador.base.BaseFragment;
import io.daltador.bean.AdDoneFlagBean;
import io.daltador.bean.CardItem;
import io.daltador.bean.HomeLIstItemBean;
import io.daltador.bean.UserBean;
import io.daltador.bean.active.TopListAvatarFrameInfo;
import io.daltador.bean.vo.AdvertExtendsBean;
import io.daltador.common.vo.Resource;
import io.daltador.eventbus.CategoryEvent;
import io.daltador.eventbus.IncrExposureOrClicksForCarouselEvent;
import io.daltador.eventbus.NSFWEvent;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.RankListEvent;
import io.daltador.eventbus.RewardSucEvent;
import io.daltador.home.vm.CategoryItemVM;
import io.daltador.home.vm.HomeVM;
import io.daltador.network.ApiClient;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
import io.daltador.util.LanguageUtil;
import io.daltador.util.StringUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the grid adapter's item click listener, which initView registers.
 */
public class HomeAllFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mLayRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Empty-state view that the list observer shows when a response holds no streams; tapping it
     * turns load-more back on and starts a refresh.
     */
    private View mViewNoData;
    private ViewPager mTopPager;
    private PageIndicatorView mIndicator;
    private PostGridAdapter mGridAdapter;
    private final int DELAY = 3500;
    private Handler mHandler = new Handler();
    private HomeVM homeVM;
    private CategoryItemVM categoryItemVM;
    /**
     * Holds the live cards built in fetchCarousel until the carousel advert observer replaces it
     * with the merged list of adverts and live cards that feeds the banner.
     */
    List<CardItem> dataCarousel;
    /**
     * Number of live cards recorded when the carousel loaded; the advert observer merges only
     * while dataCarousel still has this size.
     */
    int dataCarouselSize;
    /**
     * Last livestream advert response, kept so the list observer can insert adverts once the list
     * is ready; the list observer sets it back to null after using it.
     */
    Resource<AdvertisesInfoQuery.Data> advertDataResource;
    Resource<AdvertisesInfoQuery.Data> advertBannerDataResource;
    private HomeBannerAdapter homeBannerAdapter;
    Banner home_banner;
    /**
     * Flags shared by the observers and fetchCarousel: listDone, adDone, carousel and
     * carouselAdvert are set as their data arrives, and initDone()/initDoneCarousel() decide when
     * merging and insertion may run.
     */
    AdDoneFlagBean adDoneFlagBean = new AdDoneFlagBean();

    RecyclerView channelLikeRecyclerView;
    RecyclerView topCategoriesRecyclerView;
    TextView channelLikeTitle;
    TextView topCategoriesTitle;


    public static HomeAllFragment newInstance() {
        return new HomeAllFragment();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_home_item;
    }

    @Override
    protected void initData() {
        mGridAdapter = new PostGridAdapter(mActivity, 0);
        // Scoped to the host activity, so this instance is shared with anything else in that
        // activity that asks for HomeVM, while CategoryItemVM below belongs to this fragment
        // alone.
        homeVM = new ViewModelProvider(requireActivity()).get(HomeVM.class);
        categoryItemVM = new ViewModelProvider(this).get(CategoryItemVM.class);

    }

    @Override
    protected void initView() {

        // Inflated against the recycler's parent only to get layout params; it stays detached
        // until the adapter uses it as its empty view.
        mViewNoData = getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) mRecyclerView.getParent(), false);
        mViewNoData.setOnClickListener(v -> {
            mLayRefresh.setEnableLoadMore(true);
            mLayRefresh.autoRefresh();
        });

        // 顶部广告+分类
        View headerView = getLayoutInflater().inflate(R.layout.view_header, (ViewGroup) mRecyclerView.getParent(), false);
        mTopPager = headerView.findViewById(R.id.view_pager);
        mIndicator = headerView.findViewById(R.id.indicator);
        home_banner = headerView.findViewById(R.id.home_banner);

        // The liked-channels and top-categories rows live inside the header and scroll
        // horizontally; their adapters are only created when the matching LiveData reports
        // success.
        channelLikeRecyclerView=headerView.findViewById(R.id.channelLikeRecyclerView);
        channelLikeTitle=headerView.findViewById(R.id.channelLikeTitle);
        topCategoriesTitle=headerView.findViewById(R.id.topCategoriesTitle);
        channelLikeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        topCategoriesRecyclerView=headerView.findViewById(R.id.topCategoriesRecyclerView);
        topCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // The banner, pager and indicator are hidden when the Utils check returns true and shown
        // otherwise.
        home_banner.setVisibility(Utils.reviewVersion() ? View.GONE : View.VISIBLE);
        mTopPager.setVisibility(Utils.reviewVersion() ? View.GONE : View.VISIBLE);
        mIndicator.setVisibility(Utils.reviewVersion() ? View.GONE : View.VISIBLE);

        // Clearing first keeps the adapter at exactly one header, the one just inflated.
        mGridAdapter.removeAllHeaderView();
        mGridAdapter.addHeaderView(headerView);
        mGridAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mGridAdapter);

        // Pull-to-refresh reloads categories (50 requested) through the activity-wide HomeVM and
        // asks the host for active data and unread messages; the stream list itself is not
        // refreshed here.
        mLayRefresh.setOnRefreshListener(o -> {
            homeVM.getCategory().fetchCategory(50);
            try {
                // If the host is not a MainActivity the cast throws, and the catch drops only the
                // two host calls.
                MainActivity mainActivity = (MainActivity) mActivity;
                mainActivity.fetchActive();
                mainActivity.hasUnreadMessagesQuery();
            } catch (Exception e) {
            }

        });
        // Load-more pages the stream list; the result arrives through the list observer bound in
        // bindVM.
        mLayRefresh.setOnLoadMoreListener(o -> {
            categoryItemVM.getStreamerList().loadMore();
        });

        mLayRefresh.setEnableLoadMore(true);

        // Whatever the check above chose, the indicator ends up hidden here.
        mIndicator.setVisibility(View.GONE);

        // The carousel query and the first list page start independently; their results meet in
        // the observers through adDoneFlagBean.
        fetchCarousel();
        categoryItemVM.getStreamerList().refresh();
        // Guests never see the liked-channels section; the channel observer re-checks the user
        // each time it succeeds.
        if(UserUtil.getInstance().getUser()==null){
            channelLikeTitle.setVisibility(View.GONE);
            channelLikeRecyclerView.setVisibility(View.GONE);
        }
        // Observers are attached after the loads start, which is fine because LiveData hands a
        // newly active observer its latest value.
        bindVM();

    }

    private void bindVM() {
        // If isFastClick() reports true, none of the observers below are attached and no advert
        // request is sent.
        if (isFastClick()) return;
        categoryItemVM.getStreamerList().getEnableLoadMore().observe(this, aBoolean ->
                mLayRefresh.setEnableLoadMore(aBoolean)
        );
        // Requests the livestream advert slot; the reply comes back through the advert observer
        // just below.
        refreshAdvert();


        categoryItemVM.getAdvertRequest().getAdvertData().observe(this, new Observer<Resource<AdvertisesInfoQuery.Data>>() {
            @Override
            public void onChanged(Resource<AdvertisesInfoQuery.Data> _advertDataResource) {
                // Stored and flagged before the status is checked, so adDone is set even for
                // loading or error states.
                advertDataResource = _advertDataResource;
                adDoneFlagBean.adDone = true;
                switch (_advertDataResource.getStatus()) {
                    case SUCCESS:
                        try {
                            // complete is true because the grid may already be showing, so after
                            // insertion the adapter must be given the list again.
                            List<AdvertisesInfoQuery.Showmaker> showmaker = AppBusinessUtil.getShowmaker(_advertDataResource, "livestream");
                            dealwithLivestreamAdvertData(showmaker, true);
                        } catch (Exception e) {
                        }
                        break;
                    case ERROR:
                        break;
                    case LOADING:
                        break;
                }

            }
        });


        categoryItemVM.getAdvertRequest().getAdvertBannerData().observe(this, new Observer<Resource<AdvertisesInfoQuery.Data>>() {
            @Override
            public void onChanged(Resource<AdvertisesInfoQuery.Data> _advertBannerDataResource) {
                // Marks the carousel advert reply as received for every status, so
                // initDoneCarousel() can go ahead on error too.
                advertBannerDataResource = _advertBannerDataResource;
                adDoneFlagBean.carouselAdvert = true;
                switch (_advertBannerDataResource.getStatus()) {
                    case SUCCESS:
                        try {
                            synchronized (HomeAllFragment.this) {
                                // Skips the merge when dataCarousel no longer has the size
                                // recorded at fetch time, that is, once it has been replaced by a
                                // merged list of another length.
                                if (dataCarousel.size() != dataCarouselSize) {
                                    return;
                                }
                                //处理广告数据
                                List<AdvertisesInfoQuery.Showmaker> showmaker = AppBusinessUtil.getShowmaker(_advertBannerDataResource, "carousel_mid");
                                // Clearing carousel after the check means fetchCarousel has to set
                                // it again before a later advert reply can merge.
                                if (adDoneFlagBean.initDoneCarousel()) {
                                    adDoneFlagBean.carousel = false;
                                    // Starts with one blank slot per live card; adverts claim
                                    // slots, then live cards fill the remaining blanks in order.
                                    // Example with 5 live cards and adverts at positions 1 and 4:
                                    // position 1 takes index 3, position 4 takes index 1, three
                                    // blanks remain, so the first three live cards go to indexes
                                    // 0, 2 and 4, giving live0, ad4, live1, ad1, live2.
                                    List<CardItem> _dataCarousel = new ArrayList<>();
                                    for (int i = 0; i < dataCarousel.size(); i++) {
                                        _dataCarousel.add(new CardItem("", "", "", 0));
                                    }
                                    for (int i = 0; i < showmaker.size(); i++) {
                                        String mobilethumbnailUrl = showmaker.get(i).mobilethumbnailUrl();
                                        String redirectLink = StringUtil.getString(showmaker.get(i).redirectLink());
                                        String inappLink = StringUtil.getString(showmaker.get(i).inappLink());
                                        String extends_ = showmaker.get(i).extends_();
                                        int carouselPosition = new Gson().fromJson(extends_, AdvertExtendsBean.class).carouselPosition;
                                        int id = showmaker.get(i).id();
                                        CardItem cardItem = new CardItem(mobilethumbnailUrl, redirectLink, inappLink, id);

                                        // Positions above 2 map to index position-3 when the list
                                        // is long enough, and are appended otherwise; position 1
                                        // maps to index 3 and position 2 to index 4. Other values
                                        // are ignored.
                                        if (carouselPosition > 2) {
                                            if (_dataCarousel.size() >= carouselPosition) {
                                                _dataCarousel.set(carouselPosition - 3, cardItem);
                                            } else {
                                                _dataCarousel.add(cardItem);
                                            }

                                        } else {
                                            if (carouselPosition == 1) {
                                                if (_dataCarousel.size() >= carouselPosition) {
                                                    _dataCarousel.set(3, cardItem);
                                                } else {
                                                    _dataCarousel.add(cardItem);
                                                }
                                            }
                                            if (carouselPosition == 2) {
                                                if (_dataCarousel.size() >= carouselPosition) {
                                                    _dataCarousel.set(4, cardItem);
                                                } else {
                                                    _dataCarousel.add(cardItem);
                                                }
                                            }


                                        }
                                    }
                                    //统计未被广告占用的位置数
                                    int needDelete = 0;
                                    for (int i = 0; i < _dataCarousel.size(); i++) {
                                        // A slot counts as blank only when it still has id 0 and
                                        // an empty advert thumbnail, exactly as it was created
                                        // above.
                                        if (_dataCarousel.get(i).id == 0 && _dataCarousel.get(i).advertThumbnail.isEmpty()) {
                                            needDelete++;
                                        }
                                    }
                                    dataCarousel = dataCarousel.subList(0, needDelete);//只保留能填入空位的直播数据
                                    int firstIndex = 0;
                                    // Walks the slots left to right and drops the trimmed live
                                    // cards into each blank one after another, so the order of the
                                    // live cards is kept.
                                    for (int i = 0; i < _dataCarousel.size(); i++) {
                                        if (_dataCarousel.get(i).id == 0 && _dataCarousel.get(i).advertThumbnail.isEmpty()) {
                                            _dataCarousel.set(i, dataCarousel.get(firstIndex));
                                            firstIndex++;
                                        }
                                    }
                                    // From here the banner shows the merged list, and the size
                                    // check above compares against this list on later replies.
                                    dataCarousel = _dataCarousel;
                                    //初始化相关
                                    homeBannerAdapter = new HomeBannerAdapter(dataCarousel);
                                    homeBannerAdapter.initContext(mActivity);
                                    initViewPager();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception during the merge falls back to a banner built from
                            // whatever dataCarousel holds at that moment.
                            homeBannerAdapter = new HomeBannerAdapter(dataCarousel);
                            homeBannerAdapter.initContext(mActivity);
                            initViewPager();
                        }
                        break;
                    case ERROR:
                        // On an advert error the banner is built from the live cards alone, but
                        // only once initDoneCarousel() allows it.
                        adDoneFlagBean.carouselAdvert = true;
                        if (adDoneFlagBean.initDoneCarousel()) {
                            homeBannerAdapter = new HomeBannerAdapter(dataCarousel);
                            homeBannerAdapter.initContext(mActivity);
                            initViewPager();
                        }
                        break;
                    case LOADING:
                        break;
                }

            }
        });


        // Handles every page of the stream list; it closes both refresh and load-more spinners,
        // because either gesture may have caused the response.
        categoryItemVM.getStreamerList().getListRsp().observe(this, listApiResponse -> {
            switch (listApiResponse.getStatus()) {
                case SUCCESS:
                    adDoneFlagBean.listDone = true;
                    mLayRefresh.finishRefresh();
                    mLayRefresh.finishLoadMore();
                    // Stored adverts are inserted only when initDone() holds and the list has 20
                    // or fewer entries. complete is false because setList runs right after this
                    // block anyway.
                    if (adDoneFlagBean.initDone() && categoryItemVM.getStreamerList().getStreamersList().size() <= 20) {
                        try {
                            switch (advertDataResource.getStatus()) {
                                case SUCCESS:
                                    // Uses the first Advertise's showmaker list directly rather
                                    // than the position-filtered list that the advert observer
                                    // uses.
                                    AdvertisesInfoQuery.Advertise advertise = advertDataResource.getData().Advertises().get(0);
                                    dealwithLivestreamAdvertData(advertise.showmaker(), false);
                                    // Clearing it means one advert reply is applied at most once;
                                    // later list replies skip insertion until a new reply is
                                    // stored.
                                    advertDataResource = null;
                                    break;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The avatar-frame lookup runs in the background and then redraws this same
                    // list.
                    mGridAdapter.setList(categoryItemVM.getStreamerList().getStreamersList());
                    refreshListAvatarFrame();
                    // An empty list replaces the grid with the empty view and turns off load-more,
                    // so only refresh or a tap on the empty view can reload it.
                    if (categoryItemVM.getStreamerList().getStreamersList().isEmpty()) {
                        mGridAdapter.setList(null);
                        mGridAdapter.setEmptyView(mViewNoData);
                        mLayRefresh.setEnableLoadMore(false);
                        mLayRefresh.setEnableRefresh(true);
                    }
                    break;
                case ERROR:
                    // After a failed page load, load-more stays off until a later list reply or
                    // the empty view turns it back on.
                    mLayRefresh.setEnableLoadMore(false);
                    mLayRefresh.setEnableRefresh(true);
                    mLayRefresh.finishRefresh();
                    mLayRefresh.finishLoadMore();
                    break;
                case LOADING:
                    break;
            }
        });
        // Builds a fresh adapter for the liked-channels row on every successful reply.
        categoryItemVM.getStreamerList().getChannelLikelistRsp().observe(this, listApiResponse -> {
            switch (listApiResponse.getStatus()) {
                case SUCCESS:
                    ChannerLikeAdapter channerLikeAdapter=new ChannerLikeAdapter();
                    channerLikeAdapter.initContext(mActivity);
                    channerLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // 顶部点击事件
                            try {
                                // Click positions index the same channel list that was handed to
                                // the adapter, and the tap posts a PlayEvent with the creator's
                                // display name.
                                StreamListFragment streamListFragment = categoryItemVM.getStreamerList().getChannelStreamersList().get(position);
                                UserFragment userFragment = streamListFragment.creator().fragments().userFragment();
                                EventBus.getDefault().post(new PlayEvent(userFragment.displayname()));
                            } catch (Exception e) {
                            }
                        }
                    });
                    channerLikeAdapter.setList(categoryItemVM.getStreamerList().getChannelStreamersList());
                    channelLikeRecyclerView.setAdapter(channerLikeAdapter);
                    UserBean user=UserUtil.getInstance().getUser();
                    channelLikeTitle.setVisibility(user==null?View.GONE:View.VISIBLE);
                    channelLikeRecyclerView.setVisibility(user==null?View.GONE:View.VISIBLE);
                    break;
                case ERROR:
                    break;
                case LOADING:
                    break;
            }
        });

        categoryItemVM.getStreamerList().getCategoriesData().observe(this, listApiResponse -> {
            switch (listApiResponse.getStatus()) {
                case SUCCESS:
                    try {
                        List<CategoryFragment> categoryFragments=new ArrayList<>();
                        // Starts at index 1, so the first category in the reply is left out of the
                        // top-categories row and the click positions match categoryFragments.
                        for(int i=1;i<listApiResponse.getData().categories().list().size();i++){
                            CategoryFragment categoryFragment=
                                    listApiResponse.getData().categories().list().get(i).fragments().categoryFragment();
                            categoryFragments.add(categoryFragment);
                        }
                        TopCategoryAdapter topCategoryAdapter=new TopCategoryAdapter();
                        topCategoryAdapter.setList(categoryFragments);
                        topCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Posts the tapped category's title and backend id for a listener
                                // to handle.
                                EventBus.getDefault().post(new CategoryEvent(categoryFragments.get(position).title(), categoryFragments.get(position).backendID()));
                            }
                        });
                        topCategoriesRecyclerView.setAdapter(topCategoryAdapter);
                        topCategoriesTitle.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    break;
                case ERROR:
                    break;
                case LOADING:
                    break;
            }
        });
    }

    /**
     * Returns the first display name that appears a second time, scanning in list order; for names
     * A, B, A it returns A, and with no repeats it returns the empty string.
     */
    public String hasDuplicateName(List<HomeLIstItemBean> people) {
        HashSet<String> nameSet = new HashSet<>();
        for (HomeLIstItemBean person : people) {
            if (!nameSet.add(person.streamListFragmen.creator().fragments().userFragment().displayname())) {
                return person.streamListFragmen.creator().fragments().userFragment().displayname();
            }
        }
        return "";
    }

    /**
     * Builds a stand-alone grid item from joined advert fields and inserts it at a random spot in
     * the block chosen by push. An empty thumbnail means that gallery position had no advert, and
     * nothing is inserted.
     */
    private void insertLivestreamAdvert(String thumbnail, String ids, String introduce, String redirect, String inapp, String stay, int push) {
        if (!thumbnail.isEmpty()) {
            // Placeholder creator and category so the item fits StreamListFragment; the stay and
            // inapp values travel inside the UserFragment.
            StreamListFragment.Creator creator = new StreamListFragment.Creator("", new StreamListFragment.Creator.Fragments(new UserFragment("", stay, inapp, "", PartnerStatus.GLOBAL_PARTNER, Role.STAFF)));
            StreamListFragment.Category category = new StreamListFragment.Category("", "", "", new StreamListFragment.Parent("", ""));
            // 11111111 is passed as the watching count, and the list scan and onItemClick use that
            // count to recognise advert items.
            StreamListFragment streamListFragment = new StreamListFragment("" + ids, thumbnail, introduce, 11111111, redirect,
                    category, new ArrayList<>(), creator);
            Random random = new Random();
            // Picks one of four slots starting at push*6: push 0 gives 0 to 3, push 1 gives 6 to
            // 9, push 2 gives 12 to 15. For example push 1 with a random 2 gives index 8.
            int index = random.nextInt(4) + push * 6;
            boolean needInsert = true;
            // Nothing is inserted unless the list already reaches past the chosen index.
            if (categoryItemVM.getStreamerList().getStreamersList().size() > index) {
                // Scans the four-slot window so that a block which already holds an advert item,
                // for example from an earlier reply, does not get a second one.
                for (int i = push * 6; i < push * 6 + 4; i++) {
                    try {
                        HomeLIstItemBean homeLIstItemBean = categoryItemVM.getStreamerList().getStreamersList().get(i);
                        if (homeLIstItemBean.streamListFragmen.watchingCount() == 11111111) {
                            needInsert = false;
                            break;
                        }
                    } catch (Exception e) {
                        // Hitting the end of the list stops the scan while leaving needInsert as
                        // it was.
                        break;
                    }
                }
                if (needInsert) {
                    categoryItemVM.getStreamerList().getStreamersList().add(index, new HomeLIstItemBean(streamListFragment, 0, false));
                }
            }
        }
    }

    /**
     * Groups the advert entries by the galleryPosition in their extends JSON (1, 2 or 3) and joins
     * each group's fields into one string per field, so each position becomes at most one grid
     * item. Entries with other positions are ignored, and a null or empty list returns before any
     * flag is set.
     */
    private void dealwithLivestreamAdvertData(List<AdvertisesInfoQuery.Showmaker> showmaker, boolean complete) {
        if (showmaker == null || showmaker.size() <= 0) {
            return;
        }
        adDoneFlagBean.adDone = true;
        String thumbnail1 = "";
        String ids1 = "";
        String introduce1 = "";
        String redirect1 = "";
        String inapp1 = "";

        String thumbnail2 = "";
        String ids2 = "";
        String introduce2 = "";
        String redirect2 = "";
        String inapp2 = "";

        String thumbnail3 = "";
        String ids3 = "";
        String introduce3 = "";
        String redirect3 = "";
        String inapp3 = "";
        String stay1 = "";
        String stay2 = "";
        String stay3 = "";

        for (int i = 0; i < showmaker.size(); i++) {
            String extends_ = showmaker.get(i).extends_();
            int galleryPosition = new Gson().fromJson(extends_, AdvertExtendsBean.class).galleryPosition;
            if (galleryPosition == 1) {
                // Each value is followed by the literal separator string, so two adverts at
                // position 1 give value1, separator, value2, separator.
                thumbnail1 = thumbnail1 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).mobilethumbnailUrl()) + "concatenation_operator";
                redirect1 = redirect1 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).redirectLink()) + "concatenation_operator";
                inapp1 = inapp1 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).inappLink()) + "concatenation_operator";
                introduce1 = introduce1 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).introduce()) + "concatenation_operator";
                // Ids are joined with commas, for example 12,15, with a trailing comma;
                // onItemClick later takes the first entry.
                ids1 = ids1 + showmaker.get(i).id() + ",";
                // Only the last advert's stayTime in each group is kept.
                stay1 = showmaker.get(i).stayTime() + "";
            }
            if (galleryPosition == 2) {
                thumbnail2 = thumbnail2 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).mobilethumbnailUrl()) + "concatenation_operator";
                redirect2 = redirect2 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).redirectLink()) + "concatenation_operator";
                inapp2 = inapp2 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).inappLink()) + "concatenation_operator";
                introduce2 = introduce2 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).introduce()) + "concatenation_operator";
                ids2 = ids2 + showmaker.get(i).id() + ",";
                stay2 = showmaker.get(i).stayTime() + "";
            }
            if (galleryPosition == 3) {
                thumbnail3 = AppBusinessUtil.nullToReplaceStr(thumbnail3 + showmaker.get(i).mobilethumbnailUrl()) + "concatenation_operator";
                redirect3 = redirect3 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).redirectLink()) + "concatenation_operator";
                inapp3 = inapp3 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).inappLink()) + "concatenation_operator";
                introduce3 = introduce3 + AppBusinessUtil.nullToReplaceStr(showmaker.get(i).introduce()) + "concatenation_operator";
                ids3 = ids3 + showmaker.get(i).id() + ",";
                stay3 = showmaker.get(i).stayTime() + "";
            }
        }
        // If initDone() is false nothing is inserted here; the list observer retries later with
        // the stored reply.
        if (adDoneFlagBean.initDone()) {
            // Positions are inserted in order 0, 1, 2, so an item already placed in an earlier
            // block shifts the later blocks by one.
            insertLivestreamAdvert(thumbnail1, ids1, introduce1, redirect1, inapp1, stay1, 0);
            insertLivestreamAdvert(thumbnail2, ids2, introduce2, redirect2, inapp2, stay2, 1);
            insertLivestreamAdvert(thumbnail3, ids3, introduce3, redirect3, inapp3, stay3, 2);
            if (complete) {
                mGridAdapter.setList(categoryItemVM.getStreamerList().getStreamersList());
                refreshListAvatarFrame();
            }

        }
    }

    /**
     * Asks only for the livestream position; the reply reaches the advert observer bound in
     * bindVM.
     */
    private void refreshAdvert() {
        List<String> positionsList = new ArrayList<>();
        positionsList.add("livestream");
        AdvertisesInfo input = AdvertisesInfo.builder().positions(positionsList).build();
        categoryItemVM.getAdvertRequest().fetchAdvertInfo(input);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Banner exposures stop being reported while the fragment is stopped, until onResume
        // rebuilds the map.
        restAdvert = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new exposure cycle, so every carousel page can report its exposure
        // once again.
        initBannerMap();
    }

    private void initViewPager() {
        home_banner.setAdapter(homeBannerAdapter);
        home_banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reports each position once per cycle, while restAdvert holds and the map still
                // says false for that position.
                if (restAdvert && bannerMap.get("" + position).equals("false")) {  //上报当前这一个曝光
                    AppBusinessUtil.IncrExposureOrClicksForCarousel(getContext(), homeBannerAdapter.getData(position).id, IncrType.EXPOSURE);
                    bannerMap.put("" + position, "true");
                }
                // Reaching the last page ends the cycle, so later pages report nothing until
                // initBannerMap runs again.
                if (position == homeBannerAdapter.getItemCount() - 1) {
                    restAdvert = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        home_banner.setBannerGalleryEffect(18, 12);
        home_banner.addPageTransformer(new AlphaPageTransformer());
        home_banner.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than its view's, so the subscriber
        // methods below can run whenever the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item finishes the host and opens a new MainActivity instead of handling the
        // click.
        if (adapter.getItem(position) == null && mActivity != null) {
            mActivity.finish();
            startActivity(new Intent(mActivity, MainActivity.class));
            return;
        }
        HomeLIstItemBean homeLIstItemBean = (HomeLIstItemBean) adapter.getItem(position);
        // Items with this watching count are adverts made by insertLivestreamAdvert and open in a
        // web page instead of a stream.
        if (homeLIstItemBean.streamListFragmen.watchingCount() == 11111111) {  //广告
            try {
                DaltaDorApp.startNew = true;
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("url", homeLIstItemBean.streamListFragmen.totalReward());
                startActivity(intent);
                // The click count uses the first comma-separated entry of __typename() as the
                // advert id; a parse failure is caught after the page has already opened.
                AppBusinessUtil.incrExposureOrClicks(mActivity, Integer.parseInt(homeLIstItemBean.streamListFragmen.__typename().split(",")[0].trim()), IncrType.CLICKS);
            } catch (Exception e) {
            }
        } else {
            UserFragment userFragment = homeLIstItemBean.streamListFragmen.creator().fragments().userFragment();
            EventBus.getDefault().post(new PlayEvent(userFragment.displayname()));

            //统计点击直播间事件
            Bundle bundle = new Bundle();
            // Analytics event for a tap on a live channel, sent through the host activity.
            bundle.putString("title", "HomeAllFragment");
            bundle.putString("item_category", "channel(live)");
            bundle.putString("item_name", userFragment.username());
            bundle.putString("eventAction", "click");
            bundle.putString("Source", "Trending");
            mActivity.logEvent(bundle);
        }
    }

    /**
     * Exposure state per banner position, keyed by the position as a string with the values true
     * or false.
     */
    HashMap<String, String> bannerMap = new HashMap<>();
    /**
     * Set by initBannerMap and cleared by onStop or by reaching the last banner page; exposures
     * are reported only while it is true.
     */
    boolean restAdvert = false;

    /**
     * Opens a new exposure cycle: all 100 position keys, 0 to 99, are set to false and reporting
     * is turned on.
     */
    private void initBannerMap() {
        restAdvert = true;
        bannerMap = new HashMap<>();
        for (int i = 0; i < 100; i++) {
            bannerMap.put("" + i, "false");
        }
    }

    /**
     * 请求首页轮播图
     */
    private void fetchCarousel() {
        // Reloading the carousel also starts a new exposure cycle.
        initBannerMap();
        ApolloCallback<LiveCarouselQuery.Data> callback = new ApolloCallback<>(new ApolloCall.Callback<LiveCarouselQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<LiveCarouselQuery.Data> response) {
                try {
                    // The reply can arrive after the fragment has been detached, and then it is
                    // dropped.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.getData() == null) {
                        return;
                    }
                    List<LiveCarouselQuery.List> responseList = response.getData().liveCarousel().list();
                    // Copied so that the loop works on its own list rather than on the reply's
                    // list.
                    List<LiveCarouselQuery.List> list = new ArrayList<>(responseList);
                    dataCarousel = new ArrayList<>();
                    if (list.size() > 0) {
                        for (LiveCarouselQuery.List item : list) {
                            try {
                                // Entries whose live stream data cannot be read are skipped, so
                                // the carousel may hold fewer than five cards.
                                dataCarousel.add(new CardItem(item.live().fragments().streamListFragment(), item.id()));
                            } catch (Exception e) {
                            }
                        }
                        // The recorded size and the carousel flag must be set before the advert
                        // request, whose observer checks both.
                        dataCarouselSize = dataCarousel.size();
                        adDoneFlagBean.carousel = true;
                        List<String> positionsList = new ArrayList<>();
                        positionsList.add("carousel_mid");
                        AdvertisesInfo input = AdvertisesInfo.builder().positions(positionsList).build();
                        categoryItemVM.getAdvertRequest().fetchBannerAdvertInfo(input);
                        hideLoadingDialog();
                    } else {
                        hideLoadingDialog();
                        // With no carousel items the pager is hidden, and no carousel advert
                        // request is sent.
                        mTopPager.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
            }
        }, uiHandler);
        String languageID = LanguageUtil.getSelectLanguageInfo().selectedLAnguageId;
        // An empty language selection is sent as id 0.
        languageID = languageID.isEmpty() ? "0" : languageID;
        // Asks for the first five live streams from the start of the list (after -1), with the
        // selected language and with NSFW and mature streams included.
        LivestreamsOption livestreamsOption = LivestreamsOption.builder().first(5).after("-1").languageID(Integer.parseInt(languageID)).showNSFW(true).showMatureContent(true).build();
        LiveCarouselQuery carouselQuery = LiveCarouselQuery.builder().input(livestreamsOption).build();
        ApiClient.getApolloClient(mActivity).query(carouselQuery).enqueue(callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNSFWEvent(NSFWEvent event) {
        // A change in content settings reloads both the carousel and the stream list so both
        // reflect it.
        mIndicator.setVisibility(View.GONE);
        fetchCarousel();
        if (categoryItemVM != null) {
            categoryItemVM.getStreamerList().refresh();
        }

    }

    /**
     * Receives reward events but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSucEvent(RewardSucEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankListEvent(RankListEvent event) {
        // A rank list update changes which avatar frames apply, so the grid's frames are looked up
        // again.
        refreshListAvatarFrame();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIncrExposureOrClicksForCarousel(IncrExposureOrClicksForCarouselEvent event) {
        // Starts a new exposure cycle when another part of the app asks for it.
        initBannerMap();
    }

    /**
     * Looks up each streamer's avatar frame on a background thread, writes it into the list items,
     * then redraws the grid on the main thread. It returns early when no top-user info is stored,
     * the view model is missing or the list is empty; any exception drops the update silently.
     */
    private void refreshListAvatarFrame() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AppSpUtil.getStreamerTopUserListInfoBean() == null || categoryItemVM == null || categoryItemVM.getStreamerList().getStreamersList().size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < categoryItemVM.getStreamerList().getStreamersList().size(); i++) {
                        TopListAvatarFrameInfo byUsername = AppSpUtil.getAvatarFrameByUsername(categoryItemVM.getStreamerList().getStreamersList().get(i).streamListFragmen.creator().fragments().userFragment().username());
                        categoryItemVM.getStreamerList().getStreamersList().get(i).avatarFrame = byUsername.resId;
                        categoryItemVM.getStreamerList().getStreamersList().get(i).isStreamer = byUsername.isStreamer;
                    }
                    // The adapter must be notified on the main thread, so the redraw is posted
                    // back to the UI thread after the background loop.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mGridAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                }

            }
        }).start();
    }
}
