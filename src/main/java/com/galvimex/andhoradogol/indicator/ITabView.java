package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvimex.andhoradogol.R;

/**
 * Base for indicator tabs. It holds the page index a tab stands for and caps the tab's width.
 */
public abstract class ITabView extends RelativeLayout {

	private int mIndex;
	/** Maximum width of this tab. Zero or less indicates no maximum. */
	private int mMaxTabWidth;

	public ITabView(Context context, int maxTabWidth) {
		super(context, null, R.attr.vpiTabPageIndicatorStyle);
		mMaxTabWidth = maxTabWidth;
	}

	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		// Re-measure if we went beyond our maximum size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A second pass forces the width to exactly the cap. For example, 500px of content with a
		// cap of 400 is measured again at 400.
		if (mMaxTabWidth > 0 && getMeasuredWidth() > mMaxTabWidth) {
			super.onMeasure(
					View.MeasureSpec.makeMeasureSpec(mMaxTabWidth,
							View.MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	public void setIndex(int index) {
		mIndex = index;
	}

	public int getIndex() {
		return mIndex;
	}

	public abstract void setText(String... params);
}
