/*
 * Checks a particle against a fixed rectangle: a compares the u() and v() values of pParticle.a()
 * with the X and Y limits and calls pParticle.a(true) when either falls outside; b is empty.
 */
package com.quanevex.seasonslib.wallpapers.behaviors;

import org.andengine.entity.b_2;
import org.andengine.entity.b.a_2;
import org.andengine.entity.b.c.e;

public class BoundsChecker<T extends b_2> implements e<T> {

    private float minX;
    private float minY;
    private float maxX;
    private float maxY;

    public BoundsChecker(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    @Override
    public void a(a_2<T> pParticle) {
        // Bounds are inclusive, so a value equal to a limit passes.
        if(pParticle.a().v() < minY || pParticle.a().v() > maxY ||
                pParticle.a().u() < minX || pParticle.a().u() > maxX)
            pParticle.a(true);
    }

    @Override
    public void b(a_2<T> pParticle) {

    }
}
