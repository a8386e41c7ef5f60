/*
 * Gives typed access to the view_gift_sender_highlight layout: a RoundLinearLayout root holding a
 * gift icon, a circular sender avatar, and text views for the gift amount and sender name. inflate
 * creates the tree without attaching it, optionally adds it to a parent, and passes it to bind.
 * ViewGiftSenderHighlightGroupBinding also calls bind to wrap each of its two included highlight
 * views.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ViewGiftSenderHighlightBinding implements ViewBinding {
   @NonNull
   private final RoundLinearLayout rootView;
   @NonNull
   public final ImageView ivGiftIcon;
   @NonNull
   public final CircleImageView ivSenderAvatar;
   @NonNull
   public final TextView tvGiftAmount;
   @NonNull
   public final TextView tvSenderName;

   private ViewGiftSenderHighlightBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull CircleImageView ivSenderAvatar, @NonNull TextView tvGiftAmount, @NonNull TextView tvSenderName) {
      this.rootView = rootView;
      this.ivGiftIcon = ivGiftIcon;
      this.ivSenderAvatar = ivSenderAvatar;
      this.tvGiftAmount = tvGiftAmount;
      this.tvSenderName = tvSenderName;
   }

   @Override
   @NonNull
   public RoundLinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewGiftSenderHighlightBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewGiftSenderHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_gift_sender_highlight, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ViewGiftSenderHighlightBinding bind(@NonNull View rootView) {
      // Lookups run in a fixed order and id is advanced before each one, so the first missing
      // child decides the ID in the error message. Once one child is missing, the later children
      // are not searched.
      int id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivGiftIcon);
      if(ivGiftIcon != null) {
         id = R.id.ivSenderAvatar;
         CircleImageView ivSenderAvatar = (CircleImageView)ViewBindings.findChildViewById(rootView, R.id.ivSenderAvatar);
         if(ivSenderAvatar != null) {
            id = R.id.tvGiftAmount;
            TextView tvGiftAmount = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvGiftAmount);
            if(tvGiftAmount != null) {
               id = R.id.tvSenderName;
               TextView tvSenderName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvSenderName);
               if(tvSenderName != null) {
                  // The root cast requires the layout's top element to be a RoundLinearLayout. Any
                  // other root type throws ClassCastException, and it does so only after all four
                  // children are found.
                  return new ViewGiftSenderHighlightBinding((RoundLinearLayout)rootView, ivGiftIcon, ivSenderAvatar, tvGiftAmount, tvSenderName);
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its package:type/entry form for the message. For
      // example, a missing tvSenderName reports the id entry named tvSenderName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
