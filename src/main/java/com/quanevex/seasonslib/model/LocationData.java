package com.quanevex.seasonslib.model;

import com.google.gson.a.c;

public class LocationData {

    @c(a = "latitude")
    private String latitude;

    @c(a = "longitude")
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
