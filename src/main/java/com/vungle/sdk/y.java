/*
 * Post-roll stage: shows the page with the grid size in its query and passes every link the page
 * follows to s instead of loading it.
 */
package com.vungle.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class y extends WebView implements v {
    private final s a;

    y(VungleAdvert advert, String page, int rows, int columns, final s listener) throws v.a {
        super(advert);
        if (page == null) throw new v.a();
        a = listener;
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                listener.a(url);
                return true;
            }
        });
        // With page p, rows 2 and columns 3 this loads p?rows=2&columns=3.
        loadUrl(page + "?rows=" + rows + "&columns=" + columns);
    }

    /**
     * JavaScript is off by default in a WebView, so the page's scripts run only after a(true).
     */
    void a(boolean javaScript) { getSettings().setJavaScriptEnabled(javaScript); }

    void d() { a.b(); }
}
