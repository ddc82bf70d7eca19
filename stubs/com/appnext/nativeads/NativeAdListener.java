// Stand-in for the Appnext SDK: native ad callbacks, empty by default.
package com.appnext.nativeads;

import com.appnext.core.AppnextError;

public class NativeAdListener {
    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onAdClicked(NativeAd nativeAd) {
    }

    public void onError(NativeAd nativeAd, AppnextError appnextError) {
    }

    public void adImpression(NativeAd nativeAd) {
    }
}
