/*
 * A click on the image opens the ad's target, passing no link, then calls the advert's b and then
 * d.
 */
package com.vungle.sdk;

import android.view.View;

final class t implements View.OnClickListener {
    private final VungleAdvert a;

    t(VungleAdvert advert) { a = advert; }

    @Override
    public void onClick(View view) {
        VungleAdvert.openTarget(a, null);
        a.b();
        a.d();
    }
}
