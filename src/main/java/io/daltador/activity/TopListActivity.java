/*
 * Shows a two-page donation leaderboard, with streamers at index 0 and supporters at index 1,
 * built from GraphQL queries. initData registers with EventBus, reads the signed-in user and
 * requests that user's weekly amount. It also requests last month's streamer ranking, which fills
 * the podium of three through initTopList. Switching pages or picking a week/month period in the
 * popup calls refreshData, which re-queries the user's amount and tells the matching fragment to
 * reload. setBottomData receives list items from its caller and draws the user's own row. The
 * registration made in initData is paired with the unregister in onDestroy.
 */
package io.daltador.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.appbar.AppBarLayout;

import go.daltador.RankDonationListQuery;
import go.daltador.UserDonationRankQuery;
import go.daltador.type.RankingType;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.bean.UserBean;
import io.daltador.bean.active.EasterListItemInfo;
import io.daltador.eventbus.PlayEvent;
import io.daltador.eventbus.RefreshEvent;
import io.daltador.fragment.toList.TopStreamersFragment;
import io.daltador.fragment.toList.TopSupportersFragment;
import io.daltador.network.ApiClient;
import io.daltador.popup.TopListTimePopup;
import io.daltador.util.StringUtil;
import io.daltador.util.UserUtil;
import io.daltador.widget.ColorClipTabLayout;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class TopListActivity extends BaseActivity {
    @BindView(R.id.top1IV)
    ImageView top1IV;
    @BindView(R.id.displayName1TV)
    TextView displayName1TV;
    @BindView(R.id.avatar1IV)
    ImageView avatar1IV;
    @BindView(R.id.top1TV)
    TextView top1TV;
    @BindView(R.id.amount1TV)
    TextView amount1TV;
    @BindView(R.id.top2IV)
    ImageView top2IV;
    @BindView(R.id.top2TV)
    TextView top2TV;
    @BindView(R.id.top3IV)
    ImageView top3IV;
    @BindView(R.id.top3TV)
    TextView top3TV;
    @BindView(R.id.topTV)
    TextView topTV;
    @BindView(R.id.tabLayout)
    ColorClipTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;

    @BindView(R.id.userName2Tv)
    TextView userName2Tv;
    @BindView(R.id.rank2TV)
    TextView rank2TV;
    @BindView(R.id.avatarFrame2Iv)
    ImageView avatarFrame2Iv;
    @BindView(R.id.headFrame2Iv)
    ImageView headFrame2Iv;
    @BindView(R.id.reward2Iv)
    ImageView reward2Iv;
    @BindView(R.id.reward2Tv)
    TextView reward2Tv;
    @BindView(R.id.reward2Layout)
    LinearLayout reward2Layout;
    @BindView(R.id.chest2Iv)
    ImageView chest2Iv;
    @BindView(R.id.amount2TV)
    TextView amount2TV;

    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.avatar2IV)
    ImageView avatar2IV;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.liveTv1)
    TextView liveTv1;
    @BindView(R.id.liveTv2)
    TextView liveTv2;
    @BindView(R.id.liveTv3)
    TextView liveTv3;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Cached ranking for the streamer page, set by rankDonationList with isStreamer true; null
     * until that response arrives, so onPageSelected fetches instead of redrawing.
     */
    RankDonationListQuery.RankDonationList rankDonationList1;
    /**
     * Cached ranking for the supporter page, filled the same way with isStreamer false.
     */
    RankDonationListQuery.RankDonationList rankDonationList2;
    TopStreamersFragment topStreamersFragment;
    TopSupportersFragment topSupportersFragment;
    String[] mTitles;
    String userName = "";
    /**
     * Mirrors the selected page: true for page 0. setBottomData reads it to choose the streamer
     * rules over the supporter rules.
     */
    boolean selectStreamerRank = true;
    boolean selectSupportRank = false;
    /**
     * Copied from the signed-in user. setBottomData matches displayName against item userName
     * values to find the user's own row.
     */
    String displayName, avatar;
    /**
     * Stays false until a user is found in initData or onEvent; while false, setBottomData only
     * shows the sign-in prompt.
     */
    boolean login;
    TopListTimePopup topListTimePopup;
    /**
     * Index from the time popup. refreshData maps 0 to THIS_WEEK and any other value to
     * THIS_MONTH, and setBottomData treats 1 as the monthly rules.
     */
    int timePosition = 0;
    /**
     * Frame drawables in order: ranks one, two, three, then the frame for any other rank.
     */
    int[] headFrameRes = {R.drawable.top_list_frame_top1, R.drawable.top_list_frame_top2,
            R.drawable.top_list_frame_top3, R.drawable.top_list_frame_topx};

    @Override
    protected boolean useImmersion() {
        return false;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_top_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Registration must come before any RefreshEvent can be delivered to onEvent; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        UserBean userBean = UserUtil.getInstance().getUser();
        // With no stored user, only the sign-in prompt layout3 is shown and no personal query is
        // sent, so userName stays "".
        if(userBean == null){
            layout3.setVisibility(View.VISIBLE);
        }else {
            userName = userBean.getUsername();
            // THIS_WEEK and the streamer flag match the defaults timePosition 0 and page 0, so the
            // first amount shown fits the first visible page.
            userDonationRankQuery(RankingType.THIS_WEEK,true);
            displayName = userBean.getDisplayname();
            avatar = userBean.getAvatar();
            login = true;
        }
        // The podium always shows last month's leaders, whatever period is picked in the popup, as
        // the "last month" header text in onPageSelected states.
        rankDonationList(RankingType.LAST_MONTH,true);

        List<Fragment> fragments = new ArrayList<>();
        topStreamersFragment = new TopStreamersFragment();
        topSupportersFragment = new TopSupportersFragment();
        fragments.add(topStreamersFragment);
        fragments.add(topSupportersFragment);
        mTitles = new String[]{getString(R.string.top_streamers),getString(R.string.top_supporters)};
        // Pages come from the fixed two-item list built above, so getItem and getPageTitle only
        // ever see positions 0 and 1, matching mTitles.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Both headers switch on position alone: 0 gives the streamer texts, anything else
                // the supporter texts.
                titleTV.setText(position == 0? getString(R.string.streamers_heroboard):getString(R.string.supporters_heroboard));
                topTV.setText(position == 0? getString(R.string.last_month_standout_stars):getString(R.string.last_month_dedicated_supporter));
                switch (position){
                    case 0:
                        selectStreamerRank = true;
                        selectSupportRank = false;
                        // A null cache means that page's ranking has not arrived yet, so it is
                        // requested; otherwise the podium is redrawn from memory with no network
                        // call.
                        if(rankDonationList1 == null){
                            rankDonationList(RankingType.LAST_MONTH,true);
                        }else {
                            initTopList(true);
                        }
                        // Runs after the podium step so the user's amount and the fragment list
                        // are reloaded for the current time period on the newly selected page.
                        refreshData();
                        break;
                    case 1:
                        selectStreamerRank = false;
                        selectSupportRank = true;
                        if(rankDonationList2 == null){
                            rankDonationList(RankingType.LAST_MONTH,false);
                        }else {
                            initTopList(false);
                        }
                        refreshData();
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Hooked up after the adapter is set, so the tabs take their count and titles from
        // getPageTitle.
        tabLayout.setupWithViewPager(view_pager);
        // 判断 AppBarLayout 是否完全折叠
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Tracks the last applied state so the background changes only on a collapse or expand
            // transition, not on every offset callback.
            boolean isTabLayoutVisible = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative while collapsing. With a scroll range of 300,
                // an offset of -300 counts as fully collapsed and the title background is removed;
                // -120 restores it.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (isTabLayoutVisible) {
                        titleLayout.setBackground(null);
                        isTabLayoutVisible = false;
                    }
                } else {
                    if (!isTabLayoutVisible) {
                        titleLayout.setBackgroundResource(R.drawable.new_feature_top_back);
                        isTabLayoutVisible = true;
                    }
                }
            }
        });
    }

    /**
     * Stores the list in the field before anything else, so onEvent can replay it after sign-in. A
     * null list is replaced by an empty one, which then leaves the user unmatched and shows the
     * fallback row.
     */
    public void setBottomData(ArrayList<EasterListItemInfo> mListDatas){
        this.mListDatas = mListDatas;
        if(mListDatas == null){
            mListDatas = new ArrayList<>();
            this.mListDatas = mListDatas;
        }
        // Signed-out users see only the sign-in prompt; the personal rows are left untouched.
        if(!login){
            layout3.setVisibility(View.VISIBLE);
            return;
        }else {
            layout3.setVisibility(View.GONE);
        }
        if(selectStreamerRank){
            boolean isInList = false;
            // The loop does not stop at a match, so if several items carry the user's display
            // name, the last one decides what the row shows.
            for(int i = 0; i<mListDatas.size(); i++){
                if(displayName.equals(mListDatas.get(i).userName)){
                    isInList = true;
                    rank2TV.setText(mListDatas.get(i).rank);
                    userName2Tv.setText(mListDatas.get(i).userName);

                    // An empty amount or reward string becomes 0 before formatting; any other
                    // value must parse as an int, otherwise parseInt throws. Streamer rewards get
                    // a "+ " prefix.
                    amount2TV.setText(StringUtil.formatTosepara(!mListDatas.get(i).amount.isEmpty()?Integer.parseInt(mListDatas.get(i).amount):0));
                    reward2Tv.setText(StringUtil.formatTosepara(!mListDatas.get(i).reward.isEmpty()?Integer.parseInt(mListDatas.get(i).reward):0,"+ "));
                    reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rank2TV.setTextColor(ContextCompat.getColor(mActivity,R.color.daltador));
                    // rank must be a decimal integer string; it drives the reward thresholds
                    // below.
                    int ranking = Integer.parseInt(mListDatas.get(i).rank);
                    GlideApp.with(this).load(avatar).into(avatar2IV);
                    // Monthly view: a nonzero headFrameResId replaces the reward row with frame
                    // images, while a zero id shows the "keep on trying" text in normal weight
                    // with a white rank.
                    if(timePosition == 1){
                        if(mListDatas.get(i).headFrameResId != 0){
                            reward2Layout.setVisibility(View.GONE);
                            avatarFrame2Iv.setVisibility(View.VISIBLE);
                            avatarFrame2Iv.setImageResource(mListDatas.get(i).headFrameResId);
                            headFrame2Iv.setVisibility(View.VISIBLE);
                            headFrame2Iv.setImageResource(mListDatas.get(i).headFrameResId);
                        }else {
                            reward2Layout.setVisibility(View.VISIBLE);
                            headFrame2Iv.setVisibility(View.GONE);
                            reward2Iv.setVisibility(View.GONE);
                            chest2Iv.setVisibility(View.GONE);
                            reward2Tv.setText(getString(R.string.keep_on_trying));
                            reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            rank2TV.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                        }
                    }else {
                        reward2Layout.setVisibility(View.VISIBLE);
                        headFrame2Iv.setVisibility(View.GONE);
                        // Weekly streamer rule: ranks 1 to 10 show the chest and reward icons. For
                        // example, rank "7" keeps both icons, while "11" hides them and shows the
                        // encouragement text instead.
                        if(ranking <= 10){
                            chest2Iv.setVisibility(View.VISIBLE);
                            reward2Iv.setVisibility(View.VISIBLE);
                        }else {
                            chest2Iv.setVisibility(View.GONE);
                            reward2Iv.setVisibility(View.GONE);
                            reward2Tv.setText(getString(R.string.keep_on_trying));
                            reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            rank2TV.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                        }
                    }
                }
            }

            if(!isInList){
                GlideApp.with(this).load(avatar).into(avatar1IV);
            }
            // layout2 holds the matched ranking row and layout1 the fallback with avatar and name;
            // exactly one of them is visible.
            layout1.setVisibility(isInList? View.GONE:View.VISIBLE);
            layout2.setVisibility(isInList?View.VISIBLE:View.GONE);
            displayName1TV.setText(displayName);
        }else {
            // Supporter branch: same matching as above, but rewards have no prefix and the chest
            // icon is always hidden.
            boolean isInList = false;
            for(int i = 0; i<mListDatas.size(); i++){
                if(displayName.equals(mListDatas.get(i).userName)){
                    isInList = true;
                    rank2TV.setText(mListDatas.get(i).rank);
                    userName2Tv.setText(mListDatas.get(i).userName);

                    amount2TV.setText(StringUtil.formatTosepara(!mListDatas.get(i).amount.isEmpty()?Integer.parseInt(mListDatas.get(i).amount):0));
                    reward2Tv.setText(StringUtil.formatTosepara(!mListDatas.get(i).reward.isEmpty()?Integer.parseInt(mListDatas.get(i).reward):0));
                    reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rank2TV.setTextColor(ContextCompat.getColor(mActivity,R.color.daltador));
                    int ranking = Integer.parseInt(mListDatas.get(i).rank);
                    GlideApp.with(this).load(avatar).into(avatar2IV);
                    chest2Iv.setVisibility(View.GONE);
                    if(timePosition == 1){
                        if(mListDatas.get(i).headFrameResId != 0){
                            reward2Layout.setVisibility(View.GONE);
                            avatarFrame2Iv.setVisibility(View.VISIBLE);
                            avatarFrame2Iv.setImageResource(mListDatas.get(i).headFrameResId);
                            headFrame2Iv.setVisibility(View.VISIBLE);
                            headFrame2Iv.setImageResource(mListDatas.get(i).headFrameResId);
                        }else {
                            reward2Layout.setVisibility(View.VISIBLE);
                            headFrame2Iv.setVisibility(View.GONE);
                            reward2Iv.setVisibility(View.GONE);
                            reward2Tv.setText(getString(R.string.keep_on_trying));
                            reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            rank2TV.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                        }
                    }else {
                        reward2Layout.setVisibility(View.VISIBLE);
                        headFrame2Iv.setVisibility(View.GONE);
                        // Weekly supporter rule is stricter than for streamers: only ranks 1 to 5
                        // keep the reward icon. Rank 7 gets the white rank text and "keep on
                        // trying".
                        if(ranking > 5){
                            rank2TV.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                            reward2Iv.setVisibility(View.GONE);
                            reward2Tv.setText(getString(R.string.keep_on_trying));
                            reward2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }else {
                            reward2Iv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The avatar is loaded into the fallback row only when there is no match; a matched
            // row already received it inside the loop.
            if(!isInList){
                GlideApp.with(this).load(avatar).into(avatar1IV);
            }
            displayName1TV.setText(displayName);
            layout1.setVisibility(isInList? View.GONE:View.VISIBLE);
            layout2.setVisibility(isInList?View.VISIBLE:View.GONE);

        }
    }

    /**
     * Fetches one ranking through Apollo. Wrapping the callback with uiHandler delivers results on
     * that handler's thread, which is why views are touched directly in onResponse.
     */
    private void rankDonationList(RankingType type,boolean isStreamer){
        ApolloCallback callback = new ApolloCallback<>(new ApolloCall.Callback<RankDonationListQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<RankDonationListQuery.Data> response) {
                try {
                    if(isStreamer){
                        // A non-empty streamer list shows the podium container; an empty or
                        // missing one hides it.
                        rankDonationList1 = response.getData().rankDonationList();
                        topLayout.setVisibility(rankDonationList1!= null&&rankDonationList1.list().size()>0 ?View.VISIBLE:View.GONE);
                    }else {
                        rankDonationList2 = response.getData().rankDonationList();
                        // For supporters, the same emptiness check drives the tab strip's
                        // visibility instead of the podium's.
                        tabLayout.setVisibility(rankDonationList2!= null&&rankDonationList2.list().size()>0 ?View.VISIBLE:View.GONE);
                    }
                    // Any exception here, such as missing data or fewer than three entries, is
                    // swallowed, and the views keep whatever they showed before.
                    initTopList(isStreamer);
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // A failed request only dismisses the loading dialog; the cached ranking and the
                // podium stay unchanged.
                hideLoadingDialog();
            }
        }, uiHandler);

        RankDonationListQuery query = RankDonationListQuery.builder().isStreamer(isStreamer)
                .rankingType(type).build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback);
    }


    /**
     * Requests the signed-in user's own amount for the given period and page type, keyed by
     * userName.
     */
    private void userDonationRankQuery(RankingType type,boolean isStreamer){
        ApolloCallback callback = new ApolloCallback<>(new ApolloCall.Callback<UserDonationRankQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UserDonationRankQuery.Data> response) {
                try {
                    String amount = response.getData().userDonationRank().amount();
                    // The raw string goes to both the fallback and matched rows, with empty shown
                    // as "0". setBottomData also writes amount2TV with a formatted value, so
                    // whichever runs last sets the text.
                    amount1TV.setText(amount.isEmpty()?"0":amount);
                    amount2TV.setText(amount.isEmpty()?"0":amount);
                }catch (Exception e){

                }
            }
            @Override
            public void onFailure(@Nonnull ApolloException e) {
                hideLoadingDialog();
            }
        }, uiHandler);

        UserDonationRankQuery query = UserDonationRankQuery.builder().isStreamer(isStreamer)
                .rankingType(type).username(userName).build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback);
    }

    /**
     * Fills the podium from the cached list for the chosen page and expects at least three
     * entries. With only two, avatars one and two load, then get(2) throws and the catch leaves
     * names and live badges unchanged.
     */
    private void initTopList(boolean isStreamer){
        try {
            List<RankDonationListQuery.List> list = isStreamer?rankDonationList1.list():rankDonationList2.list();
            String avatar1 = list.get(0).user().avatar();
            GlideApp.with(mActivity).load(avatar1).into(top1IV);
            String avatar2 = (isStreamer?rankDonationList1.list():rankDonationList2.list()).get(1).user().avatar();
            GlideApp.with(mActivity).load(avatar2).into(top2IV);
            String avatar3 = (isStreamer?rankDonationList1.list():rankDonationList2.list()).get(2).user().avatar();
            GlideApp.with(mActivity).load(avatar3).into(top3IV);
            top1TV.setText((isStreamer?rankDonationList1.list():rankDonationList2.list()).get(0).user().displayname());
            top2TV.setText((isStreamer?rankDonationList1.list():rankDonationList2.list()).get(1).user().displayname());
            top3TV.setText((isStreamer?rankDonationList1.list():rankDonationList2.list()).get(2).user().displayname());

            // A user with a non-null livestream gets the live badge for that slot; later clicks on
            // the slot check this badge to log live clicks.
            RankDonationListQuery.Livestream livestream1 = (isStreamer?rankDonationList1.list():rankDonationList2.list()).get(0).user().livestream();
            liveTv1.setVisibility(livestream1==null?View.GONE:View.VISIBLE);

            RankDonationListQuery.Livestream livestream2 = (isStreamer?rankDonationList1.list():rankDonationList2.list()).get(1).user().livestream();
            liveTv2.setVisibility(livestream2==null?View.GONE:View.VISIBLE);

            RankDonationListQuery.Livestream livestream3 = (isStreamer?rankDonationList1.list():rankDonationList2.list()).get(2).user().livestream();
            liveTv3.setVisibility(livestream3==null?View.GONE:View.VISIBLE);
        }catch (Exception e){
        }
    }

    @OnClick({R.id.backTV, R.id.timeLayout, R.id.qaIv,R.id.toLoginTv,R.id.top1Layout,R.id.top2Layout,R.id.top3Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toLoginTv:
                // Sets the app-wide startNew flag before opening the account screen, as the help
                // link does too.
                DaltaDorApp.startNew = true;
                jumpToActivity(AccountActivity.class);
                break;
            case R.id.backTV:
                finish();
                break;
            case R.id.qaIv:
                logEvent("leaderboard_qa_clicks","leaderboard_qa_clicks");
                DaltaDorApp.startNew = true;
                Uri webFAQ = Uri.parse("https://community.example/heroboard/");
                Intent intent = new Intent(Intent.ACTION_VIEW,webFAQ);
                startActivity(intent);
                break;
            case R.id.timeLayout:
                // The popup is created once and reused, but its listener is set again on every
                // click; both produce the same behaviour.
                if (topListTimePopup == null) {
                    topListTimePopup = new TopListTimePopup(view.getContext());
                }
                topListTimePopup.setClickListener(new TopListTimePopup.IClickListener() {
                    @Override
                    public void clickPosition(int position) {
                        // Saving the index before refreshData ensures the label and both queries
                        // use the new period.
                        timePosition = position;
                        refreshData();
                    }
                });

                topListTimePopup.setBlurBackgroundEnable(false)
                        .setBackground(null)
                        .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                        .setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT)
                        .showPopupWindow(view);
                break;
            case R.id.top1Layout:
                // A visible live badge logs a live click, and a non-empty name opens that user via
                // PlayEvent and closes this screen. An empty name means the podium was never
                // filled, so only the live log can happen.
                if(liveTv1.getVisibility() == View.VISIBLE){
                    mActivity.logEvent("leaderboard_live_clicks","leaderboard_live_clicks");
                }
                if (!top1TV.getText().toString().isEmpty()){
                    logEvent("leaderboard_profile_clicks","leaderboard_profile_clicks");
                    EventBus.getDefault().post(new PlayEvent(top1TV.getText().toString()));
                    finish();
                }
                break;
            case R.id.top2Layout:
                if(liveTv2.getVisibility() == View.VISIBLE){
                    mActivity.logEvent("leaderboard_live_clicks","leaderboard_live_clicks");
                }
                if (!top2TV.getText().toString().isEmpty()){
                    logEvent("leaderboard_profile_clicks","leaderboard_profile_clicks");
                    EventBus.getDefault().post(new PlayEvent(top2TV.getText().toString()));
                    finish();
                }
                break;
            case R.id.top3Layout:
                if(liveTv3.getVisibility() == View.VISIBLE){
                    mActivity.logEvent("leaderboard_live_clicks","leaderboard_live_clicks");
                }
                if (!top3TV.getText().toString().isEmpty()){
                    logEvent("leaderboard_profile_clicks","leaderboard_profile_clicks");
                    EventBus.getDefault().post(new PlayEvent(top3TV.getText().toString()));
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        UserBean userBean = UserUtil.getInstance().getUser();
        if(userBean == null){
            layout3.setVisibility(View.VISIBLE);
        }else {
            userName = userBean.getUsername();
            userDonationRankQuery(RankingType.THIS_WEEK,true);
            displayName = userBean.getDisplayname();
            avatar = userBean.getAvatar();
            login = true;
            setBottomData(mListDatas);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no RefreshEvent reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Updates the period label, then reloads the user's amount and the fragment list for whichever
     * page is current; the two checks cannot both pass.
     */
    private void refreshData(){

        timeTV.setText(timePosition==0? getString(R.string.this_week):getString(R.string.this_month));
        if(view_pager.getCurrentItem() == 0){
            userDonationRankQuery(timePosition==0? RankingType.THIS_WEEK:RankingType.THIS_MONTH,true);
            topStreamersFragment.rankDonationList(timePosition==0? RankingType.THIS_WEEK:RankingType.THIS_MONTH);
        }
        if(view_pager.getCurrentItem() == 1){
            userDonationRankQuery(timePosition==0? RankingType.THIS_WEEK:RankingType.THIS_MONTH,false);
            topSupportersFragment.rankDonationList(timePosition==0? RankingType.THIS_WEEK:RankingType.THIS_MONTH);
        }
    }
    /**
     * Last list handed to setBottomData, kept for onEvent's replay. It starts empty and
     * setBottomData never leaves it null.
     */
    ArrayList<EasterListItemInfo> mListDatas = new ArrayList<>();

}
