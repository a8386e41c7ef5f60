/*
 * Binds the fragment_happy_ticket layout, a LinearLayout root holding an ImageView and two
 * TextViews. inflate builds the tree and calls bind. bind checks element_img, element_txt and
 * more, in that order. It returns a full binding or throws, naming the first id it could not find.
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

public final class FragmentHappyTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView elementImg;

    @NonNull
    public final TextView elementTxt;

    @NonNull
    public final TextView more;

    private FragmentHappyTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView elementImg,
            @NonNull TextView elementTxt, @NonNull TextView more) {
        this.rootView = rootView;
        this.elementImg = elementImg;
        this.elementTxt = elementTxt;
        this.more = more;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHappyTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given layout params by a
        // container; the caller adds getRoot() where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHappyTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching, so the view is added at most once, by the
        // addView below, and only when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.fragment_happy_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHappyTicketBinding bind(@NonNull View rootView) {
        // On the first missing child view, leave the block and report its id.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it pointing at the absent view. For
            // example, if element_img and element_txt exist but more does not, the error names
            // more.
            id = R.id.element_img;
            ImageView elementImg = ViewBindings.findChildViewById(rootView, id);
            if (elementImg == null) {
                break missingId;
            }

            id = R.id.element_txt;
            TextView elementTxt = ViewBindings.findChildViewById(rootView, id);
            if (elementTxt == null) {
                break missingId;
            }

            id = R.id.more;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            // Reached only after all three views were found. The cast then requires the root to be
            // a LinearLayout, or it throws ClassCastException.
            return new FragmentHappyTicketBinding((LinearLayout) rootView, elementImg, elementTxt, more);
        }
        // Only a break leads here. The int id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
