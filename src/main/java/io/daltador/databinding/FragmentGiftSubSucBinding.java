/*
 * Binds the fragment_gift_sub_suc layout, whose LinearLayout root holds five TextViews: tip1,
 * tip5, tip6, tip7 and title. inflate builds the tree and calls bind, which checks each id in
 * turn. bind either returns a binding with all five views or throws, naming the first id that was
 * absent.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentGiftSubSucBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tip1;

    @NonNull
    public final TextView tip5;

    @NonNull
    public final TextView tip6;

    @NonNull
    public final TextView tip7;

    @NonNull
    public final TextView title;

    private FragmentGiftSubSucBinding(@NonNull LinearLayout rootView, @NonNull TextView tip1, @NonNull TextView tip5,
            @NonNull TextView tip6, @NonNull TextView tip7, @NonNull TextView title) {
        this.rootView = rootView;
        this.tip1 = tip1;
        this.tip5 = tip5;
        this.tip6 = tip6;
        this.tip7 = tip7;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftSubSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftSubSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_sub_suc, parent, false);
        // With attachToParent true, the root is added as the parent's last child, and parent must
        // not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftSubSucBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its id.
        int id;
        missingId: {
            // The ids are checked in the order tip1, tip5, tip6, tip7, title, and id is reassigned
            // before each check. If tip1 exists but tip5 does not, id still holds R.id.tip5 when
            // the block is left, and the error names tip5.
            id = R.id.tip1;
            TextView tip1 = ViewBindings.findChildViewById(rootView, id);
            if (tip1 == null) {
                break missingId;
            }

            id = R.id.tip5;
            TextView tip5 = ViewBindings.findChildViewById(rootView, id);
            if (tip5 == null) {
                break missingId;
            }

            id = R.id.tip6;
            TextView tip6 = ViewBindings.findChildViewById(rootView, id);
            if (tip6 == null) {
                break missingId;
            }

            id = R.id.tip7;
            TextView tip7 = ViewBindings.findChildViewById(rootView, id);
            if (tip7 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the cast then requires the root to
            // be a LinearLayout or it throws ClassCastException.
            return new FragmentGiftSubSucBinding((LinearLayout) rootView, tip1, tip5, tip6, tip7, title);
        }
        // Only a break leads here. getResourceName turns the int id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
