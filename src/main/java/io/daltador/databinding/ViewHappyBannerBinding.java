/*
 * Holds typed references into the view_happy_banner layout: a FrameLayout root, a circular avatar,
 * a RelativeLayout container, a switch image, and two text views for title and rank. inflate
 * creates the tree detached, attaches it to the parent only when asked, and calls bind. bind
 * checks each required child by ID and throws naming the first one it cannot find.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ViewHappyBannerBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final CircleImageView avatarHappy;
   @NonNull
   public final RelativeLayout happyLay;
   /**
    * This is the same FrameLayout object as the private rootView, exposed publicly.
    */
   @NonNull
   public final FrameLayout happyRootLay;
   @NonNull
   public final ImageView happySwitch;
   @NonNull
   public final TextView happyTitle;
   @NonNull
   public final TextView rankHappy;

   private ViewHappyBannerBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatarHappy, @NonNull RelativeLayout happyLay, @NonNull FrameLayout happyRootLay, @NonNull ImageView happySwitch, @NonNull TextView happyTitle, @NonNull TextView rankHappy) {
      this.rootView = rootView;
      this.avatarHappy = avatarHappy;
      this.happyLay = happyLay;
      this.happyRootLay = happyRootLay;
      this.happySwitch = happySwitch;
      this.happyTitle = happyTitle;
      this.rankHappy = rankHappy;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewHappyBannerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewHappyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_happy_banner, parent, false);
      if(attachToParent) {
         // With attachToParent true the parent must be non-null, or addView throws
         // NullPointerException.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ViewHappyBannerBinding bind(@NonNull View rootView) {
      // id is updated before each lookup. For example, with avatar_happy, happy_lay and
      // happy_switch present but happy_title absent, id holds R.id.happy_title at the throw and
      // rank_happy is never searched.
      int id = R.id.avatar_happy;
      CircleImageView avatarHappy = (CircleImageView)ViewBindings.findChildViewById(rootView, R.id.avatar_happy);
      if(avatarHappy != null) {
         id = R.id.happy_lay;
         RelativeLayout happyLay = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.happy_lay);
         if(happyLay != null) {
            // happyRootLay is taken from the root itself rather than searched for, so no ID check
            // applies to it. The constructor receives the same FrameLayout twice. A root of
            // another type throws ClassCastException here, after the first two children were
            // already found.
            FrameLayout happyRootLay = (FrameLayout)rootView;
            id = R.id.happy_switch;
            ImageView happySwitch = (ImageView)ViewBindings.findChildViewById(rootView, R.id.happy_switch);
            if(happySwitch != null) {
               id = R.id.happy_title;
               TextView happyTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.happy_title);
               if(happyTitle != null) {
                  id = R.id.rank_happy;
                  TextView rankHappy = (TextView)ViewBindings.findChildViewById(rootView, R.id.rank_happy);
                  if(rankHappy != null) {
                     return new ViewHappyBannerBinding(happyRootLay, avatarHappy, happyLay, happyRootLay, happySwitch, happyTitle, rankHappy);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
