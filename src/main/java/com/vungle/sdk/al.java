/*
 * Delivers the report URL held in ay.b: a() sends it at once, c() saves it as a preference key and
 * posts this runnable c minutes later, and b(), which run calls, sends every saved URL when
 * online.
 */
package com.vungle.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vungle.sdk.a.a.f;

final class al implements Runnable {
    final Context b;
    int c;

    al(Context context) { b = context; }

    private SharedPreferences d() { return b.getSharedPreferences("vungle", Context.MODE_PRIVATE); }

    void a() {
        f.a();
        f.a(ay.b);
    }

    void c() {
        d().edit().putString(ay.b, "").apply();
        // c counts minutes: c = 5 gives 300000 ms on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(this, c * 60000L);
    }

    void b() {
        if (ba.e(b)) {
            f.a();
            // Saved URLs are keys, so one saved twice goes out once; the store is cleared once
            // they are queued, and when offline nothing is sent and no new retry is posted.
            for (String request : d().getAll().keySet()) f.a(request);
            d().edit().clear().apply();
        }
    }

    @Override
    public void run() { b(); }
}
