/*
 * Binds the verify_email_center_dialog layout, whose root is a LinearLayout, to eight typed
 * children. These are TextViews, a ProgressBar, an EditText and two LinearLayouts. Both inflate
 * overloads route into bind, which resolves each child in field order. bind returns a binding only
 * if every lookup succeeds, and otherwise throws with the name of the first missing id. The fields
 * are public and final, so callers read views straight from them after construction.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 *
 * verify_email_center_dialog.xml布局类
 *
 */

public final class VerifyEmailCenterDialogBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, which is why getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView closeTV;

    @NonNull
    public final TextView emailTV;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout sendEmailLayout;

    @NonNull
    public final TextView sendEmailTV;

    @NonNull
    public final TextView titleTV;

    /**
     * The one input view in this layout; an EditText is bound the same way as the TextViews, by id
     * and without further checks.
     */
    @NonNull
    public final EditText unverifiedEmail;

    @NonNull
    public final LinearLayout verifiedEmailLayout;

    private VerifyEmailCenterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTV,
            @NonNull TextView emailTV, @NonNull ProgressBar progressBar, @NonNull LinearLayout sendEmailLayout,
            @NonNull TextView sendEmailTV, @NonNull TextView titleTV, @NonNull EditText unverifiedEmail,
            @NonNull LinearLayout verifiedEmailLayout) {
        this.rootView = rootView;
        this.closeTV = closeTV;
        this.emailTV = emailTV;
        this.progressBar = progressBar;
        this.sendEmailLayout = sendEmailLayout;
        this.sendEmailTV = sendEmailTV;
        this.titleTV = titleTV;
        this.unverifiedEmail = unverifiedEmail;
        this.verifiedEmailLayout = verifiedEmailLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyEmailCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root's layout attributes get no
        // LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyEmailCenterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only shapes the root's LayoutParams here; addView does the
        // attaching. A true flag with a null parent throws on that call.
        View root = inflater.inflate(R.layout.verify_email_center_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyEmailCenterDialogBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run in field order, each overwriting id first, so a break always leaves id
        // at the view that was not found.
        missingId: {
            id = R.id.closeTV;
            TextView closeTV = ViewBindings.findChildViewById(rootView, id);
            if (closeTV == null) {
                break missingId;
            }

            id = R.id.emailTV;
            TextView emailTV = ViewBindings.findChildViewById(rootView, id);
            if (emailTV == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sendEmailLayout;
            LinearLayout sendEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendEmailLayout == null) {
                break missingId;
            }

            id = R.id.sendEmailTV;
            TextView sendEmailTV = ViewBindings.findChildViewById(rootView, id);
            if (sendEmailTV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // Ids here mix styles, such as unverified_email and verified_email_layout against
            // closeTV, while fields are camelCase; these lookups are where each field is paired
            // with its id.
            id = R.id.unverified_email;
            EditText unverifiedEmail = ViewBindings.findChildViewById(rootView, id);
            if (unverifiedEmail == null) {
                break missingId;
            }

            id = R.id.verified_email_layout;
            LinearLayout verifiedEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifiedEmailLayout == null) {
                break missingId;
            }

            // Reached only after all eight lookups return non-null; the LinearLayout cast throws
            // ClassCastException if bind was given a root of another type.
            return new VerifyEmailCenterDialogBinding((LinearLayout) rootView, closeTV, emailTV, progressBar,
                    sendEmailLayout, sendEmailTV, titleTV, unverifiedEmail, verifiedEmailLayout);
        }
        // Example: if titleTV is missing, the first five lookups pass, id stays R.id.titleTV, and
        // the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
