/*
 * Adds a parameterless createView to ItemViewFactory for views built without a parent.
 */
package com.chat.pro.detail.nicelogic.bean.adcore;

import android.content.Context;
import android.view.View;

public abstract class SingleViewFactory
        extends ItemViewFactory {

    public SingleViewFactory(Card card, Context context) {
        super(card, context);
    }

    public abstract View createView();
}
