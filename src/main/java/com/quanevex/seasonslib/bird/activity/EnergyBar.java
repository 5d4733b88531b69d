/*
 * Sets a ProgressBar's maximum and starting value from ScreenLayout, calls finish, and draws the
 * fill as the share of the maximum not yet used.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.opengl.a.f;

public class EnergyBar extends ProgressBar {
    public EnergyBar(float pX, float pY, float pWidth, float pHeight, f vbo, org.andengine.opengl.font.a_2 font) {
        super(pX, pY, pWidth, pHeight, vbo);

        setMaxValue(ScreenLayout.energyBarMaxValue);
        setValue(ScreenLayout.energyBarValue);

        finish();
    }

    public float getCapacity() {
        return maxValue;
    }

    @Override
    protected void updateFill() {
        // Example: value 30 of 120 gives 0.75; results outside 0 to 1 are clamped, and the
        // unfinished branch keeps energyBarPadding at each end of j().
        float percent = 1f - value / maxValue;
        if (percent < 0f) {
            percent = 0f;
        } else if (percent > 1f) {
            percent = 1f;
        }

        if (finished) {
            fill.d(j() * percent);
        } else {
            fill.d(
                    ScreenLayout.energyBarPadding
                    + (j() - ScreenLayout.energyBarPadding * 2) * percent);
        }
    }
}
