// Stand-in for AndEngine FadeInModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class f extends a_2 {
    public f(float duration) {
        super(duration, 0f, 1f);
    }
}
