/*
 * A Card for a loaded MoPubInterstitial. Its ReadyAdFactory casts data and calls show(), returning
 * no view; data of any other type throws ClassCastException when a view is requested.
 */
package com.chat.pro.detail.nicelogic.bean.mediation.ads;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.b.ads.ReadyAdFactory;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialCard extends Card {
    public MoPubInterstitialCard(CardKey key) {
        super(key);
    }

    @Override
    protected ItemViewFactory createFactory(Context context) {
        return new ReadyAdFactory(this, context, () -> ((MoPubInterstitial) data).show());
    }
}
