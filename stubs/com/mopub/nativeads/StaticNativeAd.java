// Stand-in for the MoPub SDK: a static native ad whose texts come from its ad unit id, no image addresses.
package com.mopub.nativeads;

import java.util.Collections;
import java.util.Map;

public class StaticNativeAd extends BaseNativeAd {
    private final String adUnitId;

    StaticNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return adUnitId;
    }

    public String getText() {
        return "About " + adUnitId;
    }

    public String getCallToAction() {
        return "Open " + adUnitId;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getPrivacyInformationIconImageUrl() {
        return null;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return null;
    }

    /**
     * Always empty, whereas MoPub returns the extras the ad came with, so updateExtras sets
     * nothing here.
     */
    public Map<String, Object> getExtras() {
        return Collections.emptyMap();
    }
}
