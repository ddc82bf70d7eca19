/*
 * Shows one web address in an in-app WebView with JavaScript enabled, taking the title and action
 * bar icon from the intent. launch packs the three extras that onCreate reads back, and its
 * arguments match a SocialPlatforms Platform's fields.
 */
package com.chat.pro.detail.nicelogic.viewact.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.party.messenger.chat.data.R;

public class TFreeAppAct extends BaseAdActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_ICON = "icon";

    public static void launch(Context ctx, String url, String name, int iconRes) {
        ctx.startActivity(new Intent(ctx, TFreeAppAct.class)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_NAME, name).putExtra(EXTRA_ICON, iconRes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_app);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA_NAME));
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            // When no icon extra was passed, getIntExtra returns 0.
            bar.setIcon(intent.getIntExtra(EXTRA_ICON, 0));
        }
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow just finishes, returning to whichever screen started this one rather than
        // to a fixed parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
