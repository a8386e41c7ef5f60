/*
 * Binds the easter_dialog_layout view tree, rooted at a RelativeLayout, and exposes its twenty-one
 * named children (image views, text views, nested layouts, a RecyclerView, a plain placeholder
 * view and two OnTouchLayout containers) as final fields. Either inflate overload produces the
 * tree and passes it to bind, which looks up every child by id in a fixed order and builds the
 * binding only when all of them exist. If any lookup returns null, bind throws and no binding is
 * created, so every field of an instance that does exist is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.activity.live.customview.OnTouchLayout;

public final class EasterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView QAIV;

  @NonNull
  public final TextView amount2TV;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView displayName1TV;

  @NonNull
  public final TextView donationRankTv;

  @NonNull
  public final TextView donationTV;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final TextView rank2TV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView reward2Iv;

  @NonNull
  public final LinearLayout reward2Layout;

  @NonNull
  public final TextView reward2Tv;

  @NonNull
  public final TextView streamerRankTv;

  @NonNull
  public final TextView toLoginTv;

  @NonNull
  public final OnTouchLayout topLayout;

  @NonNull
  public final OnTouchLayout topLayout2;

  @NonNull
  public final TextView userName2Tv;

  /**
   * The constructor is private, so bind is the only place instances are created, and it passes in
   * only views whose lookups have already succeeded.
   */
  private EasterDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView QAIV,
      @NonNull TextView amount2TV, @NonNull ImageView closeIv, @NonNull TextView displayName1TV,
      @NonNull TextView donationRankTv, @NonNull TextView donationTV,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull LinearLayout layout3, @NonNull RelativeLayout listLayout,
      @NonNull View placeHolder, @NonNull TextView rank2TV, @NonNull RecyclerView recyclerView,
      @NonNull ImageView reward2Iv, @NonNull LinearLayout reward2Layout,
      @NonNull TextView reward2Tv, @NonNull TextView streamerRankTv, @NonNull TextView toLoginTv,
      @NonNull OnTouchLayout topLayout, @NonNull OnTouchLayout topLayout2,
      @NonNull TextView userName2Tv) {
    this.rootView = rootView;
    this.QAIV = QAIV;
    this.amount2TV = amount2TV;
    this.closeIv = closeIv;
    this.displayName1TV = displayName1TV;
    this.donationRankTv = donationRankTv;
    this.donationTV = donationTV;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.listLayout = listLayout;
    this.placeHolder = placeHolder;
    this.rank2TV = rank2TV;
    this.recyclerView = recyclerView;
    this.reward2Iv = reward2Iv;
    this.reward2Layout = reward2Layout;
    this.reward2Tv = reward2Tv;
    this.streamerRankTv = streamerRankTv;
    this.toLoginTv = toLoginTv;
    this.topLayout = topLayout;
    this.topLayout2 = topLayout2;
    this.userName2Tv = userName2Tv;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout's own root rather than the parent,
    // which bind requires; parent then only supplies layout parameters. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.easter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasterDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for failed lookups: each null result breaks out to
    // the throw below, and only the path on which all twenty-one views are found reaches the
    // return. For example, if closeIv is absent, QAIV and amount2TV are found, id is left at
    // R.id.closeIv, and the error names that resource.
    missingId: {
      id = R.id.QAIV;
      ImageView QAIV = ViewBindings.findChildViewById(rootView, id);
      if (QAIV == null) {
        break missingId;
      }

      id = R.id.amount2TV;
      TextView amount2TV = ViewBindings.findChildViewById(rootView, id);
      if (amount2TV == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.displayName1TV;
      TextView displayName1TV = ViewBindings.findChildViewById(rootView, id);
      if (displayName1TV == null) {
        break missingId;
      }

      id = R.id.donationRankTv;
      TextView donationRankTv = ViewBindings.findChildViewById(rootView, id);
      if (donationRankTv == null) {
        break missingId;
      }

      id = R.id.donationTV;
      TextView donationTV = ViewBindings.findChildViewById(rootView, id);
      if (donationTV == null) {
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

      id = R.id.listLayout;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The resource id is place_holder while the field is placeHolder; the lookup must use the
      // layout's id name, not the field name.
      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rank2TV;
      TextView rank2TV = ViewBindings.findChildViewById(rootView, id);
      if (rank2TV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.streamerRankTv;
      TextView streamerRankTv = ViewBindings.findChildViewById(rootView, id);
      if (streamerRankTv == null) {
        break missingId;
      }

      id = R.id.toLoginTv;
      TextView toLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (toLoginTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // OnTouchLayout is a project view class; the lookup returns it typed, so a view with this id
      // of another type would fail with a ClassCastException at this point.
      OnTouchLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLayout2;
      OnTouchLayout topLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topLayout2 == null) {
        break missingId;
      }

      id = R.id.userName2Tv;
      TextView userName2Tv = ViewBindings.findChildViewById(rootView, id);
      if (userName2Tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after every child has been found.
      return new EasterDialogLayoutBinding((RelativeLayout) rootView, QAIV, amount2TV, closeIv,
          displayName1TV, donationRankTv, donationTV, layout1, layout2, layout3, listLayout,
          placeHolder, rank2TV, recyclerView, reward2Iv, reward2Layout, reward2Tv, streamerRankTv,
          toLoginTv, topLayout, topLayout2, userName2Tv);
    }
    // id still holds the first id whose lookup failed, because the lookups run in order and break
    // immediately, so only one missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
