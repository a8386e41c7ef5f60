/*
 * Feeds the home carousel: each CardItem becomes a live-stream card, a poster or an advert page,
 * or a blank full-size page for unknown types. getItemViewType maps the card's own type 0, 1 and 2
 * onto view types 1, 2 and 3. onCreateHolder builds the holder for that view type, and onBindView
 * branches on the card type again, so card 0 is bound into a LiveViewHolder, card 1 into a
 * PosterHolder and card 2 into an AdvertHolder. initContext must be called before binding: it
 * stores the activity weakly and fixes the poster width, and without it onBindView draws nothing.
 * Clicks log an analytics bundle through BaseActivity, and live and advert cards also report
 * clicks or exposure through AppBusinessUtil.
 */
package io.daltador.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.youth.banner.adapter.BannerAdapter;

import go.daltador.fragment.UserFragment;
import go.daltador.type.IncrType;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.WebActivity;
import io.daltador.base.BaseActivity;
import io.daltador.bean.CardItem;
import io.daltador.customview.CustomFlowLayout;
import io.daltador.eventbus.PlayEvent;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeBannerAdapter extends BannerAdapter<CardItem, RecyclerView.ViewHolder> {
    /**
     * Holder kinds chosen in onCreateHolder; advert pages use the unnamed value 3, and the -1 that
     * getItemViewType gives for unknown cards falls through to the blank page.
     */
    public static final int VIEW_TYPE_LIVESTREAM = 0;
    public static final int VIEW_TYPE_POSTER = 1;
    public static final int VIEW_TYPE_VIDEO = 2;
    /**
     * Held weakly so the adapter does not keep a finished activity alive; onBindView re-reads it
     * on every bind and stops once it is gone or destroyed.
     */
    private WeakReference<Activity> context;
    /**
     * Poster image width in pixels, fixed once in initContext and reused for every poster bind.
     */
    private int width;

    public HomeBannerAdapter(List<CardItem> bannerList) {
        super(bannerList);
    }

    public void initContext(Activity activity) {
        context = new WeakReference<>(activity);
        // Example: if getWidth() returns 1080 and dp2Px(119) returns 357, posters are 723 px wide.
        width = ScreenUtil.getWidth() - ScreenUtil.dp2Px(119);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Card type 0 arrives here as VIEW_TYPE_POSTER and gets the stream layout in a
        // LiveViewHolder, which is the holder onBindView casts to for type 0 cards.
        if (viewType == VIEW_TYPE_POSTER) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pager_stream, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //设置宽
                    ViewGroup.LayoutParams.MATCH_PARENT);//设置高
            itemLayout.setLayoutParams(layoutParams);
            return new LiveViewHolder(itemLayout);
        } else if (viewType == VIEW_TYPE_VIDEO) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pager_poster, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //设置宽
                    ViewGroup.LayoutParams.MATCH_PARENT);//设置高
            itemLayout.setLayoutParams(layoutParams);
            return new PosterHolder(itemLayout);
        } else if (viewType == 3) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pager_poster, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //设置宽
                    ViewGroup.LayoutParams.MATCH_PARENT);//设置高
            itemLayout.setLayoutParams(layoutParams);
            return new AdvertHolder(itemLayout);
        }
        // Any other view type gets a blank full-size view so the banner still has a page;
        // onBindView has no branch for such cards and binds nothing into it.
        View emptyView = new View(parent.getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(emptyView) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, CardItem item, int position, int size) {
        Activity activity = null;
        if (context != null) {
            activity = context.get();
        }

        // Without a live activity there is nothing for Glide or the click handlers to attach to,
        // so the page is left unbound; this is also what happens when initContext was never
        // called.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Branches on the raw card type; each cast below matches the holder that onCreateHolder
        // built for that card type through getItemViewType.
        int getViewType = item.type;
        if (getViewType == VIEW_TYPE_LIVESTREAM) {
            LiveViewHolder liveViewHolder;
            liveViewHolder = (LiveViewHolder) holder;
            UserFragment user = item.streamListFragment.creator().fragments().userFragment();
            GlideApp.with(activity).load(ImageUtil.SIHResize(item.streamListFragment.thumbnailUrl(),
                    ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
                    .placeholder(R.drawable.btn_gray_light_solid)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                    .into(liveViewHolder.mImgThumb);
            liveViewHolder.mTxtTitle.setText(item.streamListFragment.title());
            liveViewHolder.mTxtUserName.setText(user.displayname());
            liveViewHolder.categoryTV.setText(item.streamListFragment.category().title());
            liveViewHolder.mTxtWatch.setText(FormatUtil.numWithSuffix2(item.streamListFragment.watchingCount(), activity));
            // The watcher row appears only for counts above 4: 5 watchers shows it, 4 hides it.
            liveViewHolder.watchingLayout.setVisibility(item.streamListFragment.watchingCount() > 4 ? View.VISIBLE : View.GONE);
            // Rebuilds the tag chips from this stream's tags, replacing the chips left from the
            // holder's previous card.
            ScrollViewLayout(activity, item.streamListFragment.tags(), liveViewHolder.tagLayout);
            // Copied into a new local because activity is reassigned above, and the lambda needs
            // an effectively final variable.
            Activity finalActivity = activity;
            liveViewHolder.itemView.setOnClickListener(v -> {
                // Announces the stream by display name on the default EventBus, then logs the
                // click and counts it against the carousel item id.
                EventBus.getDefault().post(new PlayEvent(user.displayname()));
                Bundle bundle = new Bundle();
                bundle.putString("title", "HomeAllFragment");
                bundle.putString("item_category", "channel(live)");
                bundle.putString("item_name", user.username());
                bundle.putString("eventAction", "click");
                bundle.putString("Source", "Trending");
                bundle.putInt("Rank", -2);
                ((BaseActivity) finalActivity).logEvent(bundle);
                AppBusinessUtil.IncrExposureOrClicksForCarousel(finalActivity, item.id, IncrType.CLICKS);
            });
        } else if (item.type == VIEW_TYPE_POSTER) {
            String thumbnail = item.mobileThumbnail;
            String redLink = item.redirectLink;
            PosterHolder posterHolder = (PosterHolder) holder;
            ViewGroup.LayoutParams params = posterHolder.mImgThumb.getLayoutParams();
            params.width = width;
            // Keeps a 16:9 image plus a fixed dp2Px(44) strip: with width 723 and dp2Px(44) = 132,
            // the height is 723*9/16 = 406 by integer division, plus 132, giving 538.
            params.height = width * 9 / 16 + ScreenUtil.dp2Px(44);
            posterHolder.mImgThumb.setLayoutParams(params);
            // A null link is passed through unchanged; any other link is trimmed so surrounding
            // whitespace does not become part of the URL.
            GlideApp.with(activity).load(thumbnail == null ? thumbnail : thumbnail.trim())
                    .placeholder(R.drawable.btn_gray_light_solid)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                    .into(posterHolder.mImgThumb);
            Activity finalActivity1 = activity;
            posterHolder.mImgThumb.setOnClickListener(v -> {
                // Sets the application flag before WebActivity opens with the card's redirect link
                // as its url extra.
                DaltaDorApp.startNew = true;
                Intent intent = new Intent(finalActivity1, WebActivity.class);
                intent.putExtra("url", redLink);
                finalActivity1.startActivity(intent);
                Bundle bundle = new Bundle();
                bundle.putString("title", "HomeAllFragment");
                bundle.putString("item_category", "Poster");
                bundle.putString("item_name", redLink);
                bundle.putString("eventAction", "click");
                bundle.putString("Source", "Trending");
                ((BaseActivity) finalActivity1).logEvent(bundle);
            });
        } else if (item.type == VIEW_TYPE_VIDEO) {
            AdvertHolder advertHolder = (AdvertHolder) holder;
            // Exposure is recorded on every bind of an advert page, so binding the same card again
            // records it again.
            AppBusinessUtil.incrExposureOrClicks(activity, item.id, IncrType.EXPOSURE);
            Activity finalActivity2 = activity;
            // Where the advert leads is decided by adsClickJump, which gets both the web link, the
            // in-app link and the card id.
            advertHolder.mImgThumb.setOnClickListener(v -> {
                AppBusinessUtil.adsClickJump((BaseActivity) finalActivity2, item.advertRedirectLink,
                        item.inappLink, item.id);
            });
            // Deferred with post so the image width is read later rather than during binding, when
            // it can still be 0; the activity is checked again because it may have been destroyed
            // in the meantime.
            advertHolder.mImgThumb.post(new Runnable() {
                @Override
                public void run() {
                    if (finalActivity2.isDestroyed()) {
                        return;
                    }
                    ViewGroup.LayoutParams params = advertHolder.mImgThumb.getLayoutParams();
                    // Height follows a 942:756 ratio from the measured width: 942 px wide gives
                    // 756, and 600 px gives 481 after integer division.
                    params.height = advertHolder.mImgThumb.getWidth() * 756 / 942;
                    advertHolder.mImgThumb.setLayoutParams(params);
                    GlideApp.with(finalActivity2).load(item.advertThumbnail == null ? item.advertThumbnail : item.advertThumbnail.trim())
                            .placeholder(R.drawable.btn_gray_light_solid_16)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(8)))
                            .into(advertHolder.mImgThumb);
                }
            });
        }
    }

    /**
     * Fills a flow layout with one inflated tag view per string. A null or empty list leaves the
     * layout empty, and any exception is swallowed, so a bad tag list never stops the card from
     * binding.
     */
    public void ScrollViewLayout(final Context context, final List<String> list, CustomFlowLayout mCustomFlowLayout) {
        try {

            // Cleared first because holders are reused and would otherwise keep the previous
            // card's tags.
            mCustomFlowLayout.removeAllViews();
            LayoutInflater mInflater = LayoutInflater.from(context);
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    View view = mInflater.inflate(R.layout.flow_tag_list_item, mCustomFlowLayout, false);
                    TextView itemTv = (TextView) view.findViewById(R.id.itemTv);
                    itemTv.setText(list.get(i));
                    itemTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    mCustomFlowLayout.addView(view);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData, from the banner base class, looks up the card for this page position.
        CardItem cardItem = getRealData(position);
        if (cardItem.type == 0) {
            return VIEW_TYPE_POSTER;
        } else if (cardItem.type == 1) {
            return VIEW_TYPE_VIDEO;
        } else if (cardItem.type == 2) {
            return 3;
        }
        // Unknown card types give -1, which onCreateHolder turns into the blank page.
        return -1;
    }

    /**
     * Views of the stream layout, looked up once when the holder is created and reused on every
     * rebind.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView mImgThumb;
        TextView mTxtTitle, mTxtUserName, categoryTV, mTxtWatch;
        CustomFlowLayout tagLayout;
        LinearLayout watchingLayout;

        public LiveViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mImgThumb = itemView.findViewById(R.id.thumbnail);
            mTxtTitle = itemView.findViewById(R.id.title);
            mTxtUserName = itemView.findViewById(R.id.user_name);
            mTxtWatch = itemView.findViewById(R.id.watching);
            tagLayout = itemView.findViewById(R.id.tagLayout);
            categoryTV = itemView.findViewById(R.id.categoryTV);
            watchingLayout = itemView.findViewById(R.id.watchingLayout);

        }
    }

    class PosterHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView mImgThumb;

        public PosterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mImgThumb = itemView.findViewById(R.id.thumbnail);
        }
    }

    class AdvertHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView mImgThumb;

        public AdvertHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mImgThumb = itemView.findViewById(R.id.thumbnail);
        }
    }
}
