/*
 * Sprite that starts a repeating chain in its constructor. setupMotion sets h to 70% of flakeSize,
 * loops a five-part p inside j, and runs that loop after a random b_2 wait.
 */
package com.quanevex.seasonslib.wallpapers.sprites;

import java.util.Random;

import org.andengine.entity.a.a_2;
import org.andengine.entity.a.j;
import org.andengine.entity.a.o;
import org.andengine.entity.a.p;
import org.andengine.entity.f.h;
import org.andengine.opengl.a.f;

public class SwayingSprite extends h {
    public SwayingSprite(float pX, float pY, float flakeSize, org.andengine.opengl.texture.b.b_2 pTextureRegion, f pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        setupMotion(flakeSize);
    }

    private void setupMotion(float flakeSize) {
        float shadeSize = flakeSize * 0.7f;
        h(shadeSize);

        a_2 brighten = new a_2(0.2f, 0.5f, 1f);
        a_2 dim = new a_2(0.2f, 1f, 0.5f);
        org.andengine.entity.a.b_2 pause = new org.andengine.entity.a.b_2(0.5f);
        // grow and shrink mirror each other, so each loop ends at shadeSize: flakeSize 2 goes from
        // 1.4 to 2 and back to 1.4.
        o grow = new o(0.3f, shadeSize, flakeSize);
        o shrink = new o(0.3f, flakeSize, shadeSize);
        p sequence = new p(brighten, grow, shrink, dim, pause);
        j loop = new j(sequence);
        Random randomizer = new Random();
        int milis = randomizer.nextInt(1000);
        // Dividing by 1000f avoids integer division; nextInt(1000) = 250 gives 0.25, and the wait
        // stays below 1.
        float seconds = milis / 1000f;
        org.andengine.entity.a.b_2 waiting = new org.andengine.entity.a.b_2(seconds);
        a(new p(waiting, loop));
    }
}
