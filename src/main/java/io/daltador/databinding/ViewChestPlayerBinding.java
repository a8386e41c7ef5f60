/*
 * Binds the view_chest_player layout, rooted at a DraggableFrameLayout, to its player-prefixed
 * children. These are a GifImageView, a RelativeLayout, a FrameLayout, two TextViews and a
 * LinearLayout. playerDragLay and getRoot return the same root object. Both inflate overloads lead
 * to bind, which looks up each child by its player_ id in field order. bind returns a binding only
 * when all are found, and otherwise throws with the first missing id's name.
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
 * view_chest_player.xml布局类
 *
 */

public final class ViewChestPlayerBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; bind casts the passed root to DraggableFrameLayout
     * before storing it here.
     */
    @NonNull
    private final DraggableFrameLayout rootView;

    @NonNull
    public final GifImageView playerChest;

    @NonNull
    public final RelativeLayout playerChestLay;

    /**
     * Same instance as rootView, filled from the root by bind rather than by an id lookup.
     */
    @NonNull
    public final DraggableFrameLayout playerDragLay;

    @NonNull
    public final FrameLayout playerUpdateLay;

    @NonNull
    public final TextView playerUpdateTxt;

    @NonNull
    public final TextView playerValue;

    @NonNull
    public final LinearLayout playerValueLay;

    private ViewChestPlayerBinding(@NonNull DraggableFrameLayout rootView, @NonNull GifImageView playerChest,
            @NonNull RelativeLayout playerChestLay, @NonNull DraggableFrameLayout playerDragLay,
            @NonNull FrameLayout playerUpdateLay, @NonNull TextView playerUpdateTxt, @NonNull TextView playerValue,
            @NonNull LinearLayout playerValueLay) {
        this.rootView = rootView;
        this.playerChest = playerChest;
        this.playerChestLay = playerChestLay;
        this.playerDragLay = playerDragLay;
        this.playerUpdateLay = playerUpdateLay;
        this.playerUpdateTxt = playerUpdateTxt;
        this.playerValue = playerValue;
        this.playerValueLay = playerValueLay;
    }

    @Override
    @NonNull
    public DraggableFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChestPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the caller must place getRoot in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChestPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build LayoutParams for the root; with attachToParent true it
        // must be non-null, as addView is called on it afterwards.
        View root = inflater.inflate(R.layout.view_chest_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChestPlayerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after any break it holds the id that failed.
        missingId: {
            id = R.id.player_chest;
            GifImageView playerChest = ViewBindings.findChildViewById(rootView, id);
            if (playerChest == null) {
                break missingId;
            }

            id = R.id.player_chest_lay;
            RelativeLayout playerChestLay = ViewBindings.findChildViewById(rootView, id);
            if (playerChestLay == null) {
                break missingId;
            }

            // playerDragLay is the root cast directly, with no lookup and no null check; a root
            // that is not a DraggableFrameLayout throws ClassCastException here.
            DraggableFrameLayout playerDragLay = (DraggableFrameLayout) rootView;

            id = R.id.player_update_lay;
            FrameLayout playerUpdateLay = ViewBindings.findChildViewById(rootView, id);
            if (playerUpdateLay == null) {
                break missingId;
            }

            id = R.id.player_update_txt;
            TextView playerUpdateTxt = ViewBindings.findChildViewById(rootView, id);
            if (playerUpdateTxt == null) {
                break missingId;
            }

            id = R.id.player_value;
            TextView playerValue = ViewBindings.findChildViewById(rootView, id);
            if (playerValue == null) {
                break missingId;
            }

            // player_value_lay is the last lookup; every earlier child must already have been
            // found to reach it.
            id = R.id.player_value_lay;
            LinearLayout playerValueLay = ViewBindings.findChildViewById(rootView, id);
            if (playerValueLay == null) {
                break missingId;
            }

            // The cast root goes in twice, as rootView and as playerDragLay.
            return new ViewChestPlayerBinding((DraggableFrameLayout) rootView, playerChest, playerChestLay,
                    playerDragLay, playerUpdateLay, playerUpdateTxt, playerValue, playerValueLay);
        }
        // Example: if player_chest is absent, the block breaks on the first lookup with id equal
        // to R.id.player_chest, and that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
