package com.quanevex.seasonslib;

/**
 * Layout ids of the settings screens, held here as references to R.
 */
public final class LayoutIds {
    public static final int activityPrefMain = R.layout.activity_pref_main;
    public static final int cardItem = R.layout.card_item;
    public static final int fragmentCard = R.layout.fragment_card;
    public static final int fragmentPet = R.layout.fragment_pet;
    public static final int fragmentSettings = R.layout.fragment_settings;
    public static final int premiumLock = R.layout.premium_lock;
    public static final int viewPagerTabs = R.layout.view_pager_tabs;
}
