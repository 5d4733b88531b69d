package com.quanevex.seasonslib.preferences_new.adapter;

import android.support.v7.widget.CardView;

/**
 * Gives access to the card views held by an adapter.
 */
public interface CardSource {

	public float getBaseElevation();

	/**
	 * May return null when the card at that position has not been built.
	 */
	public CardView getCardView(int position);

	int getCount();

}
