// Stand-in for the old Google AdMob SDK (com.google.ads): an ad request (AdRequest).
package com.google.ads;

import android.location.Location;

public class AdRequest {
    private Location location;

    /** Sets the location that targets the request. */
    public AdRequest setLocation(Location location) {
        this.location = location;
        return this;
    }

    /** The error code of a failed request. This plain ad server never fails a request, so no code is named. */
    public enum ErrorCode {
    }
}
