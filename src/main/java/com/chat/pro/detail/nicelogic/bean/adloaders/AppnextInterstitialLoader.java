/*
 * Requests one Appnext interstitial for the placement id taken from cardKey's name, registering
 * five callbacks before calling loadAd. Load success stores the Interstitial on an
 * AppnextInterstitial card and passes it to the ActionListener. An error string goes to onFailed
 * with the same card. Opening, clicking and closing drive TaskDispatcher for that card: opened
 * updates its task, clicked finishes it and closed cancels it.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.chat.pro.detail.nicelogic.bean.b.ads.AppnextInterstitial;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;

public class AppnextInterstitialLoader extends Action {
    public AppnextInterstitialLoader(CardKey cardKey) {
        super(cardKey);
    }

    @Override
    public void execute(Context context, final ActionListener listener) {
        String placementId = cardKey.getName();

        final Interstitial interstitial = new Interstitial(context, placementId);
        final AppnextInterstitial card = new AppnextInterstitial(cardKey);

        // Here a click, not the ad closing, is what finishes the task; closing without a click
        // only cancels it.
        interstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                TaskDispatcher.finishTask(card);
            }
        });
        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                TaskDispatcher.cancelTask(card);
            }
        });
        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // The error text is passed through as the failure reason; a null error becomes the
                // text "null" through string concatenation.
                listener.onFailed(AppnextInterstitialLoader.this, card, "" + error);
            }
        });
        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId) {
                // The Interstitial built above is stored, not the bannerId argument, so the card
                // holds the object that can later be shown.
                card.setData(interstitial);
                listener.onLoaded(AppnextInterstitialLoader.this, card);
            }
        });
        interstitial.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                TaskDispatcher.updateTask(card);
            }
        });

        interstitial.loadAd();
    }
}
