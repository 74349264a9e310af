/*
 * Stage contract; the default a() casts this to View, so only Views may implement it, and a is
 * thrown for missing media.
 */
package com.vungle.sdk;

import android.view.View;

interface v {
    final class a extends Exception { }

    default View a() { return (View) this; }

    default void b() { }

    default void c() { }
}
