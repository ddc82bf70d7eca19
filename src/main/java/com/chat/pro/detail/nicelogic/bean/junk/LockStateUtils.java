/*
 * Reports whether the lock screen is shown, asking KeyguardManager on each call with no caching.
 */
package com.chat.pro.detail.nicelogic.bean.junk;

import android.app.KeyguardManager;
import android.content.Context;

public class LockStateUtils {

    public static boolean isKeyguardLocked(Context context) {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }
}
