/*
 * Sends click events and custom events to Firebase Analytics. Each Bundle carries the device id,
 * the hit type, the language and the country, plus the user name when a user is present.
 * ProxyListener is what HookView installs on views, and the two logEvent overloads build the
 * bundle and send it.
 */
package io.daltador.activity.buriedPoint;

import android.os.Bundle;
import android.view.View;

import io.daltador.bean.UserBean;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

import java.util.Locale;

/**
 * 代理监听类管理工具类
 *
 */
public class ProxyManager {

    /**
     * 代理点击事件监听类
     */
    public static class ProxyListener implements View.OnClickListener {

        View.OnClickListener mOriginalListener = null;

        public ProxyListener(View.OnClickListener onClickListener) {

            mOriginalListener = onClickListener;

        }

        @Override
        public void onClick(View v) {

            // Logs before delegating, so the click is recorded even if the original listener then
            // throws.
            sendLog(v);

            if (mOriginalListener != null) {
                mOriginalListener.onClick(v);
            }
        }
    }

    /**
     * 上报点击事件到 Firebase
     *
     * @param v 点击View
     */
    public static void sendLog(final View v) {
       // The clicked view is not used; every click produces the same event, with action and label
       // both "click".
       logEvent("click","click");
    }

    public static void logEvent(Bundle bundle) {
        bundle.putString("cid", Utils.getDeviceID());
        bundle.putString("hitType","event");
        UserBean userBean = UserUtil.getInstance().getUser();
        if(userBean!=null)
        {
            bundle.putString("userID", userBean.getUsername());
        }
        String language = Utils.getLanguage();
        bundle.putString("userLanguage", language);
        String geoID = Locale.getDefault().getCountry();
        bundle.putString("geoID", geoID);
        // Uses the instance that hookViews stored, and takes the event name from the bundle's
        // eventAction entry.
        HookView.mFirebaseAnalytics.logEvent(bundle.getString("eventAction"), bundle);
    }

    public static void logEvent(String action, String label)
    {
        Bundle bundle = new Bundle();
        // An empty label adds no action-to-label pair, and label must be non-null. For
        // logEvent("click","click") the bundle holds click=click and eventAction=click before the
        // shared fields are added.
        if(!label.isEmpty())
        {
            bundle.putString(action, label);
        }

        bundle.putString("eventAction", action);

        logEvent(bundle);
    }
}
