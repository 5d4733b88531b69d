// Stand-in for AndEngine ISpriteVertexBufferObject (plain, draws nothing).
package org.andengine.entity.f.b;

public interface c {
}
