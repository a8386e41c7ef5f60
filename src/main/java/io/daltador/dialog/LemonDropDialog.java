/*
 * Shows a bottom-sheet dialog that invites the user to join a named benefit, and reads and changes
 * their join status through two GraphQL calls. Once the views are bound, initData underlines the
 * learn-more link and stores the host activity as MainActivity. For a signed-in user it then asks
 * the server whether they have already joined, and disables the join button if so. Tapping join
 * opens the account screen for a signed-out user, or otherwise sends the join request behind a
 * loading dialog. onStart then stretches the window along the bottom of the screen, with no
 * background and no dimming.
 */
package io.daltador.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.CheckJoinBenefitQuery;
import go.daltador.JoinBenefitQuery;
import go.daltador.type.CheckJoinBenefitReq;
import go.daltador.type.JoinBenefitReq;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.MainActivity;
import io.daltador.bean.live.SelectItemInfo;
import io.daltador.network.ApiClient;
import io.daltador.util.MyToastUtil;
import io.daltador.util.UserUtil;

import javax.annotation.Nonnull;

public class LemonDropDialog extends BaseDialogBottomSheet {

    private IClickListener mClickListener;

    @BindView(R.id.joinTV)
    TextView joinTV;
    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.leanrnMoreTV)
    TextView leanrnMoreTV;

    /**
     * Set in initData by casting the host activity, which fails unless the host is a MainActivity.
     * Both network methods read its uiHandler, so neither may run before initData.
     */
    MainActivity mainActivity;

    /**
     * Creates the dialog and shows it at once under the fixed tag "LemonDropDialog". No arguments
     * are set, so the caller gets an instance already queued for display.
     */
    public static LemonDropDialog getInstance(FragmentManager fragmentManager) {
        LemonDropDialog dialog = new LemonDropDialog();
        dialog.show(fragmentManager, "LemonDropDialog");
        return dialog;
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * The generated binding routes clicks from the close icon, the join button and the learn-more
     * link here. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.closeIV, R.id.joinTV,R.id.leanrnMoreTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeIV:
                dismiss();
                break;
            case R.id.joinTV:
                // Joining requires a signed-in user
                if (UserUtil.getInstance().getUser() == null) {
                    // The same app-wide flag is raised before each jump to another activity from
                    // this dialog. The dialog itself is not dismissed on these paths.
                    DaltaDorApp.startNew = true;
                    startActivity(new Intent(mActivity, AccountActivity.class));
                } else {
                    joinBenefit();
                }
                break;
            case R.id.leanrnMoreTV:
                DaltaDorApp.startNew = true;
                String url = "https://community.example/2023/03/07/st-patricks-week-2023/";
                Uri uri = Uri.parse(url);
                // ACTION_VIEW lets the system choose an installed activity that can show the link,
                // and startActivity needs one to exist.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the server whether the current user already joined the benefit, and disables the join
     * button when join is true, so a past join cannot be sent again. A failed call leaves the
     * button untouched. So does a response with missing data, because the resulting exception is
     * caught.
     */
    private void checkJoinBenefit() {

        ApolloCallback apolloCallback = new ApolloCallback(new ApolloCall.Callback<CheckJoinBenefitQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<CheckJoinBenefitQuery.Data> response) {
                try {
                    boolean join = response.getData().checkJoinBenefit().join();
                    joinTV.setEnabled(!join);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException t) {
            }
        }, mainActivity.uiHandler);
        // Uses the same benefit name as joinBenefit, so the check and the join refer to one
        // benefit.
        CheckJoinBenefitReq req = CheckJoinBenefitReq.builder().benefitName("St. Patrick’s Day").build();
        CheckJoinBenefitQuery query = CheckJoinBenefitQuery.builder().input(req).build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(apolloCallback);
    }

    /**
     * Sends the join request behind a loading dialog. hideLoadingDialog runs on both response and
     * failure, so the loader does not stay up. A server error is shown as a long toast with its
     * message, and success is read only when err is null.
     */
    private void joinBenefit() {
        showLoadingDialog();
        ApolloCallback apolloCallback = new ApolloCallback(new ApolloCall.Callback<JoinBenefitQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<JoinBenefitQuery.Data> response) {
               hideLoadingDialog();
                try {
                    if (response.getData().joinBenefit().err() != null) {
                        MyToastUtil.showLongToast(response.getData().joinBenefit().err().fragments().errorFragment().message());
                    } else {
                        boolean success = response.getData().joinBenefit().success();
                        if (success) {
                            joinTV.setEnabled(false);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException t) {
                hideLoadingDialog();
            }
        }, mainActivity.uiHandler);
        JoinBenefitReq req = JoinBenefitReq.builder().benefitName("St. Patrick’s Day").build();
        JoinBenefitQuery query = JoinBenefitQuery.builder().input(req).build();
        ApiClient.getApolloClient(mActivity).query(query).enqueue(apolloCallback);
    }


    /**
     * Same as the one-argument factory, but attaches the bundle before showing. initArguments is
     * empty and initData discards getArguments(), so no values are read from it here.
     */
    public static LemonDropDialog getInstance(FragmentManager fragmentManager, Bundle bundle) {
        LemonDropDialog dialog = new LemonDropDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "LemonDropDialog");
        return dialog;
    }

    public void setClickListener(IClickListener iClickListener) {
        mClickListener = iClickListener;
    }


    @Override
    protected void initArguments() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lemon_drop_dialog_layout;
    }

    @Override
    protected void initData() {
        getArguments();

        // setFlags overwrites every paint flag, which is why anti-aliasing is switched back on
        // right afterwards.
        leanrnMoreTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        leanrnMoreTV.getPaint().setAntiAlias(true);

        mainActivity = (MainActivity) mActivity;

        // A signed-out user gets no status check, so the join button keeps the state its layout
        // gives it.
        if (UserUtil.getInstance().getUser() != null) {
            checkJoinBenefit();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    /**
     * Runs on every start, once the dialog window exists. It sets full width and content height,
     * pins the window to the bottom, and uses a transparent background so the layout's own shape
     * shows. A dim amount of 0 leaves the screen behind undarkened.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0);
    }


    /**
     * Contract for callers of setClickListener: one method for an item selection and one for a
     * search action.
     */
    public interface IClickListener {
        void clickItem(SelectItemInfo clickItemInfo);

        void clickSearch();
    }
}
