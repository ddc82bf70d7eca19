/*
 * Callbacks through which an Action reports a skip, a loaded Card or a failure.
 */
package com.chat.pro.detail.nicelogic.bean.adcore;

public interface ActionListener {
    void onSkipped(Action action);

    void onLoaded(Action action, Card card);

    void onFailed(Action action, Card card, String reason);
}
