package com.vungle.sdk;

final class r {
    private final VungleAdvert a;

    r(VungleAdvert advert) { a = advert; }

    void a() {
        ay.c().d.add(VungleAdvert.access$2400());
        a.b();
        a.d();
    }
}
