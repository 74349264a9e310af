/*
 * Wraps the Facebook SDK's feed and share dialogs for one activity. Feed posting checks the active
 * session on the UI thread and, if it is not open, opens one with login UI, then shows the dialog
 * once the callback reports an opened state. The share dialog is built from link fields and
 * presented on the UI thread. handleResult has to be fed the activity's results so that a login
 * started here can complete.
 */
package com.drarovex.shims.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

public class FBBridge
{
    final String TAG = "FBBridge";
    final Activity mActivity;
    
    public FBBridge(Activity activity)
    {
        mActivity = activity;
    }
    
    public boolean canPresentShareDialog()
    {
        // Reports whether the native share dialog can be shown; presentShareDialogWithLink does
        // not check this itself.
        return FacebookDialog.canPresentShareDialog(mActivity, FacebookDialog.ShareDialogFeature.SHARE_DIALOG);
    }

    /**
     * Shows the dialog at once with the given session, without checking its state or switching
     * threads.
     */
    public void webDialogShowFeedDialogNoAuth(Session session, Bundle params)
    {
        (new WebDialog.FeedDialogBuilder(mActivity, session, params)).build().show();
    }

    public void webDialogPresentFeedDialogModallyWithSession(final Bundle params)
    {
        final Activity activity = mActivity;
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                try {
                    if (Session.getActiveSession() != null && Session.getActiveSession().isOpened()) {
                        webDialogShowFeedDialogNoAuth(Session.getActiveSession(), params);
                    } else {
                        // Passing true allows login UI; the callback can fire on each state
                        // change, and only opened states show the dialog, so a failed or cancelled
                        // login shows nothing.
                        Session.openActiveSession(activity, true, new Session.StatusCallback() {

                            @Override
                            public void call(Session session, SessionState state, Exception exception) {
                                if (state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED) {
                                    webDialogShowFeedDialogNoAuth(session, params);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Failures are only printed; the caller gets no signal.
                    e.printStackTrace();
                }
            }
        });
    }

    public void presentShareDialogWithLink(final String link, final String name, final String caption, final String description, final String picture)
    {
        final Activity activity = mActivity;
        activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    try {
                        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(activity)
                            .setLink(link)
                            .setName(name)
                            .setCaption(caption)
                            .setDescription(description)
                            .setPicture(picture)
                            .build();
                        shareDialog.present();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    public void handleResult(int requestCode, int responseCode, Intent data)
    {
        Session session = Session.getActiveSession();
        // Without an active session there is no pending login, so the result is ignored.
        if (session != null)
        {
            session.onActivityResult(mActivity, requestCode, responseCode, data);
        }
    }
}
