// Stand-in for AndEngine Text under its real name (plain, draws nothing).
package org.andengine.entity.text;

public class Text extends b_2 {
    public Text(float x, float y, org.andengine.opengl.font.a_2 font, CharSequence text, int maxLength, org.andengine.opengl.a.f vbom) {
        super(x, y, font, text, maxLength, vbom);
    }
}
