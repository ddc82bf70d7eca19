// Stand-in for the Facebook Audience Network SDK: banner view showing its placement id as text, no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        final boolean blank = placementId == null || placementId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (blank) {
                    adListener.onError(AdView.this, new AdError(AdError.NO_FILL_ERROR_CODE));
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                TextView text = new TextView(getContext());
                text.setText(placementId);
                removeAllViews();
                addView(text, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adListener.onAdClicked(AdView.this);
                    }
                });
                // onLoggingImpression is never called here, unlike the SDK, which reports it once
                // the banner is shown.
                adListener.onAdLoaded(AdView.this);
            }
        });
    }
}
