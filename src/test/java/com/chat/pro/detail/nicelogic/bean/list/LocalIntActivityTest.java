/*
 * Follows one full-screen ad from stored key to closed screen. A key is stored in
 * ShadowDatabaseHelper's rows and IADViewService loads it. runTaskWithListener then starts
 * LocalIntActivity, which is built from the captured intent. The @Config line is what makes
 * DatabaseHelper's loadInfos read those rows, and the test then checks that the listener runs once
 * the screen goes away.
 */
package com.chat.pro.detail.nicelogic.bean.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.chat.pro.detail.nicelogic.bean.receiver.IADViewService;
import com.chat.pro.detail.nicelogic.database.ShadowDatabaseHelper;
import com.party.messenger.chat.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.chat.pro.detail.nicelogic.database", shadows = ShadowDatabaseHelper.class)
public class LocalIntActivityTest {

    @Test
    public void aFacebookNativeShownFullScreenClosesToTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDatabaseHelper.addKey(401, "full401", 2, 3); // Facebook native
        IADViewService.runTask(401);
        // runTask loads on another thread, so the test polls until a card is held for 401 before
        // asking for it to be shown.
        ShadowDatabaseHelper.await(() -> IADViewService.hasTask(401));
        boolean[] cancelled = {false};
        // The call must return true. The lambda is the listener, and running it marks the screen
        // as closed.
        assertTrue(IADViewService.runTaskWithListener(401, app, () -> cancelled[0] = true));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LocalIntActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LocalIntActivity> screen = Robolectric.buildActivity(LocalIntActivity.class, intent).setup();
        TextView title = screen.get().findViewById(R.id.nativeAdTitle);
        // The title shown is the stored key's name, full401.
        assertEquals("full401", title.getText().toString());

        // The listener is checked only after the whole teardown, so it may fire at any step among
        // finish, pause, stop and destroy.
        screen.get().finish();
        screen.pause().stop().destroy();
        assertTrue(cancelled[0]);
    }
}
