/*
 * Shows a four-column grid of web platforms from the SocialPlatforms singleton. Tapping an entry
 * offers an ad at position 8 and then opens TFreeAppAct with that platform's url, name and icon.
 * If no ad is shown, it opens TFreeAppAct directly. Each resume requests an ad at position 14 with
 * an empty cancel listener. adContainer and getAdPosition tell the base class where the bottom ad
 * goes and which position it uses.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.pro.detail.data.line.SocialPlatforms;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher.OnCancelListener;
import com.chat.pro.detail.nicelogic.bean.common.EventReporter;
import com.chat.pro.detail.tracking.AppConstants;
import com.party.messenger.chat.data.R;

import java.util.List;

public class IFreeAppsMenuAct extends BaseAdActivity {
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
        // The result from super is returned even after finish or a tab switch.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_free_app, menu);
        return true;
    }

    @Override
    protected int getAdPosition() {
        return 36;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventReporter.logEvent(AppConstants.EVENT_FREE_APPS_OPEN);
        setContentView(R.layout.act_free_app);
        OStatisticAct.cancelNotification(this);
        // Sets the base class's container for the bottom ad. This must happen after
        // setContentView, or findViewById finds nothing.
        adContainer= findViewById(R.id.ad_bottom_container);
        GridView grid = findViewById(R.id.web_app_grid);
        grid.setNumColumns(4);
        grid.setAdapter(new AppGridAdapter(SocialPlatforms.getInstance().getPlatforms()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAdWithListener(14,
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
    }

    final class AppGridAdapter extends BaseAdapter {
        List<SocialPlatforms.Platform> items;

        public AppGridAdapter(List<SocialPlatforms.Platform> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as its id, since platforms carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one. The click listener is set again on every
            // bind, so it always captures the platform at the current position.
            if (convertView == null)
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cc_item_add_watched_app, parent, false);
            final SocialPlatforms.Platform platform = items.get(position);
            ImageView logo = convertView.findViewById(R.id.logo);
            TextView name = convertView.findViewById(R.id.app_name);
            logo.setImageResource(platform.iconRes);
            name.setText(platform.name);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // A false result means no ad will be shown, so the platform opens at once.
                    // Otherwise it opens from onCancel after removeAd and showAd.
                    if (!loadAdWithListener(8,
                            new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    removeAd(8);
                                    showAd(8);
                                    TFreeAppAct.launch(v.getContext(), platform.url, platform.name, platform.iconRes);
                                }
                            })) {
                        TFreeAppAct.launch(v.getContext(), platform.url, platform.name, platform.iconRes);
                    }
                }
            });
            return convertView;
        }


    }
}
