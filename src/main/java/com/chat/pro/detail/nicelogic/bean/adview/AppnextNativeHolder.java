/*
 * Renders one Appnext native ad into a list item. createView inflates the shared wrapper layout,
 * nests an Appnext layout inside its ad container, and caches the child views and the
 * clickable-view list. createViewFor then fills those views from a NativeAd, so createView has to
 * run first or every field is still null. The install button's tag marks the holder as bound, and
 * only the first bind reports the card to TaskDispatcher.
 */
package com.chat.pro.detail.nicelogic.bean.adview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;
import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.nicelogic.bean.common.EventFilter;
import com.party.messenger.chat.data.R;

import java.util.ArrayList;

public class AppnextNativeHolder extends ItemViewFactory {
    // native
    View rootView;
    FrameLayout adContainer;
    private NativeAdView nativeAdView;
    private ImageView iconView;
    private TextView titleView;
    private TextView ratingView;
    private TextView descriptionView;
    private MediaView mediaView;
    private ProgressBar progressBar;
    private Button installButton;
    /**
     * Filled in createView with the install button and the media view, then handed to the ad in
     * createViewFor so only those two views take clicks.
     */
    private ArrayList<View> clickableViews;

    public AppnextNativeHolder(Card card, Context context) {
        super(card, context);
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        Context parent_context = viewGroup.getContext();
        // An Activity context replaces the one from the constructor, so inflation uses the host
        // screen's context; any other parent context is ignored.
        if (parent_context != null && parent_context instanceof Activity) {
            this.context = parent_context;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_profit, viewGroup, false);
        FrameLayout fragment_container = rootView.findViewById(com.facebook.ads.R.id.ad_container);
        // High-priority positions get the Appnext layout without an image; all others get the
        // standard one. Because attachToRoot is true, inflate returns fragment_container itself,
        // so adContainer is that container holding the new layout.
        if (EventFilter.isHighPriority(card.getPosition())) {
            adContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.appnext_native_no_image, fragment_container, true);
        } else {
            adContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.appnext_native, fragment_container, true);
        }

        nativeAdView = adContainer.findViewById(R.id.na_view);
        iconView = adContainer.findViewById(R.id.na_icon);
        titleView = adContainer.findViewById(R.id.na_title);
        mediaView = adContainer.findViewById(R.id.na_media);
        progressBar = adContainer.findViewById(com.facebook.ads.R.id.progressBar);
        installButton = adContainer.findViewById(R.id.install);
        ratingView = adContainer.findViewById(R.id.rating);
        descriptionView = adContainer.findViewById(R.id.description);

        clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(mediaView);

        return rootView;
    }

    @Override
    public View createViewFor(Object t) {
        NativeAd nativeAd = (NativeAd) t;

        // A non-null tag means an ad is already bound here, so later calls return the same view
        // untouched, even when passed a different ad.
        if (null != installButton.getTag()) {
            return rootView;
        }
        // Set before any binding so that a repeat call hits the guard above.
        installButton.setTag(nativeAd);
        progressBar.setVisibility(View.GONE);

        //Ad icon
        nativeAd.downloadAndDisplayImage(iconView, nativeAd.getIconURL());

        //Ad title
        titleView.setText(nativeAd.getAdTitle());

        //Ad media view
        nativeAd.setMediaView(mediaView);

        //Add rating
        ratingView.setText(nativeAd.getStoreRating());

        //Ad description
        descriptionView.setText(nativeAd.getAdDescription());

        nativeAd.registerClickableViews(clickableViews);

        nativeAd.setNativeAdView(nativeAdView);

        // Reached only on the first bind, so the card is reported once per holder.
        TaskDispatcher.updateTask(card);
        return rootView;
    }
}
