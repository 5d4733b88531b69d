// Stand-in for Fabric (service kit loader): plain; with() starts no service, the kits handed in (Crashlytics) only log.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
