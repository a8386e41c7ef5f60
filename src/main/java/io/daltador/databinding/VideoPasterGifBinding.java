/*
 * Binds the video_paster_gif layout, whose root is a PasterWithImageView, to a FrameLayout content
 * area and two ImageViews. editOverlay and getRoot refer to the same object, both set from the one
 * root view in bind. Both inflate overloads end in bind. bind searches for the three children and
 * throws naming the first one missing.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.video.PasterWithImageView;

/**
 *
 * video_paster_gif.xml布局类
 *
 */

public final class VideoPasterGifBinding implements ViewBinding {
    @NonNull
    private final PasterWithImageView rootView;

    @NonNull
    public final FrameLayout content;

    /**
     * Same instance as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final PasterWithImageView editOverlay;

    @NonNull
    public final ImageView qupaiBtnEditOverlayCancel;

    @NonNull
    public final ImageView qupaiBtnEditOverlayTransform;

    private VideoPasterGifBinding(@NonNull PasterWithImageView rootView, @NonNull FrameLayout content,
            @NonNull PasterWithImageView editOverlay, @NonNull ImageView qupaiBtnEditOverlayCancel,
            @NonNull ImageView qupaiBtnEditOverlayTransform) {
        this.rootView = rootView;
        this.content = content;
        this.editOverlay = editOverlay;
        this.qupaiBtnEditOverlayCancel = qupaiBtnEditOverlayCancel;
        this.qupaiBtnEditOverlayTransform = qupaiBtnEditOverlayTransform;
    }

    @Override
    @NonNull
    public PasterWithImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPasterGifBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller adds getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPasterGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the PasterWithImageView root that bind
        // casts; a true flag needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.video_paster_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPasterGifBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // content is looked up with the platform id android.R.id.content, not an app id, so
            // the layout must give its FrameLayout that framework id.
            id = android.R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // editOverlay is the root itself, taken by cast rather than by findChildViewById, so
            // it has no missing-view check; the cast throws ClassCastException if the root is
            // another class.
            PasterWithImageView editOverlay = (PasterWithImageView) rootView;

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

            // The root is cast a second time for rootView, giving the same object as editOverlay.
            return new VideoPasterGifBinding((PasterWithImageView) rootView, content, editOverlay,
                    qupaiBtnEditOverlayCancel, qupaiBtnEditOverlayTransform);
        }
        // Example: if qupaiBtnEditOverlayTransform is missing, id holds
        // R.id.qupai_btn_edit_overlay_transform, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
