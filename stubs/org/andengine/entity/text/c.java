// Stand-in for AndEngine TextOptions (plain, draws nothing).
package org.andengine.entity.text;

public class c {
    public final org.andengine.util.b_2 align;

    public c(org.andengine.util.b_2 align) {
        this.align = align;
    }
}
