package com.vungle.sdk;

final class r {
    private final VungleAdvert a;

    r(VungleAdvert advert) { a = advert; }

    void a() {
        ay.c().d.add(VungleAdvert.takeTracking());
        a.b();
        a.d();
    }
}
