/*
 * Binds the fragment_emote_old layout, whose root is a FrameLayout rather than the LinearLayout
 * used by the other bindings here. inflate creates the tree, and bind finds five child views by id
 * (a LinearLayout, two TextViews, a ViewPager and a PageIndicatorView) and passes them to the
 * private constructor. bind throws a NullPointerException naming the first absent id.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import io.daltador.R;

public final class FragmentEmoteOldBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so if the layout's root becomes another class, the cast at the end of bind
   * throws.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout disableLay;

  @NonNull
  public final TextView disableTxt;

  @NonNull
  public final TextView emptyTxt;

  /**
   * This is the androidx.viewpager ViewPager, and indicator below is a PageIndicatorView from
   * com.rd; the views in the layout must be these classes for the assignments in bind to succeed.
   */
  @NonNull
  public final ViewPager gridViewPager;

  @NonNull
  public final PageIndicatorView indicator;

  /**
   * Called only from bind, once every view has been found.
   */
  private FragmentEmoteOldBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout disableLay,
      @NonNull TextView disableTxt, @NonNull TextView emptyTxt, @NonNull ViewPager gridViewPager,
      @NonNull PageIndicatorView indicator) {
    this.rootView = rootView;
    this.disableLay = disableLay;
    this.disableTxt = disableTxt;
    this.emptyTxt = emptyTxt;
    this.gridViewPager = gridViewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmoteOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmoteOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned; a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_emote_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five ids in field order and breaks at the first missing one; all lookups succeed
   * before the root is cast to FrameLayout.
   */
  @NonNull
  public static FragmentEmoteOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.disable_lay;
      LinearLayout disableLay = ViewBindings.findChildViewById(rootView, id);
      if (disableLay == null) {
        break missingId;
      }

      id = R.id.disable_txt;
      TextView disableTxt = ViewBindings.findChildViewById(rootView, id);
      if (disableTxt == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.grid_view_pager;
      ViewPager gridViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentEmoteOldBinding((FrameLayout) rootView, disableLay, disableTxt, emptyTxt,
          gridViewPager, indicator);
    }
    // For example, a missing pager yields "Missing required view with ID:
    // io.daltador:id/grid_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull result, so callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
