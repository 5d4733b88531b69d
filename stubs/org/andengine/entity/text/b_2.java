// Stand-in for AndEngine Text (plain, draws nothing): keeps its string; its size follows the font's glyph size.
package org.andengine.entity.text;

import org.andengine.opengl.font.a_2;

public class b_2 extends org.andengine.entity.e.c {
    protected final a_2 font;
    protected String text;
    protected int maxLength, tag;

    public b_2(float x, float y, a_2 font, CharSequence text, int maxLength, org.andengine.opengl.a.f vbom) {
        this(x, y, font, text, maxLength, null, vbom);
    }

    public b_2(float x, float y, a_2 font, CharSequence text, int maxLength, c options, org.andengine.opengl.a.f vbom) {
        super(x, y, 0, 0);
        this.font = font;
        this.maxLength = maxLength;
        a(text);
    }

    /** setText; more drawn characters than the capacity given at creation fails as in the engine (whitespace draws no glyph). */
    public void a(CharSequence text) {
        String s = String.valueOf(text);
        if (s.codePoints().filter(ch -> !Character.isWhitespace(ch)).count() > maxLength) throw new IllegalStateException("New text is longer than the maximum length (" + maxLength + "): " + s);
        this.text = s;
        float glyph = font == null ? 0 : font.getSize();
        int longest = 0;
        String[] lines = s.split("\n", -1);
        for (String line : lines) longest = Math.max(longest, line.length());
        width = longest * glyph * 0.6f;
        height = lines.length * glyph;
    }

    /** Stores an int tag given after creation (setTag). */
    public void a(int tag) { this.tag = tag; }

    /** getText. */
    public String getText() { return text; }

    @Override
    protected String describeSelf() {
        return super.describeSelf() + " text \"" + text + "\"";
    }

    @Override
    protected String kind() { return "Text"; }
}
