/*
 * Static state shared across the SDK; c is the application context that VunglePub.init stores and
 * e() returns.
 */
package com.vungle.sdk;

import android.content.Context;

final class ak {
    static Context c;
    static boolean b, k, i = true, t = true, u, D, F = true;

    static Context e() { return c; }

    static void a(boolean showing) { b = showing; }
}
