/*
 * Walks a view tree and, for each visible clickable view, uses reflection on View's hidden
 * listener storage to replace its click listener with a ProxyManager.ProxyListener, which logs the
 * click and then calls the original listener. hookViews also stores the Firebase Analytics
 * instance that ProxyManager.logEvent reads, so it must run before any event is logged. Any
 * reflection failure is swallowed, and the remaining views stay unhooked.
 */
package io.daltador.activity.buriedPoint;

import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.daltador.DaltaDorApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public  class HookView {
     public Field mHookField ;
     public Method mHookMethod;
     static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Looks up the hidden View.getListenerInfo method and the ListenerInfo.mOnClickListener field,
     * and makes both accessible for the reads and writes in hookViews.
     */
    public HookView (View view) {

        try {

            Class viewClass = Class.forName("android.view.View");

            if (viewClass != null) {
                mHookMethod = viewClass.getDeclaredMethod("getListenerInfo");

                if (mHookMethod != null) {
                    mHookMethod.setAccessible(true);
                }
            }


            Class listener = Class.forName("android.view.View$ListenerInfo");
            if (listener != null) {
                mHookField = listener.getDeclaredField("mOnClickListener");
            }
            if (mHookField != null) {
                mHookField.setAccessible(true);
            }

        } catch (Exception e) {

        }
    }

    public static void  hookViews(View view){
    try {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(DaltaDorApp.getInstance());
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // A clickable group is wrapped before its children are visited, so a container and its
            // children can each log a click.
            if (viewGroup.isClickable()) {
                HookView mHookView = new HookView(viewGroup);
                Object mListenerInfo = mHookView.mHookMethod.invoke(viewGroup);
                Object listener = mHookView.mHookField.get(mListenerInfo);
                // A view with no listener gets a proxy that wraps null; it still logs but forwards
                // nothing.
                mHookView.mHookField.set(mListenerInfo, new ProxyManager.ProxyListener((View.OnClickListener) listener));
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                hookViews(childView);
            }
        } else {
            if (view.isClickable()) {
                HookView mHookView = new HookView(view);
                Object mListenerInfo = mHookView.mHookMethod.invoke(view);
                Object listener = mHookView.mHookField.get(mListenerInfo);

                mHookView.mHookField.set(mListenerInfo, new ProxyManager.ProxyListener((View.OnClickListener) listener));
            }
        }
    }catch (Exception e){

    }
    }
}
