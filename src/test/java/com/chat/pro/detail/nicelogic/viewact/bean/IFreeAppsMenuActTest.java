/*
 * Checks two behaviours of IFreeAppsMenuAct. Tapping a grid cell opens TFreeAppAct for the
 * matching SocialPlatforms entry. A pause, stop, start and resume cycle leads to exactly one
 * bottom ad refresh. Refreshes are counted through Logcat lines whose message is the activity's
 * simple class name.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;

import com.chat.pro.detail.data.line.SocialPlatforms;
import com.party.messenger.chat.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IFreeAppsMenuActTest {

    @Test
    public void freeAppTapOpensItsWebPage() {
        IFreeAppsMenuAct act = Robolectric.buildActivity(IFreeAppsMenuAct.class).setup().get();
        GridView grid = act.findViewById(R.id.web_app_grid);
        // Cell 1 must match getPlatforms().get(1), so the grid lists platforms in SocialPlatforms
        // order.
        grid.getAdapter().getView(1, null, grid).performClick();
        SocialPlatforms.Platform platform = SocialPlatforms.getInstance().getPlatforms().get(1);

        Intent page = shadowOf(act).getNextStartedActivity();
        assertEquals(TFreeAppAct.class.getName(), page.getComponent().getClassName());
        TFreeAppAct web = Robolectric.buildActivity(TFreeAppAct.class, page).setup().get();
        assertEquals(platform.name, web.getTitle().toString());
        // The web screen takes its title and loaded URL from the platform the intent carried.
        assertEquals(platform.url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void bottomAdRefreshRunsOnceAfterTheScreenComesBack() {
        ActivityController<IFreeAppsMenuAct> screen = Robolectric.buildActivity(IFreeAppsMenuAct.class).setup();
        screen.pause().stop().start().resume();
        // Work queued by the resume cycle runs first. The log is then cleared, so only refreshes
        // within the next three seconds are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long refreshes = ShadowLog.getLogs().stream()
                .filter(log -> IFreeAppsMenuAct.class.getSimpleName().equals(log.msg)).count();
        assertEquals(1, refreshes);
    }
}
