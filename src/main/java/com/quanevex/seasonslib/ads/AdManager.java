/*
 * Shows a full-screen interstitial ad at chosen points in the app, unless the stored no-ads flag
 * is set. loadAd creates the ad once and requests it, then retries after failures. show counts
 * screens per placement in BirdDatabaseHelper and shows a loaded ad only when that placement's
 * interval has passed and its count is reached; it then resets the count and stores the time. Only
 * the first request carries the location held by LocationCache.
 */
package com.quanevex.seasonslib.ads;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.location.LocationCache;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class AdManager {
    private LocationCache locationCache;
    private Context context;

    public AdManager(Context context, LocationCache locationCache) {
        this.context = context;
        this.locationCache = locationCache;
    }

    /**
     * Created lazily by loadAd and reused afterwards; show treats null the same as not loaded and
     * calls loadAd.
     */
    InterstitialAd interstitial;

    final BirdDatabaseHelper birdPrefs = BirdDatabaseHelper.getInstance(App.getAppContext());

    public void loadAd() {
        if (birdPrefs.getNoAds()) return;

        if(interstitial == null){
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        }

        // An ad that is already loaded is kept, so repeated calls do not stack requests.
        if(interstitial.isLoaded()) return;

        interstitial.loadAd(buildRequest());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is requested as soon as one closes, so one can be ready for the next
                // show; this request has no location.
                interstitial.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure moves retryCount from 0 to 1, or from 1 to 2, and schedules a retry 15
                // seconds later. A third failure in a row resets it to 0 with no retry, so a run
                // of failures gets at most two delayed retries.
                if(retryCount == 2){
                    retryCount = 0;
                }
                else{
                    retryCount++;
                    // new Handler() binds to the looper of the thread that delivers the failure.
                    new Handler().postDelayed(retryRunnable, TimeUnit.SECONDS.toMillis(15));
                }
            }
        });
    }

    int retryCount = 0;

    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if(interstitial.isLoaded() == false) interstitial.loadAd(new AdRequest.Builder().build());
        }
    };

    /**
     * Counting, loading and showing all run on the activity's UI thread.
     */
    public void show(final Activity activity, final AdPlacement placement){
        if(birdPrefs.getNoAds()) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The count includes this visit and is saved before the checks, so screens seen
                // while no ad is loaded still count.
                int screenCount = birdPrefs.getScreenCount(placement);
                birdPrefs.setScreenCount(placement, ++screenCount);

                if(interstitial == null || !interstitial.isLoaded()) loadAd();
                else{
                    long prevAdsTime = birdPrefs.getPrevAdsTime(placement);
                    long newTime = SystemClock.elapsedRealtime();

                    // A stored time past now was taken before a reboot restarted the clock.
                    if(newTime - prevAdsTime > TimeUnit.MINUTES.toMillis(placement.getIntervalMinutes()) || newTime < prevAdsTime) {
                        // For BIRD_SCREEN (5, 2), more than 300000 ms must have passed since the
                        // last ad and the count must be at least 2. GAME's minCount of 0 lets any
                        // count pass.
                        if(screenCount >= placement.getMinCount()){
                            interstitial.show();
                            // Storing the time and zeroing the count restart both conditions for
                            // this placement only.
                            prevAdsTime = newTime;
                            birdPrefs.setPrevAdsTime(placement, prevAdsTime);
                            birdPrefs.setScreenCount(placement, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Used only for the first request in loadAd; reloads after a close or a retry use a plain
     * request.
     */
    public AdRequest buildRequest(){
        Location location = locationCache.getLocation();
        return new AdRequest.Builder().setLocation(location).build();
    }
}
