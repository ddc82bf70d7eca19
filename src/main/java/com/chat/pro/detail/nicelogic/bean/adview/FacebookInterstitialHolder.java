/*
 * Builds a full-screen page for a Facebook Audience Network NativeAd. createView(ViewGroup) passes
 * this holder and its context to LocalIntActivity, inflates a match-parent page, nests the
 * interstitial layout in its ad container and caches the child views. createViewFor then fills
 * them, sizes the media view to the screen and registers click targets. Reporting the card to
 * TaskDispatcher is left to the no-argument createView, which only returns the root built earlier,
 * so createView(ViewGroup) must run before either of the other two.
 */
package com.chat.pro.detail.nicelogic.bean.adview;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.SingleViewFactory;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.nicelogic.bean.cacheitem.DimensionUtils;
import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.list.LocalIntActivity;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.party.messenger.chat.data.R;

import java.util.ArrayList;

public class FacebookInterstitialHolder extends SingleViewFactory {

    // native
    View rootView;
    FrameLayout adContainer;
    TextView titleView;
    private TextView subtitleView;
    ImageView iconView;
    Button ctaButton;
    MediaView mediaView;
    AdChoicesView adChoicesView;
    FrameLayout imageContainer;

    public FacebookInterstitialHolder(Card card, Context context) {
        super(card, context);
    }

    @Override
    public View createViewFor(Object object) {
        NativeAd nativeAd = (NativeAd) object;

        // A non-null tag on the button means an ad is already bound, so later calls return the
        // existing view without rebinding.
        if (null != ctaButton.getTag()) {
            return rootView;
        }
        ctaButton.setTag(nativeAd);

        ctaButton.setText(nativeAd.getAdCallToAction());
        ctaButton.setVisibility(View.VISIBLE);

        // Setting the Text
        titleView.setText(nativeAd.getAdTitle());
        subtitleView.setText(nativeAd.getAdSubtitle());

        // Downloading and setting the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconView);

        //Only to get a correct window size(outMetrics.widthPixels)
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The media always fills the full screen width and one third of its height, whatever the
        // image's own shape; on a 1080 x 1920 screen that is 1080 x 640.
        int newWidth = outMetrics.widthPixels;
        int imageMaxHeight = (outMetrics.heightPixels / 3);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(newWidth, imageMaxHeight);
        mediaView.setLayoutParams(lp);
        mediaView.setNativeAd(nativeAd);

        // Created only once per holder; the icon is 24 dp square and pinned to the container's
        // bottom-start corner.
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(context, nativeAd, true);
            FrameLayout.LayoutParams adChoicesViewLp = new FrameLayout.LayoutParams(DimensionUtils.dpToPx(context, 24), DimensionUtils.dpToPx(context, 24));
            adChoicesViewLp.gravity = Gravity.BOTTOM | Gravity.START;
            adContainer.addView(adChoicesView, adChoicesViewLp);
        }

        // The card's click mode decides which views take clicks.
        int clickMode = AdConfig.getClickMode(card.getPosition());

        // Mode 1 registers the whole container, mode 2 only the call-to-action button and the
        // media view, mode 3 only the button, and any other value falls back to the whole
        // container. For example, mode 3 leaves the title and icon unregistered.
        ArrayList<View> clickableViews = new ArrayList<>();
        if (clickMode == 1) {
            nativeAd.registerViewForInteraction(adContainer);
        } else if (clickMode == 2) {
            clickableViews.add(ctaButton);
            clickableViews.add(mediaView);
            nativeAd.registerViewForInteraction(adContainer, clickableViews);
        } else if (clickMode == 3) {
            clickableViews.add(ctaButton);
            nativeAd.registerViewForInteraction(adContainer, clickableViews);
        } else {
            nativeAd.registerViewForInteraction(adContainer);
        }
        return rootView;
    }

    @Override
    public View createView() {
        // Reports the card without binding anything; the returned root is null until
        // createView(ViewGroup) has run.
        TaskDispatcher.updateTask(card);
        return rootView;
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        // Only an Activity context replaces the constructor's; a null group or a non-Activity
        // context keeps it.
        if (viewGroup != null && viewGroup.getContext() instanceof Activity) {
            this.context = viewGroup.getContext();
        }
        // Both calls run before inflation and hand LocalIntActivity this holder and the context
        // chosen above.
        LocalIntActivity.bindHolder(this);
        LocalIntActivity.bindContext(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_match_int, viewGroup, false);
        // Forces the page to fill its parent, replacing the params that inflation took from the
        // layout.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout fragment_container = rootView.findViewById(com.facebook.ads.R.id.ad_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns fragment_container itself, so adContainer is
        // that container holding the interstitial layout.
        adContainer= (FrameLayout) inflater.inflate(R.layout.facebook_intersitial_ads, fragment_container, true);
        iconView = adContainer.findViewById(R.id.nativeAdIcon);
        titleView = adContainer.findViewById(R.id.nativeAdTitle);
        subtitleView = adContainer.findViewById(R.id.nativeAdSubTitle);
        mediaView = adContainer.findViewById(R.id.nativeAdMedia);
        ctaButton = adContainer.findViewById(R.id.nativeAdCallToAction);
        imageContainer = adContainer.findViewById(R.id.layout_fb_image);
        return rootView;
    }
}
