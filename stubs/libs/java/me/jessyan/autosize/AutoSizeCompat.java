// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat), which is not served: scales
// the density of the given resources so the screen width equals the design width that the
// application's <meta-data android:name="design_width_in_dp"> gives; without it nothing changes.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private static Integer designWidthInDp;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = designWidthInDp();
        if (designWidth <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = (float) system.widthPixels / designWidth;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (system.scaledDensity / system.density);
    }

    private static synchronized int designWidthInDp() {
        if (designWidthInDp == null) {
            designWidthInDp = 0;
            try {
                // The library finds the application the same way when it is not given one.
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    designWidthInDp = metaData.getInt("design_width_in_dp", 0);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                designWidthInDp = 0;
            }
        }
        return designWidthInDp;
    }
}
