/*
 * Wraps a zenith angle in degrees as a BigDecimal and offers preset instances for the official,
 * astronomical, nautical and civil sun positions.
 */
package com.b.sun;

import java.math.BigDecimal;

/**
 * Various zenith (degrees) constants.
 */
public class Zenith {
	
	public static final Zenith OFFICIAL = new Zenith(90d);
	public static final Zenith ASTRONOMICAL = new Zenith(108d);
	public static final Zenith NAUTICAL = new Zenith(102d);
	public static final Zenith CIVIL = new Zenith(96d);

	public static final Zenith OFFICIAL_ADJUSTED = new Zenith(90.00009999999999d);

	private final BigDecimal value;

	public Zenith(double value) {
		// BigDecimal.valueOf goes through the double's canonical string, so 96d becomes 96.0
		// rather than an exact binary expansion.
		this.value = BigDecimal.valueOf(value);
	}

	/**
	 * @return the value
	 */
	public BigDecimal getValue() {
		return value;
	}
}
