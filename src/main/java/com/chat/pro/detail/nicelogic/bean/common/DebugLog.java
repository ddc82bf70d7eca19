/*
 * Gates Android Log output behind isDebugEnabled, which returns false, so every logging method
 * here writes nothing.
 */
package com.chat.pro.detail.nicelogic.bean.common;

import android.util.Log;

/**
 * Local class wrapper for debugging purposes; logging is switched off.
 */
public class DebugLog {

    /**
     * Returning a constant false makes every Log call below unreachable at run time.
     */
    private static boolean isDebugEnabled() {
        return false;
    }

    public static void logError(String TAG, String message) {
        if(isDebugEnabled()) {
            Log.e(TAG,message);
        }
    }

    public static void logWarning(String TAG, String message) {
        if(isDebugEnabled()) {
            Log.w(TAG,message);
        }
    }

    public static void logWarningAlt(String TAG, String message) {
        if(isDebugEnabled()) {
            Log.w(TAG,message);
        }
    }
}
