/*
 * Checks BUserAct, which lists installed apps in user and system tabs, collects them on a thread,
 * and shows a dialog while loading. The tests install packages through ShadowPackageManager, then
 * poll the main looper until the list fills or the dialog closes, because the activity posts its
 * results back to the main thread. They cover switching tabs, opening an app from its row, a toast
 * once the app is gone, a package with no application info, and a stop and start during loading.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import static org.junit.Assert.assertEquals;
import static com.chat.pro.detail.nicelogic.database.ShadowDatabaseHelper.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.pro.detail.data.line.LineItem;
import com.party.messenger.chat.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BUserActTest {
    private static final String USER_APP = "com.example.chat";

    @Test
    public void tabsListAppsAndRowOpensItsAppOrToastsWhenGone() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Flags 0 makes this a user app, while FLAG_SYSTEM places the second package in the system
        // tab.
        install(pm, USER_APP, 0);
        install(pm, "com.example.system", ApplicationInfo.FLAG_SYSTEM);
        // Only USER_APP gets a launcher activity, so its row has something to open.
        ComponentName main = new ComponentName(USER_APP, USER_APP + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        BUserAct act = Robolectric.buildActivity(BUserAct.class).setup().get();
        ListView list = act.findViewById(R.id.user_listview);
        // Up to 100 rounds, each sleeping 20 ms and advancing the looper 300 ms, until the adapter
        // has any row.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20); // apps are collected on a thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // A row's subtitle is the package name.
        assertEquals(USER_APP, ((LineItem) list.getAdapter().getItem(0)).getSubtitle());

        // Clicking system_app shows view2 and switches the list to system apps. Clicking user_app
        // then shows view1.
        act.findViewById(R.id.system_app).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.view2).getVisibility());
        assertEquals("com.example.system", ((LineItem) list.getAdapter().getItem(0)).getSubtitle());
        act.findViewById(R.id.user_app).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.view1).getVisibility());

        // The row view is built straight from the adapter. Its riple_uninstall click opens
        // USER_APP while the package is installed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(USER_APP, ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        row.findViewById(R.id.riple_uninstall).performClick();
        assertEquals(USER_APP, shadowOf(act).getNextStartedActivity().getComponent().getPackageName());

        // Once the package is removed, the same click on the same row must show exactly one toast.
        pm.deletePackage(USER_APP);
        row.findViewById(R.id.riple_uninstall).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void listChangesOnlyOnTheMainThread() throws Exception {
        BUserAct act = Robolectric.buildActivity(BUserAct.class).setup().get();
        // Waits for the load started by setup to end, so the app installed next can only be picked
        // up by the manual run.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        install(shadowOf(act.getPackageManager()), USER_APP, 0);
        // BUserAct is itself a Runnable. After it runs on a new thread and is joined, the count is
        // still 0 until the main looper idles, so results are posted, not written directly.
        Thread load = new Thread(act);
        load.start();
        load.join();
        ListView list = act.findViewById(R.id.user_listview);
        assertEquals(0, list.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void loadingEndsWhenAnAppCannotBeRead() throws Exception {
        PackageInfo unreadable = new PackageInfo();
        unreadable.packageName = "com.example.unreadable";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(unreadable);
        // applicationInfo is cleared after installing, so the package manager holds a package with
        // no application info. The test passes only if the dialog still closes.
        unreadable.applicationInfo = null;
        Robolectric.buildActivity(BUserAct.class).setup();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void comingBackDuringLoadingLeavesNoDialogUp() throws Exception {
        // Create, start, stop and start happen with no looper idling, so loading is still running
        // when the activity comes back.
        Robolectric.buildActivity(BUserAct.class).create().start().stop().start();
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Installs a package whose ApplicationInfo carries the given flags: 0 for a user app,
     * FLAG_SYSTEM for a system one.
     */
    private static void install(ShadowPackageManager pm, String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        pm.installPackage(info);
    }
}
