/*
 * Application class that starts the analytics, Facebook and location setup when the process is
 * created, and notifies the ad config and the Umeng agent on termination. onCreate calls super
 * first so the application context exists before initSdks passes it on. Within initSdks,
 * AnalyticsManager.init must run before getTracker, because the tracker is built from the context
 * that init stores.
 */
package com.chat.pro.detail;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.common.LocationBootstrap;
import com.chat.pro.detail.tracking.AnalyticsManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.umeng.analytics.MobclickAgent;

public class PartyChatApplication extends MultiDexApplication {

    public static int initCounter = 0;

    @Override
    public void onCreate() {
        int i = 3;
        super.onCreate();
        try {
            initSdks();
        } finally {
            // This runs in finally, so it logs even if SDK setup throws. With i starting at 3 it
            // logs "-3", "-2" and then "-1" before any exception propagates.
            for (; i > 0; i--) {
                Log.d(StringDecoder.decode(""), String.valueOf(-i));
            }
        }
    }

    private void initSdks() {
        AnalyticsManager.getInstance().initUmeng(this.getApplicationContext());
        AnalyticsManager.getInstance().init(this.getApplicationContext());
        AnalyticsManager.getInstance().register(this);
        AnalyticsManager.getInstance().getTracker();
        initFacebook(this);

        LocationBootstrap.setupMoPubLocation();

        LocationBootstrap.startIfMatchingProcess();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AdConfig.onAppTerminate();
        MobclickAgent.onKillProcess(this.getApplicationContext());
    }

    private void initFacebook(Context context) {
        // The application id is set before sdkInitialize so that the SDK starts with it.
        FacebookSdk.setApplicationId(StringDecoder.decode(""));
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        AppEventsLogger.activateApp(context);
    }
}
