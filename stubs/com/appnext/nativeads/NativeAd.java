// Stand-in for the Appnext SDK: native ad whose texts come from its placement id, no network.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextError;

import java.util.List;

public class NativeAd {
    private final String placementId;
    private NativeAdListener adListener = new NativeAdListener();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    // The stand-in draws no privacy mark, so its colour and position have no effect.
    public void setPrivacyPolicyColor(int color) {
    }

    public void setPrivacyPolicyPosition(int position) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(NativeAdRequest request) {
        final boolean blank = placementId == null || placementId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (blank) {
                    adListener.onError(NativeAd.this, new AppnextError(AppnextError.NO_PLACEMENT_ID));
                } else {
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return placementId;
    }

    public String getAdDescription() {
        return "About " + placementId;
    }

    /**
     * Always "5.0" here, whereas in the SDK the rating comes from the loaded ad.
     */
    public String getStoreRating() {
        return "5.0";
    }

    // No network: there is no icon address.
    public String getIconURL() {
        return null;
    }

    // No network: the image view is left empty.
    public void downloadAndDisplayImage(ImageView imageView, String url) {
        imageView.setImageDrawable(null);
    }

    public void setMediaView(MediaView mediaView) {
        mediaView.setContentDescription(placementId);
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
        adListener.adImpression(this);
    }

    public void registerClickableViews(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adListener.onAdClicked(NativeAd.this);
                }
            });
        }
    }
}
