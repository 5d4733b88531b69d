// Test-classpath shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its
// method signatures, and SDK 35's android-all lacks it, so WallpaperManager could not load at all. Never instantiated.
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
