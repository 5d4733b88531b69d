/*
 * Gives twenty R.id values under plain field names, each copied from the R.id of the same name. A
 * class with the same simple name in com.quanevex.seasons holds the ad dialog's ids, so the import
 * decides which set a caller reads.
 */
package com.quanevex.seasonslib;

/**
 * View ids of the settings screens, held here as references to R.
 */
public final class ViewIds {
    public static final int viewPager = R.id.viewPager;
    public static final int viewPagerTabs = R.id.viewPagerTabs;
    /**
     * Here the R name is tab_title, the only one not spelled like its field, so a search for
     * tabTitle in the layouts finds nothing.
     */
    public static final int tabTitle = R.id.tab_title;
    public static final int cardView = R.id.cardView;
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardTitle = R.id.cardTitle;
    public static final int selectedIndicator = R.id.selectedIndicator;
    public static final int seasonPager = R.id.seasonPager;
    public static final int seasonSettingsContainer = R.id.seasonSettingsContainer;
    public static final int setWallpaperButton = R.id.setWallpaperButton;
    public static final int wallpaperSetIndicator = R.id.wallpaperSetIndicator;
    public static final int wallpaperNotSetIndicator = R.id.wallpaperNotSetIndicator;
    public static final int buyButton = R.id.buyButton;
    public static final int purchaseOffer = R.id.purchaseOffer;
    public static final int purchaseHint = R.id.purchaseHint;
    public static final int premiumBadge = R.id.premiumBadge;
    public static final int premiumContent = R.id.premiumContent;
    public static final int openBirdButton = R.id.openBirdButton;
    public static final int birdFragmentContainer = R.id.birdFragmentContainer;
    public static final int birdSettingsPanel = R.id.birdSettingsPanel;
}
