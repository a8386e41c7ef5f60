/*
 * Binds a creator's video entries into the replay list row layout. It fills the same fields as the
 * other profile video adapter: a rounded, centre-cropped thumbnail, the title, relative age plus
 * duration, a view count, and a sub-tag for type-1 videos.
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

public class ProfileCenetVideoReplayFullAdapter extends BaseQuickAdapter<CenterVideosInfo, BaseViewHolder> {

    BaseActivity activity;

    public ProfileCenetVideoReplayFullAdapter() {
        super(R.layout.profile_center_video_replay_list_item);

    }

    public void initContext(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int viewType, List<Object> payloads) {

        super.onBindViewHolder(viewHolder, viewType, payloads);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterVideosInfo item) {

        GlideApp.with(getContext()).load(ImageUtil.SIHResize(item.thumbnailUrl, ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
                .placeholder(R.drawable.btn_gray_light_solid_5)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                .into(((ImageView) helper.getView(R.id.thumbnail)));


        helper.setText(R.id.description, item.title);


        // The duration string is taken as seconds and multiplied by 1000 for stringForTime, so
        // "3600" gives 3600000 ms. The age text is lowercased before the bullet separator.
        helper.setText(R.id.viewAndTime, DateUtils.formatTimeGap(getContext(), item.createdAt).toLowerCase() + " • " + JZUtils.stringForTime(Long.parseLong(item.length) * 1000));


        // Integer.valueOf parses viewCount, so a non-numeric value throws during binding.
        helper.setText(R.id.time, FormatUtil.numWithSuffix(Integer.valueOf(item.viewCount), getContext().getString(R.string.under_views)));

        // The sub-tag shows only when videoType equals 1.
        helper.setVisible(R.id.subTagLayout, item.videoType == 1);


    }

}
