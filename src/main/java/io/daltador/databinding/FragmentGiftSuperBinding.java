/*
 * Binds the fragment_gift_super layout to fourteen typed views. They include a CircleImageView, an
 * EditText, a Button and a nested LinearLayout, all under a LinearLayout root. inflate always goes
 * through bind, so both entry points enforce the same checks. bind resolves the ids one after
 * another and builds the binding only if none is missing. Otherwise it throws a
 * NullPointerException that names the first absent id in lookup order.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class FragmentGiftSuperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView car;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView diamond;

    @NonNull
    public final TextView displayName;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftValue;

    @NonNull
    public final ImageView jet;

    @NonNull
    public final TextView limit;

    @NonNull
    public final EditText message;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final LinearLayout titleLay;

    @NonNull
    public final ImageView verified;

    /**
     * Takes all fourteen views in the same order that bind looks them up in; bind is the only
     * caller, so every field is set once and never null.
     */
    private FragmentGiftSuperBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull ImageView backBtn, @NonNull ImageView car, @NonNull TextView count, @NonNull ImageView diamond,
            @NonNull TextView displayName, @NonNull TextView giftName, @NonNull TextView giftValue,
            @NonNull ImageView jet, @NonNull TextView limit, @NonNull EditText message, @NonNull Button sendBtn,
            @NonNull LinearLayout titleLay, @NonNull ImageView verified) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.backBtn = backBtn;
        this.car = car;
        this.count = count;
        this.diamond = diamond;
        this.displayName = displayName;
        this.giftName = giftName;
        this.giftValue = giftValue;
        this.jet = jet;
        this.limit = limit;
        this.message = message;
        this.sendBtn = sendBtn;
        this.titleLay = titleLay;
        this.verified = verified;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftSuperBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller is responsible for placing
        // getRoot() in a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftSuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forbidding the inflater to attach gives the root layout params that
        // match the parent. Attaching, if requested, is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gift_super, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftSuperBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its id.
        int id;
        missingId: {
            // Each step assigns id first and then looks up the view, so after a break id names
            // exactly the view that failed. With avatar through diamond present and display_name
            // absent, the message names display_name.
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.car;
            ImageView car = ViewBindings.findChildViewById(rootView, id);
            if (car == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.diamond;
            ImageView diamond = ViewBindings.findChildViewById(rootView, id);
            if (diamond == null) {
                break missingId;
            }

            id = R.id.display_name;
            TextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }

            id = R.id.gift_name;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.gift_value;
            TextView giftValue = ViewBindings.findChildViewById(rootView, id);
            if (giftValue == null) {
                break missingId;
            }

            id = R.id.jet;
            ImageView jet = ViewBindings.findChildViewById(rootView, id);
            if (jet == null) {
                break missingId;
            }

            id = R.id.limit;
            TextView limit = ViewBindings.findChildViewById(rootView, id);
            if (limit == null) {
                break missingId;
            }

            id = R.id.message;
            // The lookup result is cast to the declared type. A view with id message that is not
            // an EditText, or a send_btn that is not a Button, throws ClassCastException instead
            // of the missing-view error.
            EditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.send_btn;
            Button sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.title_lay;
            // The type is checked against the declared class only. A titleLay that is a
            // LinearLayout subclass is still accepted here.
            LinearLayout titleLay = ViewBindings.findChildViewById(rootView, id);
            if (titleLay == null) {
                break missingId;
            }

            id = R.id.verified;
            ImageView verified = ViewBindings.findChildViewById(rootView, id);
            if (verified == null) {
                break missingId;
            }

            // All fourteen lookups succeeded; the remaining requirement is that the root itself be
            // a LinearLayout, or the cast throws.
            return new FragmentGiftSuperBinding((LinearLayout) rootView, avatar, backBtn, car, count, diamond,
                    displayName, giftName, giftValue, jet, limit, message, sendBtn, titleLay, verified);
        }
        // Reached only through a break. The message appends the resource name of the id to the
        // fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
