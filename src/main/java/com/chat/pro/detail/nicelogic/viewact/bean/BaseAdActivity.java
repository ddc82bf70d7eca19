/*
 * Base screen that locks portrait orientation, tints the status bar and reports page start and end
 * to MobclickAgent analytics. It also keeps a repeating ad refresh going in a container that
 * subclasses supply. A subclass assigns adContainer in onCreate and overrides getAdPosition. While
 * the activity is started, adRefreshTask loads the ad for that position into the container every
 * 3000 ms, and onStop or onDestroy removes the task. runningActivityCount is one static counter
 * shared by every subclass. Each ad operation delegates to a static IADViewService method keyed by
 * an int position.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.nicelogic.bean.launcher.ColorPicker;
import com.chat.pro.detail.nicelogic.bean.receiver.IADViewService;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.party.messenger.chat.data.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseAdActivity extends AppCompatActivity {
    /**
     * Raised in onStart and lowered in onStop, so it counts activities that are between those two
     * callbacks.
     */
    protected static int runningActivityCount = 0;
    protected ViewGroup adContainer;
    /**
     * Refresh loop that reschedules itself: onStart posts it first, then each run reposts it on
     * the container after 3000 ms until onStop or onDestroy removes it.
     */
    private Runnable adRefreshTask = new Runnable() {
        @Override
        public void run() {
            // If adContainer is null the loop ends without reposting.
            if (adContainer != null) {
                refreshAdBanner();
                adContainer.postDelayed(this, 3000);
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        runningActivityCount--;
        if (adContainer != null) {
            // Stops the loop while the activity is not visible; onStart posts it again.
            adContainer.removeCallbacks(adRefreshTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MobclickAgent.onPageStart(getClass().getSimpleName());
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            for(int i=10;i>0;i--){
                Log.d(StringDecoder.LookupStrings(""), String.valueOf(0-i));
            }
            // Uses the same simple class name as onPageStart in onResume, so the page span is
            // closed.
            MobclickAgent.onPageEnd(getClass().getSimpleName());
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adContainer != null) {
            adContainer.removeCallbacks(adRefreshTask);
            // Clears whatever is registered under this activity's position; with the default
            // position this passes 0.
            removeAd(getAdPosition());
        }
    }

    protected final void applyRootBackground() {
        View view = findViewById(R.id.root);
        if (view != null) {
            // bg is a color resource id: it is resolved to a color value for the status bar and
            // set directly as the root view's background resource.
            int bg = ColorPicker.randomBackgroundColor();
            setStatusBarColor(getResources().getColor(bg));
            view.setBackgroundResource(bg);
        }
    }

    protected final void setStatusBarColor(int color) {
        try {
            // A color of 0 is skipped; the window status bar color calls are only made from
            // Lollipop on.
            if (color != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();

                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // finally change the color
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses may override this to choose another color resource; onCreate resolves it and
     * passes the value to setStatusBarColor.
     */
    public int getStatusBarColorRes() {
        return R.color.colorPrimaryDark;
    }

    protected final void showAd(int adPosition) {
        Log.d(StringDecoder.LookupStrings(""), getClass().getSimpleName());
        IADViewService.runTask(adPosition);
    }

    private void refreshAdBanner() {
        int pos = getAdPosition();
        // 0 is the default from getAdPosition and means no banner is loaded.
        if (pos != 0) {
            loadAdInto(pos, adContainer);
        }
    }

    /**
     * A subclass returns a nonzero position so the refresh loop loads ads and onDestroy removes
     * them.
     */
    protected int getAdPosition() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the orientation request is in place as the activity is
        // created.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getSupportActionBar() != null) {
                getSupportActionBar().setElevation(0.0F);
            }

            setStatusBarColor(getResources().getColor(getStatusBarColorRes()));
        } catch (Resources.NotFoundException e) {
            MobclickAgent.reportError(getApplicationContext(), e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        runningActivityCount++;

        // Subclasses assign adContainer in onCreate, which runs before onStart, so the loop can
        // start here.
        if (adContainer != null) {
            adContainer.post(adRefreshTask);
        }
    }

    /**
     * The parameter shadows the field, so callers can load into any container; the result is
     * whatever IADViewService.showAd returns.
     */
    protected final boolean loadAdInto(int adPosition, ViewGroup adContainer) {
        Log.d(StringDecoder.LookupStrings(""), getClass().getSimpleName());
        return IADViewService.showAd(adPosition, adContainer);
    }

    protected final boolean loadAdWithListener(int adPosition, final TaskDispatcher.OnCancelListener listener) {
        // Passes the application context, not the activity.
        return IADViewService.runTaskWithListener(adPosition, getApplicationContext(), listener);
    }

    protected final void removeAd(int adPosition) {
        IADViewService.cancelTask(adPosition);
    }

    protected final boolean isAdReady(int adPosition) {
        return IADViewService.hasTask(adPosition);
    }

    protected final void startAdService(Class<? extends Service> service) {
        Intent intent = new Intent(getApplicationContext(), service);
        startService(intent);
    }
}
