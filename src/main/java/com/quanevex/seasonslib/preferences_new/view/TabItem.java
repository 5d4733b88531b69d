/*
 * Value holder pairing a tab title with its icon; both are set once in the constructor and only
 * read afterwards.
 */
package com.quanevex.seasonslib.preferences_new.view;

import android.graphics.drawable.Drawable;

public class TabItem {

    private String title;
    private Drawable icon;

    public TabItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
