/*
 * Follows the launch path under Robolectric. The launcher activity is shown first, then its window
 * is polled until an activity start is queued, and each queued start is then shown. texts is
 * shared by both stages and collects visible text depth first.
 */
package com.chat.pro.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, the way Android does it (not a test; surefire's default run leaves it out):
 * Robolectric makes the Application from the manifest, this launches the launcher activity, runs the main
 * looper until the splash hands over, and prints each screen's class and visible texts.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first launcher match and throws IndexOutOfBoundsException when the
        // manifest declares none.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name);
        Activity screen = show(launch);
        String shown = "";
        // Polling gives up after 60 seconds of wall time; next then stays null and the method ends
        // without error.
        long end = System.currentTimeMillis() + 60_000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            // Sleeping and idling the same 29 ms keeps real time and the looper clock in step, so
            // delayed posts on the first screen run about when they would on a device.
            Thread.sleep(29);
            ShadowLooper.idleMainLooper(29, TimeUnit.MILLISECONDS);
            String now = String.join(" | ", texts(screen.getWindow().getDecorView(), new ArrayList<>()));
            // Prints only changes, so a screen that stays the same over many rounds is printed
            // once.
            if (!now.equals(shown)) {
                System.out.println("  " + now);
                shown = now;
            }
            // getNextStartedActivity removes the intent it returns, so each start is seen once and
            // the loops end when the queue is empty.
            next = shadowOf(app).getNextStartedActivity();
        }
        while (next != null) {
            // Starts without a component cannot be mapped to a class, so they are skipped.
            if (next.getComponent() != null) {
                show(next);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible; idling
        // the looper then lets posted work run before the texts are read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + type.getName());
        for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println("  " + text);
        }
        return activity;
    }

    private static List<String> texts(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
