/*
 * Connects BottomItemNoTitleDialog's view fields and click handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view, stores the two row layouts
 * and the notification icon and text in the dialog, and routes taps on the stream-manager,
 * streaming-tips and share views to onViewClicked through ButterKnife's debouncing listener. It
 * keeps its own references to the three clickable views so unbind can remove their listeners.
 */
package io.daltador.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class BottomItemNoTitleDialog_ViewBinding implements Unbinder {
  private BottomItemNoTitleDialog target;

  private View streamManagerLayoutView;

  private View streamingTipsLayoutView;

  private View shareLayoutView;

  public BottomItemNoTitleDialog_ViewBinding(final BottomItemNoTitleDialog target, View source) {
    this.target = target;

    View view;
    // A view id missing from the layout makes the lookup throw, with the field and method named in
    // the message.
    view = Utils.findRequiredView(source, R.id.stream_managerLayout, "field 'stream_managerLayout' and method 'onViewClicked'");
    target.stream_managerLayout = Utils.castView(view, R.id.stream_managerLayout, "field 'stream_managerLayout'", LinearLayout.class);
    streamManagerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.streaming_tips_layout, "field 'streaming_tips_layout' and method 'onViewClicked'");
    target.streaming_tips_layout = Utils.castView(view, R.id.streaming_tips_layout, "field 'streaming_tips_layout'", LinearLayout.class);
    streamingTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.notificationIv = Utils.findRequiredViewAsType(source, R.id.notificationIv, "field 'notificationIv'", ImageView.class);
    target.notificationTv = Utils.findRequiredViewAsType(source, R.id.notificationTv, "field 'notificationTv'", TextView.class);
    // The share view gets a click listener but no field in the dialog.
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'onViewClicked'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BottomItemNoTitleDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stream_managerLayout = null;
    target.streaming_tips_layout = null;
    target.notificationIv = null;
    target.notificationTv = null;

    // Removing the listeners drops the closures that hold the dialog.
    streamManagerLayoutView.setOnClickListener(null);
    streamManagerLayoutView = null;
    streamingTipsLayoutView.setOnClickListener(null);
    streamingTipsLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
