// Stand-in for the old Google AdMob SDK (com.google.ads): an ad request (AdRequest).
package com.google.ads;

import android.location.Location;

public class d_2 {
    private Location location;

    /** Sets the location that targets the request. */
    public d_2 a(Location location) {
        this.location = location;
        return this;
    }
}
