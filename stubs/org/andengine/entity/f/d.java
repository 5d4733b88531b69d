// Stand-in for AndEngine ButtonSprite (plain, draws nothing): DOWN presses it, UP while pressed and enabled clicks it.
package org.andengine.entity.f;

import org.andengine.opengl.texture.b.b_2;

public class d extends h {
    private final b_2 normal, pressedRegion;
    private boolean enabled = true, pressed;
    private e listener;

    public d(float x, float y, b_2 normal, b_2 pressed, org.andengine.opengl.a.f vbom) {
        super(x, y, normal, vbom);
        this.normal = normal;
        this.pressedRegion = pressed;
    }

    public d(float x, float y, b_2 normal, org.andengine.opengl.a.f vbom) {
        this(x, y, normal, normal, vbom);
    }

    public d(float x, float y, org.andengine.opengl.texture.b.c tiled, org.andengine.opengl.a.f vbom) {
        this(x, y, tiled.a(0), tiled.a(Math.min(1, tiled.getTileCount() - 1)), vbom);
        this.region = tiled;
    }

    /** setOnClickListener. */
    public void a(e listener) { this.listener = listener; }
    /** setEnabled. */
    public void e(boolean enabled) { this.enabled = enabled; }

    @Override
    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
        // Disabling never shows a disabled state here, unlike AndEngine.
        if (!enabled) return true;
        boolean click = pressed && event.g();
        // Moving outside keeps the press here; AndEngine releases it.
        if (event.f()) pressed = true;
        else if (event.g() || event.i() || event.j()) pressed = false;
        region = pressed ? pressedRegion : normal;
        if (click && listener != null) listener.a(this, localX, localY);
        return true;
    }

    @Override
    protected String describeSelf() {
        return super.describeSelf() + " button" + (enabled ? "" : " disabled") + (pressed ? " pressed" : "");
    }

    @Override
    protected String kind() { return "ButtonSprite"; }
}
