/*
 * Binds the view_gift_sender_highlight_group layout, a LinearLayout holding two copies of the
 * gift-sender highlight layout, and wraps each copy in its own ViewGiftSenderHighlightBinding.
 * bind finds each included root by ID, then hands it to ViewGiftSenderHighlightBinding.bind for
 * its children. A missing child inside either copy therefore surfaces as that class's exception,
 * not this one's.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class ViewGiftSenderHighlightGroupBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   /**
    * Each copy is bound by searching only within its own included root. Both copies use the same
    * child IDs, and that scoping keeps them from colliding.
    */
   @NonNull
   public final ViewGiftSenderHighlightBinding giftSenderHighlight1;
   @NonNull
   public final ViewGiftSenderHighlightBinding giftSenderHighlight2;

   private ViewGiftSenderHighlightGroupBinding(@NonNull LinearLayout rootView, @NonNull ViewGiftSenderHighlightBinding giftSenderHighlight1, @NonNull ViewGiftSenderHighlightBinding giftSenderHighlight2) {
      this.rootView = rootView;
      this.giftSenderHighlight1 = giftSenderHighlight1;
      this.giftSenderHighlight2 = giftSenderHighlight2;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewGiftSenderHighlightGroupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewGiftSenderHighlightGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_gift_sender_highlight_group, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ViewGiftSenderHighlightGroupBinding bind(@NonNull View rootView) {
      int id = R.id.gift_sender_highlight_1;
      View giftSenderHighlight1 = ViewBindings.findChildViewById(rootView, R.id.gift_sender_highlight_1);
      if(giftSenderHighlight1 != null) {
         // The first copy is bound before the second is looked up. A broken first copy therefore
         // throws from the nested bind before gift_sender_highlight_2 is checked.
         ViewGiftSenderHighlightBinding viewGiftSenderHighlight1 = ViewGiftSenderHighlightBinding.bind(giftSenderHighlight1);
         View giftSenderHighlight2 = ViewBindings.findChildViewById(rootView, R.id.gift_sender_highlight_2);
         if(giftSenderHighlight2 != null) {
            ViewGiftSenderHighlightBinding viewGiftSenderHighlight2 = ViewGiftSenderHighlightBinding.bind(giftSenderHighlight2);
            return new ViewGiftSenderHighlightGroupBinding((LinearLayout)rootView, viewGiftSenderHighlight1, viewGiftSenderHighlight2);
         } else {
            // id starts at the first ID and moves to the second only on this branch. If the first
            // copy is missing, the message names gift_sender_highlight_1.
            id = R.id.gift_sender_highlight_2;
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
