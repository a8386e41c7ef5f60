/*
 * Mutable holder with no logic of its own: each field has a plain getter and setter, and nothing
 * checks the values, so the names and the icon stay null and priority stays 0 until set.
 */
package io.daltador.bean;

import android.graphics.drawable.Drawable;

/**
 * One share target: the app's activity to start, its label and icon, and its place in the list.
 */
public class AppInfo {
    private String pkgName;
    private String launchClassName;
    private String appName;
    private Drawable appIcon;
    /** Lower comes first. */
    private int priority;
    /**
     * Starts true, the only field given a value up front; it turns false only through
     * setDismissAfterClicked(false).
     */
    private boolean dismissAfterClicked = true;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getLaunchClassName() {
        return launchClassName;
    }

    public void setLaunchClassName(String launchClassName) {
        this.launchClassName = launchClassName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean getDismissAfterClicked() {
        return dismissAfterClicked;
    }

    public void setDismissAfterClicked(boolean dismissAfterClicked) {
        this.dismissAfterClicked = dismissAfterClicked;
    }
}
