/*
 * A Card whose views come from a MoPubNativeHolder built with this card and the context, so that
 * holder decides how the data is rendered.
 */
package com.chat.pro.detail.nicelogic.bean.mediation.ads;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.adview.MoPubNativeHolder;

public class MoPubNativeCard extends Card {
    public MoPubNativeCard(CardKey key) {
        super(key);
    }

    @Override
    protected ItemViewFactory createFactory(Context context) {
        return new MoPubNativeHolder(this, context);
    }
}
