/*
 * Exposes the views of the activity_clip_mgt layout as fields: an image, a back button, a tab
 * strip and a pager. Every creation path goes through bind, which resolves all four children and
 * refuses to build the object if any is absent. The fields are final and set once in the private
 * constructor, so callers read views directly without repeated lookups. inflate only adds the step
 * of creating the view tree before binding it.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.daltador.R;

public final class ActivityClipMgtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView adsImage;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityClipMgtBinding(@NonNull LinearLayout rootView, @NonNull ImageView adsImage,
            @NonNull ImageView backBtn, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adsImage = adsImage;
        this.backBtn = backBtn;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClipMgtBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML layout params of the root are not applied and the view is left
        // unattached, for callers such as setContentView that attach it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClipMgtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that root is the inflated layout itself; when
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_clip_mgt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClipMgtBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Lookups run in a fixed order, so if both ads_image and tab_layout were absent the
        // exception would name ads_image, the first one tried.
        missingId: {
            id = R.id.ads_image;
            ImageView adsImage = ViewBindings.findChildViewById(rootView, id);
            if (adsImage == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast assumes the layout's top
            // element is a LinearLayout.
            return new ActivityClipMgtBinding((LinearLayout) rootView, adsImage, backBtn, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
