/*
 * Keeps the one loaded ad in a static field that is read through e(); each a(context) replaces it,
 * building the media paths and the Config from the same settings.
 */
package com.vungle.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

// The cached ad: the folder "vungle" in the app's files, its settings in ad.properties beside the media.
final class aj {
    private static aj f;
    final ah a;
    final Config config;

    private aj(File folder, Properties settings) {
        a = new ah(folder, settings);
        config = new Config(settings);
    }

    static aj e() { return f; }

    static void a(Context context) {
        File folder = new File(context.getFilesDir(), "vungle");
        Properties settings = new Properties();
        // A missing or unreadable settings file lands in the catch, so e() returns null and ba.f
        // reports no ad cached.
        try (FileInputStream in = new FileInputStream(new File(folder, "ad.properties"))) {
            settings.load(in);
            // Config's NumberFormatException is not an IOException, so it escapes a() and f keeps
            // whatever ad it held before.
            f = new aj(folder, settings);
        } catch (IOException e) {
            f = null;
        }
    }
}
