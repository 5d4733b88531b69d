package com.quanevex.seasonslib.ads;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.location.LocationCache;
import com.google.android.gms.ads.d;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.j;

import java.util.concurrent.TimeUnit;

public class AdManager {
    private LocationCache locationProvider;
    private Context context;

    public AdManager(Context context, LocationCache locationProvider) {
        this.context = context;
        this.locationProvider = locationProvider;
    }

    j interstitial;

    final BirdDatabaseHelper birdPrefs = BirdDatabaseHelper.getInstance(App.getAppContext());

    public void loadAd() {
        if (birdPrefs.getNoAds()) return;

        if(interstitial == null){
            interstitial = new j(context);
            interstitial.a("ca-app-pub-0000000000000000/0000000000");
        }

        if(interstitial.a()) return;

        interstitial.a(buildRequest());
        interstitial.a(new com.google.android.gms.ads.a() {
            @Override
            public void b() {
                interstitial.a(new e().a());
            }

            @Override
            public void a(int i) {
                if(retryCount == 2){
                    retryCount = 0;
                }
                else{
                    retryCount++;
                    new Handler().postDelayed(retryRunnable, TimeUnit.SECONDS.toMillis(15));
                }
            }
        });
    }

    int retryCount = 0;

    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if(interstitial.a() == false) interstitial.a(new e().a());
        }
    };

    public void show(final Activity activity, final AdPlacement placement){
        if(birdPrefs.getNoAds()) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int screenCount = birdPrefs.getScreenCount(placement);
                birdPrefs.setScreenCount(placement, ++screenCount);

                if(interstitial == null || !interstitial.a()) loadAd();
                else{
                    long prevAdsTime = birdPrefs.getPrevAdsTime(placement);
                    long newTime = SystemClock.elapsedRealtime();

                    // A stored time past now was taken before a reboot restarted the clock.
                    if(newTime - prevAdsTime > TimeUnit.MINUTES.toMillis(placement.getIntervalMinutes()) || newTime < prevAdsTime) {
                        if(screenCount >= placement.getMinCount()){
                            interstitial.b();
                            prevAdsTime = newTime;
                            birdPrefs.setPrevAdsTime(placement, prevAdsTime);
                            birdPrefs.setScreenCount(placement, 0);
                        }
                    }
                }
            }
        });
    }

    public d buildRequest(){
        Location location = locationProvider.getLocation();
        return new e().a(location).a();
    }
}
