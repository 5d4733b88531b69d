/*
 * Pager adapter over a list of five card fragments created in the constructor, exposing each
 * card's view and a base elevation through CardSource. instantiateItem keeps that list in step
 * with the fragments the pager really shows.
 */
package com.quanevex.seasonslib.preferences_new.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import com.quanevex.seasonslib.preferences_new.fragment_tabs.CardFragment;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentAdapter extends FragmentStatePagerAdapter implements CardSource {

	private float baseElevation;
	private List<CardFragment> cards = new ArrayList<>();

	public CardFragmentAdapter(FragmentManager fm, float baseElevation) {
		super(fm);
		this.baseElevation = baseElevation;

		for (int i = 0; i < 5; i++) {
			addCard(new CardFragment());
		}
	}

	public float getBaseElevation() {
		return baseElevation;
	}

	public CardView getCardView(int position) {
		return cards.get(position).getCardView();
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The pager asks for this only when it has no saved fragment for the position, so the
		// instance returned here may later be replaced in instantiateItem.
		return cards.get(position);
	}

	// Keeps the fragment actually shown at this position
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object fragment = super.instantiateItem(container, position);

		cards.set(position, (CardFragment) fragment);

		return fragment;
	}

	public void addCard(CardFragment fragment) {
		// A card added after the pager has read getCount needs notifyDataSetChanged before it
		// shows.
		cards.add(fragment);
	}

}
