// Stand-in for AndEngine HighPerformanceSpriteVertexBufferObject (plain, draws nothing).
package org.andengine.entity.f.b;

public class e implements c {
    public e(org.andengine.opengl.a.f vbom, int capacity, org.andengine.opengl.a.a_2 drawType, boolean autoDispose, Object attributes) {
    }
}
