// Stand-in for AndEngine DelayModifier (plain, draws nothing).
package org.andengine.entity.a;


public class b_2 extends c {
    public b_2(float duration) {
        super(duration);
    }

    public b_2(float duration, i listener) {
        super(duration, listener);
    }
}
