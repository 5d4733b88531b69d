/*
 * Tab strip that mirrors a ViewPager: init inflates a TabHost layout, injects its host and widget
 * into the holder and reads styling attributes, then setViewPager builds one tab per adapter page
 * and listens to the pager. Selection flows both ways: a page change selects the matching tab, and
 * a tab change moves the pager to the index stored for that tab's tag. Scroll callbacks are passed
 * on to pageListener when it is set.
 */
package com.quanevex.seasonslib.preferences_new.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.StyleableResources;
import com.quanevex.seasonslib.ViewIds;

import java.util.HashMap;
import java.util.Map;

/**
 * A tab strip backed by a {@link ViewPager}. Relies on {@link #setViewPager(ViewPager)}
 * being invoked, otherwise it has no way to know when the selected tab changes.
 *
 * <p>This class combines a {@link TabHost} and a {@link TabWidget}
 * driven by a {@link ViewPager} instance.</p>
 */
public class ViewPagerTabs extends FrameLayout implements OnPageChangeListener, TabHost.OnTabChangeListener {
	
	/**
	 * Layout for custom tab indicators; it stays 0 when the attribute is missing, which gives
	 * plain text indicators.
	 */
	private int tabLayoutId;

	private boolean initialized;

	private ViewPager viewPager;

	private OnPageChangeListener pageListener;

	private final TabHolder tabHolder = new TabHolder();

	/**
	 * Maps each tab tag to its page index; filled as tabs are built, and tags not in it are
	 * ignored by onTabChanged.
	 */
	private final Map<String, Integer> tabIndexMap = new HashMap<String, Integer>();

	public ViewPagerTabs(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabIndexMap.containsKey(tabId))
			viewPager.setCurrentItem(tabIndexMap.get(tabId));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageListener != null)
			pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		// Selecting the tab fires onTabChanged, which sets the pager to the same page again.
		tabHolder.tabHost.setCurrentTab(position);

		if (pageListener != null)
			pageListener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageListener != null)
			pageListener.onPageScrollStateChanged(state);
	}

	/**
	 * Bind this tab layout with a {@link ViewPager}.
	 *
	 * @param viewPager
	 *            the pager bound to this layout and its content.
	 * @throws IllegalStateException
	 *             if the adapter set on the <em>ViewPager</em> is {@code null}.
	 */
	public void setViewPager(ViewPager viewPager) {
		if (viewPager.getAdapter() == null)
			throw new IllegalStateException("ViewPager's adapter must be set before.");

		this.viewPager = viewPager;

		// This setter replaces any listener set earlier through the same setter, rather than
		// adding to the pager's listener list.
		viewPager.setOnPageChangeListener(this);
		populateTabs();
		// Without this the host would keep its first tab selected even when the pager starts on
		// another page.
		tabHolder.tabHost.setCurrentTab(viewPager.getCurrentItem());
	}
	
	private void init(AttributeSet attrs) {
		// Initialize only once.
		if (initialized)
			return;
		
		initialized = true;
		
		inflate(getContext(), LayoutIds.viewPagerTabs, this);

		// Injection must come before any use of the holder fields, which stay null until then.
		ViewInjector.inject(this, tabHolder);

		// TabHost needs setup before tabs can be added to it.
		tabHolder.tabHost.setup();
		tabHolder.tabHost.setOnTabChangedListener(this);

		// Read the custom attributes
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableResources.VIEW_PAGER_TABS);
			tabLayoutId = typedArray.getResourceId(StyleableResources.TAB_LAYOUT_ID, 0);

			boolean stripEnabled = typedArray.getBoolean(StyleableResources.STRIP_ENABLED, true);
			tabHolder.tabWidget.setStripEnabled(stripEnabled);

			// setShowDividers exists only from API level 11; the default shows no dividers.
			if (Build.VERSION.SDK_INT >= 11) {
				int showDividers = typedArray.getInt(StyleableResources.SHOW_DIVIDERS, TabWidget.SHOW_DIVIDER_NONE);
				tabHolder.tabWidget.setShowDividers(showDividers);
			}

			typedArray.recycle();
		}
	}

	private void populateTabs() {
		PagerAdapter adapter = viewPager.getAdapter();
		int tabCount = adapter.getCount();

		for (int i = 0; i < tabCount; i++) {
			CharSequence tabTitle = adapter.getPageTitle(i);

			TabHost.TabSpec tabSpec = tabHolder.tabHost.newTabSpec(tagForIndex(i));
			setTabIndicator(tabSpec, tabTitle);
			tabSpec.setContent(android.R.id.tabcontent);
			tabHolder.tabHost.addTab(tabSpec);
		}
	}
	private String tagForIndex(int index) {
		// Index 2 yields the tag viewpagertabs-tab-2; recording it here keeps the map in step with
		// the tags handed to the host.
		String tag = String.format("viewpagertabs-tab-%s", index);

		tabIndexMap.put(tag, index);
		return tag;
	}

	private void setTabIndicator(TabHost.TabSpec tabSpec, CharSequence tabTitle) {
		if (tabLayoutId > 0)
			tabSpec.setIndicator(createIndicatorView(tabTitle));
		else
			tabSpec.setIndicator(tabTitle);
	}

	private View createIndicatorView(CharSequence tabTitle) {
		View view = inflate(getContext(), tabLayoutId, null);

		TextView titleView = view.findViewById(ViewIds.tabTitle);
		if (titleView != null) {
			titleView.setText(tabTitle);
			// Fixes the title at 14sp, overriding any size from the inflated layout.
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}
		return view;
	}
}
