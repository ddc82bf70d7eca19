/*
 * Loads one AdMob banner for the placement held in the inherited cardKey and reports the outcome
 * through the ActionListener passed to execute. execute builds an AdView, wraps it in an
 * AdMobBanner card and wires the SDK callbacks, then starts the request. Load success or failure
 * goes to the listener. Closing the ad cancels the card's task in TaskDispatcher, and leaving the
 * app finishes it. The view is attached to the card only once loading succeeds.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.b.ads.AdMobBanner;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobBannerLoader extends Action {

    @Override
    public void execute(Context context, final ActionListener listener) {
        // The key's name becomes the ad unit id and its kind picks the size through toAdSize; both
        // are set before loadAd at the end of execute.
        final AdView adView = new AdView(context);
        adView.setAdUnitId(cardKey.getName());
        adView.setAdSize(toAdSize(cardKey.getKind()));

        // The card is created before the listener, so the load callbacks and TaskDispatcher all
        // receive this same card instance.
        final AdMobBanner card = new AdMobBanner(cardKey);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TaskDispatcher.cancelTask(card);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onFailed(AdMobBannerLoader.this, card, "" + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                TaskDispatcher.finishTask(card);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                card.setData(adView);
                listener.onLoaded(AdMobBannerLoader.this, card);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        adView.loadAd(new AdRequest.Builder().build());
    }

    public AdMobBannerLoader(CardKey cardKey) {
        super(cardKey);
    }

    /**
     * Kind 2 maps to the standard banner size. Kind 1 and every other value, including 0 or
     * negatives, fall back to the medium rectangle.
     */
    public AdSize toAdSize(int kind) {
        if (kind == 1) {
            return AdSize.MEDIUM_RECTANGLE;
        } else if (kind == 2) {
            return AdSize.BANNER;
        }
        return AdSize.MEDIUM_RECTANGLE;
    }
}
