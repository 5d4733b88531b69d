/*
 * Single-method callback that passes an org.andengine.entity.f.h instance to onTouch.
 */
package com.quanevex.seasonslib.bird.activity;

public interface TouchListener {
	public void onTouch(org.andengine.entity.f.h sprite);
}
