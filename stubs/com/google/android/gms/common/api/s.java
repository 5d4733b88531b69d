// Stand-in for Play services' GoogleApiClient under its obfuscated name s: plain, no sign-in service and no account on the device,
// so every connect() ends (on the next main-looper turn) in onConnectionFailed with SIGN_IN_REQUIRED; it is never connected.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class s {

    private final List<v> failedListeners;
    private boolean connecting;

    s(List<v> failedListeners) {
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    /** connect() */
    public void b() {
        if (connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!connecting) {
                    return;
                }
                connecting = false;
                ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED);
                for (v listener : failedListeners) {
                    listener.a(result);
                }
            }
        });
    }

    /** disconnect() */
    public void c() {
        connecting = false;
    }

    /** isConnected() */
    public boolean d() {
        return false;
    }
}
