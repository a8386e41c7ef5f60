/*
 * Binds the fragment_follow layout. inflate creates the tree, and bind finds eleven child views by
 * id (three CircleImageViews, three ImageViews, a FrameLayout, a TextView, two RecyclerViews and a
 * SmartRefreshLayout) and passes them, with the LinearLayout root, to the private constructor. The
 * lookups follow field order and stop at the first missing id, which bind reports in a
 * NullPointerException. Otherwise every field is non-null and fixed for the binding's lifetime.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentFollowBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given view to that class; the eleven fields are
   * views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatar1 to avatar3 are three fixed fields bound to the ids avatar1, avatar2 and avatar3;
   * adding a fourth needs a new field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final ImageView avatarMore;

  @NonNull
  public final FrameLayout clipLay;

  @NonNull
  public final ImageView clipThumb;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView recmdTxt;

  @NonNull
  public final RecyclerView recyclerFollow;

  @NonNull
  public final RecyclerView recyclerRecmd;

  /**
   * SmartRefreshLayout comes from com.scwang.smartrefresh; the view with the id refresh_layout
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller and passes only non-null views, in field order.
   */
  private FragmentFollowBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar1,
      @NonNull CircleImageView avatar2, @NonNull CircleImageView avatar3,
      @NonNull ImageView avatarMore, @NonNull FrameLayout clipLay, @NonNull ImageView clipThumb,
      @NonNull ImageView more, @NonNull TextView recmdTxt, @NonNull RecyclerView recyclerFollow,
      @NonNull RecyclerView recyclerRecmd, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarMore = avatarMore;
    this.clipLay = clipLay;
    this.clipThumb = clipThumb;
    this.more = more;
    this.recmdTxt = recmdTxt;
    this.recyclerFollow = recyclerFollow;
    this.recyclerRecmd = recyclerRecmd;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout root rather than parent; attaching
    // then happens by hand, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups in field order; the first null ends them, so only that view is reported
   * even if later ones are missing too. A root that is not a LinearLayout fails the cast only
   * after every view is found.
   */
  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing; for example, if avatar1 and avatar2 exist but avatar3 does not, id ends as
      // R.id.avatar3.
      id = R.id.avatar1;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar_more;
      ImageView avatarMore = ViewBindings.findChildViewById(rootView, id);
      if (avatarMore == null) {
        break missingId;
      }

      id = R.id.clip_lay;
      FrameLayout clipLay = ViewBindings.findChildViewById(rootView, id);
      if (clipLay == null) {
        break missingId;
      }

      id = R.id.clip_thumb;
      ImageView clipThumb = ViewBindings.findChildViewById(rootView, id);
      if (clipThumb == null) {
        break missingId;
      }

      // The field more maps directly to the id more, so renaming the id in the layout means
      // changing this lookup.
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recmd_txt;
      TextView recmdTxt = ViewBindings.findChildViewById(rootView, id);
      if (recmdTxt == null) {
        break missingId;
      }

      id = R.id.recycler_follow;
      RecyclerView recyclerFollow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFollow == null) {
        break missingId;
      }

      id = R.id.recycler_recmd;
      RecyclerView recyclerRecmd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecmd == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root cast is the last check
      // before construction.
      return new FragmentFollowBinding((LinearLayout) rootView, avatar1, avatar2, avatar3,
          avatarMore, clipLay, clipThumb, more, recmdTxt, recyclerFollow, recyclerRecmd,
          refreshLayout);
    }
    // For example, a missing refresh layout gives "Missing required view with ID:
    // io.daltador:id/refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, so a layout missing any of these views fails at bind
    // time rather than on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
