package com.chat.pro.detail.nicelogic.bean.adviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    static final ViewHolder EMPTY = new ViewHolder();

    View rootView;

    TextView titleView;
    TextView textView;
    TextView callToActionView;
    ImageView mainImageView;
    ImageView iconImageView;
    ImageView privacyIconView;

    private ViewHolder() {
    }

    static ViewHolder bind(View view, ViewBinder viewBinder) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.rootView = view;
        try {
            viewHolder.titleView = (TextView) view.findViewById(viewBinder.titleId);
            viewHolder.textView = (TextView) view.findViewById(viewBinder.textId);
            viewHolder.callToActionView = (TextView) view.findViewById(viewBinder.callToActionId);
            viewHolder.mainImageView = (ImageView) view.findViewById(viewBinder.mainImageId);
            viewHolder.iconImageView = (ImageView) view.findViewById(viewBinder.iconImageId);
            viewHolder.privacyIconView = (ImageView) view.findViewById(viewBinder.privacyIconId);
        } catch (ClassCastException exception) {
            viewHolder = ViewHolder.EMPTY;
        }
        return viewHolder;
    }
}
