package com.quanevex.seasonslib;

/**
 * Layout ids of the settings screens, held here as references to R.
 */
public final class LayoutIds2 {
    public static final int activityPrefMain = R.layout.activity_pref_main;
    public static final int cardItem = R.layout.card_item;
    public static final int fragmentCard = R.layout.fragment_card;
    public static final int fragmentPet = R.layout.fragment_pet;
    public static final int fragmentSettings = R.layout.fragment_settings;
    public static final int PREMIUM_LOCK_LAYOUT = R.layout.premium_lock;
    public static final int VIEW_PAGER_TABS_LAYOUT = R.layout.view_pager_tabs;
}
