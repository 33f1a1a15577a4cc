/*
 * Base for horizontally scrolling tab strips kept in step with a ViewPager. setViewPager registers
 * the strip as the pager's page-change listener and asks the subclass to rebuild its tabs through
 * notifyDataSetChanged, which can use addTab. Selection flows through setCurrentItem: it moves the
 * pager, marks one tab selected and posts a runnable for that tab. Page events from the pager come
 * back through onPageSelected and are passed on to pageChangeListener when it is set. onMeasure
 * recomputes the width cap that addTab gives to new tabs.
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

public abstract class AbstractCustomPageIndicator extends HorizontalScrollView implements com.viewpagerindicator.c {

	/**
	 * Used by subclasses in place of null page titles from the adapter.
	 */
	protected static final CharSequence EMPTY_TITLE = "";

	protected final LinearLayout tabContainer;

	protected int mSelectedTabIndex;

	/**
	 * Maximum width handed to new tab views; -1 means no limit.
	 */
	protected int mMaxTabWidth;

	/**
	 * Pending runnable for the selected tab. It is kept while detached so it can be posted again
	 * on attach, and onTabCentered clears it.
	 */
	Runnable mTabSelector;

	private final OnClickListener tabClickListener = new TabClickListener(this);

	protected ViewPager viewPager;

	protected ViewPager.OnPageChangeListener pageChangeListener;

	protected OnTabSelectedListener tabSelectedListener;

	public AbstractCustomPageIndicator(Context context) {
		this(context, null);
	}

	public AbstractCustomPageIndicator(Context context, AttributeSet attrs) {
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
		// An exact width turns on fill-viewport, so the container of weighted tabs stretches to
		// the strip width.
		final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
		setFillViewport(lockedExpanded);

		final int childCount = tabContainer.getChildCount();
		// Example: a 1000 px width with 3 or more tabs gives a 400 px cap, and 2 tabs give 500 px.
		// One tab or an UNSPECIFIED width gives -1, which ITabView treats as no cap. Tabs copy the
		// cap when they are built, so a new value reaches only tabs made after this pass.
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

		// The width from the previous pass is compared after measuring to detect a resize.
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
			// The reference stays set so onAttachedToWindow can post it again.
			removeCallbacks(mTabSelector);
		}
	}

	void onTabCentered() {
		mTabSelector = null;
	}

	/**
	 * Builds a tab with the current cap and the shared click listener, then appends it; the today
	 * flag is set before the text.
	 */
	protected final void addTab(String titleLabel, boolean isToday, int index) {
		final MatchsListTabView tabView = new MatchsListTabView(getContext(),
				mMaxTabWidth);
		tabView.setIndex(index);
		tabView.setFocusable(true);
		tabView.setOnClickListener(tabClickListener);

		if (isToday) {
			tabView.setIsToday();
		}
		tabView.setText(titleLabel);

		// Zero width with weight 1 makes the tabs split the container width equally once it is
		// stretched.
		tabContainer.addView(tabView, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
	}

	public abstract void notifyDataSetChanged();

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The strip updates its tabs before the forwarded listener hears of the page.
		setCurrentItem(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	public final void setViewPager(ViewPager view) {
		// Rebinding the same pager does nothing, so the tabs are not rebuilt.
		if (viewPager == view) {
			return;
		}

		if (viewPager != null) {
			// Detaches the old pager so it stops driving this strip.
			viewPager.setOnPageChangeListener(null);
		}
		PagerAdapter adapter = view.getAdapter();
		// notifyDataSetChanged reads the adapter, so a pager without one is refused.
		if (adapter == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}

		// Assigned before notifyDataSetChanged, which reads viewPager.
		viewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public final void setViewPagerWithItem(ViewPager view, int initialPosition) {
		setViewPager(view);
		// Runs after setViewPager, so the pager is bound and the tabs exist.
		setCurrentItem(initialPosition);
	}

	public final void setCurrentItem(int item) {
		if (viewPager == null) {
			// Nothing to select until a ViewPager is bound.
			return;
		}

		mSelectedTabIndex = item;
		// A page change makes the pager call onPageSelected, which comes back here with the same
		// index; that second call asks for the page already shown.
		viewPager.setCurrentItem(item);

		final int tabCount = tabContainer.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabContainer.getChildAt(i);
			// Only the tab at the given index is selected. An index out of range, such as -1 from
			// an empty adapter, selects no tab and posts nothing.
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);

			if (isSelected) {
				final View tabView = tabContainer.getChildAt(item);
				// Drops any earlier pending runnable so only one stays queued.
				if (mTabSelector != null) {
					removeCallbacks(mTabSelector);
				}
				mTabSelector = new TabCenterRunnable(this, tabView);
				post(mTabSelector);
			}
		}
	}
}
