package com.chat.pro.detail.nicelogic.bean.adviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.nicelogic.bean.common.AppUtils;

public class AdRefreshTimer {

    private static final String PREFS_NAME = StringDecoder.LookupStrings("");
    public static final String LAST_SHOWN_KEY = StringDecoder.LookupStrings("");

    // 30 minutes
    private static final long AGE_THRESHOLD = 30 * 1000 * 60;

    /**
     * Contains entry.
     */
    public static synchronized boolean containsEntry(Context context, String str) {
        String target = AppUtils.getStoredString(context);
        return !TextUtils.isEmpty(target) && target.contains(str);
    }

    /**
     * If this ad hasn't been requested for a while, let it through so it can be refreshed.
     * 如果此广告已有一段时间未被请求，请允许它通过，以便刷新它。*/
    public static synchronized boolean shouldRefresh(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastShown = prefs.getLong(LAST_SHOWN_KEY, -1);

        // If this ad hasn't been requested in a while, let the new request go through.
        if (System.currentTimeMillis() - lastShown > AGE_THRESHOLD) {
            prefs.edit().putLong(LAST_SHOWN_KEY, 0).commit();
            return true;
        }
        return false;
    }

    /**
     * Called to mark when a refresh has taken place.
     * 当刷新发生时调用，以标记。*/
    public static synchronized void markRefreshed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastShown = System.currentTimeMillis();
        prefs.edit().putLong(LAST_SHOWN_KEY, lastShown).commit();
    }
}
