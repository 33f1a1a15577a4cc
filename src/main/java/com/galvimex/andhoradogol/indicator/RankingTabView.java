/*
 * A tab view for the rankings indicator. It inflates the same layout as the match list tab and
 * pads itself by density-scaled amounts. setText fills the week label with the first value in a
 * semi-bold font, switching to the highlight colour if the tab is marked as today.
 */
package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;

public class RankingTabView extends ITabView {

	private boolean mIsToday = false;
	private TextView mLabel;
	private Typeface mFont;

	public RankingTabView(Context context, int tabWidth) {
		super(context, tabWidth);
		// The 14 dp vertical and 10 dp side padding become pixels for the current density,
		// truncated to int; at density 1.5 that is 21 and 15 px.
		int paddingTopBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        int paddingSide = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
		setPadding(paddingSide, paddingTopBottom, paddingSide, paddingTopBottom);
        mFont = AppFonts.getSemiBoldFont(context);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.custom_indicator_matchs, this, true);
	}
	
	/**
	 * Only setText reads this flag, so it must come first, and it cannot be unset.
	 */
	public void setIsToday() {
		mIsToday = true;
	}
	
	@Override
	public void setText(String... values) {
		// The label is found lazily, because it exists only after inflation, and its font is set a
		// single time.
		if (mLabel == null) {
			mLabel = (TextView) findViewById(R.id.week);
			mLabel.setTypeface(mFont);
		}
		// Later values are ignored, and an empty array throws.
		mLabel.setText(values[0]);
		
		if (mIsToday) {
			mLabel.setTextColor(getContext().getResources().getColor(R.color.indicator_date_number_today));
		}
	}

}
