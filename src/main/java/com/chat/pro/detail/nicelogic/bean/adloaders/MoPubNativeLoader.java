/*
 * Requests one MoPub native ad for the ad unit id in cardKey's name and reports it through the
 * ActionListener given to execute. The network listener is passed into the MoPubNative
 * constructor, and a NativeAdRenderer is registered before the request is made. A loaded NativeAd
 * is stored on a MoPubNativeCard, and a failure reports the error code's enum name. No
 * TaskDispatcher events are sent from here.
 */
package com.chat.pro.detail.nicelogic.bean.adloaders;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.mediation.ads.MoPubNativeCard;
import com.chat.pro.detail.nicelogic.bean.adcore.Action;
import com.chat.pro.detail.nicelogic.bean.adcore.ActionListener;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adviews.NativeAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

public class MoPubNativeLoader extends Action {

    public MoPubNativeLoader(CardKey cardKey) {
        super(cardKey);
    }

    @Override
    public void execute(Context context, final ActionListener listener) {
        final MoPubNativeCard card = new MoPubNativeCard(cardKey);

        MoPubNative moPubNative = new MoPubNative(context, cardKey.getName(), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                card.setData(nativeAd);
                listener.onLoaded(MoPubNativeLoader.this, card);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                listener.onFailed(MoPubNativeLoader.this, card, errorCode.name());
            }
        });

        moPubNative.registerAdRenderer(new NativeAdRenderer());
        moPubNative.makeRequest();


    }
}
