/*
 * Checks Card's image helpers and its TIMESTAMP_ORDER comparator, using anonymous Cards that have
 * no key and no view factory.
 */
package com.chat.pro.detail.nicelogic.bean.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /**
     * Builds a Card with a null key and a createFactory that returns null. That is enough here
     * because only the image helpers and timestamps are used.
     */
    private static Card card(long timestamp) {
        Card card = new Card(null) {
            @Override
            protected ItemViewFactory createFactory(Context context) {
                return null;
            }
        };
        card.setTimestamp(timestamp);
        return card;
    }

    @Test
    public void helpersDecodeTheImagesAndOrderByTime() {
        Card card = card(0);
        // loadLauncherIcon is given null and must still decode an image 48 pixels wide.
        assertEquals(48, card.loadLauncherIcon(null).getWidth());
        assertNotNull(card.loadThemeBackground(null));

        Card later = card(20);
        Card earlier = card(10);
        List<Card> cards = Arrays.asList(later, earlier);
        // Sorting later (20) and earlier (10) must put earlier first, so the order is ascending by
        // timestamp.
        cards.sort(Card.TIMESTAMP_ORDER);
        assertEquals(Arrays.asList(earlier, later), cards);
    }
}
