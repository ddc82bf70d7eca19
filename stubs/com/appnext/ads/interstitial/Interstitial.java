// Stand-in for the Appnext SDK: full-screen ad, shown as opened then closed.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

/**
 * Fakes a full-screen ad on the main looper: loadAd reports an error for a null or blank placement
 * id and otherwise marks the ad loaded, and showAd runs once per load, firing opened then closed
 * at once.
 */
public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    // The stand-in shows no view, so there is nothing to click.
    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdOpenedCallback(OnAdOpened onAdOpened) {
        this.onAdOpened = onAdOpened;
    }

    public void loadAd() {
        final boolean blank = placementId == null || placementId.trim().isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (blank) {
                    onAdError.adError(AppnextError.NO_PLACEMENT_ID);
                } else {
                    loaded = true;
                    onAdLoaded.adLoaded(placementId);
                }
            }
        });
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onAdOpened.adOpened();
                onAdClosed.onAdClosed();
            }
        });
    }
}
