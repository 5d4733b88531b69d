/*
 * Gson maps the JSON keys latitude and longitude onto these string fields, which LocationApi
 * returns; a missing key makes its getter return null.
 */
package com.quanevex.seasonslib.model;

import com.google.gson.annotations.SerializedName;

public class LocationData {

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
