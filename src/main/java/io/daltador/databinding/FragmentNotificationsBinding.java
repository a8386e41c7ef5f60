/*
 * Wraps the view tree of R.layout.fragment_notifications, whose root is a LinearLayout, and holds
 * typed references to a TextView, a RecyclerView and a SmartRefreshLayout found beneath that root.
 * Both inflate overloads build the tree and pass its root to bind. bind is the only caller of the
 * private constructor, so an instance exists only when all three views were found. If one is
 * absent, bind throws a NullPointerException naming that view's resource entry rather than
 * returning a partly filled binding.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, typed as LinearLayout so callers get the concrete root
   * type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markAllAsReadTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markAllAsReadTv, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.markAllAsReadTv = markAllAsReadTv;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. The parent is still passed so the root gets
    // layout params that match it. Attaching is done by hand on the next lines, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so after any break id names the view that was not
      // found. The order of these steps decides which absence is reported when several views are
      // missing.
      id = R.id.markAllAsReadTv;
      TextView markAllAsReadTv = ViewBindings.findChildViewById(rootView, id);
      if (markAllAsReadTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentNotificationsBinding((LinearLayout) rootView, markAllAsReadTv,
          recyclerview, refreshLayout);
    }
    // getResourceName turns the stored ID into a package:type/entry string. For example, a missing
    // refresh_layout gives a message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
