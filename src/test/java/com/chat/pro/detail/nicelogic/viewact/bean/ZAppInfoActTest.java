/*
 * Drives ZAppInfoAct's feedback row, share menu item, privacy row and notification switch in turn,
 * checking the intent each one starts and what the switch writes. Each started intent is taken off
 * Robolectric's queue by getNextStartedActivity, so every check has to follow its own click in
 * this order, or it would read another action's intent.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.chat.pro.detail.nicelogic.bean.common.AppUtils;
import com.chat.pro.detail.tracking.AppConstants;
import com.party.messenger.chat.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ZAppInfoActTest {

    @Test
    public void feedbackSharePrivacyAndNotificationSwitch() {
        ZAppInfoAct act = Robolectric.buildActivity(ZAppInfoAct.class).setup().get();

        act.findViewById(R.id.rl_feedback).performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        // Feedback starts a chooser, and the ACTION_SEND intent it offers sits inside it under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        shadowOf(act).clickMenuItem(R.id.share);
        // The share item also starts a chooser, so the text is read from the intent wrapped inside
        // it, not from the chooser.
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(act.getString(R.string.action_share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        act.findViewById(R.id.rl_privacy).performClick();
        Intent privacy = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(AppUtils.getPrivacyPolicyUri(act), privacy.getData());

        // Robolectric begins each test with empty preferences, so the checked state here is what
        // the activity shows when nothing has been stored yet.
        Switch toggle = act.findViewById(R.id.notification_switch);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        // The default of true means a missing key would fail this check, so it passes only if
        // false was really written, and switching off must post nothing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(act).getBoolean(OStatisticAct.KEY_NOTIFICATION_SWITCH, true));
        assertEquals(0, notifications.size());
        toggle.setChecked(true);
        // The opposite default, false, likewise makes this check fail unless true was actually
        // stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(act).getBoolean(OStatisticAct.KEY_NOTIFICATION_SWITCH, false));
        // get(0) throws if switching on posted no notification; the saved intent of its
        // PendingIntent must open AWelcomeAct with SOURCE_SPECIAL as the launch source.
        Notification posted = notifications.getAllNotifications().get(0);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(AWelcomeAct.class.getName(), opens.getComponent().getClassName());
        assertEquals(AppConstants.SOURCE_SPECIAL, opens.getStringExtra(AppConstants.EXTRA_LAUNCH_SOURCE));
    }
}
