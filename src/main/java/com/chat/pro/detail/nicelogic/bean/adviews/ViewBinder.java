/*
 * Immutable set of resource ids for a native ad layout, made through the nested Builder. The
 * layout id is required up front, each view id is set by a chained setter, and extras map names to
 * further ids. NativeAdRenderer inflates layoutId, and ViewHolder.bind looks up the other ids.
 */
package com.chat.pro.detail.nicelogic.bean.adviews;

import java.util.HashMap;
import java.util.Map;

public class ViewBinder {
    /**
     * Package-private so the renderer and ViewHolder read the ids directly.
     */
    final int layoutId;

    final int titleId;
    final int textId;
    final int callToActionId;
    final int mainImageId;
    final int iconImageId;
    final int privacyIconId;
    final Map<String, Integer> extras;

    private ViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
        this.titleId = builder.titleId;
        this.textId = builder.textId;
        this.callToActionId = builder.callToActionId;
        this.mainImageId = builder.mainImageId;
        this.iconImageId = builder.iconImageId;
        this.privacyIconId = builder.privacyIconId;
        // The map is shared by reference with the builder, so a later addExtra on the same builder
        // also changes this binder's extras.
        this.extras = builder.extras;
    }

    public static final class Builder {
        private final int layoutId;

        /**
         * Ids that are never set stay 0.
         */
        private int titleId;
        private int textId;
        private int callToActionId;
        private int mainImageId;
        private int iconImageId;
        private int privacyIconId;
        private Map<String, Integer> extras;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
            // Each builder gets its own map, which every binder it builds shares.
            this.extras = new HashMap<String, Integer>();
        }

        public final Builder setCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        public final Builder setMainImageId(int mainImageId) {
            this.mainImageId = mainImageId;
            return this;
        }

        public final Builder setIconImageId(int iconImageId) {
            this.iconImageId = iconImageId;
            return this;
        }

        public final Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public final Builder setTextId(int textId) {
            this.textId = textId;
            return this;
        }

        public final Builder setPrivacyIconId(int privacyIconId) {
            this.privacyIconId = privacyIconId;
            return this;
        }

        /**
         * Putting the same name again replaces its earlier id.
         */
        public final Builder addExtra(String resourceName, int resourceId) {
            this.extras.put(resourceName, resourceId);
            return this;
        }

        /**
         * Repeated calls give distinct binders with the builder's current ids.
         */
        public final ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
