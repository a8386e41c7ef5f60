/*
 * Binds the view_chest layout, rooted at a DraggableFrameLayout, to its children. These are a
 * GifImageView from the pl.droidsonroids.gif library, a RelativeLayout, a FrameLayout, two
 * TextViews and a LinearLayout. The root is exposed twice, through getRoot and as dragLay. Both
 * inflate overloads finish in bind. bind resolves the children in field order and throws on the
 * first one missing, so a constructed binding holds no null view.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.DraggableFrameLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 *
 * view_chest.xml布局类
 *
 */

public final class ViewChestBinding implements ViewBinding {
    /**
     * Typed as DraggableFrameLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final DraggableFrameLayout rootView;

    @NonNull
    public final GifImageView chest;

    @NonNull
    public final RelativeLayout chestLay;

    /**
     * Same object as rootView; bind assigns both from the root passed in.
     */
    @NonNull
    public final DraggableFrameLayout dragLay;

    @NonNull
    public final FrameLayout updateLay;

    @NonNull
    public final TextView updateTxt;

    @NonNull
    public final TextView value;

    @NonNull
    public final LinearLayout valueLay;

    private ViewChestBinding(@NonNull DraggableFrameLayout rootView, @NonNull GifImageView chest,
            @NonNull RelativeLayout chestLay, @NonNull DraggableFrameLayout dragLay, @NonNull FrameLayout updateLay,
            @NonNull TextView updateTxt, @NonNull TextView value, @NonNull LinearLayout valueLay) {
        this.rootView = rootView;
        this.chest = chest;
        this.chestLay = chestLay;
        this.dragLay = dragLay;
        this.updateLay = updateLay;
        this.updateTxt = updateTxt;
        this.value = value;
        this.valueLay = valueLay;
    }

    @Override
    @NonNull
    public DraggableFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; getRoot must be added to a hierarchy by
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated DraggableFrameLayout as the returned view, so bind
        // can cast it; attaching comes through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_chest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChestBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so on a break id names the first child not
        // found.
        missingId: {
            id = R.id.chest;
            GifImageView chest = ViewBindings.findChildViewById(rootView, id);
            if (chest == null) {
                break missingId;
            }

            id = R.id.chest_lay;
            RelativeLayout chestLay = ViewBindings.findChildViewById(rootView, id);
            if (chestLay == null) {
                break missingId;
            }

            // dragLay is the root itself, taken by cast rather than looked up, so it has no
            // missing-view check; a root of another class throws ClassCastException here.
            DraggableFrameLayout dragLay = (DraggableFrameLayout) rootView;

            id = R.id.update_lay;
            FrameLayout updateLay = ViewBindings.findChildViewById(rootView, id);
            if (updateLay == null) {
                break missingId;
            }

            id = R.id.update_txt;
            TextView updateTxt = ViewBindings.findChildViewById(rootView, id);
            if (updateTxt == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.value_lay;
            LinearLayout valueLay = ViewBindings.findChildViewById(rootView, id);
            if (valueLay == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; rootView and dragLay receive the same
            // cast root.
            return new ViewChestBinding((DraggableFrameLayout) rootView, chest, chestLay, dragLay, updateLay,
                    updateTxt, value, valueLay);
        }
        // Example: if chest and chestLay are found but update_lay is not, id is R.id.update_lay,
        // and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
