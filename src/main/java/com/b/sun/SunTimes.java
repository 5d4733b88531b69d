/*
 * Static helpers that build a calculator for the given coordinates and time zone, then ask it for
 * that date's sunrise or sunset after turning the sun's altitude into a zenith angle.
 */
package com.b.sun;

import com.astro.sun.calculator.AstroCalculator;
import com.astro.sun.location.GeoLocation;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calculates sunrise and sunset for a location.
 */
public class SunTimes {
	public static Calendar getSunrise(double latitude, double longitude, TimeZone timeZone, Calendar calendar, double altitude){
		AstroCalculator astroCalculator= new AstroCalculator(new GeoLocation(latitude,longitude),timeZone);
		// Zenith is measured down from straight overhead, so altitude -6 gives 90 - (-6) = 96, the
		// same as Zenith.CIVIL.
		return astroCalculator.calculateSunrise(new Zenith(90.0-altitude),calendar);
	}
	public static Calendar getSunset(double latitude, double longitude, TimeZone timeZone, Calendar calendar, double altitude){
		AstroCalculator astroCalculator= new AstroCalculator(new GeoLocation(latitude,longitude),timeZone);
		return astroCalculator.calculateSunset(new Zenith(90.0-altitude),calendar);
	}
}
