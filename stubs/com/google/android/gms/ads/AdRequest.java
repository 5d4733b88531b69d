// Stand-in for Play services ads' AdRequest with its Builder. It is the same request as d, which the rewarded video stand-in takes.
package com.google.android.gms.ads;

import android.location.Location;

public class AdRequest extends d {

    AdRequest(Location location) {
        super(location);
    }

    public static class Builder {

        private Location location;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(location);
        }
    }
}
