/*
 * Checks the splash flow of MQucikStartAct across two launches in one test. On the first launch
 * the loading text counts up to 100. On the second it shows the plain loading string. Both times
 * OStatisticAct is started and the splash finishes. The second launch depends on what the first
 * one left behind, so the two parts must stay in this order within one test.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.party.messenger.chat.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AWelcomeActTest {

    @Test
    public void splashCountsOnFirstRunOnlyThenOpensMainScreen() throws Exception {
        MQucikStartAct first = Robolectric.buildActivity(MQucikStartAct.class).setup().get();
        TextView loading = first.findViewById(R.id.loading_text);
        // the counting thread posts to the main looper every 29 ms
        for (int i = 0; i < 500 && !loading.getText().toString().contains("100"); i++) {
            Thread.sleep(29);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("100", loading.getText().toString());
        // Two seconds of looper time must be enough for the splash to open the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertMainScreenOpened(first);

        MQucikStartAct later = Robolectric.buildActivity(MQucikStartAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(later.getString(R.string.progress_loading),
                ((TextView) later.findViewById(R.id.loading_text)).getText().toString());
        assertMainScreenOpened(later);
    }

    /**
     * Consumes the next started activity, so each call must follow its own launch.
     */
    private static void assertMainScreenOpened(MQucikStartAct act) {
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OStatisticAct.class.getName(), next.getComponent().getClassName());
        assertEquals(true, act.isFinishing());
    }
}
