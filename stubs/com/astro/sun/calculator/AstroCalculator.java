// Stand-in for the sunrise/sunset library's calculator used by com.b.sun.SunTimes: a small working
// replacement (own code). It finds the sun's declination and the equation of time at the place's
// solar noon (low-precision solar coordinates, good to about a minute), then the hour angle at which
// the sun's centre reaches the zenith angle.
package com.astro.sun.calculator;

import com.astro.sun.location.GeoLocation;
import com.b.sun.Zenith;

import java.util.Calendar;
import java.util.TimeZone;

public class AstroCalculator {

    private static final long J2000_MILLIS = 946728000000L; // 2000-01-01 12:00 UT
    private static final double DAY_MILLIS = 86400000.0;

    private final GeoLocation location;
    private final TimeZone timeZone;

    public AstroCalculator(GeoLocation location, TimeZone timeZone) {
        this.location = location;
        this.timeZone = timeZone;
    }

    /** Morning time on the calendar's date when the sun crosses the zenith angle; null when it does not. */
    public Calendar calculateSunrise(Zenith zenith, Calendar date) {
        return calculate(zenith, date, -1);
    }

    /** Evening time on the calendar's date when the sun crosses the zenith angle; null when it does not. */
    public Calendar calculateSunset(Zenith zenith, Calendar date) {
        return calculate(zenith, date, 1);
    }

    private Calendar calculate(Zenith zenith, Calendar date, int side) {
        Calendar utcMidnight = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcMidnight.clear();
        utcMidnight.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        double lon = location.getLongitude();
        double lat = Math.toRadians(location.getLatitude());

        // Approximate solar noon (hours UT) first, then the sun's position at that instant.
        double noonHours = 12 - lon / 15;
        double days = (utcMidnight.getTimeInMillis() - J2000_MILLIS) / DAY_MILLIS + noonHours / 24;
        double meanAnomaly = Math.toRadians(357.529 + 0.98560028 * days);
        double meanLongitude = 280.459 + 0.98564736 * days;
        double eclipticLongitude = Math.toRadians(meanLongitude
                + 1.915 * Math.sin(meanAnomaly) + 0.020 * Math.sin(2 * meanAnomaly));
        double obliquity = Math.toRadians(23.439 - 0.00000036 * days);
        double rightAscension = Math.toDegrees(Math.atan2(
                Math.cos(obliquity) * Math.sin(eclipticLongitude), Math.cos(eclipticLongitude)));
        double declination = Math.asin(Math.sin(obliquity) * Math.sin(eclipticLongitude));

        // Equation of time in hours, brought into -12..12.
        double equationOfTime = (meanLongitude - rightAscension) / 15;
        equationOfTime -= 24 * Math.floor((equationOfTime + 12) / 24);
        noonHours -= equationOfTime;

        double zenithAngle = Math.toRadians(zenith.getValue().doubleValue());
        double cosHourAngle = (Math.cos(zenithAngle) - Math.sin(lat) * Math.sin(declination))
                / (Math.cos(lat) * Math.cos(declination));
        if (cosHourAngle > 1 || cosHourAngle < -1) return null;
        double eventHours = noonHours + side * Math.toDegrees(Math.acos(cosHourAngle)) / 15;

        Calendar result = Calendar.getInstance(timeZone);
        result.setTimeInMillis(utcMidnight.getTimeInMillis() + Math.round(eventHours * 3600000));
        return result;
    }
}
