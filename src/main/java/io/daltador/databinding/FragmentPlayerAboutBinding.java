/*
 * Binds the view tree of R.layout.fragment_player_about, rooted in a FrameLayout, to typed
 * references for a LinearLayout and a RecyclerView found beneath it. inflate builds the tree and
 * passes its root to bind. bind checks that both views exist before calling the private
 * constructor, and otherwise throws a NullPointerException naming the one that is absent.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentPlayerAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout placeHolder;

  @NonNull
  public final RecyclerView recyclerPanel;

  private FragmentPlayerAboutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout placeHolder, @NonNull RecyclerView recyclerPanel) {
    // Reached only from bind after both lookups returned non-null views.
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.recyclerPanel = recyclerPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout root itself because attach is false here.
    // attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_player_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If place_holder is missing, id still holds R.id.place_holder at the break, and
      // recycler_panel is never looked up.
      id = R.id.place_holder;
      LinearLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.recycler_panel;
      RecyclerView recyclerPanel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPanel == null) {
        break missingId;
      }

      return new FragmentPlayerAboutBinding((FrameLayout) rootView, placeHolder, recyclerPanel);
    }
    // Reached only through a break, so id is the resource of the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
