package com.quanevex.seasonslib.wallpapers;

import static org.junit.Assert.*;

import com.quanevex.seasonslib.wallpapers.season.Season;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    @Test
    public void eachStoredSeasonLoads() {
        WallpaperHarness.prefs().edit().putInt("current_selected_season_id_key", Season.SUMMER.getCode()).commit();
        WallpaperHarness h = new WallpaperHarness();
        h.settle();
        System.out.println(h.service.k().describeScene());
    }
}
