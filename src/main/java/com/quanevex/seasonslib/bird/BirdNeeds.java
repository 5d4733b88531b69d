package com.quanevex.seasonslib.bird;

import android.content.Context;
import android.os.SystemClock;

import com.quanevex.seasonslib.CrashHandler;
import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.bird.activity.BirdConfig;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Need values decay with elapsed realtime and are scaled by BirdConfig.timeSpeed, which must be
 * nonzero wherever it is used as a divisor.
 */
public class BirdNeeds {
    private BirdDatabaseHelper storage;
    private SeasonsPreferences preferences;

    public BirdNeeds(Context context, SeasonsPreferences preferences) {
        storage = BirdDatabaseHelper.getInstance(context.getApplicationContext());
        this.preferences = preferences;
    }

    /**
     * Synchronized so two callers cannot read the same previous time and both apply the same
     * decay.
     */
    public void decayNeeds() {
        synchronized (this) {
            long prev = storage.getPrevUpdateTime();
            // A stored time of 0 means there was no earlier update, so the first call only records
            // the current time.
            long now = SystemClock.elapsedRealtime();

            // the clock went backwards (e.g. after a reboot): count the whole time since then
            long deltaTime = (prev == 0) ? 0 : (now < prev) ? now : now - prev;

            int level = storage.getLevel(0);

            for (NeedType type : NeedType.values()) {
                float decreaseMs = (float) (getDecayRate(type,level) * deltaTime);
                float value = storage.getNeedValue(type.getId()) - decreaseMs;
                // Values are clamped at 0 on the way down but are never capped at the target.
                storage.setNeedValue(type.getId(), (value <= 0) ? 0 : value);
            }

            // Saved after the loop so the next call measures only time that has not yet been
            // decayed.
            storage.setPrevUpdateTime(now);
        }
    }

    public List<NeedType> getNeedsBelow(float percentageThreshold) {
        List<NeedType> needs = new ArrayList<>();
        int level = storage.getLevel(0);
        for (NeedType type : NeedType.values()) {
            // Percentage of the target for the stored score, e.g. 4 of 50 is 8%.
            float n = storage.getNeedValue(type.getId()) / getTargetValue(type,level) * 100;
            if (n < percentageThreshold) {
                needs.add(type);
            }
        }
        return needs;
    }

    public List<NeedType> getNeedsAtLeast(float percentageThreshold) {
        List<NeedType> needs = new ArrayList<>();
        int level = storage.getLevel(0);
        for (NeedType type : NeedType.values()) {
            float n = storage.getNeedValue(type.getId())/getTargetValue(type,level) * 100;
            if (n >= percentageThreshold) {
                needs.add(type);
            }
        }
        return needs;
    }

    public Mood getMood() {
        // Any need under 10% wins over HAPPY, which requires every need to be at 80% or more.
        if (getNeedsBelow(10).size() > 0){
            return Mood.SORROW;
        }
        if (getNeedsAtLeast(80).size() == NeedType.values().length){
            return Mood.HAPPY;
        }
        return Mood.NORMAL;
    }

    /**
     * Groups the stored score in steps of 5, e.g. 12 gives 2 and 20 or more gives 4. Decay and
     * targets use the raw score, not this tier.
     */
    public int getLevel(){
        int score = storage.getLevel(0);
        if (score >= 20){
            return 4;
        }
        else if (score >= 15){
            return 3;
        }
        else if (score >= 10){
            return 2;
        }
        else if (score >= 5){
            return 1;
        }
        return 0;
    }

    /**
     * Units lost per millisecond. For FOOD at score 0 and timeSpeed 1 this is 50 / 43,200,000
     * ms, so a full need empties in 12 hours.
     */
    private double getDecayRate(NeedType needType,int level){
        int targetValue = getTargetValue(needType,level);
        int decayPeriodHours = needType.getPeriodHours();
        return ((double)targetValue / TimeUnit.HOURS.toMillis(decayPeriodHours))* BirdConfig.timeSpeed;
    }

    private int getTargetValue(NeedType needType,int level){
        return needType.getBase() + needType.getGrowth()*level;
    }

    /**
     * Applies pending decay first, then turns saved times into negative offsets so they keep their
     * age once elapsedRealtime restarts near zero. A value of 0 stays as the unset marker.
     */
    public void resetTimers() {
        decayNeeds();
        // store the timestamps as offsets from the current elapsed time
        long time = SystemClock.elapsedRealtime();

        long lastday = storage.getLastTimeDailyBonus();
        long lastPunish = storage.getLastTimePunish();
        long laststar = storage.getLastTimeStar();
        if (lastday != 0)
            storage.setLastTimeDailyBonus(lastday - time);
        if (lastPunish != 0)
            storage.setLastTimePunish(lastPunish - time);
        if (laststar != 0)
            storage.setLastTimeStar(laststar - time);
        preferences.setLastCrashTime(- CrashHandler.MIN_CRASH_INTERVAL_MS);

    }

    /**
     * The first call only starts the period and returns false. The period is one day /
     * timeSpeed, e.g. 12 hours at 2. Extra time past the period is dropped, because the mark
     * resets to now.
     */
    public boolean checkDailyTick(){
        long lastDaily = storage.getLastTimeDailyBonus();
        long time = SystemClock.elapsedRealtime();
        if (lastDaily == 0){
            storage.setLastTimeDailyBonus(time);
            lastDaily = time;
        }
        if (time > lastDaily + TimeUnit.DAYS.toMillis(1)/BirdConfig.timeSpeed) {
            storage.setLastTimeDailyBonus(time);
            return true;
        }
        return false;
    }

    /**
     * Same rule as checkDailyTick, applied to the punish timestamp.
     */
    public boolean checkPunishTick(){
        long lastPunish = storage.getLastTimePunish();
        long time = SystemClock.elapsedRealtime();
        if (lastPunish == 0){
            storage.setLastTimePunish(time);
            lastPunish = time;
        }
        if (time > lastPunish + TimeUnit.DAYS.toMillis(1)/BirdConfig.timeSpeed) {
            storage.setLastTimePunish(time);
            return true;
        }
        return false;
    }

    public int getPendingStars() {
        // 20x faster than daily bonuses
        long laststar = storage.getLastTimeStar();
        long time = SystemClock.elapsedRealtime();
        if (laststar == 0){
            storage.setLastTimeStar(time);
            laststar = time;
        }
        // At timeSpeed 1 the period is 72 minutes, so 200 minutes since the mark returns 2 and
        // the remaining 56 minutes are lost.
        if (time > laststar + TimeUnit.DAYS.toMillis(1)/20/BirdConfig.timeSpeed) {
            storage.setLastTimeStar(time);
            return (int)((time - laststar)/(TimeUnit.DAYS.toMillis(1)/20/BirdConfig.timeSpeed));
        }
        return 0;
    }
}
