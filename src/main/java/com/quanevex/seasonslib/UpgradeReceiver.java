/*
 * Reacts to its broadcast by checking whether the active live wallpaper comes from this package
 * and, if it does not, opens the live wallpaper chooser. On API 16 and later the chooser opens
 * with LiveWallpaperService preselected; earlier versions get the generic chooser.
 */
package com.quanevex.seasonslib;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.quanevex.seasonslib.wallpapers.LiveWallpaperService;

public class UpgradeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("UpgradeReceiver", "upgrade received");
        // Created before the check, but only started when the wallpaper is not this package's.
        Intent newIntent = new Intent();
        if (!isOurWallpaperActive(context)) {
            if (Build.VERSION.SDK_INT >= 16) {
                newIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                newIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(context, LiveWallpaperService.class.getCanonicalName()));
            } else {
                newIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            }
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);
        }
    }

    private boolean isOurWallpaperActive(Context context) {
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(context).getWallpaperInfo();
        // A null WallpaperInfo, which means a static wallpaper, counts as not ours, so the chooser
        // opens in that case too.
        return ((wallpaperInfo != null) && wallpaperInfo.getPackageName().equals(context.getPackageName()));
    }
}
