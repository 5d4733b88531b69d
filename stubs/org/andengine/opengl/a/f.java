// Stand-in for AndEngine VertexBufferObjectManager (plain, draws nothing).
package org.andengine.opengl.a;

public class f {
}
