/*
 * Loads, queues and reports cards for each event position. loadBatch fetches card keys for a
 * position on a background thread, then on the main looper walks them one at a time through
 * dispatchNext, which builds an Action with ItemFactory and starts it through this instance's
 * TaskRegistry. A failure or skip moves the chain to the next key, while the first loaded card
 * ends the chain and goes to the result callback for that position. Loaded cards enter the
 * process-wide static TaskQueue through startTask, and the static startTask, updateTask,
 * finishTask and cancelTask methods log events and notify the listeners registered for the card's
 * position. findEarliestTask reads queued cards back for a position's keys.
 */
package com.chat.pro.detail.nicelogic.bean.scheduler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.nicelogic.bean.factory.ItemFactory;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.cacheitem.CacheItemLoader;
import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.common.AppUtils;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;
import com.chat.pro.detail.nicelogic.bean.common.EventKeys;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.chat.pro.detail.tracking.AnalyticsManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskDispatcher {

    /**
     * Event identifiers passed to MobclickAgent.onEvent when dispatchNext skips a key that has no
     * Action or whose Action has no valid name.
     */
    public static final String EVENT_PACKAGE_MISSING = StringDecoder.decode("");
    public static final String EVENT_NOT_LOADED = StringDecoder.decode("");

    // This queue is shared by all tasks in the same process
    private static TaskQueue queue = new TaskQueue();
    /**
     * These listener arrays are static, so they are keyed by position across all dispatcher
     * instances, and setting a listener for a position replaces the one set before it.
     */
    private static SparseArray<OnCancelListener> cancelListeners = new SparseArray<>();
    private static SparseArray<OnCompleteListener> completeListeners = new SparseArray<>();
    private static SparseArray<OnUpdateListener> updateListeners = new SparseArray<>();

    /**
     * Unlike the listener arrays this map is per instance, and only the onLoaded branch in
     * loadBatch reads it.
     */
    private SparseArray<ResultCallback> resultCallbacks = new SparseArray<>();

    /**
     * Each dispatcher has its own registry, so pending actions, waiting listeners and cool-down
     * deadlines are not shared between instances.
     */
    private TaskRegistry registry = new TaskRegistry();

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnUpdateListener {
        void onUpdate();
    }

    public interface ResultCallback {
        void onResult(Card card);
    }

    /**
     * Records a loaded card and adds it to the shared queue.
     *
     * @param eventPosition position the card was requested for
     * @param card the loaded card
     */
    public static void startTask(int eventPosition, Card card) {
        EventReporter.logBubbleSent(card);
        // The load time is stamped before queuing, because queue.add trims the list for this key
        // straight away and may drop cards.
        card.setExpiry(System.currentTimeMillis());
        queue.add(card);
        EventReporter.logEventVariantC(eventPosition, card.getKey().getSource(), card.getKey().getKind());
    }

    /**
     * Reports that loading a card failed.
     *
     * @param eventPosition position the card was requested for
     * @param card the card
     * @param reason reason for the failure
     */
    public static void reportFailure(int eventPosition, Card card, String reason) {
        EventReporter.logBubbleEventWithMessage(card, reason);
        EventReporter.logEventWithValue(eventPosition, card.getKey().getSource(), 
                card.getKey().getKind(), reason);
    }

    /**
     * Reports a click on a card, removes it from the queue and notifies
     * the complete listener of its position.
     *
     * @param card the clicked card
     */
    public static void finishTask(Card card) {
        EventReporter.logBubbleDisplay(card);
        EventReporter.logEventVariantD(card.getPosition(), card.getKey().getSource(), 
                card.getKey().getKind());
        // TaskQueue.remove also calls onRecycle on the card.
        queue.remove(card);
        OnCompleteListener listener = completeListeners.get(card.getPosition());
        if (listener != null) {
            listener.onComplete();
        }
        int source = card.getKey().getSource();
        // Sources 2, 8 and 12 are the same set that updateTask records as a slot, and a click
        // clears that slot again.
        if (source == 2 || source == 8 || source == 12) {
            AdConfig.clearSlot(card.getPosition(), source);
        }
    }

    /**
     * Reports that a card was shown, stamps the time and notifies the update
     * listener of its position.
     *
     * @param card the shown card
     */
    public static void updateTask(Card card) {
        EventReporter.logBubbleRead(card);
        // The timestamp is logged before the next line overwrites it, so the event carries the
        // previous value.
        EventReporter.logEventWithFlag(card.getPosition(), card.getKey().getSource(), 
                card.getKey().getKind(), card.getTimestamp());
        card.setTimestamp(System.currentTimeMillis());
        OnUpdateListener listener = updateListeners.get(card.getPosition());
        if (listener != null) {
            listener.onUpdate();
        }
        // For sources 2, 8 and 12 the card is recorded as a slot under mode 2 and removed from the
        // queue, so findEarliestTask no longer returns it. Sources 3 and 9 only switch to mode 3
        // and leave the card queued.
        int source = card.getKey().getSource();
        if (source == 2 || source == 8 || source == 12) {
            AdConfig.setMode(2);
            AdConfig.setSlot(card.getPosition(), source);
            queue.remove(card);
        } else if (source == 3 || source == 9) {
            AdConfig.setMode(3);
        }
        // A card of kind 4 leaves the queue whatever its source is.
        if (card.getKey().getKind() == 4) {
            queue.remove(card);
        }
    }

    /**
     * Reports that a card was closed and notifies the cancel listener of its position.
     *
     * @param card the card
     */
    public static void cancelTask(Card card) {
        EventReporter.prepareEventName(card.getPosition(), card.getKey().getSource(), 
                card.getKey().getKind());
        // Closing a card only reports and notifies, and the queue is not changed.
        OnCancelListener listener = cancelListeners.get(card.getPosition());
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void loadBatch(final int eventPosition) {
        // Without a network connection nothing is loaded and no callback fires.
        if (!AppUtils.isNetworkAvailable()) {
            return;
        }
        queue.trimToLimit();
        // Load the keys off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                DebugLog.logWarningAlt(StringDecoder.decode(""), 
                        StringDecoder.decode("") + EventReporter.getEventTypeName(eventPosition));
                // loadItems runs on the background thread, and a null or empty result ends the
                // batch without any callback.
                final ArrayList<CardKey> keys = CacheItemLoader.loadItems(eventPosition);
                if (keys == null || keys.size() <= 0) {
                    return;
                }
                // n is the shared cursor into keys. dispatchNext advances it, and every callback
                // in the chain reads the same counter.
                final AtomicInteger n = new AtomicInteger(0);
                // Dispatch the keys one after another on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The same listener object is passed back as this on failure or skip, so
                        // the chain continues from the cursor. onLoaded does not call
                        // dispatchNext, so the chain stops at the first loaded card.
                        dispatchNext(eventPosition, keys, n, new ActionListener() {
                            @Override
                            public void onFailed(Action action, Card card, String reason) {
                                dispatchNext(eventPosition, keys, n, this);
                            }

                            @Override
                            public void onSkipped(Action action) {
                                dispatchNext(eventPosition, keys, n, this);
                            }

                            @Override
                            public void onLoaded(Action action, Card card) {
                                // The callback is looked up when the card arrives, so one set or
                                // removed after loadBatch started still takes effect.
                                ResultCallback resultCallback = resultCallbacks.get(eventPosition);
                                if (resultCallback != null) {
                                    resultCallback.onResult(card);
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Advances through keys from cursor n until one action is started or the chain ends. It ends
     * when every key has been consumed, when the queue already holds an unset card for any of the
     * keys, or when the key is already pending, in which case the listener waits on that pending
     * action. Example: with keys [A with source 0, B, C] and n=0, A is consumed (n=1) and skipped,
     * then B is started (n=2). If B fails, the listener calls back in and C is tried. Consecutive
     * skipped keys recurse, one call per key.
     */
    private void dispatchNext(final int eventPosition, final ArrayList<CardKey> keys, 
            final AtomicInteger n, final ActionListener listener) {
        if (keys.size() <= n.get()) {
            EventReporter.logEventWithKeyValue(EventKeys.QUEUE_EXHAUSTED, 
                    EventReporter.getEventTypeName(eventPosition));
            return;
        }
        // This check runs before a key is consumed, so n does not move. Through getQueue it also
        // trims the shared queue.
        if (queue.hasCompletedTask(keys)) {
            DebugLog.logWarning(StringDecoder.decode(""), StringDecoder.decode("") 
                    + EventReporter.getEventTypeName(eventPosition) + StringDecoder.decode(""));
            return;
        }
        CardKey cardKey = keys.get(n.getAndIncrement());
        if (cardKey.getSource() == 0) {
            // The card key is not valid, so skip it and try the next one
            dispatchNext(eventPosition, keys, n, listener);
            return;
        }
        // The key is already loading, so this position's listener is attached to the running
        // action instead of starting a second one. The cursor has already advanced past this key.
        if (registry.isPending(cardKey)) {
            registry.addListener(cardKey, eventPosition, listener);
            DebugLog.logWarning(StringDecoder.decode(""), 
                    StringDecoder.decode("") + EventReporter.getEventTypeName(eventPosition)
                            + StringDecoder.decode(""));
            return;
        }
        final Context context = AnalyticsManager.getInstance().getContext();
        Action action = ItemFactory.create(cardKey);
        if (action == null) {
            // Unknown card key index, so skip processing it
            HashMap<String, String> map = new HashMap<>();
            PackageManager manager = context.getPackageManager();
            // If package info cannot be read, the error is ignored and the event is still sent,
            // with an empty map.
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                String version = info.versionName;
                map.put(StringDecoder.decode(""), 
                        version + StringDecoder.decode("") 
                                + EventReporter.getEventSourceName(cardKey.getSource()));
            } catch (Exception ignored) {
            }
            MobclickAgent.onEvent(context, EVENT_PACKAGE_MISSING, map);
            dispatchNext(eventPosition, keys, n, listener);
            return;
        }
        if (!action.hasValidName()) {
            HashMap<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(""), Integer.toString(eventPosition) 
                    + StringDecoder.decode("") + cardKey.toString());
            MobclickAgent.onEvent(context, EVENT_NOT_LOADED, map);
            dispatchNext(eventPosition, keys, n, listener);
            return;
        }
        // The position must be set before start, because the registry's chainListener tags the
        // card with action.getPosition(). The listener is added first so that an action completing
        // inside run still finds it.
        action.setPosition(eventPosition);
        registry.addListener(cardKey, eventPosition, listener);
        registry.start(action);
    }

    /**
     * Keys are loaded on the calling thread, and each getQueue call trims the shared queue.
     * Returns null when there are no keys or no queued cards. Otherwise it returns the first card
     * by TIMESTAMP_ORDER across all keys, which stays in the queue.
     */
    public Card findEarliestTask(int eventPosition) {
        ArrayList<CardKey> keys = CacheItemLoader.loadItems(eventPosition);
        ArrayList<Card> tasks = new ArrayList<>();
        if (keys == null) {
            return null;
        }
        for (CardKey key : keys) {
            ArrayList<Card> cardList = queue.getQueue(key);
            if (cardList != null) {
                tasks.addAll(cardList);
            }
        }
        if (tasks.size() == 0) {
            return null;
        }
        // Sort by TIMESTAMP_ORDER and take the first card
        Collections.sort(tasks, Card.TIMESTAMP_ORDER);
        return tasks.get(0);
    }

    /**
     * This callback is stored per instance, so only batches started by this dispatcher deliver to
     * it.
     */
    public void setResultCallback(int eventPosition, ResultCallback resultCallback) {
        resultCallbacks.put(eventPosition, resultCallback);
    }

    public void removeResultCallback(int eventPosition) {
        resultCallbacks.remove(eventPosition);
    }

    /**
     * These setters write to static arrays, so a listener registered through one instance also
     * serves cards finished, shown or closed for the same position by any other instance.
     */
    public void setCancelListener(int eventPosition, OnCancelListener listener) {
        cancelListeners.put(eventPosition, listener);
    }

    public void removeCancelListener(int eventPosition) {
        cancelListeners.remove(eventPosition);
    }

    public void setUpdateListener(int eventPosition, OnUpdateListener listener) {
        updateListeners.put(eventPosition, listener);
    }

    public void removeUpdateListener(int eventPosition) {
        updateListeners.remove(eventPosition);
    }

    public void setCompleteListener(int eventPosition, OnCompleteListener listener) {
        completeListeners.put(eventPosition, listener);
    }

    public void removeCompleteListener(int eventPosition) {
        completeListeners.remove(eventPosition);
    }
}
