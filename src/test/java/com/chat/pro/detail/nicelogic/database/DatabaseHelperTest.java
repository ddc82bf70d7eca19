/*
 * Checks that DatabaseHelper, when no ShadowDatabaseHelper is configured, reads nothing for
 * position 7: loadInfos gives no infos, queryString gives an empty string, and CacheItemLoader
 * gives no items.
 */
package com.chat.pro.detail.nicelogic.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chat.pro.detail.nicelogic.bean.cacheitem.CacheItemLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    // The SQL is hidden: the reads give what SQLite makes of it (nothing), and the ad keys come out empty
    @Test
    public void hiddenStatementsReadNothing() {
        assertTrue(DatabaseHelper.getInstance().loadInfos(7).isEmpty());
        // When nothing is read, queryString returns an empty string rather than null.
        assertEquals("", DatabaseHelper.getInstance().queryString(7, 2, 3));
        assertTrue(CacheItemLoader.loadItems(7).isEmpty());
    }
}
