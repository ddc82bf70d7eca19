/*
 * Static entry points over one shared TaskDispatcher. Each asks it for the earliest ready card of
 * a position; when there is none, it starts a batch load so a later call may find one. A false
 * result therefore means nothing was shown this time and a retry may succeed.
 */
package com.chat.pro.detail.nicelogic.bean.receiver;

import android.content.Context;
import android.view.ViewGroup;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;

// The screens' entry to the ads: one dispatcher for the whole app
public class IADViewService {

    private static final TaskDispatcher dispatcher = new TaskDispatcher();

    // Shows the earliest ready card in the container, or starts loading and returns false
    public static boolean showAd(int pos, ViewGroup container) {
        Card card = dispatcher.findEarliestTask(pos);
        if (card == null) {
            dispatcher.loadBatch(pos);
            return false;
        }
        card.display(pos, container);
        return true;
    }

    // Shows the earliest ready card full screen; its close runs the listener. Otherwise starts loading and returns false
    public static boolean runTaskWithListener(int pos, Context ctx, TaskDispatcher.OnCancelListener listener) {
        Card card = dispatcher.findEarliestTask(pos);
        if (card == null) {
            dispatcher.loadBatch(pos);
            return false;
        }
        // The listener is stored before createContent runs, so it is already in place when the
        // full-screen card closes.
        dispatcher.setCancelListener(pos, listener);
        card.createContent(pos, ctx);
        return true;
    }

    /**
     * Starts loading without showing anything, for example to fill a position ahead of time.
     */
    public static void runTask(int pos) {
        dispatcher.loadBatch(pos);
    }

    /**
     * Removes all four kinds of listener and callback kept for pos, one after another.
     */
    public static void cancelTask(int pos) {
        dispatcher.removeCancelListener(pos);
        dispatcher.removeCompleteListener(pos);
        dispatcher.removeUpdateListener(pos);
        dispatcher.removeResultCallback(pos);
    }

    public static boolean hasTask(int pos) {
        return dispatcher.findEarliestTask(pos) != null;
    }
}
