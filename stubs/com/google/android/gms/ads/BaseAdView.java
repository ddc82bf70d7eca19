// Stand-in for the Google Mobile Ads (AdMob) SDK: a view ad that shows its unit id as text, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener();

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // A blank unit id is reported through onAdFailedToLoad here, while the SDK throws
        // IllegalStateException from loadAd when the unit id or ad size is unset.
        final boolean blank = adUnitId == null || adUnitId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (blank) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                TextView text = new TextView(getContext());
                text.setText(adUnitId);
                removeAllViews();
                addView(text, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adListener.onAdLeftApplication();
                    }
                });
                adListener.onAdLoaded();
            }
        });
    }
}
