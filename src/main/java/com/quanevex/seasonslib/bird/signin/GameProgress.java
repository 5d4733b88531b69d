/*
 * Holds the leaderboard values, achievement counts and one-shot flags that GameHelper has not yet
 * sent. It persists them as JSON through Gson in the database outbox, so they survive restarts.
 * GameHelper adds to the fields, reads and clears them when flushing, and calls save after each
 * flush.
 */
package com.quanevex.seasonslib.bird.signin;

import android.content.Context;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

class GameProgress {
    /**
     * Each SerializedName is the JSON key in the stored outbox; changing one stops older saved
     * data from filling that field.
     */
    @SerializedName("birdLevel")
    int birdLevel;

    // not serialized: it refers back to the helper holding this progress
    final transient GameHelper owner;

    @SerializedName("birdDay")
    int birdDay;

    @SerializedName("easyGames")
    int easyGames;

    @SerializedName("normalGames")
    int normalGames;

    @SerializedName("hardGames")
    int hardGames;

    @SerializedName("easyModeScores")
    int easyModeScores;

    @SerializedName("normalModeScores")
    int normalModeScores;

    @SerializedName("hardModeScore")
    int hardModeScore;

    @SerializedName("foodUpgrade")
    int foodUpgrade;

    @SerializedName("drinkUpgrade")
    int drinkUpgrade;

    @SerializedName("gameUpgrade")
    int gameUpgrade;

    @SerializedName("sleepUpgrade")
    int sleepUpgrade;

    @SerializedName("rich")
    boolean rich;

    @SerializedName("megaRich")
    boolean megaRich;

    @SerializedName("birdFull")
    boolean birdFull;

    @SerializedName("unlockAllUpgrades")
    boolean unlockAllUpgrades;

    @SerializedName("saveProgress")
    boolean saveProgress;

    @SerializedName("firstGrowUp")
    boolean firstGrowUp;

    @SerializedName("secondGrowUp")
    boolean secondGrowUp;

    @SerializedName("thirdGrowUp")
    boolean thirdGrowUp;

    /**
     * The key is spelled fouthGrowUp; stored data uses this exact key, so it must stay as is for
     * this flag to load.
     */
    @SerializedName("fouthGrowUp")
    boolean fourthGrowUp;

    @SerializedName("fifthGrowUp")
    boolean fifthGrowUp;

    @SerializedName("bonusStars")
    int bonusStars;

    /**
     * birdLevel and birdDay are not assigned here but start at Java's default 0, so a new instance
     * is empty.
     */
    GameProgress(GameHelper owner) {
        this.owner = owner;
        this.easyGames = 0;
        this.normalGames = 0;
        this.hardGames = 0;
        this.easyModeScores = 0;
        this.normalModeScores = 0;
        this.hardModeScore = 0;
        this.foodUpgrade = 0;
        this.drinkUpgrade = 0;
        this.gameUpgrade = 0;
        this.sleepUpgrade = 0;
        this.rich = false;
        this.megaRich = false;
        this.birdFull = false;
        this.unlockAllUpgrades = false;
        this.saveProgress = false;
        this.firstGrowUp = false;
        this.secondGrowUp = false;
        this.thirdGrowUp = false;
        this.fourthGrowUp = false;
        this.fifthGrowUp = false;
        this.bonusStars = 0;
    }

    /**
     * True only when nothing is pending; onConnected uses it to skip a flush.
     */
    boolean isEmpty() {
        return birdLevel == 0 && birdDay == 0 && bonusStars == 0 && !birdFull
                && easyGames == 0 && hardGames == 0 && normalGames == 0
                && easyModeScores == 0 && hardModeScore == 0 && normalModeScores == 0
                && foodUpgrade == 0 && drinkUpgrade == 0 && gameUpgrade == 0
                && sleepUpgrade == 0 && !rich && !megaRich && !unlockAllUpgrades &&
                !saveProgress && !firstGrowUp && !secondGrowUp && !thirdGrowUp
                && !fourthGrowUp && !fifthGrowUp;
    }

    /**
     * Serializes every non-transient field, leaving out owner, and overwrites the previous outbox.
     */
    public void save(Context context) {
        final String json = new GsonBuilder().create().toJson(this);
        BirdDatabaseHelper.getInstance(App.getAppContext())
                .setAccomplishmentsOutbox(json);
    }

    /**
     * With no stored outbox the current instance stays. Otherwise the owner's progress field is
     * swapped for a new deserialized object, so references taken before load still point to the
     * old one.
     */
    public void load(Context context) {
        String json = BirdDatabaseHelper.getInstance(App.getAppContext()).getAccomplishmentsOutbox();
        if (json == null) return;
        Gson gson = new GsonBuilder().create();
        GameProgress progress = gson.fromJson(json, GameProgress.class);
        owner.progress = progress;
    }
}
