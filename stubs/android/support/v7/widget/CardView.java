// Stand-in for the support library's v7 CardView: a FrameLayout drawn as a white rounded card, its card elevation the view's elevation.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    private float maxCardElevation;

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(card);
        }
        // The card's default elevation is 2dp, as in the real CardView; android:elevation sets another.
        if (getElevation() == 0) {
            setElevation(2 * getResources().getDisplayMetrics().density);
        }
        maxCardElevation = getElevation();
    }

    public float getCardElevation() {
        return getElevation();
    }

    /** A higher elevation raises the maximum. */
    public void setCardElevation(float elevation) {
        setElevation(elevation);
        maxCardElevation = Math.max(maxCardElevation, elevation);
    }

    /** The shadow room a card keeps (the framework draws the shadow itself). */
    public void setMaxCardElevation(float maxElevation) {
        maxCardElevation = maxElevation;
    }
}
