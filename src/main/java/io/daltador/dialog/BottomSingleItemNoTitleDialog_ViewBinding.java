/*
 * Binds BottomSingleItemNoTitleDialog to its inflated layout: it stores the stream-manager row in
 * the dialog and routes taps on that row, the share view and the streaming-tips view to
 * onViewClicked through debouncing listeners. It keeps the three clickable views so unbind can
 * detach their listeners and clear the dialog field.
 */
package io.daltador.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class BottomSingleItemNoTitleDialog_ViewBinding implements Unbinder {
  private BottomSingleItemNoTitleDialog target;

  private View streamManagerLayoutView;

  private View shareLayoutView;

  private View streamingTipsLayoutView;

  public BottomSingleItemNoTitleDialog_ViewBinding(final BottomSingleItemNoTitleDialog target,
      View source) {
    this.target = target;

    View view;
    // Any of the three ids missing from the layout makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.stream_managerLayout, "field 'stream_managerLayout' and method 'onViewClicked'");
    target.stream_managerLayout = Utils.castView(view, R.id.stream_managerLayout, "field 'stream_managerLayout'", LinearLayout.class);
    streamManagerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'onViewClicked'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Streaming tips is clickable only; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.streaming_tips_layout, "method 'onViewClicked'");
    streamingTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BottomSingleItemNoTitleDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stream_managerLayout = null;

    streamManagerLayoutView.setOnClickListener(null);
    streamManagerLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    streamingTipsLayoutView.setOnClickListener(null);
    streamingTipsLayoutView = null;
  }
}
