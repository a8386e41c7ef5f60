/*
 * Shows a user's "about" text as a player tab. The host calls setupUser with a display name, which
 * triggers UserAboutQuery; the response either fills the text or shows a placeholder when the text
 * is empty.
 */
package io.daltador.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.UserAboutQuery;

import io.daltador.R;
import io.daltador.base.BaseFragment;
import io.daltador.network.ApiClient;

import javax.annotation.Nonnull;

public class PlayerAboutFragment extends BaseFragment {

    @BindView(R.id.about)
    TextView mTxtAbout;
    @BindView(R.id.place_holder)
    View mHolder;
    /**
     * Last display name requested; used to skip repeat requests and to drop responses for an older
     * name.
     */
    private String displayName;

    public static PlayerAboutFragment newInstance() {
        PlayerAboutFragment fragment = new PlayerAboutFragment();
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_player_about;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Ignored until the fragment is added, and for the same name as last time. Otherwise it clears
     * the old text before fetching, so the previous user's text never shows for the new one.
     */
    public void setupUser(String displayName) {
        if (!isAdded()) {
            return;
        }
        if (this.displayName != null && this.displayName.equals(displayName)) {
            return;
        }
        this.displayName = displayName;
        mTxtAbout.setText(null);
        getUserAbout(displayName);
    }

    private void getUserAbout(String displayName) {
        ApolloCallback<UserAboutQuery.Data> callback =
                new ApolloCallback<>(new ApolloCall.Callback<UserAboutQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<UserAboutQuery.Data> dataResponse) {
                        // Example: if setupUser("A") is followed quickly by setupUser("B"), the
                        // late response for "A" fails this name check and is discarded.
                        if (!isAdded() || !TextUtils.equals(displayName, PlayerAboutFragment.this.displayName)) {
                            return;
                        }
                        if (dataResponse.data() == null) {
                            return;
                        }
                        UserAboutQuery.UserByDisplayName user = dataResponse.data().userByDisplayName();
                        if (user != null) {
                            // An empty about text shows the placeholder and leaves the text view
                            // cleared.
                            if (TextUtils.isEmpty(user.about())) {
                                mHolder.setVisibility(View.VISIBLE);
                            } else {
                                mHolder.setVisibility(View.GONE);
                                mTxtAbout.setText(user.about());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                    }
                }, uiHandler);
        UserAboutQuery query = UserAboutQuery.builder().displayname(displayName).build();
        // uiHandler and mActivity are inherited, not declared here; the callback therefore runs on
        // the thread that uiHandler targets.
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback);
    }

}
