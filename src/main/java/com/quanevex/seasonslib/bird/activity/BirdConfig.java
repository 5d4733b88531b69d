/*
 * Shared static tuning tables, read by index; maxValue is fixed when the class loads as levelCount
 * * 20 = 100.
 */
package com.quanevex.seasonslib.bird.activity;

public class BirdConfig {
	public static final int [] levelThresholds = new int[]{15,25,45};
	public static int timeSpeed = 1;
	public static int [] foodSteps = new int[]{0,3,4,5,6} ;
	public static int [] playSteps =new int []{0,12,10,9,8} ;
	public static int levelCount = 5;
	public static int maxValue = levelCount * 20;
	
}
