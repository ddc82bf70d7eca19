/*
 * Checks that TaskQueue keeps, for each key, only as many cards as AdConfig's max-cards setting
 * allows, and drops the oldest. The limit is written to preferences before the queue is built, and
 * the cards are then added in timestamp order.
 */
package com.chat.pro.detail.nicelogic.bean.scheduler;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.common.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    /**
     * A card with a fixed timestamp and no view factory, which is all the queue needs for
     * ordering.
     */
    static class PlainCard extends Card {
        PlainCard(CardKey key, long timestamp) {
            super(key);
            setTimestamp(timestamp);
        }

        @Override
        protected ItemViewFactory createFactory(Context context) {
            return null;
        }
    }

    @Test
    public void theQueueKeepsTheConfiguredNumberOfNewestCards() {
        // commit writes synchronously, so the limit of 2 is stored before the queue is created.
        RuntimeEnvironment.getApplication().getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(AdConfig.KEY_MAX_CARDS, 2).commit();
        CardKey key = new CardKey();
        key.setName("unit");
        key.setSource(3);
        TaskQueue queue = new TaskQueue();
        // Adds timestamps 1, 2 and 3 under one key. With a limit of 2, the card at 1 is dropped,
        // leaving 2 then 3 in ascending order.
        for (long t = 1; t <= 3; t++) {
            queue.add(new PlainCard(key, t));
        }
        ArrayList<Card> cards = queue.getQueue(key);
        assertEquals(2, cards.size());
        assertEquals(2L, cards.get(0).getTimestamp());
        assertEquals(3L, cards.get(1).getTimestamp());
    }
}
