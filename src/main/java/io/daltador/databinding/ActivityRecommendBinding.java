/*
 * Wraps the LinearLayout root of the activity_recommend layout with a Button, a RecyclerView and a
 * TextView. Both inflate overloads end in bind, which finds each child by id under the root and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

/**
 * A view binding class for the layout {@code R.layout.activity_recommend}. Note that to match best
 * practices, it doesn't hold references to views with an id of {@link View#NO_ID}.
 */
public final class ActivityRecommendBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView skip;

  private ActivityRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button btnGo,
      @NonNull RecyclerView rvRecommend, @NonNull TextView skip) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.rvRecommend = rvRecommend;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied, since there is no
    // container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root layout parameters from it. If
    // attachToParent is true with a null parent, addView below fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Reached only if all three lookups found a view. The LinearLayout cast comes last, so a
      // missing child is reported first.
      return new ActivityRecommendBinding((LinearLayout) rootView, btnGo, rvRecommend, skip);
    }
    // Example: if rv_recommend is absent, id holds R.id.rv_recommend, skip is never searched, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
