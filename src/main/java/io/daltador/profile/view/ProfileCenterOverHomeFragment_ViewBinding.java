/*
 * Connects a ProfileCenterOverHomeFragment to its layout. The constructor resolves every required
 * view by id into the target's fields, including three recycler lists, the live-info block and the
 * empty-state layout. Three show-all rows are stored as fields and also given click listeners, and
 * all three forward the clicked view to the single target.onViewClicked. unbind must run once
 * after construction: it nulls the fields, detaches the three listeners and throws if called
 * again.
 */
package io.daltador.profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class ProfileCenterOverHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as already cleared.
     */
    private ProfileCenterOverHomeFragment target;

    /**
     * These three fields keep the clickable rows so unbind can remove their listeners
     * independently of the target's fields.
     */
    private View view2131296818;
    private View view2131296816;
    private View view2131296819;

    /**
     * A missing id in source, or a view whose class differs from the requested one, makes the
     * lookup throw, with the quoted text naming the field in the message.
     */
    public ProfileCenterOverHomeFragment_ViewBinding(final ProfileCenterOverHomeFragment target, View source) {
        this.target = target;

        View view;
        target.popularVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.popularVideosRecyclerView, "field 'popularVideosRecyclerView'", RecyclerView.class);
        target.recentVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.recentVideosRecyclerView, "field 'recentVideosRecyclerView'", RecyclerView.class);
        target.liveInfoLayout = Utils.findRequiredViewAsType(source, R.id.liveInfoLayout, "field 'liveInfoLayout'", LinearLayout.class);

        target.thumbnailIv = Utils.findRequiredViewAsType(source, R.id.thumbnailIv, "field 'thumbnailIv'", ImageView.class);
        target.live_titleTv = Utils.findRequiredViewAsType(source, R.id.live_titleTv, "field 'live_titleTv'", TextView.class);
        target.live_watchingTv = Utils.findRequiredViewAsType(source, R.id.live_watchingTv, "field 'live_watchingTv'", TextView.class);

        target.popularVideosLayout = Utils.findRequiredViewAsType(source, R.id.popularVideosLayout, "field 'popularVideosLayout'", LinearLayout.class);
        target.recentVideosLayout = Utils.findRequiredViewAsType(source, R.id.recentVideosLayout, "field 'recentVideosLayout'", LinearLayout.class);
        target.liveVideoInfoLayout = Utils.findRequiredViewAsType(source, R.id.liveVideoInfoLayout, "field 'liveVideoInfoLayout'", NestedScrollView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
        target.topmomentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.topmomentsRecyclerView, "field 'topmomentsRecyclerView'", RecyclerView.class);
        target.topmomentsLayout = Utils.findRequiredViewAsType(source, R.id.topmomentsLayout, "field 'topmomentsLayout'", LinearLayout.class);
        // Looked up as a plain View first, so the same reference can be cast into the LinearLayout
        // field and also receive the listener. The shared view variable is reassigned for each
        // clickable row, so it is copied to its own field first.
        view = Utils.findRequiredView(source, R.id.showAllLayout, "field 'showAllLayout' and method 'onViewClicked'");
        target.showAllLayout = Utils.castView(view, R.id.showAllLayout, "field 'showAllLayout'", LinearLayout.class);
        view2131296818 = view;
        // Repeat taps in quick succession are dropped by the debouncing listener before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, letting the one shared handler tell the three rows
                // apart.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as showAllLayout, with its own field for later listener removal.
        view = Utils.findRequiredView(source, R.id.recentShowAllLayout, "field 'recentShowAllLayout' and method 'onViewClicked'");
        target.recentShowAllLayout = Utils.castView(view, R.id.recentShowAllLayout, "field 'recentShowAllLayout'", LinearLayout.class);
        view2131296816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Third and last clickable row, bound the same way.
        view = Utils.findRequiredView(source, R.id.topmomentsShowAllLayout, "field 'topmomentsShowAllLayout' and method 'onViewClicked'");
        target.topmomentsShowAllLayout = Utils.castView(view, R.id.topmomentsShowAllLayout, "field 'topmomentsShowAllLayout'", LinearLayout.class);
        view2131296819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileCenterOverHomeFragment target = this.target;
        // Without this guard, a second call would reach setOnClickListener on view fields that are
        // already null and fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popularVideosRecyclerView = null;
        target.recentVideosRecyclerView = null;
        target.liveInfoLayout = null;
        target.thumbnailIv = null;

        target.live_titleTv = null;
        target.live_watchingTv = null;

        target.popularVideosLayout = null;
        target.recentVideosLayout = null;
        target.liveVideoInfoLayout = null;
        target.emptyLayout = null;
        target.topmomentsRecyclerView = null;
        target.topmomentsLayout = null;
        // The clickable rows are cleared as target fields here, while their listeners are removed
        // through the separate view fields below.
        target.showAllLayout = null;
        target.recentShowAllLayout = null;
        target.topmomentsShowAllLayout = null;
        // Removing each listener drops its captured target reference, so a row cannot call into
        // the fragment after unbind.
        view2131296818.setOnClickListener(null);
        view2131296818 = null;
        view2131296816.setOnClickListener(null);
        view2131296816 = null;
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
    }
}
