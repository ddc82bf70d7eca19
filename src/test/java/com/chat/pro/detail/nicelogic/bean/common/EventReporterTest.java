/*
 * Checks that EventReporter.logEventWithPair sends an event name and one key-value pair to the
 * analytics SDK together with the SIM country. The country is set through the TelephonyManager
 * shadow as "fr" and must reappear in the MobclickAgent Logcat line in upper case, as "=FR".
 */
package com.chat.pro.detail.nicelogic.bean.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void anEventReachesTheAnalyticsSdkWithItsFieldAndTheCountry() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("fr");
        EventReporter.logEventWithPair("apps_open", "tab", "user");
        boolean sent = false;
        // the Umeng stand-in writes each event to Logcat
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            // Any one matching line is enough: |= keeps sent true once a match is found.
            sent |= item.msg.startsWith("event apps_open ") && item.msg.contains("tab=user") && item.msg.contains("=FR");
        }
        assertTrue(sent);
    }
}
