// Stand-in for Umeng's common SDK (the real jar fails class verification under Robolectric): keeps the
// app key and channel and writes its start to Logcat.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final String TAG = "UMConfigure";
    public static String appKey;
    public static String channel;
    private static boolean logEnabled;

    /**
     * pushSecret is ignored here; Umeng uses it for its push service.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        Log.i(TAG, "init " + context.getPackageName() + " device " + deviceType);
    }

    // only the SDK's own debug output; events are always written
    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
