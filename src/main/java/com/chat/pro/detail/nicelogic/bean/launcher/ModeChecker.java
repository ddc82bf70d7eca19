/*
 * Callers that branch on isEnabled always take the enabled branch.
 */
package com.chat.pro.detail.nicelogic.bean.launcher;

// The app has no switch for its ad mode: it is always on.
public class ModeChecker {

    public static boolean isEnabled() {
        return true;
    }
}
