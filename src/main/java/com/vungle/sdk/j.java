/*
 * Entries join the report's views list through toString, e.g. 5:2000:2500.
 */
package com.vungle.sdk;

// A tracking entry: a when play started, b the ms watched, c the video's length in ms.
final class j {
    long a, b, c;

    @Override
    public String toString() { return a + ":" + b + ":" + c; }
}
