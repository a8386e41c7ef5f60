/*
 * Formats millisecond timestamps into display strings and compares them by calendar day, using
 * SimpleDateFormat with the default time zone. Each method builds a new formatter per call, so no
 * formatter state is shared between calls or threads. The day checks format both instants as
 * yyyyMMdd and compare the strings. The relative-age helpers measure the gap from the current
 * clock, so their output changes with the device time.
 */
package io.daltador.util;

import android.content.Context;

import io.daltador.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * 将时间戳格式化为时间 : HH:mm
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
    }

    /**
     * 将时间戳格式化为时间 : h:mm a
     */
    public static String formatTimeWithMarker(long time) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(time);
    }

    /**
     * 获取时间戳对应的时间（小时，24小时制）
     */
    public static int getHourOfDay(long time){
        // Parses the unpadded 24-hour field back to an int, giving 0 to 23 in the default time
        // zone.
        return  Integer.valueOf(new SimpleDateFormat("H", Locale.getDefault()).format(time));
    }
    /**
     * 获取时间戳对应的时间（分钟）
     */
    public static int getMinute(long time){
        return Integer.valueOf(new SimpleDateFormat("m", Locale.getDefault()).format(time));
    }

    /**
     * 今天显示时间，否则显示日期（moreDetail 时带时间）
     */
    public static String formatDateTime(long time,boolean moreDetail) {
        // Today gives HH:mm; any other day gives MM/dd, or MM/dd HH:mm when moreDetail is true.
        // The year is never shown.
        return isToday(time)
                ? formatTime(time)
                : moreDetail?formatDateDetail(time):formatDate(time);
    }
    /**
     * 格式化时间 yyyy/MM/dd
     */
    public static String formatYMD(long time){
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(time);
    }

    private static String formatDate(long time) {
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(time);
    }

    private static String formatDateDetail(long time) {
        return new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(time);
    }

    /**
     * 判断给定的毫秒数是否和今天是同一天
     */
    private static boolean isToday(long time) {
        // Two instants count as the same day when their yyyyMMdd strings match in the device's
        // time zone, not in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String ofTime = sdf.format(time);
        String nowTime = sdf.format(System.currentTimeMillis());
        return ofTime.equals(nowTime);
    }


    /**
     * 返回今天的年月日格式“yyyyMMdd”
     */
    public static String todayFormat(){
        return  (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).format(System.currentTimeMillis());
    }

    /**
     * 比较两个时间戳所代表的时间是否是同一天
     */
    public static boolean hasSameDate(long aTime, long bTime) {
        // Same string comparison as isToday, but between two given instants rather than against
        // the clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String oneTime = sdf.format(aTime);
        String twoTime = sdf.format(bTime);
        return oneTime.equals(twoTime);
    }

    /**
     * 返回年月日格式“yyyy-MM-dd-HHmmssSSS”
     */
    public static String formatAsName(long time){
        // No locale is passed here, so the default locale applies; the millisecond field keeps
        // names for timestamps one millisecond apart distinct.
        return (new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS")).format(new Date(time));
    }


    /**将时间戳转换为"xxx分钟前"这类时间差描述*/
    public static String formatTimeGap(Context context, long transferTime) {
        long nowTime = System.currentTimeMillis();
        // A future timestamp yields an empty string rather than a negative gap.
        if (nowTime < transferTime) return "";
        long currMS = (nowTime - transferTime);
        int sec = (int) (currMS / 1000);
        // Each unit is the remainder left by the next larger unit, and only the largest nonzero
        // unit is reported: a 12000-second gap gives hour 3 and min 20, so format_hours with 3 is
        // returned and the minutes are dropped.
        int min = (sec / 60) % 60;
        int hour = (sec / 3600) % 24;
        int day = (sec / (60 * 60 * 24)) % 365;
        // A year is a flat 365 days.
        int year = (sec / (60 * 60 * 24 * 365));
        if (year > 1) return String.format(context.getString(R.string.format_years), year);
        if (year == 1) return context.getString(R.string.format_year);
        if (day < 30) {
            if (day > 1) return String.format(context.getString(R.string.format_days), day);
            if (day == 1) return context.getString(R.string.format_day);
            if (hour > 1) return String.format(context.getString(R.string.format_hours), hour);
            if (hour == 1) return context.getString(R.string.format_hour);
            if (min > 1) return String.format(context.getString(R.string.format_minutes), min);
            if (min == 1) return context.getString(R.string.format_minute);
            return context.getString(R.string.just_now);
        }
        // Reached only for 30 to 364 days, so month runs from 1 to 12; for example, 200 days gives
        // format_months with 6.
        int month = day / 30;
        if (month == 1) return context.getString(R.string.format_month);
        return String.format(context.getString(R.string.format_months), month);
    }

    /**同上，但不足一分钟时也显示为一分钟*/
    public static String formatStreamTimeGap(Context context, long transferTime) {
        long nowTime = System.currentTimeMillis();
        if (nowTime < transferTime) return "";
        long currMS = (nowTime - transferTime);
        int sec = (int) (currMS / 1000);
        int min = (sec / 60) % 60;
        int hour = (sec / 3600) % 24;
        int day = (sec / (60 * 60 * 24)) % 365;
        int year = (sec / (60 * 60 * 24 * 365));
        if (year > 1) return String.format(context.getString(R.string.format_years), year);
        if (year == 1) return context.getString(R.string.format_year);
        if (day < 30) {
            if (day > 1) return String.format(context.getString(R.string.format_days), day);
            if (day == 1) return context.getString(R.string.format_day);
            if (hour > 1) return String.format(context.getString(R.string.format_hours), hour);
            if (hour == 1) return context.getString(R.string.format_hour);
            if (min > 1) return String.format(context.getString(R.string.format_minutes), min);
            // Unlike formatTimeGap, any gap under two minutes, including one under a minute,
            // returns the single-minute string, so just_now never appears.
            return context.getString(R.string.format_minute);
        }
        int month = day / 30;
        if (month == 1) return context.getString(R.string.format_month);
        return String.format(context.getString(R.string.format_months), month);
    }

    /**
     * 比较时间差是否小于10分钟
     */
    public static boolean within10Mins(long bigT,long smallT){
       // Only the signed difference is checked, so a negative gap (bigT earlier) also returns
       // true; ten minutes is 600000 ms.
       return bigT - smallT < 10 * 60 *1000;

    }

}
