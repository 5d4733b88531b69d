/*
 * Settings screen where the user browses seasons as cards in a ViewPager, edits the viewed
 * season's options, and applies the app's live wallpaper. Each page change swaps in that season's
 * settings fragment, records the page and its season code, and refreshes the set/not-set
 * indicators by comparing the page with the stored current season. Setting the wallpaper first
 * stores the viewed season, then opens the system chooser; its result (request 302) shows an ad
 * and, if this app's wallpaper is now active, a toast. A purchase result (request 301) unlocks
 * premium views. Local season-change broadcasts show and hide a blocking progress dialog.
 */
package com.quanevex.seasonslib.preferences_new.fragment_tabs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quanevex.billingn.GooglePaymentActivity;
import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.ArrayIds;
import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.StartFragment;
import com.quanevex.seasonslib.StringIds;
import com.quanevex.seasonslib.ViewIds;
import com.quanevex.seasonslib.ads.AdManager;
import com.quanevex.seasonslib.ads.AdPlacement;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.preferences_new.adapter.CardFragmentAdapter;
import com.quanevex.seasonslib.preferences_new.adapter.CardViewPagerAdapter;
import com.quanevex.seasonslib.preferences_new.defaults.SeasonPrefDefaults;
import com.quanevex.seasonslib.preferences_new.fragments_settings.AutumnFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.ChristmasFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.EasterFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.HalloweenFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.SpringFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.SummerFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.WinterFragment;
import com.quanevex.seasonslib.preferences_new.view.CardScaleListener;
import com.quanevex.seasonslib.preferences_new.view.TabItem;
import com.quanevex.seasonslib.wallpapers.LiveWallpaperService;
import com.quanevex.seasonslib.wallpapers.season.Season;

public class SettingsFragment extends android.support.v4.app.Fragment {

    public static Fragment newInstance() {
        return new SettingsFragment();
    }

    private ProgressDialog progressDialog;

    private ViewPager viewPager;
    CardViewPagerAdapter seasonCardAdapter;

    /**
     * Page last passed to showSeason; reused to rebuild that page's settings fragment after a
     * purchase.
     */
    private int currentPage = 0;
    /**
     * Season code parsed for currentPage from the seasonCodes array; -1 until showSeason first
     * runs, and passed to Season.fromCode when the wallpaper is set.
     */
    private int currentSeason = -1;


    /**
     * A true "_key_change_season_started" extra shows the dialog; false or a missing extra hides
     * it.
     */
    private BroadcastReceiver seasonChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("_key_change_season_started", false)) {
                showProgress();
            } else {

                hideProgress();
            }
        }
    };


    final void showProgress() {
        // Avoids stacking a second dialog while one is still on screen.
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle("");
        progressDialog.setMessage(requireContext().getString(StringIds.changingSeason) + "...");
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the dialog stays until a broadcast with the started flag false makes
        // hideProgress dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    final void hideProgress() {
        // Does nothing if no dialog was ever created; otherwise it dismisses, then refreshes the
        // indicators and highlighted card, because the current season may have changed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            updateWallpaperButtons();
            if (seasonCardAdapter != null)
                seasonCardAdapter.highlightSelected(seasonManager.getCurrentSeason());
        }
    }

    AdManager adManager;

    SeasonsPreferences seasonManager;


    @SuppressLint("InlinedApi")
    public void openWallpaperPicker() {
        try {

            Context context = requireContext();
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
            WallpaperInfo currentWallpaperInfo = wallpaperManager.getWallpaperInfo();


            seasonManager.setCurrentSeason(Season.fromCode(currentSeason));

            if (currentWallpaperInfo != null &&
                    currentWallpaperInfo.getPackageName()
                            .equals(context.getPackageName())) {
                return;
            }

            Intent intent = new Intent();
            // On API 16 and later the system preview opens with this app's LiveWallpaperService
            // preselected; earlier versions only get the generic chooser list.
            if (Build.VERSION.SDK_INT >= 16) {
                intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(context, LiveWallpaperService.class
                                .getCanonicalName()));
            } else {
                intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            }

            // 302: live wallpaper chooser
            startActivityForResult(intent, 302);
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity handles the intent; the user gets an alert instead of a
            // crash.
            Log.d(StartFragment.class.getName(), e.toString());
            showAlert(requireContext().getString(StringIds.wallpaperChooserMissing));
        }
    }


    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setNeutralButton("OK", null);
        Log.d("S_SettingsFragment", "Showing alert dialog: " + message);
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = requireActivity();
        if (requestCode == 302) {

            // The settings ad is shown whenever the chooser returns, whether the user applied a
            // wallpaper or backed out.
            adManager.show(activity, AdPlacement.SETTINGS);

            if (resultCode == Activity.RESULT_OK) {
                WallpaperManager wallpaperManager = WallpaperManager
                        .getInstance(activity);
                WallpaperInfo wallpaperInfo = wallpaperManager
                        .getWallpaperInfo();
                // RESULT_OK alone doesn't prove the wallpaper changed, so the active wallpaper's
                // package is checked against this app's.
                if (wallpaperInfo != null
                        && wallpaperInfo.getPackageName().equals(
                        activity.getPackageName())) {
                    Toast.makeText(activity, StringIds.wallpaperApplied, Toast.LENGTH_LONG).show();
                    // The first-install flag is cleared only once this app's wallpaper is
                    // confirmed active.
                    if (seasonManager.isFirstInstall())
                        seasonManager.setFirstInstall(false);
                    updateWallpaperButtons();
                }
            }
        } else if (requestCode == 301) {
            // 301: purchase screen
            if (resultCode == Activity.RESULT_OK) {
                // The premium flag is stored first, then the current page's settings fragment is
                // rebuilt so it is recreated after the unlock.
                BirdDatabaseHelper.getInstance(activity).setPremiumSettings(true);
                showSeason(currentPage);
            }
        }
    }

    /**
     * Maps a season code 1–7 to its pager page, whose order differs from code order: codes 2–5
     * keep their number, 1 goes to page 0, 6 to page 1 and 7 to page 6. Any other code throws
     * IllegalArgumentException, which also escapes from isLiveWallpaperActive and setupPager.
     */
    public static int seasonToPage(int seasonIndex) {
        switch (seasonIndex) {
            case 1:
                return 0;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 1;
            case 7:
                return 6;
        }

        throw new IllegalArgumentException("no such season");
    }

    /**
     * True only when the active wallpaper belongs to this package and the pager shows the stored
     * season's page; with this app's wallpaper on season code 6, only page 1 counts. A null
     * WallpaperInfo (no live wallpaper running) gives false.
     */
    private boolean isLiveWallpaperActive() {
        Context context = requireContext();

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo currentWallpaperInfo = wallpaperManager.getWallpaperInfo();

        if (currentWallpaperInfo != null &&
                currentWallpaperInfo.getPackageName().equals(context.getPackageName())
                ) {
            Season season = seasonManager.getCurrentSeason();
            int cursorPos = viewPager.getCurrentItem();

            if (cursorPos == seasonToPage(season.getCode()))
                return true;
        }
        return false;
    }


    final void updateWallpaperButtons() {
        // the selected season is already the active live wallpaper
        if (isLiveWallpaperActive()) {
            rootView.findViewById(ViewIds.wallpaperSetIndicator).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.wallpaperNotSetIndicator).setVisibility(View.INVISIBLE);
            rootView.findViewById(ViewIds.setWallpaperButton).setEnabled(false);
        } else {
            // The button stays enabled even when this app's wallpaper runs a different season, so
            // the user can switch to the viewed one.
            rootView.findViewById(ViewIds.wallpaperSetIndicator).setVisibility(View.INVISIBLE);
            rootView.findViewById(ViewIds.wallpaperNotSetIndicator).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.setWallpaperButton).setEnabled(true);
        }

    }

    /**
     * Assigned in onCreateView and read by every view-updating method, so those must run only
     * after the view exists.
     */
    private ViewGroup rootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs first because it reads rootView and itself calls showSeason and
        // updateWallpaperButtons.
        setupPager();

        view.findViewById(ViewIds.setWallpaperButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.openWallpaperPicker();
            }
        });

        view.findViewById(ViewIds.buyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 301 sends the purchase result to the premium branch of
                // onActivityResult.
                GooglePaymentActivity.startPayment(SettingsFragment.this, 301);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Repeated on every resume because the wallpaper or premium state may have changed while
        // another screen was in front.
        updateWallpaperButtons();
        updateBirdViews();

        if (seasonCardAdapter != null)
            seasonCardAdapter.highlightSelected(seasonManager.getCurrentSeason());
    }

    private void updateBirdViews() {
        // Premium state is read from the bird database through the application context, not from
        // preferences.
        boolean bought = BirdDatabaseHelper.getInstance(App.getAppContext()).getPremiumSettings();


        if (bought) {
            rootView.findViewById(ViewIds.purchaseOffer).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.purchaseHint).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.premiumBadge).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.premiumContent).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(ViewIds.purchaseOffer).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.purchaseHint).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.premiumBadge).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.premiumContent).setVisibility(View.GONE);
        }
    }


    private void setupPager() {
        viewPager = rootView.findViewById(ViewIds.seasonPager);


        seasonCardAdapter = new CardViewPagerAdapter();

        // Titles are read by index 0–6, so this array needs at least seven entries in the same
        // order as getSeasonIconRes.
        String[] seasons = getResources().getStringArray(ArrayIds.seasonNames);

        seasonCardAdapter.addItem(new TabItem(seasons[0], getResources().getDrawable(SeasonPrefDefaults.getSeasonIconRes(0))));
        seasonCardAdapter.addItem(new TabItem(seasons[1], getResources().getDrawable(SeasonPrefDefaults.getSeasonIconRes(1))));
        seasonCardAdapter.addItem(new TabItem(seasons[2], getResources().getDrawable(SeasonPrefDefaults.getSeasonIconRes(2))));
        seasonCardAdapter.addItem(new TabItem(seasons[3], getResources().getDrawable(SeasonPrefDefaults.getSeasonIconRes(3))));
        seasonCardAdapter.addItem(new TabItem(seasons[4], getResources().getDrawable(SeasonPrefDefaults.getSeasonIconRes(4))));
        seasonCardAdapter.addItem(new TabItem(seasons[5], getResources().getDrawable(SeasonPrefDefaults.getSeasonIconRes(5))));
        seasonCardAdapter.addItem(new TabItem(seasons[6], getResources().getDrawable(SeasonPrefDefaults.getSeasonIconRes(6))));


        CardFragmentAdapter pageAdapter = new CardFragmentAdapter(q(), dpToPx(2, requireContext()));

        CardScaleListener pageListener = new CardScaleListener(viewPager, seasonCardAdapter);
        CardScaleListener pageListener2 = new CardScaleListener(viewPager, pageAdapter);
        pageListener.setEnlarged(true);
        pageListener2.setEnlarged(true);

        // Set before the adapter is attached, so the first drawn cards already mark the current
        // season.
        seasonCardAdapter.highlightSelected(seasonManager.getCurrentSeason());

        viewPager.setAdapter(seasonCardAdapter);
        viewPager.setPageTransformer(false, pageListener);

        // Up to three pages on each side of the current one stay built while scrolling.
        viewPager.setOffscreenPageLimit(3);

        // Loads page 0's settings directly because, when the current season maps to page 0, the
        // setCurrentItem call below fires no page-change callback.
        showSeason(0);
        updateWallpaperButtons();


        // Each selection rebuilds the settings fragment, then refreshes the indicators and the
        // highlighted card.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                showSeason(position);
                updateWallpaperButtons();
                if (seasonCardAdapter != null)
                    seasonCardAdapter.highlightSelected(seasonManager.getCurrentSeason());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });


        // The listener is registered before this jump, so moving to the current season's page also
        // loads its settings fragment.
        viewPager.setCurrentItem(seasonToPage(seasonManager.getCurrentSeason().getCode()));
    }

    /**
     * Same conversion as in PetFragment; 2dp at density 2.0 gives 4.0px, unrounded.
     */
    public static float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Records the page, then parses its season code from the seasonCodes array, so that array must
     * hold integer strings in page order or parseInt throws NumberFormatException. The switch then
     * swaps the matching settings fragment into the container, replacing the previous page's
     * fragment.
     */
    private void showSeason(int position) {
        currentPage = position;
        String[] seasonsIds = getContext().getResources().getStringArray(ArrayIds.seasonCodes);
        currentSeason = Integer.parseInt(seasonsIds[position]);


        switch (position) {
            case 0:
                // spring
                s().beginTransaction().replace(ViewIds.seasonSettingsContainer, new SpringFragment()).commit();
                break;
            case 1:
                s().beginTransaction().replace(ViewIds.seasonSettingsContainer, new EasterFragment()).commit();
                break;
            case 2:
                s().beginTransaction().replace(ViewIds.seasonSettingsContainer, new SummerFragment()).commit();
                break;
            case 3:
                s().beginTransaction().replace(ViewIds.seasonSettingsContainer, new AutumnFragment()).commit();
                break;
            case 4:
                s().beginTransaction().replace(ViewIds.seasonSettingsContainer, new HalloweenFragment()).commit();
                break;
            case 5:
                s().beginTransaction().replace(ViewIds.seasonSettingsContainer, new WinterFragment()).commit();
                break;
            case 6:
                s().beginTransaction().replace(ViewIds.seasonSettingsContainer, new ChristmasFragment()).commit();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = LayoutIds.fragmentSettings;

        // Registered here and unregistered in onDestroyView, which ties the receiver to the view's
        // lifetime.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(seasonChangeReceiver, new IntentFilter("action_change_season_ui"));

        // A layout id that isn't positive produces no view.
        if (layout > 0) {
            rootView = (ViewGroup) inflater.inflate(layout, container, false);
            return rootView;
        } else {
            return null;
        }



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills seasonManager and adManager, which every other method here uses, so this must
        // happen before any view code runs.
        App.getAppComponent().inject(this);

        // A missing current season is replaced with Season.current(), so later
        // getCurrentSeason().getCode() calls have a value.
        if (seasonManager.getCurrentSeason() == null)
            seasonManager.setCurrentSeason(Season.current());

    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(seasonChangeReceiver);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
