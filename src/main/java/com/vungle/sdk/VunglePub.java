/*
 * init keeps the application context, then loads the cached ad; onResume and onPause start and
 * stop the request executor.
 */
package com.vungle.sdk;

import android.content.Context;

import com.vungle.sdk.a.a.f;

public final class VunglePub {
    public static void init(Context context) {
        ak.c = context.getApplicationContext();
        aj.a(ak.c);
    }

    public static void onResume() { f.a(); }

    public static void onPause() { f.b(); }
}
