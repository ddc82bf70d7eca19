/*
 * Runs every loader that ItemFactory can create, once with a usable name and once with blank
 * names, and records which ActionListener callback each one reports. run builds a CardKey from a
 * LOADERS row, checks that the factory picks the expected class, and runs the action against the
 * application context. It then drains the main looper so callbacks posted there arrive before the
 * result is read. Result keeps only the last outcome and card, so every row gets a fresh Result.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.factory.ItemFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {

    // kind, source and the loader ItemFactory gives for them
    private static final Object[][] LOADERS = {
            {1, 2, FacebookBannerLoader.class}, {1, 3, AdMobBannerLoader.class},
            {3, 2, FacebookNativeLoader.class}, {3, 3, AdMobNativeExpressLoader.class},
            {3, 14, MoPubNativeLoader.class}, {3, 15, AppnextNativeLoader.class},
            {4, 2, FacebookInterstitialLoader.class}, {4, 3, AdMobInterstitialLoader.class},
            {4, 14, MoPubInterstitialLoader.class}, {4, 15, AppnextInterstitialLoader.class},
    };

    /**
     * Stores the last callback as a word. onSkipped leaves card untouched, so a skipped action
     * shows outcome "skipped" with card still null.
     */
    private static class Result implements ActionListener {
        String outcome;
        Card card;

        @Override
        public void onSkipped(Action action) {
            outcome = "skipped";
        }

        @Override
        public void onLoaded(Action action, Card card) {
            outcome = "loaded";
            this.card = card;
        }

        @Override
        public void onFailed(Action action, Card card, String reason) {
            outcome = "failed";
            this.card = card;
        }
    }

    /**
     * row[0] is the kind and row[1] the source. The assertSame fails the test before any load
     * starts if ItemFactory maps the pair to another class.
     */
    private Result run(Object[] row, String name) {
        CardKey key = new CardKey();
        key.setKind((Integer) row[0]);
        key.setSource((Integer) row[1]);
        key.setName(name);
        Action action = ItemFactory.create(key);
        assertSame(row[2], action.getClass());
        Context context = RuntimeEnvironment.getApplication();
        Result result = new Result();
        action.run(context, result);
        // Without idling, callbacks the loaders post to the main looper would still be pending and
        // outcome would be null.
        ShadowLooper.idleMainLooper();
        return result;
    }

    @Test
    public void eachLoaderReportsLoadedForAName() {
        for (Object[] row : LOADERS) {
            // Names such as unit-2 or unit-15 are non-blank. The loader's simple class name labels
            // each assertion so a failing row can be identified.
            Result result = run(row, "unit-" + row[1]);
            String loader = ((Class<?>) row[2]).getSimpleName();
            assertEquals(loader, "loaded", result.outcome);
            assertNotNull(loader, result.card.getData());
        }
    }

    @Test
    public void eachLoaderReportsFailedForABlankName() {
        // Both the empty string and a single space must fail, so a name made only of whitespace
        // counts as blank too. The failed card must still be passed to onFailed.
        for (String name : new String[]{"", " "}) {
            for (Object[] row : LOADERS) {
                Result result = run(row, name);
                assertEquals(((Class<?>) row[2]).getSimpleName() + " '" + name + "'", "failed", result.outcome);
                assertNotNull(result.card);
            }
        }
    }
}
