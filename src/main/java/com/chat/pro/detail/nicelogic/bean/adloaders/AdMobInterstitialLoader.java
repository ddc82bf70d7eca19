/*
 * Requests one AdMob interstitial for the unit id taken from cardKey's name and routes SDK
 * callbacks to two places. Load success or failure goes to the ActionListener given to execute.
 * Display lifecycle events go to TaskDispatcher, keyed by the same AdMobInterstitial card: opening
 * updates the card's task, leaving the app finishes it and closing cancels it.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.b.ads.AdMobInterstitial;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialLoader extends Action {

    public AdMobInterstitialLoader(CardKey cardKey) {
        super(cardKey);
    }

    @Override
    public void execute(Context context, final ActionListener listener) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(cardKey.getName());

        final AdMobInterstitial card = new AdMobInterstitial(cardKey);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The loaded InterstitialAd is stored on the card before the listener is notified,
                // so the card already holds the ad when the listener receives it.
                card.setData(interstitialAd);
                listener.onLoaded(AdMobInterstitialLoader.this, card);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                TaskDispatcher.updateTask(card);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                TaskDispatcher.finishTask(card);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load still hands the listener the card, which then has no data attached
                // because setData runs only on success.
                listener.onFailed(AdMobInterstitialLoader.this, card, "" + errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TaskDispatcher.cancelTask(card);
            }
        });

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
