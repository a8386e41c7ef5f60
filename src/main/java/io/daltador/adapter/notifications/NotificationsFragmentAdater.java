/*
 * Binds each NotificationItemInfo to one notification row in a RecyclerView list. From the item's
 * message type, and for some types its notice type or action code, it picks the title text, the
 * time-and-category line, the avatar or icon and which badges show. The base adapter calls convert
 * on each bind, and convert resets margins, visibility, texts and the delete handler because row
 * views are reused across items. initTerms and initTerms2 emphasise names, and extractNumber
 * rewrites amounts that end in a LEMON suffix as a number plus a localised diamond word. Rows are
 * not deleted here: the delete area only reports the row's current position to the IClickListener
 * set through setClickListener.
 */
package io.daltador.adapter.notifications;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import go.daltador.type.MessageType;
import go.daltador.type.NoticeType;

import io.daltador.R;
import io.daltador.bean.active.NotificationItemInfo;
import io.daltador.util.DateUtils;
import io.daltador.util.MyToastUtil;
import io.daltador.util.ScreenUtil;
import io.daltador.widget.GlideApp;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each row is inflated from one layout, notifications_item_list_item, and every message type fills
 * the same views differently.
 */
public class NotificationsFragmentAdater extends BaseQuickAdapter<NotificationItemInfo, BaseViewHolder> {


    /**
     * Replaces any earlier listener. The delete click reads the field when it fires, so a listener
     * set after binding still takes effect.
     */
    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Callback that receives the adapter position of the row whose delete area was tapped.
     * Removing the item from the data is up to the implementer.
     */
    public interface IClickListener {
        void remove(int position);
    }

    /**
     * Stays null until setClickListener is called, and while it is null delete taps are ignored.
     */
    private IClickListener mClickListener;


    public NotificationsFragmentAdater() {
        super(R.layout.notifications_item_list_item);
    }


    /**
     * Passes straight to the base class, so a partial bind with payloads gets the same full
     * convert as a normal bind.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NotificationItemInfo item) {
        // Sets the top margin on every bind, not only once, because a recycled view may have held
        // another position. The first row gets 0 and every other row gets a 6dp gap.
        View rootView = helper.getView(R.id.root_layout);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        if (helper.getAbsoluteAdapterPosition() == 0) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(0, ScreenUtil.dp2Px(6), 0, 0);
        }
        rootView.setLayoutParams(params);
        ImageView avatarImageView = helper.getView(R.id.avatarIv);
        // Loads the sender avatar first. The WITHDRAW, PARTNER_STATUS, EVENT and GENERAL cases
        // load a fixed icon into the same view later, so for those types the icon is what shows.
        GlideApp.with(getContext()).load(item.avatar).placeholder(R.drawable.holder_avatar).into(avatarImageView);
        // Badge visibility is set on both branches each time so a reused row never keeps the live
        // or unread badge of an earlier item.
        helper.setVisible(R.id.liveStatusIv, item.messageType == MessageType.LIVE);
        helper.setVisible(R.id.isReadTv, !item.isRead);
        TextView contentTv = helper.getView(R.id.contentTv);
        // The separate content line is used only by EVENT and GENERAL, which show title and body
        // apart. Every other type puts its whole message in the title.
        contentTv.setVisibility(item.messageType == MessageType.EVENT || item.messageType == MessageType.GENERAL ? View.VISIBLE : View.GONE);
        switch (item.messageType) {
            case LIVE:
                // createdAt is parsed as seconds and multiplied by 1000 to give the milliseconds
                // formatTimeGap takes, so "1700000000" becomes 1700000000000. A value that is not
                // a plain integer makes Long.parseLong throw during the bind.
                helper.setText(R.id.titleTv, initTerms(item.senddisplyname, item.senddisplyname + " " + getContext().getString(R.string.notification_go_live_title)));
                helper.setText(R.id.timeAndTypeTv, DateUtils.formatTimeGap(getContext(), Long.parseLong(item.createdAt) * 1000) + " · " + getContext().getString(R.string._live));
                break;
            case USER_FOLLOW:
                helper.setText(R.id.titleTv, initTerms(item.senddisplyname, item.senddisplyname + " " + getContext().getString(R.string.has_followed_you)));
                helper.setText(R.id.timeAndTypeTv, DateUtils.formatTimeGap(getContext(), Long.parseLong(item.createdAt) * 1000) + " · " + getContext().getString(R.string.user_follow));
                break;
            case GIFTS_AND_REWARDS:
                NoticeType giftNoticeType = item.noticeType;
                if (giftNoticeType == NoticeType.DONATION_NOTIFICATION) {
                    // Falls back to the raw content when neither suffix matches. The check ignores
                    // case, so "5 lemon" becomes "5" plus the singular diamond word and "12
                    // LEMONS" becomes "12" plus the plural one.
                    String donateContent = item.content;
                    if (item.content.toUpperCase().endsWith("LEMON")) {
                        donateContent = extractNumber(item.content) + "";
                        donateContent += (" " + getContext().getString(R.string.diamond));
                    } else if (item.content.toUpperCase().endsWith("LEMONS")) {
                        donateContent = extractNumber(item.content) + "";
                        donateContent += (" " + getContext().getString(R.string.diamonds));
                    }
                    // Uses a plain String here, so unlike the follow and subscription rows the
                    // sender name in a donation row is not styled.
                    String donateString = String.format(getContext().getString(R.string.has_donate_to_you), item.senddisplyname, donateContent);
                    helper.setText(R.id.titleTv, donateString);
                } else if (giftNoticeType == NoticeType.GIFT_SUB_USR_NOTIFICATION) {
                    String content = String.format(getContext().getString(R.string.received_a_gift_sub_from), item.senddisplyname, item.messageDisplyname);
                    // Both the sender and the second display name are bolded inside the formatted
                    // sentence through initTerms2.
                    helper.setText(R.id.titleTv, initTerms2(item.senddisplyname, item.messageDisplyname, content));
                } else if (giftNoticeType == NoticeType.GIFT_SUB_STREAMER_NOTIFICATION) {
                    String content = String.format(getContext().getString(R.string.has_given_a_gift_subon_your_channel), item.senddisplyname, item.messageDisplyname);
                    helper.setText(R.id.titleTv, initTerms2(item.senddisplyname, item.messageDisplyname, content));
                } else if (giftNoticeType == NoticeType.EVENT_REWARD_NOTIFICATION) {
                    String donateContent = item.content;
                    if (item.content.toUpperCase().endsWith("LEMON")) {
                        donateContent = extractNumber(item.content) + "";
                        donateContent += (" " + getContext().getString(R.string.diamond));
                    } else if (item.content.toUpperCase().endsWith("LEMONS")) {
                        donateContent = extractNumber(item.content) + "";
                        donateContent += (" " + getContext().getString(R.string.diamonds));
                    }
                    // The reward amount is converted the same way as a donation and then formatted
                    // with the item title, so the title should name the event being rewarded.
                    String content = String.format(getContext().getString(R.string.reward_for_the_american_election2), donateContent, item.title);
                    helper.setText(R.id.titleTv, content);
                }
                // Runs for every notice type in this category, so a gifts row whose notice type
                // matches no branch still gets its time line but keeps whatever title text the
                // reused view last had.
                helper.setText(R.id.timeAndTypeTv, DateUtils.formatTimeGap(getContext(), Long.parseLong(item.createdAt) * 1000) + " · " + getContext().getString(R.string.gifts_and_rewards));
                break;
            case SUBSCRIPTIONS:
                if (item.noticeType == NoticeType.SUB_NOTIFICATION) {
                    helper.setText(R.id.titleTv, initTerms(item.senddisplyname, item.senddisplyname + " " + getContext().getString(R.string.has_subscribed_to_you)));
                } else if (item.noticeType == NoticeType.SUB_EXPIRY_NOTIFICATION) {
                    String content = String.format(getContext().getString(R.string.has_expired_click_here_to_go_to_the_channel), item.senddisplyname);
                    // The sender name is found again inside the translated sentence, so the name
                    // is bolded wherever the localised string places it.
                    helper.setText(R.id.titleTv, initTerms(item.senddisplyname, content));
                }
                helper.setText(R.id.timeAndTypeTv, DateUtils.formatTimeGap(getContext(), Long.parseLong(item.createdAt) * 1000) + " · " + getContext().getString(R.string.subscriptions));
                break;
            case WITHDRAW:
                GlideApp.with(getContext()).load(R.drawable.withdraw_icon).placeholder(R.drawable.holder_avatar).into(avatarImageView);
                // Only an action of "1" counts as a successful withdrawal, and any other code
                // takes the failure branch.
                boolean isSuccess = item.action.equals("1");
                if (isSuccess) {
                    String unit = item.content;
                    if (item.content.toUpperCase().endsWith("LEMON")) {
                        unit = extractNumber(item.content) + "";
                        unit += (" " + getContext().getString(R.string.diamond));
                    } else if (item.content.toUpperCase().endsWith("LEMONS")) {
                        unit = extractNumber(item.content) + "";
                        unit += (" " + getContext().getString(R.string.diamonds));
                    }

                    helper.setText(R.id.titleTv, String.format(getContext().getString(R.string.withdrawal_has_been_successful), unit));
                } else {
                    // The support phrase is passed into the format as an argument and then
                    // searched for in the result, so the span below covers the phrase wherever the
                    // translation puts it.
                    String content = String.format(getContext().getString(R.string.withdrawal_has_been_failed), item.content, getContext().getString(R.string.customer_support_team));
                    SpannableString spannableString = new SpannableString(content);
                    String support = getContext().getString(R.string.customer_support_team);

                    int start = content.indexOf(support);
                    // With a phrase of length 20 found at index 40, the spans cover characters 40
                    // to 60, with both ends exclusive so typed text next to them would not grow
                    // the styling.
                    int end = start + support.length();

                    spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Tapping the support phrase opens a mail composer through ACTION_SENDTO with
                    // a mailto URI. A toast is shown instead when no app resolves the intent or
                    // starting it throws.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            try {
                                // Create a URI with the mailto: scheme and the email address
                                Uri uri = Uri.parse("mailto:" + Uri.encode("support@service.example"));

                                // Create an intent with the ACTION_SENDTO action and the URI
                                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

                                // Add flags to ensure the intent can start the email app from a non-activity context
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // Verify that an email app exists to handle the intent
                                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                    getContext().startActivity(intent);
                                } else {
                                    MyToastUtil.showToast("No email app found");
                                }
                            } catch (ActivityNotFoundException e) {
                                MyToastUtil.showToast("No email app found");
                            } catch (Exception e) {
                                MyToastUtil.showToast("Error opening email app");
                            }
                        }
                    };

                    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    helper.setText(R.id.titleTv, spannableString);
                    TextView titleTv = helper.getView(R.id.titleTv);
                    // LinkMovementMethod is what passes taps on to the ClickableSpan. Without it
                    // the phrase would be styled but not clickable. The link colour matches the
                    // white span colour.
                    titleTv.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    titleTv.setMovementMethod(LinkMovementMethod.getInstance());
                }
                helper.setText(R.id.timeAndTypeTv, DateUtils.formatTimeGap(getContext(), Long.parseLong(item.createdAt) * 1000) + " · " + getContext().getString(R.string.withdraw));
                break;
            case PARTNER_STATUS:
                String partnerAction = item.action;
                // Maps action "0" to the localised upgraded word and "2" to downgraded. Any other
                // code except "1" goes into the sentence as the raw string.
                if (partnerAction.equals("0")) {
                    partnerAction = getContext().getString(R.string.upgraded);
                } else if (partnerAction.equals("2")) {
                    partnerAction = getContext().getString(R.string.downgraded);
                } else if (partnerAction.equals("1")) {
                }

                // Action "1" selects the fixed not-accepted message. Every other code builds the
                // upgraded or downgraded sentence with item.content as its second argument.
                boolean hasUpgrade = !item.action.equals("1");
                String partnerContent = hasUpgrade ? String.format(getContext().getString(R.string.you_have_been_to_partner), partnerAction, item.content)
                        : getContext().getString(R.string.your_partner_application_was_not_accepted);
                helper.setText(R.id.titleTv, partnerContent);
                helper.setText(R.id.timeAndTypeTv, DateUtils.formatTimeGap(getContext(), Long.parseLong(item.createdAt) * 1000) + " · " + getContext().getString(R.string.partner_status));
                GlideApp.with(getContext()).load(R.drawable.partnar_status_icon).placeholder(R.drawable.holder_avatar).into(avatarImageView);
                break;
            case EVENT:
                helper.setText(R.id.titleTv, item.title);
                helper.setText(R.id.contentTv, item.content);
                helper.setText(R.id.timeAndTypeTv, DateUtils.formatTimeGap(getContext(), Long.parseLong(item.createdAt) * 1000) + " · " + getContext().getString(R.string.event));
                GlideApp.with(getContext()).load(R.drawable.event_general_icon).placeholder(R.drawable.holder_avatar).into(avatarImageView);
                break;
            case GENERAL:
                GlideApp.with(getContext()).load(R.drawable.event_general_icon).placeholder(R.drawable.holder_avatar).into(avatarImageView);
                helper.setText(R.id.titleTv, item.title);
                helper.setText(R.id.contentTv, item.content);
                helper.setText(R.id.timeAndTypeTv, DateUtils.formatTimeGap(getContext(), Long.parseLong(item.createdAt) * 1000) + " · " + getContext().getString(R.string.general));
                break;
        }

        // The listener is attached again on every bind. It asks the holder for its position at
        // click time, so a row that has moved after earlier removals still reports the right
        // index.
        helper.getView(R.id.deleteLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.remove(helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Reads only the leading run of digits: "25 LEMONS" gives 25, and "LEMONS" or " 25" give 0.
     * More digits than an int can hold make Integer.parseInt throw.
     */
    private static int extractNumber(String input) {
        String patternStr = "^\\d+"; // 匹配字符串开头的数字
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            String matchedString = matcher.group();
            return Integer.parseInt(matchedString);
        } else
            return 0;
    }

    /**
     * Bolds the first occurrence of word in originalStr and sets that span to 15sp. The rest of
     * the text keeps the TextView's own size.
     */
    private SpannableString initTerms(String word, String originalStr) {
        SpannableString termsTV = new SpannableString(originalStr);
        int firstIndex = originalStr.indexOf(word);
        termsTV.setSpan(new StyleSpan(Typeface.BOLD), firstIndex, firstIndex + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        float spValue = 15f;
        // Converts sp using the system display metrics, so density and font scale are applied: at
        // density 2.0 and scale 1.0, 15sp becomes 30px, truncated to int for AbsoluteSizeSpan.
        float pxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) pxValue);
        termsTV.setSpan(absoluteSizeSpan, firstIndex, firstIndex + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return termsTV;
    }

    /**
     * Bolds the first occurrence of each of the two names separately and applies no size change.
     * Both names are searched in the full string, so the later name gets its own span even when it
     * comes first.
     */
    private SpannableString initTerms2(String word, String word2, String originalStr) {
        SpannableString termsTV = new SpannableString(originalStr);
        int firstIndex = originalStr.indexOf(word);
        if (firstIndex > 0 && !TextUtils.isEmpty(word)) {
            termsTV.setSpan(new StyleSpan(Typeface.BOLD), firstIndex, firstIndex + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        firstIndex = originalStr.indexOf(word2);
        if (firstIndex > 0 && !TextUtils.isEmpty(word2)) {
            termsTV.setSpan(new StyleSpan(Typeface.BOLD), firstIndex, firstIndex + word2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return termsTV;
    }


}
