/*
 * Standalone tab strip bound to a ViewPager, with the same measuring, selection and page-event
 * forwarding as the base indicator but kept in one class. Its private setCurrentItem moves the
 * pager, marks one tab selected and posts a CustomTabCenterRunnable for it. The attach and detach
 * hooks re-post or cancel that runnable. Unlike the base indicator, selecting with no bound pager
 * throws instead of returning.
 */
package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class CustomPageIndicator extends HorizontalScrollView implements
		com.viewpagerindicator.c {

	private final LinearLayout tabContainer;

	private int mSelectedTabIndex;

	/**
	 * Maximum width of a tab; -1 means no limit.
	 */
	int mMaxTabWidth;

	/**
	 * Pending runnable for the selected tab. onTabCentered clears it, and while it is still set it
	 * is posted again on reattach.
	 */
	Runnable mTabSelector;

	private final OnClickListener tabClickListener = new CustomTabClickListener(
			this);

	ViewPager viewPager;

	private ViewPager.OnPageChangeListener pageChangeListener;

	CustomTabSelectedListener tabSelectedListener;

	/**
	 * Only the XML-inflation constructor exists.
	 */
	public CustomPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabContainer = new LinearLayout(getContext());
		addView(tabContainer, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
		// An exact width stretches the tab container to fill the viewport.
		setFillViewport(lockedExpanded);

		final int childCount = tabContainer.getChildCount();
		// At a width of 1000 px, 3 or more tabs get a 400 px cap and 2 tabs get 500 px. Otherwise
		// the cap is -1, which ITabView reads as no cap.
		if (childCount > 1
				&& (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
			if (childCount > 2) {
				mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
			} else {
				mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		} else {
			mMaxTabWidth = -1;
		}

		// The widths before and after measuring show whether the strip was resized.
		final int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int newWidth = getMeasuredWidth();

		if (lockedExpanded && oldWidth != newWidth) {
			// Recenter the tab display if we're at a new (scrollable) size.
			setCurrentItem(mSelectedTabIndex);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mTabSelector != null) {
			// Re-post the selector we saved
			post(mTabSelector);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mTabSelector != null) {
			// The field is kept so the runnable can be posted again on attach.
			removeCallbacks(mTabSelector);
		}
	}

	void onTabCentered() {
		mTabSelector = null;
	}

	private static final CharSequence EMPTY_TITLE = "";

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The tabs update before the forwarded listener runs.
		setCurrentItem(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	private void setCurrentItem(int item) {
		if (viewPager == null) {
			// Selection needs a bound pager, so this fails at once instead of returning.
			throw new IllegalStateException("ViewPager has not been bound.");
		}

		mSelectedTabIndex = item;
		viewPager.setCurrentItem(item);

		final int tabCount = tabContainer.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabContainer.getChildAt(i);
			// Only the tab at item is selected; an item out of range selects none and posts
			// nothing.
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);

			if (isSelected) {
				final View tabView = tabContainer.getChildAt(item);
				// Cancels any previous runnable so only one stays queued.
				if (mTabSelector != null) {
					removeCallbacks(mTabSelector);
				}
				mTabSelector = new CustomTabCenterRunnable(this, tabView);
				post(mTabSelector);
			}
		}
	}
}
