/*
 * Round tab strip that builds its tabs through the base addTab, taking each label and highlight
 * from the adapter.
 */
package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import com.galvimex.andhoradogol.adapters.RoundPagerAdapter;

public class MatchsListCustomPageIndicator extends AbstractCustomPageIndicator {

	public MatchsListCustomPageIndicator(Context context) {
		super(context);
	}

	public MatchsListCustomPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void notifyDataSetChanged() {
		tabContainer.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter.getCount();
		// The adapter must be a RoundPagerAdapter, or the cast throws ClassCastException.
		RoundPagerAdapter roundAdapter = (RoundPagerAdapter) adapter;
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			if (title == null) {
				title = EMPTY_TITLE;
			}
			String text = roundAdapter.getRoundTitle(i);
			// The highlight flag goes to addTab, which calls setIsToday on the tab.
			boolean isToday = roundAdapter.isHighlighted(i);
			addTab(text, isToday, i);
		}

		// Clamps to the last page; with no pages the index becomes -1.
		if (mSelectedTabIndex >= count) {
			mSelectedTabIndex = count - 1;
		}
		setCurrentItem(mSelectedTabIndex);
		requestLayout();
	}
}
