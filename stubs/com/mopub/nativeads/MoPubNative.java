// Stand-in for the MoPub SDK: requests a native ad for an ad unit, no network.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.trim().isEmpty()) {
                    listener.onNativeFail(NativeErrorCode.INVALID_REQUEST_URL);
                    return;
                }
                // Every successful load yields a StaticNativeAd here, whereas in the SDK the ad's
                // class depends on the served response.
                StaticNativeAd ad = new StaticNativeAd(adUnitId);
                for (MoPubAdRenderer renderer : renderers) {
                    if (renderer.supports(ad)) {
                        listener.onNativeLoad(new NativeAd(ad, renderer));
                        return;
                    }
                }
                listener.onNativeFail(NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR);
            }
        });
    }
}
