/*
 * Requests one MoPub interstitial for the ad unit id in cardKey's name after logging a warning
 * tagged with the class name. Load results go to the ActionListener given to execute, with the
 * loaded MoPubInterstitial stored on a MoPubInterstitialCard first. Later display events drive
 * TaskDispatcher for that card: shown updates its task, clicked finishes it and dismissed cancels
 * it.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import static com.chat.pro.strings.StringDecoder.LookupStrings;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.mediation.ads.MoPubInterstitialCard;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialLoader extends Action {

    private static final String TAG = MoPubInterstitialLoader.class.getSimpleName();

    public MoPubInterstitialLoader(CardKey cardKey) {
        super(cardKey);
    }

    @Override
    public void execute(Context context, final ActionListener listener) {
        DebugLog.logWarningAlt(TAG, LookupStrings(""));

        final MoPubInterstitialCard card = new MoPubInterstitialCard(cardKey);

        final MoPubInterstitial moPubInterstitial = new MoPubInterstitial(context, cardKey.getName());
        moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // The interstitial passed to the callback is stored before notifying the listener,
                // so the card holds it when onLoaded runs.
                card.setData(interstitial);
                listener.onLoaded(MoPubInterstitialLoader.this, card);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // The error enum's constant name becomes the failure reason text; the card carries
                // no data in this case.
                listener.onFailed(MoPubInterstitialLoader.this, card, errorCode.name());
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                TaskDispatcher.updateTask(card);
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                TaskDispatcher.finishTask(card);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // A shown ad that is clicked and then dismissed reaches both finishTask and
                // cancelTask for the same card.
                TaskDispatcher.cancelTask(card);
            }
        });
        // execute returns right after starting the load; its outcome arrives only through the
        // listener set above.
        moPubInterstitial.load();
    }
}
