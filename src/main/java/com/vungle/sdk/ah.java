/*
 * Turns the page, video and image names in the settings into paths under the ad folder, so video=v
 * gives folder/v; a missing key gives null.
 */
package com.vungle.sdk;

import java.io.File;
import java.util.Properties;

final class ah {
    private final File a;
    private final Properties p;

    ah(File folder, Properties settings) {
        a = folder;
        p = settings;
    }

    private String a(String key) { return p.getProperty(key) == null ? null : new File(a, p.getProperty(key)).getPath(); }

    String b() { return VungleAdvert.a(a("page")); }

    String c() { return a("video"); }

    String d() { return a("image"); }
}
