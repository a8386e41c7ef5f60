/*
 * Binds live stream entries to cards that show the thumbnail, creator avatar and name, title,
 * viewer count, category and a row of tag chips. Each card's more-action button opens a bottom
 * dialog. Its handlers either open a report web page or block the creator, which saves the
 * creator's name and drops the card from the list. The dialog needs the activity's
 * FragmentManager, so initContext must be called with the host activity before any more button is
 * tapped.
 */
package io.daltador.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import go.daltador.fragment.StreamListFragment;
import go.daltador.fragment.UserFragment;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.common.router.DaltaDorRouter;
import io.daltador.customview.CustomFlowLayout;
import io.daltador.dialog.BottomItemNoTitleDialog;
import io.daltador.util.AppSpUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.net.URLEncoder;
import java.util.List;

public class ChannerLikeAdapter extends BaseQuickAdapter<StreamListFragment, BaseViewHolder> {
    /**
     * Host activity set by initContext; it is null until then.
     */
    BaseActivity activity;

    public ChannerLikeAdapter() {
        super(R.layout.channel_like_list_item);
    }

    public void initContext(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void convert(BaseViewHolder holder, StreamListFragment item) {
        // Skips binding when any link in the creator chain is null, because the avatar, name and
        // block action all read that user fragment.
        if (item == null || item.creator() == null || item.creator().fragments() == null || item.creator().fragments().userFragment() == null) {
            return;
        }
        UserFragment userFragment = item.creator().fragments().userFragment();
        // The thumbnail and the avatar each go through SIHResize with their own size preset before
        // Glide loads them.
        GlideApp.with(getContext())
                .load(ImageUtil.SIHResize(item.thumbnailUrl(), ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
                .placeholder(R.drawable.btn_gray_light_solid_5)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                .into((ImageView) holder.getView(R.id.thumbnail));

        GlideApp.with(getContext())
                .load(ImageUtil.SIHResize(userFragment.avatar(), ImageUtil.SIH_RESIZE_AVATAR_MINI))
                .placeholder(R.drawable.holder_avatar)
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.title, item.title());
        holder.setText(R.id.user_name, userFragment.displayname());
        holder.setText(R.id.watching, FormatUtil.numWithSuffix2(item.watchingCount(), getContext()));
        // The viewer-count row is shown only above four viewers, e.g. 4 hides it and 5 shows it.
        holder.setVisible(R.id.watchingLayout, item.watchingCount() > 4);
        holder.setText(R.id.categoryTV, item.category().title());
        // Rebuilds this card's tag chips. The flow layout is cleared first so a recycled card does
        // not keep the previous stream's tags.
        ScrollViewLayout(this.getContext(), item.tags(), (CustomFlowLayout) holder.getView(R.id.tagLayout));

        holder.findView(R.id.more_action_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Both notification options of the shared dialog are turned off for this list.
                bundle.putBoolean("notificationVis", false);
                bundle.putBoolean("notificationStatus", false);
                BottomItemNoTitleDialog bottomSingleItemNoTitleDialog = BottomItemNoTitleDialog.getInstance(activity.getSupportFragmentManager(), bundle);

                bottomSingleItemNoTitleDialog.setClickListener(new BottomItemNoTitleDialog.IClickListener() {
                    @Override
                    public void clickShare() {
                        // Only the newline is URL-encoded, as the text fills the report URL
                        // template's last slot; the other three slots get empty strings.
                        String content = "Report Channel:"
                                + URLEncoder.encode("\n")
                                + "Platform: Android.";
                        String url = String.format(DaltaDorConstant.REPORT_URL, "", "", "", content);
                        DaltaDorRouter.INSTANCE.openWeb(url, activity);
                        bottomSingleItemNoTitleDialog.dismiss();
                    }

                    @Override
                    public void clickStreamManager() {

                    }

                    @Override
                    public void clickStreamingTips() {
                        // Here the streaming-tips handler acts as block: the creator's display
                        // name is saved, then the card is removed from this adapter's data and the
                        // list is redrawn.
                        AppSpUtil.putBlockUser(item.creator().fragments().userFragment().displayname());
                        getData().remove(item);
                        notifyDataSetChanged();
                        bottomSingleItemNoTitleDialog.dismiss();
                    }
                });
            }
        });
    }


    /**
     * Inflates one flow_tag_list_item view per tag into mFlContent after clearing it. A null or
     * empty list leaves the layout empty, and any exception is swallowed so card binding carries
     * on.
     */
    public void ScrollViewLayout(Context context, List<String> tags, CustomFlowLayout mFlContent) {
        try {
            mFlContent.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            if (tags != null && tags.size() != 0) {
                //添加标签
                for (int i = 0; i < tags.size(); i++) {
                    View view = inflater.inflate(R.layout.flow_tag_list_item, mFlContent, false);
                    TextView itemTv = view.findViewById(R.id.itemTv);
                    itemTv.setText(tags.get(i));

                    itemTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    mFlContent.addView(view);
                }
            }
        } catch (Exception e) {

        }
    }
}
