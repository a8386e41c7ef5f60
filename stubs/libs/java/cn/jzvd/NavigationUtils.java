// Stand-in for cn.jzvd.NavigationUtils, which the player's jiaozivideoplayer fork has and no served
// version does: whether the device shows an on-screen navigation bar.
package cn.jzvd;

import android.content.Context;
import android.content.res.Resources;

public final class NavigationUtils {
    public static final NavigationUtils INSTANCE = new NavigationUtils();

    private NavigationUtils() {
    }

    public boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }
}
