// Stand-in for AndEngine FontManager (plain, draws nothing).
package org.andengine.opengl.font;

public class c {
}
