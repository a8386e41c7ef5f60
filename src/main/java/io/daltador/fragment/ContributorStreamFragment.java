/*
 * Shows the top contributors of a user's livestream. initView reads the username set by
 * newInstance and sends a StreamContributorQuery, and pull-to-refresh sends it again. The answer
 * is delivered through an ApolloCallback posted on uiHandler, and its entries are rebuilt into
 * StreamContributorQuery.List items that ContributionUtil draws into the root view.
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

import go.daltador.StreamContributorQuery;

import io.daltador.R;
import io.daltador.base.BaseFragment;
import io.daltador.network.ApiClient;
import io.daltador.util.ContributionUtil;

import javax.annotation.Nonnull;

public class ContributorStreamFragment extends BaseFragment {

    @BindView(R.id.lay_refresh)
    RefreshLayout mLayRefresh;

    private String username;

    /**
     * initView depends on the "username" argument stored here, so the fragment should be built
     * through this method.
     */
    public static ContributorStreamFragment newInstance(String username) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        ContributorStreamFragment fragment = new ContributorStreamFragment();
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
        // A null or empty username means no request is made.
        if (!TextUtils.isEmpty(username)) {
            getContributor(username);
        }

        mLayRefresh.setOnRefreshListener(layout -> {
            if (!TextUtils.isEmpty(username)) {
                getContributor(username);
            }
        });
        // The list is not paged here, so load-more stays off.
        mLayRefresh.setEnableLoadMore(false);
    }

    private void getContributor(String username) {
        ApolloCallback apolloCallback = new ApolloCallback<>(new ApolloCall.Callback<StreamContributorQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<StreamContributorQuery.Data> response) {
                // A reply that lands after the fragment has detached is ignored, so no view is
                // touched.
                if (!isAdded()) return;
                // Runs first so the spinner stops even when the reply holds nothing to show.
                mLayRefresh.finishRefresh();
                // Nothing is drawn if any step is null (no data, no user or no livestream), and
                // the current list remains.
                if (response.data() != null && response.data().user() != null && response.data().user().livestream() != null) {
                    // Each entry is copied into a new StreamContributorQuery.List that carries its
                    // __typename and contributionFragment, the list type handed to
                    // setStreamContributor.
                    ContributionUtil.getInstance().setStreamContributor(mActivity, mRootView,
                            response.data().user().livestream().topContributions().list().stream().map(c -> new StreamContributorQuery.List(c.__typename(), new StreamContributorQuery.List.Fragments(c.fragments().contributionFragment()))).collect(java.util.stream.Collectors.toList()));
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On failure only the spinner is stopped.
                if (!isAdded()) return;
                mLayRefresh.finishRefresh();
            }
        }, uiHandler);

        StreamContributorQuery contributorQuery = StreamContributorQuery.builder()
                .username(username)
                .build();
        ApiClient.getApolloClient(mActivity).query(contributorQuery).enqueue(apolloCallback);
    }

    @Override
    protected void initData() {

    }
}
