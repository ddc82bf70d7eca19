/*
 * Fills a list item from a Facebook Audience Network NativeAd. createViewFor sets the texts, the
 * icon, a cover-image size, the AdChoices icon and the click targets, then reports the card to
 * TaskDispatcher. The call-to-action view's tag keeps the holder from binding twice, and
 * layoutForType maps the card's position to one of three layouts.
 */
package com.chat.pro.detail.nicelogic.bean.adview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.nicelogic.bean.cacheitem.DimensionUtils;
import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.common.EventFilter;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.party.messenger.chat.data.R;

import java.util.ArrayList;

/**
 * Binds a Facebook NativeAd into a layout chosen by the card's position. createView must run
 * first, because every view field is null until then.
 */
public class FacebookNativeHolder extends ItemViewFactory {

    // native
    View rootView;
    FrameLayout adContainer;
    TextView titleView;
    TextView bodyView;
    ImageView iconView;
    TextView ctaView;
    MediaView mediaView;
    AdChoicesView adChoicesView;
    /**
     * Parent of the AdChoices icon, which createViewFor adds at its end edge.
     */
    FrameLayout imageContainer;

    public FacebookNativeHolder(Card card, Context context) {
        super(card, context);
    }

    @Override
    public View createViewFor(Object t) {
        NativeAd nativeAd = (NativeAd) t;
        // A non-null tag means an ad is already bound, so later calls return the same root without
        // touching the views.
        if (null != ctaView.getTag()) {
            return rootView;
        }
        ctaView.setTag(nativeAd);

        // Setting the Text
        ctaView.setText(nativeAd.getAdCallToAction());
        ctaView.setVisibility(View.VISIBLE);
        titleView.setText(nativeAd.getAdTitle());
        bodyView.setText(nativeAd.getAdBody());

        // A null or empty body is removed from layout rather than left as a blank line.
        if (TextUtils.isEmpty(nativeAd.getAdBody())) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
        }

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconView);

        // Download and display the cover image.
        NativeAd.Image coverImage = nativeAd.getAdCoverImage();

        int originWidth = coverImage.getWidth();
        int originHeight = coverImage.getHeight();

        //处理图片同意宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The image may use the screen width minus 16 dp and at most a third of the screen height.
        int imageMaxWidth = outMetrics.widthPixels - DimensionUtils.dpToPx(context, 16);
        int imageMaxHeight = (outMetrics.heightPixels / 3);

        int newWidth = imageMaxWidth;
        // The width is fixed and the height keeps the cover's aspect ratio. On a 1080 x 1920
        // screen where 16 dp is 48 px, a 1200 x 628 cover gives 1032 / 1200 * 628 = 540.08,
        // truncated to 540. A 600 x 800 cover gives 1376.
        int newHeight = (int) ((newWidth / (double) originWidth) * originHeight);

        // Caps the height at a third of the screen, so in the 600 x 800 example 1376 becomes 640.
        // A zero cover width makes the ratio infinite, the cast yields Integer.MAX_VALUE, and this
        // cap clamps it too.
        if (newHeight > imageMaxHeight) {
            newHeight = imageMaxHeight;
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(newWidth, newHeight);
        mediaView.setLayoutParams(lp);
        mediaView.setNativeAd(nativeAd);

        // Created only once per holder, 24 dp square, at the end edge of the image container.
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(context, nativeAd, true);
            FrameLayout.LayoutParams adChoicesViewLp = new FrameLayout.LayoutParams(DimensionUtils.dpToPx(context, 24), DimensionUtils.dpToPx(context, 24));
            adChoicesViewLp.gravity = Gravity.END;
            imageContainer.addView(adChoicesView, adChoicesViewLp);
        }

        // The card's click mode decides which views take clicks.
        int clickMode = AdConfig.getClickMode(card.getPosition());

        ArrayList<View> clickableViews = new ArrayList<>();
        // Mode 1 registers the whole container, mode 2 only the call-to-action and the media view,
        // mode 3 only the call-to-action, and any other value falls back to the whole container.
        if (clickMode == 1) {
            nativeAd.registerViewForInteraction(adContainer);
        } else if (clickMode == 2) {
            clickableViews.add(ctaView);
            clickableViews.add(mediaView);
            nativeAd.registerViewForInteraction(adContainer, clickableViews);
        } else if (clickMode == 3) {
            clickableViews.add(ctaView);
            nativeAd.registerViewForInteraction(adContainer, clickableViews);
        } else {
            nativeAd.registerViewForInteraction(adContainer);
        }
        // Reached only on the first bind, so the card is reported once per holder.
        TaskDispatcher.updateTask(card);
        return rootView;
    }


    @Override
    public View createView(ViewGroup viewGroup) {
        // When the parent is an Activity, its application context is stored rather than the
        // Activity itself; otherwise the constructor's context stays.
        if (viewGroup != null) {
            Context parent_context = viewGroup.getContext();
            if (parent_context != null && parent_context instanceof Activity) {
                this.context = parent_context.getApplicationContext();
            }
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_profit, viewGroup, false);
        FrameLayout fragment_container = rootView.findViewById(com.facebook.ads.R.id.ad_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The position picks the inner layout before inflation, and each choice must contain the
        // view ids looked up below.
        int layout = layoutForType(card.getPosition());
        adContainer= (FrameLayout) inflater.inflate(layout, fragment_container, true);
        iconView = adContainer.findViewById(R.id.nativeAdIcon);
        titleView = adContainer.findViewById(R.id.nativeAdTitle);
        bodyView = adContainer.findViewById(R.id.nativeAdBody);
        mediaView = adContainer.findViewById(R.id.nativeAdMedia);
        ctaView = adContainer.findViewById(R.id.nativeAdCallToAction);
        imageContainer = adContainer.findViewById(R.id.layout_fb_image);
        return rootView;
    }

    /**
     * High priority is checked first, so a position that is both high priority and always enabled
     * gets the no-image layout. An always-enabled position gets the second layout, and every other
     * position gets the default.
     */
    private int layoutForType(int position) {
        if (EventFilter.isHighPriority(position)) {
            return R.layout.facebook_native_ads_no_image;
        } else if (EventFilter.isAlwaysEnabled(position)) {
            return R.layout.facebook_native_ads_2;
        } else {
            return R.layout.facebook_native_ads;
        }
    }
}
