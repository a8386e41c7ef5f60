/*
 * Binds the activity_clip_play layout, whose root is a FrameLayout, to eight typed child views.
 * They include a circular avatar, several image buttons, a text label, an info container and a
 * snapping list. A caller gets an instance from inflate or bind; both end in bind, which resolves
 * every child in turn. The private constructor runs only after all lookups succeed, so no field is
 * ever null. Any absent child raises NullPointerException naming that child.
 */
package io.daltador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.daltador.R;

public final class ActivityClipPlayBinding implements ViewBinding {
    /**
     * Unlike the other child containers here, the top element is a FrameLayout, and bind's cast
     * depends on that.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared with the CircleImageView type from the imported library; findChildViewById returns
     * it with that static type, so a view of another class under this ID fails with
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final LinearLayout infoLay;

    @NonNull
    public final ImageView moreBtn;

    /**
     * The snapping RecyclerView subclass from the imported library, not a plain RecyclerView, so
     * snapping behaviour is available through this field without a cast.
     */
    @NonNull
    public final MultiSnapRecyclerView recyclerClip;

    @NonNull
    public final ImageView rotateBtn;

    @NonNull
    public final TextView streamerTxt;

    @NonNull
    public final ImageView verified;

    private ActivityClipPlayBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
            @NonNull ImageView closeBtn, @NonNull LinearLayout infoLay, @NonNull ImageView moreBtn,
            @NonNull MultiSnapRecyclerView recyclerClip, @NonNull ImageView rotateBtn, @NonNull TextView streamerTxt,
            @NonNull ImageView verified) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.closeBtn = closeBtn;
        this.infoLay = infoLay;
        this.moreBtn = moreBtn;
        this.recyclerClip = recyclerClip;
        this.rotateBtn = rotateBtn;
        this.streamerTxt = streamerTxt;
        this.verified = verified;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClipPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClipPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Root is inflated detached so the returned view is the layout itself; a caller passing
        // true for attachToParent must also pass a parent, as addView is invoked on it.
        View root = inflater.inflate(R.layout.activity_clip_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClipPlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Eight lookups run top to bottom; with every view present the block ends in the return,
        // otherwise id holds the first absent one, e.g. rotate_btn if only that view is absent.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.info_lay;
            LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
            if (infoLay == null) {
                break missingId;
            }

            id = R.id.more_btn;
            ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.recycler_clip;
            MultiSnapRecyclerView recyclerClip = ViewBindings.findChildViewById(rootView, id);
            if (recyclerClip == null) {
                break missingId;
            }

            id = R.id.rotate_btn;
            ImageView rotateBtn = ViewBindings.findChildViewById(rootView, id);
            if (rotateBtn == null) {
                break missingId;
            }

            id = R.id.streamer_txt;
            TextView streamerTxt = ViewBindings.findChildViewById(rootView, id);
            if (streamerTxt == null) {
                break missingId;
            }

            id = R.id.verified;
            ImageView verified = ViewBindings.findChildViewById(rootView, id);
            if (verified == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; several parameters
            // share the ImageView type, so swapping two of them would still compile.
            return new ActivityClipPlayBinding((FrameLayout) rootView, avatar, closeBtn, infoLay, moreBtn,
                    recyclerClip, rotateBtn, streamerTxt, verified);
        }
        // Converts the integer ID into its resource name so the exception message identifies the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
