/*
 * Adds a read-only enabled flag, fixed at construction, to the superclass built from a parallax
 * factor and shape.
 */
package com.quanevex.seasonslib.wallpapers;

import org.andengine.entity.d.a.d;
import org.andengine.entity.e.a_2;

public class FlagSprite
        extends d {

    private boolean enabled;

    public FlagSprite(float parallaxFactor, a_2 shape, boolean isEnabled){
        super(parallaxFactor, shape);
        enabled = isEnabled;
    }

    public boolean getEnabled(){
        return enabled;
    }
}
