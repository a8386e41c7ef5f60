/*
 * Connects NotificationActivity to its layout: the constructor finds the recycler view, title text
 * and open-all layout and stores them in the activity's fields, then attaches click listeners on
 * the back and open-all views, both of which call onViewClicked. unbind reverses this by clearing
 * those fields and listeners, and it can run only once.
 */
package io.daltador.activity.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    private View titleFinishView;
    private View openAllNotificationsView;

    public NotificationActivity_ViewBinding(NotificationActivity target) {
        // With only an activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.openAllNotificationsLayout = Utils.findRequiredViewAsType(source, R.id.openAllNotificationsLayout, "field 'openAllNotificationsLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onViewClicked'");
        titleFinishView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it resets, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.openAllNotificationsTV, "method 'onViewClicked'");
        openAllNotificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTv = null;
        target.openAllNotificationsLayout = null;

        // Removing the listeners also drops their reference to the activity.
        titleFinishView.setOnClickListener(null);
        titleFinishView = null;
        openAllNotificationsView.setOnClickListener(null);
        openAllNotificationsView = null;
    }
}
