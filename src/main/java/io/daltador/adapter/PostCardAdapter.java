/*
 * Builds the pages of a ViewPager carousel from CardItem entries, with one card per page chosen by
 * the item's type: a live stream card, a poster that opens a web page, or an advert whose click
 * goes to a shared jump helper. setNewData pads the list with a copy of the last item at the front
 * and the first item at the end. mViews is a slot list indexed like mData: instantiateItem fills
 * it with each page's CardView and destroyItem clears it. All card sizes come from one width
 * computed at construction, and click handlers cast the context to BaseActivity to log analytics.
 */
package io.daltador.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import go.daltador.fragment.StreamListFragment;
import go.daltador.fragment.UserFragment;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.WebActivity;
import io.daltador.base.BaseActivity;
import io.daltador.bean.CardItem;
import io.daltador.eventbus.PlayEvent;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostCardAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Items in page order; after setNewData it holds the caller's list plus a copy of its last
     * item at index 0 and a copy of its first item at the end.
     */
    private List<CardItem> mData;
    /**
     * Elevation read from the first card instantiated, 0 until then; every card's maximum
     * elevation is scaled from it.
     */
    private float mBaseElevation;

    /**
     * CardView per page position, null while that page is not instantiated; getCardViewAt reads it
     * by the same index as mData.
     */
    private List<CardView> mViews;
    private IClickListener mClickListener;
    private Context context;
    /**
     * Card width in pixels: the screen width less 119dp. All three bind methods size their images
     * from it.
     */
    private int width;

    boolean restAdvert = false;

    public PostCardAdapter(Context context) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.context = context;
        width = ScreenUtil.getWidth() - ScreenUtil.dp2Px(119);
    }

    /**
     * The input must hold at least one item, because an empty list makes get(size - 1) throw.
     * Example: [A, B, C] becomes [C, A, B, C, A], so getCount returns 5.
     */
    public void setNewData(List<CardItem> cardItems) {
        this.restAdvert = true;
        mData.clear();
        // Wrap with the last item in front and the first item at the end for looping
        mData.add(cardItems.get(cardItems.size() - 1));
        mData.addAll(cardItems);
        mData.add(cardItems.get(0));
        // One null slot per padded item, so instantiateItem can set a CardView at any page
        // position.
        for (int i = 0; i < mData.size(); i++) {
            mViews.add(null);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts at the given index and shifts later items, then appends a null view slot. Every page
     * is rebuilt afterwards because getItemPosition returns POSITION_NONE.
     */
    public void addCardItem(CardItem item, int position) {
        mData.add(position, item);
        mViews.add(null);
        notifyDataSetChanged();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE; // pages are rebuilt on every notifyDataSetChanged
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Type 0 inflates the stream card; types 1 and 2 share the poster layout but bind as poster
     * and advert. The view is added before binding and is itself the key object, matching
     * isViewFromObject.
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardItem item = mData.get(position);

        View view = null;

        if (item.type == 0) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_pager_stream, container, false);
            container.addView(view);

            bind(item.streamListFragment, view);
        } else if (item.type == 1) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_pager_poster, container, false);
            container.addView(view);

            bind(item.mobileThumbnail, item.redirectLink, view);
        } else if (item.type == 2) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_pager_poster, container, false);
            container.addView(view);

            bindAdvert(item, view);
        }

        // Any other type inflates nothing and returns null, leaving mViews and the elevation
        // untouched.
        if (view == null) {
            return view;
        }

        CardView cardView = view.findViewById(R.id.root_layout);

        // The first card seen fixes the base elevation; later cards reuse it instead of reading
        // their own.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // The maximum is eight times the base, e.g. a base of 2px allows up to 16px.
        cardView.setMaxCardElevation(mBaseElevation * 8.0F);
        mViews.set(position, cardView);
        return view;
    }

    /**
     * Emptying the slot makes getCardViewAt report null for a page that has left the container.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    /**
     * A position at or past the end gives null; a negative position still throws from the list.
     */
    public CardItem getItem(int position) {
        return (position < mData.size()) ? mData.get(position) : null;
    }


    /**
     * Fills a stream card from the stream data and its creator's user fragment. The click posts a
     * PlayEvent with the creator's display name, then logs an analytics event.
     */
    private void bind(StreamListFragment streamListFragment, View view) {
        ImageView thumbnail = view.findViewById(R.id.thumbnail);
        TextView title = view.findViewById(R.id.title);
        ImageView avatar = view.findViewById(R.id.avatar);
        TextView userName = view.findViewById(R.id.user_name);
        TextView watching = view.findViewById(R.id.watching);
        TextView earning = view.findViewById(R.id.earning);

        ViewGroup.LayoutParams linearParams = thumbnail.getLayoutParams();
        linearParams.width = width;
        // 16:9 image: a width of 960px gives a height of 540px, with integer division rounding
        // down.
        linearParams.height = width * 9 / 16;
        thumbnail.setLayoutParams(linearParams);

        UserFragment user = streamListFragment.creator().fragments().userFragment();

        GlideApp.with(context)
                .load(ImageUtil.SIHResize(streamListFragment.thumbnailUrl(), ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                .placeholder(R.drawable.btn_gray_light_solid)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                .into(thumbnail);
        GlideApp.with(context)
                .load(ImageUtil.SIHResize(user.avatar(),
                        ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(avatar);

        title.setText(streamListFragment.title());
        userName.setText(user.displayname());
        watching.setText(FormatUtil.numWithSuffix2(streamListFragment.watchingCount()));
        earning.setText(FormatUtil.formatLino(streamListFragment.totalReward()));

        // The later cast requires the adapter's context to be a BaseActivity; any other context
        // makes the click throw ClassCastException.
        view.setOnClickListener(v -> {
            EventBus.getDefault().post(new PlayEvent(user.displayname()));

            Bundle bundle = new Bundle();
            bundle.putString("title", "HomeAllFragment");
            bundle.putString("item_category", "channel(live)");
            bundle.putString("item_name", user.username());
            bundle.putString("eventAction", "click");
            bundle.putString("Source", "Trending");
            bundle.putInt("Rank", getItemPosition(streamListFragment));
            ((BaseActivity) context).logEvent(bundle);
        });
    }

    private void bind(String mobileThumbnail, String redirectLink, View view) {
        ImageView imageView = view.findViewById(R.id.thumbnail);

        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        linearParams.width = width;
        // Poster images are 44dp taller than the 16:9 stream thumbnail, e.g. 540px plus 44dp for a
        // width of 960px.
        linearParams.height = width * 9 / 16 + ScreenUtil.dp2Px(44);
        imageView.setLayoutParams(linearParams);

        // Trims surrounding whitespace from the URL; a null URL is passed to Glide unchanged.
        GlideApp.with(context)
                .load(mobileThumbnail != null ? mobileThumbnail.trim() : mobileThumbnail)
                .placeholder(R.drawable.btn_gray_light_solid)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                .into(imageView);

        // Sets the app-wide startNew flag and opens redirectLink in WebActivity, then logs a
        // Poster event named by the link, again casting the context to BaseActivity.
        imageView.setOnClickListener(v -> {
            DaltaDorApp.startNew = true;

            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", redirectLink);
            context.startActivity(intent);

            Bundle bundle = new Bundle();
            bundle.putString("title", "HomeAllFragment");
            bundle.putString("item_category", "Poster");
            bundle.putString("item_name", redirectLink);
            bundle.putString("eventAction", "click");
            bundle.putString("Source", "Trending");

            ((BaseActivity) context).logEvent(bundle);
        });
    }

    /**
     * Uses the same sizing and image loading as a poster. The click instead passes the advert
     * redirect link, in-app link and item id to AppBusinessUtil.adsClickJump.
     */
    private void bindAdvert(CardItem item, View view) {
        ImageView imageView = view.findViewById(R.id.thumbnail);

        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        linearParams.width = width;
        linearParams.height = width * 9 / 16 + ScreenUtil.dp2Px(44);
        imageView.setLayoutParams(linearParams);

        GlideApp.with(context)
                .load(item.advertThumbnail != null ? item.advertThumbnail.trim() : item.advertThumbnail)
                .placeholder(R.drawable.btn_gray_light_solid)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                .into(imageView);

        imageView.setOnClickListener(v -> {
            AppBusinessUtil.adsClickJump(((BaseActivity) context), item.advertRedirectLink, item.inappLink, item.id);
        });
    }


    public void setClickListener(IClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it appear after the next
     * notifyDataSetChanged.
     */
    public List<CardItem> getData() {
        return mData;
    }

    public interface IClickListener {

        void clickItem(CardItem cardItem);
    }
}
