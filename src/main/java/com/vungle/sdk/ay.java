/*
 * Static holder for the current view's tracking entry d, its report c and the report URL b; the
 * setters swap in new ones, and a(Throwable) logs failures under the VungleAdvert tag.
 */
package com.vungle.sdk;

import android.util.Log;

final class ay {
    static String b;
    private static j d = new j();
    private static i c = new i();

    static aj a() { return aj.e(); }

    static j d() { return d; }

    static void a(j entry) { d = entry; }

    static i c() { return c; }

    static void a(i report) { c = report; }

    static void a(String request) { b = request; }

    static void a(Throwable t) { Log.e("VungleAdvert", "The ad failed", t); }
}
