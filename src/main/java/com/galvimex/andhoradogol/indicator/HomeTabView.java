/*
 * Three-label date tab. It inflates its layout into itself, pads itself and, on setText, fills in
 * the day number, month and week day. The first two use the semibold app font and the last uses
 * the regular one. When the tab is marked as today, the day number and month take the today
 * colour, but the week day does not.
 */
package com.galvimex.andhoradogol.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;

public class HomeTabView extends ITabView {

	private TextView mDate;
	private TextView mMonth;
	private TextView mWeekDay;
	private boolean mIsToday;
	private Typeface mFont;
	private Typeface mSemiBoldFont;

	public HomeTabView(Context context, int maxTabWidth) {
		super(context, maxTabWidth);
		mIsToday = false;
		mFont = AppFonts.getRegularFont(context);
		mSemiBoldFont = AppFonts.getSemiBoldFont(context);
		// 14 dp vertical and 10 dp horizontal padding, converted to pixels.
		final int paddingTopBottom = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources()
						.getDisplayMetrics());
		final int paddingLeftRight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
						.getDisplayMetrics());
		setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight,
				paddingTopBottom);
		LayoutInflater.from(context).inflate(R.layout.custom_indicator_home,
				this, true);
	}

	/**
	 * Must be called before setText; the flag is read only there and is never reset.
	 */
	public void setIsToday() {
		mIsToday = true;
	}

	@Override
	public void setText(String... params) {
		// Each label is found and given its font once, on the first call.
		if (mDate == null) {
			mDate = ((TextView) findViewById(R.id.date_number));
			mDate.setTypeface(mSemiBoldFont);
		}
		if (mMonth == null) {
			mMonth = (TextView) findViewById(R.id.date_month);
			mMonth.setTypeface(mSemiBoldFont);
		}
		if (mWeekDay == null) {
			mWeekDay = (TextView) findViewById(R.id.date_day_week);
			mWeekDay.setTypeface(mFont);
		}
		// Expects at least three arguments, in the order day, month, week day; fewer throws
		// ArrayIndexOutOfBoundsException.
		mDate.setText(params[0]);
		mMonth.setText(params[1]);
		mWeekDay.setText(params[2]);
		if (mIsToday) {
			mDate.setTextColor(getContext().getResources().getColor(
					R.color.indicator_date_number_today));
			mMonth.setTextColor(getContext().getResources().getColor(
					R.color.indicator_date_number_today));
		}
	}
}
