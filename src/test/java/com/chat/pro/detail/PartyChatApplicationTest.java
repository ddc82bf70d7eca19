/*
 * Checks what application start-up leaves behind and what onTerminate does. The test reads the
 * shared AnalyticsManager singleton, the first-launch time in AdConfig and the next started
 * service, and it scans Logcat entries written under SDK tags with logged. Order matters here. The
 * Facebook ad activity is built only after start-up. The killProcess entry is checked to be absent
 * before onTerminate, so its appearance afterwards can only come from that call.
 */
package com.chat.pro.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.junk.CAppService;
import com.chat.pro.detail.tracking.AnalyticsManager;
import com.facebook.ads.InterstitialAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PartyChatApplicationTest {

    /**
     * Returns true at the first Logcat entry under tag that begins with start. A tag with no
     * entries gives false, so a missing SDK log fails an assertion instead of throwing.
     */
    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startSetsUpAnalyticsAndTerminateEndsThem() {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        assertSame(app, analytics.getContext());
        assertTrue(AdConfig.getFirstLaunchTime() > 0);
        // Only the first service started is examined, so CAppService must be the first
        // startService made during application start-up.
        assertEquals(CAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(logged("FacebookSdk", "sdkInitialize") && logged("AppEventsLogger", "activateApp"));

        analytics.trackScreen("Main");
        // The tracker's "&cd" field must hold exactly the name passed to trackScreen.
        assertEquals("Main", analytics.getTracker().get("&cd"));

        // the lifecycle callbacks keep the Facebook ad activity, so finishActivities can close it
        Activity ad = Robolectric.buildActivity(InterstitialAdActivity.class).setup().get();
        analytics.finishActivities();
        assertTrue(ad.isFinishing());

        assertFalse(logged("MobclickAgent", "killProcess"));
        app.onTerminate();
        assertTrue(logged("MobclickAgent", "killProcess"));
    }
}
