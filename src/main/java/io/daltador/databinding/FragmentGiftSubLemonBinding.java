/*
 * Turns the fragment_gift_sub_lemon layout into a holder with one typed field per child view.
 * inflate builds the view tree and passes it to bind. bind looks up seven views by id and wraps
 * them, with the LinearLayout root, in an object whose fields never change. If the root is not a
 * LinearLayout, or any id is absent, bind throws instead of returning a partly filled binding.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.daltador.R;

public final class FragmentGiftSubLemonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView balanceTxt;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView giveBtn;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final FrameLayout headerLay;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalTxt;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after all
     * seven lookups have returned a view.
     */
    private FragmentGiftSubLemonBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTxt,
            @NonNull ImageView close, @NonNull TextView giveBtn, @NonNull GridView gridView,
            @NonNull FrameLayout headerLay, @NonNull TextView title, @NonNull TextView totalTxt) {
        this.rootView = rootView;
        this.balanceTxt = balanceTxt;
        this.close = close;
        this.giveBtn = giveBtn;
        this.gridView = gridView;
        this.headerLay = headerLay;
        this.title = title;
        this.totalTxt = totalTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftSubLemonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftSubLemonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; the parent only supplies layout params.
        // Attaching happens in the addView below, so a true attachToParent with a null parent
        // fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_gift_sub_lemon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftSubLemonBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its id.
        int id;
        missingId: {
            // id is set before each lookup so that, when a lookup returns null and the block is
            // left, id still names the absent view. For example, with balance_txt present and
            // close absent, the message names close.
            id = R.id.balance_txt;
            TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
            if (balanceTxt == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.give_btn;
            TextView giveBtn = ViewBindings.findChildViewById(rootView, id);
            if (giveBtn == null) {
                break missingId;
            }

            id = R.id.grid_view;
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.header_lay;
            FrameLayout headerLay = ViewBindings.findChildViewById(rootView, id);
            if (headerLay == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total_txt;
            TextView totalTxt = ViewBindings.findChildViewById(rootView, id);
            if (totalTxt == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a LinearLayout; any other root type
            // throws ClassCastException here, after every lookup has passed.
            return new FragmentGiftSubLemonBinding((LinearLayout) rootView, balanceTxt, close, giveBtn, gridView,
                    headerLay, title, totalTxt);
        }
        // This point is reached only through a break, so id always holds the last id that was
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
