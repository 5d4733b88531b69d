/*
 * Scales and raises CardView pages while a ViewPager is swiped, taking cards and the base
 * elevation from the adapter. The constructor registers the listener, so onPageScrolled runs on
 * each scroll frame: it infers the direction from the previous offset, then lowers the leaving
 * card and raises the arriving one. setEnlarged switches scaling on or off and animates the
 * current card when the flag flips.
 */
package com.quanevex.seasonslib.preferences_new.view;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.ViewPager.PageTransformer;
import android.support.v7.widget.CardView;
import android.view.View;

import com.quanevex.seasonslib.preferences_new.adapter.CardSource;

public class CardScaleListener implements OnPageChangeListener, PageTransformer {

    private ViewPager viewPager;
    private CardSource cardAdapter;
    private boolean enlarged;
    /**
     * Offset from the previous frame, used to tell the direction; since it starts at 0, the first
     * positive offset counts as moving right.
     */
    private float lastOffset;

    public CardScaleListener(ViewPager viewPager, CardSource cardAdapter) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.cardAdapter = cardAdapter;
    }

    /**
     * Animates only when the flag changes, scaling the pager's current card to 1.1 or back to 1.
     */
    public void setEnlarged(boolean enlarge) {
        if (enlarged && !enlarge) {
            CardView currentCard = cardAdapter.getCardView(viewPager.getCurrentItem());

            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!enlarged && enlarge) {
            CardView currentCard = cardAdapter.getCardView(viewPager.getCurrentItem());

            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f);
                currentCard.animate().scaleX(1.1f);
            }
        }
        enlarged = enlarge;
    }

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = cardAdapter.getBaseElevation();
        boolean goingLeft = lastOffset > positionOffset;
        int currentPosition;
        int nextPosition;
        float offset;

        // Moving left, position + 1 is the leaving page and the offset is mirrored: positionOffset
        // 0.25 gives offset 0.75.
        if (goingLeft) {
            currentPosition = position + 1;
            nextPosition = position;
            offset = 1 - positionOffset;
        } else {
            currentPosition = position;
            nextPosition = position + 1;
            offset = positionOffset;
        }

        //fix the main card
        if (currentPosition > cardAdapter.getCount() - 1)
            return;

        // At offset 0.25 this card gets elevation 6.25 times the base and, when enlarged, scale
        // 1.075; at offset 0 it has 8 times the base and 1.1.
        CardView currentCard = cardAdapter.getCardView(currentPosition);

        if (currentCard != null) {

            if (enlarged) {
                // Shrink the current card as it moves away
                currentCard.setScaleX((float) (1 + 0.1 * (1 - offset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - offset)));
            }

            // Lower the current card's elevation as it moves away
            currentCard.setCardElevation(baseElevation * 7 * (1 - offset) + baseElevation);
        }

        //and the next card
        if (nextPosition > cardAdapter.getCount() - 1)
            return;

        // At offset 0.25 the arriving card gets elevation 2.75 times the base and scale 1.025, so
        // at offset 0.5 both cards meet at 4.5 times the base and 1.05.
        CardView nextCard = cardAdapter.getCardView(nextPosition);

        if (nextCard != null) {

            if (enlarged) {
                // Grow the next card as it comes in
                nextCard.setScaleX((float) (1 + 0.1 * offset));
                nextCard.setScaleY((float) (1 + 0.1 * offset));
            }

            // Raise the next card's elevation as it comes in
            nextCard.setCardElevation(baseElevation + 7 * baseElevation * offset);
        }

        lastOffset = positionOffset;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
