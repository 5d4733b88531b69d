/*
 * Hosts a two-page tab pager for the new settings screen and builds a pending intent that reopens
 * it. onCreate sets the layout before setupPager because the pager and its tab strip are looked up
 * in that layout. The tab strip is bound only after the adapter is set on the pager, so it can
 * read the page count and titles.
 */
package com.quanevex.seasonslib.preferences_new.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.ViewIds;
import com.quanevex.seasonslib.preferences_new.adapter.TabsPagerAdapter;
import com.quanevex.seasonslib.preferences_new.view.ViewPagerEx;
import com.quanevex.seasonslib.preferences_new.view.ViewPagerTabs;

public class PrefMainActivity extends AppCompatActivity {
	private static final String KEY_SEASON_CHANGED = "season_changed";
	private TabsPagerAdapter pagerAdapter;

	private final Handler handler = new Handler();

	/**
	 * Extras don't tell pending intents apart, so an existing one gets this call's value.
	 */
	public static PendingIntent createSeasonChangedIntent(Context context, boolean seasonChanged) {
		Intent intent = new Intent(context, PrefMainActivity.class);
		intent.putExtra(KEY_SEASON_CHANGED, seasonChanged);
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(LayoutIds.activityPrefMain);

		setupPager();

		getIntent().getBooleanExtra(KEY_SEASON_CHANGED, false);
	}

	private void setupPager() {
		// On the first call the adapter is null and is built; a later call keeps it and has it
		// detach and reattach its fragments instead.
		if (pagerAdapter != null) {
			pagerAdapter.refreshFragments(true);
		} else {
			pagerAdapter = new TabsPagerAdapter(this, getSupportFragmentManager());
		}

		ViewPagerEx pager = findViewById(ViewIds.viewPager);
		pager.setAdapter(pagerAdapter);

		ViewPagerTabs pagerTabs = findViewById(ViewIds.viewPagerTabs);
		pagerTabs.setViewPager(pager);
	}
}
