/*
 * Pager adapter that inflates one card layout per TabItem, fills in its icon and title, and keeps
 * the live CardView of each page so callers can read it or mark the selected season. items and
 * cardViews are parallel lists: addItem grows both, instantiateItem fills a slot and destroyItem
 * clears it. getCardView therefore returns null for pages not currently created. The base
 * elevation comes from the first card inflated.
 */
package com.quanevex.seasonslib.preferences_new.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.ViewIds;
import com.quanevex.seasonslib.preferences_new.fragment_tabs.SettingsFragment;
import com.quanevex.seasonslib.preferences_new.view.TabItem;
import com.quanevex.seasonslib.wallpapers.season.Season;

import java.util.ArrayList;
import java.util.List;

public class CardViewPagerAdapter extends PagerAdapter implements CardSource {

	private float baseElevation;
	private List<TabItem> items = new ArrayList<>();
	private List<CardView> cardViews = new ArrayList<CardView>();

	public void addItem(TabItem item) {
		// Reserves the slot that instantiateItem fills later, keeping both lists the same length.
		cardViews.add(null);
		items.add(item);
	}

	@Override
	public float getBaseElevation() {
		return baseElevation;
	}

	@Override
	public CardView getCardView(int position) {
		return cardViews.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	private void bindItem(TabItem item, View view) {
		((ImageView) view.findViewById(ViewIds.cardIcon)).setImageDrawable(item.getIcon());
		((TextView) view.findViewById(ViewIds.cardTitle)).setText(item.getTitle());
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(container.getContext())
				.inflate(LayoutIds.cardItem, container, false);

		container.addView(view);
		bindItem(items.get(position), view);
		CardView cardView = view.findViewById(ViewIds.cardView);

		// Zero means not yet known, so the first inflated card's own elevation becomes the base
		// and later cards reuse it.
		if (baseElevation == 0) {
			baseElevation = cardView.getCardElevation();
		}

		// Passes baseElevation times eight, for example 16 when baseElevation is 2.
		cardView.setMaxCardElevation(baseElevation * 8.0f);
		cardViews.set(position, cardView);

		// The page key is the view itself, which isViewFromObject compares by identity.
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// Clearing the slot keeps getCardView and highlightSelected off views that are no longer
		// in the container.
		cardViews.set(position, null);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void highlightSelected(Season activeSeason) {
		// The position comes from SettingsFragment.seasonToPage, so card order must match that
		// mapping; only cards that exist now are updated, and later cards are not touched by this
		// call.
		int selectedPagePosition = SettingsFragment.seasonToPage(activeSeason.getCode());
		for (int i = 0; i < cardViews.size(); i++) {
			if (cardViews.get(i) == null) {
				continue;
			}
			if (i == selectedPagePosition ) {
				cardViews.get(i).findViewById(ViewIds.selectedIndicator).setVisibility(View.VISIBLE);
			} else {
				cardViews.get(i).findViewById(ViewIds.selectedIndicator).setVisibility(View.GONE);
			}
		}
	}
}
