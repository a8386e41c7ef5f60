/*
 * Wraps the ui_dialog_notice layout, a RelativeLayout root holding four TextViews, in an object
 * with one final field per view. Both inflate overloads lead to bind, which is also the entry
 * point for a view inflated elsewhere. bind resolves the four children in a fixed order and throws
 * on the first one absent.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 *
 * ui_dialog_notice.xml布局类
 *
 */

public final class UiDialogNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvOk;

    private UiDialogNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiDialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiDialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the inflated root, not
        // the parent, as the view bind receives and casts to RelativeLayout. A true flag with a
        // null parent throws on addView.
        View root = inflater.inflate(R.layout.ui_dialog_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiDialogNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is tv_cancel, tv_dialog_content, tv_dialog_title, tv_ok; if several are
        // absent, only the first in this order is reported.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Each argument is non-null here because every null case broke out of the block above.
            return new UiDialogNoticeBinding((RelativeLayout) rootView, tvCancel, tvDialogContent, tvDialogTitle,
                    tvOk);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
