// Stand-in for AndEngine MathUtils (plain, draws nothing).
package org.andengine.util.e;

import java.util.Random;

public class a_2 {
    private static final Random RANDOM = new Random();

    /** random(min, max). */
    public static float a(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }
}
