/*
 * Backs an expandable list of matches: each group is a ComparativoEvent shown with abbreviated
 * team names, full score and date, and its children are that event's goals. getGroupView asks
 * getChildrenCount whether to show the expand indicator, and getChildView writes each goal into
 * the home or away column depending on which side scored.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.ComparativoEvent;
import com.galvimex.andhoradogol.model.Goal;
import com.galvimex.andhoradogol.views.ExpandableIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class MatchesExpandableAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnGroupExpandListener {

	private ArrayList groups;
	private Typeface mFont;
	private Typeface mSemiBoldFont;
	private Context mContext;
	/**
	 * Formats as day, month and two-digit year, separated by hyphens.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");

	/**
	 * Any null argument leaves its field null; a null list makes the group count zero.
	 */
	public MatchesExpandableAdapter(Typeface font, Typeface semiBoldFont, ArrayList list, Context context) {
		if (list != null) {
			groups = list;
		}
		if (font != null) {
			mFont = font;
		}
		if (semiBoldFont != null) {
			mSemiBoldFont = semiBoldFont;
		}
		if (context != null) {
			mContext = context;
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null unless the group has a goals list with more than childPosition entries.
		ComparativoEvent event = (ComparativoEvent) getGroup(groupPosition);
		Object goal = null;
		if (event != null) {
			if (event.goals != null) {
				if (childPosition < event.goals.size()) {
					goal = event.goals.get(childPosition);
				}
			}
		}
		return goal;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal, null, false);
		}
		Goal item = (Goal) getChild(groupPosition, childPosition);
		final TextView score = (TextView) v.findViewById(R.id.score);
		final TextView firstTeam = (TextView) v.findViewById(R.id.first_team);
		final TextView secondTeam = (TextView) v.findViewById(R.id.second_team);
		score.setText(item.score);
		score.setTypeface(mFont);
		// Minutes above 45 are shown as second-half minutes: minute 67 with minuteExtra 2 becomes
		// " 2°T-22'+2'" after the name, while minute 45 stays " 1°T-45'". The other column is
		// cleared because views are recycled.
		if (item.isHome) {
			int minute = item.minute;
			String half = " 1°T-";
			if (item.minute > 45) {
				minute = item.minute - 45;
				half = " 2°T-";
			}
			if (item.minuteExtra > 0) {
				firstTeam.setText(item.personName + half + minute + "'+" + item.minuteExtra + "'");
			} else {
				firstTeam.setText(item.personName + half + minute + "'");
			}
			firstTeam.setTypeface(mFont);
			secondTeam.setText(null);
		} else {
			// Same minute split as the home branch, but the time comes first and the name last, so
			// minute 30 gives "1°T-30' " followed by the name.
			int minute = item.minute;
			String half = "1°T-";
			if (item.minute > 45) {
				minute = item.minute - 45;
				half = "2°T-";
			}
			if (item.minuteExtra > 0) {
				secondTeam.setText(half + minute + "'+" + item.minuteExtra + "' " + item.personName);
			} else {
				secondTeam.setText(half + minute + "' " + item.personName);
			}
			secondTeam.setTypeface(mFont);
			firstTeam.setText(null);
		}
		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ComparativoEvent event = (ComparativoEvent) getGroup(groupPosition);
		if (event != null) {
			return event.goals != null ? event.goals.size() : 0;
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Positions at or past the list size, or a null list, yield Integer 0 rather than an
		// event.
		return groups != null && groupPosition < groups.size() ? groups.get(groupPosition) : Integer.valueOf(0);
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partida, null, false);
		}
		final ComparativoEvent item = (ComparativoEvent) getGroup(groupPosition);
		final TextView score = (TextView) v.findViewById(R.id.score);
		final TextView firstTeam = (TextView) v.findViewById(R.id.first_team);
		final TextView secondTeam = (TextView) v.findViewById(R.id.second_team);
		// The date is filled from datetimeUtc, which is in seconds; multiplying by 1000L gives the
		// milliseconds SimpleDateFormat expects and keeps the product in long arithmetic.
		TextView date = (TextView) v.findViewById(R.id.date);

		score.setText(item.fullScoreA + " - " + item.fullScoreB);
		score.setTypeface(mSemiBoldFont);
		firstTeam.setText(item.teamAAbbrevName);
		firstTeam.setTypeface(mFont);
		secondTeam.setText(item.teamBAbbrevName);
		secondTeam.setTypeface(mFont);
		// Timestamp is in seconds
		date.setText(dateFormat.format(item.datetimeUtc * 1000L));
		// Groups without goals hide the indicator; otherwise it mirrors the current expanded
		// state, so a recycled view never keeps a stale arrow.
		if (getChildrenCount(groupPosition) == 0) {
			ExpandableIndicator indicator = (ExpandableIndicator) v.findViewById(R.id.expand);
			indicator.setVisibility(View.GONE);
		} else {
			ExpandableIndicator indicator = (ExpandableIndicator) v.findViewById(R.id.expand);
			indicator.setExpanded(isExpanded);
			indicator.setVisibility(View.VISIBLE);
		}
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Expanding needs no extra work here, since getGroupView reads isExpanded each time it binds.
	 */
	@Override
	public void onGroupExpand(int groupPosition) {
	}
}
