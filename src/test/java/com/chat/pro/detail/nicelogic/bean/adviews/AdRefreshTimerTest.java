/*
 * Checks two guards that stop ad requests. One is a refresh mark kept by AdRefreshTimer. The other
 * is a list of stored placement names, which AppUtils appends to and AdRefreshTimer reads. Both
 * are reached through the application context, so a mark or entry made in one step is seen by the
 * next. The second test shows FacebookNativeLoader checking that list before it asks its SDK for
 * anything.
 */
package com.chat.pro.detail.nicelogic.bean.adviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adloaders.FacebookNativeLoader;
import com.chat.pro.detail.nicelogic.bean.common.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdRefreshTimerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aMarkedRefreshPausesRequests() {
        // Before any mark is made, refreshing is allowed.
        assertTrue(AdRefreshTimer.shouldRefresh(context));
        // what a Facebook 1002 error does
        AdRefreshTimer.markRefreshed(context);
        assertFalse(AdRefreshTimer.shouldRefresh(context));
    }

    @Test
    public void aStoredPlacementIsSkippedByTheFacebookLoader() {
        AppUtils.appendStoredItem(context, "placement-a");
        // Only the appended name is found. A different placement is not.
        assertTrue(AdRefreshTimer.containsEntry(context, "placement-a"));
        assertFalse(AdRefreshTimer.containsEntry(context, "placement-b"));

        CardKey key = new CardKey();
        key.setName("placement-a");
        key.setSource(2);
        // Kind 3 with source 2 is the pair that ItemFactory maps to FacebookNativeLoader.
        key.setKind(3);
        final ArrayList<String> failures = new ArrayList<>();
        // execute is called on the loader directly rather than through Action.run, and the looper
        // is not idled before the count is checked.
        new FacebookNativeLoader(key).execute(context, new ActionListener() {
            @Override
            public void onFailed(Action action, Card card, String message) {
                failures.add(message);
            }

            @Override
            public void onSkipped(Action action) {
            }

            @Override
            public void onLoaded(Action action, Card card) {
            }
        });
        // reported at once, with no SDK request
        assertEquals(1, failures.size());
    }
}
