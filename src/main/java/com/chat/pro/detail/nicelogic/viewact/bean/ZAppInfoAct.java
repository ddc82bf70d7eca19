/*
 * Info and settings screen offering a share action, a feedback email, a privacy policy link, a
 * version label and a notification toggle. onCreate runs the base setup, logs a page event, then
 * initViews sets the layout and assigns adContainer. That lets the base class refresh loop load
 * banner position 38, and initViews also wires the click listeners and the switch. Each onResume
 * additionally requests ad position 13. The switch state is stored in the default
 * SharedPreferences under OStatisticAct.KEY_NOTIFICATION_SWITCH, and toggling it shows or cancels
 * the notification through OStatisticAct.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.nicelogic.bean.common.AppUtils;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;
import com.chat.pro.detail.nicelogic.bean.common.EventKeys;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.tracking.AppConstants;
import com.party.messenger.chat.data.R;

public class ZAppInfoAct extends BaseAdActivity implements View.OnClickListener {
    /**
     * Tag passed to DebugLog in onCreate.
     */
    private final static String TAG = ZAppInfoAct.class.getSimpleName();

    static {
        Log.d(StringDecoder.LookupStrings(""), StringDecoder.LookupStrings(""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(StringDecoder.LookupStrings(""), getClass().getSimpleName());
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    protected int getAdPosition() {
        // Nonzero, so the base class loads the banner into ad_bottom_container every 3000 ms while
        // started and removes position 38 in onDestroy.
        return 38;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(StringDecoder.LookupStrings(""), getClass().getSimpleName());
        int id = item.getItemId();
        // Share opens a chooser for an ACTION_SEND intent whose text comes from the
        // action_share_text resource.
        if (id == R.id.share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(StringDecoder.LookupStrings(""));
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.action_share_text));
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.action_share)));
        } else if (id == android.support.design.R.id.home) {
            finish();
        }
        ActionBar actionBar = getSupportActionBar();
        // Finishes only when the up affordance is enabled, which initViews turns on, and then
        // returns the result of onSupportNavigateUp instead of the superclass handler.
        if (item.getItemId() == android.R.id.home && actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            finish();
            return onSupportNavigateUp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.logWarningAlt(TAG, StringDecoder.LookupStrings(""));
        EventReporter.logEvent(AppConstants.appInfoPage);
        // Runs after super.onCreate, so orientation and status bar color are already applied
        // before the layout is set.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume and separate from banner position 38; the cancel callback does
        // nothing.
        loadAdWithListener(13, new TaskDispatcher.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    private void initViews() {
        int remaining = 10;
        // Any exception reports the error and ends setup at the step that failed, so later steps
        // such as the listeners are skipped; the finally block still runs.
        try {
            // With no support action bar this throws NullPointerException, which is caught below,
            // and the layout is then never set.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setContentView(R.layout.act_info);
            // Must be set before onStart so the base refresh loop has a container to post to.
            adContainer = findViewById(R.id.ad_bottom_container);
            // Clears the notification whenever this screen opens, whatever the switch state.
            OStatisticAct.cancelNotification(this);
            setVersionText();
            setupClickListeners();
            setupNotificationSwitch();
        } catch (Exception e) {
            EventReporter.reportError(e);
            return;
        } finally {
            for (; remaining > 0; remaining--) {
                Log.d(getClass().getSimpleName(), String.valueOf(-remaining));
            }
        }
    }

    private void setupNotificationSwitch() {
        for (int i = 10; i > 0; i--) {
            Log.d(getClass().getSimpleName(), String.valueOf(-i));
        }
        Switch notificationSwitch = findViewById(R.id.notification_switch);
        // A missing preference defaults to true, so the switch starts on.
        notificationSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(OStatisticAct.KEY_NOTIFICATION_SWITCH, true));
        // The listener is attached after setChecked, so restoring the saved state does not write
        // the preference or show the notification.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply saves in the background; the button's own context is used for both
                // preferences and notification calls.
                PreferenceManager.getDefaultSharedPreferences(buttonView.getContext())
                        .edit()
                        .putBoolean(OStatisticAct.KEY_NOTIFICATION_SWITCH, isChecked)
                        .apply();
                if (isChecked) {
                    OStatisticAct.showNotification(buttonView.getContext());
                } else {
                    OStatisticAct.cancelNotification(buttonView.getContext());
                }
            }
        });
        for (int i = 10; i > 0; i--) {
            Log.d(getClass().getSimpleName(), String.valueOf(-i));
        }
    }

    private void setupClickListeners() {
        Log.d(StringDecoder.LookupStrings(""), getClass().getSimpleName());
        findViewById(R.id.rl_feedback).setOnClickListener(this);
        findViewById(R.id.rl_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Log.d(StringDecoder.LookupStrings(""), getClass().getSimpleName());
        int id = v.getId();
        if (id == R.id.rl_privacy) {
            try {
                // Failures such as no app handling the URI are caught and printed.
                startActivity(new Intent(Intent.ACTION_VIEW, AppUtils.getPrivacyPolicyUri(this)));
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.rl_feedback) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, EventKeys.feedbackEmail);
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            // CC gets the same address as a single String.
            intent.putExtra(Intent.EXTRA_CC, EventKeys.feedbackEmail);
            // This second put under EXTRA_EMAIL replaces the String stored above with a
            // one-element array, the form ACTION_SEND recipients take.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{EventKeys.feedbackEmail});
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.setType(StringDecoder.LookupStrings(""));
            // The chooser lets the user pick which mail app sends the message.
            startActivity(Intent.createChooser(intent, getString(R.string.chose_the_software_to_send_email)));
        }
    }

    private void setVersionText() {
        TextView versionTextView = findViewById(R.id.tv_version_name);
        // The version shown is a fixed literal, not read from the package info.
        versionTextView.setText("1.0.2");
    }
}
