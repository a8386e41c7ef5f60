// Generated code from Butter Knife. Do not modify!
package io.daltador.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import io.daltador.player.VODPlayer2;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ReplayEditActivity's view fields from a view tree and sends six click targets to its
 * onViewClicked, which must tell them apart by view id. The one-argument constructor searches the
 * decor view, so the content view must already be set. Any missing or wrongly typed view makes
 * construction throw, with a message naming the field or method. unbind nulls every field and
 * listener, and a second call throws.
 */
public class ReplayEditActivity_ViewBinding implements Unbinder {
  private ReplayEditActivity target;

  /**
   * These six references exist only for unbind. Several of the views are not held in any activity
   * field, so this is the only way back to them.
   */
  private View view7f0a06f8;

  private View view7f0a0513;

  private View view7f0a00f1;

  private View view7f0a012a;

  private View view7f0a065e;

  private View view7f0a081c;

  @UiThread
  public ReplayEditActivity_ViewBinding(ReplayEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayEditActivity_ViewBinding(final ReplayEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or is not an ImageView. The quoted text
    // is used only in that error message.
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field and kept for the listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.uploadImgLayout, "field 'uploadImgLayout' and method 'onViewClicked'");
    target.uploadImgLayout = Utils.castView(view, R.id.uploadImgLayout, "field 'uploadImgLayout'", RelativeLayout.class);
    view7f0a06f8 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled. That guard is shared by all such listeners, not only this view's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetTv, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.resetTv, "field 'resetTv'", TextView.class);
    view7f0a0513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read by the activity; they get no listener.
    target.player_lay = Utils.findRequiredViewAsType(source, R.id.player_lay, "field 'player_lay'", FrameLayout.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", VODPlayer2.class);
    target.titkeErrHintTV = Utils.findRequiredViewAsType(source, R.id.titkeErrHintTV, "field 'titkeErrHintTV'", TextView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'titleEdit'", EditText.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.categoryTv, "field 'categoryTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottomTv, "field 'bottomTv' and method 'onViewClicked'");
    target.bottomTv = Utils.castView(view, R.id.bottomTv, "field 'bottomTv'", TextView.class);
    view7f0a00f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // categoryLayout is a click target only, with no activity field, so view7f0a012a is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.categoryLayout, "method 'onViewClicked'");
    view7f0a012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onViewClicked'");
    view7f0a065e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.captureCoverBtn, "method 'onViewClicked'");
    view7f0a081c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target is
    // nulled. Nulling first is what makes a second unbind throw.
    ReplayEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.uploadImgLayout = null;
    target.resetTv = null;
    target.player_lay = null;
    target.mPlayer = null;
    target.titkeErrHintTV = null;
    target.titleEdit = null;
    target.categoryTv = null;
    target.titleTv = null;
    target.bottomTv = null;

    // Taking off each listener drops the anonymous listener's hold on the activity before the view
    // reference itself is released.
    view7f0a06f8.setOnClickListener(null);
    view7f0a06f8 = null;
    view7f0a0513.setOnClickListener(null);
    view7f0a0513 = null;
    view7f0a00f1.setOnClickListener(null);
    view7f0a00f1 = null;
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a065e.setOnClickListener(null);
    view7f0a065e = null;
    view7f0a081c.setOnClickListener(null);
    view7f0a081c = null;
  }
}
