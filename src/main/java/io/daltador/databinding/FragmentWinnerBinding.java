/*
 * Binds the fragment_winner layout. inflate builds the tree and hands its top view to bind. bind
 * finds list_winner, txt_name and txt_value, and throws a NullPointerException naming the first of
 * them that is absent. The top FrameLayout is exposed twice, through getRoot and through
 * rootLayout, and both refer to the same object.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.NonScrollListView;

public final class FragmentWinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NonScrollListView listWinner;

  /**
   * Same object as rootView. bind takes it from the top view itself instead of looking up a child
   * id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtValue;

  private FragmentWinnerBinding(@NonNull FrameLayout rootView,
      @NonNull NonScrollListView listWinner, @NonNull FrameLayout rootLayout,
      @NonNull TextView txtName, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.listWinner = listWinner;
    this.rootLayout = rootLayout;
    this.txtName = txtName;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the result is the inflated top view and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it names the view that was not found. For
    // example, a layout without txt_value reports txt_value.
    missingId: {
      id = R.id.list_winner;
      NonScrollListView listWinner = ViewBindings.findChildViewById(rootView, id);
      if (listWinner == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot take the missing-id path. It does throw
      // ClassCastException for a non-FrameLayout top view.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The top view is passed both as rootView and as rootLayout.
      return new FragmentWinnerBinding((FrameLayout) rootView, listWinner, rootLayout, txtName,
          txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
