// Stand-in for the Facebook Audience Network SDK: its interstitial activity (a plain activity).
package com.facebook.ads;

import android.app.Activity;

public class InterstitialAdActivity extends Activity {
}
