// Stand-in for the Facebook SDK's web dialog: a plain dialog with the feed story made from the params.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.Session;

public class WebDialog extends AlertDialog {
    WebDialog(Context context) { super(context); }

    public static class FeedDialogBuilder {
        private final WebDialog dialog;

        /**
         * Ignores the session and loads no page, unlike the SDK's web-view feed dialog.
         */
        public FeedDialogBuilder(Context context, Session session, Bundle params) {
            StringBuilder story = new StringBuilder();
            for (String key : params.keySet()) story.append(key).append(": ").append(params.get(key)).append('\n');
            dialog = new WebDialog(context);
            dialog.setMessage(story);
        }

        public WebDialog build() { return dialog; }
    }
}
