/*
 * Drives the settings activity under Robolectric. Each test stores a season code in the shared
 * preferences file, builds PrefMainActivity and idles the main looper so posted work runs. It then
 * taps views or preference rows and checks stored values, started intents, dialogs and
 * visibilities. Helpers find the settings fragment, the season screen nested inside it and the
 * season card pager, and store() reads the wallpaper's preferences file directly. Intents started
 * for a result are answered with receiveResult to follow the purchase and wallpaper-chooser round
 * trips.
 */
package com.quanevex.seasonslib.preferences_new.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.quanevex.billingn.GooglePaymentActivity;
import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.ViewIds;
import com.quanevex.seasonslib.bird.activity.MainActivity;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.preferences_new.adapter.CardViewPagerAdapter;
import com.quanevex.seasonslib.preferences_new.fragment_tabs.SettingsFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.AutumnFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.BirdFragment;
import com.quanevex.seasonslib.preferences_new.fragments_settings.SummerFragment;
import com.quanevex.seasonslib.wallpapers.LiveWallpaperService;
import com.quanevex.seasonslib.wallpapers.season.Season;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrefMainActivityTest {
    /**
     * Season code stored for summer; the card test expects this code at pager position 2.
     */
    private static final String SUMMER = "2";

    private PrefMainActivity activity;

    private static SharedPreferences store() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
    }

    /**
     * Runs everything queued on the main looper, such as fragment transactions and pager
     * callbacks; without it, assertions would see the screen before that work runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the settings screen as Android would, with the given season code stored. */
    private void open(String seasonCode) {
        // commit() writes synchronously, so the activity finds the code when it reads the store
        // during setup.
        store().edit().putInt("current_selected_season_id_key", Integer.parseInt(seasonCode)).commit();
        activity = Robolectric.buildActivity(PrefMainActivity.class).setup().get();
        idle();
    }

    private SettingsFragment settings() {
        // Returns the first attached SettingsFragment and fails the test when none is attached.
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) return (SettingsFragment) fragment;
        }
        throw new AssertionError("no settings page");
    }

    private PreferenceFragment seasonScreen() {
        // The season screen is a child fragment of the settings page, so it is looked up in that
        // page's child manager; which screen it is depends on the card shown.
        return (PreferenceFragment) settings().getChildFragmentManager().findFragmentById(ViewIds.seasonSettingsContainer);
    }

    private ViewPager seasonPager() {
        return (ViewPager) activity.findViewById(ViewIds.seasonPager);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Taps the row of the preference with this key. */
    private static void click(PreferenceFragment screen, String key) {
        // Finds the row by preference key in the list adapter and clicks it the way a tap would,
        // then idles so the resulting work runs; a missing key fails the test.
        ListView list = (ListView) screen.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        fail("no row " + key);
    }

    @Test
    public void tabsAndPagerStayInStep() {
        open(SUMMER);
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        ViewPager pager = (ViewPager) activity.findViewById(ViewIds.viewPager);
        ShadowTabHost shadowTabs = shadowOf(tabs);
        // No tab may exist under the third tag, and the second tab's indicator title must read
        // Pet.
        assertNull(shadowTabs.getSpecByTag("viewpagertabs-tab-2"));
        View petTab = shadowOf(shadowTabs.getSpecByTag("viewpagertabs-tab-1")).getIndicatorAsView();
        assertEquals("Pet", ((TextView) petTab.findViewById(ViewIds.tabTitle)).getText().toString());

        // Selecting a tab must move the pager, and moving the pager must select the tab, so both
        // directions are checked.
        tabs.setCurrentTab(1);
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0);
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void sevenCardsWithTheStoredSeasonShownFirstAndHighlighted() {
        open(SUMMER);
        CardViewPagerAdapter cards = (CardViewPagerAdapter) seasonPager().getAdapter();
        // The pager holds seven cards, and the stored summer code 2 must open on position 2.
        assertEquals(7, cards.getCount());
        assertEquals(2, seasonPager().getCurrentItem());
        assertEquals("Summer", ((TextView) cards.getCardView(2).findViewById(ViewIds.cardTitle)).getText().toString());
        for (int i = 0; i < cards.getCount(); i++) {
            // Cards the pager has not built are null and are skipped; each built card shows the
            // selected marker only at the stored season's position.
            if (cards.getCardView(i) != null) {
                assertEquals(i == 2 ? View.VISIBLE : View.GONE,
                        cards.getCardView(i).findViewById(ViewIds.selectedIndicator).getVisibility());
            }
        }
    }

    @Test
    public void theShownCardIsEnlargedEvenly() {
        open(SUMMER);
        // After the pager moves to card 3 and the looper idles, that card must be scaled to 1.1 on
        // both axes.
        seasonPager().setCurrentItem(3);
        idle();
        View card = ((CardViewPagerAdapter) seasonPager().getAdapter()).getCardView(3);
        assertEquals(1.1f, card.getScaleX(), 1e-3f);
        assertEquals(1.1f, card.getScaleY(), 1e-3f);
    }

    @Test
    public void firstOpenStoresTodaysSeasonAndShowsIt() {
        // Nothing is stored first, so the activity must store the code of Season.current() and
        // open on the page that SettingsFragment.seasonToPage gives for it.
        activity = Robolectric.buildActivity(PrefMainActivity.class).setup().get();
        idle();
        int today = Season.current().getCode();
        assertEquals(today, store().getInt("current_selected_season_id_key", -1));
        assertEquals(SettingsFragment.seasonToPage(today), seasonPager().getCurrentItem());
    }

    @Test
    public void shownCardsScreenSavesAnEditUnderItsKey() {
        open(SUMMER);
        assertTrue(seasonScreen() instanceof SummerFragment);
        // The ship value is read with a default of true, so the check fails if the tap wrote
        // nothing.
        assertEquals("Middle", seasonScreen().findPreference("summer_touch_key").getSummary());
        click(seasonScreen(), "summer_ship_key");
        assertFalse(store().getBoolean("summer_ship_key", true));

        // Paging to card 3 must swap the nested screen for the autumn one.
        seasonPager().setCurrentItem(3);
        idle();
        assertTrue(seasonScreen() instanceof AutumnFragment);
    }

    @Test
    public void premiumItemsStayLockedUntilPremiumIsStored() {
        open(SUMMER);
        Preference sound = seasonScreen().findPreference("summer_sound");
        // Without premium, the sound row is disabled and shows the lock widget, a tap stores
        // nothing, and the purchase offer is visible.
        assertFalse(sound.isEnabled());
        assertEquals(LayoutIds.premiumLock, sound.getWidgetLayoutResource());
        click(seasonScreen(), "summer_sound");
        assertFalse(store().getBoolean("summer_sound", false));
        assertEquals(View.VISIBLE, visibility(ViewIds.purchaseOffer));

        // The premium flag lives in the bird database; the activity is reopened so the new screen
        // reads it.
        BirdDatabaseHelper.getInstance(activity).setPremiumSettings(true);
        open(SUMMER);
        assertTrue(seasonScreen().findPreference("summer_sound").isEnabled());
        assertEquals(View.GONE, visibility(ViewIds.purchaseOffer));
        assertEquals(View.VISIBLE, visibility(ViewIds.premiumBadge));
    }

    @Test
    public void buyPremiumStartsThePurchaseAndItsResultUnlocks() {
        open(SUMMER);
        activity.findViewById(ViewIds.buyButton).performClick();
        IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GooglePaymentActivity.class.getName(), purchase.intent.getComponent().getClassName());
        // The buy button must start the payment activity for a result with request code 301.
        assertEquals(301, purchase.requestCode);

        // A cancelled result leaves the row locked; only RESULT_OK must store premium and enable
        // it.
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(seasonScreen().findPreference("summer_sound").isEnabled());

        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(BirdDatabaseHelper.getInstance(activity).getPremiumSettings());
        assertTrue(seasonScreen().findPreference("summer_sound").isEnabled());
    }

    @Test
    public void setWallpaperStoresTheShownSeasonAndOpensTheChooser() throws Exception {
        open(SUMMER);
        seasonPager().setCurrentItem(3);
        idle();
        activity.findViewById(ViewIds.setWallpaperButton).performClick();
        // Pressing the button must store the shown card's code, 3, before the chooser opens.
        assertEquals(3, store().getInt("current_selected_season_id_key", -1));
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.intent.getAction());
        assertEquals(302, chooser.requestCode);
        ComponentName ours = new ComponentName(activity, LiveWallpaperService.class);
        // The chooser intent must name this app's LiveWallpaperService as the component to
        // preselect.
        assertEquals(ours, chooser.intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertEquals(View.VISIBLE, visibility(ViewIds.wallpaperNotSetIndicator));

        // The permission grant lets the test make the service the current wallpaper, so the OK
        // result is reported as applied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(activity).setWallpaperComponent(ours);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(ViewIds.wallpaperSetIndicator));
        // Once the wallpaper is applied, the set indicator shows and the button is disabled.
        assertFalse(activity.findViewById(ViewIds.setWallpaperButton).isEnabled());

        seasonPager().setCurrentItem(4);
        idle();
        // On card 4, the not-set indicator shows again.
        assertEquals(View.VISIBLE, visibility(ViewIds.wallpaperNotSetIndicator));
        activity.findViewById(ViewIds.setWallpaperButton).performClick();
        // With the service already the wallpaper, pressing the button must only store code 4 and
        // start no chooser.
        assertEquals(4, store().getInt("current_selected_season_id_key", -1));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void setWallpaperWithNoChooserShowsAnAlert() {
        open(SUMMER);
        // checkActivities(true) makes starting an activity with nothing to resolve it fail, which
        // is the case where the alert must appear.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(ViewIds.setWallpaperButton).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Live wallpaper chooser not found", shadowOf((AlertDialog) alert).getMessage().toString());
    }

    @Test
    public void seasonChangeBroadcastShowsThenDismissesTheProgress() {
        open(SUMMER);
        // The extra true must show a progress dialog, and false must dismiss that same dialog.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action_change_season_ui").putExtra("_key_change_season_started", true));
        idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action_change_season_ui").putExtra("_key_change_season_started", false));
        idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void petTabHasTheBirdPreferencesAndOpensTheBird() {
        // A settings screen opened and closed before must not break the panel of the next one.
        Robolectric.buildActivity(PrefMainActivity.class).setup().pause().stop().destroy();
        open(SUMMER);
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Idling after the tab switch lets the pet page's fragment attach before it is looked up.
        idle();
        BirdFragment bird = (BirdFragment) activity.getFragmentManager().findFragmentById(ViewIds.birdFragmentContainer);
        assertNotNull(bird.findPreference("show_notification_key"));
        assertNotNull(bird.findPreference("double_tap_key"));
        // The bird panel stays hidden until the enable row is tapped and stored as true.
        assertEquals(View.GONE, visibility(ViewIds.birdSettingsPanel));

        click(bird, "enable_bird_key");
        assertTrue(store().getBoolean("enable_bird_key", false));
        assertEquals(View.VISIBLE, visibility(ViewIds.birdSettingsPanel));

        // The open-bird button must start MainActivity directly, not for a result.
        activity.findViewById(ViewIds.openBirdButton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
