/*
 * Builds typed references to the views of the activity_choice_category layout: a back button, a
 * list and a search field. Both inflate overloads end in bind, so inflating and binding an
 * existing view follow the same path. bind looks up each required child and builds the object only
 * if all of them are present. The instance then holds no state beyond these references.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.ClearableEditText;

public final class ActivityChoiceCategoryBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; bind casts the given root to
     * LinearLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ClearableEditText searchView;

    /**
     * Private, so instances come only from bind, which passes the constructor only views it
     * actually found; every field is therefore non-null.
     */
    private ActivityChoiceCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull RecyclerView recyclerView, @NonNull ClearableEditText searchView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChoiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of the parent,
        // while a given parent still supplies layout params; attaching is then done by hand, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_choice_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoiceCategoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            ClearableEditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            return new ActivityChoiceCategoryBinding((LinearLayout) rootView, backBtn, recyclerView, searchView);
        }
        // getResourceName turns the numeric ID left in id into its full resource name, e.g. a
        // layout without the search field reports the search_view entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
