/*
 * Date tab strip for a ViewPager whose adapter also supplies day labels. setViewPager registers
 * the strip as the pager's page-change listener. notifyDataSetChanged then rebuilds one
 * HomeTabView per page from the adapter's day number, month and week day, and highlights the page
 * reported as today. setCurrentItem moves the pager, marks the matching tab selected and posts a
 * HomeTabCenterRunnable, which the window attach and detach hooks re-post or cancel. onMeasure
 * sets the width cap that newly built tabs receive.
 */
package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.galvimex.andhoradogol.abstracts.DayLabelProvider;

public class HomeCustomPageIndicator extends HorizontalScrollView implements
		com.viewpagerindicator.c {

	private static final CharSequence EMPTY_TITLE = "";

	private final LinearLayout tabContainer;

	private int mSelectedTabIndex;

	/**
	 * Maximum width handed to new tab views; -1 means no limit.
	 */
	private int mMaxTabWidth;

	/**
	 * Pending runnable. onTabCentered clears it, and while it is set it is posted again on each
	 * attach.
	 */
	Runnable mTabSelector;

	private final OnClickListener tabClickListener = new HomeTabClickListener(
			this);

	ViewPager viewPager;

	private ViewPager.OnPageChangeListener pageChangeListener;

	HomeTabSelectedListener tabSelectedListener;

	public HomeCustomPageIndicator(Context context) {
		this(context, null);
	}

	public HomeCustomPageIndicator(Context context, AttributeSet attrs) {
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
		// An exact width makes the tab container fill the viewport, so the weighted tabs share it.
		setFillViewport(lockedExpanded);

		final int childCount = tabContainer.getChildCount();
		// For a 1080 px width, 3 or more tabs get (int)(1080 * 0.4) = 432 px and 2 tabs get 540
		// px. A single tab or an unspecified width gives -1, which ITabView treats as no cap.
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

		// The widths before and after measuring tell whether the strip was resized.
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
			// Kept in the field so onAttachedToWindow can post it again.
			removeCallbacks(mTabSelector);
		}
	}

	void onTabCentered() {
		mTabSelector = null;
	}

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
		setCurrentItem(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	public final void setViewPager(ViewPager view) {
		// The same pager means the tabs are already built for it.
		if (viewPager == view) {
			return;
		}

		if (viewPager != null) {
			// Stops the previous pager from driving this strip.
			viewPager.setOnPageChangeListener(null);
		}
		PagerAdapter adapter = view.getAdapter();
		// The adapter is required because notifyDataSetChanged reads it and casts it.
		if (adapter == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}

		// Set before notifyDataSetChanged, which reads the adapter through this field.
		viewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public final void notifyDataSetChanged() {
		// Rebuilding every tab also hands each one the latest width cap.
		tabContainer.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter.getCount();
		// The adapter must implement DayLabelProvider, or the cast throws ClassCastException.
		DayLabelProvider dayLabels = (DayLabelProvider) adapter;
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			if (title == null) {
				title = EMPTY_TITLE;
			}
			String day = dayLabels.getDateNumber(i);
			String month = dayLabels.getMonth(i);
			String weekDay = dayLabels.getWeekDay(i);
			boolean isToday = dayLabels.isToday(i);

			final HomeTabView tabView = new HomeTabView(getContext(),
					mMaxTabWidth);
			tabView.setIndex(i);
			tabView.setFocusable(true);
			tabView.setOnClickListener(tabClickListener);
			// setIsToday comes before setText because HomeTabView applies the today colour only
			// inside setText.
			if (isToday) {
				tabView.setIsToday();
			}
			tabView.setText(day, month, weekDay);

			// Width 0 with weight 1 gives each tab an equal share of the container.
			tabContainer.addView(tabView, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}

		// Clamps to the last page. An empty adapter leaves -1, so no tab is selected.
		if (mSelectedTabIndex >= count) {
			mSelectedTabIndex = count - 1;
		}
		setCurrentItem(mSelectedTabIndex);
		requestLayout();
	}

	public final void setViewPagerWithItem(ViewPager view, int initialPosition) {
		setViewPager(view);
		// Called after setViewPager, so the pager is bound and the tabs exist.
		setCurrentItem(initialPosition);
	}

	private void setCurrentItem(int item) {
		if (viewPager == null) {
			// Unlike the base indicator, an unbound pager is an error here.
			throw new IllegalStateException("ViewPager has not been bound.");
		}

		mSelectedTabIndex = item;
		// A page change makes the pager call onPageSelected, which comes back here with the same
		// index and so asks for the page already current.
		viewPager.setCurrentItem(item);

		final int tabCount = tabContainer.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabContainer.getChildAt(i);
			// Only tab item is selected; an index outside the tabs selects none and posts no
			// runnable.
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);

			if (isSelected) {
				final View tabView = tabContainer.getChildAt(item);
				// Removes any earlier pending runnable so only one is queued.
				if (mTabSelector != null) {
					removeCallbacks(mTabSelector);
				}
				mTabSelector = new HomeTabCenterRunnable(this, tabView);
				post(mTabSelector);
			}
		}
	}
}
