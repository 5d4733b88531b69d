// Stand-in for AndEngine FadeOutModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class g extends a_2 {
    public g(float duration) {
        super(duration, 1f, 0f);
    }
}
