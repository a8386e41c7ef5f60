/*
 * Builds the list of share targets shown to the user. It asks the package manager which activities
 * accept a share intent, keeps only the packages matching one of the package strings it checks,
 * and gives each a fixed label, icon and priority. It then sorts them by priority and puts a
 * copy-link entry in front. getSpecAppList reuses that list minus its front entry. A one-time
 * share-tips flag is also kept in the "daltador_pref" preferences file, read by getShareTips and
 * cleared by setShareTips.
 */
package io.daltador.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import io.daltador.R;
import io.daltador.bean.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class ShareUtil {
    public static final String PKG_FACEBOOK = "com.facebook.katana";
    public static final String PKG_MESSAGER = "com.facebook.orca";
    public static final String PKG_WHATSAPP = "com.whatsapp";
    public static final String PKG_INSTAGRAM = "com.instagram.android";
    public static final String PKG_TWITTER = "com.twitter.android";
    public static final String PKG_SMS = "com.google.android.apps.messaging";
    public static final String PKG_MMS = "com.android.mms";
    public static final String PKG_DISCORD = "com.discord";
    public static final String PKG_CLIPBOARD = "com.google.android.apps.docs";

    /**
     * Action keys; COPY_LINK is stored as the package name of the copy-link entry that getAppList
     * puts first.
     */
    public static final String COPY_LINK = "copy.link";
    public static final String GIFT_EFFECT = "gift_effect";
    public static final String REPORT = "report";
    public static final String BLOCK = "block";

    /**
     * Orders by ascending priority; the priorities set in getAppList run from 0 to 8, so the
     * subtraction cannot overflow.
     */
    private static Comparator<AppInfo> comparator = (c1, c2) -> c1.getPriority() - c2.getPriority();

    /**
     * Walks the resolved activities once and builds an AppInfo with a fixed label and icon for
     * each whose package name contains a checked package string. The branches are tried in order,
     * so the first match decides the entry. filterSet records package names already added, so a
     * package with several share activities appears once, launched through the first activity
     * found. The method returns null only when the query returns null; otherwise the result holds
     * at least the copy-link entry.
     */
    public static ArrayList<AppInfo> getAppList(Context context, Intent shareIntent) {
        ArrayList<AppInfo> queryShareAppList = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> apps = getShareApps(context, shareIntent);
        HashSet<String> filterSet = new HashSet<>();
        if (null == apps) {
            return null;
        }

        for (ResolveInfo app : apps) {
            // The test is contains, not equals, so any package name with this string inside it
            // also matches.
            if (app.activityInfo.packageName.contains(PKG_FACEBOOK)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPkgName(app.activityInfo.packageName);
                appInfo.setLaunchClassName(app.activityInfo.name);
                appInfo.setAppName("Facebook");
                appInfo.setAppIcon(context.getDrawable(R.mipmap.share_facebook));
                if (!filterSet.contains(app.activityInfo.packageName)) {
                    queryShareAppList.add(appInfo);
                }
                filterSet.add(app.activityInfo.packageName);
                // The priority is set after the add check, but it is set on the same object the
                // list holds, so the sort below still sees it.
                appInfo.setPriority(0);
            } else if (app.activityInfo.packageName.contains(PKG_MESSAGER)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPkgName(app.activityInfo.packageName);
                appInfo.setLaunchClassName(app.activityInfo.name);
                appInfo.setAppName("Facebook Messenger");
                appInfo.setAppIcon(context.getDrawable(R.mipmap.share_facebook_messenger));
                if (!filterSet.contains(app.activityInfo.packageName)) {
                    queryShareAppList.add(appInfo);
                }
                filterSet.add(app.activityInfo.packageName);
                appInfo.setPriority(1);
            } else if (app.activityInfo.packageName.contains(PKG_WHATSAPP)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPkgName(app.activityInfo.packageName);
                appInfo.setLaunchClassName(app.activityInfo.name);
                appInfo.setAppName("WhatsApp");
                appInfo.setAppIcon(context.getDrawable(R.mipmap.share_whats_app));
                if (!filterSet.contains(app.activityInfo.packageName)) {
                    queryShareAppList.add(appInfo);
                }
                filterSet.add(app.activityInfo.packageName);
                appInfo.setPriority(2);
            } else if (app.activityInfo.packageName.contains(PKG_DISCORD)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPkgName(app.activityInfo.packageName);
                appInfo.setLaunchClassName(app.activityInfo.name);
                appInfo.setAppName("Discord");
                appInfo.setAppIcon(context.getDrawable(R.mipmap.share_discord));
                if (!filterSet.contains(app.activityInfo.packageName)) {
                    queryShareAppList.add(appInfo);
                }
                filterSet.add(app.activityInfo.packageName);
                appInfo.setPriority(3);
            }else if (app.activityInfo.packageName.contains(PKG_INSTAGRAM)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPkgName(app.activityInfo.packageName);
                appInfo.setLaunchClassName(app.activityInfo.name);
                appInfo.setAppName("Instagram");
                appInfo.setAppIcon(context.getDrawable(R.mipmap.share_instagram));
                if (!filterSet.contains(app.activityInfo.packageName)) {
                    queryShareAppList.add(appInfo);
                }
                filterSet.add(app.activityInfo.packageName);
                appInfo.setPriority(4);
            } else if (app.activityInfo.packageName.contains(PKG_TWITTER)) {
                // For this package only an activity whose parentActivityName contains "main" is
                // offered, and other activities from it are skipped. The null check comes first so
                // that contains is never called on a missing parent name.
                if (app.activityInfo.parentActivityName!=null && app.activityInfo.parentActivityName.contains("main")) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setPkgName(app.activityInfo.packageName);
                    appInfo.setLaunchClassName(app.activityInfo.name);
                    appInfo.setAppName("Twitter");
                    appInfo.setAppIcon(context.getDrawable(R.mipmap.share_twitter));
                    if (!filterSet.contains(app.activityInfo.packageName)) {
                        queryShareAppList.add(appInfo);
                    }
                    filterSet.add(app.activityInfo.packageName);
                    appInfo.setPriority(5);
                }
            } else if (app.activityInfo.packageName.contains(PKG_DISCORD)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPkgName(app.activityInfo.packageName);
                appInfo.setLaunchClassName(app.activityInfo.name);
                appInfo.setAppName("Discord");
                appInfo.setAppIcon(context.getDrawable(R.mipmap.share_discord));
                if (!filterSet.contains(app.activityInfo.packageName)) {
                    queryShareAppList.add(appInfo);
                }
                filterSet.add(app.activityInfo.packageName);
                appInfo.setPriority(6);
            } else if (app.activityInfo.packageName.contains(PKG_SMS)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPkgName(app.activityInfo.packageName);
                appInfo.setLaunchClassName(app.activityInfo.name);
                appInfo.setAppName("Google messaging");
                appInfo.setAppIcon(context.getDrawable(R.mipmap.share_google_messaging));
                if (!filterSet.contains(app.activityInfo.packageName)) {
                    queryShareAppList.add(appInfo);
                }
                filterSet.add(app.activityInfo.packageName);
                appInfo.setPriority(7);
            } else if (app.activityInfo.packageName.contains(PKG_MMS)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPkgName(app.activityInfo.packageName);
                appInfo.setLaunchClassName(app.activityInfo.name);
                appInfo.setAppName("Default messages");
                appInfo.setAppIcon(context.getDrawable(R.mipmap.share_default_messages));
                if (!filterSet.contains(app.activityInfo.packageName)) {
                    queryShareAppList.add(appInfo);
                }
                filterSet.add(app.activityInfo.packageName);
                appInfo.setPriority(8);
            }
        }

        // Ascending sort by priority: entries found in the order 7, 0, 2 end up as 0, 2, 7.
        if(queryShareAppList.size()>0){
            Collections.sort(queryShareAppList,comparator);
        }

        // The copy-link entry is added after sorting and at index 0, so it leads the list whatever
        // the other priorities are; it gets no priority here.
        AppInfo appInfo = new AppInfo();
        appInfo.setPkgName(COPY_LINK);
        appInfo.setAppName(context.getString(R.string.copy_link));
        // The launch class name reuses the same label string, since this entry starts no activity.
        appInfo.setLaunchClassName(context.getString(R.string.copy_link));
        appInfo.setAppIcon(context.getDrawable(R.drawable.copy_link_icon));
        queryShareAppList.add(0, appInfo);

        return queryShareAppList;
    }

    /**
     * The apps of getAppList without its copy-link entry, so every entry can be launched.
     */
    public static ArrayList<AppInfo> getSpecAppList(Activity activity, Intent shareIntent) {
        // This relies on getAppList putting the copy-link entry at index 0 whenever it returns a
        // list, so removing index 0 drops exactly that entry.
        ArrayList<AppInfo> list = getAppList(activity, shareIntent);
        if (list != null) {
            list.remove(0);
        }
        return list;
    }

    /**
     * Queries the activities that can handle the given share intent.
     */
    private static List<ResolveInfo> getShareApps(Context ctx, Intent shareIntent) {
        List<ResolveInfo> mApps;
        PackageManager pManager = ctx.getPackageManager();
        // With flags 0, no extra filter such as MATCH_DEFAULT_ONLY is applied, so every activity
        // whose intent filter accepts the intent is returned.
        mApps = pManager.queryIntentActivities(
                shareIntent, 0);
        return mApps;
    }

    /**
     * Writes false under "share_tips". apply() stores it to disk asynchronously, but the in-memory
     * preferences change at once, so a getShareTips right after already sees false.
     */
    public static void setShareTips(Context context) {
        SharedPreferences sp = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("share_tips", false);
        edit.apply();
    }

    /**
     * Defaults to true, so the tips count as pending until setShareTips has run once.
     */
    public static boolean getShareTips(Context context) {
        SharedPreferences sp = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
        return sp.getBoolean("share_tips", true);
    }
}
