// Stand-in for the Facebook Audience Network SDK: an ad that can be loaded.
package com.facebook.ads;

/**
 * Only loadAd here; the SDK's Ad also declares destroy and getPlacementId.
 */
public interface Ad {
    void loadAd();
}
