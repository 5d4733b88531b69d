/*
 * Keeps the bird game's persistent state (hearts, coins, XP, levels, needs, timestamps, ad
 * counters and settings) as rows in a single SQLite table of name/value text pairs. Each setter
 * turns its value into a string and calls saveValue, which pads it with random noise, encrypts it
 * with the row name and replaces the row. Each getter calls loadValue, which reverses both steps,
 * and then parses the string or falls back to a per-key default when nothing could be read. Level,
 * cost and need-goal calculations are built on top of these getters, so many of them read several
 * rows.
 */
package com.quanevex.seasonslib.bird.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.ads.AdPlacement;
import com.quanevex.seasonslib.bird.NeedType;
import com.quanevex.seasonslib.bird.activity.BirdConfig;
import com.quanevex.seasonslib.bird.activity.BirdState;
import com.quanevex.seasonslib.util.CryptoHelper;
import com.crashlytics.android.Crashlytics;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

/**
 * Reached through getInstance; one instance owns the database connection and the single random
 * source used for padding.
 */
public class BirdDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "com.quanevex.seasonslib.bird.a.a";
    private static volatile BirdDatabaseHelper instance;

    private final CryptoHelper encryptor;
    /**
     * Used only to produce padding digits and characters, so stored ciphertext differs even when
     * the same value is saved twice.
     */
    private Random random = new Random();

    public BirdDatabaseHelper(Context context) {
        super(context, "BirdDataBase", null, 2);
        encryptor = new CryptoHelper(context);
    }

    /**
     * Double-checked locking on the class, with the volatile field, ensures only one instance is
     * built even when several threads call this at the same time.
     */
    public static BirdDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BirdDatabaseHelper.class){
                if (instance == null) {
                    instance = new BirdDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table birdValues (name text primary key not null,value text);";
        db.execSQL(sql);
    }

    /**
     * Any version change drops the table, so every stored value is lost and getters return their
     * defaults afterwards.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS birdValues");
        onCreate(db);
    }

    /**
     * The cast keeps only the low 16 bits of a random int, so the result can be any UTF-16 code
     * unit.
     */
    private char randomChar() {
        return (char) random.nextInt();
    }

    // Appends one random digit per name character and inserts one random char at a name-dependent position
    private String addNoise(String name, String value) {
        StringBuilder builder = new StringBuilder(value);
        int size = name.length();
        for (int i = 0; i < size; i++) {
            builder.append(random.nextInt(10));
        }
        if (size % 2 == 0) {
            builder.insert(0, randomChar());
        } else if (size % 3 == 0) {
            builder.append(randomChar());
        } else {
            builder.insert(size, randomChar());
        }
        return builder.toString();
    }

    // Reverses addNoise for the same name
    private String removeNoise(String name, String value) {
        StringBuilder builder = new StringBuilder(value);

        int size = name.length();
        if (size % 2 == 0) {
            builder.deleteCharAt(0);
        } else if (size % 3 == 0) {
            builder.deleteCharAt(builder.length() - 1);
        } else {
            builder.deleteCharAt(size);
        }
        for (int i = 0; i < size; i++) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Synchronized with loadValue on this instance, so a read never runs in the middle of a write.
     * replace keys on the primary-key name column, so saving overwrites any earlier value. If
     * encryption fails, the error is only logged and the previous row stays unchanged.
     */
    private synchronized void saveValue(String name, String value) {
        final SQLiteDatabase db = this.getWritableDatabase();
        try {
            String obfuscatedData = addNoise(name, value);
            // The row name is passed to both encrypt and decrypt, so a value can only be read back
            // under the same name it was saved with.
            String encryptedValue = encryptor.encrypt(name, obfuscatedData);
            ContentValues cv = new ContentValues();
            cv.put("name", name);
            cv.put("value", encryptedValue);
            db.replace("birdValues", null, cv);
        } catch (KeyChainException e) {
            Log.e(TAG, e.toString());
        } catch (CryptoInitializationException e) {
            Log.e(TAG, e.toString());
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Returns null both when the row is missing and when the query or decryption throws, so
     * callers cannot tell the two apart and fall back to their defaults in both cases.
     */
    private String loadValue(String name) {
        synchronized (this) {
            final SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = null;
            try {
                c = db.query("birdValues",
                        new String[] { "name", "value" },
                        "name=?",
                        new String[] { name }, null, null, null, null);
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    String encryptedValue = c.getString(1);
                    String obfuscatedValue = encryptor.decrypt(name, encryptedValue);
                    return removeNoise(name, obfuscatedValue);
                }
            } catch (KeyChainException e) {
                Log.e(TAG, e.toString());
            } catch (CryptoInitializationException e) {
                Log.e(TAG, e.toString());
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            } catch (SQLiteException e) {
                Log.e(TAG, e.toString());
            } finally {
                // The cursor is closed in finally, so it is also released on the early return and
                // on every caught exception.
                if (c != null) {
                    c.close();
                }
            }
        }
        return null;
    }

    public void setHeartsTime(long time) {
        saveValue("hearts_time_", time+"");
    }

    /**
     * TextUtils.isEmpty covers both a missing row (null) and an empty stored string, mapping each
     * to 0.
     */
    public long getHeartsTime() {
        String heartsTime = loadValue("hearts_time_");
        if (TextUtils.isEmpty(heartsTime)) {
            return 0;
        }
        return Long.parseLong(heartsTime);
    }

    public void setHearts(int value) {
        saveValue("hearts", value+"");
    }

    /**
     * A missing row means a full set of 5 hearts, and stored counts above 5 are capped at 5; lower
     * values, including negative ones, pass through unchanged.
     */
    public int getHearts() {
        String heartsString = loadValue("hearts");
        if (heartsString == null) {
            return 5;
        }
        if (Integer.parseInt(heartsString) > 5) {
            return 5;
        }
        return Integer.parseInt(heartsString);
    }

    public void setCoins(int value) {
        saveValue("coins", value+"");
    }

    /**
     * A missing row gives a starting balance of 1000 coins.
     */
    public int getCoins() {
        String coinsString = loadValue("coins");
        if (coinsString == null) {
            return 1000;
        }
        return Integer.parseInt(coinsString);
    }

    public void setLastTimeDailyBonus(long value) {
        saveValue("last_time_daily_bonus", value+"");
    }

    public long getLastTimeDailyBonus() {
        String value = loadValue("last_time_daily_bonus");
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Long.parseLong(value);
    }


    public void setLastTimePunish(long value) {
        saveValue("last_time_punish", value+"");
    }

    public long getLastTimePunish() {
        String value = loadValue("last_time_punish");
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Long.parseLong(value);
    }

    public void setLastTimeStar(long value) {
        saveValue("last_time_star", value+"");
    }

    public long getLastTimeStar() {
        String value = loadValue("last_time_star");
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Long.parseLong(value);
    }

    public void setStartWithCoins(boolean startWithCoins) {
        saveValue("setStartWithCoins", startWithCoins+"");
    }

    public boolean getStartWithCoins() {
        String coinsString = loadValue("setStartWithCoins");
        if (coinsString == null) {
            return false;
        }
        return Boolean.parseBoolean(coinsString);
    }

    /**
     * The value is stored only when it is positive and at least getMaxXp(). Any other non-zero
     * value is not saved; it is reported to Firebase Analytics and Crashlytics together with the
     * current stack trace. Zero is dropped without any report.
     */
    public void setBirdXp(float value) {
        if (!(value <= 0f) && !(value < this.getMaxXp())) {
            saveValue("bird_xp", String.valueOf(value));
        } else if (value != 0f) {
            //firebase analytics
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.getAppContext());
            Bundle bundle = new Bundle();
            String stackTraceString = Arrays.toString(Thread.currentThread().getStackTrace());
            bundle.putFloat("value", value);
            bundle.putString("stack_trace", stackTraceString);
            mFirebaseAnalytics.logEvent("negative_xp_value", bundle);
            Crashlytics.log("negative_xp_value = " + value + " stack_trace: " + stackTraceString);
        }
    }

    public float getBirdXp() {
        String birdExpString = loadValue("bird_xp");
        if (birdExpString == null) {
            return 0;
        }
        return Float.parseFloat(birdExpString);
    }

    public void setNeedValue(int item, float value) {
        saveValue("need_value_" +item, String.valueOf(value));
    }

    /**
     * Each need value is rounded before an exact comparison, so a stored 39.6 counts as met
     * against a required value of 40.
     */
    public boolean areNeedsMet() {
        return Math.round(getNeedValue(1)) == getRequiredValue(1)
                && Math.round(getNeedValue(2)) ==  getRequiredValue(2)
                && Math.round(getNeedValue(3)) ==  getRequiredValue(3)
                && Math.round(getNeedValue(4)) ==  getRequiredValue(4);
    }

    public boolean isNeedMet(int item) {
        return Math.round(getNeedValue(item)) == getRequiredValue(item);
    }

    /**
     * Item 0 defaults to 0, and every other item defaults to 25 until it is first saved.
     */
    public float getNeedValue(int item) {
        String valueString = loadValue("need_value_"+item);
        if (valueString == null) {
            if (item == 0) {
                return 0f;
            }
            return 25f;
        }
        return Float.parseFloat(valueString);
    }

    public void setLevel(int item, int value) {
        saveValue("level_"+item, value+"");
    }

    /**
     * Item 0 starts at level 1 and every other item starts at level 0; getRequiredValue and
     * getMaxXp derive their results from item 0's level.
     */
    public int getLevel(int item) {
        String levelString = loadValue("level_" + item);
        if (levelString == null) {
            if (item == 0) {
                return 1;
            }
            return 0;
        }
        return Integer.parseInt(levelString);
    }

    public void setSelectedLevel(int item, int value) {
        saveValue("level_selected_" + item, value+"");
    }

    /**
     * When nothing is selected, item 0 falls back to 1 and any other item falls back to its
     * current level.
     */
    public int getSelectedLevel(int item) {
        String levelString = loadValue("level_selected_" + item);
        if (levelString == null) {
            if (item == 0) {
                return 1;
            }
            return getLevel(item);
        }
        return Integer.parseInt(levelString);
    }

    /**
     * Sub-levels are keyed by item and level ("sub_level_<item>_<level>"), and this write goes to
     * the selected level's slot, which getSubLevel reads only when the selected level equals the
     * current one.
     */
    public void setSubLevel(int item, int value) {
        saveValue("sub_level_" + item + "_" + getSelectedLevel(item), value+"");
    }

    public int getSubLevel(int item) {
        String subLevelString = loadValue("sub_level_" + item + "_" + getLevel(item));
        if (subLevelString == null) {
            return 1;
        }
        return Integer.parseInt(subLevelString);
    }

    public int getSubLevelAt(int item, int index) {
        String subLevelString = loadValue("sub_level_" + item + "_" + index);
        if (subLevelString == null) {
            return 1;
        }
        return Integer.parseInt(subLevelString);
    }

    public int getSelectedSubLevel(int item) {
        String subLevelString = loadValue("sub_level_" + item + "_" + getSelectedLevel(item));
        if (subLevelString == null) {
            return 1;
        }
        return Integer.parseInt(subLevelString);
    }

    /**
     * currentLevel is item 0's level minus one. Item 0 yields 100 + 150 per level step, e.g. level
     * 3 gives 100 + 2*150 = 400; a level of 0 or less skips the loop and gives 100.
     */
    public int getRequiredValue(int item) {
        int currentLevel = getLevel(0) - 1;
        switch (item) {
            case 0:
                int previous = 0;
                for (int i = 0; i < currentLevel; i++) {
                    previous += 150;
                }
                previous += 100;
                return previous;
            case 1:
                return NeedType.GAME.getBase() + NeedType.GAME.getGrowth() * currentLevel;
            case 2:
                return NeedType.FOOD.getBase() + NeedType.FOOD.getGrowth() * currentLevel;
            case 3:
                return NeedType.DRINK.getBase() + NeedType.DRINK.getGrowth() * currentLevel;
            case 4:
                return NeedType.SLEEP.getBase() + NeedType.SLEEP.getGrowth() * currentLevel;
            default:
                return 100500;
        }
    }

    /**
     * Sums i*150 for i below currentLevel and adds 100 per step, e.g. level 3 gives (0 + 150) +
     * 2*100 = 350. Levels 1 and below give 0.
     */
    public int getMaxXp() {
        int currentLevel = getLevel(0)-1;
        if (currentLevel < 0) {
            return 0;
        }
        int previous = 0;
        for (int i = 0; i < currentLevel; i++) {
            previous += i * 150;
        }
        return previous + currentLevel * 100;
    }

    /**
     * Cost is 20 plus 2 per sub-level above the first, e.g. level 0, sub-level 3 gives 24. At
     * levels 1 and 2 the sub-level is first shifted by earlier levelThresholds entries minus 5 or
     * 10, so prices keep rising across levels instead of restarting. Items 1-4 share the same
     * formula, and any other item costs 1.
     */
    public int getLevelCost(int item, boolean isSelected) {
        int checkedLevel = getLevel(item);
        int checkedSubLevel = getSubLevel(item);

        if (isSelected) {
            checkedLevel = getSelectedLevel(item);
            checkedSubLevel = getSelectedSubLevel(item);
        }

        if (checkedLevel == 1) {
            checkedSubLevel = checkedSubLevel + BirdConfig.levelThresholds[0] - 5;
        }

        if (checkedLevel == 2) {
            checkedSubLevel = checkedSubLevel + BirdConfig.levelThresholds[0] + BirdConfig.levelThresholds[1] - 10;
        }

        switch (item) {
            case 1:
                return 20 + (checkedSubLevel - 1) * 2;
            case 2:
                return 20 + (checkedSubLevel - 1) * 2;
            case 3:
                return 20 + (checkedSubLevel - 1) * 2;
            case 4:
                return 20 + (checkedSubLevel - 1) * 2;
            default:
                return 1;
        }
    }

    /**
     * The next sub-level rolls over to sub-level 1 of the next level when it would pass
     * levelThresholds[currentLevel] - 1, or when needNextLevel forces it. currentLevel is used as
     * an array index, so it must stay within levelThresholds' bounds.
     */
    public int getNextLevelCost(int item, boolean needNextLevel) {
        int currentLevel = getLevel(item);
        int nextSubLevel = getSubLevel(item) + 1;

        if (nextSubLevel > BirdConfig.levelThresholds[currentLevel]-1 || needNextLevel) {
            currentLevel++;
            nextSubLevel = 1;
        }

        if (currentLevel == 1) {
            nextSubLevel = nextSubLevel + BirdConfig.levelThresholds[0] - 5;
        }

        if (currentLevel == 2) {
            nextSubLevel = nextSubLevel + BirdConfig.levelThresholds[0] + BirdConfig.levelThresholds[1] - 10;
        }

        switch (item) {
            case 1:
                return 20 + (nextSubLevel - 1) * 2;
            case 2:
                return 20 + (nextSubLevel - 1) * 2;
            case 3:
                return 20 + (nextSubLevel - 1) * 2;
            case 4:
                return 20 + (nextSubLevel - 1) * 2;
            default:
                return 1;
        }
    }

    /**
     * Fixed prices per item that do not depend on any stored state; unknown items cost 1.
     */
    public int getItemCost(int item) {
        switch (item) {
            case 1:
                return 50;
            case 2:
                return 30;
            case 3:
                return 20;
            case 4:
                return 40;
            default:
                return 1;
        }
    }

    /**
     * valueOf must find a constant whose name matches the stored string, which holds for values
     * written by setLastHelpStep through the enum's default string form.
     */
    public BirdState getLastHelpStep() {
        String lastHelpStep = loadValue("LastHelpStep");
        if (lastHelpStep == null) {
            return BirdState.FINISH;
        }
        return BirdState.valueOf(lastHelpStep);
    }

    public void setLastHelpStep(BirdState lastHelpStep) {
        saveValue("LastHelpStep", lastHelpStep+"");
    }

    public void setStarState(int star, boolean state) {
        saveValue("cur_state_star_"+star, state+"");
    }

    public boolean getStarState(int star) {
        String value = loadValue("cur_state_star_" + star);
        if (value == null) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

    public void setNoAds(boolean noAds) {
        saveValue("no_ads", String.valueOf(noAds));
    }

    public boolean getNoAds() {
        String value = loadValue("no_ads");
        if (value == null) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

    public void setSoundOn(boolean value) {
        saveValue("is_sound_on", String.valueOf(value));
    }

    /**
     * Sound is on until a value is explicitly saved.
     */
    public boolean getSoundOn() {
        String value = loadValue("is_sound_on");
        if (value == null) {
            return true;
        }
        return Boolean.parseBoolean(value);
    }

    /**
     * Also writes no_ads with the same value, as two separate saves rather than one transaction.
     */
    public void setPremiumSettings(boolean value) {
        saveValue("premium_settings", String.valueOf(value));
        this.setNoAds(value);
    }

    public boolean getPremiumSettings() {
        String value = loadValue("premium_settings");
        if (value == null) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

    public void setAccomplishmentsOutbox(String jsonString) {
        saveValue("accomplishments_outbox", jsonString);
    }

    /**
     * Returns null when nothing has been saved or reading failed; callers must handle that case
     * themselves.
     */
    public String getAccomplishmentsOutbox() {
        return loadValue("accomplishments_outbox");
    }

    public long getPrevUpdateTime() {
        String value = loadValue("prev_update_time_");
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Long.parseLong(value);
    }

    public void setPrevUpdateTime(long value) {
        saveValue("prev_update_time_", String.valueOf(value));
    }

    public long getPrevAdsTime(AdPlacement type) {
        // The ad type name is appended with no separator, giving one key per AdPlacement.
        String value = loadValue("prev_ads_time" + type.name());
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Long.parseLong(value);
    }

    public void setPrevAdsTime(AdPlacement type, long value) {
        saveValue("prev_ads_time" + type.name(), String.valueOf(value));
    }

    /**
     * Uses the same per-placement key scheme as the ad times, with a missing or empty value
     * counting as 0 screens.
     */
    public int getScreenCount(AdPlacement type) {
        String value = loadValue("screen_count" + type.name());
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public void setScreenCount(AdPlacement type, Integer screenCount) {
        saveValue("screen_count" + type.name(), String.valueOf(screenCount));
    }

    /**
     * Only ever writes true; nothing in this class clears the flag.
     */
    public void setWasRated() {
        saveValue("was_rated_", "true");
    }

    public boolean getWasRated() {
        String value = loadValue("was_rated_");
        if (value == null) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

}
