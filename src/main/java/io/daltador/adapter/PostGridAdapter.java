/*
 * Binds home-feed stream items into a two-column grid through a multi-type adapter. With the
 * category-aware constructor, each row gets one of three layouts. A row whose watching count is
 * exactly 11111111 becomes a rotating banner built from delimited strings packed into the item's
 * stream fields. The category ids 0, -1, -2 and -3 give a layout with a category label, and other
 * rows get the plain grid card. Cards load thumbnail and avatar with Glide, fill a tag flow layout
 * through ScrollViewLayout, and open a bottom dialog for reporting or blocking the creator. The
 * restAdvert flag is raised by setList and lowered when any banner reaches its last page, and it
 * gates page exposure counts for every banner row.
 */
package io.daltador.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import go.daltador.fragment.UserFragment;
import go.daltador.type.IncrType;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.activity.transformer.CustomAlphaPageTransformer;
import io.daltador.base.BaseActivity;
import io.daltador.bean.AdvertInfoBean;
import io.daltador.bean.HomeLIstItemBean;
import io.daltador.common.router.DaltaDorRouter;
import io.daltador.customview.CustomFlowLayout;
import io.daltador.dialog.BottomItemNoTitleDialog;
import io.daltador.util.AppBusinessUtil;
import io.daltador.util.AppSpUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.ImageUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PostGridAdapter extends BaseDelegateMultiAdapter<HomeLIstItemBean, BaseViewHolder> {
    /**
     * Pixel margins are converted from dp once, in the constructor, so binding does no unit
     * conversion.
     */
    private int dp16;
    private int dp4;
    private int dp2;
    private IClickListener mClickListener;
    /**
     * Is set true by each setList. While it is true, onPageSelected counts an exposure for every
     * banner page shown. It goes false once any banner reaches its last page, so later loops are
     * not counted again until the list is replaced.
     */
    boolean restAdvert=false;

    /**
     * Is null when the no-arg constructor is used, so the more-action handler falls back to the
     * adapter context.
     */
    BaseActivity activity;
    /**
     * Only the values 0, -1, -2 and -3 change behaviour: rows switch to the category layout and
     * convert fills the category label.
     */
    int categoryId;

    /**
     * The delegate here maps every row to type 0, so only item_post_grid is inflated even though
     * all three types are registered.
     */
    public PostGridAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<HomeLIstItemBean>() {
            @Override
            public int getItemType(List<? extends HomeLIstItemBean> list, int position) {
                int customType = 0;

                return customType;
            }
        });
        getMultiTypeDelegate()
                .addItemType(0, R.layout.item_post_grid)
                .addItemType(10, R.layout.item_post_grid_ad)
                .addItemType(11, R.layout.item_post_grid_cate);

        dp2 = ScreenUtil.dp2Px(2);
        dp4 = ScreenUtil.dp2Px(4);
        dp16 = ScreenUtil.dp2Px(16);
    }

    public PostGridAdapter(BaseActivity activity, int categoryId) {
        this.categoryId = categoryId;
        setMultiTypeDelegate(new BaseMultiTypeDelegate<HomeLIstItemBean>() {
            @Override
            public int getItemType(List<? extends HomeLIstItemBean> list, int position) {
                // The banner test runs first, so a banner row wins over the category rule. The
                // item's streamListFragmen must be non-null here.
                if(list.get(position).streamListFragmen.watchingCount()==11111111){
                    return 10;
                }else if (categoryId==0||categoryId==-1||categoryId==-2||categoryId==-3){
                    return 11;

                }else {
                    return 0;

                }

            }
        });
        getMultiTypeDelegate()
                .addItemType(0, R.layout.item_post_grid)
                .addItemType(10, R.layout.item_post_grid_ad)

                .addItemType(11, R.layout.item_post_grid_cate);
        this.activity = activity;
        dp2 = ScreenUtil.dp2Px(2);
        dp4 = ScreenUtil.dp2Px(4);
        dp16 = ScreenUtil.dp2Px(16);
    }

    /**
     * Raises restAdvert before replacing the data, so banners bound from the new list report page
     * exposures again.
     */
    @Override
    public void setList(Collection<? extends HomeLIstItemBean> list) {
        restAdvert=true;
        super.setList(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLIstItemBean item) {
        View rootView = helper.getView(R.id.root_layout);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        // Margins mirror by column parity. An odd absolute position gets left 16dp and right 4dp,
        // for example position 3 gets (16, 16, 4, 0) in dp. An even position gets left 4dp and
        // right 16dp.
        if (helper.getAbsoluteAdapterPosition() % 2 == 1) {
            lp.setMargins(dp16, dp16, dp4, 0);

        } else {
            lp.setMargins(dp4, dp16, dp16, 0);

        }
        rootView.setLayoutParams(lp);

        if(item!=null&&item.streamListFragmen.watchingCount()==11111111){


            // Any failure while parsing the packed strings lands in the catch and is only logged.
            // The banner may then be left partly set up or not started.
            try{
                List<AdvertInfoBean> advertInfoBeanArrayList=new ArrayList<>();
                String thumbnailUrl=item.streamListFragmen.thumbnailUrl();
                // Each packed field drops its last 22 characters before it is split. For example,
                // a 30-character thumbnailUrl keeps its first 8. A field shorter than 22
                // characters throws into the catch.
                String thumbnailUrls=thumbnailUrl.substring(0,thumbnailUrl.length()-22);
                String totalReward=item.streamListFragmen.totalReward();
                // For banner rows, the creator's display name carries the packed in-app links, and
                // the creator's username carries the loop interval.
                String advertRedirectLinks=item.streamListFragmen.creator().fragments().userFragment().displayname();
                String advertRedirectLinkss=totalReward.substring(0,totalReward.length()-22);
                String inAppLink=advertRedirectLinks.substring(0,advertRedirectLinks.length()-22);
                // Ids drop only their final character and split on commas, while the other fields
                // split on the "concatenation_operator" token.
                String ids=item.streamListFragmen.__typename();
                String id=ids.substring(0,ids.length()-1);
                String title=item.streamListFragmen.title();
                String titles=title.substring(0,title.length()-22);

                String[]  advertThumbnail=thumbnailUrls.split("concatenation_operator");

                String[] advertRedirectLink=advertRedirectLinkss.split("concatenation_operator");
                String[]  inAppLinks=inAppLink.split("concatenation_operator");
                String[]  ides=id.split(",");
                String[]  titless=titles.split("concatenation_operator");
                Banner      bannner = (Banner) helper.getView(R.id.banner);

                // Each split entry is passed through replaceStrToNull before use, for thumbnails,
                // redirect links, in-app links and titles.
                for (int i = 0; i < advertThumbnail.length; i++) {
                    advertThumbnail[i] = AppBusinessUtil.replaceStrToNull(advertThumbnail[i]);
                }

                for (int i = 0; i < advertRedirectLink.length; i++) {
                    advertRedirectLink[i] = AppBusinessUtil.replaceStrToNull(advertRedirectLink[i]);
                }
                for (int i = 0; i < inAppLinks.length; i++) {
                    inAppLinks[i] = AppBusinessUtil.replaceStrToNull(inAppLinks[i]);
                }

                for (int i = 0; i < titless.length; i++) {
                    titless[i] = AppBusinessUtil.replaceStrToNull(titless[i]);
                }
                // Builds one AdvertInfoBean per thumbnail. The redirect and in-app arrays need at
                // least as many entries as there are thumbnails, or the indexing throws into the
                // catch.
                for (int i = 0; i < advertThumbnail.length; i++) {

                    advertInfoBeanArrayList.add(new AdvertInfoBean(advertThumbnail[i], advertRedirectLink[i],inAppLinks[i]));

                }

                bannner.setAdapter(new AdvertResourceAdapter(advertInfoBeanArrayList));
                bannner.setPageTransformer(new CustomAlphaPageTransformer());

                bannner.setScrollTime(1000); //滑动速度，毫秒
                bannner.setUserInputEnabled(false);//禁止banner滑动
                // Gives the loop interval in seconds, and 0 falls back to 15, so 15 becomes 15000
                // ms. A non-numeric username throws before start(), so the banner never runs.
                int bannnerTime=Integer.parseInt(item.streamListFragmen.creator().fragments().userFragment().username());
                if (bannnerTime==0){
                    bannnerTime=15;
                }
                long loopTime=bannnerTime*1000L; //循环速度，毫秒
                bannner.setLoopTime(loopTime); //循环间隔，毫秒
                bannner.start();

                // The first ad's exposure is counted on every bind whatever restAdvert holds, and
                // the title starts at its first entry.
                AppBusinessUtil.incrExposureOrClicks(getContext(),  Integer.parseInt(ides[0]), IncrType.EXPOSURE) ;
                helper.setText(R.id.title,titless[0]);
                bannner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // Titles and ids are indexed by page position, so each array needs an
                        // entry for every thumbnail.
                        helper.setText(R.id.title,titless[position]);
                        if (restAdvert){
                            AppBusinessUtil.incrExposureOrClicks(getContext(),  Integer.parseInt(ides[position]), IncrType.EXPOSURE) ;
                        }

                        // Reaching the last page lowers the shared flag, so pages shown in later
                        // loops are not counted.
                        if (position==advertThumbnail.length-1){
                            restAdvert=false;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                });
                bannner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The click opens the page's redirect link or in-app link through
                        // adsClickJump, passing that page's parsed id.
                        AppBusinessUtil.adsClickJump(activity, advertRedirectLink[position], inAppLinks[position],Integer.parseInt(ides[position]));
                    }
                });

            }catch (Exception e){
                Log.d("main234",e.toString());
            }

        }else {
            // Assumes item and its category are non-null for these category ids.
            if (categoryId==0||categoryId==-1||categoryId==-2||categoryId==-3){
                helper.setText(R.id.categoryTv, item.streamListFragmen.category().title());
            }
            // If any link of the creator chain is null, the card's content and click handlers are
            // left unbound.
            if (item != null && item.streamListFragmen.creator() != null && item.streamListFragmen.creator().fragments() != null && item.streamListFragmen.creator().fragments().userFragment() != null) {
                UserFragment userFragment = item.streamListFragmen.creator().fragments().userFragment();
                GlideApp.with(getContext()).load(ImageUtil.SIHResize(item.streamListFragmen.thumbnailUrl(), ImageUtil.SIH_RESIZE_THUMBNAIL_MEDIAN))
                        .placeholder(R.drawable.btn_gray_light_solid_5)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2Px(5)))
                        .into(((ImageView) helper.getView(R.id.thumbnail)));
                helper.setText(R.id.title, item.streamListFragmen.title());
                helper.setText(R.id.user_name, userFragment.displayname());

                CustomFlowLayout scrollViewLayout = (CustomFlowLayout) helper.getView(R.id.tagLayout);
                ScrollViewLayout(getContext(), item.streamListFragmen.tags(), scrollViewLayout);

                // The count text is always set, but its layout only shows when the count is above
                // 4.
                helper.setText(R.id.watching, FormatUtil.numWithSuffix2(item.streamListFragmen.watchingCount(), getContext()));
                // A non-zero avatarFrame is used as a drawable resource id. The framed avatar2 and
                // frame image show, and the plain avatar hides.
                helper.setVisible(R.id.avatar, item.avatarFrame == 0);
                helper.setVisible(R.id.watchingLayout, item.streamListFragmen.watchingCount() > 4);
                helper.setVisible(R.id.avatar2, item.avatarFrame != 0);
                helper.setVisible(R.id.headFrameIv, item.avatarFrame != 0);
                ImageView headFrameIv = (ImageView) helper.getView(R.id.headFrameIv);

                if (item.avatarFrame != 0) {
                    headFrameIv.setImageResource(item.avatarFrame);
                    GlideApp.with(getContext()).load(ImageUtil.SIHResize(userFragment.avatar(), ImageUtil.SIH_RESIZE_AVATAR_MINI))
                            .placeholder(R.drawable.holder_avatar).into(((ImageView) helper.getView(R.id.avatar2)));
                    headFrameIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //tooltips
                            AppBusinessUtil.showToolTips(v, item.isStreamer, activity);
                        }
                    });
                } else {
                    GlideApp.with(getContext()).load(ImageUtil.SIHResize(userFragment.avatar(), ImageUtil.SIH_RESIZE_AVATAR_MINI))
                            .placeholder(R.drawable.holder_avatar).into(((ImageView) helper.getView(R.id.avatar)));
                }
                // Opens the bottom dialog with the notification options turned off. It needs an
                // activity, either the stored one or the context, and does nothing without one.
                helper.findView(R.id.more_action_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle1 = new Bundle();

                        bundle1.putBoolean("notificationVis", false);
                        bundle1.putBoolean("notificationStatus", false);
                        BaseActivity owner = activity != null ? activity : (getContext() instanceof BaseActivity ? (BaseActivity) getContext() : null);
                        if (owner == null) {
                            return;
                        }
                        BottomItemNoTitleDialog bottomSingleItemNoTitleDialog = BottomItemNoTitleDialog.getInstance(owner.getSupportFragmentManager(), bundle1);
                        bottomSingleItemNoTitleDialog.setClickListener(new BottomItemNoTitleDialog.IClickListener() {
                            @Override
                            public void clickShare() {

                                // Device id, host and location are left empty when formatted into
                                // the report URL, with only the channel note and platform filled.
                                String deviceId = "";
                                String host = "";
                                String location = "";
                                String customer = "Report Channel:" + URLEncoder.encode("\n") + "Platform: Android.";

                                String reportVideoUrl = String.format(DaltaDorConstant.REPORT_URL, deviceId, host, location, customer);
                                DaltaDorRouter.INSTANCE.openWeb(reportVideoUrl, owner);
                                bottomSingleItemNoTitleDialog.dismiss();
                            }

                            @Override
                            public void clickStreamingTips() {
                                // Blocking stores the creator's display name, drops this item from
                                // the backing list and redraws the whole grid.
                                AppSpUtil.putBlockUser(item.streamListFragmen.creator().fragments().userFragment().displayname());
                                getData().remove(item);
                                PostGridAdapter.this.notifyDataSetChanged();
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

    }

    /**
     * Clears the flow layout first, because recycled rows keep the previous item's chips. It then
     * inflates one chip per tag. A null or empty list leaves the layout empty, and any exception
     * is swallowed.
     */
    public void ScrollViewLayout(Context context,List<String> tagName,CustomFlowLayout tagLayout) {
        try {
            tagLayout.removeAllViews();
            LayoutInflater from = LayoutInflater.from(context);
            if (tagName != null && tagName.size() != 0) {
                for (int i = 0; i < tagName.size(); i++) {
                    View inflate = from.inflate(R.layout.flow_tag_list_item, tagLayout, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.itemTv);
                    textView.setText(tagName.get(i));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    tagLayout.addView(inflate);

                }


            }

        } catch (Exception e) {

        }
    }
    public void setClickListener(IClickListener clickListener){
        this.mClickListener=clickListener;
    }

    public interface IClickListener {
        void clickItem(HomeLIstItemBean homeLIstItemBean);
    }
}
