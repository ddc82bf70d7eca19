/*
 * Both methods have empty bodies, so calling them in any order, from any process, has no effect.
 */
package com.chat.pro.detail.nicelogic.bean.common;

// Location at app start: no location is handed to the ad SDKs and the country is looked up
// when an event is sent (FLocationInfos), so there is nothing to set up or start here.
public class LocationBootstrap {

    public static void setupMoPubLocation() {
    }

    public static void startIfMatchingProcess() {
    }
}
