package com.chat.pro.detail.nicelogic.bean.adcore;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Test
    public void loadLauncherIconDecodesTheLauncherImage() {
        Card card = new Card(null) {
            @Override
            protected ItemViewFactory createFactory(Context context) {
                return null;
            }
        };
        Bitmap icon = card.loadLauncherIcon(null);
        assertEquals(48, icon.getWidth());
    }
}
