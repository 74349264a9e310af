/*
 * Video stage: b() plays, c() records progress and then pauses, and on completion it records
 * progress and calls r.a, all writing the shared tracking entry from ay.d().
 */
package com.vungle.sdk;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

final class x extends VideoView implements v, MediaPlayer.OnCompletionListener {
    private final r a;

    x(VungleAdvert advert, String file, r listener) throws v.a {
        super(advert);
        if (file == null) throw new v.a();
        a = listener;
        setVideoURI(Uri.parse(file));
        setOnCompletionListener(this);
    }

    @Override
    public void b() {
        // The start time is set once per entry, so resuming after a pause keeps it; only a new
        // entry set through ay.a starts again at zero.
        if (ay.d().a == 0) ay.d().a = System.currentTimeMillis();
        start();
    }

    @Override
    public void c() {
        d();
        pause();
    }

    private void d() {
        // Both are in ms, so stopping at 2000 of 2500 makes the entry end in :2000:2500.
        ay.d().b = getCurrentPosition();
        ay.d().c = getDuration();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        d();
        a.a();
    }
}
