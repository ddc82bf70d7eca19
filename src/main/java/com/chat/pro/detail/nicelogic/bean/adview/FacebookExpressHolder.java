/*
 * Hosts a ready-made Google Mobile Ads NativeExpressAdView inside a list item. createView inflates
 * the wrapper layout and keeps its ad container. createViewFor moves the ad view into that
 * container and reports the card to TaskDispatcher on every call.
 */
package com.chat.pro.detail.nicelogic.bean.adview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.google.android.gms.ads.NativeExpressAdView;
import com.party.messenger.chat.data.R;

public class FacebookExpressHolder extends ItemViewFactory {
    // native
    View rootView;
    FrameLayout adContainer;

    public FacebookExpressHolder(Card card, Context context) {
        super(card, context);
    }

    @Override
    public View createViewFor(Object t) {
        NativeExpressAdView nativeAd = (NativeExpressAdView) t;
        ViewParent viewParent = nativeAd.getParent();
        // A view can have only one parent, so the ad is first detached from wherever it was shown
        // before; the cast requires that parent to be a FrameLayout.
        if (null != viewParent) {
            ((FrameLayout)viewParent).removeAllViews();
        }
        // Clears any earlier ad so the container holds exactly one.
        adContainer.removeAllViews();
        adContainer.addView(nativeAd);
        TaskDispatcher.updateTask(card);
        return rootView;
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_profit, viewGroup, false);
        adContainer = rootView.findViewById(com.facebook.ads.R.id.ad_container);
        return rootView;
    }
}
