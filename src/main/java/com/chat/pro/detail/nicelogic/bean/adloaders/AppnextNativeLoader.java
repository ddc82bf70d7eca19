/*
 * Requests one Appnext native ad for the placement id in cardKey's name and reports it through the
 * ActionListener given to execute, wrapped in a ProfitAdProvider card. The ad object is configured
 * and given its listener, then loaded with a request that limits caching to static assets and asks
 * for short, low-quality video across all creative types. Loaded ads are stored on the card. A
 * click finishes the card's task in TaskDispatcher, and errors report the SDK error message.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import android.content.Context;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.chat.pro.detail.nicelogic.bean.b.ads.ProfitAdProvider;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;

public class AppnextNativeLoader extends Action {

    public AppnextNativeLoader(CardKey cardKey) {
        super(cardKey);
    }

    @Override
    public void execute(Context context, final ActionListener listener) {
        String placementId = cardKey.getName();

        final NativeAd nativeAd = new NativeAd(context, placementId);

        nativeAd.setPrivacyPolicyColor(1);
        nativeAd.setPrivacyPolicyPosition(2);

        final ProfitAdProvider card = new ProfitAdProvider(cardKey);

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                // The callback parameter shadows the outer nativeAd variable, so the card receives
                // the instance the SDK hands back with the event.
                super.onAdLoaded(nativeAd);
                card.setData(nativeAd);
                listener.onLoaded(AppnextNativeLoader.this, card);
            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                super.onAdClicked(nativeAd);
                TaskDispatcher.finishTask(card);
            }

            @Override
            public void onError(NativeAd nativeAd, AppnextError appnextError) {
                super.onError(nativeAd, appnextError);
                // Only the error's message text becomes the failure reason; a null message turns
                // into the text "null".
                listener.onFailed(AppnextNativeLoader.this, card, "" + appnextError.getErrorMessage());
            }

            @Override
            public void adImpression(NativeAd ad) {
                super.adImpression(ad);
            }
        });


        // The request is fully configured before being passed to loadAd, which happens after the
        // listener is set.
        NativeAdRequest nativeAdRequest = new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW);
        nativeAd.loadAd(nativeAdRequest);
    }
}
