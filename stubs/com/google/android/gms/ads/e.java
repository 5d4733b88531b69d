// Stand-in for Play services ads' AdRequest.Builder under its obfuscated name e.
package com.google.android.gms.ads;

import android.location.Location;

public class e {

    Location location;

    /** setLocation(Location) */
    public e a(Location location) {
        this.location = location;
        return this;
    }

    /** build() */
    public d a() {
        return new d(location);
    }
}
