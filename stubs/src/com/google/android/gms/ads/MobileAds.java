// Stand-in for the mobile ads SDK's start-up; there is no ad service here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    public static void initialize(Context context, String appId) {
        // Only logs; Google's call starts the SDK.
        Log.d("MobileAds", "initialize " + appId);
    }
}
