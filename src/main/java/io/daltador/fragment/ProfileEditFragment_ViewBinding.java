/*
 * Connects the fragment's annotated fields to views found by id in the source view, and sends
 * clicks on four views to the fragment's onClick through debouncing listeners that drop rapid
 * repeat clicks. The constructor wires everything at once, and findRequiredView fails if an id is
 * absent from the layout. unbind reverses the wiring by clearing the fragment's view fields and
 * removing each listener; calling it twice throws.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class ProfileEditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which also marks the bindings as cleared.
   */
  private ProfileEditFragment target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View rightTvView;

  private View delete_account_tvView;

  private View title_finishTvView;

  private View avatar_layView;

  @UiThread
  public ProfileEditFragment_ViewBinding(final ProfileEditFragment target, View source) {
    this.target = target;

    View view;
    // The update view serves both as the mTxtUpdate field and as an onClick source.
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'mTxtUpdate' and method 'onClick'");
    target.mTxtUpdate = Utils.castView(view, R.id.rightTv, "field 'mTxtUpdate'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTxtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_account_tv, "field 'delete_account_tv' and method 'onClick'");
    target.delete_account_tv = Utils.castView(view, R.id.delete_account_tv, "field 'delete_account_tv'", TextView.class);
    delete_account_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The close and avatar views only receive clicks and are not stored in fragment fields.
    view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onClick'");
    title_finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_lay, "method 'onClick'");
    avatar_layView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditFragment target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.mTxtUpdate = null;
    target.mImgAvatar = null;
    target.mTxtName = null;
    target.delete_account_tv = null;
    target.titleTv = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    delete_account_tvView.setOnClickListener(null);
    delete_account_tvView = null;
    title_finishTvView.setOnClickListener(null);
    title_finishTvView = null;
    avatar_layView.setOnClickListener(null);
    avatar_layView = null;
  }
}
