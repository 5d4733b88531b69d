/*
 * Runs a season change through AsyncTask for a LiveWallpaperService held only by weak reference,
 * so a collected service is skipped. The background step broadcasts true and switches season;
 * completion or cancellation then broadcasts false on the main thread and clears the loading flag.
 */
package com.quanevex.seasonslib.wallpapers;

import android.os.AsyncTask;

import com.quanevex.seasonslib.wallpapers.season.Season;

import java.lang.ref.WeakReference;

class WallpaperLoadTask extends AsyncTask<Season, Void, Boolean> {
    private WeakReference<LiveWallpaperService> serviceRef;
    /**
     * Set true when background work starts and false again in both finish paths, after completion
     * or cancellation.
     */
    private boolean loading;

    @Override
    protected Boolean doInBackground(Season... params) {
        return loadWallpaper(params);
    }

    @Override
    protected void onCancelled(Boolean result) { finishCancel(result); }

    @Override
    protected void onPostExecute(Boolean result) {
        finishPost(result);
    }

    boolean getLoading() {
        return loading;
    }

    WallpaperLoadTask(LiveWallpaperService service) {
        serviceRef = new WeakReference<LiveWallpaperService>(service);
    }

    /**
     * Only seasons[0] is used, and it is read only when the service is still reachable; the result
     * is true either way.
     */
    protected Boolean loadWallpaper(Season... seasons) {
        loading = true;
        LiveWallpaperService service = serviceRef.get();
        if (service != null) {
            service.broadcastSeasonChange(true);
            service.changeSeason(seasons[0]);
        }
        return true;
    }

    protected void finishCancel(Boolean result) {
        super.onCancelled(result);
        loading = false;
        LiveWallpaperService service = serviceRef.get();
        if (service != null)
            service.broadcastSeasonChange(false);

    }

    protected void finishPost(Boolean result) {
        super.onPostExecute(result);
        LiveWallpaperService service = serviceRef.get();
        if (service != null)
            service.broadcastSeasonChange(false);
        loading = false;
    }
}
