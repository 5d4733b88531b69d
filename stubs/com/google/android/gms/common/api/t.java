// Stand-in for Play services' GoogleApiClient.Builder under its obfuscated name t.
package com.google.android.gms.common.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class t {

    private final List<v> failedListeners = new ArrayList<>();

    public t(Context context) {
    }

    /** addConnectionCallbacks(ConnectionCallbacks): never called back, as the stand-in client never connects. */
    public t a(u callbacks) {
        return this;
    }

    /** addOnConnectionFailedListener(OnConnectionFailedListener) */
    public t a(v listener) {
        failedListeners.add(listener);
        return this;
    }

    /** addApi(Api) */
    public t a(Api api) {
        return this;
    }

    /** addScope(Scope) */
    public t a(Scope scope) {
        return this;
    }

    /** setViewForPopups(View) */
    public t a(View view) {
        return this;
    }

    /** build() */
    public s b() {
        return new s(failedListeners);
    }
}
