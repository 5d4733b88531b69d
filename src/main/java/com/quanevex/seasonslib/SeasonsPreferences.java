/*
 * Wraps one private SharedPreferences file with typed getters and setters for start flags, the
 * last crash time, greetings, the selected and auto-detected season, location update times and the
 * saved location. Most writes go through small put helpers that apply asynchronously; only the
 * crash time is committed synchronously. Seasons are stored by their integer code, with -1 meaning
 * unset, and savePreferences writes back the default values listed in SeasonPrefDefaults.
 */
package com.quanevex.seasonslib;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.quanevex.seasonslib.preferences_new.defaults.SeasonPrefDefaults;
import com.quanevex.seasonslib.wallpapers.season.Season;

/**
 * Class to store and retrieve shared preferences
 *
 */
public class SeasonsPreferences {

    private SharedPreferences prefs;

    public SeasonsPreferences(Context context) {

        // Every instance opens the same file name, so all instances read and write one shared
        // store.
        String prefName = "com.quanevex.seasons.SeasonsPref";

        this.prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public boolean isFirstStart() {
        // A missing key reads as true, so a fresh install counts as a first start until
        // setFirstStart(false) is called.
        return getBoolean("first_start_key", true);
    }

    public void setFirstStart(boolean value) {
        putBoolean("first_start_key", value);
    }

    public boolean isFirstInstall() {
        return getBoolean("first_install_key", true);
    }

    public void setFirstInstall(boolean value) {
        putBoolean("first_install_key", value);
    }

    /**
     * apply writes to memory at once and to disk in the background; this is enough everywhere
     * except just before the process is killed.
     */
    private void putBoolean(String key, boolean value) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(key, value);
        e.apply();
    }

    private boolean getBoolean(String key, boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);
    }

    private void putLong(String key, long value) {
        SharedPreferences.Editor e = prefs.edit();
        e.putLong(key, value);
        e.apply();
    }

    private long getLong(String key, long defaultVal) {
        return prefs.getLong(key, defaultVal);
    }

    private void putFloat(String key, float value) {
        SharedPreferences.Editor e = prefs.edit();
        e.putFloat(key, value);
        e.apply();
    }

    private float getFloat(String key, float defaultVal) {
        return prefs.getFloat(key, defaultVal);
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(key, value);
        e.apply();
    }

    private int getInt(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    /**
     * Written at once with commit, because the crash handler ends the process right after.
     */
    public void setLastCrashTime(long value) {
        prefs.edit().putLong("last_crash_time", value).commit();
    }

    public long getLastCrashTime(long defaultVal) {
        return getLong("last_crash_time", defaultVal);
    }

    public boolean isGreetingsEnabled() { return getBoolean("greetings_key", true); }

    public void setGreetingsEnabled(boolean value) { putBoolean("greetings_key", value); }

    public Season getCurrentSeason() {
        // -1 is the unset marker, so the method returns null until a season has been stored; any
        // other value goes to Season.fromCode.
        int currentSeasonId = getInt("current_selected_season_id_key", -1);
        return (currentSeasonId == -1) ? null : Season.fromCode(currentSeasonId);

    }
    /**
     * season.getCode() throws a NullPointerException when season is null, so a season cannot be
     * cleared through this setter.
     */
    public void setCurrentSeason(Season season) { putInt("current_selected_season_id_key", season.getCode()); }

    public Season getSavedAutoSeason() {
        int savedAutoSeasonId = getInt("saved_auto_season_id_key", -1);
        return (savedAutoSeasonId == -1) ? null : Season.fromCode(savedAutoSeasonId);
    }
    public void setSavedAutoSeason(Season season) { putInt("saved_auto_season_id_key", season.getCode()); }

    /**
     * Only Boolean and String defaults are written; entries of any other type are skipped. All of
     * them go into one editor and one apply, so the whole batch lands together.
     */
    public void savePreferences() {
        SharedPreferences.Editor e = prefs.edit();
        for (int i=0; i<SeasonPrefDefaults.defaults.size(); i++) {
            if (SeasonPrefDefaults.defaults.get(i).second instanceof Boolean) {
                e.putBoolean((String) SeasonPrefDefaults.defaults.get(i).first, (Boolean) SeasonPrefDefaults.defaults.get(i).second);
            } else if (SeasonPrefDefaults.defaults.get(i).second instanceof String) {
                e.putString((String) SeasonPrefDefaults.defaults.get(i).first, (String) SeasonPrefDefaults.defaults.get(i).second);
            }
        }
        e.apply();
    }

    /**
     * The premium subscription lapsed: the premium-only settings go back to their defaults.
     */
    public void onPremiumSettingsExpired() {
        // Delegates to savePreferences, which writes every listed default, not only the premium
        // ones.
        savePreferences();
    }

    /**
     * 0 is returned when nothing has been recorded yet, so callers see a never-updated state as
     * the epoch.
     */
    public long getLastLocationSuccess() { return getLong("success_location_update_key", 0L); }
    public long getLastLocationAttempt() { return getLong("attempt_get_location_key", 0L); }

    public void setLastLocationSuccess(long millis) { putLong("success_location_update_key", millis); }
    public void setLastLocationAttempt(long millis) { putLong("attempt_get_location_key", millis); }

    public void saveLocation(Location location) {
        // Coordinates are narrowed to float, which keeps about seven significant digits; a
        // latitude of 48.8566 survives, but smaller fractions beyond that are rounded.
        putFloat("location_lat_key", (float) location.getLatitude());
        putFloat("location_long_key", (float) location.getLongitude());
    }

    /**
     * Null when nothing is saved.
     */
    public Location getSavedLocation() {
        // The -1 fallbacks are never returned, because a missing key makes the contains check
        // below return null.
        float lat = getFloat("location_lat_key", (float) -1.0);
        float longt = getFloat("location_long_key", (float) -1.0);
        // Both keys must be present; a store holding only one coordinate is treated as holding no
        // location.
        if (!prefs.contains("location_lat_key") || !prefs.contains("location_long_key")) {
            return null;
        } else {
            Location l = new Location("");
            l.setLatitude(lat);
            l.setLongitude(longt);
            return l;
        }
    }
}
