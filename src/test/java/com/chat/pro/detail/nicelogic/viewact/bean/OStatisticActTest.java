/*
 * Starts OStatisticAct through its whole Robolectric lifecycle and checks that the status bar
 * colour equals the root view's background colour. It then clicks three buttons and checks which
 * activity each click starts.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import com.party.messenger.chat.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OStatisticActTest {

    @Test
    public void mainScreenReachesAppsFreeAppsAndInfo() {
        OStatisticAct act = Robolectric.buildActivity(OStatisticAct.class).setup().get();
        // the status bar takes the colour of the random background
        ColorDrawable background = (ColorDrawable) act.findViewById(R.id.root).getBackground();
        assertEquals(background.getColor(), act.getWindow().getStatusBarColor());
        int[] buttons = {R.id.btn_apps, R.id.btn_free_apps, R.id.btn_info};
        // The two arrays pair up by index with buttons. getNextStartedActivity removes the intent
        // it returns, so each assertion sees only the activity started by the click just before
        // it.
        Class<?>[] targets = {BUserAct.class, IFreeAppsMenuAct.class, ZAppInfoAct.class};
        for (int i = 0; i < buttons.length; i++) {
            act.findViewById(buttons[i]).performClick();
            assertEquals(targets[i].getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
