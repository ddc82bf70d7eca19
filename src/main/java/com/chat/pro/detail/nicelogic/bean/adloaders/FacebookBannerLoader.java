/*
 * Requests a Facebook Audience Network 320x50 banner after a chain of checks that can end the
 * attempt without any network call. An empty placement id fails at once, and
 * AdRefreshTimer.shouldRefresh returning false skips the loader. A placement already found by
 * AdRefreshTimer.containsEntry is recorded again through AppUtils and fails. Only otherwise is a
 * request event sent through EventReporter and the AdView loaded. Its callbacks report to the
 * ActionListener and TaskDispatcher, and error codes 1002 and 1203 feed back into that stored
 * state.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import static com.chat.pro.strings.StringDecoder.LookupStrings;

import android.content.Context;
import android.text.TextUtils;

import com.chat.pro.detail.nicelogic.bean.b.ads.FacebookBanner;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adviews.AdRefreshTimer;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.nicelogic.bean.common.AppUtils;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.HashMap;

public class FacebookBannerLoader extends Action {
    public FacebookBannerLoader(CardKey cardKey) {
        super(cardKey);
    }

    @Override
    public void execute(Context context, final ActionListener listener) {
        final String placementId = cardKey.getName();
        final FacebookBanner card = new FacebookBanner(cardKey);

        // The card is built before the checks, so even the early failures hand the listener a
        // FacebookBanner for this key.
        if (TextUtils.isEmpty(placementId)) {
            listener.onFailed(this, card, LookupStrings(""));
        } else {
            if (!AdRefreshTimer.shouldRefresh(context)) {
                listener.onSkipped(this);
            } else {
                // A placement already present is appended again and failed, with no request event
                // and no ad view created.
                if (AdRefreshTimer.containsEntry(context, placementId)) {
                    AppUtils.appendStoredItem(context, placementId);
                    listener.onFailed(this, card, LookupStrings(""));
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    // The event carries a single entry whose value joins the app package name and
                    // the placement id.
                    params.put(LookupStrings(""), AppUtils.getPackageName() + LookupStrings("") + placementId);
                    EventReporter.sendEvent(EventReporter.adRequestEvent, params);

                    AdView adView = new AdView(context, placementId, AdSize.BANNER_320_50);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // onFailed runs before the code checks, so the listener sees the
                            // failure before markRefreshed (code 1002) or appendStoredItem (code
                            // 1203) changes stored state; other codes change nothing.
                            listener.onFailed(FacebookBannerLoader.this, card, "" + adError.getErrorCode());
                            if (adError.getErrorCode() == 1002) {
                                AdRefreshTimer.markRefreshed(context);
                            }
                            if (adError.getErrorCode() == 1203) {
                                AppUtils.appendStoredItem(context, placementId);
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            card.setData(ad);
                            listener.onLoaded(FacebookBannerLoader.this, card);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            TaskDispatcher.finishTask(card);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });

                    adView.loadAd();
                }
            }
        }
    }

    @Override
    protected void onUnavailable(Context context, ActionListener listener) {
        // Builds a fresh FacebookBanner for the failure report, since no card from execute is in
        // scope here.
        listener.onFailed(this, new FacebookBanner(cardKey), LookupStrings(""));
    }
}
