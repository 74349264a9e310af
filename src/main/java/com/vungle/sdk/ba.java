/*
 * e treats a missing active network as offline and otherwise asks whether it is connected; f
 * returns an error message when no ad is cached and null when one is.
 */
package com.vungle.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ba {
    static boolean e(Context context) {
        NetworkInfo n = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }

    static String f(Context context) { return aj.e() == null ? "No ad is cached" : null; }
}
