/*
 * Wraps the view_header_empty layout, whose only bound view is its FrameLayout root, so bind needs
 * no child lookups.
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

public final class ViewHeaderEmptyBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   private ViewHeaderEmptyBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewHeaderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewHeaderEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated against parent but not attached. addView below runs only when
      // attachToParent is true, and then a non-null parent is required.
      View root = inflater.inflate(R.layout.view_header_empty, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ViewHeaderEmptyBinding bind(@NonNull View rootView) {
      // A null root fails here with the message rootView. A non-null root of another type fails in
      // the cast instead.
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ViewHeaderEmptyBinding((FrameLayout)rootView);
      }
   }
}
