// Stand-in for the Facebook Audience Network SDK: its ad activity (a plain activity).
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
