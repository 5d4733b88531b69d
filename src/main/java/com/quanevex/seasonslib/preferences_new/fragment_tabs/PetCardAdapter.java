/*
 * Pager adapter that also acts as a CardSource, handing a scale listener the CardView of each
 * CardFragment in its list together with a fixed base elevation. Page count, page fragments and
 * card views all come from the same private list.
 */
package com.quanevex.seasonslib.preferences_new.fragment_tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;

import com.quanevex.seasonslib.preferences_new.adapter.CardSource;

import java.util.ArrayList;
import java.util.List;

public class PetCardAdapter extends FragmentStatePagerAdapter implements CardSource {

    final PetFragment petFragment;
    private List<CardFragment> cardFragments = new ArrayList<CardFragment>();

    /**
     * Given by the caller and returned unchanged as the base elevation for card scaling.
     */
    private float cardElevation;

    public PetCardAdapter(PetFragment fragment, FragmentManager fm, float cardElevation) {
        super(fm);
        this.petFragment = fragment;
        this.cardElevation = cardElevation;
    }

    @Override
    public float getBaseElevation() {
        return cardElevation;
    }

    @Override
    public CardView getCardView(int position) {
        // Null if that fragment's view has not been created yet, since CardFragment sets its card
        // in onCreateView; a position at or past getCount throws from List.get.
        return cardFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return cardFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return cardFragments.get(position);
    }
}
