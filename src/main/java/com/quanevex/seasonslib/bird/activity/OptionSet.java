/*
 * Holds a selected index, 0 by default, and an options array that each subclass fills in
 * initOptions, which the constructor calls.
 */
package com.quanevex.seasonslib.bird.activity;

public abstract class OptionSet {
    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    protected int selected = 0;
    protected OptionEntry[] options;

    public OptionSet() {
        initOptions();
    }

    protected abstract void initOptions();
}
