/*
 * Lists installed packages in two tabs, user apps and system apps. onStart calls loadApps, which
 * shows a spinner that cannot be cancelled and runs this Runnable on a new thread. That thread
 * fills userApps and systemApps and then sends message 1. MessageCallback then runs a three-step
 * chain on the main thread: message 1 shows the user tab and dismisses the spinner, message 2
 * loads an ad, and message 3, after 200 ms, refreshes the list again. allApps is the list the
 * adapter displays, and onClick refills it from one of the two collected lists. Package sizes
 * arrive later through a stats observer, so the delayed refresh can show sizes reported by then.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.data.line.LineItem;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher.OnCancelListener;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.chat.pro.detail.tracking.AppConstants;
import com.chat.pro.detail.uninstall.adapter.SoftwareListAdapter;
import com.party.messenger.chat.data.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BUserAct extends BaseAdActivity
        implements View.OnClickListener, Runnable {
    private static final String TAG = BUserAct.class.getSimpleName();
    private ListView appList;
    private List<LineItem> allApps;
    private List<LineItem> userApps;
    private List<LineItem> systemApps;
    private TextView userTab;
    private TextView systemTab;
    private SoftwareListAdapter adapter;

    private ProgressDialog progressDialog;
    private Handler handler = new Handler(new MessageCallback());
    /**
     * Matched with String.contains at the filter below, so any package name that is a substring of
     * this string is skipped. That covers the name itself and shorter prefixes of it.
     */
    private static final String excludedPackageNames = "com.messenger.infomation.party.chat" + StringDecoder.decode("");
    /**
     * Found by reflection on each collection. It takes a package name and an
     * IPackageStatsObserver.
     */
    private Method statsMethod;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.settings:
                OStatisticAct.switchTab(this, ZAppInfoAct.class);
                break;
        }
        // The super result is returned for every item, including the ones handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_free_app, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventReporter.logEvent(AppConstants.EVENT_USER_APPS_OPEN);
        EventReporter.logEvent(AppConstants.EVENT_PAGE_OPEN);
        setContentView(R.layout.act_user);
        OStatisticAct.cancelNotification(this);
        try {
            allApps = new ArrayList<LineItem>();
            userApps = new ArrayList<LineItem>();
            systemApps = new ArrayList<LineItem>();
            appList = findViewById(R.id.user_listview);
            userTab = findViewById(R.id.user_app);
            systemTab = findViewById(R.id.system_app);
            userTab.setOnClickListener(this);
            systemTab.setOnClickListener(this);
            // The adapter is given allApps itself. Every tab switch changes that list in place and
            // then notifies the adapter.
            adapter = new SoftwareListAdapter(this, allApps);
            appList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugLog.logWarningAlt(TAG, StringDecoder.decode(""));
        loadApps();
    }

    private void loadApps() {
        // A load is already running, and its message 1 will dismiss the dialog, so another thread
        // is not started.
        if (progressDialog != null && progressDialog.isShowing()) {
            // the apps are still being collected; that load dismisses its dialog
            return;
        }
        // Shows whatever userApps already holds, which is empty on the first load, while the new
        // list is collected.
        onClick(userTab);
        showProgressDialog();
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            collectInstalledApps();
        } catch (Exception e) {
        }
        // Sent even if collection fails, so the spinner is always dismissed.
        handler.sendEmptyMessage(1);
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.progress_loading));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }

    private void collectInstalledApps() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        try {
            String methodName = StringDecoder.decode("");
            Class<?>[] paramTypes = new Class<?>[]{String.class, IPackageStatsObserver.class};
            // If the lookup fails, statsMethod keeps its previous value, or null. The invoke below
            // then throws into its empty catch, and the sizes stay unset.
            statsMethod = getPackageManager().getClass().getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        userApps.clear();
        systemApps.clear();
        for (final PackageInfo packageInfo : packages) {
            if (excludedPackageNames.contains(packageInfo.packageName)) {
                continue;
            }
            final LineItem item = new LineItem();
            item.setIcon(packageInfo.applicationInfo.loadIcon(pm));
            int flags = packageInfo.applicationInfo.flags;
            item.setUid(packageInfo.applicationInfo.uid);

            // Enabled marks a user app, because system apps are disabled. The same rule is applied
            // again when the item is added to its list.
            if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                item.setEnabled(false);
            } else {
                item.setEnabled(true);
            }

            // Selected is true only for apps not installed on external storage.
            if ((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
            }

            final String title = packageInfo.applicationInfo.loadLabel(pm).toString();
            item.setTitle(title);
            final String packageName = packageInfo.packageName;
            item.setSubtitle(packageName);

            final String version = packageInfo.versionName;

            item.setDescription(version);

            try {
                statsMethod.invoke(getPackageManager(), packageName, new IPackageStatsObserver.Stub() {
                    @Override
                    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                        // The observer reports later, not during this loop, so the write is
                        // synchronized on the item. Size is cache + code + data. For example, 2 MB
                        // + 10 MB + 3 MB gives 15 MB.
                        synchronized (item) {
                            item.setSize(pStats.cacheSize + pStats.codeSize + pStats.dataSize);
                        }
                    }
                });
            } catch (Exception e) {
            }

            // Sorts each item into exactly one tab by FLAG_SYSTEM.
            if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                item.setEnabled(false);
                systemApps.add(item);
            } else {
                item.setEnabled(true);
                userApps.add(item);
            }

        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.user_app:
                    findViewById(R.id.view1).setVisibility(View.VISIBLE);
                    findViewById(R.id.view2).setVisibility(View.INVISIBLE);
                    // Replaces the shown rows with a copy of the user list, then tells the adapter
                    // to redraw.
                    allApps.clear();
                    allApps.addAll(userApps);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.system_app:
                    findViewById(R.id.view1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.view2).setVisibility(View.VISIBLE);
                    allApps.clear();
                    allApps.addAll(systemApps);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    onClick(userTab);
                    // The dialog is dismissed and dropped only while the activity is alive and the
                    // dialog is showing.
                    if (!isFinishing() && appList != null && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    // Moves on to the ad step only after the list is shown.
                    handler.sendEmptyMessage(2);
                    break;
                case 2:
                    loadAdWithListener(16,
                            new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                    // A second refresh 200 ms after the ad request picks up sizes reported since
                    // the list first appeared.
                    handler.sendEmptyMessageDelayed(3, 200);
                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    // Ends the chain and drops any messages still pending.
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Dismisses the dialog before super.onDestroy, so its window is not left attached to a
            // destroyed activity.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
