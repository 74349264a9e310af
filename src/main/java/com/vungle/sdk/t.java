package com.vungle.sdk;

import android.view.View;

final class t implements View.OnClickListener {
    private final VungleAdvert a;

    t(VungleAdvert advert) { a = advert; }

    @Override
    public void onClick(View view) {
        VungleAdvert.access$2600(a, null);
        a.b();
        a.d();
    }
}
