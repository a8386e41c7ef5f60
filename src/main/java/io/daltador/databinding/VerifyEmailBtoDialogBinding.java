/*
 * Gives typed access to the views of the verify_email_bto_dialog layout: closeIv, emailHintTV,
 * progressBar, sendEmailLayout and sendEmailTV, under a RelativeLayout root. Either inflate
 * overload finishes in bind. bind gathers the five children by id and builds the binding only when
 * all are present; otherwise it throws with the absent id's name. Every field is final and set
 * once in the private constructor, so a binding's view references never change.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 *
 * verify_email_bto_dialog.xml布局类
 *
 */

public final class VerifyEmailBtoDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; when inflate ran without attaching, this is the view to place in a
     * window or container.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView emailHintTV;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout sendEmailLayout;

    @NonNull
    public final TextView sendEmailTV;

    private VerifyEmailBtoDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
            @NonNull TextView emailHintTV, @NonNull ProgressBar progressBar, @NonNull LinearLayout sendEmailLayout,
            @NonNull TextView sendEmailTV) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.emailHintTV = emailHintTV;
        this.progressBar = progressBar;
        this.sendEmailLayout = sendEmailLayout;
        this.sendEmailTV = sendEmailTV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyEmailBtoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no LayoutParams from a parent and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyEmailBtoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // attaching, if requested, follows through addView on a parent that must then be non-null.
        View root = inflater.inflate(R.layout.verify_email_bto_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyEmailBtoDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.emailHintTV;
            TextView emailHintTV = ViewBindings.findChildViewById(rootView, id);
            if (emailHintTV == null) {
                break missingId;
            }

            // The id is progress_bar while the field is progressBar; renaming that id in the
            // layout breaks this line at compile time, not at bind time.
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

            // Reached only when all five lookups returned non-null; the cast still throws if the
            // root is not a RelativeLayout.
            return new VerifyEmailBtoDialogBinding((RelativeLayout) rootView, closeIv, emailHintTV, progressBar,
                    sendEmailLayout, sendEmailTV);
        }
        // Example: if only sendEmailTV is absent, the first four lookups succeed, id is left at
        // R.id.sendEmailTV, and the thrown message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
