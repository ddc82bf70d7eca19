/*
 * List adapter that shows each LineItem's icon, title and formatted size, plus a button that opens
 * the app whose package name is the item's subtitle. A click first hands task 28 to IADViewService
 * with a cancel listener. The app is launched from that listener, or directly if the service
 * returns false. launchApp checks that the package is installed before starting its launch intent
 * and logging the open event.
 */
package com.chat.pro.detail.uninstall.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.data.line.LineItem;
import com.chat.pro.detail.filesize.FileSizeFormatter;
import com.chat.pro.detail.nicelogic.bean.common.DebugLog;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.chat.pro.detail.nicelogic.bean.receiver.IADViewService;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;
import com.chat.pro.detail.tracking.AppConstants;
import com.party.messenger.chat.data.R;

import java.util.ArrayList;
import java.util.List;

public class SoftwareListAdapter extends BaseAdapter {
    private static final String TAG = SoftwareListAdapter.class.getSimpleName();
    /**
     * This list is static, so each new adapter replaces the list shared by all instances with an
     * empty one.
     */
    public static List<Integer> selectedIds;
    public List<LineItem> items;
    LayoutInflater inflater;

    public SoftwareListAdapter(Context context, List<LineItem> items) {
        DebugLog.logWarningAlt(TAG, StringDecoder.decode(""));
        inflater = LayoutInflater.from(context);
        selectedIds = new ArrayList<>();
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null, and getView then leaves the row's contents unbound.
        if (position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only new rows inflate the layout and look up their views. Recycled rows get their cached
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_software, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.app_icon);
            holder.nameView = convertView.findViewById(R.id.app_name);
            holder.sizeView = convertView.findViewById(R.id.app_size);
            holder.uninstallButton = convertView.findViewById(R.id.riple_uninstall);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LineItem item = (LineItem) getItem(position);
        if (item != null) {
            holder.icon.setImageDrawable(item.getIcon());
            holder.nameView.setText(item.getTitle());
            if (item.isSelected()) {
                holder.sizeView.setText(FileSizeFormatter.formatSize(item.getSize()));
            } else {
                holder.sizeView.setText(FileSizeFormatter.formatSize(item.getSize()));
            }
        }

        // The listener is reattached on every bind so that a recycled button always acts on the
        // current item. If item is null, getSubtitle throws, and the surrounding catch reports the
        // error.
        holder.uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    // Launch directly only when the service did not take over the click
                    boolean adShown = IADViewService.runTaskWithListener(28, view.getContext(), new TaskDispatcher.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            try {
                                launchApp(view.getContext(), item.getSubtitle());
                            } catch (Exception e) {
                                EventReporter.reportError(e);
                            }
                        }
                    });
                    // A false result means the service did not take over the click, so the app is
                    // launched here.
                    if (!adShown) {
                        launchApp(view.getContext(), item.getSubtitle());
                    }
                } catch (Exception e) {
                    EventReporter.reportError(e);
                }
            }
        });
        return convertView;
    }

    private void launchApp(Context context, String packageName) throws Exception {
        if (isAppInstalled(context, packageName)) {
            PackageManager manager = context.getPackageManager();
            context.startActivity(manager.getLaunchIntentForPackage(packageName));
            EventReporter.logEvent(AppConstants.EVENT_INSTALLED_APP_OPEN);
        } else {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. That leaves
     * pi null, so the result is false.
     */
    private boolean isAppInstalled(Context context, String packageName) throws Exception {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Caches the row's views in the row's tag so that recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        TextView nameView;
        TextView sizeView;
        TextView uninstallButton;
        ImageView icon;
    }
}
