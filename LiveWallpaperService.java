package com.quanevex.seasonslib.wallpapers;
public class LiveWallpaperService extends android.service.wallpaper.WallpaperService {
    public Engine onCreateEngine() { return null; }
}
