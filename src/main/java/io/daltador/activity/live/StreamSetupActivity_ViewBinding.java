/*
 * Attaches 24 view fields of a StreamSetupActivity to views found by id under a root view. It also
 * sends clicks from twelve views to the activity's single onViewClicked, passing along the clicked
 * view. The twelve clickable views are kept in this object so unbind can remove their listeners,
 * including seven that have no field on the activity. unbind nulls the fields, detaches the
 * listeners and may be called once.
 */
package io.daltador.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;
import io.daltador.customview.CustomFlowLayout;

public class StreamSetupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private StreamSetupActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can later clear that
   * listener.
   */
  private View categoryLayoutView;
  private View uploadImgLayoutView;
  private View choiceQualityLayoutView;
  private View bottomTvView;
  private View helpTagTvView;
  private View titleFinishTvView;
  private View languageRelayoutView;
  private View closeView;
  private View clickrightTvView;
  private View tagLayoutView;
  private View resetTvView;
  private View ratingLayoutView;

  public StreamSetupActivity_ViewBinding(StreamSetupActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public StreamSetupActivity_ViewBinding(final StreamSetupActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a lookup and a listener.
    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.languageTv = Utils.findRequiredViewAsType(source, R.id.languageTv, "field 'languageTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.categoryTv, "field 'categoryTv'", TextView.class);
    target.qualityTv = Utils.findRequiredViewAsType(source, R.id.qualityTv, "field 'qualityTv'", TextView.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.ratingTv, "field 'ratingTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    // mLayCategory and category_line are typed as plain View, so no cast is checked.
    target.mLayCategory = Utils.findRequiredView(source, R.id.category_lay, "field 'mLayCategory'");
    target.category_line = Utils.findRequiredView(source, R.id.category_line, "field 'category_line'");
    // A view with both a field and a listener is found once as a View, cast for the field, and the
    // same object is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.categoryLayout, "field 'categoryLayout' and method 'onViewClicked'");
    target.categoryLayout = Utils.castView(view, R.id.categoryLayout, "field 'categoryLayout'", RelativeLayout.class);
    categoryLayoutView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the same way; only the view v passed through tells the twelve
        // click sources apart.
        target.onViewClicked(v);
      }
    });
    target.mRVCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVCategory'", RecyclerView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    target.save_switch = Utils.findRequiredViewAsType(source, R.id.save_switch, "field 'save_switch'", Switch.class);
    target.matureTagSwitch = Utils.findRequiredViewAsType(source, R.id.matureTagSwitch, "field 'matureTagSwitch'", Switch.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.titleEdit, "field 'titleEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.uploadImgLayout, "field 'uploadImgLayout' and method 'onViewClicked'");
    target.uploadImgLayout = Utils.castView(view, R.id.uploadImgLayout, "field 'uploadImgLayout'", RelativeLayout.class);
    uploadImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choiceQualityLayout, "field 'choiceQualityLayout' and method 'onViewClicked'");
    target.choiceQualityLayout = Utils.castView(view, R.id.choiceQualityLayout, "field 'choiceQualityLayout'", RelativeLayout.class);
    choiceQualityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View with no cast.
    target.qualityLineLayout = Utils.findRequiredView(source, R.id.qualityLineLayout, "field 'qualityLineLayout'");
    view = Utils.findRequiredView(source, R.id.bottomTv, "field 'bottomTv' and method 'onViewClicked'");
    target.bottomTv = Utils.castView(view, R.id.bottomTv, "field 'bottomTv'", TextView.class);
    bottomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast to the project's CustomFlowLayout is checked like the framework types.
    target.customFlowLayout = Utils.findRequiredViewAsType(source, R.id.customFlowLayout, "field 'customFlowLayout'", CustomFlowLayout.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.saveLayout, "field 'saveLayout'", LinearLayout.class);
    target.titleCountTv = Utils.findRequiredViewAsType(source, R.id.titleCountTv, "field 'titleCountTv'", TextView.class);
    target.resetTextTv = Utils.findRequiredViewAsType(source, R.id.resetTextTv, "field 'resetTextTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.helpTagTv, "field 'helpTagTv' and method 'onViewClicked'");
    target.helpTagTv = Utils.castView(view, R.id.helpTagTv, "field 'helpTagTv'", ImageView.class);
    helpTagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views only get a listener and no activity field; the stored reference is
    // this object's only handle for detaching it later.
    view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onViewClicked'");
    titleFinishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.languageRelayout, "method 'onViewClicked'");
    languageRelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickrightTv, "method 'onViewClicked'");
    clickrightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagLayout, "method 'onViewClicked'");
    tagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetTv, "method 'onViewClicked'");
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the twelve listeners; the order of lookups does not matter to onViewClicked, since
    // each call carries its own view.
    view = Utils.findRequiredView(source, R.id.ratingLayout, "method 'onViewClicked'");
    ratingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the remaining statements still
    // reach the activity.
    StreamSetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, so they are no longer
    // reachable through it after unbind.
    target.titleTv = null;
    target.languageTv = null;
    target.categoryTv = null;
    target.qualityTv = null;
    target.ratingTv = null;
    target.rightIv = null;
    target.mLayCategory = null;
    target.category_line = null;
    target.categoryLayout = null;
    target.mRVCategory = null;
    target.imgIv = null;
    target.save_switch = null;
    target.matureTagSwitch = null;
    target.titleEdit = null;
    target.uploadImgLayout = null;
    target.choiceQualityLayout = null;
    target.qualityLineLayout = null;
    target.bottomTv = null;
    target.customFlowLayout = null;
    target.saveLayout = null;
    target.titleCountTv = null;
    target.resetTextTv = null;
    target.tagTv = null;
    target.helpTagTv = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable; the reference is then dropped too.
    categoryLayoutView.setOnClickListener(null);
    categoryLayoutView = null;
    uploadImgLayoutView.setOnClickListener(null);
    uploadImgLayoutView = null;
    choiceQualityLayoutView.setOnClickListener(null);
    choiceQualityLayoutView = null;
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;
    helpTagTvView.setOnClickListener(null);
    helpTagTvView = null;
    // These seven views have no activity field, so the stored references are the only way their
    // listeners get removed.
    titleFinishTvView.setOnClickListener(null);
    titleFinishTvView = null;
    languageRelayoutView.setOnClickListener(null);
    languageRelayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    clickrightTvView.setOnClickListener(null);
    clickrightTvView = null;
    tagLayoutView.setOnClickListener(null);
    tagLayoutView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    ratingLayoutView.setOnClickListener(null);
    // After this, the binder holds neither the activity nor any view.
    ratingLayoutView = null;
  }
}
