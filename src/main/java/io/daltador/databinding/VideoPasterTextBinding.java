/*
 * Binds the video_paster_text layout, rooted at a PasterWithTextView, to an AutoResizingTextView
 * content view and two ImageViews. The root is exposed both through getRoot and as editOverlay,
 * which are one object. Inflation in either overload ends in bind. bind finds the three children
 * in order and throws with the first missing id's name.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.video.AutoResizingTextView;
import io.daltador.widget.video.PasterWithTextView;

/**
 *
 * video_paster_text.xml布局类
 *
 */

public final class VideoPasterTextBinding implements ViewBinding {
    @NonNull
    private final PasterWithTextView rootView;

    @NonNull
    public final AutoResizingTextView content;

    /**
     * Refers to the same PasterWithTextView as rootView, since bind fills both from the passed
     * root.
     */
    @NonNull
    public final PasterWithTextView editOverlay;

    @NonNull
    public final ImageView qupaiBtnEditOverlayCancel;

    @NonNull
    public final ImageView qupaiBtnEditOverlayTransform;

    private VideoPasterTextBinding(@NonNull PasterWithTextView rootView, @NonNull AutoResizingTextView content,
            @NonNull PasterWithTextView editOverlay, @NonNull ImageView qupaiBtnEditOverlayCancel,
            @NonNull ImageView qupaiBtnEditOverlayTransform) {
        this.rootView = rootView;
        this.content = content;
        this.editOverlay = editOverlay;
        this.qupaiBtnEditOverlayCancel = qupaiBtnEditOverlayCancel;
        this.qupaiBtnEditOverlayTransform = qupaiBtnEditOverlayTransform;
    }

    @Override
    @NonNull
    public PasterWithTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPasterTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root keeps no container LayoutParams until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPasterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false keeps the layout's own PasterWithTextView as the returned
        // view, which bind requires; when attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.video_paster_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPasterTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Uses the platform id android.R.id.content; the view found must be an
            // AutoResizingTextView, or the assignment fails with ClassCastException.
            id = android.R.id.content;
            AutoResizingTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root itself serves as editOverlay; it is cast, not searched for, so no
            // missing-view check applies and a root of another class throws ClassCastException.
            PasterWithTextView editOverlay = (PasterWithTextView) rootView;

            id = R.id.qupai_btn_edit_overlay_cancel;
            ImageView qupaiBtnEditOverlayCancel = ViewBindings.findChildViewById(rootView, id);
            if (qupaiBtnEditOverlayCancel == null) {
                break missingId;
            }

            id = R.id.qupai_btn_edit_overlay_transform;
            ImageView qupaiBtnEditOverlayTransform = ViewBindings.findChildViewById(rootView, id);
            if (qupaiBtnEditOverlayTransform == null) {
                break missingId;
            }

            // Reached only when content and both ImageViews were found; the root is passed twice,
            // as rootView and as editOverlay.
            return new VideoPasterTextBinding((PasterWithTextView) rootView, content, editOverlay,
                    qupaiBtnEditOverlayCancel, qupaiBtnEditOverlayTransform);
        }
        // Example: with content present but qupaiBtnEditOverlayCancel absent, id is
        // R.id.qupai_btn_edit_overlay_cancel when the block breaks, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
