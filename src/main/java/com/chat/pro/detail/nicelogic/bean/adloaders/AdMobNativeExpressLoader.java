/*
 * Requests an AdMob native express ad sized to the device screen and reports the result through
 * the ActionListener given to execute. execute logs a warning, reads the display width and derives
 * a width and height in dp, clamping both. It then builds the view and its listener around an
 * AdMobNativeExpress card and loads. Success attaches the view to the card and failure reports the
 * SDK error code. Closing cancels the card's task in TaskDispatcher, and leaving the app finishes
 * it.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import static com.chat.pro.strings.StringDecoder.LookupStrings;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.chat.pro.detail.nicelogic.bean.cacheitem.DimensionUtils;
import com.chat.pro.detail.nicelogic.bean.b.ads.AdMobNativeExpress;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class AdMobNativeExpressLoader extends Action {

    private static final String TAG = AdMobNativeExpressLoader.class.getSimpleName();

    public AdMobNativeExpressLoader(CardKey cardKey) {
        super(cardKey);
    }



    @Override
    public void execute(Context context, final ActionListener listener) {
        DebugLog.logWarningAlt(TAG, LookupStrings(""));

        final NativeExpressAdView adView = new NativeExpressAdView(context);
        String placementId = cardKey.getName();

        // The width comes from the default display's metrics, not from any container the ad will
        // later be placed in.
        WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowService.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Clamp width to 280..1200 and height to 250..1200
        int minWidth = DimensionUtils.toDp(context, metrics.widthPixels) - 20;
        // Example for the width: a 300 dp wide screen gives 300 - 20 = 280, exactly the floor;
        // anything narrower is raised to 280.
        if (minWidth < 280) {
            minWidth = 280;
        }
        if (minWidth > 1200) {
            minWidth = 1200;
        }

        // Height is about half the width, minus 20, using integer division. Example: a 360 dp
        // screen gives width 340, then 159 * 340 / 320 = 168, minus 20 is 148, which is raised to
        // the 250 floor.
        int minHeight = 159 * minWidth / 320 - 20;
        if (minHeight < 250) {
            minHeight = 250;
        }
        if (minHeight > 1200) {
            minHeight = 1200;
        }

        // Both values are in dp, since the width was converted from pixels through
        // DimensionUtils.toDp before clamping.
        final AdSize adSize = new AdSize(minWidth, minHeight);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdUnitId(placementId);
        adView.setAdSize(adSize);

        final AdMobNativeExpress card = new AdMobNativeExpress(cardKey);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TaskDispatcher.cancelTask(card);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                listener.onFailed(AdMobNativeExpressLoader.this, card, "" + errorCode);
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
                listener.onLoaded(AdMobNativeExpressLoader.this, card);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        adView.loadAd(adRequest);
    }
}
