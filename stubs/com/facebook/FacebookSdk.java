// Stand-in for the Facebook core SDK (the real one refuses to start with the app's hidden, empty app id):
// keeps the id and writes the start to Logcat.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "sdkInitialize " + applicationId + " " + context.getPackageName());
    }
}
