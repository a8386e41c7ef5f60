/*
 * Binds the fragment_giveaway layout, whose root is a FrameLayout with no child views exposed.
 * inflate builds the tree and passes it to bind. bind only checks for null and casts the root.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class FragmentGiveawayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentGiveawayBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiveawayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_giveaway, parent, false);
        // With attachToParent true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiveawayBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this null check is the only validation; a non-FrameLayout
        // root then fails on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentGiveawayBinding((FrameLayout) rootView);
    }
}
