/*
 * Shows the signed-in user's earnings: two rounded background images, a wallet balance and total,
 * and a paged transaction list filled by a GraphQL query. Pull-to-refresh and reFreshData clear
 * the cursor in after and fetch the first page. Load-more reuses the stored cursor to fetch the
 * next 20 entries. Each response rewrites both balance labels, then replaces the adapter's rows
 * for a first page or appends them otherwise. It then stores the next cursor or turns load-more
 * off. Every fetch goes through myEarningList, whose callback is delivered through uiHandler.
 */
package io.daltador.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import go.daltador.MyEarningListQuery;

import io.daltador.R;
import io.daltador.adapter.MyEarningAdater;
import io.daltador.base.BaseFragment;
import io.daltador.bean.active.MyEarningInfo;
import io.daltador.network.ApiClient;
import io.daltador.util.FormatUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.util.UserUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class MyEarningFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mLayRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.availableBalanceTv)
    TextView availableBalanceTv;
    @BindView(R.id.totalEarningsTv)
    TextView totalEarningsTv;
    @BindView(R.id.earningBalanceBgIv)
    ImageView earningBalanceBgIv;
    @BindView(R.id.totalEarningsBgIv)
    ImageView totalEarningsBgIv;

    /**
     * Created with the fragment and attached to the list in initView; the response callback swaps
     * or extends its data.
     */
    MyEarningAdater mEarningAdapter = new MyEarningAdater();
    /**
     * Pagination cursor: null means the next fetch is a first page, otherwise it holds the
     * endCursor of the last page received.
     */
    private String after;

    public MyEarningFragment() {
    }

    public static MyEarningFragment newInstance() {
        return new MyEarningFragment();
    }

    @Override
    protected void initView() {

        // Both backgrounds get a center crop and 8dp rounded corners, and fade in once loaded.
        GlideApp.with(mActivity)
                .load(R.drawable.earning_banlance_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(8)))
                .into(earningBalanceBgIv);

        GlideApp.with(mActivity)
                .load(R.drawable.total_earnings_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(8)))
                .into(totalEarningsBgIv);

        recyclerView.setAdapter(mEarningAdapter);
        mLayRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the cursor makes the query start from the first page and makes the
                // callback replace rows rather than append them.
                after = null;
                myEarningList();
            }
        });

        mLayRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the current cursor so the query continues after the last loaded page.
                myEarningList();
            }
        });
    }

    /**
     * Reloads from the first page, the same as a pull-to-refresh.
     */
    public void reFreshData(){
        after = null;
        myEarningList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_my_earning;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds a callback that maps the response into list rows and balance labels, then queues the
     * query for the signed-in user; when no user is stored, no request is made.
     */
    private void myEarningList() {
        ApolloCallback<MyEarningListQuery.Data> apolloCallback = new ApolloCallback<MyEarningListQuery.Data>(new ApolloCall.Callback<MyEarningListQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MyEarningListQuery.Data> response) {
                Log.d("main9999", response.toString());
                try{
                    // Both indicators are stopped before parsing, so a parse failure caught below
                    // still ends the spinner.
                    mLayRefresh.finishRefresh();
                    mLayRefresh.finishLoadMore();
                    ArrayList<MyEarningInfo> myEarningInfos = new ArrayList<>();
                    for(int i=0;i< response.getData().userByDisplayName().transactions().list().size();++i){
                        MyEarningInfo bean = new MyEarningInfo();
                        bean.id = response.getData().userByDisplayName().transactions().list().get(i).seq();
                        bean.date = FormatUtil.formatDateTime(response.getData().userByDisplayName().transactions().list().get(i).createdAt());
                        bean.source =  response.getData().userByDisplayName().transactions().list().get(i).description();
                        bean.mode =  response.getData().userByDisplayName().transactions().list().get(i).txType();
                        // The amount string is parsed as a long, divided by 100000 and shown with
                        // two decimals; for example "250000" gives 2.5, shown as "2.50". A
                        // non-numeric string throws and is caught below.
                        bean.amount = "" + String.format("%.2f", Long.parseLong(response.getData().userByDisplayName().transactions().list().get(i).amount())/100000.0);
                        myEarningInfos.add(bean);
                    }
                    //Wallet Balance
                    double mainBalanceAmtDouble = Double.parseDouble(response.getData().userByDisplayName().wallet().balance()) / 100000;
                    availableBalanceTv.setText(FormatUtil.numWithSuffix2(mainBalanceAmtDouble));
                    // Total earnings go through the same division by 100000 as the balance before
                    // formatting.
                    double totalEarning = Double.parseDouble(response.getData().userByDisplayName().wallet().totalEarning()) / 100000;
                    totalEarningsTv.setText(FormatUtil.numWithSuffix2(totalEarning));
                    // The cursor still holds the value used for this request, so null here means a
                    // first page was fetched.
                    if (after == null) {
                        mEarningAdapter.setNewData(myEarningInfos);
                    }else{
                        mEarningAdapter.addData(myEarningInfos);
                    }
                    // hasNextPage decides whether load-more stays enabled; the end cursor is
                    // stored only when another page exists.
                    if(response.getData().userByDisplayName().transactions().pageInfo().fragments().pageInfoFragment().hasNextPage()){
                        after = response.getData().userByDisplayName().transactions().pageInfo().fragments().pageInfoFragment().endCursor();
                        mLayRefresh.setEnableLoadMore(true);
                    }else{
                        // On the last page, load-more is switched off until a later response
                        // reports another page.
                        mLayRefresh.setEnableLoadMore(false);
                    }

                }catch(Exception e){
                    // A null anywhere in the response chain or an unparsable number ends up here;
                    // the adapter is touched only after all parsing, so the list stays as it was.
                    e.printStackTrace();
                    Log.d("main9999", e.toString());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // The cursor and list stay unchanged, so a later load-more asks for the same page
                // again.
                Log.d("main9999", e.toString());
                mLayRefresh.finishRefresh();
                mLayRefresh.finishLoadMore();
            }
        }, uiHandler);
        if(UserUtil.getInstance().getUser() != null) {
            Log.d("main9999", UserUtil.getInstance().getUser().getDisplayname());
            // Requests 20 entries after the current cursor; a null cursor asks for the first page.
            MyEarningListQuery myEarningListQuery = MyEarningListQuery.builder().after(after).first(20).displayname(UserUtil.getInstance().getUser().getDisplayname()).build();
            ApiClient.getApolloClient(mActivity).query(myEarningListQuery).enqueue(apolloCallback);
        }
    }
}
