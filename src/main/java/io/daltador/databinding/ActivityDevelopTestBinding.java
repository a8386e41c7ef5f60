/*
 * Wraps the activity_develop_test layout in typed fields: a nested action-bar binding, a list and
 * three text views. bind resolves the children in order and wraps the included action bar in its
 * own LayoutActionBarBinding. It builds the object only after every lookup succeeds. The inflate
 * overloads only create the view tree before handing it to bind. Callers then use getRoot for the
 * LinearLayout root and the public fields for the children.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ActivityDevelopTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object rather than a View, so the included bar's own children are reached
     * through this field's members.
     */
    @NonNull
    public final LayoutActionBarBinding layoutActionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBillingState;

    @NonNull
    public final TextView tvCrashLog;

    @NonNull
    public final TextView tvCrashNow;

    private ActivityDevelopTestBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutActionBarBinding layoutActionBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvBillingState, @NonNull TextView tvCrashLog, @NonNull TextView tvCrashNow) {
        this.rootView = rootView;
        this.layoutActionBar = layoutActionBar;
        this.recyclerView = recyclerView;
        this.tvBillingState = tvBillingState;
        this.tvCrashLog = tvCrashLog;
        this.tvCrashNow = tvCrashNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevelopTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevelopTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that root is the layout's top view, which bind expects;
        // attaching happens afterwards and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_develop_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevelopTestBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.layout_action_bar;
            // Found as a plain View because it is the root of an included layout; its type is
            // resolved by the nested binding below.
            View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }
            // Bound right after it is found and before the other IDs are checked, so the nested
            // binding is created first; a missing layout_action_bar, however, stops the lookups
            // here and is reported in the exception.
            LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_billing_state;
            TextView tvBillingState = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingState == null) {
                break missingId;
            }

            id = R.id.tv_crash_log;
            TextView tvCrashLog = ViewBindings.findChildViewById(rootView, id);
            if (tvCrashLog == null) {
                break missingId;
            }

            id = R.id.tv_crash_now;
            TextView tvCrashNow = ViewBindings.findChildViewById(rootView, id);
            if (tvCrashNow == null) {
                break missingId;
            }

            // Only reached when every lookup above succeeded, so the nested binding and the three
            // text views are all present.
            return new ActivityDevelopTestBinding((LinearLayout) rootView, binding_layoutActionBar, recyclerView,
                    tvBillingState, tvCrashLog, tvCrashNow);
        }
        // The message carries the resource name of the ID held when the block was left, e.g.
        // tv_crash_log if that view was absent while the earlier ones were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
