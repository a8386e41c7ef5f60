/*
 * Binds the views of the permanet_notification_view layout to typed fields, either by inflating
 * that layout or by looking up the children of a root that is already inflated. Both inflate
 * overloads end in bind, which looks up each of the nine child views by id in a fixed order. It
 * builds the binding only once every child is found, and otherwise throws with the resource name
 * of the first id that was not found. All fields are final and set once in the private
 * constructor, so callers get an instance only through inflate or bind.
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

import io.daltador.R;

public final class PermanetNotificationViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same LinearLayout that bind
   * was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView notifyAction;

  @NonNull
  public final TextView notifyAirquality;

  @NonNull
  public final ImageView notifyAirqualityIv;

  @NonNull
  public final TextView notifyCity;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView notifySkycon;

  @NonNull
  public final TextView notifyTemperature;

  @NonNull
  public final TextView tvPubTime;

  /**
   * Only bind calls this, after it has checked that every argument is non-null, so the NonNull
   * fields hold for the life of the binding.
   */
  private PermanetNotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTop, @NonNull TextView notifyAction,
      @NonNull TextView notifyAirquality, @NonNull ImageView notifyAirqualityIv,
      @NonNull TextView notifyCity, @NonNull ImageView notifyIcon, @NonNull TextView notifySkycon,
      @NonNull TextView notifyTemperature, @NonNull TextView tvPubTime) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.notifyAction = notifyAction;
    this.notifyAirquality = notifyAirquality;
    this.notifyAirqualityIv = notifyAirqualityIv;
    this.notifyCity = notifyCity;
    this.notifyIcon = notifyIcon;
    this.notifySkycon = notifySkycon;
    this.notifyTemperature = notifyTemperature;
    this.tvPubTime = tvPubTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanetNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermanetNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view, while a non-null parent still
    // lets it build layout params for the root, so the layout keeps its sizing when it is added
    // below.
    View root = inflater.inflate(R.layout.permanet_notification_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermanetNotificationViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.notify_action;
      TextView notifyAction = ViewBindings.findChildViewById(rootView, id);
      if (notifyAction == null) {
        break missingId;
      }

      id = R.id.notify_airquality;
      TextView notifyAirquality = ViewBindings.findChildViewById(rootView, id);
      if (notifyAirquality == null) {
        break missingId;
      }

      id = R.id.notify_airquality_iv;
      ImageView notifyAirqualityIv = ViewBindings.findChildViewById(rootView, id);
      if (notifyAirqualityIv == null) {
        break missingId;
      }

      id = R.id.notify_city;
      TextView notifyCity = ViewBindings.findChildViewById(rootView, id);
      if (notifyCity == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notify_skycon;
      TextView notifySkycon = ViewBindings.findChildViewById(rootView, id);
      if (notifySkycon == null) {
        break missingId;
      }

      id = R.id.notify_temperature;
      TextView notifyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (notifyTemperature == null) {
        break missingId;
      }

      id = R.id.tvPubTime;
      TextView tvPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPubTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes this throw
      // ClassCastException at bind time rather than later.
      return new PermanetNotificationViewBinding((LinearLayout) rootView, layoutTop, notifyAction,
          notifyAirquality, notifyAirqualityIv, notifyCity, notifyIcon, notifySkycon,
          notifyTemperature, tvPubTime);
    }
    // getResourceName turns the int id left by the break into a readable name, such as one ending
    // in id/notify_city when that child was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
