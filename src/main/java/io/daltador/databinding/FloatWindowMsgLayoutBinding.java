/*
 * Inflates or wraps the floating message window layout and hands back typed references to its
 * views. Either inflate overload runs inflation and then bind. bind casts the root to FrameLayout
 * and looks up the text view and the relative layout by id. The root is exposed twice, through
 * getRoot and through actionChatFL. A missing child makes bind throw instead of returning a partly
 * filled binding.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FloatWindowMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionChatFL;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout rootLayout;

  private FloatWindowMsgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionChatFL, @NonNull TextView content,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.actionChatFL = actionChatFL;
    this.content = content;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching, when asked for,
    // is done by the addView below, and a binding is built in both cases.
    View root = inflater.inflate(R.layout.float_window_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowMsgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // No lookup is made here; the root itself is cast, so a root that is not a FrameLayout fails
      // with ClassCastException before any id check.
      FrameLayout actionChatFL = (FrameLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new FloatWindowMsgLayoutBinding((FrameLayout) rootView, actionChatFL, content,
          rootLayout);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if
    // content is found but root_layout is not, id is R.id.root_layout and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
