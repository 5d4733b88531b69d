/*
 * Maps the current time to a SeasonPhase from the sun's crossing times at one place. update picks
 * coordinates and a time zone: the given Location, else values saved by an earlier update, else a
 * fixed New York default. It then asks SunTimes for crossing times at several sun angles and keeps
 * them in fields. getCurrentDayTime reads those fields, so update must run first; until then
 * timeZone is null. A null crossing time is treated as that angle not being reached on the day.
 */
package com.quanevex.seasonslib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;

import java.util.Calendar;
import java.util.TimeZone;

public class SunCalculator {

    private double latitude;
    private double longitude;
    private TimeZone timeZone;
    private Calendar calendar;
    private Calendar sunrise;
    private Calendar sunset;
    private Calendar civilSunrise;
    private Calendar civilSunset;

    private Calendar halfSunrise;
    private Calendar halfSunset;

    private Calendar sunOver;
    private Calendar sunUnder;

    /**
     * Stores coordinates as floats, losing some precision, and stores the device's default zone
     * ID. Nothing is written for a null location.
     */
    private void saveToPref(Location location, TimeZone timezone, final Context context) {
        if (location != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "location", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putFloat("lat", (float) location.getLatitude());
            editor.putFloat("lon", (float) location.getLongitude());
            editor.putString("timeZoneId", TimeZone.getDefault().getID());
            // commit writes synchronously, so the values are stored before update continues.
            editor.commit();
        }
    }

    private void readFromPref(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "location", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // -1001 lies outside any valid latitude or longitude, so it marks a missing value.
            // -1001f widens to exactly -1001.0, which lets the check in update match it.
            latitude = sharedPreferences.getFloat("lat", -1001f);
            longitude = sharedPreferences.getFloat("lon", -1001f);
            String timeZoneId = sharedPreferences.getString("timeZoneId", null);
            // With no saved zone ID, the device's current default zone is used.
            timeZone = timeZoneId == null ? TimeZone.getTimeZone(TimeZone.getDefault().getID()) : TimeZone.getTimeZone(timeZoneId);
        }
        Log.d("S_SunriseSunsetUtils", "readFromPref, latitude = " + latitude + ", longitude = " + longitude + ", timeZone = " + timeZone.getID());
    }

    public void update(Location location, final Context context) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // In this branch the zone comes from the device default, not from the location.
            timeZone = TimeZone.getDefault();

            saveToPref(location, timeZone, context);
            Log.d("S_SunriseSunsetUtils", "location != null, latitude = " + latitude + ", longitude = " + longitude + ", timeZone = " + timeZone.getID());
        } else {
            readFromPref(context);
            // A missing coordinate means nothing was saved, so the New York coordinates and zone
            // replace both.
            if (latitude == (double) -1001 || longitude == (double) -1001) {
                latitude = 40.729047; //dummy location (New York)
                longitude = -74.006767;
                timeZone = TimeZone.getTimeZone("America/New_York");
                Log.d("S_SunriseSunsetUtils", "location = New_York, latitude = " + latitude + ", longitude = " + longitude + ", timeZone = " + timeZone.getID());
            }
        }

        // The calendar must be built in the chosen zone before the compute steps, since every
        // SunTimes call reads latitude, longitude, timeZone and calendar.
        calendar = Calendar.getInstance(timeZone);
        calendar.setTimeZone(timeZone);

        computeSunriseSunset();

        computeCivilTimes();
        computeHalfTimes();
        computeTwilightTimes();

        Log.d("S_SunriseSunsetUtils", "civilSunrise = " + (civilSunrise != null ? civilSunrise.getTime() : "null"));
        Log.d("S_SunriseSunsetUtils", "civilSunset = " + (civilSunset != null ? civilSunset.getTime() : "null"));

        Log.d("S_SunriseSunsetUtils", "sunrise = " + (sunrise != null ? sunrise.getTime() : "null"));
        Log.d("S_SunriseSunsetUtils", "sunset = " + (sunset != null ? sunset.getTime() : "null"));
        Log.d("S_SunriseSunsetUtils", "halfSunrise = " + (halfSunrise != null ? halfSunrise.getTime() : "null"));
        Log.d("S_SunriseSunsetUtils", "halfSunset = " + (halfSunset != null ? halfSunset.getTime() : "null"));
        Log.d("S_SunriseSunsetUtils", "sunOver = " + (sunOver != null ? sunOver.getTime() : "null"));
        Log.d("S_SunriseSunsetUtils", "sunUnder = " + (sunUnder != null ? sunUnder.getTime() : "null"));

    }



    /**
     * Both use -3, between the sunrise (-0.8333) and civil (-6) angles: on a day with neither a
     * sunrise nor a civil twilight, they tell whether the sun comes near the horizon.
     */
    private void computeHalfTimes(){
        double alpha = -3;
        halfSunrise = computeSunrise(alpha);

        alpha = -3;
        halfSunset = computeSunset(alpha);
    }

    public Calendar nowIn(TimeZone tz) {

        // Copies the device-zone time of day onto a calendar in tz, keeping tz's own date.
        // Example: 14:30 on the device, with tz three hours ahead (17:30 there), gives 14:30 in
        // tz. Near midnight the two dates can differ by a day.
        Calendar cal = Calendar.getInstance();
        Calendar zoneDate = Calendar.getInstance(tz);
        zoneDate.set(Calendar.HOUR_OF_DAY,    cal.get(Calendar.HOUR_OF_DAY));
        zoneDate.set(Calendar.MINUTE,         cal.get(Calendar.MINUTE));
        zoneDate.set(Calendar.SECOND,         cal.get(Calendar.SECOND));
        zoneDate.set(Calendar.MILLISECOND,    cal.get(Calendar.MILLISECOND));
        return zoneDate;
    }

    public SeasonPhase getCurrentDayTime() {
        final Calendar currentDate = nowIn(timeZone);
        Log.d("S_SunriseSunsetUtils", "currentDate = " + currentDate.getTime());
        Log.d("S_SunriseSunsetUtils", "currentTimeZone = " + timeZone.getID());

        // DAY also stays the result for any mix of nulls that the branches below do not match.
        SeasonPhase phase = SeasonPhase.DAY;
        // All four crossings known: ranges are checked in order with inclusive ends, so exactly at
        // sunrise the result is TWINIGHT_MORNING. Anything outside civilSunrise..civilSunset is
        // NIGHT.
        if (sunrise != null && sunset != null && civilSunrise != null && civilSunset != null) {
            if (civilSunrise.getTimeInMillis() <= currentDate.getTimeInMillis() && currentDate.getTimeInMillis() <= sunrise.getTimeInMillis()) {
                phase = SeasonPhase.TWINIGHT_MORNING; //TWINIGHT_MORNING
            } else if (sunrise.getTimeInMillis() <= currentDate.getTimeInMillis() && currentDate.getTimeInMillis() <= sunset.getTimeInMillis()) {
                phase = SeasonPhase.DAY; //DAY
            }else if (sunset.getTimeInMillis() <= currentDate.getTimeInMillis() && currentDate.getTimeInMillis() <= civilSunset.getTimeInMillis()) {
                phase = SeasonPhase.TWINIGHT_EVENING; //TWINIGHT_EVENING
            }else {
                phase = SeasonPhase.NIGHT; //NIGHT
            }
        } else if (sunrise == null && sunset == null && civilSunrise == null && civilSunset == null) {
            if (halfSunrise != null || halfSunset != null) {
                phase = SeasonPhase.TWINIGHT_MORNING;
            } else if (sunUnder != null) {
                phase = SeasonPhase.NIGHT;
            } else {
                phase = SeasonPhase.DAY;
            }


        } else if (sunrise == null && sunset == null) {
            // Civil times without sunrise and sunset: the civil window counts as TWINIGHT_EVENING,
            // and everything else as NIGHT.
            if (civilSunrise.getTimeInMillis() <= currentDate.getTimeInMillis() && currentDate.getTimeInMillis() <= civilSunset.getTimeInMillis()) {
                phase=SeasonPhase.TWINIGHT_EVENING;
            } else {
                phase=SeasonPhase.NIGHT;
            }
        } else if (civilSunrise == null && civilSunset == null) {
            // Sunrise without civil times: time outside sunrise..sunset is TWINIGHT_EVENING, not
            // NIGHT.
            if (sunrise.getTimeInMillis() <= currentDate.getTimeInMillis() && currentDate.getTimeInMillis() <= sunset.getTimeInMillis()) {
                phase=SeasonPhase.DAY;
            } else {
                phase=SeasonPhase.TWINIGHT_EVENING;
            }
        }
        Log.d("TAG", "CurrentDayTime = " + phase);

        return phase;
    }

    private void computeTwilightTimes(){
        // Uses the rise computation at +20 degrees and the set computation at -20 degrees.
        // sunUnder feeds the night test in getCurrentDayTime.
        double alpha = 20;
        sunOver = computeSunrise(alpha);

        alpha = -20;
        sunUnder = computeSunset(alpha);
    }

    private Calendar computeSunrise(double alpha) {
        // Each call uses the fields set by update, so results follow the last chosen place, zone
        // and date.
        return com.b.sun.SunTimes.getSunrise(latitude, longitude,
                timeZone, calendar, alpha);
    }

    private Calendar computeSunset(double alpha) {
        return com.b.sun.SunTimes.getSunset(latitude, longitude,
                timeZone, calendar, alpha);
    }

    private void computeSunriseSunset() {
        double alpha = -0.8333; // sunrise/sunset is commonly defined as
        // the apparent upper solar limb being about 50
        // arcminutes below the geometric
        // horizon

        sunrise = computeSunrise(alpha);
        sunset = computeSunset(alpha);
    }

    private void computeCivilTimes() {
        // -6 degrees is the standard depth for civil twilight, so these times bound the twilight
        // on either side of the sunrise pair.
        double alpha = -6;
        civilSunrise = computeSunrise(alpha);
        civilSunset = computeSunset(alpha);
    }
}
