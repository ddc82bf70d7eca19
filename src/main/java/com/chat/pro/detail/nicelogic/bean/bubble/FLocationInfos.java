/*
 * Works out a country code from the SIM, then from the default locale's country, then falls back
 * to "unknown". The system service is reached through the context held by AnalyticsManager.
 */
package com.chat.pro.detail.nicelogic.bean.bubble;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chat.pro.detail.tracking.AnalyticsManager;

import java.util.Locale;

// The device's country, sent with each event.
public class FLocationInfos {

    private static final String DEFAULT_COUNTRY = "unknown";

    public String getOrDefault() {
        TelephonyManager telephony = (TelephonyManager) AnalyticsManager.getInstance().getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.US keeps upper-casing independent of the device language, so a SIM value of "de"
        // always becomes "DE".
        return TextUtils.isEmpty(country) ? DEFAULT_COUNTRY : country.toUpperCase(Locale.US);
    }
}
