/*
 * Caches the child views of a native ad view, found once by ViewBinder ids, so NativeAdRenderer
 * can fill them on each render.
 */
package com.chat.pro.detail.nicelogic.bean.adviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    /**
     * Shared placeholder with every field null, returned when binding fails.
     */
    static final ViewHolder EMPTY = new ViewHolder();

    View rootView;

    TextView titleView;
    TextView textView;
    TextView callToActionView;
    ImageView mainImageView;
    ImageView iconImageView;
    ImageView privacyIconView;

    /**
     * Private, so instances come only from bind or EMPTY.
     */
    private ViewHolder() {
    }

    static ViewHolder bind(View view, ViewBinder viewBinder) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.rootView = view;
        try {
            viewHolder.titleView = view.findViewById(viewBinder.titleId);
            viewHolder.textView = view.findViewById(viewBinder.textId);
            viewHolder.callToActionView = view.findViewById(viewBinder.callToActionId);
            viewHolder.mainImageView = view.findViewById(viewBinder.mainImageId);
            viewHolder.iconImageView = view.findViewById(viewBinder.iconImageId);
            viewHolder.privacyIconView = view.findViewById(viewBinder.privacyIconId);
        } catch (ClassCastException exception) {
            viewHolder = ViewHolder.EMPTY;
        }
        return viewHolder;
    }
}
