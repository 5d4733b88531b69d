// Stand-in for AndEngine FontManager under its real name (plain, draws nothing).
package org.andengine.opengl.font;

public class FontManager extends c {
}
