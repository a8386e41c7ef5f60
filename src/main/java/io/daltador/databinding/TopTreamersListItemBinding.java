/*
 * Binds the top_treamers_list_item layout to typed references to its five child views, under a
 * RelativeLayout root. Callers can use one of the inflate overloads, which both end in bind. They
 * can also pass an already inflated view straight to bind. bind looks up every required child and
 * either returns a filled binding or throws naming the first absent id, so no field of a
 * constructed instance is null.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 *
 * top_treamers_list_item.xml布局类
 *
 */

public final class TopTreamersListItemBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; typed as RelativeLayout because bind casts the
     * passed root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView rankTV;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final TextView rewardTV;

    @NonNull
    public final TextView userNameTV;

    private TopTreamersListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
            @NonNull TextView rankTV, @NonNull LinearLayout rewardLayout, @NonNull TextView rewardTV,
            @NonNull TextView userNameTV) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.rankTV = rankTV;
        this.rewardLayout = rewardLayout;
        this.rewardTV = rewardTV;
        this.userNameTV = userNameTV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopTreamersListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is not
        // attached anywhere; the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopTreamersListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root from the
        // layout's attributes; attaching is done separately below. When attachToParent is true,
        // the parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.top_treamers_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopTreamersListItemBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the first id that was
        // not found.
        int id;
        missingId: {
            id = R.id.amountTv;
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.rankTV;
            TextView rankTV = ViewBindings.findChildViewById(rootView, id);
            if (rankTV == null) {
                break missingId;
            }

            id = R.id.rewardLayout;
            LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.rewardTV;
            TextView rewardTV = ViewBindings.findChildViewById(rootView, id);
            if (rewardTV == null) {
                break missingId;
            }

            id = R.id.userNameTV;
            TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
            if (userNameTV == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast throws
            // ClassCastException if the passed root is not a RelativeLayout.
            return new TopTreamersListItemBinding((RelativeLayout) rootView, amountTv, rankTV, rewardLayout, rewardTV,
                    userNameTV);
        }
        // Example: if amountTv is found but rankTV is not, the block breaks with id equal to
        // R.id.rankTV, and the exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
