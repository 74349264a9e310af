/*
 * Image stage: throws v.a when the ad has no image, otherwise shows the file at that path and
 * hands clicks to the given t.
 */
package com.vungle.sdk;

import android.net.Uri;
import android.widget.ImageView;

final class w extends ImageView implements v {
    w(VungleAdvert advert, String image, t listener) throws v.a {
        super(advert);
        if (image == null) throw new v.a();
        setImageURI(Uri.parse(image));
        setOnClickListener(listener);
    }
}
