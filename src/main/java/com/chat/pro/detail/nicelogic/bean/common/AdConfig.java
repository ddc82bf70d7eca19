/*
 * Reads and writes ad settings in a private SharedPreferences file. The file is reached through
 * AnalyticsManager's context, so that context must exist before any call. Per-position settings
 * use a prefix key with the position appended. Every write uses apply(), which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.chat.pro.detail.nicelogic.bean.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.chat.pro.detail.tracking.AnalyticsManager;

// Ad settings kept in the app's own preferences file; the defaults let every ad position load and show.
public class AdConfig {

    public static final String PREFS_NAME = "ad_config";
    public static final String KEY_MAX_CARDS = "max_cards";
    /**
     * The position or flag is appended to these prefixes: position 3 reads "click_mode_3", and
     * flag 2 reads "interval_seconds_2".
     */
    public static final String KEY_CLICK_MODE = "click_mode_";
    public static final String KEY_INTERVAL_SECONDS = "interval_seconds_";
    /**
     * Slot keys join position and source; for example, position 2 and source 5 give "slot_2_5".
     * clearSlot removes the key rather than storing false.
     */
    private static final String KEY_SLOT = "slot_";
    private static final String KEY_MODE = "mode";
    private static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";
    private static final String KEY_ACTIVE = "active";

    /**
     * Package-private so that AppUtils can use this same file with a context it is given.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(AnalyticsManager.getInstance().getContext());
    }

    // loads the preferences file ahead of the reads
    public static void prepare() {
        prefs();
    }

    // cards kept per key in the queue
    public static int getMaxCards() {
        return prefs().getInt(KEY_MAX_CARDS, 1);
    }

    public static int getClickMode(int position) {
        return prefs().getInt(KEY_CLICK_MODE + position, 1);
    }

    // 0: RefreshThrottle keeps its default interval
    public static int getIntervalSeconds(int flag) {
        return prefs().getInt(KEY_INTERVAL_SECONDS + flag, 0);
    }

    public static void setSlot(int position, int source) {
        prefs().edit().putBoolean(KEY_SLOT + position + "_" + source, true).apply();
    }

    public static void clearSlot(int position, int source) {
        prefs().edit().remove(KEY_SLOT + position + "_" + source).apply();
    }

    public static void setMode(int mode) {
        prefs().edit().putInt(KEY_MODE, mode).apply();
    }

    /**
     * Returns 0 when no launch time has been stored yet.
     */
    public static long getFirstLaunchTime() {
        return prefs().getLong(KEY_FIRST_LAUNCH_TIME, 0L);
    }

    public static void setFirstLaunchTime(long time) {
        prefs().edit().putLong(KEY_FIRST_LAUNCH_TIME, time).apply();
    }

    public static void setActive(boolean active) {
        prefs().edit().putBoolean(KEY_ACTIVE, active).apply();
    }

    /**
     * applyEnabled, applyDisabled and onAppTerminate each write only the active flag.
     */
    public static void applyEnabled() {
        setActive(true);
    }

    public static void applyDisabled() {
        setActive(false);
    }

    public static void onAppTerminate() {
        setActive(false);
    }
}
