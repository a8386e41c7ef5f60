/*
 * Shows the top contributors for a user over the current month. initView takes the username from
 * the arguments set by newInstance and queries with the THIS_MONTH rule, and pull-to-refresh sends
 * the same query again. Results come back through an ApolloCallback posted on uiHandler, and
 * ContributionUtil renders them into the fragment's root view.
 */
package io.daltador.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import go.daltador.TotalContributorQuery;
import go.daltador.type.ContributionSummaryRule;

import io.daltador.R;
import io.daltador.base.BaseFragment;
import io.daltador.network.ApiClient;
import io.daltador.util.ContributionUtil;

import javax.annotation.Nonnull;

public class ContributorMonthFragment extends BaseFragment {

    @BindView(R.id.lay_refresh)
    RefreshLayout mLayRefresh;

    private String username;

    /**
     * Use this factory to create the fragment: initView reads "username" from the bundle, and
     * without it getArguments() is null.
     */
    public static ContributorMonthFragment newInstance(String username) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        ContributorMonthFragment fragment = new ContributorMonthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_contributor;
    }

    @Override
    protected void initView() {
        username = getArguments().getString("username");
        // With a null or empty username no query is sent, either on start or on refresh.
        if (!TextUtils.isEmpty(username)) {
            getContributor(username);
        }

        mLayRefresh.setOnRefreshListener(layout -> {
            if (!TextUtils.isEmpty(username)) {
                getContributor(username);
            }
        });
        // Nothing is paged here, so only pull-to-refresh is enabled.
        mLayRefresh.setEnableLoadMore(false);
    }

    private void getContributor(String username) {
        ApolloCallback apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<TotalContributorQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<TotalContributorQuery.Data> response) {
                // Skips the work when the fragment is no longer attached, so late answers never
                // reach mActivity or mRootView.
                if (!isAdded()) return;
                // This comes before any data check, so the refresh spinner stops whether or not a
                // user came back.
                mLayRefresh.finishRefresh();
                TotalContributorQuery.Data data = response.data();
                // A missing data payload and a missing user both end as null, and then the list on
                // screen is left unchanged.
                TotalContributorQuery.User contributorUserData = data == null ? null : data.user();
                if (contributorUserData != null) {
                    ContributionUtil.getInstance().setContributor(mActivity, mRootView,
                            contributorUserData.topContributions().list());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // A failed request only stops the spinner, so the previous list stays on screen.
                if (!isAdded()) return;
                mLayRefresh.finishRefresh();
            }
        }, uiHandler);

        TotalContributorQuery contributorQuery = TotalContributorQuery.builder()
                .username(username)
                .rule(ContributionSummaryRule.THIS_MONTH)
                .build();
        ApiClient.getApolloClient(mActivity).query(contributorQuery).enqueue(apolloCallback);
    }

    @Override
    protected void initData() {

    }
}
