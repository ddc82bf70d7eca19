/*
 * Turns the info rows stored for a position into new CardKey objects. Only name, source and kind
 * are copied; the other fields are dropped. The result has one key per row, in the order loadInfos
 * returns them, and is empty when there are no rows.
 */
package com.chat.pro.detail.nicelogic.bean.cacheitem;

import com.chat.pro.detail.data.line.BInfo;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.database.DatabaseHelper;

import java.util.ArrayList;

public class CacheItemLoader {

    // The card keys stored for a position
    public static ArrayList<CardKey> loadItems(int position) {
        ArrayList<CardKey> keys = new ArrayList<>();
        for (BInfo.Builder info : DatabaseHelper.getInstance().loadInfos(position)) {
            CardKey key = new CardKey();
            key.setName(info.name);
            key.setSource(info.source);
            key.setKind(info.kind);
            keys.add(key);
        }
        return keys;
    }
}
