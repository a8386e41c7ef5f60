/*
 * Binds the view_incentive_programme layout, whose root is a DraggableFrameLayout, and exposes
 * that root under a second public field alongside two images and a LinearLayout. inflate creates
 * the tree without attaching it, optionally adds it to a parent, and passes it to bind. bind
 * checks the three children by ID and throws naming the first missing one.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;
import io.daltador.widget.DraggableFrameLayout;

public final class ViewIncentiveProgrammeBinding implements ViewBinding {
   @NonNull
   private final DraggableFrameLayout rootView;
   /**
    * This holds the same object as rootView, assigned from the single cast in bind.
    */
   @NonNull
   public final DraggableFrameLayout incentiveProgramPlayerDragLay;
   @NonNull
   public final ImageView ivIncentiveProgram;
   @NonNull
   public final ImageView ivIncentiveProgramText;
   @NonNull
   public final LinearLayout llIncentiveProgram;

   private ViewIncentiveProgrammeBinding(@NonNull DraggableFrameLayout rootView, @NonNull DraggableFrameLayout incentiveProgramPlayerDragLay, @NonNull ImageView ivIncentiveProgram, @NonNull ImageView ivIncentiveProgramText, @NonNull LinearLayout llIncentiveProgram) {
      this.rootView = rootView;
      this.incentiveProgramPlayerDragLay = incentiveProgramPlayerDragLay;
      this.ivIncentiveProgram = ivIncentiveProgram;
      this.ivIncentiveProgramText = ivIncentiveProgramText;
      this.llIncentiveProgram = llIncentiveProgram;
   }

   @Override
   @NonNull
   public DraggableFrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewIncentiveProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewIncentiveProgrammeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_incentive_programme, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ViewIncentiveProgrammeBinding bind(@NonNull View rootView) {
      // The root is cast before any child lookup. A root that is not a DraggableFrameLayout throws
      // ClassCastException even when every child is present.
      DraggableFrameLayout incentiveProgramPlayerDragLay = (DraggableFrameLayout)rootView;
      // id starts at the first child's ID and moves forward before each lookup. For example, if
      // only ll_incentive_program is missing, the two image lookups succeed and the message names
      // ll_incentive_program.
      int id = R.id.iv_incentive_program;
      ImageView ivIncentiveProgram = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_incentive_program);
      if(ivIncentiveProgram != null) {
         id = R.id.iv_incentive_program_text;
         ImageView ivIncentiveProgramText = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_incentive_program_text);
         if(ivIncentiveProgramText != null) {
            id = R.id.ll_incentive_program;
            LinearLayout llIncentiveProgram = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_incentive_program);
            if(llIncentiveProgram != null) {
               return new ViewIncentiveProgrammeBinding(incentiveProgramPlayerDragLay, incentiveProgramPlayerDragLay, ivIncentiveProgram, ivIncentiveProgramText, llIncentiveProgram);
            }
         }
      }

      // This line is reached only when one of the three lookups returned null. getResourceName
      // turns the tracked ID into its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
