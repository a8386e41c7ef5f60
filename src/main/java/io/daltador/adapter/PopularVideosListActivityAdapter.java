/*
 * Binds video items into popular-video rows: a rounded, resized thumbnail, the title, the upload
 * age with the duration, a view count and a video-type label. The public type field, set by the
 * caller, hides that label when it is 2 or 3 and shows it for any other value, including the
 * default 0.
 */
package io.daltador.adapter;

import android.widget.ImageView;

import cn.jzvd.JZUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.base.BaseActivity;
import io.daltador.bean.video.CenterVideosInfo;
import io.daltador.util.DateUtils;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.util.List;

public class PopularVideosListActivityAdapter extends BaseQuickAdapter<CenterVideosInfo, BaseViewHolder> {
    BaseActivity activity;
    /**
     * Read on every bind, so a change affects rows bound afterwards, while rows already on screen
     * keep their state until they are rebound.
     */
    public int type = 0;

    public PopularVideosListActivityAdapter() {
        super(R.layout.profile_center_popular_video_list_item);
    }

    public void initContext(BaseActivity context) {
        this.activity = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void convert(BaseViewHolder holder, CenterVideosInfo centerVideosInfo) {
        GlideApp.with(getContext()).load(ImageUtil.SIHResize(centerVideosInfo.thumbnailUrl
                , ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
                .placeholder(R.drawable.btn_gray_light_solid_5)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                .into((ImageView) holder.getView(R.id.thumbnail));
        holder.setText(R.id.description, centerVideosInfo.title);
        // length holds seconds as a string and becomes milliseconds, so "125" gives 125000; a null
        // or non-numeric length or viewCount throws NumberFormatException.
        holder.setText(R.id.viewAndTime, DateUtils.formatTimeGap(getContext(), centerVideosInfo.createdAt).toLowerCase() + " • " + JZUtils.stringForTime(Long.parseLong(centerVideosInfo.length) * 1000));
        holder.setText(R.id.time, FormatUtil.numWithSuffix(Integer.valueOf(centerVideosInfo.viewCount), getContext().getString(R.string.under_views)));

        // Shown only for replay videos (type 1), whatever the type field holds.
        holder.setVisible(R.id.subTagLayout, centerVideosInfo.videoType == 1);
        holder.setVisible(R.id.videoTypeTV, type == 2 || type == 3 ? false : true);
        // The label text is set even while it is hidden, so it is correct if type later changes;
        // video types other than 0, 1 and 2 keep the recycled row's old text.
        if (centerVideosInfo.videoType == 1) {
            holder.setText(R.id.videoTypeTV, getContext().getString(R.string.tag_replay));
        } else if (centerVideosInfo.videoType == 2) {
            holder.setText(R.id.videoTypeTV, getContext().getString(R.string.clip));
        } else if (centerVideosInfo.videoType == 0) {
            holder.setText(R.id.videoTypeTV, getContext().getString(R.string.tag_video));
        }
    }
}
