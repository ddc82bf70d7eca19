/*
 * A Card for a loaded AdMob InterstitialAd. Its ReadyAdFactory casts data and calls show(),
 * returning no view; data of any other type throws ClassCastException at that point.
 */
package com.chat.pro.detail.nicelogic.bean.b.ads;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial extends Card {
    public AdMobInterstitial(CardKey key) {
        super(key);
    }

    @Override
    protected ItemViewFactory createFactory(Context context) {
        return new ReadyAdFactory(this, context, () -> ((InterstitialAd) data).show());
    }
}
