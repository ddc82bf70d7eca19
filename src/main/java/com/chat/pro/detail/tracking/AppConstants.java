/*
 * Holds the string keys used for settings, analytics events and the launch-source intent extra.
 * Every value except SOURCE_SPECIAL is produced by StringDecoder.decode. All of them are computed
 * once, when the class is first loaded. SoftwareListAdapter logs EVENT_INSTALLED_APP_OPEN after it
 * launches an installed app.
 */
package com.chat.pro.detail.tracking;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.nicelogic.viewact.bean.OStatisticAct;

public class AppConstants {

    public static final String setting01 = StringDecoder.decode("");
    public static final String setting02 = StringDecoder.decode("");
    public static final String setting03 = StringDecoder.decode("");
    public static final String setting04 = StringDecoder.decode("");
    public static final String setting05 = StringDecoder.decode("");
    public static final String setting06 = StringDecoder.decode("");
    public static final String setting07 = StringDecoder.decode("");
    public static final String setting08 = StringDecoder.decode("");
    public static final String setting09 = StringDecoder.decode("");
    public static final String EVENT_INSTALLED_APP_OPEN = StringDecoder.decode("");
    public static final String setting11 = StringDecoder.decode("");
    public static final String setting12 = StringDecoder.decode("");
    public static final String setting13 = StringDecoder.decode("");
    /**
     * These four keys share the same literal prefix with a decoded suffix appended, so they differ
     * only in that suffix.
     */
    public static final String setting14 = "com.messenger.infomation.party.chat"
            + StringDecoder.decode("");
    public static final String setting15 = "com.messenger.infomation.party.chat"
            + StringDecoder.decode("");
    public static final String setting16 = "com.messenger.infomation.party.chat"
            + StringDecoder.decode("");
    public static final String setting17 = "com.messenger.infomation.party.chat"
            + StringDecoder.decode("");
    public static final String setting18 = StringDecoder.decode("");
    public static final String setting19 = StringDecoder.decode("");
    public static final String setting20 = StringDecoder.decode("");
    public static final String setting21 = StringDecoder.decode("");
    public static final String setting22 = StringDecoder.decode("");
    public static final String setting23 = StringDecoder.decode("");
    public static final String setting24 = StringDecoder.decode("");
    public static final String setting25 = StringDecoder.decode("");
    public static final String setting26 = StringDecoder.decode("");
    public static final String setting27 = StringDecoder.decode("");
    public static final String setting28 = StringDecoder.decode("");
    public static final String setting29 = StringDecoder.decode("");
    public static final String setting30 = StringDecoder.decode("");
    public static final String setting31 = StringDecoder.decode("");
    public static final String setting32 = StringDecoder.decode("");
    public static final String appInfoPage = StringDecoder.decode("");
    public static final String TYPED_EVENT = StringDecoder.decode("");
    public static final String EVENT_PAGE_OPEN = StringDecoder.decode("");
    public static final String EVENT_USER_APPS_OPEN = StringDecoder.decode("");
    public static final String EVENT_FREE_APPS_OPEN = StringDecoder.decode("");
    public static final String EVENT_LAUNCH_APP = StringDecoder.decode("");
    public static final String EVENT_LAUNCH_DEFAULT = StringDecoder.decode("");
    public static final String EVENT_LAUNCH_EXTERNAL = StringDecoder.decode("");
    public static final String EVENT_LAUNCH_SPECIAL = StringDecoder.decode("");
    public static final String EXTRA_LAUNCH_SOURCE = StringDecoder.decode("");
    // launch source of the app's notification (posted by OStatisticAct)
    public static final String SOURCE_SPECIAL = OStatisticAct.class.getSimpleName();

}
