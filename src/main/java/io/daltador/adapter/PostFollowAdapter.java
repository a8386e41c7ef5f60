/*
 * Shows followed streams as a list through BaseQuickAdapter, one item_post_follow row per
 * FollowPost, with the thumbnail and avatar loaded through Glide and each row labelled as live or
 * rerun. A more-actions button opens a bottom dialog. One choice opens a report page through the
 * router; another blocks the creator by storing the display name and dropping the row from the
 * list. The dialog needs a BaseActivity, taken from the constructor or else from the list's
 * context.
 */
package io.daltador.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import go.daltador.fragment.UserFragment;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.bean.FollowPost;
import io.daltador.bean.PlaySource;
import io.daltador.common.router.DaltaDorRouter;
import io.daltador.dialog.BottomItemNoTitleDialog;
import io.daltador.util.AppSpUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.net.URLEncoder;
import java.util.ArrayList;

public class PostFollowAdapter extends BaseQuickAdapter<FollowPost, BaseViewHolder> {
    /**
     * Owner of the more-actions dialog when given; stays null with the no-argument constructor.
     */
    BaseActivity activity;

    /**
     * Leaves activity null; the more-actions click then takes the list's context as its activity.
     */
    public PostFollowAdapter() {
        super(R.layout.item_post_follow, new ArrayList<>());
    }

    public PostFollowAdapter(BaseActivity activity) {
        super(R.layout.item_post_follow, new ArrayList<>());
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowPost item) {
        UserFragment user = item.user;

        GlideApp.with(getContext())
                .load(ImageUtil.SIHResize(item.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
                .placeholder(R.drawable.btn_gray_light_solid)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                .into((ImageView) helper.getView(R.id.thumbnail));
        GlideApp.with(getContext())
                .load(ImageUtil.SIHResize(user.avatar(),
                        ImageUtil.SIH_RESIZE_AVATAR_MINI))
                .placeholder(R.drawable.holder_avatar)
                .into((ImageView)helper. getView(R.id.avatar));

        TextView type = helper.getView(R.id.type);
        // Only LIVESTREAM and RERUN set the label and the earning visibility; for any other type
        // those views keep whatever they already showed.
        if (item.type == PlaySource.Type.LIVESTREAM) {
            type.setText(getContext().getString(R.string.live));
            type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.point_red, 0, 0, 0);
            // setGone false shows the earning; of the two labelled types, only a live stream
            // displays it.
            helper.setGone(R.id.earning, false);
            helper.setText(R.id.earning, FormatUtil.formatLino(item.totalReward));
        } else if (item.type == PlaySource.Type.RERUN) {
            type.setText(getContext().getString(R.string.Rerun));
            type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rerun_sm, 0, 0, 0);
            helper.setGone(R.id.earning, true);
        }
        helper.setText(R.id.user_name, user.displayname());
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.category, item.category);
        helper.setText(R.id.watching, FormatUtil.numWithSuffix2(item.watchingCount, getContext()));
        // The watching count is visible only above 4, e.g. 4 hides it and 5 shows it.
        helper.setVisible(R.id.watching, item.watchingCount > 4);
        helper.findView(R.id.more_action_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("notificationVis", false);
                bundle.putBoolean("notificationStatus", false);
                // Prefers the activity given to the constructor, then the context if it is a
                // BaseActivity. With neither, the click returns without opening a dialog.
                BaseActivity owner = activity != null ? activity : (getContext() instanceof BaseActivity ? (BaseActivity) getContext() : null);
                if (owner == null) {
                    return;
                }
                BottomItemNoTitleDialog bottomSingleItemNoTitleDialog = BottomItemNoTitleDialog.getInstance(owner.getSupportFragmentManager(), bundle);
                bottomSingleItemNoTitleDialog.setClickListener(new BottomItemNoTitleDialog.IClickListener() {
                    @Override
                    public void clickShare() {
                        // The newline is URL-encoded before the content is formatted into the
                        // report URL, with three empty strings filling the arguments ahead of it.
                        String content = "Report Channel:" + URLEncoder.encode("\n") + "Platform: Android.";
                        String url = String.format(DaltaDorConstant.REPORT_URL, "", "", "", content);
                        DaltaDorRouter.INSTANCE.openWeb(url, owner);
                        bottomSingleItemNoTitleDialog.dismiss();
                    }

                    @Override
                    public void clickStreamingTips() {
                        // Saves the creator's display name through AppSpUtil, removes this exact
                        // row from the adapter data and refreshes the whole list.
                        AppSpUtil.putBlockUser(user.displayname());
                        getData().remove(item);
                        notifyDataSetChanged();
                        bottomSingleItemNoTitleDialog.dismiss();
                    }

                    @Override
                    public void clickStreamManager() {
                    }
                });
            }
        });
    }
}
