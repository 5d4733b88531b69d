/*
 * Supplies the two tabs of the settings screen, settings at position 0 and pet at 1, with titles
 * from a string array resource. getItem records each fragment it creates so refreshFragments can
 * detach and reattach it through the same fragment manager. That rebuilds the fragment's view
 * without replacing the instance.
 */
package com.quanevex.seasonslib.preferences_new.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanevex.seasonslib.ArrayIds;
import com.quanevex.seasonslib.preferences_new.fragment_tabs.PetFragment;
import com.quanevex.seasonslib.preferences_new.fragment_tabs.SettingsFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {
	private final String[] tabTitles;
	private final FragmentManager fragmentManager;
	private Fragment settingsFragment;
	private Fragment petFragment;

	public TabsPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		fragmentManager = fm;
		// The array needs at least two entries, since getPageTitle indexes it by page position.
		tabTitles = context.getResources().getStringArray(ArrayIds.tabTitles);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		// Bounds are checked first, so a position of 2 fails with a message naming the valid range
		// 0 to 1.
		if (position < 0 || position >= getCount()) {
			throw new IndexOutOfBoundsException(
					String.format(
							"Page position should be between 0 and %s, but got %s.",
							getCount() - 1,
							position));
		}

		if (position == 0) {
			// FragmentPagerAdapter calls getItem only when the manager has no fragment for the
			// position, so the field holds the instance created here.
			settingsFragment = SettingsFragment.newInstance();
			settingsFragment.setRetainInstance(true);

			return settingsFragment;
		} else if (position == 1) {
			petFragment = PetFragment.newInstance();
			petFragment.setRetainInstance(true);

			return petFragment;
		}

		throw new IndexOutOfBoundsException();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabTitles[position];
	}

	public void refreshFragments(boolean refreshSettings) {
		// With false only the pet tab is rebuilt; a fragment that was never created is still null
		// and is skipped.
		if (refreshSettings && settingsFragment != null) {
			// do the refresh.
			fragmentManager.beginTransaction().detach(settingsFragment).attach(settingsFragment).commitAllowingStateLoss();
		}

		if (petFragment != null) {
			// do the refresh.
			fragmentManager.beginTransaction().detach(petFragment).attach(petFragment).commitAllowingStateLoss();
		}
	}
}
