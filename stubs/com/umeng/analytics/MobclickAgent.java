// Stand-in for Umeng's analytics SDK (the real jar fails class verification under Robolectric): every
// event, page and error is written to Logcat under the tag "MobclickAgent" instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static final String TAG = "MobclickAgent";

    public enum EScenarioType { E_UM_NORMAL }

    private static EScenarioType scenarioType;
    private static boolean catchUncaughtExceptions;
    private static boolean activityDurationTrack = true;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    /**
     * Only stores the flag; no crash handler is installed, unlike Umeng, which reports uncaught
     * exceptions when enabled.
     */
    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void openActivityDurationTrack(boolean enabled) {
        activityDurationTrack = enabled;
    }

    public static void onEvent(Context context, String eventId, Map<String, String> fields) {
        Log.i(TAG, "event " + eventId + " " + fields);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "pageStart " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "pageEnd " + page);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void reportError(Context context, Throwable error) {
        Log.i(TAG, "error " + error);
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "killProcess");
    }
}
