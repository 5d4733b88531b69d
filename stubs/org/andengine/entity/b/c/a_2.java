// Stand-in for AndEngine AlphaParticleModifier (plain, draws nothing).
package org.andengine.entity.b.c;

public class a_2<T extends org.andengine.entity.b_2> extends Span<T> {
    public a_2(float fromTime, float toTime, float fromAlpha, float toAlpha) {
        super(fromTime, toTime, fromAlpha, toAlpha);
    }
}
