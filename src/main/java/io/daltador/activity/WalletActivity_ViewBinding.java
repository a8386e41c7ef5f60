/*
 * Binds WalletActivity's layout views to its fields and sends clicks on four views (confirm, back,
 * upload, another) to the activity's single onClick, which must tell them apart by the view it
 * receives. The constructor does every lookup at once. unbind reverses that work: it clears the
 * activity's fields and detaches each listener, so the layout no longer calls into the activity.
 * unbind may be called only once, after binding.
 */
package io.daltador.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View confirmBtnView;

  private View backView;

  private View uploadView;

  private View anotherView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; the retained copies below let unbind remove those listeners
    // later.
    View view;
    // Each required lookup throws if the id is absent from source, and the quoted text names the
    // field or method in that error.
    target.mLayRoot = Utils.findRequiredView(source, R.id.root_layout, "field 'mLayRoot'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTxtDisplayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mTxtDisplayName'", EditText.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mImgAvatar'", CircleImageView.class);
    // The confirm button is both a field and a click target, so it is found once as a View, cast
    // to Button, and kept in confirmBtnView.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.confirm_btn, "field 'mBtnConfirm'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
    // Back, upload and another have no field in the activity, so these private references are the
    // only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'onClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.another, "method 'onClick'");
    anotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Because target is nulled first, a second unbind throws here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayRoot = null;
    target.mScrollView = null;
    target.mTxtDisplayName = null;
    target.mImgAvatar = null;
    target.mBtnConfirm = null;
    target.emailLayout = null;
    target.emailTv = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    anotherView.setOnClickListener(null);
    anotherView = null;
  }
}
