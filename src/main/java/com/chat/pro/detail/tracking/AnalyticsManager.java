/*
 * Process-wide singleton that sets up Umeng and Google Analytics, records the first launch time,
 * and starts CAppService. It also listens to activity lifecycle events to keep a handle on the
 * latest Facebook ad activity, which finishActivities can then close. The application calls
 * initUmeng, then init, then register, then getTracker. getTracker needs the context stored by
 * init, and the lifecycle callbacks only fire after register. The ad activity list is static and
 * is shared by the callbacks and finishActivities.
 */
package com.chat.pro.detail.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.PartyChatApplication;
import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.common.AppUtils;
import com.chat.pro.detail.nicelogic.bean.common.CharCache;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;
import com.chat.pro.detail.nicelogic.bean.common.EventKeys;
import com.chat.pro.detail.nicelogic.bean.junk.CAppService;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.InterstitialAdActivity;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.LinkedList;

public final class AnalyticsManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = AnalyticsManager.class.getSimpleName();
    /**
     * The instance is created eagerly when the class loads, so the constructor's
     * CharCache.loadSelectedChar runs before any init call.
     */
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    /**
     * Holds at most one activity, because onActivityCreated clears the list before adding. Entries
     * are removed in onActivityDestroyed.
     */
    private static final LinkedList<Activity> activeActivities = new LinkedList<>();
    private String packageName;
    private Context context;
    private PartyChatApplication app;
    private Tracker tracker;

    private AnalyticsManager() {
        initDependencies();
    }

    public void init(Context context) {
        DebugLog.logWarningAlt(TAG, StringDecoder.decode(""));
        this.context = context;
        this.packageName = context.getPackageName();
        AdConfig.setActive(false);
        AppUtils.cacheInstalledApps(context);
        // Zero means no launch has been recorded yet. The first launch time is written once and
        // kept on later starts.
        if (AdConfig.getFirstLaunchTime() == 0L) {
            AdConfig.setFirstLaunchTime(System.currentTimeMillis());
        }
        // The service is started on every init call, that is, once per process start from the
        // application.
        context.startService(new Intent(context, CAppService.class));
    }

    public String getPackageName() {
        return packageName;
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    private void initDependencies() {
        CharCache.loadSelectedChar();
    }

    public void initUmeng(Context context) {
        try {
            UMConfigure.init(context, StringDecoder.decode(""),StringDecoder.decode(""), UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setLogEnabled(false);
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
            MobclickAgent.setCatchUncaughtExceptions(true);
            MobclickAgent.openActivityDurationTrack(false);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return context;
    }

    public void register(PartyChatApplication app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Builds the tracker lazily on the first call and reuses it afterwards. Synchronization makes
     * concurrent first callers share one tracker.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(getContext());
            // The period is in seconds, so 1800 means locally queued hits are sent every 30
            // minutes.
            analytics.setLocalDispatchPeriod(1800);
            tracker = analytics.newTracker(EventKeys.trackingId);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);
            tracker.enableExceptionReporting(true);
        }
        return tracker;
    }

    /**
     * Shares the instance lock with getTracker. The null check guards against a tracker that could
     * not be created.
     */
    public synchronized void trackScreen(final String name) {
        final Tracker t = getTracker();
        if (t != null) {
            t.setScreenName(name);
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public void finishActivities() {
        // Since the list holds at most one ad activity, this finishes at most one. Activities that
        // are already finishing are skipped.
        for (int i = 0; i < activeActivities.size(); i++) {
            final Activity act = activeActivities.get(i);
            if (act != null && !act.isFinishing()) {
                act.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the most recent Facebook ad activity is kept
        if (activity instanceof InterstitialAdActivity || activity instanceof AudienceNetworkActivity) {
            activeActivities.clear();
            activeActivities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Dropping the destroyed ad activity keeps finishActivities from holding on to it.
        if (activity instanceof InterstitialAdActivity || activity instanceof AudienceNetworkActivity) {
            activeActivities.remove(activity);
        }
    }
}
