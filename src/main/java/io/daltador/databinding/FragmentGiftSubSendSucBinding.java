/*
 * Binds the fragment_gift_sub_send_suc layout to eleven typed view fields. These include a
 * CircleImageView from the hdodenhof library and a RelativeLayout. The root is a LinearLayout, and
 * getRoot() returns it. inflate creates the tree and always hands it to bind. bind resolves every
 * id in a fixed order and either returns a complete binding or throws for the first id it cannot
 * find. Callers must not expect a binding that holds only some of the views.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentGiftSubSendSucBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarFrameIv;

    @NonNull
    public final RelativeLayout avatarFrameLayout;

    @NonNull
    public final CircleImageView avatarImg;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView closeTV;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView displayNameTxt;

    @NonNull
    public final ImageView giftSubImg;

    @NonNull
    public final TextView giftSubSuccessTitle;

    @NonNull
    public final TextView giftSubSuccessTxt;

    @NonNull
    public final ImageView subBgImg;

    /**
     * Only bind calls this, after it has confirmed that each of the eleven views exists, so none
     * of the final fields is ever null.
     */
    private FragmentGiftSubSendSucBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarFrameIv,
            @NonNull RelativeLayout avatarFrameLayout, @NonNull CircleImageView avatarImg, @NonNull ImageView closeBtn,
            @NonNull TextView closeTV, @NonNull TextView confirmBtn, @NonNull TextView displayNameTxt,
            @NonNull ImageView giftSubImg, @NonNull TextView giftSubSuccessTitle, @NonNull TextView giftSubSuccessTxt,
            @NonNull ImageView subBgImg) {
        this.rootView = rootView;
        this.avatarFrameIv = avatarFrameIv;
        this.avatarFrameLayout = avatarFrameLayout;
        this.avatarImg = avatarImg;
        this.closeBtn = closeBtn;
        this.closeTV = closeTV;
        this.confirmBtn = confirmBtn;
        this.displayNameTxt = displayNameTxt;
        this.giftSubImg = giftSubImg;
        this.giftSubSuccessTitle = giftSubSuccessTitle;
        this.giftSubSuccessTxt = giftSubSuccessTxt;
        this.subBgImg = subBgImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftSubSendSucBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the returned root has no
        // container layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftSubSendSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; when attachToParent is true, the explicit
        // addView below does it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_gift_sub_send_suc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftSubSendSucBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its id.
        int id;
        missingId: {
            // The lookups run in field order, and id is updated before each one. If several views
            // are missing, only the first in this order is reported. For example, if both
            // avatarFrameLayout and sub_bg_img were absent, the message would name
            // avatarFrameLayout.
            id = R.id.avatarFrameIv;
            ImageView avatarFrameIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameIv == null) {
                break missingId;
            }

            id = R.id.avatarFrameLayout;
            RelativeLayout avatarFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameLayout == null) {
                break missingId;
            }

            id = R.id.avatar_img;
            // findChildViewById is generic and casts its result to the declared type. A view with
            // this id that is not a CircleImageView causes a ClassCastException, not the
            // missing-view exception.
            CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
            if (avatarImg == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.closeTV;
            TextView closeTV = ViewBindings.findChildViewById(rootView, id);
            if (closeTV == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.display_name_txt;
            TextView displayNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (displayNameTxt == null) {
                break missingId;
            }

            id = R.id.gift_sub_img;
            ImageView giftSubImg = ViewBindings.findChildViewById(rootView, id);
            if (giftSubImg == null) {
                break missingId;
            }

            id = R.id.gift_sub_success_title;
            TextView giftSubSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftSubSuccessTitle == null) {
                break missingId;
            }

            id = R.id.gift_sub_success_txt;
            TextView giftSubSuccessTxt = ViewBindings.findChildViewById(rootView, id);
            if (giftSubSuccessTxt == null) {
                break missingId;
            }

            id = R.id.sub_bg_img;
            ImageView subBgImg = ViewBindings.findChildViewById(rootView, id);
            if (subBgImg == null) {
                break missingId;
            }

            // Every lookup has passed at this point, but the cast still requires the layout root
            // to be a LinearLayout.
            return new FragmentGiftSubSendSucBinding((LinearLayout) rootView, avatarFrameIv, avatarFrameLayout,
                    avatarImg, closeBtn, closeTV, confirmBtn, displayNameTxt, giftSubImg, giftSubSuccessTitle,
                    giftSubSuccessTxt, subBgImg);
        }
        // The numeric id is converted to its resource name so the exception message is readable.
        // That name appears after the fixed prefix in the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
