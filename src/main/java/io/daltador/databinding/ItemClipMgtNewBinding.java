/*
 * Holds typed references to the nine child views of the item_clip_mgt_new layout and to its
 * FrameLayout root, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each child by id in a fixed order and either
 * returns a binding or throws, naming the first absent view. The private constructor sets every
 * reference once, and they are all final, so a binding stays tied to the tree it was built from.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import io.daltador.R;

public final class ItemClipMgtNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the same object bind received, cast to FrameLayout, and the value
   * getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clipper;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  /**
   * Bound from R.id.picked as an ImageView; ItemClipPortBinding binds the same id as a TextView,
   * so the type here follows this layout only.
   */
  @NonNull
  public final ImageView picked;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView upvote;

  @NonNull
  public final RoundLinearLayout upvoteLayout;

  @NonNull
  public final TextView view;

  private ItemClipMgtNewBinding(@NonNull FrameLayout rootView, @NonNull TextView clipper,
      @NonNull TextView description, @NonNull View divider, @NonNull ImageView picked,
      @NonNull ImageView thumbnail, @NonNull TextView time, @NonNull TextView upvote,
      @NonNull RoundLinearLayout upvoteLayout, @NonNull TextView view) {
    this.rootView = rootView;
    this.clipper = clipper;
    this.description = description;
    this.divider = divider;
    this.picked = picked;
    this.thumbnail = thumbnail;
    this.time = time;
    this.upvote = upvote;
    this.upvoteLayout = upvoteLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipMgtNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipMgtNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters come from it, but the inflater never
    // attaches; attaching is done by hand below, and with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_clip_mgt_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipMgtNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path with id still holding
    // the absent view's id; only a run in which all nine lookups succeed reaches the return.
    missingId: {
      id = R.id.clipper;
      TextView clipper = ViewBindings.findChildViewById(rootView, id);
      if (clipper == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.picked;
      ImageView picked = ViewBindings.findChildViewById(rootView, id);
      if (picked == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.upvote;
      TextView upvote = ViewBindings.findChildViewById(rootView, id);
      if (upvote == null) {
        break missingId;
      }

      id = R.id.upvoteLayout;
      RoundLinearLayout upvoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (upvoteLayout == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemClipMgtNewBinding((FrameLayout) rootView, clipper, description, divider,
          picked, thumbnail, time, upvote, upvoteLayout, view);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if clipper
    // and time are both absent, only clipper is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
