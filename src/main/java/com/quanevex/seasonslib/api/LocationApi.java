package com.quanevex.seasonslib.api;

import com.quanevex.seasonslib.model.LocationData;

import io.reactivex.y;

import retrofit2.http.GET;

public interface LocationApi {

    @GET("check")
    y<LocationData> getLocation();
}
