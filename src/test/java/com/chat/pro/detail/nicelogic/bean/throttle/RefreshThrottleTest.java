/*
 * Checks RefreshThrottle per id. Id 36 gets a one-second interval from preferences, stored under
 * KEY_INTERVAL_SECONDS followed by the id. Id 38 has no entry and keeps the default.
 */
package com.chat.pro.detail.nicelogic.bean.throttle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.common.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshThrottleTest {

    @Test
    public void aConfiguredIntervalReplacesTheDefault() throws InterruptedException {
        // The key is the constant with 36 appended, so only throttle 36 picks up the value 1.
        RuntimeEnvironment.getApplication().getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(AdConfig.KEY_INTERVAL_SECONDS + 36, 1).commit();
        RefreshThrottle configured = new RefreshThrottle(36);
        RefreshThrottle byDefault = new RefreshThrottle(38);
        assertTrue(configured.tryAcquire());
        assertTrue(byDefault.tryAcquire());
        assertFalse(configured.tryAcquire());

        // 1100 ms passes the one-second interval with a margin, so a new acquire for 36 succeeds.
        Thread.sleep(1100);
        assertTrue(configured.tryAcquire());
        // still inside the 30 s default
        assertFalse(byDefault.tryAcquire());
    }
}
