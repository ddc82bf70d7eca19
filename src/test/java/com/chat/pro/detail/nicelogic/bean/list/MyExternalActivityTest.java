/*
 * Checks that MyExternalActivity, as soon as it is set up, starts AWelcomeAct with
 * EXTRA_LAUNCH_SOURCE set to its own simple class name and then finishes itself, so it does not
 * stay open.
 */
package com.chat.pro.detail.nicelogic.bean.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chat.pro.detail.nicelogic.viewact.bean.AWelcomeAct;
import com.chat.pro.detail.tracking.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyExternalActivityTest {

    @Test
    public void externalEntryOpensSplashWithItsSource() {
        MyExternalActivity act = Robolectric.buildActivity(MyExternalActivity.class).setup().get();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AWelcomeAct.class.getName(), next.getComponent().getClassName());
        assertEquals("MyExternalActivity", next.getStringExtra(AppConstants.EXTRA_LAUNCH_SOURCE));
        // isFinishing is already true right after setup, before any user action.
        assertTrue(act.isFinishing());
    }
}
