/*
 * Inflates or binds the view_gift_sender layout and exposes its avatar image, name text and
 * verified icon under a LinearLayout root. inflate builds the view tree and passes it to bind.
 * bind looks up each child by ID and fails fast if any is absent, so a returned binding always has
 * all three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ViewGiftSenderBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final CircleImageView avatar;
   @NonNull
   public final TextView name;
   @NonNull
   public final ImageView verified;

   private ViewGiftSenderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar, @NonNull TextView name, @NonNull ImageView verified) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.name = name;
      this.verified = verified;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewGiftSenderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewGiftSenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the root's layout params resolve against it. Attaching
      // happens separately below, so the view is added at most once.
      View root = inflater.inflate(R.layout.view_gift_sender, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ViewGiftSenderBinding bind(@NonNull View rootView) {
      // id tracks the view being looked up, so when a lookup returns null the exception names that
      // ID. For example, if avatar and name are found but verified is not, id is R.id.verified
      // when control reaches the throw.
      int id = R.id.avatar;
      CircleImageView avatar = (CircleImageView)ViewBindings.findChildViewById(rootView, R.id.avatar);
      if(avatar != null) {
         id = R.id.name;
         TextView name = (TextView)ViewBindings.findChildViewById(rootView, R.id.name);
         if(name != null) {
            id = R.id.verified;
            ImageView verified = (ImageView)ViewBindings.findChildViewById(rootView, R.id.verified);
            if(verified != null) {
               return new ViewGiftSenderBinding((LinearLayout)rootView, avatar, name, verified);
            }
         }
      }

      // This line is reached only when a lookup returned null. getResourceName turns the tracked
      // numeric ID into its full name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
