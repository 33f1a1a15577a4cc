/*
 * Single-label tab for the match screen. It inflates its own layout and shows the first setText
 * argument in the semibold app font, recoloured when it is marked as today.
 */
package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;

public class MatchTabView extends ITabView {

	private TextView mLabel;
	private boolean mIsToday;
	private Typeface mFont;

	public MatchTabView(Context context, int maxTabWidth) {
		super(context, maxTabWidth);
		mIsToday = false;
		// 14 dp top and bottom but only 4 dp left and right, converted to pixels for this density.
		final int paddingTopBottom = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources()
						.getDisplayMetrics());
		final int paddingLeftRight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources()
						.getDisplayMetrics());
		setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight,
				paddingTopBottom);
		mFont = AppFonts.getSemiBoldFont(context);
		LayoutInflater.from(context).inflate(
				R.layout.custom_indicator_match_activity, this, true);
	}

	/**
	 * Takes effect only if called before setText, and is never reset.
	 */
	public void setIsToday() {
		mIsToday = true;
	}

	@Override
	public void setText(String... params) {
		// Looks up and styles the label on the first call only.
		if (mLabel == null) {
			mLabel = ((TextView) findViewById(R.id.week));
			mLabel.setTypeface(mFont);
		}
		// Needs at least one argument.
		mLabel.setText(params[0]);
		if (mIsToday) {
			mLabel.setTextColor(getContext().getResources().getColor(
					R.color.indicator_date_number_today));
		}
	}
}
