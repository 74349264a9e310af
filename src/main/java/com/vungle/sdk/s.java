/*
 * Links from the post-roll go to openTarget; b() calls the advert's b, then d.
 */
package com.vungle.sdk;

final class s {
    private final VungleAdvert a;

    s(VungleAdvert advert) { a = advert; }

    void a(String link) { VungleAdvert.openTarget(a, link); }

    void b() {
        a.b();
        a.d();
    }
}
