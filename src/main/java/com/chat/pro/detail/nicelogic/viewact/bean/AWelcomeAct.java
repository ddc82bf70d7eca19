/*
 * Splash screen that starts a background service, shows a loading counter or skips it, waits until
 * the device is unlocked, then offers an interstitial ad before opening OStatisticAct and
 * finishing. onCreate passes the launch intent to onNewIntent, which stores the launch source in
 * action, logs a launch event for it and configures AdConfig. initStartup records startTime and
 * creates the Handler whose messages drive handleMessage. onDestroy clears that handler and sets
 * it to null, so the posted runnables check it for null before sending.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.PartyChatApplication;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher.OnCancelListener;
import com.chat.pro.detail.nicelogic.bean.common.AdConfig;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.chat.pro.detail.nicelogic.bean.junk.CAppService;
import com.chat.pro.detail.nicelogic.bean.junk.LockStateUtils;
import com.chat.pro.detail.nicelogic.bean.launcher.ModeChecker;
import com.chat.pro.detail.nicelogic.bean.list.MyExternalActivity;
import com.chat.pro.detail.tracking.AnalyticsManager;
import com.chat.pro.detail.tracking.AppConstants;
import com.party.messenger.chat.data.R;

public class AWelcomeAct extends BaseAdActivity implements Handler.Callback {
    private static final String TAG = AWelcomeAct.class.getSimpleName();
    private Handler handler;
    private long startTime;
    private String action;
    TextView loadingText;
    /**
     * Together with progress starting at 1, this bound makes the counter show 1 through 100. The
     * worker sleeps 29 ms per step, so a full run takes roughly 100 × 29 ms ≈ 2.9 s.
     */
    private int maxProgress = 101;
    private int progress = 1;
    boolean showLoading = true;

    /**
     * Matches only when the launch extra equals the simple class name of MyExternalActivity. An
     * empty or null action counts as no match.
     */
    private boolean isExternalAction() {
        return TextUtils.isEmpty(action) ? false : MyExternalActivity.class.getSimpleName().equals(action);
    }

    private boolean isSpecialAction() {
        return TextUtils.isEmpty(action) ? false : AppConstants.SOURCE_SPECIAL.equals(action);
    }

    /**
     * Hook for subclasses. When it returns true, onNewIntent logs the app-launch event for a
     * source that is neither external nor special.
     */
    protected boolean isAppLaunchAction() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(StringDecoder.decode(""), getClass().getSimpleName());
        AnalyticsManager.getInstance().trackScreen(TAG);
        // Loads the ad for position 34 into the bottom container each time the screen resumes.
        loadAdInto(34, findViewById(R.id.ad_bottom_container));
    }


    private void startLoading() {
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE);
        // When the flag has never been stored it defaults to true, so the animated counter is
        // shown.
        showLoading = sharedPreferences.getBoolean(StringDecoder.decode(""), true);
        final Handler uiHandler = new Handler();
        if (showLoading) {
            loadingText = findViewById(R.id.loading_text);
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The worker thread only paces the steps. Every text change and every
                            // increment runs on the UI thread through uiHandler.
                            while (progress < maxProgress) {
                                try {
                                    Thread.sleep(29);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                uiHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The check is repeated here because the worker can queue
                                        // several runnables before any of them increments
                                        // progress. Queued runnables that run after 100 change
                                        // nothing.
                                        if (progress < maxProgress) {
                                            loadingText.setText(StringDecoder.decode("") + progress + StringDecoder.decode(""));
                                            // Fires once, when the counter shows 100.
                                            // handleMessage ignores msg.what, so 200 just starts
                                            // the unlock check.
                                            if (progress == 100 && handler != null) {
                                                handler.sendEmptyMessage(200);
                                            }

                                            ++progress;
                                        }

                                    }
                                });
                            }
                        }
                    }
            ).start();
        } else {
            // With the counter turned off, the unlock check starts after 10 ms instead of after
            // the animation.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.sendEmptyMessage(200);
                    }
                }
            }, 10);
        }
        // commit() writes synchronously, so the flag is saved before this method returns.
        sharedPreferences.edit().putBoolean(StringDecoder.decode(""), false).commit();
    }

    private void openStatisticAndFinish() {
        startActivity(new Intent(getApplicationContext(), OStatisticAct.class));
        finish();
    }

    private void initStartup() {
        Intent intent = new Intent(getApplicationContext(), CAppService.class);
        PartyChatApplication.initCounter = 1;
        startService(intent);
        startTime = System.currentTimeMillis();
        // This handler delivers messages to handleMessage in this class. It must exist before
        // startLoading, whose runnables send to it.
        handler = new Handler(this);
        startLoading();

    }

    /**
     * Waits one second before offering the ad. If the activity is already finishing by then, it
     * does nothing.
     */
    private void scheduleNextScreen() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (isExternalAction()) {
                        showInterstitial(19);
                    } else if (isSpecialAction()) {
                        showInterstitial(20);
                    } else {
                        showInterstitial(7);
                    }
                }
            }
        }, 1000);
    }

    /**
     * If loadAdWithListener returns false, the next screen opens at once. Otherwise it opens from
     * onCancel, after removeAd and showAd run for the same position.
     */
    private void showInterstitial(final int position) {
        if (!loadAdWithListener(position,
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        removeAd(position);
                        showAd(position);
                        openStatisticAndFinish();
                    }
                })) {
            openStatisticAndFinish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(StringDecoder.decode(""), getClass().getSimpleName());
        // Saves a marker into the bundle. onCreate checks for it, so a recreated instance goes
        // straight to the next screen.
        outState.putString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(StringDecoder.decode(""), getClass().getSimpleName());
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.d(TAG, getClass().getSimpleName());
        long endTime = System.currentTimeMillis();
        // Gives up waiting after 60 × 1000 = 60000 ms from startTime and moves on without an ad.
        // The check is skipped while startTime is still 0.
        if (startTime != 0 && endTime - startTime > 60 * 1000) {
            handler.removeCallbacksAndMessages(null);
            openStatisticAndFinish();
        } else if (LockStateUtils.isKeyguardLocked(getApplicationContext())) {
            // While the keyguard is locked, it re-sends a message every 200 ms, which runs this
            // method again.
            handler.sendEmptyMessageDelayed(1, 200);
        } else {
            // Clears any queued retry first, so only the single delayed runnable from
            // scheduleNextScreen stays pending.
            handler.removeCallbacksAndMessages(null);
            scheduleNextScreen();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_launcher);
        // Runs the launch-source handling for the first intent, so action is set before any ad
        // position is chosen.
        onNewIntent(getIntent());
        try {
            if (savedInstanceState != null) {
                String savedInstanceKey = savedInstanceState.getString(StringDecoder.decode(""));
                // Restored state holding the marker opens the next screen. initStartup still runs
                // afterwards.
                if (!TextUtils.isEmpty(savedInstanceKey) && savedInstanceKey.equals(StringDecoder.decode("")))
                    openStatisticAndFinish();
            }

            initStartup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            action = intent.getStringExtra(AppConstants.EXTRA_LAUNCH_SOURCE);
            if (isExternalAction()) {
                EventReporter.logEvent(AppConstants.EVENT_LAUNCH_EXTERNAL);
            } else if (isSpecialAction()) {
                EventReporter.logEvent(AppConstants.EVENT_LAUNCH_SPECIAL);
            } else if (isAppLaunchAction()) {
                EventReporter.logEvent(AppConstants.EVENT_LAUNCH_APP);
            } else {
                EventReporter.logEvent(AppConstants.EVENT_LAUNCH_DEFAULT);
            }
        }

        // Runs even when the intent is null, so AdConfig is set up on every call.
        AdConfig.prepare();
        if (ModeChecker.isEnabled()) {
            AdConfig.applyEnabled();
        } else {
            AdConfig.applyDisabled();
        }
    }

}
