/*
 * Checks that TaskDispatcher, for every kind and source pair, works through a position's stored
 * keys in order until one loads, then holds that card. Each position from 200 to 209 gets three
 * keys, and only the third can load. A card therefore appears only if both earlier keys hand over
 * to the next one. Loads run on another thread, so the test polls findEarliestTask for all
 * positions before inspecting any card.
 */
package com.chat.pro.detail.nicelogic.bean.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.b.ads.AdMobBanner;
import com.chat.pro.detail.nicelogic.bean.b.ads.AdMobInterstitial;
import com.chat.pro.detail.nicelogic.bean.b.ads.AdMobNativeExpress;
import com.chat.pro.detail.nicelogic.bean.b.ads.AppnextInterstitial;
import com.chat.pro.detail.nicelogic.bean.b.ads.FacebookBanner;
import com.chat.pro.detail.nicelogic.bean.b.ads.FacebookInterstitial;
import com.chat.pro.detail.nicelogic.bean.b.ads.FacebookNative;
import com.chat.pro.detail.nicelogic.bean.b.ads.ProfitAdProvider;
import com.chat.pro.detail.nicelogic.bean.mediation.ads.MoPubInterstitialCard;
import com.chat.pro.detail.nicelogic.bean.mediation.ads.MoPubNativeCard;
import com.chat.pro.detail.nicelogic.database.ShadowDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.chat.pro.detail.nicelogic.database", shadows = ShadowDatabaseHelper.class)
public class TaskDispatcherTest {

    @Test
    public void eachKindLoadsIntoTheQueueAfterAFailedKey() throws Exception {
        // {kind, source, card}
        Object[][] kinds = {{1, 2, FacebookBanner.class}, {1, 3, AdMobBanner.class}, {3, 2, FacebookNative.class},
                {3, 3, AdMobNativeExpress.class}, {3, 14, MoPubNativeCard.class}, {3, 15, ProfitAdProvider.class},
                {4, 2, FacebookInterstitial.class}, {4, 3, AdMobInterstitial.class},
                {4, 14, MoPubInterstitialCard.class}, {4, 15, AppnextInterstitial.class}};
        // One dispatcher serves all ten positions, so each position's cards must be kept apart
        // inside it.
        TaskDispatcher dispatcher = new TaskDispatcher();
        for (int i = 0; i < kinds.length; i++) {
            // a key with no source is skipped and a blank name fails in the SDK, so the next key is tried
            ShadowDatabaseHelper.addKey(200 + i, "none" + i, 0, (int) kinds[i][0]);
            ShadowDatabaseHelper.addKey(200 + i, " ", (int) kinds[i][1], (int) kinds[i][0]);
            ShadowDatabaseHelper.addKey(200 + i, "unit" + i, (int) kinds[i][1], (int) kinds[i][0]);
            // loadBatch returns before loading ends. For i = 0, the keys at position 200 are none0
            // with source 0, a single space, and unit0.
            dispatcher.loadBatch(200 + i);
        }
        // Waits until every position holds a card, for at most 500 rounds of await.
        ShadowDatabaseHelper.await(() -> {
            for (int i = 0; i < kinds.length; i++) {
                if (dispatcher.findEarliestTask(200 + i) == null) return false;
            }
            return true;
        });
        for (int i = 0; i < kinds.length; i++) {
            Card card = dispatcher.findEarliestTask(200 + i);
            assertEquals(kinds[i][2], card.getClass());
            // The name "unit" plus i shows that the third key loaded, and getPosition must equal
            // the position the keys were stored under.
            assertEquals("unit" + i, card.getKey().getName());
            assertEquals(200 + i, card.getPosition());
            assertNotNull(card.getData());
        }
    }
}
