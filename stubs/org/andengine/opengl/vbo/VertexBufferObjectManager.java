// Stand-in for AndEngine VertexBufferObjectManager under its real name (plain, draws nothing).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager extends org.andengine.opengl.a.f {
}
