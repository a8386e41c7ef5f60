/*
 * Static helpers shared across the app: fire-and-forget GraphQL calls, ad-link routing, authorized
 * web URLs, locale switching, a tooltip, text helpers and per-streamer watch-time bookkeeping.
 * Each network helper builds one Apollo operation, wraps an empty callback so any result is
 * delivered on the main looper, and enqueues it, so responses and failures are ignored.
 * adsClickJump may record a click and then picks one route from the ad's URLs: play a channel
 * through a PlayEvent, open a dialog or screen, load an authorized page in ActiveWebActivity, or
 * view a plain http link. The routes that open a screen set DaltaDorApp.startNew before starting
 * it. The watch-time pair keeps rows in the ViewStreamer table: saveStartViewTime closes the open
 * session of a different streamer and opens one for the new streamer, and saveEndViewTime closes
 * it, so calls are expected in start-then-end order.
 */
package io.daltador.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.gson.Gson;

import go.daltador.AddFirstLemonPurchaseMutation;
import go.daltador.AddFreeSubMutation;
import go.daltador.AdvertisesInfoQuery;
import go.daltador.ClickNotificationMutation;
import go.daltador.IncrExposureOrClicksForCarouselMutation;
import go.daltador.IncrExposureOrClicksMutation;
import go.daltador.ReceiveNotificationMutation;
import go.daltador.ShareStreamTaskQuery;
import go.daltador.type.AddFreeSubInput;
import go.daltador.type.IncrType;
import go.daltador.type.SubPlatform;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.ActiveWebActivity;
import io.daltador.activity.TopListActivity;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.base.BaseActivity;
import io.daltador.bean.CLoudFlareTokenBean;
import io.daltador.bean.UserBean;
import io.daltador.common.vo.Resource;
import io.daltador.dialog.EasterDialog;
import io.daltador.eventbus.PlayEvent;
import io.daltador.greendao.ViewStreamer;
import io.daltador.greendao.ViewStreamerDao;
import io.daltador.network.ApiClient;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds only static methods and no fields, so every method depends only on its arguments and on
 * app-wide singletons such as UserUtil, ApiClient and the DAO session.
 */
public class AppBusinessUtil {

    /**
     * Scans the Advertises list for the first entry whose position equals type and returns that
     * entry's showmaker list. For example, with positions ["banner", "popup"] and type "popup",
     * the scan stops at index 1. getData() and every position() must be non-null, or the loop
     * throws.
     */
    public static List<AdvertisesInfoQuery.Showmaker> getShowmaker(Resource<AdvertisesInfoQuery.Data> dataResource, String type) {

        int index = 0;
        // The flag is needed because index 0 is also a valid match, so index alone cannot tell
        // "found at 0" from "not found".
        boolean ifExist = false;
        //Find the position of the declared type in the array first
        for (int i = 0; i < dataResource.getData().Advertises().size(); i++) {

            if (dataResource.getData().Advertises().get(i).position().equals(type)) {

                ifExist = true;
                index = i;

                // Stopping at the first hit means a later entry with the same position is never
                // used.
                break;
            }
        }

        //再取对应的 list
        if (ifExist) {

            return dataResource.getData().Advertises().get(index).showmaker();
        }

        // No matching position gives null, not an empty list, so callers must null-check before
        // iterating.
        return null;
    }

    /**
     * Sends one exposure or click count for ad id, with typ choosing which counter. The callback
     * bodies are empty, so the caller gets no result and errors are swallowed.
     */
    public static void incrExposureOrClicks(Context context, int id, IncrType typ) {
        ApolloCall.Callback callback = new ApolloCall.Callback<IncrExposureOrClicksMutation.Data>() {

            @Override
            public void onResponse(@Nonnull Response<IncrExposureOrClicksMutation.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        // ApolloCallback forwards to the wrapped callback through this main-looper Handler, so any
        // code later placed in onResponse or onFailure runs on the UI thread.
        ApolloCallback<IncrExposureOrClicksMutation.Data> mCallback = new ApolloCallback<>(callback, new Handler(Looper.getMainLooper()));
        IncrExposureOrClicksMutation mutation = IncrExposureOrClicksMutation.builder().id(id).typ(typ).build();
        ApiClient.getApolloClient(context).mutate(mutation).enqueue(mCallback);
    }

    /**
     * Same fire-and-forget pattern as incrExposureOrClicks, but sends the carousel-specific
     * mutation.
     */
    public static void IncrExposureOrClicksForCarousel(Context context, int id, IncrType typ) {
        ApolloCall.Callback callback = new ApolloCall.Callback<IncrExposureOrClicksForCarouselMutation.Data>() {

            @Override
            public void onResponse(@Nonnull Response<IncrExposureOrClicksForCarouselMutation.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<IncrExposureOrClicksForCarouselMutation.Data> mCallback = new ApolloCallback<>(callback, new Handler(Looper.getMainLooper()));
        IncrExposureOrClicksForCarouselMutation mutation = IncrExposureOrClicksForCarouselMutation.builder().id(id).typ(typ).build();
        ApiClient.getApolloClient(context).mutate(mutation).enqueue(mCallback);
    }

    public static void ReceiveNotification(Context context, String msgid) {

        // A null message id returns before any network call, so nothing is reported for
        // notifications without an id.
        if (msgid == null) return;

        ApolloCall.Callback callback = new ApolloCall.Callback<ReceiveNotificationMutation.Data>() {

            @Override
            public void onResponse(@Nonnull Response<ReceiveNotificationMutation.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<ReceiveNotificationMutation.Data> mCallback = new ApolloCallback<>(callback, new Handler(Looper.getMainLooper()));
        ReceiveNotificationMutation mutation = ReceiveNotificationMutation.builder().msgid(msgid).build();
        ApiClient.getApolloClient(context).mutate(mutation).enqueue(mCallback);
    }

    public static void ClickNotification(Context context, String msgid) {

        // Same null guard as ReceiveNotification; only the mutation type differs.
        if (msgid == null) return;

        ApolloCall.Callback callback = new ApolloCall.Callback<ClickNotificationMutation.Data>() {

            @Override
            public void onResponse(@Nonnull Response<ClickNotificationMutation.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<ClickNotificationMutation.Data> mCallback = new ApolloCallback<>(callback, new Handler(Looper.getMainLooper()));
        ClickNotificationMutation mutation = ClickNotificationMutation.builder().msgid(msgid).build();
        ApiClient.getApolloClient(context).mutate(mutation).enqueue(mCallback);
    }

    public static void AddFreeSub(Context context, String streamer, String startTime, String endTime, boolean ifFreeSub) {

        // Requires a logged-in user, because the username sent below is read from the current
        // user, not passed in by the caller.
        if (UserUtil.getInstance().getUser() == null) return;

        ApolloCall.Callback callback = new ApolloCall.Callback<AddFreeSubMutation.Data>() {

            @Override
            public void onResponse(@Nonnull Response<AddFreeSubMutation.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<AddFreeSubMutation.Data> mCallback = new ApolloCallback<>(callback, new Handler(Looper.getMainLooper()));

        AddFreeSubInput addFreeSubInput = AddFreeSubInput.builder()
                .username(UserUtil.getInstance().getUser().getUsername())
                .streamer(streamer)
                .platform(SubPlatform.ANDROID)
                .startTime(startTime)
                .endTime(endTime)
                .subFlag(ifFreeSub ? 1 : 0)
                .build();

        AddFreeSubMutation mutation = AddFreeSubMutation.builder().input(addFreeSubInput).build();
        ApiClient.getApolloClient(context).mutate(mutation).enqueue(mCallback);
    }

    //Reports a first lemon purchase
    public static void AddFirstLemonPurchase(Context context, String username, String displayName, String startTime, String endTime, String lemonAmount, String usdAmount, String discountFlag) {

        // Only username and displayName are checked. The time, amount and flag strings are passed
        // through as given, null included.
        if (username == null || displayName == null) return;

        // A logged-in user is required as well, even though the username sent is the caller's
        // argument rather than the current user's.
        if (UserUtil.getInstance().getUser() == null) return;

        ApolloCall.Callback callback = new ApolloCall.Callback<AddFirstLemonPurchaseMutation.Data>() {

            @Override
            public void onResponse(@Nonnull Response<AddFirstLemonPurchaseMutation.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<AddFirstLemonPurchaseMutation.Data> mCallback = new ApolloCallback<>(callback, new Handler(Looper.getMainLooper()));

        AddFirstLemonPurchaseMutation mutation = AddFirstLemonPurchaseMutation.builder()
                .username(username)
                .displayname(displayName)
                .platform("android")
                .startTime(startTime)
                .endTime(endTime)
                .lemonAmount(lemonAmount)
                .usdAmount(usdAmount)
                .discountFlag(discountFlag)
                .build();

        ApiClient.getApolloClient(context).mutate(mutation).enqueue(mCallback);
    }

    //add share-stream-task callback event
    public static void shareStreamTask(Context context, String streamer) {

        // A null streamer, or no logged-in user on the next check, returns without sending
        // anything.
        if (streamer == null) return;

        if (UserUtil.getInstance().getUser() == null) return;

        ApolloCall.Callback callback = new ApolloCall.Callback<ShareStreamTaskQuery.Data>() {

            @Override
            public void onResponse(@Nonnull Response<ShareStreamTaskQuery.Data> response) {

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {

            }
        };

        ApolloCallback<ShareStreamTaskQuery.Data> mCallback2 = new ApolloCallback<>(callback, new Handler(Looper.getMainLooper()));

        ShareStreamTaskQuery mutation = ShareStreamTaskQuery.builder()
                .streamer(streamer)
                .build();

        // Sent through query() rather than mutate() because ShareStreamTaskQuery is a query
        // operation, despite the local variable name.
        ApiClient.getApolloClient(context).query(mutation).enqueue(mCallback2);
    }

    //Determine whether the URL is one of the following channel formats
    //https://stg.daltador.tv/<channel>
    //https://stg.daltador.tv/<channel>/
    //https://daltador.tv/<channel>
    //https://daltador.tv/<channel>/
    public static boolean isValidChannelFormat(String url) {
        // 正则表达式
        String prodRegex = "^https://dlive\\.tv/[^/]+/?$";
        // Each pattern accepts exactly one non-empty path segment after its host, with an optional
        // trailing slash and nothing after it, so deeper paths or query strings do not match.
        String stgRegex = "^https://stg.dlive\\.tv/[^/]+/?$";

        // 编译正则表达式
        Pattern pattern = Pattern.compile(prodRegex);
        // matches() must consume the whole string. For example, a host followed by "/alice/"
        // passes, while "/alice/videos" fails. A null url throws here.
        Matcher matcher = pattern.matcher(url);

        // 编译正则表达式
        Pattern pattern2 = Pattern.compile(stgRegex);
        Matcher matcher2 = pattern2.matcher(url);

        // 匹配 URL
        return matcher.matches() || matcher2.matches();
    }

    // https://daltador.tv/<channel> 或 https://daltador.tv/<channel>/
    //https://stg.daltador.tv/<channel> 或 https://stg.daltador.tv/<channel>/
    // 根据不同的 URL 提取相应的部分
    public static String extractSegment(String url) {

        // The prefix test decides which of the two patterns is tried; any url without that prefix
        // falls to the second pattern. url must be non-null.
        if (url.startsWith("https://daltador.tv")) {

            // 正则表达式
            String prodRegex = "^https://dlive.tv/([^/]+)/?$";
            Pattern prodPattern = Pattern.compile(prodRegex);
            Matcher prodMatcher = prodPattern.matcher(url);

            // With both anchors in the pattern, find() succeeds only on a whole-string match.
            // Group 1 excludes the trailing slash because [^/]+ stops at it, so "/alice/" yields
            // "alice".
            if (prodMatcher.find()) {

                return prodMatcher.group(1);
            }

        } else {

            // 正则表达式
            String stagRegex = "^https://stg.dlive.tv/([^/]+)/?$";
            Pattern stagPattern = Pattern.compile(stagRegex);
            Matcher stagMatcher = stagPattern.matcher(url);

            if (stagMatcher.find()) {

                return stagMatcher.group(1);
            }
        }

        // An empty string means no segment was found; adsClickJump tests isEmpty() and then falls
        // through to its other routes.
        return "";
    }

    //Jump to pop-up page
    public static void adsClickJump(BaseActivity context, String url_android, String url_ios, int id) {

        // Every id except -1008 reports a CLICKS count before routing; the count is sent even when
        // no route below matches.
        if (id != -1008) incrExposureOrClicks(context, id, IncrType.CLICKS);

        //A channel url opens the channel directly:
        //https://stg.daltador.tv/<channel>
        //https://stg.daltador.tv/<channel>/
        //https://daltador.tv/<channel>
        //https://daltador.tv/<channel>/

        if (isValidChannelFormat(url_android)) {

            // Both url_android and url_ios must be non-null, since they are passed to regex
            // matching and isEmpty() without null checks.
            String segmentAndroid = extractSegment(url_android);

            if (!segmentAndroid.isEmpty()) {

                // Playback is left to whatever subscribes to PlayEvent on the default EventBus;
                // the return skips all dialog and web handling.
                EventBus.getDefault().post(new PlayEvent(segmentAndroid));
                return;
            }
        }

        // Entered only when url_ios is non-empty. The first three keyword tests read url_ios and
        // the later ones read url_android. Every branch returns, so the url_android block below
        // runs only when nothing here matched.
        if (!url_ios.isEmpty()) {

            if (url_ios.contains("dialog/easter-ranklist")) {

                // getInstance is called for its side effect with the activity's support fragment
                // manager; its return value is not kept.
                EasterDialog.getInstance(context.getSupportFragmentManager());
                return;

            } else if (url_ios.contains("dialog/cashin")) {

                clickGetLemon(context);
                return;

            } else if (url_ios.contains("dialog/ads/ranklist")) {

                clickToRankList(context);
                return;

            } else if (url_android.contains("dialog/fortune_wheel")) {

                //Use webview to load the Fortune wheel page in the new wheel activity
                DaltaDorApp.startNew = true;
                // The page URL carries the login token. The is_fortune_wheel extra is read by
                // ActiveWebActivity.
                Intent intent1 = new Intent(context, ActiveWebActivity.class);
                intent1.putExtra("url", getFortuneWheelUrl(context));
                DaltaDorApp.startNew = true;
                intent1.putExtra("is_fortune_wheel", true);
                context.startActivity(intent1);

                return;

            } else if (url_android.contains("dialog/2023_Christmas")
                    || url_android.contains("dialog/2024_Christmas")) {

                //Use webview to load the Christmas page
                DaltaDorApp.startNew = true;
                Intent intent1 = new Intent(context, ActiveWebActivity.class);
                // The Christmas page reuses the is_fortune_wheel extra set to true and the URL
                // from getAllSaintsDaUrl.
                intent1.putExtra("url", getAllSaintsDaUrl(context));
                intent1.putExtra("is_fortune_wheel", true);
                context.startActivity(intent1);

                return;

            } else if (url_android.contains("dialog/beginner_task")) {

                //Use webview to load new user task page
                DaltaDorApp.startNew = true;
                Intent intent1 = new Intent(context, ActiveWebActivity.class);
                // Unlike the fortune-wheel and Christmas routes, this one and the two below add no
                // is_fortune_wheel extra.
                intent1.putExtra("url", getbeginnerTasksUrl(context));
                context.startActivity(intent1);

                return;

            } else if (url_android.contains("dialog/apenft_point_rank")) {

                //Use webview to load nft points ranking page
                DaltaDorApp.startNew = true;
                Intent intent1 = new Intent(context, ActiveWebActivity.class);
                intent1.putExtra("url", getPointRankUrl(context));
                context.startActivity(intent1);

                return;

            } else if (url_android.contains("dialog/election2024")) {

                //Open the election page using web
                DaltaDorApp.startNew = true;
                Intent intent1 = new Intent(context, ActiveWebActivity.class);
                intent1.putExtra("url", getElectionUrl(context));
                context.startActivity(intent1);

                return;
            }
        }

        // Fallback routing on url_android alone. It is reached when url_ios was empty or matched
        // none of the keywords above.
        if (!url_android.isEmpty()) {

            if (url_android.contains("dialog/easter-ranklist")) {

                EasterDialog.getInstance(context.getSupportFragmentManager());
                return;

            } else if (url_android.contains("dialog/cashin")) {

                // This branch has no return, but the later tests are else-ifs, so the method still
                // ends after opening the wallet or account page.
                clickGetLemon(context);

            } else if (url_android.contains("dialog/2023_Christmas")
                    || url_android.contains("dialog/2024_Christmas")) {

                //Use webview to load the Christmas page
                DaltaDorApp.startNew = true;
                Intent intent1 = new Intent(context, ActiveWebActivity.class);
                intent1.putExtra("url", getAllSaintsDaUrl(context));
                DaltaDorApp.startNew = true;
                intent1.putExtra("is_fortune_wheel", true);
                context.startActivity(intent1);

            } else if (url_android.startsWith("http")) {

                // For any other http or https link, the system viewer is tried first. If starting
                // it throws, for example with no app to handle the intent, the link is loaded in
                // ActiveWebActivity instead.
                DaltaDorApp.startNew = true;
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_android));
                    context.startActivity(intent);

                } catch (Exception e) {

                    Intent intent1 = new Intent(context, ActiveWebActivity.class);
                    intent1.putExtra("url", url_android);
                    context.startActivity(intent1);
                    e.printStackTrace();
                }
            }
        }
    }

    //Opens the wallet, or the account page when not logged in
    public static void clickGetLemon(Context context) {

        // With no logged-in user, AccountActivity opens instead of the wallet.
        UserBean user = UserUtil.getInstance().getUser();
        DaltaDorApp.startNew = true;
        context.startActivity(new Intent(context, user == null ? AccountActivity.class : MyWalletActivity.class));
    }

    //Opens the top list page
    public static void clickToRankList(Context context) {

        // Same startNew-then-start order as the other launch helpers.
        DaltaDorApp.startNew = true;
        Intent intent = new Intent(context, TopListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Maps any value that StringUtil.getString turns into an empty string to a fixed sentinel
     * text, and returns other values unchanged.
     */
    public static String nullToReplaceStr(String str) {

        if (StringUtil.getString(str).isEmpty()) str = "null_to_replace_str";

        return str;
    }

    /**
     * Inverse of nullToReplaceStr: the sentinel becomes an empty string, not null. For example, ""
     * becomes the sentinel and then "" again, and "abc" passes through both unchanged.
     */
    public static String replaceStrToNull(String str) {

        if (StringUtil.getString(str).equals("null_to_replace_str")) str = "";

        return str;
    }

    /**
     * Shows a one-line tooltip above view, aligned to its start edge, with a title chosen by
     * isStreamer. It hides itself after 1500 ms or when tapped.
     */
    public static void showToolTips(View view, boolean isStreamer, Activity context) {

        String title = isStreamer ? "Top Streamer of the Month" : "Top Supporter of the Month";
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflating with a null parent means the root layout params in view_tooltips are ignored;
        // ViewTooltip sizes the custom view itself.
        View tipView = inflater.inflate(R.layout.view_tooltips, null);
        TextView tips = tipView.findViewById(R.id.tips);
        tips.setText(title);

        ViewTooltip.on(context, view)
                .autoHide(true, 1500)
                .clickToHide(true)
                .corner(ScreenUtil.dp2Px(4))
                .align(ViewTooltip.ALIGN.START)
                .position(ViewTooltip.Position.TOP)
                .customView(tipView)
                .withShadow(false)
                .color(ContextCompat.getColor(context, R.color.COLOR_3A3C3F))
                .show();
    }

    public static String getFortuneWheelUrl(Context context) {

        // Appends the login token as the authorization query value after
        // DaltaDorConstant.REDIRECT_URL; a missing token is passed through StringUtil.getString
        // before it is appended.
        return DaltaDorConstant.REDIRECT_URL + "/h5/activity/fortune-wheel/?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context));
    }

    public static String getElectionUrl(Context context) {

        return DaltaDorConstant.REDIRECT_URL + "/h5/election/?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context));
    }

    public static String getAllSaintsDaUrl(Context context) {

        return DaltaDorConstant.REDIRECT_URL + "/h5/activity/christmas?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context));
    }

    public static String getbeginnerTasksUrl(Context context) {

        // Unlike the other URL builders, this one uses a fixed host rather than
        // DaltaDorConstant.REDIRECT_URL.
        return "https://preproduction.prd.daltador.tv/h5/activity/new-comer-grand-pkg?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context));
    }

    public static String getPointRankUrl(Context context) {

        return DaltaDorConstant.REDIRECT_URL + "/h5/apenft?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context));
    }

    public static String getPointRankUrlHistoryTab(Context context) {

        // The same page as getPointRankUrl, with a fragment added after the query string; the
        // fragment stays in the browser and is not sent to the server.
        return DaltaDorConstant.REDIRECT_URL + "/h5/apenft?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context)) + "#wallet-history";
    }

    public static String getPartnerProgress(Context context) {

        // The same token-then-fragment layout as getPointRankUrlHistoryTab, on a different path.
        return DaltaDorConstant.REDIRECT_URL + "/h5/partner-progress?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context)) + "#wallet-history";
    }

    public static String getPaymentUrl(Context context) {

        return DaltaDorConstant.REDIRECT_URL + "/h5/payment?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context)) + "#wallet-history";
    }

    public static String getIncentiveProgrammeUrl(Context context) {

        return DaltaDorConstant.REDIRECT_URL + "/h5/incentive-programme?authorization=" + StringUtil.getString(UserUtil.getInstance().getLoginToken(context));
    }

    /**
     * This overload does nothing; locale changes go through the two-argument version.
     */
    public static void checkLanguage(Context context) {

    }

    public static void checkLanguage(Context context, String language) {

        // An empty code returns early and leaves the current locale unchanged; a null code throws
        // here.
        if (language.isEmpty()) return;

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        // Each code maps to one Locale, and any code not listed falls to English. For example,
        // "fr" gives French, while "en" and "xx" both reach the default.
        switch (language) {
            case "zh-cn":
                config.setLocale(Locale.SIMPLIFIED_CHINESE);
                break;
            // "zh-cn" selects Simplified Chinese, while plain "zh" selects Traditional Chinese.
            case "zh":
                config.setLocale(Locale.TRADITIONAL_CHINESE);
                break;
            case "ja":
                config.setLocale(Locale.JAPANESE);
                break;
            case "ko":
                config.setLocale(Locale.KOREAN);
                break;
            case "fr":
                config.setLocale(Locale.FRENCH);
                break;
            case "it":
                config.setLocale(Locale.ITALIAN);
                break;
            case "de":
                config.setLocale(Locale.GERMAN);
                break;
            // "at" is not a language code here; it selects German as used in Austria.
            case "at":
                config.setLocale(new Locale("de", "AT"));
                break;
            case "ru":
                config.setLocale(new Locale("ru", "RU"));
                break;
            case "cs":
                config.setLocale(new Locale("cs", "CZ"));
                break;
            case "lv":
                config.setLocale(new Locale("lv", "LV"));
                break;
            case "uz":
                config.setLocale(new Locale("uz", "UZ"));
                break;
            case "hr":
                config.setLocale(new Locale("hr", "HR"));
                break;
            case "hu":
                config.setLocale(new Locale("hu", "HU"));
                break;
            case "is":
                config.setLocale(new Locale("is", "IS"));
                break;
            case "el":
                config.setLocale(new Locale("el", "GR"));
                break;
            case "tr":
                config.setLocale(new Locale("tr", "TR"));
                break;
            case "sv":
                config.setLocale(new Locale("sv", "SE"));
                break;
            case "sl":
                config.setLocale(new Locale("sl", "SI"));
                break;
            case "nl":
                config.setLocale(new Locale("nl", "NL"));
                break;
            case "bg":
                config.setLocale(new Locale("bg", "BG"));
                break;
            case "pt":
                config.setLocale(new Locale("pt", "PT"));
                break;
            case "es":
                config.setLocale(new Locale("es", "ES"));
                break;
            case "th":
                config.setLocale(new Locale("th", "TH"));
                break;
            case "ms":
                config.setLocale(new Locale("ms", "MY"));
                break;
            case "id":
                // Indonesian is built with "in", the older ISO 639 code that java.util.Locale has
                // long used for that language.
                config.setLocale(new Locale("in", "ID"));
                break;
            case "ro":
                config.setLocale(new Locale("ro", "RO"));
                break;
            case "pl":
                config.setLocale(new Locale("pl", "PL"));
                break;
            default:
                config.setLocale(Locale.ENGLISH);
        }

        // Writes the locale into this context's Resources only, so strings loaded through other
        // contexts may keep their old locale.
        resources.updateConfiguration(config, dm);
    }

    /**
     * Returns, in seconds, how long username has been watched today before this session. Any
     * exception, such as a null userName on a stored row, makes it return 0.
     */
    public static long saveStartViewTime(Activity context, String username) {

        try {

            ViewStreamerDao viewStreamerDao = ((DaltaDorApp) context.getApplication()).getDaoSession().getViewStreamerDao();

            QueryBuilder<ViewStreamer> qb = viewStreamerDao.queryBuilder();
            // Takes the single row with the highest Id. The block below treats it as the previous
            // streamer's session.
            qb.orderDesc(ViewStreamerDao.Properties.Id).limit(1);
            ViewStreamer localStreamer = qb.unique();

            if (localStreamer != null && !localStreamer.userName.equals(username)) {

                // An end time of 0 marks a session still open. Closed rows are skipped so their
                // time is not added twice.
                if(localStreamer.getCurrentEndWatchTime() == 0){
                    //记录到上一个主播的时间，存起来
                    localStreamer.setCurrentEndWatchTime(System.currentTimeMillis());
                    if (localStreamer.getCurrentEndWatchTime() > localStreamer.getCurrentStartWatchTime()) {
                        // Adds the elapsed milliseconds to the total. For example, start 10,000,
                        // end 70,000 and viewTime 5,000 give 65,000. The guard above skips the
                        // addition when the clock did not move forward.
                        localStreamer.viewTime = localStreamer.viewTime + localStreamer.getCurrentEndWatchTime() - localStreamer.getCurrentStartWatchTime();
                    }
                    viewStreamerDao.update(localStreamer);
                }

            }

            QueryBuilder<ViewStreamer> qb2 = viewStreamerDao.queryBuilder();
            qb2.where(ViewStreamerDao.Properties.UserName.eq(username));
            // Only the first row returned for this username is read or updated below.
            List<ViewStreamer> list = qb2.build().list();

            ViewStreamer streamer;

            long viewTime = 0L;

            if (list.isEmpty()) {

                streamer = new ViewStreamer();
                streamer.setCurrentStartWatchTime(System.currentTimeMillis());
                streamer.setCurrentEndWatchTime(0);
                streamer.userName = username;
                // A new row starts open (end 0) with no accumulated time, so the method returns 0
                // for a first view.
                viewStreamerDao.insert(streamer);

            } else {

                streamer = list.get(0);

                // The total is per calendar day. If the last session started on another day, for
                // example at 23:50 yesterday with now at 00:10, viewTime is reset to 0 before the
                // new session opens.
                if (!isSameDay(System.currentTimeMillis(), streamer.getCurrentStartWatchTime())) {

                    streamer.setViewTime(0);
                    viewStreamerDao.update(streamer);
                }

                streamer.setCurrentStartWatchTime(System.currentTimeMillis());
                streamer.setCurrentEndWatchTime(0);
                viewStreamerDao.update(streamer);

                // The value is read after any reset, so only today's accumulated time is returned.
                viewTime = streamer.viewTime;
            }

            // Integer division truncates, so 65,999 ms gives 65 seconds.
            return viewTime / 1000;

        } catch (Exception e) {

            return 0;
        }

    }

    //Determine whether two times fall on the same calendar day
    public static boolean isSameDay(long t1, long t2) {

        // Both Calendars use the device's default time zone, so the day boundary follows local
        // time. Comparing YEAR as well as DAY_OF_YEAR keeps the same day number in different years
        // apart.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(t1);
        c2.setTimeInMillis(t2);

        return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR))
                && (c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Closes the session for username by stamping now as the end time and adding now minus the
     * stored start. It does not check the current end time first, so each call adds the span since
     * the last start. Exceptions are swallowed.
     */
    public static void saveEndViewTime(Activity context, String username) {

        try {

            ViewStreamerDao viewStreamerDao = ((DaltaDorApp) context.getApplication()).getDaoSession().getViewStreamerDao();

            QueryBuilder<ViewStreamer> qb2 = viewStreamerDao.queryBuilder();
            qb2.where(ViewStreamerDao.Properties.UserName.eq(username));
            List<ViewStreamer> list = qb2.build().list();

            if (!list.isEmpty()) {

                ViewStreamer streamer = list.get(0);
                streamer.setCurrentEndWatchTime(System.currentTimeMillis());

                // The same forward-clock guard as in saveStartViewTime: an end time not after the
                // start adds nothing.
                if (streamer.getCurrentEndWatchTime() > streamer.getCurrentStartWatchTime()) {
                    streamer.viewTime = streamer.viewTime + streamer.getCurrentEndWatchTime() - streamer.getCurrentStartWatchTime();
                }

                viewStreamerDao.update(streamer);
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Exactly 1 uses the follower_info3 format and every other count, including 0, uses
     * follower_info2. Both insert the count formatted by FormatUtil.numWithSuffixC.
     */
    public static String getFollowerText(Context context, int follower) {

        if (follower == 1) {

            String value1 = FormatUtil.numWithSuffixC(follower);
            return String.format(context.getString(R.string.follower_info3), value1);

        } else {

            return String.format(context.getString(R.string.follower_info2), FormatUtil.numWithSuffixC(follower));
        }
    }

    /**
     * The parameter is the count being labelled. Only 1 takes the tag_video string; every other
     * value takes videos. Both are lowercased with the default locale.
     */
    public static String getVideoText(Context context, int follower) {

        if (follower == 1) {

            return context.getString(R.string.tag_video).toLowerCase();

        } else {

            return context.getString(R.string.videos).toLowerCase();
        }
    }

    /**
     * Parses the JSON body with Gson and returns its token field. A field missing from the JSON
     * yields null. A parse error, or a null or empty body (fromJson then returns null and reading
     * token throws), yields "".
     */
    public static String getCloudflareToken(String requestBodyStr) {

        try {

            Gson gson = new Gson();
            CLoudFlareTokenBean bean = gson.fromJson(requestBodyStr, CLoudFlareTokenBean.class);
            return bean.token;

        } catch (Exception e) {

            return "";
        }
    }

    /**
     * True only when the manufacturer or brand equals one fixed vendor name, ignoring case, and
     * the device reports API level 30 (VERSION_CODES.R) exactly.
     */
    public static boolean isSamsungAndroid11() {
        boolean isSamsung = "samsung".equalsIgnoreCase(Build.MANUFACTURER) || "samsung".equalsIgnoreCase(Build.BRAND);
        boolean isAndroid11 = Build.VERSION.SDK_INT == Build.VERSION_CODES.R;
        return isSamsung && isAndroid11;
    }


}
