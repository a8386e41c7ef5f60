/*
 * Wraps the view tree inflated from the activity_top_list layout and exposes its required child
 * views as typed final fields. Both inflate overloads build the tree and pass it to bind, and bind
 * can also be called directly on a tree built elsewhere. bind looks up forty child ids in a fixed
 * order. It either builds the binding or throws an exception naming the first id it could not
 * find. The instance keeps no state beyond these references, all set once in the private
 * constructor, so getRoot and every field return the same views for the binding's lifetime.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;
import io.daltador.widget.ColorClipTabLayout;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * concrete class.
 */
public final class ActivityTopListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed RelativeLayout because bind casts the given view to that
   * type; it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and non-null once an object exists, because bind calls the
   * constructor only after all forty lookups have returned a view.
   */
  @NonNull
  public final TextView amount1TV;

  @NonNull
  public final TextView amount2TV;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView avatar1IV;

  @NonNull
  public final CircleImageView avatar2IV;

  @NonNull
  public final ImageView avatarFrame2Iv;

  @NonNull
  public final TextView backTV;

  @NonNull
  public final ImageView chest2Iv;

  @NonNull
  public final TextView displayName1TV;

  @NonNull
  public final ImageView headFrame2Iv;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final RoundTextView liveTv1;

  @NonNull
  public final RoundTextView liveTv2;

  @NonNull
  public final RoundTextView liveTv3;

  @NonNull
  public final ImageView qaIv;

  @NonNull
  public final TextView rank2TV;

  @NonNull
  public final ImageView reward2Iv;

  @NonNull
  public final LinearLayout reward2Layout;

  @NonNull
  public final TextView reward2Tv;

  @NonNull
  public final ColorClipTabLayout tabLayout;

  @NonNull
  public final RoundLinearLayout timeLayout;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView toLoginTv;

  /**
   * The top1, top2 and top3 groups each bind a CircleImageView, a RelativeLayout and a TextView
   * from ids spelled the same as their fields.
   */
  @NonNull
  public final CircleImageView top1IV;

  @NonNull
  public final RelativeLayout top1Layout;

  @NonNull
  public final TextView top1TV;

  @NonNull
  public final CircleImageView top2IV;

  @NonNull
  public final RelativeLayout top2Layout;

  @NonNull
  public final TextView top2TV;

  @NonNull
  public final CircleImageView top3IV;

  @NonNull
  public final RelativeLayout top3Layout;

  @NonNull
  public final TextView top3TV;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topTV;

  @NonNull
  public final TextView userName2Tv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; each reference is stored directly, with no further checks.
   */
  private ActivityTopListBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount1TV,
      @NonNull TextView amount2TV, @NonNull AppBarLayout appBarLayout,
      @NonNull CircleImageView avatar1IV, @NonNull CircleImageView avatar2IV,
      @NonNull ImageView avatarFrame2Iv, @NonNull TextView backTV, @NonNull ImageView chest2Iv,
      @NonNull TextView displayName1TV, @NonNull ImageView headFrame2Iv,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull LinearLayout layout3, @NonNull RoundTextView liveTv1,
      @NonNull RoundTextView liveTv2, @NonNull RoundTextView liveTv3, @NonNull ImageView qaIv,
      @NonNull TextView rank2TV, @NonNull ImageView reward2Iv,
      @NonNull LinearLayout reward2Layout, @NonNull TextView reward2Tv,
      @NonNull ColorClipTabLayout tabLayout, @NonNull RoundLinearLayout timeLayout,
      @NonNull TextView timeTV, @NonNull RelativeLayout titleLayout, @NonNull TextView titleTV,
      @NonNull TextView toLoginTv, @NonNull CircleImageView top1IV,
      @NonNull RelativeLayout top1Layout, @NonNull TextView top1TV, @NonNull CircleImageView top2IV,
      @NonNull RelativeLayout top2Layout, @NonNull TextView top2TV, @NonNull CircleImageView top3IV,
      @NonNull RelativeLayout top3Layout, @NonNull TextView top3TV,
      @NonNull RelativeLayout topLayout, @NonNull TextView topTV,
      @NonNull TextView userName2Tv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.amount1TV = amount1TV;
    this.amount2TV = amount2TV;
    this.appBarLayout = appBarLayout;
    this.avatar1IV = avatar1IV;
    this.avatar2IV = avatar2IV;
    this.avatarFrame2Iv = avatarFrame2Iv;
    this.backTV = backTV;
    this.chest2Iv = chest2Iv;
    this.displayName1TV = displayName1TV;
    this.headFrame2Iv = headFrame2Iv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.liveTv1 = liveTv1;
    this.liveTv2 = liveTv2;
    this.liveTv3 = liveTv3;
    this.qaIv = qaIv;
    this.rank2TV = rank2TV;
    this.reward2Iv = reward2Iv;
    this.reward2Layout = reward2Layout;
    this.reward2Tv = reward2Tv;
    this.tabLayout = tabLayout;
    this.timeLayout = timeLayout;
    this.timeTV = timeTV;
    this.titleLayout = titleLayout;
    this.titleTV = titleTV;
    this.toLoginTv = toLoginTv;
    this.top1IV = top1IV;
    this.top1Layout = top1Layout;
    this.top1TV = top1TV;
    this.top2IV = top2IV;
    this.top2Layout = top2Layout;
    this.top2TV = top2TV;
    this.top3IV = top3IV;
    this.top3Layout = top3Layout;
    this.top3TV = top3TV;
    this.topLayout = topLayout;
    this.topTV = topTV;
    this.userName2Tv = userName2Tv;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view bind received, narrowed to RelativeLayout as a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * view hierarchy itself.
   */
  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the inflater returns the
    // layout's own root rather than the parent; the parent is still passed so the root's layout
    // params are generated from it.
    View root = inflater.inflate(R.layout.activity_top_list, parent, false);
    // Attaching by hand afterwards means bind always receives the layout root and never the
    // parent, whichever flag was given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, but that view must be a RelativeLayout that
   * contains every required id, or this method throws.
   */
  @NonNull
  public static ActivityTopListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup breaks out of the
    // block it still identifies the missing view.
    int id;
    // Labeled block: any break skips the return and lands on the throw below, so the constructor
    // runs only when every lookup succeeds.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if amount1TV and
      // amount2TV are found but appBarLayout is not, the third break leaves id as
      // R.id.appBarLayout and no later id is checked.
      id = R.id.amount1TV;
      // findChildViewById searches the views under rootView for the id; the result type is
      // inferred from the variable, so a view of another class under this id fails with
      // ClassCastException rather than a missing-view error.
      TextView amount1TV = ViewBindings.findChildViewById(rootView, id);
      if (amount1TV == null) {
        break missingId;
      }

      id = R.id.amount2TV;
      TextView amount2TV = ViewBindings.findChildViewById(rootView, id);
      if (amount2TV == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar1IV;
      CircleImageView avatar1IV = ViewBindings.findChildViewById(rootView, id);
      if (avatar1IV == null) {
        break missingId;
      }

      id = R.id.avatar2IV;
      CircleImageView avatar2IV = ViewBindings.findChildViewById(rootView, id);
      if (avatar2IV == null) {
        break missingId;
      }

      id = R.id.avatarFrame2Iv;
      ImageView avatarFrame2Iv = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame2Iv == null) {
        break missingId;
      }

      id = R.id.backTV;
      TextView backTV = ViewBindings.findChildViewById(rootView, id);
      if (backTV == null) {
        break missingId;
      }

      id = R.id.chest2Iv;
      ImageView chest2Iv = ViewBindings.findChildViewById(rootView, id);
      if (chest2Iv == null) {
        break missingId;
      }

      id = R.id.displayName1TV;
      TextView displayName1TV = ViewBindings.findChildViewById(rootView, id);
      if (displayName1TV == null) {
        break missingId;
      }

      id = R.id.headFrame2Iv;
      ImageView headFrame2Iv = ViewBindings.findChildViewById(rootView, id);
      if (headFrame2Iv == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.liveTv1;
      RoundTextView liveTv1 = ViewBindings.findChildViewById(rootView, id);
      if (liveTv1 == null) {
        break missingId;
      }

      id = R.id.liveTv2;
      RoundTextView liveTv2 = ViewBindings.findChildViewById(rootView, id);
      if (liveTv2 == null) {
        break missingId;
      }

      id = R.id.liveTv3;
      RoundTextView liveTv3 = ViewBindings.findChildViewById(rootView, id);
      if (liveTv3 == null) {
        break missingId;
      }

      id = R.id.qaIv;
      ImageView qaIv = ViewBindings.findChildViewById(rootView, id);
      if (qaIv == null) {
        break missingId;
      }

      id = R.id.rank2TV;
      TextView rank2TV = ViewBindings.findChildViewById(rootView, id);
      if (rank2TV == null) {
        break missingId;
      }

      id = R.id.reward2Iv;
      ImageView reward2Iv = ViewBindings.findChildViewById(rootView, id);
      if (reward2Iv == null) {
        break missingId;
      }

      id = R.id.reward2Layout;
      LinearLayout reward2Layout = ViewBindings.findChildViewById(rootView, id);
      if (reward2Layout == null) {
        break missingId;
      }

      id = R.id.reward2Tv;
      TextView reward2Tv = ViewBindings.findChildViewById(rootView, id);
      if (reward2Tv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ColorClipTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RoundLinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toLoginTv;
      TextView toLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (toLoginTv == null) {
        break missingId;
      }

      id = R.id.top1IV;
      CircleImageView top1IV = ViewBindings.findChildViewById(rootView, id);
      if (top1IV == null) {
        break missingId;
      }

      id = R.id.top1Layout;
      RelativeLayout top1Layout = ViewBindings.findChildViewById(rootView, id);
      if (top1Layout == null) {
        break missingId;
      }

      id = R.id.top1TV;
      TextView top1TV = ViewBindings.findChildViewById(rootView, id);
      if (top1TV == null) {
        break missingId;
      }

      id = R.id.top2IV;
      CircleImageView top2IV = ViewBindings.findChildViewById(rootView, id);
      if (top2IV == null) {
        break missingId;
      }

      id = R.id.top2Layout;
      RelativeLayout top2Layout = ViewBindings.findChildViewById(rootView, id);
      if (top2Layout == null) {
        break missingId;
      }

      id = R.id.top2TV;
      TextView top2TV = ViewBindings.findChildViewById(rootView, id);
      if (top2TV == null) {
        break missingId;
      }

      id = R.id.top3IV;
      CircleImageView top3IV = ViewBindings.findChildViewById(rootView, id);
      if (top3IV == null) {
        break missingId;
      }

      id = R.id.top3Layout;
      RelativeLayout top3Layout = ViewBindings.findChildViewById(rootView, id);
      if (top3Layout == null) {
        break missingId;
      }

      id = R.id.top3TV;
      TextView top3TV = ViewBindings.findChildViewById(rootView, id);
      if (top3TV == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topTV;
      TextView topTV = ViewBindings.findChildViewById(rootView, id);
      if (topTV == null) {
        break missingId;
      }

      id = R.id.userName2Tv;
      TextView userName2Tv = ViewBindings.findChildViewById(rootView, id);
      if (userName2Tv == null) {
        break missingId;
      }

      // Looked up under the resource name view_pager, the one id here that is not spelled like its
      // field, viewPager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all forty lookups, so a root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new ActivityTopListBinding((RelativeLayout) rootView, amount1TV, amount2TV,
          appBarLayout, avatar1IV, avatar2IV, avatarFrame2Iv, backTV, chest2Iv, displayName1TV,
          headFrame2Iv, layout1, layout2, layout3, liveTv1, liveTv2, liveTv3, qaIv, rank2TV,
          reward2Iv, reward2Layout, reward2Tv, tabLayout, timeLayout, timeTV, titleLayout, titleTV,
          toLoginTv, top1IV, top1Layout, top1TV, top2IV, top2Layout, top2TV, top3IV, top3Layout,
          top3TV, topLayout, topTV, userName2Tv, viewPager);
    }
    // getResourceName turns the saved id into its full package, type and entry name for the
    // message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and the failure is raised as a
    // NullPointerException, not as a resource or layout exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
