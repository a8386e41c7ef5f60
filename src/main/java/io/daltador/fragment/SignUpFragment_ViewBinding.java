/*
 * Wires a SignUpFragment to its inflated layout. The constructor looks up each required view by
 * resource id under the given root, stores it directly in the fragment's fields (cast where the
 * field is typed) and attaches debounced click listeners that forward to the fragment's onClick.
 * unbind is meant to run once: it nulls those fields and detaches every listener the constructor
 * attached.
 */
package io.daltador.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null left afterwards is how a repeated
   * unbind is detected.
   */
  private SignUpFragment target;

  /**
   * Click sources are kept here as well, because unbind nulls the fragment's fields before it
   * detaches listeners.
   */
  private View mVisionView;

  private View mTermView;

  private View mNextView;

  private View mArrowView;

  private View mTwitchView;

  private View mFbView;

  private View mYoutubeView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws from Utils with
   * the quoted text in the message; anything bound before that point stays assigned.
   */
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    // The root is stored as a plain View, so no cast is checked for it.
    target.mLayRoot = Utils.findRequiredView(source, R.id.root_layout, "field 'mLayRoot'");
    target.mTxtEmail = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'mTxtEmail'", EditText.class);
    target.mTxtPsw = Utils.findRequiredViewAsType(source, R.id.psw_txt, "field 'mTxtPsw'", EditText.class);
    View view;
    // For a view that is both a field and a click source, the untyped view is fetched once and
    // reused for the cast field, the unbind handle and the listener.
    view = Utils.findRequiredView(source, R.id.vision, "field 'mImgVision' and method 'onClick'");
    target.mImgVision = Utils.castView(view, R.id.vision, "field 'mImgVision'", ImageView.class);
    mVisionView = view;
    // After a debounced click, further clicks are ignored until the main thread runs the re-enable
    // step the listener posts, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTipPsw = Utils.findRequiredViewAsType(source, R.id.psw_tips, "field 'mTipPsw'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mTxtName'", EditText.class);
    target.mTipName = Utils.findRequiredViewAsType(source, R.id.name_tips, "field 'mTipName'", TextView.class);
    target.mChkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mChkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.term_txt, "field 'mTxtTerms' and method 'onClick'");
    target.mTxtTerms = Utils.castView(view, R.id.term_txt, "field 'mTxtTerms'", TextView.class);
    mTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.next_btn, "field 'mBtnNext'", Button.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_layout, "field 'arrow_layout' and method 'onClick'");
    target.arrow_layout = Utils.castView(view, R.id.arrow_layout, "field 'arrow_layout'", RelativeLayout.class);
    mArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitch_btn, "field 'twitch_layout' and method 'onClick'");
    target.twitch_layout = Utils.castView(view, R.id.twitch_btn, "field 'twitch_layout'", RelativeLayout.class);
    mTwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arrow_iv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrow_iv'", ImageView.class);
    target.email_error_txtTv = Utils.findRequiredViewAsType(source, R.id.email_error_txtTv, "field 'email_error_txtTv'", TextView.class);
    target.email_status_tipIV = Utils.findRequiredViewAsType(source, R.id.email_status_tipIV, "field 'email_status_tipIV'", ImageView.class);
    target.limitErrorLayout = Utils.findRequiredViewAsType(source, R.id.limitErrorLayout, "field 'limitErrorLayout'", LinearLayout.class);
    // fb_btn and youtube_btn are bound only for clicks; the fragment gets no field for them, so
    // mFbView and mYoutubeView are the only handles kept to these views.
    view = Utils.findRequiredView(source, R.id.fb_btn, "method 'onClick'");
    mFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_btn, "method 'onClick'");
    mYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes a second call throw IllegalStateException before it reaches
    // the already-null view handles below.
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayRoot = null;
    target.mTxtEmail = null;
    target.mTxtPsw = null;
    target.mImgVision = null;
    target.mTipPsw = null;
    target.mTxtName = null;
    target.mTipName = null;
    target.mChkBox = null;
    target.mTxtTerms = null;
    target.mBtnNext = null;
    target.arrow_layout = null;
    target.twitch_layout = null;
    target.arrow_iv = null;
    target.email_error_txtTv = null;
    target.email_status_tipIV = null;
    target.limitErrorLayout = null;

    // Each anonymous listener captures the fragment, so removing it stops a view that outlives the
    // binding from keeping the fragment reachable.
    mVisionView.setOnClickListener(null);
    mVisionView = null;
    mTermView.setOnClickListener(null);
    mTermView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mArrowView.setOnClickListener(null);
    mArrowView = null;
    mTwitchView.setOnClickListener(null);
    mTwitchView = null;
    mFbView.setOnClickListener(null);
    mFbView = null;
    mYoutubeView.setOnClickListener(null);
    mYoutubeView = null;
  }
}
