/*
 * Formats numbers, durations, dates and strings for display. Amounts given as strings are divided
 * by 100000 before formatting, and counts of 1000 and above are scaled by powers of 1000 and
 * tagged K, M or B. Durations and dates read string resources or the saved language choice. The
 * methods are static and share no state; the int overloads without a Context take their label text
 * from the DaltaDorApp instance.
 */
package io.daltador.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.common.base.Splitter;

import io.daltador.DaltaDorApp;
import io.daltador.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FormatUtil {

    public static String format(BigDecimal t) {

        try {

            // Grouping plus two fixed decimals, e.g. 1234.5 gives 1,234.50 under an English
            // default locale.
            DecimalFormat df = new DecimalFormat("#,##0.00");
            return df.format(t);
        } catch (NumberFormatException e) {

            e.printStackTrace();
            return t.toString();
        }
    }

    public static String format(String user_lino) {

        try {

            // Null or empty input shows as 0.00 without parsing; unparsable input is returned
            // unchanged by the catch.
            if(user_lino==null || user_lino.isEmpty()) return "0.00";
            BigDecimal s = new BigDecimal(user_lino);
            BigDecimal dividend = new BigDecimal("100000");

            // Truncates rather than rounds: 1234567890 / 100000 = 12345.6789, cut to 12345.67 and
            // shown as 12,345.67.
            BigDecimal result = s.divide(dividend, 2, RoundingMode.DOWN);

            DecimalFormat df = new DecimalFormat("#,##0.00");
            return df.format(result);
        } catch (NumberFormatException e) {

            e.printStackTrace();
            return user_lino;
        }
    }

    public static String formatLino(String user_lino) {

        double temp = 0;
        try {

            // A parse failure leaves temp at 0, so bad input shows 0.0; for example 250000000 /
            // 100000 = 2500, shown as 2.5K.
            double k = Double.valueOf(user_lino);
            temp = k / 100000;
        } catch (NumberFormatException e) {

            e.printStackTrace();
        }

        return numWithSuffix(temp);
    }

    public static String numWithSuffix(double count) {
        if (count < 1000) {
            return new DecimalFormat("0.0").format(count);
        }
        // exp counts whole steps of 1000: 1500 gives log 1500 / log 1000 ≈ 1.06, so exp = 1 and
        // the result is 1.5K; 2500000 gives exp = 2 and 2.5M.
        int exp = (int) (Math.log(count) / Math.log(1000));
        final String value = String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));

        return value;
    }

    public static String numWithSuffix2(double count) {
        if (count < 1000) {
            // Same scaling as numWithSuffix(double) but with two decimals, e.g. 1234 gives 1.23K.
            return new DecimalFormat("0.00").format(count);
        }
        int exp = (int) (Math.log(count) / Math.log(1000));
        final String value = String.format(Locale.getDefault(), "%.2f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));

        return value;
    }

    public static String numWithSuffix(int count) {

        // views
        if (count < 5) {

            return count + " " + DaltaDorApp.getInstance().getString(R.string.under_views);
        } else if (count < 1000) {

            return String.valueOf(count) + " " + DaltaDorApp.getInstance().getString(R.string.under_views);
        } else {

            // Counts of 1000 and above use the same K/M/B scaling, e.g. 12345 becomes 12.3K
            // followed by the views label.
            int exp = (int) (Math.log(count) / Math.log(1000));
            final String value = String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));

            return value + " " + DaltaDorApp.getInstance().getString(R.string.under_views);
        }
    }

    public static String numWithSuffix(int count, Context context) {

        // views
        if (count < 5) {

            return count + " " + context.getString(R.string.under_views);
        } else if (count < 1000) {

            return String.valueOf(count) + " " + context.getString(R.string.under_views);
        } else {

            int exp = (int) (Math.log(count) / Math.log(1000));
            final String value = String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));

            return value + " " + context.getString(R.string.under_views);
        }
    }
    /**
     * Same thresholds and scaling as the views variants, but the caller's unit is appended after a
     * space.
     */
    public static String numWithSuffix(int count, String unit) {

        if (count < 5) {

            return count + " " + unit;
        } else if (count < 1000) {

            return String.valueOf(count) + " " + unit;
        } else {

            int exp = (int) (Math.log(count) / Math.log(1000));
            final String value = String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));

            return value + " " + unit;
        }
    }

    public static String numWithSuffix2(int count) {

        // viewers
        if (count < 5) {

            // Counts under 5 are shown as the literal < 5 instead of the exact number.
            return "< 5" + " " + DaltaDorApp.getInstance().getString(R.string.under_viewers);
        } else if (count < 1000) {

            return String.valueOf(count) + " " + DaltaDorApp.getInstance().getString(R.string.under_viewers);
        } else {

            int exp = (int) (Math.log(count) / Math.log(1000));
            final String value = String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));

            return value + " " + DaltaDorApp.getInstance().getString(R.string.under_viewers);
        }
    }

    public static String numWithSuffix2(int count, Context context) {

        // viewers
        if (count < 5) {

            // With a Context, counts under 5 produce an empty string, so no viewer text is shown
            // at all.
            return "";
        } else if (count < 1000) {

            return String.valueOf(count) + " " + context.getString(R.string.under_viewers);
        } else {

            int exp = (int) (Math.log(count) / Math.log(1000));
            final String value = String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));

            return value + " " + context.getString(R.string.under_viewers);
        }
    }

    public static String numWithSuffixC(int count) {

        // Unlabelled variant: below 1000 the count as is, otherwise scaled, e.g. 1000 gives 1.0K.
        if (count < 1000) {

            return String.valueOf(count);
        } else {

            int exp = (int) (Math.log(count) / Math.log(1000));
            final String value = String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));

            return value;
        }
    }

    public static String formatChest(String user_lino) {

        double temp = 0;
        try {

            // Null or empty input and parse failures both leave temp at 0, giving 0.0.
            if (!TextUtils.isEmpty(user_lino)) {

                double k = Double.parseDouble(user_lino);
                temp = k / 100000;
            }
        } catch (NumberFormatException e) {

            e.printStackTrace();
        }

        return valueWithSuffix(temp);
    }

    private static String valueWithSuffix(double count) {

        if (count < 1000) {

            return new DecimalFormat("0.0").format(count);
        }
        int exp = (int) (Math.log(count) / Math.log(1000));

        return String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));
    }

    public static String formatUpdate(int count) {

        if (count < 1000) {

            return String.valueOf(count);
        }
        int exp = (int) (Math.log(count) / Math.log(1000));

        return String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMB".charAt(exp - 1));
    }

    public static String formatDecimal(double f) {

        // At most one decimal with trailing zeros dropped: 2.0 gives 2, and 2.25 gives 2.2 under
        // DecimalFormat's default half-even rounding.
        DecimalFormat df = new DecimalFormat("0.#");
        return df.format(f);
    }

    public static String formatCrypto(double f) {

        // Up to six decimals with trailing zeros dropped, e.g. 0.1234567 gives 0.123457.
        DecimalFormat df = new DecimalFormat("0.######");
        return df.format(f);
    }

    public static double formatGap(long startTime, long endTime) {

        // Order-independent: the absolute difference is divided by 1,000,000,000, so values
        // 1,500,000,000 apart give 1.5, turning nanosecond timestamps into seconds.
        return Math.abs(endTime - startTime) / 1000000000.0d;
    }

    public static String formatGap(Context context, long startTime, long endTime) {

        // A zero or negative gap shows as 0 with the singular minute resource.
        if(startTime >= endTime){

            return String.format(context.getString(R.string.minute), 0);
        }else{

            // Timestamps are milliseconds; the gap is truncated to whole seconds and then to the
            // largest whole unit. 90000 seconds gives 1 day, 7200 gives 2 hours, and 59 gives 0
            // through the plural minutes resource.
            int second = (int) ((endTime - startTime) / 1000);
            if(second >= 24 * 3600){
                // day
                int day = second / (24 * 3600);

                if(day == 1){

                    return String.format(context.getString(R.string.day), 1);
                }else{

                    return String.format(context.getString(R.string.days), day);
                }
            }else if(second >= 3600){
                // hour
                int hour = second / 3600;

                if(hour == 1){

                    return String.format(context.getString(R.string.hour), 1);
                }else{

                    return  String.format(context.getString(R.string.hours), hour);
                }
            }else{
                // minute
                int minute = second / 60;

                if(minute == 1){

                    return String.format(context.getString(R.string.minute), 1);
                }else{

                    return  String.format(context.getString(R.string.minutes), minute);
                }
            }
        }
    }

    public static String formatDate(long timestamp) {
        // The locale comes from the saved selected_language preference; Locale.CHINA gets a fixed
        // month-day-year pattern with Chinese unit characters, and any other locale gets an
        // abbreviated month name in that locale.
        Locale myLocale = LanguageUtil.getLanguageLocale(SpUtil.getString("selected_language", ""));
        if(myLocale.equals(Locale.CHINA)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日, yyyy", Locale.CHINA);
            String date = sdf.format(new Date(timestamp));
            return date;
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", myLocale);
            String date = sdf.format(new Date(timestamp));
            return date;
        }
    }

    public static String formatDateTime(long timestamp) {

        // No Locale is passed, so the device default locale and time zone apply; HH gives a
        // 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String date = sdf.format(new Date(timestamp));
        return date;
    }

    public static String formatLength(String s) {

        // The input is a count of seconds: 3725 becomes 3725000 ms and prints as 01:02:05. Hours
        // are not wrapped at 24, and a non-numeric string throws NumberFormatException.
        long millis = Long.valueOf(s)*1000L;

        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1));
    }

    public static String encode(String str){

        try {

            // NO_WRAP keeps the Base64 output on one line; the fallback returns the input
            // unencoded.
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
            return str;
        }
    }

    public static Map<String, String> splitToMap(String ref){

        // Splits a query-like string such as a=1&b=2 into {a=1, b=2}; Guava throws
        // IllegalArgumentException for an entry without = or for a repeated key.
        Map<String, String> dims = Splitter.on("&")
                .withKeyValueSeparator("=")
                .split(ref);

        return dims;
    }
}
