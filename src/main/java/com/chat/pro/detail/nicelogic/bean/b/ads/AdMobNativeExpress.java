/*
 * A Card whose views come from a FacebookExpressHolder built with this card and the context. That
 * holder decides how the card's data becomes a view.
 */
package com.chat.pro.detail.nicelogic.bean.b.ads;

import android.content.Context;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.adview.FacebookExpressHolder;

public class AdMobNativeExpress extends Card {
    public AdMobNativeExpress(CardKey key) {
        super(key);
    }

    @Override
    protected ItemViewFactory createFactory(Context context) {
        return new FacebookExpressHolder(this, context);
    }
}
