/*
 * Inflates a single card layout and keeps its CardView so a card adapter can read and scale it;
 * getCardView returns null until onCreateView has run.
 */
package com.quanevex.seasonslib.preferences_new.fragment_tabs;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.ViewIds;

public class CardFragment extends android.support.v4.app.Fragment {

    private CardView cardView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentCard, container, false);
        cardView = view.findViewById(ViewIds.cardView);
        // The maximum elevation is eight times the resting one, so the card can later be raised
        // without exceeding it; a 2px resting elevation allows up to 16px.
        cardView.setMaxCardElevation(8 * cardView.getCardElevation());

        return view;
    }

    public CardView getCardView() {
        return cardView;
    }
}
