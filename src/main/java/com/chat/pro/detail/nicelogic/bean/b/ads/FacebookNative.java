/*
 * A Card that can show a Facebook native ad in two ways. In a container, FacebookNativeHolder
 * builds the view. Full screen, a FacebookInterstitialHolder is built, given the card's data, and
 * LocalIntActivity is started to display it.
 */
package com.chat.pro.detail.nicelogic.bean.b.ads;

import android.content.Context;
import android.content.Intent;

import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.adcore.CardKey;
import com.chat.pro.detail.nicelogic.bean.adcore.ItemViewFactory;
import com.chat.pro.detail.nicelogic.bean.adview.FacebookInterstitialHolder;
import com.chat.pro.detail.nicelogic.bean.adview.FacebookNativeHolder;
import com.chat.pro.detail.nicelogic.bean.list.LocalIntActivity;

public class FacebookNative extends Card {
    public FacebookNative(CardKey key) {
        super(key);
    }

    // Shown in a container (display)
    @Override
    protected ItemViewFactory createFactory(Context context) {
        return new FacebookNativeHolder(this, context);
    }

    // Shown full screen: the holder binds itself to LocalIntActivity, which then shows its view
    @Override
    public Object createContent(int position, Context context) {
        setPosition(position);
        FacebookInterstitialHolder holder = new FacebookInterstitialHolder(this, context);
        holder.createView(null);
        Object view = holder.createViewFor(data);
        // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and Android
        // throws when a non-Activity context starts an activity without it.
        context.startActivity(new Intent(context, LocalIntActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return view;
    }
}
