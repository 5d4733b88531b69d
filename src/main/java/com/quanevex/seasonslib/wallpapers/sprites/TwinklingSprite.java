/*
 * Sprite whose constructor builds one p of four parts and stores it in m_pendingPlay; play runs it
 * again on demand.
 */
package com.quanevex.seasonslib.wallpapers.sprites;

import org.andengine.entity.a.a_2;
import org.andengine.entity.a.o;
import org.andengine.entity.a.p;
import org.andengine.entity.f.h;
import org.andengine.opengl.a.f;

public class TwinklingSprite extends h
{
    private p m_pendingPlay;

    public TwinklingSprite(float pX, float pY, float flakeSize, float alphaInitialValue, float rotation, org.andengine.opengl.texture.b.b_2 pTextureRegion, f pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        h(flakeSize);
        i(alphaInitialValue);
        float alphaTarget = alphaInitialValue + 0.5f;
        // Capped at 1, so an initial 0.7 targets 1.0, not 1.2; the scale target has no cap, so
        // flakeSize 1 steps to 1.5.
        if(alphaTarget > 1f) alphaTarget = 1f;
        a_2 fadeIn = new a_2(0.2f, alphaInitialValue, alphaTarget);
        a_2 fadeOut = new a_2(0.2f, alphaTarget, alphaInitialValue);
        float scaleTarget = flakeSize + 0.5f;
        o stepUpScale = new o(0.2f, flakeSize, scaleTarget);
        o stepDownScale = new o(0.2f, scaleTarget, flakeSize);
        m_pendingPlay = new p(fadeIn, stepUpScale, stepDownScale, fadeOut);
        g(rotation);
    }

    public void play()
    {
        // Runs when E() is 0 or m_pendingPlay.d() is true; c() is called on the stored p before a,
        // so the same object is reused each time.
        if(E() == 0 || m_pendingPlay.d())
        {
            m_pendingPlay.c();
            a(m_pendingPlay);
        }
    }
}
