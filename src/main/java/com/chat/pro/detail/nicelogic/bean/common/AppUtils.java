/*
 * Static helpers that reach Android services through AnalyticsManager's context or a context they
 * are given. They cover a connectivity check, the package name, a comma-separated list kept in
 * AdConfig's preferences file, and a cached list of installed applications.
 */
package com.chat.pro.detail.nicelogic.bean.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.tracking.AnalyticsManager;

import java.util.List;

public class AppUtils {

    // Facebook placements to skip, comma separated
    private static final String KEY_SKIPPED_PLACEMENTS = "skipped_placements";
    // the installed apps as they were at start
    private static List<ApplicationInfo> installedApps;

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AnalyticsManager.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case reads as
        // false.
        return info != null && info.isConnected();
    }

    public static String getPackageName() {
        return AnalyticsManager.getInstance().getPackageName();
    }

    public static void appendStoredItem(Context context, String item) {
        SharedPreferences prefs = AdConfig.prefs(context);
        // Appends item and a trailing comma to the stored text; for example, "a," becomes "a,b,"
        // after adding "b". Duplicates are kept.
        prefs.edit().putString(KEY_SKIPPED_PLACEMENTS, getStoredString(context) + item + ",").apply();
    }

    public static String getStoredString(Context context) {
        return AdConfig.prefs(context).getString(KEY_SKIPPED_PLACEMENTS, "");
    }

    public static void cacheInstalledApps(Context context) {
        // Flag 0 asks for no extra metadata. The list is a snapshot that stays as it is until this
        // method is called again.
        installedApps = context.getPackageManager().getInstalledApplications(0);
    }

    // the privacy policy's address
    public static Uri getPrivacyPolicyUri(Context context) {
        return Uri.parse(StringDecoder.decode(""));
    }
}
