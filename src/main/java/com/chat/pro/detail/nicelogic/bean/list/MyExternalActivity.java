/*
 * Opens the splash screen with this class's simple name as the launch source, then finishes at
 * once so it does not stay in the back stack. Nothing else from the starting intent is passed on.
 */
package com.chat.pro.detail.nicelogic.bean.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chat.pro.detail.nicelogic.viewact.bean.AWelcomeAct;
import com.chat.pro.detail.tracking.AppConstants;

// Entry for other apps: opens the splash with this class as the launch source.
public class MyExternalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AWelcomeAct.class)
                .putExtra(AppConstants.EXTRA_LAUNCH_SOURCE, MyExternalActivity.class.getSimpleName()));
        finish();
    }
}
