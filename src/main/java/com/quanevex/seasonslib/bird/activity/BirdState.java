/*
 * Nine states in declared order, from OFF to FINISH.
 */
package com.quanevex.seasonslib.bird.activity;

public enum BirdState {
	OFF,
	FOOD,
	PLAY,
	PLAY_BACK, 
	SHOP,
	SHOP_UPGRADE,
	SHOP_CONFIRM,
	SHOP_BACK ,
	FINISH
}
