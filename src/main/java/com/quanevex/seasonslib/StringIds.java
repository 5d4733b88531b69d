/*
 * Gathers string resource ids as int constants so that other code can refer to them by these
 * names. appName is an integer literal, while every other field copies an R.string id, so if the
 * resources are renumbered only appName keeps its old value.
 */
package com.quanevex.seasonslib;

/**
 * String ids: the app name kept as a fixed integer literal, the strings read through getString as
 * references to R.
 */
public final class StringIds {
    public static final int appName = 2131099678;
    /**
     * Achievement names with a shared prefix and a StepN suffix come in runs, for example Days
     * from Step1 to Step4, the three game-difficulty counters to Step3 and the upgrade counters to
     * Step2.
     */
    public static final int achievementBirdFull = R.string.achievementBirdFull;
    public static final int achievementBonusStarsStep1 = R.string.achievementBonusStarsStep1;
    public static final int achievementBonusStarsStep2 = R.string.achievementBonusStarsStep2;
    public static final int achievementDaysStep1 = R.string.achievementDaysStep1;
    public static final int achievementDaysStep2 = R.string.achievementDaysStep2;
    public static final int achievementDaysStep3 = R.string.achievementDaysStep3;
    public static final int achievementDaysStep4 = R.string.achievementDaysStep4;
    public static final int achievementDrinkUpgradesStep1 = R.string.achievementDrinkUpgradesStep1;
    public static final int achievementDrinkUpgradesStep2 = R.string.achievementDrinkUpgradesStep2;
    public static final int achievementEasyGamesStep1 = R.string.achievementEasyGamesStep1;
    public static final int achievementEasyGamesStep2 = R.string.achievementEasyGamesStep2;
    public static final int achievementEasyGamesStep3 = R.string.achievementEasyGamesStep3;
    /**
     * The GrowUp entries are named by ordinal, from First to Fifth; they are spread through the
     * list because it is sorted alphabetically.
     */
    public static final int achievementFifthGrowUp = R.string.achievementFifthGrowUp;
    public static final int achievementFirstBonusStar = R.string.achievementFirstBonusStar;
    public static final int achievementFirstDay = R.string.achievementFirstDay;
    public static final int achievementFirstDrinkUpgrade = R.string.achievementFirstDrinkUpgrade;
    public static final int achievementFirstFoodUpgrade = R.string.achievementFirstFoodUpgrade;
    public static final int achievementFirstGame = R.string.achievementFirstGame;
    public static final int achievementFirstGameUpgrade = R.string.achievementFirstGameUpgrade;
    public static final int achievementFirstGrowUp = R.string.achievementFirstGrowUp;
    public static final int achievementFirstSleepUpgrade = R.string.achievementFirstSleepUpgrade;
    public static final int achievementFoodUpgradesStep1 = R.string.achievementFoodUpgradesStep1;
    public static final int achievementFoodUpgradesStep2 = R.string.achievementFoodUpgradesStep2;
    public static final int achievementFourthGrowUp = R.string.achievementFourthGrowUp;
    public static final int achievementGameUpgradesStep1 = R.string.achievementGameUpgradesStep1;
    public static final int achievementGameUpgradesStep2 = R.string.achievementGameUpgradesStep2;
    public static final int achievementHardGamesStep1 = R.string.achievementHardGamesStep1;
    public static final int achievementHardGamesStep2 = R.string.achievementHardGamesStep2;
    public static final int achievementHardGamesStep3 = R.string.achievementHardGamesStep3;
    public static final int achievementMegaRich = R.string.achievementMegaRich;
    public static final int achievementNormalGamesStep1 = R.string.achievementNormalGamesStep1;
    public static final int achievementNormalGamesStep2 = R.string.achievementNormalGamesStep2;
    public static final int achievementNormalGamesStep3 = R.string.achievementNormalGamesStep3;
    public static final int achievementRich = R.string.achievementRich;
    public static final int achievementSaveProgress = R.string.achievementSaveProgress;
    public static final int achievementSecondGrowUp = R.string.achievementSecondGrowUp;
    public static final int achievementSleepUpgradesStep1 = R.string.achievementSleepUpgradesStep1;
    public static final int achievementSleepUpgradesStep2 = R.string.achievementSleepUpgradesStep2;
    public static final int achievementThirdGrowUp = R.string.achievementThirdGrowUp;
    public static final int achievementUnlockAllUpgrades = R.string.achievementUnlockAllUpgrades;
    /**
     * Message ids for unavailable achievements and leaderboards and for a misconfigured app stand
     * between the achievement and billing groups.
     */
    public static final int achievementsNotAvailableMessage = R.string.achievementsNotAvailableMessage;
    public static final int appMisconfiguredMessage = R.string.appMisconfiguredMessage;
    /**
     * Billing and purchase fields keep their snake_case resource names unchanged, unlike the
     * camel-case fields around them.
     */
    public static final int billing_error = R.string.billing_error;
    public static final int billing_unavailable = R.string.billing_unavailable;
    public static final int changingSeason = R.string.changingSeason;
    /**
     * Leaderboard ids cover the bird level plus one score per difficulty: easy, normal and hard.
     */
    public static final int leaderboardBirdLevel = R.string.leaderboardBirdLevel;
    public static final int leaderboardEasyScore = R.string.leaderboardEasyScore;
    public static final int leaderboardHardScore = R.string.leaderboardHardScore;
    public static final int leaderboardNormalScore = R.string.leaderboardNormalScore;
    public static final int leaderboardsNotAvailableMessage = R.string.leaderboardsNotAvailableMessage;
    /**
     * Message ids for license, sign-in, season-change and wallpaper events.
     */
    public static final int licenseFailedMessage = R.string.licenseFailedMessage;
    public static final int openSettings = R.string.openSettings;
    public static final int purchase_failed = R.string.purchase_failed;
    public static final int purchase_not_verified = R.string.purchase_not_verified;
    public static final int seasonChangedMessage = R.string.seasonChangedMessage;
    public static final int seasonChangedTitle = R.string.seasonChangedTitle;
    public static final int signInErrorMessage = R.string.signInErrorMessage;
    public static final int signInFailedMessage = R.string.signInFailedMessage;
    public static final int wallpaperApplied = R.string.wallpaperApplied;
    public static final int wallpaperChooserMissing = R.string.wallpaperChooserMissing;
}
