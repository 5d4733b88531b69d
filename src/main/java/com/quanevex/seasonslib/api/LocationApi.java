/*
 * Retrofit GET to "check" under the base URL, emitting one LocationData or an error.
 */
package com.quanevex.seasonslib.api;

import com.quanevex.seasonslib.model.LocationData;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface LocationApi {

    @GET("check")
    Single<LocationData> getLocation();
}
