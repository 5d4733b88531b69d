/*
 * Gives a particle a random whole-number position. Only while c().b() returns 0, the a override
 * draws Y and then X, each from its minimum up to the stored maximum, and writes them through
 * c().c and c().b; the second a override is empty.
 */
package com.quanevex.seasonslib.wallpapers.behaviors;

import java.util.Random;

import org.andengine.entity.b_2;
import org.andengine.entity.b.a_2;

public class RandomPositionInitializer<T extends b_2>  extends
        org.andengine.entity.b.c.b_2<T>{
    private boolean finished = false;
    private Random random = new Random();
    private float maxX;
    private float maxY;

    public RandomPositionInitializer(final float pFromTime, final float pToTime,
                                     final float pMinX, final float pMaxX, final float pMinY,
                                     final float pMaxY) {
        super(pFromTime, pToTime, pMinX, pMaxX, pMinY, pMaxY);
        this.maxX = pMaxX;
        this.maxY = pMaxY;
    }
    @Override
    protected void a(final a_2<T> pParticle,
                                          final float pProgress, final float pMinX, final float pMinY) {
        if(pParticle.c().b() == 0) {
            float maxY = this.maxY;
            // Distances are truncated. With pMinY 10.7 and maxY 20, (int)9.3 = 9, so posY =
            // nextInt(9) + 10, which runs from 10 to 18 and does not reach 20.
            int distanceX = (int) (maxX - pMinX);
            int distanceY = (int) (maxY - pMinY);
            // nextInt throws on a zero or negative bound, so a range under one unit falls back to
            // the truncated minimum.
            if(distanceY > 0) {
                int posY = (random.nextInt(distanceY) + (int)pMinY);
                pParticle.c().c(posY);
            }
            else
                pParticle.c().c((int)pMinY);
            if(distanceX > 0) {
                int posX = (random.nextInt(distanceX) + (int)pMinX);
                pParticle.c().b(posX);
            }
            else
                pParticle.c().b((int)pMinX);
        }
    }
    @Override
    protected void a(final a_2<T> pParticle,
                                          final float pInitialX, final float pInitialY) {

    }

}
