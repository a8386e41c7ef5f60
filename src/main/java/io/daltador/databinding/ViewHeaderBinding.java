/*
 * Exposes eight views of the view_header layout under a LinearLayout root: two RecyclerViews with
 * their title text views, a banner image, a Banner carousel, a page indicator and a
 * NonFullscreenViewPager. inflate produces the detached tree, adds it to a parent on request, and
 * passes it to bind. bind resolves every child by ID in a fixed order. It returns only when all
 * eight are present and otherwise throws, naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;
import com.youth.banner.Banner;

import io.daltador.R;
import io.daltador.widget.NonFullscreenViewPager;

public final class ViewHeaderBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RecyclerView channelLikeRecyclerView;
   @NonNull
   public final TextView channelLikeTitle;
   @NonNull
   public final ImageView christmasBannerIV;
   @NonNull
   public final Banner homeBanner;
   @NonNull
   public final PageIndicatorView indicator;
   @NonNull
   public final RecyclerView topCategoriesRecyclerView;
   @NonNull
   public final TextView topCategoriesTitle;
   @NonNull
   public final NonFullscreenViewPager viewPager;

   private ViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView channelLikeRecyclerView, @NonNull TextView channelLikeTitle, @NonNull ImageView christmasBannerIV, @NonNull Banner homeBanner, @NonNull PageIndicatorView indicator, @NonNull RecyclerView topCategoriesRecyclerView, @NonNull TextView topCategoriesTitle, @NonNull NonFullscreenViewPager viewPager) {
      this.rootView = rootView;
      this.channelLikeRecyclerView = channelLikeRecyclerView;
      this.channelLikeTitle = channelLikeTitle;
      this.christmasBannerIV = christmasBannerIV;
      this.homeBanner = homeBanner;
      this.indicator = indicator;
      this.topCategoriesRecyclerView = topCategoriesRecyclerView;
      this.topCategoriesTitle = topCategoriesTitle;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the root's layout params be computed from the parent. The
      // addView call below stays the only attach step, so the view is never added twice.
      View root = inflater.inflate(R.layout.view_header, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ViewHeaderBinding bind(@NonNull View rootView) {
      // Each nested check guards the next lookup, and id always names the view currently being
      // sought. For a layout lacking only view_pager, seven lookups succeed and the message names
      // view_pager.
      int id = R.id.channelLikeRecyclerView;
      RecyclerView channelLikeRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.channelLikeRecyclerView);
      if(channelLikeRecyclerView != null) {
         id = R.id.channelLikeTitle;
         TextView channelLikeTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.channelLikeTitle);
         if(channelLikeTitle != null) {
            id = R.id.christmasBannerIV;
            ImageView christmasBannerIV = (ImageView)ViewBindings.findChildViewById(rootView, R.id.christmasBannerIV);
            if(christmasBannerIV != null) {
               id = R.id.home_banner;
               // This cast to the library's Banner type, like the others, requires the element
               // with this ID to be of that class. A different type throws ClassCastException
               // rather than the missing-view exception.
               Banner homeBanner = (Banner)ViewBindings.findChildViewById(rootView, R.id.home_banner);
               if(homeBanner != null) {
                  id = R.id.indicator;
                  PageIndicatorView indicator = (PageIndicatorView)ViewBindings.findChildViewById(rootView, R.id.indicator);
                  if(indicator != null) {
                     id = R.id.topCategoriesRecyclerView;
                     RecyclerView topCategoriesRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.topCategoriesRecyclerView);
                     if(topCategoriesRecyclerView != null) {
                        id = R.id.topCategoriesTitle;
                        TextView topCategoriesTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.topCategoriesTitle);
                        if(topCategoriesTitle != null) {
                           id = R.id.view_pager;
                           NonFullscreenViewPager viewPager = (NonFullscreenViewPager)ViewBindings.findChildViewById(rootView, R.id.view_pager);
                           if(viewPager != null) {
                              // The root is cast to LinearLayout only after all eight children are
                              // found.
                              return new ViewHeaderBinding((LinearLayout)rootView, channelLikeRecyclerView, channelLikeTitle, christmasBannerIV, homeBanner, indicator, topCategoriesRecyclerView, topCategoriesTitle, viewPager);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // This line is reached only when some lookup returned null. getResourceName converts the
      // tracked numeric ID into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
