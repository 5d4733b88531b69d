package com.quanevex.seasonslib;

/**
 * The styleable of ViewPagerTabs and its indices, held here as references to R.
 */
public final class StyleableResources {
    public static final int[] VIEW_PAGER_TABS = R.styleable.ViewPagerTabs;
    public static final int TAB_LAYOUT_ID = R.styleable.ViewPagerTabs_tabLayout;
    public static final int STRIP_ENABLED = R.styleable.ViewPagerTabs_stripEnabled;
    public static final int SHOW_DIVIDERS = R.styleable.ViewPagerTabs_showDividers;
}
