/*
 * Binds the fragment_my_subscriptions_bottom_sheet layout, whose root is a StickyScrollView, to
 * typed fields for its texts, images, two buttons, a reasons RecyclerView with its container, and
 * a free-text field. inflate builds the tree, and bind checks eleven child ids in order before
 * constructing the binding. A missing child ends binding with a NullPointerException naming it, so
 * a returned binding has every field non-null.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.StickyScrollView;

public final class FragmentMySubscriptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final StickyScrollView rootView;

  /**
   * bottomSheetView is the root itself, so it and getRoot return the same instance.
   */
  @NonNull
  public final StickyScrollView bottomSheetView;

  @NonNull
  public final LinearLayout cancelReasonLL;

  @NonNull
  public final RecyclerView cancelReasonRecyclerView;

  @NonNull
  public final ImageView cancelSubCard;

  @NonNull
  public final TextView cancelSubContent;

  @NonNull
  public final TextView cancelSubDesc;

  @NonNull
  public final TextView cancelSubReasonTitle;

  @NonNull
  public final TextView cancelSubTitle;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final Button confirmCancelSubBtn;

  @NonNull
  public final Button notNowBtn;

  @NonNull
  public final EditText otherReasonET;

  private FragmentMySubscriptionsBottomSheetBinding(@NonNull StickyScrollView rootView,
      @NonNull StickyScrollView bottomSheetView, @NonNull LinearLayout cancelReasonLL,
      @NonNull RecyclerView cancelReasonRecyclerView, @NonNull ImageView cancelSubCard,
      @NonNull TextView cancelSubContent, @NonNull TextView cancelSubDesc,
      @NonNull TextView cancelSubReasonTitle, @NonNull TextView cancelSubTitle,
      @NonNull ImageView closeBottomSheet, @NonNull Button confirmCancelSubBtn,
      @NonNull Button notNowBtn, @NonNull EditText otherReasonET) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.cancelReasonLL = cancelReasonLL;
    this.cancelReasonRecyclerView = cancelReasonRecyclerView;
    this.cancelSubCard = cancelSubCard;
    this.cancelSubContent = cancelSubContent;
    this.cancelSubDesc = cancelSubDesc;
    this.cancelSubReasonTitle = cancelSubReasonTitle;
    this.cancelSubTitle = cancelSubTitle;
    this.closeBottomSheet = closeBottomSheet;
    this.confirmCancelSubBtn = confirmCancelSubBtn;
    this.notNowBtn = notNowBtn;
    this.otherReasonET = otherReasonET;
  }

  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is built without parent layout params and stays
   * detached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentMySubscriptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscriptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the flag decides attachment through addView.
    // attachToParent true with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.fragment_my_subscriptions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscriptionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This root cast comes before any id is assigned, which is allowed because the cast cannot
      // break out. A root of another type throws ClassCastException here, before any child is
      // checked.
      StickyScrollView bottomSheetView = (StickyScrollView) rootView;

      // From here on, each lookup records its id first, so a break leaves id naming the view that
      // was absent. For example, if notNowBtn is missing after the nine earlier lookups succeed,
      // the message names R.id.notNowBtn.
      id = R.id.cancelReasonLL;
      LinearLayout cancelReasonLL = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonLL == null) {
        break missingId;
      }

      id = R.id.cancelReasonRecyclerView;
      RecyclerView cancelReasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancelSubCard;
      ImageView cancelSubCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubCard == null) {
        break missingId;
      }

      id = R.id.cancelSubContent;
      TextView cancelSubContent = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubContent == null) {
        break missingId;
      }

      id = R.id.cancelSubDesc;
      TextView cancelSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubDesc == null) {
        break missingId;
      }

      id = R.id.cancelSubReasonTitle;
      TextView cancelSubReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubReasonTitle == null) {
        break missingId;
      }

      id = R.id.cancelSubTitle;
      TextView cancelSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubTitle == null) {
        break missingId;
      }

      id = R.id.closeBottomSheet;
      ImageView closeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheet == null) {
        break missingId;
      }

      id = R.id.confirmCancelSubBtn;
      Button confirmCancelSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelSubBtn == null) {
        break missingId;
      }

      id = R.id.notNowBtn;
      Button notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }

      id = R.id.otherReasonET;
      // otherReasonET is the last lookup, and only once it succeeds does control fall through to
      // the constructor.
      EditText otherReasonET = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonET == null) {
        break missingId;
      }

      return new FragmentMySubscriptionsBottomSheetBinding((StickyScrollView) rootView,
          bottomSheetView, cancelReasonLL, cancelReasonRecyclerView, cancelSubCard, cancelSubContent,
          cancelSubDesc, cancelSubReasonTitle, cancelSubTitle, closeBottomSheet,
          confirmCancelSubBtn, notNowBtn, otherReasonET);
    }
    // This line is reached only through a break, and by then id is always assigned because every
    // break follows its assignment. getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
