/*
 * Shows a MoPub NativeAd in a list item through the project's NativeAdRenderer. createView
 * inflates the wrapper and keeps its ad container. createViewFor attaches a click listener, gives
 * the renderer a cached ViewBinder, then creates, prepares and renders the ad view and swaps it
 * into the container. It reports the card to TaskDispatcher on every call, with no guard against
 * binding twice.
 */
package com.chat.pro.detail.nicelogic.bean.adview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.adviews.NativeAdRenderer;
import com.chat.pro.detail.nicelogic.bean.adviews.ViewBinder;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.party.messenger.chat.data.R;

public class MoPubNativeHolder extends ItemViewFactory {

    // native 广告
    private View rootView;
    private FrameLayout adContainer;
    private ViewBinder viewBinder;

    public MoPubNativeHolder(Card card, Context context) {
        super(card, context);
    }

    @Override
    public View createViewFor(final Object t) {
        NativeAd nativeAd = (NativeAd) t;
        // A click finishes the card's task, while impressions are ignored.
        nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {
                TaskDispatcher.finishTask(card);
            }
        });
        // Hand the renderer this holder's layout binding before the ad view is created.
        MoPubAdRenderer renderer = nativeAd.getMoPubAdRenderer();
        if (renderer instanceof NativeAdRenderer) {
            ((NativeAdRenderer) renderer).setViewBinder(buildViewBinder());
        }
        // The ad view is built with the binder set above, then prepared and rendered in that order
        // before it is shown.
        View nativeAdView = nativeAd.createAdView(context, adContainer);
        nativeAd.prepare(nativeAdView);
        nativeAd.renderAdView(nativeAdView);
        // Removes the previous ad view so the container holds only the newest one.
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);
        TaskDispatcher.updateTask(card);
        return rootView;
    }

    public ViewBinder buildViewBinder() {
        // Built once and reused for every ad this holder shows.
        if (viewBinder != null) return viewBinder;
        viewBinder = new ViewBinder.Builder(R.layout.kuklu_native_ads)
                .setTitleId(R.id.tv_ad_title)
                .setTextId(R.id.tv_ad_desc)
                .setMainImageId(R.id.iv_big_image)
                .setIconImageId(R.id.iv_little_image)
                .setCallToActionId(R.id.btn_ad_download)
                .build();
        return viewBinder;
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_profit, viewGroup, false);
        adContainer = rootView.findViewById(com.facebook.ads.R.id.ad_container);
        return rootView;
    }
}
