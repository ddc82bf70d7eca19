/*
 * On every start command, reads the switch from the default SharedPreferences, treating an absent
 * value as on, and posts the notification through OStatisticAct. The restart mode is Service's
 * default, and binding is refused by returning null.
 */
package com.chat.pro.detail.nicelogic.bean.junk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.chat.pro.detail.nicelogic.viewact.bean.OStatisticAct;

// Started service: posts the app's notification while its switch is on.
public class CAppService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(OStatisticAct.KEY_NOTIFICATION_SWITCH, true)) {
            OStatisticAct.showNotification(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
