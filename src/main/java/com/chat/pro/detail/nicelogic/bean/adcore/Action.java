/*
 * Base for a unit of work tied to a CardKey. run checks isAvailable and then calls either the
 * subclass's execute or the onUnavailable hook, passing the same ActionListener on so results come
 * back through its callbacks.
 */
package com.chat.pro.detail.nicelogic.bean.adcore;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.launcher.TextChecker;

public abstract class Action {
    protected CardKey cardKey;
    protected int source;
    protected int position;

    /**
     * The constructor already reads cardKey.source, so cardKey is non-null here. An empty or null
     * name counts as invalid.
     */
    public boolean hasValidName() {
        return !TextChecker.isEmpty(cardKey.getName());
    }

    /**
     * Defaults to 0; subclasses override it to give a timeout.
     */
    public long getTimeout() {
        return 0;
    }

    public void run(Context context, final ActionListener actionListener) {

        if (isAvailable()) {
            execute(context, actionListener);
        } else {
            onUnavailable(context, actionListener);
        }
    }

    /**
     * Does nothing by default, so an unavailable base action reports nothing to the listener.
     */
    protected void onUnavailable(Context context, ActionListener actionListener) {
    }

    public abstract void execute(Context context, ActionListener actionListener);


    public boolean isAvailable() {
        return true;
    }

    public Action(CardKey cardKey) {
        this.cardKey = cardKey;
        // Copied once, so a later setSource on the key does not change this field.
        source = cardKey.source;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public CardKey getCardKey() {
        return cardKey;
    }

}
