/*
 * When run, opens link b with ACTION_VIEW from the advert; a(target) sets b and returns this for
 * chaining, and must come first, since Uri.parse throws on a null b.
 */
package com.vungle.sdk;

import android.content.Intent;
import android.net.Uri;

final class q implements Runnable {
    private final VungleAdvert a;
    private String b;

    q(VungleAdvert advert) { a = advert; }

    q a(String target) {
        b = target;
        return this;
    }

    @Override
    public void run() { a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b))); }
}
