/*
 * Renders MoPub static native ads into views described by a ViewBinder. createAdView inflates the
 * binder's layout. renderAd looks up or binds a ViewHolder for the view, fills text, images and
 * the privacy icon, updates extras, then shows the root. setViewBinder must be called before
 * createAdView or renderAd, because both read the binder.
 */
package com.chat.pro.detail.nicelogic.bean.adviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.common.Preconditions;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.NativeImageHelper;
import com.mopub.nativeads.NativeRendererHelper;
import com.mopub.nativeads.StaticNativeAd;

import java.util.WeakHashMap;

public class NativeAdRenderer implements MoPubAdRenderer {

    private ViewBinder viewBinder;

    /**
     * Weak keys drop a holder once its view is collected. A reused view skips the id lookups.
     */
    private WeakHashMap<View, ViewHolder> holders = new WeakHashMap<>();

    @Override
    public void renderAdView(View view, BaseNativeAd nativeAd) {
        // The cast throws ClassCastException for non-static ads; supports reports whether it would
        // succeed.
        renderAd(view, (StaticNativeAd) nativeAd);
    }

    private void setHolderVisibility(ViewHolder viewHolder, int visibility) {
        // The shared EMPTY holder has no root view, so nothing is changed for it.
        if (viewHolder.rootView != null) {
            viewHolder.rootView.setVisibility(visibility);
        }
    }

    private void fillViews(ViewHolder viewHolder, StaticNativeAd nativeAd) {
        NativeRendererHelper.addTextView(viewHolder.titleView, nativeAd.getTitle());
        NativeRendererHelper.addTextView(viewHolder.textView, nativeAd.getText());
        NativeRendererHelper.addTextView(viewHolder.callToActionView, nativeAd.getCallToAction());

        NativeImageHelper.loadImageView(nativeAd.getMainImageUrl(), viewHolder.mainImageView);
        NativeImageHelper.loadImageView(nativeAd.getIconImageUrl(), viewHolder.iconImageView);

        NativeRendererHelper.addPrivacyInformationIcon(viewHolder.privacyIconView,
                nativeAd.getPrivacyInformationIconImageUrl(), nativeAd.getPrivacyInformationIconClickThroughUrl());
    }

    @Override
    public boolean supports(BaseNativeAd nativeAd) {
        Preconditions.checkNotNull(nativeAd);
        return nativeAd instanceof StaticNativeAd;
    }

    public void setViewBinder(ViewBinder viewBinder){
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the view to the caller while still applying
        // the parent's layout params.
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    public void renderAd(View view, StaticNativeAd staticNativeAd) {
        ViewHolder viewHolder = holders.get(view);
        if (viewHolder == null) {
            // bind may return the shared EMPTY holder, which is then cached for this view too.
            viewHolder = ViewHolder.bind(view, viewBinder);
            holders.put(view, viewHolder);
        }

        fillViews(viewHolder,staticNativeAd);
        NativeRendererHelper.updateExtras(viewHolder.rootView, viewBinder.extras, staticNativeAd.getExtras());
        setHolderVisibility(viewHolder, View.VISIBLE);
    }


}
