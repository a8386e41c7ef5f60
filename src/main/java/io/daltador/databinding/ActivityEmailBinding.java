/*
 * Maps the activity_email layout to eleven typed child views for showing, changing and verifying
 * an e-mail address. There are three grouping LinearLayouts, two input fields, several text views
 * and a SmartRefreshLayout. Callers obtain an instance through inflate or bind; inflate only
 * builds the view tree, and bind performs every lookup. bind checks the children one by one and
 * stops at the first ID it cannot find, so a partially matching layout never yields an object.
 * After construction the fields never change and getRoot returns the LinearLayout top element.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class ActivityEmailBinding implements ViewBinding {
    /**
     * Top element of the layout; bind casts the passed view to LinearLayout, so any other root
     * type fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView changeEmail;

    @NonNull
    public final LinearLayout changeLay;

    @NonNull
    public final TextView curEmail;

    /**
     * Input field typed as EditText, so a caller can read and edit its text directly;
     * unverifiedEmail below has the same type.
     */
    @NonNull
    public final EditText newEmail;

    /**
     * Pull-to-refresh container from the imported SmartRefreshLayout library; bind requires it
     * like every other child, so a layout without it cannot be bound.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView sendVerification;

    @NonNull
    public final EditText unverifiedEmail;

    @NonNull
    public final LinearLayout unverifiedLay;

    @NonNull
    public final TextView verifiedEmail;

    @NonNull
    public final LinearLayout verifiedLay;

    /**
     * Private; every argument comes from a successful lookup in bind, which is why all eleven
     * fields can carry NonNull.
     */
    private ActivityEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView changeEmail, @NonNull LinearLayout changeLay, @NonNull TextView curEmail,
            @NonNull EditText newEmail, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView sendVerification,
            @NonNull EditText unverifiedEmail, @NonNull LinearLayout unverifiedLay, @NonNull TextView verifiedEmail,
            @NonNull LinearLayout verifiedLay) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.changeEmail = changeEmail;
        this.changeLay = changeLay;
        this.curEmail = curEmail;
        this.newEmail = newEmail;
        this.refreshLayout = refreshLayout;
        this.sendVerification = sendVerification;
        this.unverifiedEmail = unverifiedEmail;
        this.unverifiedLay = unverifiedLay;
        this.verifiedEmail = verifiedEmail;
        this.verifiedLay = verifiedLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the call returns the layout root; the optional parent only provides
        // layout params unless attachToParent is true, in which case it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.activity_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Eleven lookups run in a fixed order and each success moves id to the next name; if
        // curEmail is found but newEmail is not, id still equals R.id.new_email when the block is
        // left.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.change_email;
            TextView changeEmail = ViewBindings.findChildViewById(rootView, id);
            if (changeEmail == null) {
                break missingId;
            }

            id = R.id.change_lay;
            LinearLayout changeLay = ViewBindings.findChildViewById(rootView, id);
            if (changeLay == null) {
                break missingId;
            }

            id = R.id.cur_email;
            TextView curEmail = ViewBindings.findChildViewById(rootView, id);
            if (curEmail == null) {
                break missingId;
            }

            id = R.id.new_email;
            EditText newEmail = ViewBindings.findChildViewById(rootView, id);
            if (newEmail == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.send_verification;
            TextView sendVerification = ViewBindings.findChildViewById(rootView, id);
            if (sendVerification == null) {
                break missingId;
            }

            id = R.id.unverified_email;
            EditText unverifiedEmail = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedEmail == null) {
                break missingId;
            }

            id = R.id.unverified_lay;
            LinearLayout unverifiedLay = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedLay == null) {
                break missingId;
            }

            id = R.id.verified_email;
            TextView verifiedEmail = ViewBindings.findChildViewById(rootView, id);
            if (verifiedEmail == null) {
                break missingId;
            }

            id = R.id.verified_lay;
            LinearLayout verifiedLay = ViewBindings.findChildViewById(rootView, id);
            if (verifiedLay == null) {
                break missingId;
            }

            // Both EditText and all three LinearLayout parameters share types with others, so this
            // argument order must stay aligned with the constructor's or views would be silently
            // swapped.
            return new ActivityEmailBinding((LinearLayout) rootView, backBtn, changeEmail, changeLay, curEmail, newEmail,
                    refreshLayout, sendVerification, unverifiedEmail, unverifiedLay, verifiedEmail, verifiedLay);
        }
        // Resolves the last ID tried into its resource name, turning a failed lookup into a
        // message that names the view, e.g. the verified_lay entry when that container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
