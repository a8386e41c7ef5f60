/*
 * Turns a gift chat message into styled text for a list row, and sets which of the row's gift
 * views are visible along the way. The single static method formats a sent-gift string with the
 * sender's display name, then branches on the gift type. Item gifts put a drawable icon on the
 * text and append a count; the animated ones also start a GIF in the row's gift view and may show
 * the attached note. Token gifts scale a raw amount string before appending it with a symbol. When
 * CampaignUtil.isChristmas() is true, item gifts swap to seasonal artwork, and icons fetched by
 * URL reach the text through ChatMessageUtils or a Glide callback that refreshes the adapter when
 * it arrives late.
 */
package io.daltador.app.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.SCMessageItem;
import io.daltador.bean.UserBean;
import io.daltador.util.CampaignUtil;
import io.daltador.util.ChatMessageUtils;
import io.daltador.util.FormatUtil;
import io.daltador.widget.text.CenterAlignImageSpan;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Holds no state; its one method is static and works only on its arguments.
 */
public class GiftMessageHelper {

    /**
     * Returns the builder that the caller sets as the row's text. It also changes the row through
     * helper, so it must run while that row is being bound. adapter is used only by the
     * custom-token branch, to redraw after a late icon. The result is null only when the
     * custom-token branch cannot format its header.
     */
    public static SpannableStringBuilder createGiftDisplayMessage(BaseQuickAdapter adapter, BaseViewHolder helper, Context context, UserBean user, SCMessageItem.GiftBean giftBean) {
        SpannableStringBuilder str;
        // Each branch starts from gift_chat_body_sent formatted with the sender's display name.
        // Cases differ in icon, amount text and the visibility of R.id.gift and R.id.gift_msg,
        // which the default branch leaves as the recycled row had them.
        switch (giftBean.gift) {
            case LEMON:
                String lemon = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(lemon);
                // With no icon URL a bundled drawable is used. Its span covers the last character
                // of the formatted string, so that character is drawn as the image instead of as
                // text.
                if (TextUtils.isEmpty(giftBean.giftIconUrl)) {
                    int emojiIcon = CampaignUtil.isChristmas() ? R.mipmap.img_gift_chirstmas_lemon_small : R.drawable.emoji_lemon;
                    str.setSpan(new CenterAlignImageSpan(context, emojiIcon, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // The URL path needs the actual TextView from the row. If the layout has no
                    // R.id.content, the text gets no icon and only the count is appended.
                    TextView tv = (TextView) helper.findView(R.id.content);
                    if (tv != null) {
                        ChatMessageUtils.addUrlImagSpan(tv, str, giftBean.giftIconUrl);
                    }
                }

                // Appended after the span is set, so the count stays plain text; an amount of "3"
                // gives a trailing " x 3".
                str.append(" x " + giftBean.amount);
                // Both extra views are hidden because a recycled row may still show a GIF or note
                // from an earlier animated gift.
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            case ICE_CREAM:
                String iceCream = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(iceCream);
                int emojiIceCreamIcon = CampaignUtil.isChristmas() ? R.mipmap.img_gift_christmas_ice_cream_small : R.drawable.emoji_ice;
                str.setSpan(new CenterAlignImageSpan(context, emojiIceCreamIcon, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.append(" x " + giftBean.amount);
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            case DIAMOND:
                String diamond = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(diamond);
                int emojiDiamondIcon = CampaignUtil.isChristmas() ? R.mipmap.img_gift_christmas_dimond : R.drawable.gift_diamond;
                str.setSpan(new CenterAlignImageSpan(context, emojiDiamondIcon, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.append(" x " + giftBean.amount);
                // Animated gifts show the GIF view in addition to the inline icon.
                helper.setGone(R.id.gift, false);
                GifImageView gif_diamond = helper.getView(R.id.gift);
                gif_diamond.setImageResource(CampaignUtil.isChristmas() ? R.mipmap.img_gift_christmas_dimond : R.drawable.gif_diamond);
                try {
                    // The cast expects the image just set to decode to a GifDrawable; if it does
                    // not, or the drawable is null, the exception is caught and logged and the
                    // text is still returned.
                    GifDrawable gifFromResource = (GifDrawable) gif_diamond.getDrawable();
                    gifFromResource.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The note view is shown only for a non-empty message and hidden otherwise, so a
                // recycled row never keeps an older gift's note.
                if (!TextUtils.isEmpty(giftBean.message)) {
                    helper.setGone(R.id.gift_msg, false);
                    helper.setText(R.id.gift_msg, giftBean.message);
                } else {
                    helper.setGone(R.id.gift_msg, true);
                }
                break;
            // Same handling as the diamond case, with car artwork.
            case NINJAGHINI:
                String ninjaghini = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(ninjaghini);
                int ninjaghiniIcon = CampaignUtil.isChristmas() ? R.mipmap.img_gift_christmas_ninjaghini : R.drawable.gift_car;
                str.setSpan(new CenterAlignImageSpan(context, ninjaghiniIcon, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.append(" x " + giftBean.amount);
                helper.setGone(R.id.gift, false);
                GifImageView gif_ninjaghini = helper.getView(R.id.gift);
                gif_ninjaghini.setImageResource(CampaignUtil.isChristmas() ? R.mipmap.img_gift_christmas_ninjaghini : R.drawable.gif_car);
                try {
                    GifDrawable gifFromResource = (GifDrawable) gif_ninjaghini.getDrawable();
                    gifFromResource.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(giftBean.message)) {
                    helper.setGone(R.id.gift_msg, false);
                    helper.setText(R.id.gift_msg, giftBean.message);
                } else {
                    helper.setGone(R.id.gift_msg, true);
                }
                break;
            // Same handling as the car case; the jet drawable serves both as the inline icon
            // outside Christmas and as the animation.
            case NINJET:
                String ninjet = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(ninjet);
                int ninjetIcon = CampaignUtil.isChristmas() ? R.mipmap.img_gift_christmas_ninjet : R.drawable.gif_jet;
                str.setSpan(new CenterAlignImageSpan(context, ninjetIcon, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.append(" x " + giftBean.amount);
                helper.setGone(R.id.gift, false);
                GifImageView gif_ninjet = helper.getView(R.id.gift);
                gif_ninjet.setImageResource(CampaignUtil.isChristmas() ? R.mipmap.img_gift_christmas_ninjet : R.drawable.gif_jet);
                try {
                    GifDrawable gifFromResource = (GifDrawable) gif_ninjet.getDrawable();
                    gifFromResource.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(giftBean.message)) {
                    helper.setGone(R.id.gift_msg, false);
                    helper.setText(R.id.gift_msg, giftBean.message);
                } else {
                    helper.setGone(R.id.gift_msg, true);
                }
                break;
            case WETH:
                String weth = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(weth);
                // The raw amount string is divided by a fixed factor and then formatted by
                // FormatUtil.formatCrypto; "1500000000000000000" becomes 1.5 before formatting. A
                // non-numeric amount makes parseDouble throw, and this case does not catch it.
                str.append(FormatUtil.formatCrypto(Double.parseDouble(giftBean.amount) / 1000000000000000000d) + "WETH");
                // Here the span is set after the append, so it covers the last character of the
                // appended symbol text rather than of the header.
                str.setSpan(new CenterAlignImageSpan(context, R.drawable.ic_weth, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            case WBTC:
                String wbtc = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(wbtc);
                // Same pattern with a divisor of 100000000: "250000000" gives 2.5.
                str.append(FormatUtil.formatCrypto(Double.parseDouble(giftBean.amount) / 100000000d) + "WBTC");
                str.setSpan(new CenterAlignImageSpan(context, R.drawable.ic_wbtc, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            case USDT:
                String usdt = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(usdt);
                // The integer literal still yields double division because parseDouble returns a
                // double; "2500000" gives 2.5.
                str.append(FormatUtil.formatCrypto(Double.parseDouble(giftBean.amount) / 1000000) + "USDT");
                str.setSpan(new CenterAlignImageSpan(context, R.drawable.ic_usdt, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            // Same scaling as the WETH case, with its own icon and symbol.
            case BTT:
                String BTT = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(BTT);
                str.append(FormatUtil.formatCrypto(Double.parseDouble(giftBean.amount) / 1000000000000000000d) + "BTT");
                str.setSpan(new CenterAlignImageSpan(context, R.drawable.ic_ic_bittorrent, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            // Divides by one million: "1000000" gives 1.0 before formatting.
            case TRX:
                String TRX = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(TRX);
                str.append(FormatUtil.formatCrypto(Double.parseDouble(giftBean.amount) / 1000000d) + "TRX");
                str.setSpan(new CenterAlignImageSpan(context, R.drawable.ic_ic_trx, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            // Same divisor as the WETH and BTT cases.
            case USDD:
                String USDD = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(USDD);
                str.append(FormatUtil.formatCrypto(Double.parseDouble(giftBean.amount) / 1000000000000000000d) + "USDD");
                str.setSpan(new CenterAlignImageSpan(context, R.drawable.ic_usdd, ImageSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            case CRYPTOCURRENCY:
                // str starts null so that a failure in the first try leaves the method returning
                // null.
                str = null;
                SpannableStringBuilder customStr;
                try {
                    String custom = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                    customStr = new SpannableStringBuilder(custom);
                } catch (Exception e) {
                    // Leaving the switch here returns null to the caller.
                    break;
                }
                // The divisor is decimals() parsed as a double, so it must hold the full factor:
                // decimals "1000000" with amount "3000000" gives 3.0. If any parse throws, the
                // catch below swallows it, and the header is returned with no amount or icon while
                // the two views keep their previous visibility.
                try {
                    customStr.append(FormatUtil.formatCrypto(Double.parseDouble(giftBean.amount) / Double.parseDouble(giftBean.cryptocurrency.decimals())) + giftBean.cryptocurrency.symbol());
                    // Glide loads the avatar asynchronously, so customStr is usually returned
                    // before the icon exists. onResourceReady later adds the span to that same
                    // builder, and when that happens after this method has returned,
                    // notifyDataSetChanged redraws the list so the icon appears.
                    helper.setGone(R.id.gift, true);
                    helper.setGone(R.id.gift_msg, true);
                    // A one-element array is used because the anonymous callback cannot assign a
                    // captured local. It records whether into() has already returned.
                    final boolean[] loadedLater = {false};
                    Glide.with(context).load(giftBean.cryptocurrency.avatar()).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            try {
                                // ImageSpan sizes the icon from these bounds, which fixes it at 50
                                // by 50 pixels whatever the source size.
                                resource.setBounds(0, 0, 50, 50);
                                ImageSpan span = new ImageSpan(resource, ImageSpan.ALIGN_BOTTOM);
                                // The span goes on the builder's last character, the symbol's
                                // final letter. Any exception is swallowed, so a failing span
                                // leaves the text without an icon.
                                customStr.setSpan(span, customStr.length() - 1, customStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // When Glide delivers inside into(), the flag is still false and
                                // the span is already in place before the return, so no redraw is
                                // requested. A later delivery triggers a full list refresh.
                                if (loadedLater[0]) {
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                    // Set only after into() returns, which is what separates immediate from later
                    // deliveries.
                    loadedLater[0] = true;
                } catch (Exception ignored) {
                }
                // Also reached when the second try failed, in which case the header-only builder
                // is returned.
                str = customStr;
                break;
            // Unrecognised gift types show the remote icon if there is one and the count, with
            // both extra views hidden.
            case $UNKNOWN:
                String unknown = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(unknown);

                // There is no bundled fallback here: an empty URL leaves the header without an
                // icon.
                if (!TextUtils.isEmpty(giftBean.giftIconUrl)) {
                    TextView tv = (TextView) helper.findView(R.id.content);
                    if (tv != null) {
                        ChatMessageUtils.addUrlImagSpan(tv, str, giftBean.giftIconUrl);
                    }
                }
                str.append(" x " + giftBean.amount);

                helper.setGone(R.id.gift, true);
                helper.setGone(R.id.gift_msg, true);
                break;
            // Any other type gets only the header text, and this branch sets no visibility on the
            // row.
            default:
                String def = String.format(context.getString(R.string.gift_chat_body_sent), user.getDisplayname());
                str = new SpannableStringBuilder(def);
                break;
        }
        return str;
    }
}
