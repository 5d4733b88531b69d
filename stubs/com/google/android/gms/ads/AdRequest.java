// Stand-in for Play services ads' AdRequest with its Builder: what a request carries (the location, if any).
package com.google.android.gms.ads;

import android.location.Location;

public class AdRequest {

    final Location location;

    AdRequest(Location location) {
        this.location = location;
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
