/*
 * Draws a colored layer whose children are shifted by a running offset that grows by `speed` times
 * the elapsed seconds on each update. On draw, each enabled child subtracts the offset times its
 * registered multiplier (or the plain offset) from a value that starts at `c`. A disabled child
 * resets that value to `c`. Example: with offset 2 and enabled children with multipliers 1 and 5,
 * the children get c − 2 and then c − 12.
 */
package com.quanevex.seasonslib.wallpapers;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

import org.andengine.entity.d.a.c;
import org.andengine.entity.d.a.d;

public class WaveOffsetEntity extends c {

    private float speed;
    private float offset;
    /**
     * Keyed by object identity, so a multiplier belongs to one exact child instance.
     */
    private Map<d, Integer> speeds = new IdentityHashMap<d, Integer>();

    public WaveOffsetEntity(float pRed, float pGreen, float pBlue, float pSpeed) {
        super(pRed, pGreen, pBlue);

        this.speed = pSpeed;
    }

    @Override
    public void a(org.andengine.opengl.util.b_2 pGLState, org.andengine.engine.a.a_2 pCamera) {
        super.a(pGLState, pCamera);

        float maxOffset = c;

        final ArrayList<d> children = this.a;
        final int childCount = this.b;
        for (int i = 0; i < childCount; i++) {
            // Every child is cast to `FlagSprite`, so only `FlagSprite` children can be added.
            FlagSprite child = (FlagSprite) children.get(i);
            if (child.getEnabled()) {
                maxOffset -= speeds.containsKey(child) ? offset * speeds.get(child) : offset;
            } else {
                maxOffset = c;
            }
            children.get(i).a(pGLState, pCamera, maxOffset);
        }
    }

    /**
     * Sets how many steps of the running offset a layer moves by (the fog: 1 by day, 5 by night).
     */
    public void a(FlagSprite layer, int speed) {
        speeds.put(layer, speed);
    }

    @Override
    public void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);

        // Example: speed 0.5 with 2 seconds elapsed adds 1 to the offset.
        offset += this.speed * pSecondsElapsed;
    }
}
