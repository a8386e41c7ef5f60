/*
 * Wires a ProfileCenterOverFragment to the views of an inflated layout. The constructor looks up
 * each required view under source by id and stores it in the matching target field. It also
 * attaches a click listener to the finish title view that forwards to target.onViewClicked. unbind
 * reverses this once, nulling every stored field and detaching the listener; a second unbind
 * throws.
 */
package io.daltador.profile.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.daltador.R;

public class ProfileCenterOverFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear it; a null here is how a repeated unbind is detected.
     */
    private ProfileCenterOverFragment target;

    /**
     * The view that received the click listener, kept so unbind can remove that listener; it is
     * not stored on the target.
     */
    private View view2131296774;

    /**
     * Every lookup is required: if source lacks the id or the view has another class, the lookup
     * throws, and the quoted text names the failing binding in the message.
     */
    public ProfileCenterOverFragment_ViewBinding(final ProfileCenterOverFragment target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLay = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'mTabLay'", TabLayout.class);
        target.follow_layout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'follow_layout'", LinearLayout.class);
        target.followIv = Utils.findRequiredViewAsType(source, R.id.followIv, "field 'followIv'", ImageView.class);
        target.followTv = Utils.findRequiredViewAsType(source, R.id.followTv, "field 'followTv'", TextView.class);
        target.sub_layout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'sub_layout'", LinearLayout.class);
        target.subIv = Utils.findRequiredViewAsType(source, R.id.subIv, "field 'subIv'", ImageView.class);
        target.subTv = Utils.findRequiredViewAsType(source, R.id.subTv, "field 'subTv'", TextView.class);
        target.avatar_liveTv = Utils.findRequiredViewAsType(source, R.id.avatar_liveTv, "field 'avatar_liveTv'", TextView.class);
        target.avatar_layout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'avatar_layout'", RelativeLayout.class);
        target.free_month_tag_tv = Utils.findRequiredViewAsType(source, R.id.free_month_tag_tv, "field 'free_month_tag_tv'", TextView.class);

        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_info, "field 'mImgAvatar'", ImageView.class);
        target.mVerified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'mVerified'", ImageView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTxtName'", TextView.class);
        target.mTxtFollower = Utils.findRequiredViewAsType(source, R.id.follower, "field 'mTxtFollower'", TextView.class);
        target.follow_subscribe_layout = Utils.findRequiredViewAsType(source, R.id.follow_subscribe_layout, "field 'follow_subscribe_layout'", LinearLayout.class);
        target.sub_frameLayout = Utils.findRequiredViewAsType(source, R.id.sub_frameLayout, "field 'sub_frameLayout'", FrameLayout.class);
        // Only the listener is wanted for this view, so it is found without a cast and no target
        // field is set.
        view = Utils.findRequiredView(source, R.id.title_finishTv, "method 'onViewClicked'");
        view2131296774 = view;
        // The debouncing listener drops quick repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before clearing views, so a second call
        // hits the null check.
        ProfileCenterOverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLay = null;
        target.follow_layout = null;
        target.followIv = null;
        target.followTv = null;
        target.sub_layout = null;
        target.subIv = null;
        target.subTv = null;
        target.avatar_liveTv = null;
        target.avatar_layout = null;
        target.free_month_tag_tv = null;
        target.mImgAvatar = null;
        target.mVerified = null;
        target.mTxtName = null;
        target.mTxtFollower = null;
        target.follow_subscribe_layout = null;
        target.sub_frameLayout = null;
        // Detaching the listener drops its captured target reference, so the view no longer
        // reaches the fragment.
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
    }
}
