// Stand-in for the sunrise/sunset library's location type used by com.b.sun.SunTimes: a small working
// replacement (own code), a place in degrees, north and east positive.
package com.astro.sun.location;

public class GeoLocation {

    private final double latitude;
    private final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
