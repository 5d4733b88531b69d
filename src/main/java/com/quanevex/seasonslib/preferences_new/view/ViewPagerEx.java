package com.quanevex.seasonslib.preferences_new.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

/**
 * The pager of the settings screen's tabs, inflated from its layout. The adapter set here is the
 * one that getAdapter returns.
 */
public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }
}
