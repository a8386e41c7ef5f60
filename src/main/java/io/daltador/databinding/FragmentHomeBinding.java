/*
 * Binds the fragment_home layout, whose CoordinatorLayout root holds an AppBarLayout, an
 * ImageView, a ViewPager, a ColorClipTabLayout and an included toolbar. inflate builds the tree
 * and passes it to bind. bind looks each view up by id. Unlike a plain view lookup, the toolbar
 * view is wrapped in its own ToolbarBinding through ToolbarBinding.bind. The root is stored twice:
 * as rootView for getRoot(), and as the public homeRootView field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import io.daltador.R;
import io.daltador.widget.ColorClipTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout header;

    /**
     * Refers to the same object as rootView; bind fills it by casting the root, not by an id
     * lookup.
     */
    @NonNull
    public final CoordinatorLayout homeRootView;

    @NonNull
    public final ImageView more;

    /**
     * A nested binding, not a view; its fields come from ToolbarBinding.bind applied to the view
     * with id toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ColorClipTabLayout viewPagerTab;

    private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout header,
            @NonNull CoordinatorLayout homeRootView, @NonNull ImageView more, @NonNull ToolbarBinding toolbar,
            @NonNull ViewPager viewPager, @NonNull ColorClipTabLayout viewPagerTab) {
        this.rootView = rootView;
        this.header = header;
        this.homeRootView = homeRootView;
        this.more = more;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.viewPagerTab = viewPagerTab;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; the explicit addView below does it, and parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its id.
        int id;
        missingId: {
            // Lookups run in order, and id is set before each one, so a break leaves id naming the
            // first absent view. For example, a missing view_pager with header, more and toolbar
            // present is reported as view_pager.
            id = R.id.header;
            AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // No lookup happens here and id is not changed. A root that is not a CoordinatorLayout
            // throws ClassCastException at this point, before any later view is checked.
            CoordinatorLayout homeRootView = (CoordinatorLayout) rootView;

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View, because it is only passed on to ToolbarBinding.bind rather
            // than stored directly.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs outside the null checks of this block, so any exception thrown by
            // ToolbarBinding.bind leaves this method directly. It does not reach the missing-view
            // message below.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pager_tab;
            ColorClipTabLayout viewPagerTab = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerTab == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same object already held
            // in homeRootView.
            return new FragmentHomeBinding((CoordinatorLayout) rootView, header, homeRootView, more, binding_toolbar,
                    viewPager, viewPagerTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
