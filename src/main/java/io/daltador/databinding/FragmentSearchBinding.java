/*
 * Binds the fragment_search layout: an ImageView, two TextViews, two RecyclerViews, a
 * NestedScrollView and the app's ClearableEditText, all under a LinearLayout root. inflate creates
 * the tree and defers to bind. bind looks each child up by id in a fixed order and throws, naming
 * the first missing view. The fields are final, so the binding holds exactly the views of the tree
 * it was built from.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.ClearableEditText;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView channelTitle;

  /**
   * recyclerCategory and recyclerChannel have the same type, so only their ids and their position
   * in the constructor call keep them apart.
   */
  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerChannel;

  /**
   * findChildViewById searches beneath each child of the root. The views inside this scroll view
   * can therefore still be found independently of it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ClearableEditText searchView;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView categoryTitle, @NonNull TextView channelTitle,
      @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerChannel,
      @NonNull NestedScrollView scrollView, @NonNull ClearableEditText searchView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.categoryTitle = categoryTitle;
    this.channelTitle = channelTitle;
    this.recyclerCategory = recyclerCategory;
    this.recyclerChannel = recyclerChannel;
    this.scrollView = scrollView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root, not parent, because attachToRoot is false. The
    // optional addView afterwards keeps that root for bind.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // There are seven lookups, each setting id first. For example, if back_btn through
    // recycler_channel are found but scroll_view is not, id holds R.id.scroll_view, and
    // search_view is never checked.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recycler_channel;
      RecyclerView recyclerChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Assigning to a ClearableEditText variable means a plain EditText under search_view throws
      // ClassCastException here.
      ClearableEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Requires a LinearLayout root. The arguments must follow the constructor's order, where the
      // two RecyclerViews are easy to swap.
      return new FragmentSearchBinding((LinearLayout) rootView, backBtn, categoryTitle,
          channelTitle, recyclerCategory, recyclerChannel, scrollView, searchView);
    }
    // Only reachable through a break. The name of the id left in id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
