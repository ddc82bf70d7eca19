/*
 * Holds loaded cards in lists per CardKey, with the keys in insertion order. Every access through
 * getQueue, add or remove first runs trimToLimit, which drops cards flagged sticky. It then caps
 * each list at AdConfig.getMaxCards() by recycling cards from the front of TIMESTAMP_ORDER, while
 * unset cards are never trimmed.
 */
package com.chat.pro.detail.nicelogic.bean.scheduler;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class TaskQueue {

    private static final String TAG_TASK_QUEUE = TaskQueue.class.getSimpleName();

    LinkedHashMap<CardKey, ArrayList<Card>> queues = new LinkedHashMap<>();

    /**
     * The limit applies to each key's list separately. Example: with a limit of 2 and a sorted
     * list [u unset, c2, c3, c4], u is skipped and c2 and c3 are recycled, leaving [u, c4]. If the
     * list holds only unset cards, it stays over the limit.
     */
    public void trimToLimit() {
        int count = 0;
        int outstanding = AdConfig.getMaxCards();
        for (ArrayList<Card> cards : queues.values()) {
            if (cards == null) {
                continue;
            }
            // Sticky cards are removed before the size check and are not recycled.
            removeCompleted(cards);
            if (cards.size() <= outstanding) {
                continue;
            }
            Collections.sort(cards, Card.TIMESTAMP_ORDER);
            int index = 0;
            while (cards.size() > outstanding && index < cards.size()) {
                Card card = cards.get(index);
                if (card.isUnset()) {
                    index++;
                    continue;
                }
                card.onRecycle();
                cards.remove(index);
                count++;
            }
        }
        if (count > 0) {
            DebugLog.logError(TAG_TASK_QUEUE, StringDecoder.decode("") + count);
        }
    }

    private void removeCompleted(ArrayList<Card> cards) {
        ArrayList<Card> completed = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            Card card = cards.get(i);
            if (card.isSticky()) {
                completed.add(card);
            }
        }
        cards.removeAll(completed);
    }

    /**
     * Reads also mutate, because trimming runs first. Returns the live list, or null for a key
     * that has never been added.
     */
    ArrayList<Card> getQueue(CardKey key) {
        trimToLimit();
        return queues.get(key);
    }

    /**
     * True as soon as any given key has a queued unset card whose key equals it.
     */
    boolean hasCompletedTask(ArrayList<CardKey> keys) {
        for (CardKey key : keys) {
            ArrayList<Card> cards = getQueue(key);
            if (cards == null) {
                continue;
            }
            for (Card card : cards) {
                if (key.equals(card.getKey()) && card.isUnset()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void remove(Card card) {
        try {
            ArrayList<Card> queue = getQueue(card.getKey());
            if (queue != null) {
                queue.remove(card);
            }
            // The card is recycled even if it was not found in the queue. Any exception is printed
            // and swallowed.
            card.onRecycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add(Card card) {
        CardKey key = card.getKey();
        ArrayList<Card> queue = getQueue(key);
        if (queue == null) {
            queue = new ArrayList<>();
            queues.put(key, queue);
        }
        queue.add(card);
        // Trimming runs after adding, so the new card itself can be recycled if it sorts first and
        // the list is over the limit.
        trimToLimit();
    }
}
