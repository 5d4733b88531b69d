/*
 * Two callbacks: one for a value with a tag, one for a missing amount with a price.
 */
package com.quanevex.seasonslib.bird.activity;

public interface ValueListener {
	public void onChange(int additionValue, int tag);
	public void onReset(int missingAddition, int commonPrice);
}
