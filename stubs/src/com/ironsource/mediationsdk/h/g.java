// Stand-in for the ad SDK's device helper: c() tells whether a network is connected.
package com.ironsource.mediationsdk.h;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class g {
    public static boolean c(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
