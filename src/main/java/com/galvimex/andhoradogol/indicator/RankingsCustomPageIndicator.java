/*
 * Rebuilds the row of ranking tabs from the ViewPager's adapter. Each page gets a RankingTabView
 * that carries its index and title, all tabs share one click listener, and equal weights split the
 * row evenly. The remembered selection is then clamped to the new page count and applied again.
 */
package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvimex.andhoradogol.rankings.RankingsPagerAdapter;

public class RankingsCustomPageIndicator extends AbstractCustomPageIndicator {

	public RankingsCustomPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Java runs this initialiser after the superclass constructor returns, even though it appears
	 * below the constructor.
	 */
	private final View.OnClickListener tabClickListener = new RankingTabClickListener(this);

	@Override
	public final void notifyDataSetChanged() {

		// Clearing first means repeated calls replace the tabs instead of adding duplicates.
		tabContainer.removeAllViews();

		// The ViewPager needs an adapter set beforehand, or getCount throws NullPointerException.
		PagerAdapter adapter = viewPager.getAdapter();

		final int count = adapter.getCount();

		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);

			if (title == null) {
				title = EMPTY_TITLE;
			}
            RankingsPagerAdapter.isSingleTabMode();
            
            RankingTabView tabView = new RankingTabView(getContext(), mMaxTabWidth);
			tabView.setIndex(i);
			tabView.setFocusable(true);
			tabView.setOnClickListener(tabClickListener);
            tabView.setText(title.toString());

			// Width 0 with weight 1 gives every tab an equal share, so three tabs on a 900 px row
			// get 300 px each.
			tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
		}

		// Pulls a stale selection back into range, so 4 with three pages becomes 2; with no pages
		// it becomes -1.
		if (mSelectedTabIndex >= count) {
			mSelectedTabIndex = count - 1;
		}

		setCurrentItem(mSelectedTabIndex);
		requestLayout();
	}

}
