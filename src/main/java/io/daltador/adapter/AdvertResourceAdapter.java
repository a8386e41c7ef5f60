/*
 * Feeds a list of advert entries to a banner carousel, giving each slide a full-size ImageView
 * built in code and loading the entry's image URL into it with Glide.
 */
package io.daltador.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.youth.banner.adapter.BannerAdapter;

import io.daltador.R;
import io.daltador.bean.AdvertInfoBean;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.util.List;

public class AdvertResourceAdapter extends BannerAdapter<AdvertInfoBean, AdvertResourceAdapter.BannerViewHolder> {

    public AdvertResourceAdapter(List<AdvertInfoBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code without a layout file, and MATCH_PARENT lets each slide fill
        // the banner.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);

    }

    @Override
    public void onBindView(BannerViewHolder holder, AdvertInfoBean data, int position, int size) {

        // Loads with a grey placeholder and a crossfade; CenterCrop runs before RoundedCorners, so
        // the 5 dp corners are cut from the already cropped image.
        GlideApp.with(holder.itemView).load(data.imgUrl)
                .placeholder(R.drawable.btn_gray_light_solid)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                .into(holder.imageView);
    }

    /**
     * Keeps the slide's ImageView so binding does not need to look it up again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
