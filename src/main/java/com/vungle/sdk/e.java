/*
 * Broadcasts a viewed-ad intent with action t and both values as double extras, through the
 * context VunglePub.init stored, so init must run first.
 */
package com.vungle.sdk;

import android.content.Intent;

final class e {
    static final String t = "com.vungle.sdk.AD_VIEWED";

    static void a(double length, double watched) {
        ak.e().sendBroadcast(new Intent(t).putExtra("length", length).putExtra("watched", watched));
    }
}
