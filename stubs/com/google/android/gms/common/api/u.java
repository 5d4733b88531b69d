// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks under its obfuscated name u. An abstract class rather than an interface, so that setViewForPopups(findViewById(..)) is not ambiguous.
package com.google.android.gms.common.api;

import android.os.Bundle;

public abstract class u {

    /** onConnected(Bundle) */
    public abstract void a(Bundle connectionHint);

    /** onConnectionSuspended(int) */
    public abstract void a(int cause);
}
