/*
 * Binds the views of the fragment_share layout to typed fields, so callers never look them up by
 * ID themselves. Both inflate overloads build the view tree and pass it to bind. bind finds five
 * child views by ID, casts the root to LinearLayout and calls the private constructor. bind can
 * also be used on a tree that is already inflated. All fields are final, so one binding stays tied
 * to the one tree it was built from.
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

import io.daltador.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reportBtn;

  @NonNull
  public final TextView tip2Txt;

  @NonNull
  public final TextView tip3Txt;

  @NonNull
  public final TextView title;

  private FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout reportBtn, @NonNull TextView tip2Txt, @NonNull TextView tip3Txt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.reportBtn = reportBtn;
    this.tip2Txt = tip2Txt;
    this.tip3Txt = tip3Txt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and the caller must
    // attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters. The view is added
    // by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw.
    missingId: {
      // id always holds the last ID searched for, so the exception names the first view that is
      // missing. For example, if report_btn is absent, the message ends in the resource name of
      // R.id.report_btn.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.report_btn;
      LinearLayout reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.tip2_txt;
      TextView tip2Txt = ViewBindings.findChildViewById(rootView, id);
      if (tip2Txt == null) {
        break missingId;
      }

      id = R.id.tip3_txt;
      TextView tip3Txt = ViewBindings.findChildViewById(rootView, id);
      if (tip3Txt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here, not the NullPointerException below.
      return new FragmentShareBinding((LinearLayout) rootView, recyclerView, reportBtn, tip2Txt,
          tip3Txt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
