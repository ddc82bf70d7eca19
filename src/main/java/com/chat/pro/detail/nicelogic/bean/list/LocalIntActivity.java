/*
 * A full-screen activity fed through static fields: a holder must be bound before it starts, and
 * onCreate shows that holder's view. When the activity is finishing, onDestroy reports the card's
 * cancel and clears both fields, so a later start without a new bind closes at once.
 */
package com.chat.pro.detail.nicelogic.bean.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.chat.pro.detail.nicelogic.bean.adview.FacebookInterstitialHolder;
import com.chat.pro.detail.nicelogic.bean.scheduler.TaskDispatcher;

// Shows the bound full-screen Facebook native; closing it reports the card's cancel
public class LocalIntActivity extends Activity {

    private static FacebookInterstitialHolder holder;
    private static Context context;

    public static void bindHolder(FacebookInterstitialHolder h) {
        holder = h;
    }

    public static void bindContext(Context c) {
        context = c;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When started with nothing bound, for example after the fields were cleared, it closes
        // without showing anything.
        if (holder == null) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = holder.createView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed for a configuration change, so a
        // rotation keeps the holder and reports no cancel.
        if (holder != null && isFinishing()) {
            TaskDispatcher.cancelTask(holder.card);
            holder = null;
            context = null;
        }
    }
}
