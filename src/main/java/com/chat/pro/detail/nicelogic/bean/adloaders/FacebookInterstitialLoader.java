/*
 * Requests a Facebook Audience Network interstitial behind the same gate as the banner and native
 * loaders. An empty placement id fails, and AdRefreshTimer.shouldRefresh returning false skips. A
 * placement already present via containsEntry is re-recorded through AppUtils and fails. Otherwise
 * a request event goes to EventReporter and the InterstitialAd is loaded. Load results go to the
 * ActionListener and display events go to TaskDispatcher, keyed by the FacebookInterstitial card.
 * Error codes 1002 and 1203 update the refresh timer and the stored list.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import static com.chat.pro.strings.StringDecoder.LookupStrings;

import android.content.Context;
import android.text.TextUtils;

import com.chat.pro.detail.nicelogic.bean.b.ads.FacebookInterstitial;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adviews.AdRefreshTimer;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.nicelogic.bean.common.AppUtils;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;

public class FacebookInterstitialLoader extends Action {
    @Override
    protected void onUnavailable(Context context, ActionListener listener) {
        // A new card is created for this failure report because no card from execute exists in
        // this method.
        listener.onFailed(this, new FacebookInterstitial(cardKey), LookupStrings(""));
    }

    public FacebookInterstitialLoader(CardKey cardKey) {
        super(cardKey);
    }

    @Override
    public void execute(Context context, final ActionListener listener) {
        final String placementId = cardKey.getName();
        final FacebookInterstitial card = new FacebookInterstitial(cardKey);
        if (TextUtils.isEmpty(placementId)) {
            // The card is created before this check, so an empty id still yields a
            // FacebookInterstitial for the listener.
            listener.onFailed(this, card, LookupStrings(""));
        } else {
            if (!AdRefreshTimer.shouldRefresh(context)) {
                listener.onSkipped(this);
            } else {
                if (AdRefreshTimer.containsEntry(context, placementId)) {
                    // A placement already present is appended again and failed without sending a
                    // request event or creating an ad.
                    AppUtils.appendStoredItem(context, placementId);
                    listener.onFailed(this, card, LookupStrings(""));
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    // The single event entry joins the app package name with the placement id.
                    params.put(LookupStrings(""), AppUtils.getPackageName() + LookupStrings("") + placementId);
                    EventReporter.sendEvent(EventReporter.adRequestEvent, params);

                    InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
                    // Click, dismissal and error each set the card enabled before handing it on;
                    // load and display leave that flag untouched.
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onAdClicked(Ad ad) {
                            card.setEnabled(true);
                            TaskDispatcher.finishTask(card);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Display updates the task. A later click finishes it and dismissal
                            // cancels it, so one shown ad reaches both finishTask and cancelTask
                            // if it is clicked and then dismissed.
                            TaskDispatcher.updateTask(card);
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            card.setEnabled(true);
                            TaskDispatcher.cancelTask(card);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            card.setEnabled(true);
                            // Failure is reported before the code checks: 1002 marks the refresh
                            // timer, 1203 appends the placement id, and any other code only
                            // reports.
                            listener.onFailed(FacebookInterstitialLoader.this, card, "" + adError.getErrorCode());
                            if (adError.getErrorCode() == 1002) {
                                AdRefreshTimer.markRefreshed(context);
                            }
                            if (adError.getErrorCode() == 1203) {
                                AppUtils.appendStoredItem(context, placementId);
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // The captured InterstitialAd local is stored, not the Ad parameter,
                            // so the card holds the object that can be shown.
                            card.setData(interstitialAd);
                            listener.onLoaded(FacebookInterstitialLoader.this, card);
                        }
                    });

                    interstitialAd.loadAd();
                }
            }
        }
    }
}
