// Stand-in for AndEngine GLState under its real name (plain, draws nothing).
package org.andengine.opengl.util;

public class GLState extends b_2 {
}
