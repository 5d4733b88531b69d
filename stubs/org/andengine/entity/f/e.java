// Stand-in for AndEngine ButtonSprite.OnClickListener (plain, draws nothing).
package org.andengine.entity.f;

public interface e {
    /** onClick(button, localX, localY). */
    void a(d button, float localX, float localY);
}
