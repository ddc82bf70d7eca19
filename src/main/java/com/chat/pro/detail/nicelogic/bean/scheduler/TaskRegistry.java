/*
 * Tracks actions in flight by CardKey, the listeners waiting on each key, and per-key cool-down
 * deadlines. start skips a key whose deadline has not passed. Otherwise it marks the key pending
 * and runs the action with chainListener. When an action fails or loads, chainListener clears the
 * pending mark, sets a new deadline from getTimeout(), reports through TaskDispatcher, then calls
 * and drops every listener waiting on that key.
 */
package com.chat.pro.detail.nicelogic.bean.scheduler;

import android.util.SparseArray;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.chat.pro.detail.tracking.AnalyticsManager;

import java.util.HashMap;

public class TaskRegistry {

    private static final String TAG = TaskRegistry.class.getSimpleName();

    ActionListener chainListener = new ActionListener() {
        @Override
        public void onFailed(Action action, Card card, String reason) {
            updateExpiry(action);

            // The requesting position is copied onto the card, so reports and later listener
            // lookups use it.
            card.setPosition(action.getPosition());
            TaskDispatcher.reportFailure(action.getPosition(), card, reason);
            SparseArray<ActionListener> listeners = getListeners(action);
            // The listener array is detached before the loop runs. Listeners that re-register this
            // key during the loop go into a fresh array and are not called in this pass.
            waitingListeners.remove(action.getCardKey());
            for (int i = 0; i < listeners.size(); i++) {
                listeners.valueAt(i).onFailed(action, card, reason);
            }
        }

        @Override
        public void onLoaded(Action action, Card card) {
            updateExpiry(action);

            card.setPosition(action.getPosition());
            TaskDispatcher.startTask(action.getPosition(), card);
            SparseArray<ActionListener> listeners = getListeners(action);
            waitingListeners.remove(action.getCardKey());
            for (int i = 0; i < listeners.size(); i++) {
                listeners.valueAt(i).onLoaded(action, card);
            }
        }

        @Override
        public void onSkipped(Action action) {
            // A skip clears the pending mark but sets no new deadline.
            pendingTasks.remove(action.getCardKey());
            SparseArray<ActionListener> listeners = getListeners(action);
            waitingListeners.remove(action.getCardKey());
            for (int i = 0; i < listeners.size(); i++) {
                listeners.valueAt(i).onSkipped(action);
            }
        }

        // A timeout of 0 means no cool-down. Example: a timeout of 30000 at time T makes start
        // skip this key until T+30000.
        private void updateExpiry(Action action) {
            pendingTasks.remove(action.getCardKey());
            long timeout = action.getTimeout();
            if (timeout != 0) {
                long end = timeout + System.currentTimeMillis();
                expiryTimes.put(action.getCardKey(), end);
            }
        }

        SparseArray<ActionListener> getListeners(final Action action) {
            SparseArray<ActionListener> listeners = waitingListeners.get(action.getCardKey());
            if (listeners == null) {
                listeners = new SparseArray<>();
                waitingListeners.put(action.getCardKey(), listeners);
            }
            return listeners;
        }
    };

    private HashMap<CardKey, Action> pendingTasks = new HashMap<>();
    private HashMap<CardKey, Long> expiryTimes = new HashMap<>();
    private HashMap<CardKey, SparseArray<ActionListener>> waitingListeners = new HashMap<>();


    void start(Action action) {
        DebugLog.logWarningAlt(TAG, StringDecoder.decode(""));
        if (expiryTimes.containsKey(action.getCardKey())) {
            if (System.currentTimeMillis() < expiryTimes.get(action.getCardKey())) {
                DebugLog.logWarning(StringDecoder.decode(""), StringDecoder.decode("") 
                        + EventReporter.getEventTypeName(action.getPosition()) + StringDecoder.decode(""));
                chainListener.onSkipped(action);
                return;
            }
            // The deadline has passed, so it is dropped and the action runs normally.
            expiryTimes.remove(action.getCardKey());
        }
        // The key is marked pending before run, so isPending is true during the load until
        // chainListener removes it.
        pendingTasks.put(action.getCardKey(), action);
        action.run(AnalyticsManager.getInstance().getContext(), chainListener);
        DebugLog.logWarningAlt(StringDecoder.decode(""), action.getClass().getSimpleName() 
                + StringDecoder.decode("") + action.getCardKey().toString() + StringDecoder.decode("") 
                + pendingTasks.containsKey(action.getCardKey()));
    }

    /**
     * Listeners are keyed by position within each key, so a second listener for the same key and
     * position replaces the first.
     */
    void addListener(CardKey cardKey, int position, ActionListener listener) {
        SparseArray<ActionListener> listeners = waitingListeners.get(cardKey);
        if (listeners == null) {
            listeners = new SparseArray<>();
            waitingListeners.put(cardKey, listeners);
        }
        listeners.put(position, listener);
    }

    public boolean isPending(CardKey cardKey) {
        return pendingTasks.containsKey(cardKey);
    }
}
