// Stand-in for Play services ads' AdRequest under its obfuscated name d: what a request carries (the location, if any).
package com.google.android.gms.ads;

import android.location.Location;

public class d {

    final Location location;

    d(Location location) {
        this.location = location;
    }
}
