/*
 * Exercises IADViewService against keys served by ShadowDatabaseHelper. loadReady stores one key
 * for a position, starts the load and waits until a card is held for that position. The tests then
 * show the card in a container, close an interstitial, and click a native ad. The rows live in a
 * static map, so each test uses its own position, 301 to 303, to keep keys from one test out of
 * another.
 */
package com.chat.pro.detail.nicelogic.bean.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chat.pro.detail.nicelogic.database.ShadowDatabaseHelper;
import com.party.messenger.chat.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.chat.pro.detail.nicelogic.database", shadows = ShadowDatabaseHelper.class)
public class IADViewServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    // a key stored for the position, then loaded the way the screens ask for it
    static void loadReady(int pos, int source, int kind) throws Exception {
        ShadowDatabaseHelper.addKey(pos, "ad" + pos, source, kind);
        IADViewService.runTask(pos);
        ShadowDatabaseHelper.await(() -> IADViewService.hasTask(pos));
    }

    @Test
    public void showAdDisplaysAReadyCardInTheContainer() throws Exception {
        loadReady(301, 15, 3); // Appnext native
        FrameLayout container = new FrameLayout(app);
        // showAd must report true, and the title must be found inside the container it filled.
        assertTrue(IADViewService.showAd(301, container));
        TextView title = container.findViewById(R.id.na_title);
        assertEquals("ad301", title.getText().toString());
    }

    @Test
    public void closingAnInterstitialCallsTheListener() throws Exception {
        loadReady(302, 3, 4); // AdMob interstitial
        boolean[] cancelled = {false};
        assertTrue(IADViewService.runTaskWithListener(302, app, () -> cancelled[0] = true));
        // Idling lets the interstitial's close reach the listener before cancelled is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void aClickFinishesTheCard() throws Exception {
        loadReady(303, 2, 3); // Facebook native
        FrameLayout container = new FrameLayout(app);
        IADViewService.showAd(303, container);
        // slot_303_2 joins the position and the source, 303 and 2. It is in ad_config while the
        // card is shown, and the click removes it along with the held card.
        SharedPreferences config = app.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        assertTrue(config.contains("slot_303_2"));
        container.findViewById(com.facebook.ads.R.id.ad_container).performClick();
        assertFalse(config.contains("slot_303_2"));
        assertFalse(IADViewService.hasTask(303));
    }
}
