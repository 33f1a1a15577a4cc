/*
 * Tab strip that builds one ChooseTeamTabView per adapter page, labelled with the page title.
 */
package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ChooseTeamPageIndicator extends AbstractCustomPageIndicator {
	/**
	 * Tabs built here use this listener instead of the one that addTab attaches.
	 */
	private final OnClickListener tabClickListener = new ChooseTeamTabClickListener(
			this);

	public ChooseTeamPageIndicator(Context context) {
		super(context);
	}

	public ChooseTeamPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void notifyDataSetChanged() {
		// The tabs are rebuilt from scratch on each call, so they pick up the current width cap.
		tabContainer.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			if (title == null) {
				title = EMPTY_TITLE;
			}
			final ChooseTeamTabView tabView = new ChooseTeamTabView(
					getContext(), mMaxTabWidth);
			tabView.setIndex(i);
			tabView.setFocusable(true);
			tabView.setOnClickListener(tabClickListener);
			tabView.setText(title.toString());

			tabContainer.addView(tabView, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}

		// Clamps a stale selection to the last page. With zero pages it becomes -1, and no tab is
		// selected.
		if (mSelectedTabIndex >= count) {
			mSelectedTabIndex = count - 1;
		}
		setCurrentItem(mSelectedTabIndex);
		requestLayout();
	}
}
