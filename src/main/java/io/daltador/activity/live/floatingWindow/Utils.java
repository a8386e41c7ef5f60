/*
 * Checks whether the app may draw over other apps and, when it may not, sends the user to grant
 * it.
 */
package io.daltador.activity.live.floatingWindow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import io.daltador.R;
import io.daltador.util.MyToastUtil;

/**
 * Checks of the overlay permission the floating chat window needs.
 */
public class Utils {

    public static boolean commonROMPermissionCheck(Activity activity) {
        return Settings.canDrawOverlays(activity);
    }

    /**
     * Without the permission the user is told so and sent to the system screen that grants it;
     * the caller tries again afterwards.
     */
    public static boolean checkSuspendedWindowPermission(Activity activity) {
        if (commonROMPermissionCheck(activity)) {
            return true;
        }
        MyToastUtil.showToast(activity.getString(R.string.enable_overlays));
        // The package URI opens the settings screen for this app rather than the list of all apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        // False only reports that the permission is missing now; the settings screen is not
        // awaited.
        return false;
    }
}
