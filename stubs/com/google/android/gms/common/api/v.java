// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener under its obfuscated name v. An abstract class rather than an interface, so that setViewForPopups(findViewById(..)) is not ambiguous.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public abstract class v {

    /** onConnectionFailed(ConnectionResult) */
    public abstract void a(ConnectionResult result);
}
