/*
 * A ViewFlipper built on the advert activity as its context, adding nothing else.
 */
package com.vungle.sdk;

import android.widget.ViewFlipper;

final class m extends ViewFlipper {
    m(VungleAdvert advert) { super(advert); }
}
