/*
 * Binds the fragment_my_diamond layout to typed fields: a FrameLayout root containing a balance
 * text, a confirm button, a ZPUIProgressBar and a RecyclerView. inflate builds the tree from the
 * layout resource, and bind resolves the four children by id, returning a binding only when all of
 * them exist. A missing child ends binding with a NullPointerException whose message carries that
 * child's resource name.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.base.ZPUIProgressBar;

public final class FragmentMyDiamondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ZPUIProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyDiamondBinding(@NonNull FrameLayout rootView, @NonNull TextView balance,
      @NonNull Button confirmBtn, @NonNull ZPUIProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.balance = balance;
    this.confirmBtn = confirmBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout params. Attachment is done by
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDiamondBinding bind(@NonNull View rootView) {
    int id;
    // Every break follows an assignment to id. That is what lets Java's definite-assignment rule
    // accept reading id after the block, and it guarantees id names the failed lookup. For
    // example, id is R.id.progress_bar when balance and confirm_btn were found but the progress
    // bar was not.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ZPUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a lookup, so a root of another type throws
      // ClassCastException here, after all four children were found.
      return new FragmentMyDiamondBinding((FrameLayout) rootView, balance, confirmBtn, progressBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
