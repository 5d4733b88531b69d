/*
 * Start screen: four buttons open the live wallpaper chooser, the preferences, the main activity
 * and the developer's store page. After the about text is laid out, a banner sized to that text is
 * added unless the stored no-ads flag is set, and the banner's load result toggles the developer
 * button. Injection in onCreate supplies prefs and adManager; on the first start the chooser opens
 * by itself if this package's wallpaper is not active. Returns from the chooser (request 302) show
 * an ad placement and, on success, may finish the activity.
 */
package com.quanevex.seasonslib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevex.seasonslib.ads.AdPlacement;
import com.quanevex.seasonslib.bird.activity.MainActivity;
import com.quanevex.seasonslib.preferences_new.activity.PrefMainActivity;
import com.quanevex.seasonslib.wallpapers.LiveWallpaperService;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class StartFragment extends Fragment {

    public static StartFragment newInstance() {
        return new StartFragment();
    }

    /**
     * Visible when the banner fails to load and gone once it loads, so the ad and the developer
     * link share the same spot.
     */
    Button actionButton;

    private AdView adView;
    /**
     * Height of the about text in dp, measured on the first global layout.
     */
    int adHeight;

    /**
     * Each call creates a new AdView and keeps it in adView, where the lifecycle methods below
     * pause, resume and destroy it.
     */
    private AdView loadAd(AdSize adSize) {
        adView = new AdView(getContext());
        adView.setAdUnitId(getResources().getString(com.quanevex.seasonslib.R.string.banner_main_ad_unit_id));
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                actionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                actionButton.setVisibility(View.GONE);
            }
        });
        return adView;
    }

    com.quanevex.seasonslib.ads.AdManager adManager;

    SeasonsPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prefs and adManager come from this injection. onCreateView reads prefs, so
        // injection has to happen first.
        App.getAppComponent().injectStartFragment(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.start_fragment, container, false);

        Button wallpButton = view.findViewById(R.id.btn_choose_wallp);
        Button prefButton = view.findViewById(R.id.btn_pref);
        Button selectionButton = view.findViewById(R.id.btn_selection);
        actionButton = view.findViewById(R.id.btn_action);

        wallpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseLiveWallpaper();
            }
        });

        prefButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPreferences();
            }
        });

        selectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMain();
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDeveloperPage();
            }
        });
        final CardView adCardView = view.findViewById(R.id.cardAdStart);
        // the banner size is chosen once the text above it has been laid out
        final TextView aboutText = view.findViewById(R.id.aboutStartPage);
        if (aboutText.getViewTreeObserver().isAlive()) {
            // When the database reports no ads, no layout listener is added, so adView stays null
            // and actionButton keeps its layout visibility.
            if (!com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper.getInstance(App.getAppContext()).getNoAds()) {
                aboutText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            // The pixel height is turned into dp: 180 px at density 2.0 gives 90
                            // dp, which is under 100 and gets BANNER; 300 px gives 150 dp and gets
                            // LARGE_BANNER.
                            int height = aboutText.getHeight();
                            adHeight = (int) pxToDp(getContext(), height);
                            if (adHeight < 100) {
                                adCardView.addView(loadAd(AdSize.BANNER));
                            } else {
                                adCardView.addView(loadAd(AdSize.LARGE_BANNER));
                            }

                        } catch (WindowManager.BadTokenException e) {
                            Crashlytics.log(6, "S_StartFragment", e.toString());
                        } finally {
                            // The listener removes itself in finally, so exactly one banner is
                            // added even if adding it throws. Versions before API 16 only have the
                            // older method name.
                            if (Build.VERSION.SDK_INT < 16)
                                aboutText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            else
                                aboutText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }

        // The flag is cleared whether or not the chooser opened, so this automatic prompt happens
        // at most once.
        if (prefs.isFirstStart()) {
            WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(getContext()).getWallpaperInfo();
            // A null WallpaperInfo means a static wallpaper, which also counts as not ours.
            if  (wallpaperInfo == null || !wallpaperInfo.getPackageName().equals(getContext().getPackageName())) {
                chooseLiveWallpaper();
            }
            prefs.setFirstStart(false);
        }
        return view;
    }

    final void openDeveloperPage() {
        try {
            // Tries the store app's market scheme first, and falls back to the web page when no
            // activity handles it.
            Intent openPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:sampledev"));
            startActivity(openPlayStore);
        } catch (ActivityNotFoundException activityGoogleExc) {
            final Intent openPlayWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=sampledev"));
            startActivity(openPlayWeb);
        }
    }

    /**
     * Divides by display density, for example 240 px at density 1.5 gives 160 dp.
     */
    public static float pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / metrics.density;
    }

    public void openPreferences() {
        startActivity(new Intent(getActivity(), PrefMainActivity.class));
    }

    public void openMain() {
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @SuppressLint("InlinedApi")
    public void chooseLiveWallpaper() {

        try {
            Intent intent = new Intent();
            // From API 16 the chooser opens with this package's LiveWallpaperService preselected;
            // older versions get the generic chooser.
            if (Build.VERSION.SDK_INT >= 16) {
                intent.setAction(
                        WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(getActivity(),
                                LiveWallpaperService.class
                                        .getCanonicalName()));
            } else {
                intent.setAction(
                        WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            }
            // Request code 302 is matched in onActivityResult.
            startActivityForResult(intent, 302);
        } catch (ActivityNotFoundException anf) {
            Log.d(StartFragment.class.getName(), anf.toString());
            // Without a chooser, the user sees an alert instead of the app crashing.
            showAlert(getActivity().getString(com.quanevex.seasonslib.R.string.live_wpaper_notfound));
        }
    }

    private void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setNeutralButton("OK", null);
        Log.d("S_StartFragment", "Showing alert dialog: " + msg);
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The SETTINGS placement is shown after every return from the chooser, whatever the result
        // code. It is skipped when getActivity() is null.
        if (requestCode == 302) {
            if (getActivity() != null) {
                adManager.show(getActivity(), AdPlacement.SETTINGS);
            }
        }

        // Success counts only when the active wallpaper really belongs to this package. On the
        // first install the activity stays open and the flag is cleared; on later installs the
        // activity finishes.
        if (requestCode == 302) {
            if (resultCode == Activity.RESULT_OK) {
                WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(getActivity()).getWallpaperInfo();
                if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(getActivity().getPackageName())) {
                    Toast.makeText(getActivity(), com.quanevex.seasonslib.R.string.live_wallpaper_set, Toast.LENGTH_LONG).show();
                    if (prefs.isFirstInstall())  {
                        prefs.setFirstInstall(false);
                    } else {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        // adView is null when no banner was added, so each lifecycle call checks for it first.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The listener is cleared before destroy so that no late callback reaches actionButton
            // after the fragment is gone.
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }
}
