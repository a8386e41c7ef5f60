// Generated code from Butter Knife. Do not modify!
package io.daltador.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.daltador.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills SettingActivity's switches, labels and layouts from a view tree and routes ten click
 * targets to a single onClick, which has to branch on view id. The one-argument constructor uses
 * the decor view, so it must run after the content view is set. Construction throws if any
 * required view is missing or of the wrong type. unbind clears the sixteen activity fields and the
 * ten listeners in the same order, and refuses to run twice.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per listened-to view, held so unbind can remove its listener. Some, such as the
   * email and edit targets, have no activity field at all.
   */
  private View view7f0a0829;

  private View view7f0a082b;

  private View view7f0a082d;

  private View view7f0a0837;

  private View view7f0a065e;

  private View view7f0a0831;

  private View view7f0a0832;

  private View view7f0a0838;

  private View view7f0a0393;

  private View view7f0a0830;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the whole window, so ids are resolved across everything in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The four Switch fields are bound only as views. No checked-change handling is wired here, so
    // the activity must attach its own.
    target.showChatTimeSwitch = Utils.findRequiredViewAsType(source, R.id.showChatTimeSwitch, "field 'showChatTimeSwitch'", Switch.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.mSwitchNSFW = Utils.findRequiredViewAsType(source, R.id.nsfw_switch, "field 'mSwitchNSFW'", Switch.class);
    target.mSwitchPopOut = Utils.findRequiredViewAsType(source, R.id.pop_out_switch, "field 'mSwitchPopOut'", Switch.class);
    target.matureTagSwitch = Utils.findRequiredViewAsType(source, R.id.matureTagSwitch, "field 'matureTagSwitch'", Switch.class);
    target.languageTv = Utils.findRequiredViewAsType(source, R.id.languageTv, "field 'languageTv'", TextView.class);
    target.emailNoticeLayout = Utils.findRequiredViewAsType(source, R.id.emailNoticeLayout, "field 'emailNoticeLayout'", RelativeLayout.class);
    // The three background_play image views are both fields and click targets. The lookup happens
    // once, then castView checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.background_play_1Iv, "field 'background_play_1Iv' and method 'onClick'");
    target.background_play_1Iv = Utils.castView(view, R.id.background_play_1Iv, "field 'background_play_1Iv'", ImageView.class);
    view7f0a0829 = view;
    // All listeners use Butter Knife's debouncing listener. Two quick taps, even on different
    // items here, produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background_play_2Iv, "field 'background_play_2Iv' and method 'onClick'");
    target.background_play_2Iv = Utils.castView(view, R.id.background_play_2Iv, "field 'background_play_2Iv'", ImageView.class);
    view7f0a082b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background_play_3Iv, "field 'background_play_3Iv' and method 'onClick'");
    target.background_play_3Iv = Utils.castView(view, R.id.background_play_3Iv, "field 'background_play_3Iv'", ImageView.class);
    view7f0a082d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The matching background_play text labels are fields only. Taps on them do not reach onClick
    // unless a surrounding view handles them.
    target.background_play_1tv = Utils.findRequiredViewAsType(source, R.id.background_play_1tv, "field 'background_play_1tv'", TextView.class);
    target.background_play_2tv = Utils.findRequiredViewAsType(source, R.id.background_play_2tv, "field 'background_play_2tv'", TextView.class);
    target.background_play_3tv = Utils.findRequiredViewAsType(source, R.id.background_play_3tv, "field 'background_play_3tv'", TextView.class);
    target.toSettingTv = Utils.findRequiredViewAsType(source, R.id.toSettingTv, "field 'toSettingTv'", TextView.class);
    target.toSettingLayout = Utils.findRequiredViewAsType(source, R.id.toSettingLayout, "field 'toSettingLayout'", LinearLayout.class);
    target.background_play_layout = Utils.findRequiredViewAsType(source, R.id.background_play_layout, "field 'background_play_layout'", LinearLayout.class);
    // From here on the targets have no field. Each is kept only in its view7f0a… slot, so removing
    // one of these blocks also drops its listener cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.notificationRelayout, "method 'onClick'");
    view7f0a0837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_finishTv is the same id that the other activities bind. Its meaning depends on the
    // layout that SettingActivity inflates.
    view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onClick'");
    view7f0a065e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClick'");
    view7f0a0831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'onClick'");
    view7f0a0832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nsfw_layout, "method 'onClick'");
    view7f0a0838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.languageRelayout, "method 'onClick'");
    view7f0a0393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // closeNoticeTV is the last click target. Adding a new one needs a field above, a block here
    // and a matching pair in unbind.
    view = Utils.findRequiredView(source, R.id.closeNoticeTV, "method 'onClick'");
    view7f0a0830 = view;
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
    // Copying target to a local before nulling this.target lets the field clearing proceed while a
    // repeated unbind hits the null check and throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity holds no views after unbind.
    target.showChatTimeSwitch = null;
    target.titleTv = null;
    target.mSwitchNSFW = null;
    target.mSwitchPopOut = null;
    target.matureTagSwitch = null;
    target.languageTv = null;
    target.emailNoticeLayout = null;
    target.background_play_1Iv = null;
    target.background_play_2Iv = null;
    target.background_play_3Iv = null;
    target.background_play_1tv = null;
    target.background_play_2tv = null;
    target.background_play_3tv = null;
    target.toSettingTv = null;
    target.toSettingLayout = null;
    target.background_play_layout = null;

    // Each stored view loses its listener and is then forgotten. The order matches the constructor
    // but does not matter for correctness.
    view7f0a0829.setOnClickListener(null);
    view7f0a0829 = null;
    view7f0a082b.setOnClickListener(null);
    view7f0a082b = null;
    view7f0a082d.setOnClickListener(null);
    view7f0a082d = null;
    view7f0a0837.setOnClickListener(null);
    view7f0a0837 = null;
    view7f0a065e.setOnClickListener(null);
    view7f0a065e = null;
    view7f0a0831.setOnClickListener(null);
    view7f0a0831 = null;
    view7f0a0832.setOnClickListener(null);
    view7f0a0832 = null;
    view7f0a0838.setOnClickListener(null);
    view7f0a0838 = null;
    view7f0a0393.setOnClickListener(null);
    view7f0a0393 = null;
    view7f0a0830.setOnClickListener(null);
    view7f0a0830 = null;
  }
}
