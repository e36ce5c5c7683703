/*
 * Small static helpers: yyyyMMdd date strings from the device calendar, random integers, opening a
 * URL in a viewer app, MD5 hex digests, and network checks through MainApp. The three date methods
 * build their strings the same way with setLeadZero, so a value from getSystemDate(0) or
 * getSystemDate(-1) matches isToday or isYesterday.
 */
package com.ixritix.ps.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ixritix.ps.MainApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class CommonHelper {

    /**
     * Builds yesterday's date as yyyyMMdd in the default time zone and compares it exactly;
     * Calendar.add rolls month and year, so the 1st of a month yields the last day of the previous
     * month, and a null argument gives false.
     */
    public static boolean isYesterday(String date) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        int yyyy = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so January (0) becomes 1 and then "01".
        String mm = setLeadZero(m + 1);
        int d = cal.get(Calendar.DATE);
        String dd = setLeadZero(d);

        String yyyymmdd = yyyy + mm + dd;

        return yyyymmdd.equals(date);
    }

    /**
     * Same string as getSystemDate(0), compared with equals, so only an exact yyyyMMdd match is
     * true.
     */
    public static boolean isToday(String date) {
        Calendar cal = Calendar.getInstance();
        int yyyy = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);
        String mm = setLeadZero(m + 1);
        int d = cal.get(Calendar.DATE);
        String dd = setLeadZero(d);

        String yyyymmdd = yyyy + mm + dd;

        return yyyymmdd.equals(date);
    }

    /**
     * The argument is a day offset from now: 0 is today, -1 yesterday, 1 tomorrow.
     */
    public static String getSystemDate(int i) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, i);
        int yyyy = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);
        String mm = setLeadZero(m + 1);
        int d = cal.get(Calendar.DATE);
        String dd = setLeadZero(d);

        String yyyymmdd = yyyy + mm + dd;

        return yyyymmdd;
    }

    /**
     * Pads a one-character result to two, so 7 gives "07" and 12 stays "12"; this keeps month and
     * day two digits wide in the date strings.
     */
    public static String setLeadZero(int i) {
        String s = i + "";

        if (s.length() == 1) {
            s = "0" + s;
        }

        return s;
    }

    /**
     * An empty URL does nothing, while a null one throws before the try. FLAG_ACTIVITY_NEW_TASK
     * lets a non-Activity context start the viewer; any failure, such as no app to handle the URI,
     * is only logged.
     */
    public static void goToUrl(Context context, String url) {
        if (!url.isEmpty()) {
            try {
                //打開網頁
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Log.d("neov", "goToUrl error");
            }
        }
    }

    /**
     * For a positive max the result runs from 1 to max: with max 6, random 0.999 gives 6.994,
     * truncated to 6.
     */
    public static int getRandNumber(int max) {
        return (int) (Math.random() * max + 1);
    }

    /**
     * Range 0 to max inclusive: with max 6, random times 7 lies in [0, 7) and truncates to 0
     * through 6.
     */
    public static int getRandNumber(int max, boolean include) {
        return (int) (Math.random() * (max + 1));
    }

    /**
     * Hashes the string's default-charset bytes and returns 32 lowercase hex characters, or "" if
     * MD5 is unavailable.
     */
    public static String getMD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            //轉換為16進制
            byte[] b = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                String hex;
                // Masking with 0xff turns a negative byte into 0–255; the empty loop then
                // left-pads with zeros, so byte 0x0a gives "a" and then "0a".
                for (hex = Integer.toHexString(b[i] & 0xff); hex.length() < 2; hex = "0" + hex) {
                }
                sb.append(hex); //加入序列
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns true when the app instance exists and no network is available.
     */
    public static boolean isNoNetwork() {
        return ((MainApp.Companion.getInstance() != null) && !MainApp.Companion.getInstance().isNetworkAvailable());
    }

    /**
     * Like isNoNetwork, this is false when no MainApp instance exists, so the two are not exact
     * opposites.
     */
    public static boolean hasNetwork() {
        return ((MainApp.Companion.getInstance() != null) && MainApp.Companion.getInstance().isNetworkAvailable());
    }
}
