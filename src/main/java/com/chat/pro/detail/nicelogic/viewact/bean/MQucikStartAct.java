/*
 * Runs the same welcome flow, logging the app-launch event for sources that are neither external
 * nor special.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

public class MQucikStartAct extends AWelcomeAct {

    @Override
    protected boolean isAppLaunchAction() {
        return true;
    }
}
