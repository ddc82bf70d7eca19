/*
 * Provides the main menu screen and the app's single notification. showNotification, also called
 * from CAppService, posts notification id 1 on its own channel; tapping it opens the splash marked
 * with a special launch source. Opening this screen cancels that notification. The three buttons
 * each start another screen through switchTab, leaving this one on the back stack.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.tracking.AppConstants;
import com.party.messenger.chat.data.R;

public class OStatisticAct extends BaseAdActivity implements View.OnClickListener {
    // Key of the notification switch in the default shared preferences
    public static final String KEY_NOTIFICATION_SWITCH = StringDecoder.decode("");
    private static final String CHANNEL_ID = "party_chat";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Starts target with a plain intent, which works from an Activity context such as this screen.
     */
    static void switchTab(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }

    public static void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26). Creating a channel with an
        // id that already exists is allowed and keeps that one channel, so this can run on every
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, AWelcomeAct.class)
                .putExtra(AppConstants.EXTRA_LAUNCH_SOURCE, AppConstants.SOURCE_SPECIAL)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE stops whoever fires the PendingIntent from changing the intent. From
        // Android 12, PendingIntents must declare mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // With a fixed id, each call replaces the previous notification instead of adding another;
        // setAutoCancel removes it when tapped.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.t_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    static void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_statistic);
        applyRootBackground();
        // Cancelling by the same id removes the notification once the user has opened the app's
        // menu.
        cancelNotification(this);
        findViewById(R.id.btn_apps).setOnClickListener(this);
        findViewById(R.id.btn_free_apps).setOnClickListener(this);
        findViewById(R.id.btn_info).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_apps) {
            switchTab(this, BUserAct.class);
        } else if (id == R.id.btn_free_apps) {
            switchTab(this, IFreeAppsMenuAct.class);
        } else if (id == R.id.btn_info) {
            switchTab(this, ZAppInfoAct.class);
        }
    }
}
