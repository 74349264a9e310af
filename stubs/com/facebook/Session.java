// Stand-in for the Facebook SDK's Session, a sign-in service's client: a login activity's result opens it.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
    public interface StatusCallback { void call(Session session, SessionState state, Exception exception); }

    private static final int LOGIN = 0xFB;
    private static Session active;
    private final StatusCallback callback;
    private SessionState state;

    private Session(StatusCallback callback) { this.callback = callback; }

    public static Session getActiveSession() { return active; }

    /**
     * Without allowLoginUI this still sets a new active session; the SDK returns null then unless
     * a cached token exists.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        active = new Session(callback);
        if (allowLoginUI) activity.startActivityForResult(new Intent("com.facebook.LOGIN"), LOGIN);
        return active;
    }

    public boolean isOpened() { return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED; }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN) return false;
        state = resultCode == Activity.RESULT_OK ? SessionState.OPENED : SessionState.CLOSED_LOGIN_FAILED;
        callback.call(this, state, null);
        return true;
    }
}
