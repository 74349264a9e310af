// Stand-in for the Facebook SDK's share dialog: it hands the link to the Facebook app's share activity.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class FacebookDialog {
    public enum ShareDialogFeature { SHARE_DIALOG }

    private final ShareDialogBuilder builder;

    private FacebookDialog(ShareDialogBuilder builder) { this.builder = builder; }

    /**
     * Ignores features and only checks that com.facebook.katana is installed; the SDK also checks
     * the app's share protocol version.
     */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        try {
            return context.getPackageManager().getPackageInfo("com.facebook.katana", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the activity without a result; the SDK's present starts it for a result and returns a
     * PendingCall.
     */
    public void present() { builder.activity.startActivity(builder.intent); }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.facebook.katana");

        public ShareDialogBuilder(Activity activity) { this.activity = activity; }

        public ShareDialogBuilder setLink(String link) { return put("link", link); }
        public ShareDialogBuilder setName(String name) { return put("name", name); }
        public ShareDialogBuilder setCaption(String caption) { return put("caption", caption); }
        public ShareDialogBuilder setDescription(String description) { return put("description", description); }
        public ShareDialogBuilder setPicture(String picture) { return put("picture", picture); }

        private ShareDialogBuilder put(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public FacebookDialog build() {
            if (!canPresentShareDialog(activity)) throw new IllegalStateException("No Facebook app");
            return new FacebookDialog(this);
        }
    }
}
