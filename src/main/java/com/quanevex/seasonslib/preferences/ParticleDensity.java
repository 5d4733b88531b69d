/*
 * Maps each stored particle density code string to a level and its amount, with NO at zero.
 */
package com.quanevex.seasonslib.preferences;

public enum ParticleDensity {
	LITTLE("1", 0.2F),
	MIDDLE("2", 1.0F),
	MUCH("3", 1.8F),
	NO("4", 0F);

	private String code;
	private float amount;
	
	private ParticleDensity(String newCode, float newAmount) {
		code = newCode;
		amount = newAmount;
	}
	
	public static ParticleDensity fromCode(String code) {
		// A null or unmatched code returns null; calling equals on the constant's code keeps null
		// input from throwing.
		if (NO.getCode().equals(code))return NO;
		if (LITTLE.getCode().equals(code))return LITTLE;
		if (MIDDLE.getCode().equals(code))return MIDDLE;
		if (MUCH.getCode().equals(code))return MUCH;
		return null;
	}
	
	public String getCode() {
		return code;
	}
	
	public float getAmount() {
		return amount;
	}
	
}
