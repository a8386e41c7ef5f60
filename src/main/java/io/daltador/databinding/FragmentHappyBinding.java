/*
 * Binds the fragment_happy layout, whose FrameLayout root holds a single CustomViewPager found by
 * the happy_pager id. inflate creates the tree and hands it to bind. bind returns a binding only
 * if that view exists under the root, and otherwise throws with its name.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.CustomViewPager;

public final class FragmentHappyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomViewPager happyPager;

    /**
     * Private, so an instance always comes from bind, and happyPager is never null.
     */
    private FragmentHappyBinding(@NonNull FrameLayout rootView, @NonNull CustomViewPager happyPager) {
        this.rootView = rootView;
        this.happyPager = happyPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHappyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHappyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and the explicit
        // addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.fragment_happy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHappyBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its id.
        int id;
        missingId: {
            // Only one id is checked, so on failure id always holds R.id.happy_pager, and that is
            // the name in the message.
            id = R.id.happy_pager;
            CustomViewPager happyPager = ViewBindings.findChildViewById(rootView, id);
            if (happyPager == null) {
                break missingId;
            }

            // The lookup succeeded; the cast still requires the layout root to be a FrameLayout.
            return new FragmentHappyBinding((FrameLayout) rootView, happyPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
