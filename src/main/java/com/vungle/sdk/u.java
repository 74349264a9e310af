/*
 * Starts the current stage through b() each time an animation ends, but only when a stage exists
 * and the advert's i and j are both true; start and repeat do nothing.
 */
package com.vungle.sdk;

import android.view.animation.Animation;

final class u implements Animation.AnimationListener {
    private final VungleAdvert a;

    u(VungleAdvert advert) { a = advert; }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (a.a != null && a.i && a.j) a.a.b();
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
