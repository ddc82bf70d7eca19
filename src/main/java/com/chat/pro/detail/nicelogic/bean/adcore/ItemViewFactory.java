/*
 * Base for factories that build a card's views. It holds the owning Card and a Context; Card calls
 * createView first and then createViewFor(data).
 */
package com.chat.pro.detail.nicelogic.bean.adcore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemViewFactory {
    /**
     * Public so a subclass can read the card's position and data.
     */
    public Card card;
    protected Context context;

    public ItemViewFactory(Card card, Context context) {
        this.card = card;
        this.context = context;
    }

    public abstract View createView(ViewGroup group);

    public abstract View createViewFor(Object data);


}
