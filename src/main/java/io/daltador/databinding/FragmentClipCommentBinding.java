/*
 * Binds the fragment_clip_comment layout: a FrameLayout root holding a close ImageView, a comment
 * TextView, an EditText, a RecyclerView and a SmartRefreshLayout. inflate creates the hierarchy
 * and passes it to bind, which resolves the five child ids in order. It stops at the first missing
 * id and reports it through a NullPointerException. The root is exposed twice, through getRoot and
 * the rootLayout field.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.daltador.R;

public final class FragmentClipCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView commentTxt;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by looking up a
   * child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private FragmentClipCommentBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView commentTxt, @NonNull EditText input,
      @NonNull RecyclerView recyclerComment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.close = close;
    this.commentTxt = commentTxt;
    this.input = input;
    this.recyclerComment = recyclerComment;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attachment is done by addView so bind
    // gets the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clip_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookup order is close, comment_txt, input, recycler_comment, refresh_layout; with input and
    // refresh_layout both absent, the exception names input.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment_txt;
      TextView commentTxt = ViewBindings.findChildViewById(rootView, id);
      if (commentTxt == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.recycler_comment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Unlike in FragmentClipBinding, the SmartRefreshLayout here is a child found by id, not the
      // root itself.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast rather than looked up because this is the root itself; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentClipCommentBinding((FrameLayout) rootView, close, commentTxt, input,
          recyclerComment, refreshLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
