/*
 * Butter Knife view binding for the reset-password screen. The constructor finds each required
 * view by id, stores it in the activity's fields and routes clicks on send, eye icon, submit and
 * back to the activity's onClick through debouncing listeners. unbind must be called once. It
 * clears those fields and detaches every listener it set.
 */
package io.daltador.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  private View sendTxtView;

  private View visionView;

  private View submitBtnView;

  private View backView;

  /**
   * Binds against the window's decor view, so it must run after the activity's layout is set.
   */
  public ResetPswActivity_ViewBinding(ResetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from the layout. The text passed along names
   * the field or method for that error.
   */
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    target.mLayRoot = Utils.findRequiredView(source, R.id.root_layout, "field 'mLayRoot'");
    target.mTxtEmail = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'mTxtEmail'", EditText.class);
    target.mTxtCode = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'mTxtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_txt, "field 'mTxtSend' and method 'onClick'");
    target.mTxtSend = Utils.castView(view, R.id.send_txt, "field 'mTxtSend'", TextView.class);
    // Each clickable view is kept here so unbind can detach its listener. The back view has no
    // field in the activity and is stored only for this.
    sendTxtView = view;
    // The debouncing listener drops clicks that follow another too quickly. This guards against a
    // double tap firing two send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtPsw = Utils.findRequiredViewAsType(source, R.id.psw_txt, "field 'mTxtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vision, "field 'mImgVision' and method 'onClick'");
    target.mImgVision = Utils.castView(view, R.id.vision, "field 'mImgVision'", ImageView.class);
    visionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.psw_tips, "field 'mTxtTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.submit_btn, "field 'mBtnSubmit'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPswActivity target = this.target;
    // A second call fails instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayRoot = null;
    target.mTxtEmail = null;
    target.mTxtCode = null;
    target.mTxtSend = null;
    target.mTxtPsw = null;
    target.mImgVision = null;
    target.mTxtTips = null;
    target.mBtnSubmit = null;

    sendTxtView.setOnClickListener(null);
    sendTxtView = null;
    visionView.setOnClickListener(null);
    visionView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
