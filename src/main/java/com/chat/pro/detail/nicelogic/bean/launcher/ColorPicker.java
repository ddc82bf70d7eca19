/*
 * Picks one of four background colour resource ids uniformly at random from a shared Random.
 * Callers get a resource id to resolve, not a colour value.
 */
package com.chat.pro.detail.nicelogic.bean.launcher;

import com.party.messenger.chat.data.R;

import java.util.Random;

public class ColorPicker {

    private static final int[] COLORS = {R.color.bg_blue, R.color.bg_green, R.color.bg_purple, R.color.bg_orange};
    private static final Random RANDOM = new Random();

    // one of the background colour resources, at random
    public static int randomBackgroundColor() {
        return COLORS[RANDOM.nextInt(COLORS.length)];
    }
}
