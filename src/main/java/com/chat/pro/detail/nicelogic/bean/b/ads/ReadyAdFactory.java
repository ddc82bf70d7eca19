/*
 * An ItemViewFactory that never inflates a layout. createView always returns null. createViewFor
 * either runs the show action or returns the card's data cast to a View.
 */
package com.chat.pro.detail.nicelogic.bean.b.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;

// For cards whose data is already a shown thing: an interstitial (show runs, no view) or a banner view (show is null).
public class ReadyAdFactory extends ItemViewFactory {
    private final Runnable show;

    public ReadyAdFactory(Card card, Context context, Runnable show) {
        super(card, context);
        this.show = show;
    }

    @Override
    public View createView(ViewGroup group) {
        return null;
    }

    @Override
    public View createViewFor(Object data) {
        if (show != null) {
            show.run();
            return null;
        }
        View view = (View) data;
        // A View can have only one parent; adding it to a new container while it still has one
        // throws IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Only the View path reports updateTask; the show path returns before reaching this line.
        TaskDispatcher.updateTask(card);
        return view;
    }
}
