/*
 * Gives typed access to the view_disabled_chat layout, whose only bound view is its FrameLayout
 * root, also exposed as chatDisabledLay. Both inflate overloads end in bind, which checks the root
 * and wraps it.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.daltador.R;

public final class ViewDisabledChatBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final FrameLayout chatDisabledLay;

   private ViewDisabledChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout chatDisabledLay) {
      this.rootView = rootView;
      this.chatDisabledLay = chatDisabledLay;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewDisabledChatBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewDisabledChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only, and attaching is left to the addView below. With
      // attachToParent true, a null parent throws NullPointerException there.
      View root = inflater.inflate(R.layout.view_disabled_chat, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ViewDisabledChatBinding bind(@NonNull View rootView) {
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // The root is the only view bound, so both fields hold this one FrameLayout. A root of
         // another type throws ClassCastException.
         FrameLayout chatDisabledLay = (FrameLayout)rootView;
         return new ViewDisabledChatBinding(chatDisabledLay, chatDisabledLay);
      }
   }
}
