/*
 * Checks FBBridge against the Facebook stubs under Robolectric: sharing works only once the
 * Facebook app is installed, the feed dialog shows its params, and the modal feed dialog waits for
 * a successful login.
 */
package com.drarovex.shims.facebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FBBridgeTest {
    private final Activity host = Robolectric.setupActivity(Activity.class);
    private final FBBridge bridge = new FBBridge(host);
    private final Bundle params = new Bundle();

    /**
     * Gives the latest alert dialog's message only while it is showing, so a dismissed or
     * never-built dialog gives null.
     */
    private String story() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void shareDialogNeedsTheFacebookApp() {
        // Without a package named com.facebook.katana the bridge cannot share, and asking anyway
        // must start nothing rather than throw.
        assertFalse(bridge.canPresentShareDialog());
        bridge.presentShareDialogWithLink("l", "n", "c", "d", "p");
        assertNull(shadowOf(host).getNextStartedActivity());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.facebook.katana";
        // Installing a package with that name is all the stub's canPresentShareDialog looks for.
        shadowOf(host.getPackageManager()).installPackage(app);
        assertTrue(bridge.canPresentShareDialog());
        bridge.presentShareDialogWithLink("l", "n", "c", "d", "p");
        Bundle share = shadowOf(host).getNextStartedActivity().getExtras();
        // Joining the five extras checks each argument went under its own key: l, n, c, d, p give
        // lncdp.
        assertEquals("lncdp", share.getString("link") + share.getString("name") + share.getString("caption")
                + share.getString("description") + share.getString("picture"));
    }

    @Test
    public void feedDialogShowsTheParams() {
        params.putString("name", "Story");
        bridge.webDialogShowFeedDialogNoAuth(null, params);
        // The stub writes each param as key: value plus a newline, so one param gives exactly this
        // text.
        assertEquals("name: Story\n", story());
    }

    @Test
    public void feedDialogWaitsForLogin() {
        // A login result before any login was asked for must not throw or leave a dialog showing.
        bridge.handleResult(0xFB, Activity.RESULT_OK, null);
        bridge.webDialogPresentFeedDialogModallyWithSession(params);
        // The login request code is read from the started activity rather than assumed.
        int login = shadowOf(host).getNextStartedActivityForResult().requestCode;
        bridge.handleResult(login, Activity.RESULT_CANCELED, null);
        assertNull(story());
        bridge.webDialogPresentFeedDialogModallyWithSession(params);
        // After a cancelled login shows nothing, a successful one shows the feed; empty params
        // give an empty message.
        bridge.handleResult(login, Activity.RESULT_OK, null);
        assertEquals("", story());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Dismissing first means only a newly shown dialog passes; with the session open it
        // appears without another login.
        bridge.webDialogPresentFeedDialogModallyWithSession(params);
        assertEquals("", story());
    }
}
