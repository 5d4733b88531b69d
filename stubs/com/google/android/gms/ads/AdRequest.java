// Stand-in for Play services ads' AdRequest under its readable name: the same request as d, with its Builder (build() = a()).
package com.google.android.gms.ads;

import android.location.Location;

public class AdRequest extends d {

    AdRequest(Location location) {
        super(location);
    }

    public static class Builder extends e {

        @Override
        public AdRequest a() {
            return new AdRequest(location);
        }
    }
}
