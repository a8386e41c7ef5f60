// Generated code from Butter Knife. Do not modify!
package io.daltador.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;
import io.daltador.R;
import io.daltador.widget.CustomViewPager;
import io.daltador.widget.DraggableFrameLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills MainActivity's view fields from the window and sends the taps of eighteen views to onClick
 * or onViewClicked; unbind reverses both. Each clickable view is also held in a private field of
 * its own, because several of them have no activity field through which unbind could reach them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These View fields are set only in the constructor and read only by unbind, one for each view
   * that got a listener.
   */
  private View view7f0a07df;

  private View view7f0a07e0;

  private View view7f0a07e3;

  private View view7f0a07e2;

  private View view7f0a07f0;

  private View view7f0a07ec;

  private View view7f0a07e4;

  private View view7f0a07d3;

  private View view7f0a07d0;

  private View view7f0a0178;

  private View view7f0a07e5;

  private View view7f0a07da;

  private View view7f0a07e7;

  private View view7f0a07e8;

  private View view7f0a07ea;

  private View view7f0a07eb;

  private View view7f0a07d6;

  private View view7f0a077e;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds from the decor view, so it must run after the activity's content view is set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored for unbind, which clears the activity's fields through it and uses null here to
    // detect a second call.
    this.target = target;

    // Reused for every clickable lookup: it is cast into the activity field when there is one,
    // then saved in the matching private field.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. A layout
    // change therefore stops binding at the first bad view, and the fields after it stay unset.
    target.notifications_lottie = Utils.findRequiredViewAsType(source, R.id.notifications_lottie, "field 'notifications_lottie'", LottieAnimationView.class);
    target.notifications_text = Utils.findRequiredViewAsType(source, R.id.notifications_text, "field 'notifications_text'", TextView.class);
    // Field and id names differ here: mViewPager comes from view_pager, mRVCategory from
    // recycler_view and mLayCategory from category_lay.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.fortuneWheelLayout = Utils.findRequiredViewAsType(source, R.id.fortuneWheelLayout, "field 'fortuneWheelLayout'", DraggableFrameLayout.class);
    // The description string is only used in the error text when the view is missing; it names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.closeFortuneWheelTV, "field 'closeFortuneWheelTV' and method 'onClick'");
    target.closeFortuneWheelTV = Utils.castView(view, R.id.closeFortuneWheelTV, "field 'closeFortuneWheelTV'", TextView.class);
    view7f0a07df = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so one onClick serves all sixteen views wired to it.
        target.onClick(p0);
      }
    });
    // fortuneWheelIv and closeFortuneWheelTV both go to onClick, so a tap on the wheel image and a
    // tap on its close label are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.fortuneWheelIv, "field 'fortuneWheelIv' and method 'onClick'");
    target.fortuneWheelIv = Utils.castView(view, R.id.fortuneWheelIv, "field 'fortuneWheelIv'", ImageView.class);
    view7f0a07e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each draggable entry is bound as a plain field, and its clicks are wired on separate image
    // and text views.
    target.election_showdown_entraLayout = Utils.findRequiredViewAsType(source, R.id.election_showdown_entraLayout, "field 'election_showdown_entraLayout'", DraggableFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.election_showdown_entraIV, "field 'election_showdown_entraIV' and method 'onClick'");
    target.election_showdown_entraIV = Utils.castView(view, R.id.election_showdown_entraIV, "field 'election_showdown_entraIV'", ImageView.class);
    view7f0a07e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.election_showdown_entraTV, "field 'election_showdown_entraTV' and method 'onClick'");
    target.election_showdown_entraTV = Utils.castView(view, R.id.election_showdown_entraTV, "field 'election_showdown_entraTV'", TextView.class);
    view7f0a07e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without listeners; the views that close these two panels, and beginnerTasksIV, are
    // wired near the end of the constructor.
    target.all_saints_dayLayout = Utils.findRequiredViewAsType(source, R.id.all_saints_dayLayout, "field 'all_saints_dayLayout'", DraggableFrameLayout.class);
    target.beginnerTasksLayout = Utils.findRequiredViewAsType(source, R.id.beginnerTasksLayout, "field 'beginnerTasksLayout'", DraggableFrameLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    // sendEmailLayout goes to onViewClicked, not onClick; closeIv at the end is the only other
    // view that does.
    view = Utils.findRequiredView(source, R.id.sendEmailLayout, "field 'sendEmailLayout' and method 'onViewClicked'");
    target.sendEmailLayout = Utils.castView(view, R.id.sendEmailLayout, "field 'sendEmailLayout'", LinearLayout.class);
    view7f0a07f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email prompt's other views, sendEmailTV, verifyEmailLayout, emailTtileTV and
    // emailHintTV, are plain fields with no listener.
    target.sendEmailTV = Utils.findRequiredViewAsType(source, R.id.sendEmailTV, "field 'sendEmailTV'", TextView.class);
    target.verifyEmailLayout = Utils.findRequiredViewAsType(source, R.id.verifyEmailLayout, "field 'verifyEmailLayout'", RelativeLayout.class);
    target.emailTtileTV = Utils.findRequiredViewAsType(source, R.id.emailTtileTV, "field 'emailTtileTV'", TextView.class);
    // lemonDropIv and easterLayout are bound both as typed fields and as click sources; castView
    // checks the type of the view already found.
    view = Utils.findRequiredView(source, R.id.lemonDropIv, "field 'lemonDropIv' and method 'onClick'");
    target.lemonDropIv = Utils.castView(view, R.id.lemonDropIv, "field 'lemonDropIv'", ImageView.class);
    view7f0a07ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.easterLayout, "field 'easterLayout' and method 'onClick'");
    target.easterLayout = Utils.castView(view, R.id.easterLayout, "field 'easterLayout'", RelativeLayout.class);
    view7f0a07e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emailHintTV = Utils.findRequiredViewAsType(source, R.id.emailHintTV, "field 'emailHintTV'", TextView.class);
    // The declared class must match the layout: notifications_red_ovalTV is checked as a
    // RoundTextView, but profile_red_ovalTV only as a TextView.
    target.profile_red_ovalTV = Utils.findRequiredViewAsType(source, R.id.profile_red_ovalTV, "field 'profile_red_ovalTV'", TextView.class);
    target.notifications_red_ovalTV = Utils.findRequiredViewAsType(source, R.id.notifications_red_ovalTV, "field 'notifications_red_ovalTV'", RoundTextView.class);
    // The home and following tabs get both a field and a listener, while their Lottie and text
    // views are plain fields.
    view = Utils.findRequiredView(source, R.id.following_layout, "field 'following_layout' and method 'onClick'");
    target.following_layout = Utils.castView(view, R.id.following_layout, "field 'following_layout'", RelativeLayout.class);
    view7f0a07d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.following_lottie = Utils.findRequiredViewAsType(source, R.id.following_lottie, "field 'following_lottie'", LottieAnimationView.class);
    target.following_text = Utils.findRequiredViewAsType(source, R.id.following_text, "field 'following_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_layout, "field 'home_layout' and method 'onClick'");
    target.home_layout = Utils.castView(view, R.id.home_layout, "field 'home_layout'", RelativeLayout.class);
    view7f0a07d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.home_lottie = Utils.findRequiredViewAsType(source, R.id.home_lottie, "field 'home_lottie'", LottieAnimationView.class);
    target.home_text = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'home_text'", TextView.class);
    target.profile_lottie = Utils.findRequiredViewAsType(source, R.id.profile_lottie, "field 'profile_lottie'", LottieAnimationView.class);
    target.profile_text = Utils.findRequiredViewAsType(source, R.id.profile_text, "field 'profile_text'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.mRVCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVCategory'", RecyclerView.class);
    // findRequiredView does no type check, so mLayCategory is stored as a plain View.
    target.mLayCategory = Utils.findRequiredView(source, R.id.category_lay, "field 'mLayCategory'");
    // From here on each view gets only a listener and no activity field, so the private field is
    // the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f0a0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeEasterTV, "method 'onClick'");
    view7f0a07e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike home_layout and following_layout, profile_layout gets no activity field here, though
    // profile_lottie and profile_text do.
    view = Utils.findRequiredView(source, R.id.profile_layout, "method 'onClick'");
    view7f0a07da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_all_saints_dayTV, "method 'onClick'");
    view7f0a07e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close text and close image of the all saints panel share onClick. beginnerTasksIV below
    // also has no field, unlike its beginnerTasksLayout container.
    view = Utils.findRequiredView(source, R.id.close_all_saints_dayIV, "method 'onClick'");
    view7f0a07e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_beginnerTasksTV, "method 'onClick'");
    view7f0a07ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beginnerTasksIV, "method 'onClick'");
    view7f0a07eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // notifications_layout, like profile_layout, is click-only, while its Lottie, text and red
    // oval views were bound above.
    view = Utils.findRequiredView(source, R.id.notifications_layout, "method 'onClick'");
    view7f0a07d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup; closeIv's taps go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onViewClicked'");
    view7f0a077e = view;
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
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even an unbind that fails part way cannot be run again.
    this.target = null;

    // Only the fields the constructor assigned are nulled here; the click-only views never had
    // one.
    target.notifications_lottie = null;
    target.notifications_text = null;
    target.mViewPager = null;
    target.fortuneWheelLayout = null;
    target.closeFortuneWheelTV = null;
    target.fortuneWheelIv = null;
    target.election_showdown_entraLayout = null;
    target.election_showdown_entraIV = null;
    target.election_showdown_entraTV = null;
    target.all_saints_dayLayout = null;
    target.beginnerTasksLayout = null;
    target.rootView = null;
    target.sendEmailLayout = null;
    target.sendEmailTV = null;
    target.verifyEmailLayout = null;
    target.emailTtileTV = null;
    target.lemonDropIv = null;
    target.easterLayout = null;
    target.emailHintTV = null;
    target.profile_red_ovalTV = null;
    target.notifications_red_ovalTV = null;
    target.following_layout = null;
    target.following_lottie = null;
    target.following_text = null;
    target.home_layout = null;
    target.home_lottie = null;
    target.home_text = null;
    target.profile_lottie = null;
    target.profile_text = null;
    target.progress_bar = null;
    target.mRVCategory = null;
    target.mLayCategory = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners hold
    // target, so a view that outlived the activity would otherwise keep it reachable.
    view7f0a07df.setOnClickListener(null);
    view7f0a07df = null;
    // The removal order has no effect, but every private field must be covered, or that view keeps
    // its listener.
    view7f0a07e0.setOnClickListener(null);
    view7f0a07e0 = null;
    view7f0a07e3.setOnClickListener(null);
    view7f0a07e3 = null;
    view7f0a07e2.setOnClickListener(null);
    view7f0a07e2 = null;
    view7f0a07f0.setOnClickListener(null);
    view7f0a07f0 = null;
    view7f0a07ec.setOnClickListener(null);
    view7f0a07ec = null;
    view7f0a07e4.setOnClickListener(null);
    view7f0a07e4 = null;
    view7f0a07d3.setOnClickListener(null);
    view7f0a07d3 = null;
    view7f0a07d0.setOnClickListener(null);
    view7f0a07d0 = null;
    view7f0a0178.setOnClickListener(null);
    view7f0a0178 = null;
    view7f0a07e5.setOnClickListener(null);
    view7f0a07e5 = null;
    view7f0a07da.setOnClickListener(null);
    view7f0a07da = null;
    view7f0a07e7.setOnClickListener(null);
    view7f0a07e7 = null;
    view7f0a07e8.setOnClickListener(null);
    view7f0a07e8 = null;
    view7f0a07ea.setOnClickListener(null);
    view7f0a07ea = null;
    view7f0a07eb.setOnClickListener(null);
    view7f0a07eb = null;
    view7f0a07d6.setOnClickListener(null);
    view7f0a07d6 = null;
    view7f0a077e.setOnClickListener(null);
    view7f0a077e = null;
  }
}
