/*
 * Collects one view's data and turns it into the report URL; with no cached ad the URL is null.
 */
package com.vungle.sdk;

import android.text.TextUtils;

import java.util.ArrayList;

// The view's report: b its time in ms, d its tracking entries, c its actions.
final class i {
    long b;
    final ArrayList<j> d = new ArrayList<j>();
    private final ArrayList<String> c = new ArrayList<String>();

    void a(String action) { c.add(action); }

    String a() {
        aj ad = ay.a();
        // With b = 3000, one entry 5:2000:2500 and the action back, this gives the report address
        // followed by ?time=3000&views=5:2000:2500&actions=back.
        return ad == null ? null
                : ad.config.a + "?time=" + b + "&views=" + TextUtils.join(",", d) + "&actions=" + TextUtils.join(",", c);
    }
}
