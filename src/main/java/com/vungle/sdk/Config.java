/*
 * Copies the ad's settings into final fields once; absent strings stay null and absent columns or
 * rows become 1.
 */
package com.vungle.sdk;

import java.util.Properties;

// a the report's address, c the click target, d its replacement, k the columns and l the rows of the post-roll.
final class Config {
    final String a, c, d;
    final int k, l;

    Config(Properties p) {
        a = p.getProperty("report");
        c = p.getProperty("target");
        d = p.getProperty("replacement");
        // Non-numeric text makes parseInt throw NumberFormatException out of the constructor.
        k = Integer.parseInt(p.getProperty("columns", "1"));
        l = Integer.parseInt(p.getProperty("rows", "1"));
    }
}
