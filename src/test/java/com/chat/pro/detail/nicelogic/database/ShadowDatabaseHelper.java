/*
 * Replaces DatabaseHelper.loadInfos in the tests that name this class in @Config. addKey appends a
 * BInfo builder to a position's list in call order, and loadInfos returns a copy of that list.
 * Both lock the class, because loads call loadInfos from a background thread while tests add keys
 * on the main one. await ties the two together by idling the main looper until a test's condition
 * holds.
 */
package com.chat.pro.detail.nicelogic.database;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chat.pro.detail.data.line.BInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

// Tests' stand-in for the hidden SQL: loadInfos gives the rows a test stored for a position.
@Implements(DatabaseHelper.class)
public class ShadowDatabaseHelper {
    /**
     * Nothing here clears the map, so tests keep their keys apart by using distinct positions.
     */
    private static final HashMap<Integer, ArrayList<BInfo.Builder>> rows = new HashMap<>();

    public static synchronized void addKey(int position, String name, int source, int kind) {
        BInfo info = new BInfo();
        info.position = position;
        info.name = name;
        info.source = source;
        info.kind = kind;
        rows.computeIfAbsent(position, p -> new ArrayList<>()).add(new BInfo.Builder(info));
    }

    @Implementation
    protected ArrayList<BInfo.Builder> loadInfos(int position) {
        synchronized (ShadowDatabaseHelper.class) {
            // Returns a new list so the caller cannot change the stored rows. An unknown position
            // gives an empty list.
            return new ArrayList<>(rows.getOrDefault(position, new ArrayList<>()));
        }
    }

    // Runs the main looper until done holds (loads read their keys on a thread)
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds, before the final assertion fails
        // the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
