// Stand-in for AndEngine BlendFunctionParticleInitializer (plain, draws nothing).
package org.andengine.entity.b.b;

public class e<T extends org.andengine.entity.b_2> extends Values<T> {
    public e(int src, int dst) {
        super(src, dst);
    }
}
