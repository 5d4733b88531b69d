// Stand-in for Play services' ConnectionResult: why a client did not connect; the stand-in's errors carry no resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

    /** The user has to sign in to an account, and there is none on this device. */
    public static final int SIGN_IN_REQUIRED = 4;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /** No sign-in screen exists to resolve the error. */
    public boolean hasResolution() {
        return false;
    }

    /** Without a resolution there is nothing to start. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    public int getErrorCode() {
        return errorCode;
    }
}
