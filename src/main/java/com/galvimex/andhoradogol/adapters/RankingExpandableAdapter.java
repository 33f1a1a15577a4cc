/*
 * Backs an expandable league table where each group is a RankingsList shown by its title, and its
 * children are the Ranking rows in it. Child rows are bound like RankingAdapter rows, but fonts
 * and colours are fetched from AppFonts and resources on every bind. Each logo view gets a
 * TeamLogoLoadListener that swaps in the generic logo when loading fails. The favourite team id,
 * read once in the constructor, decides which rows are highlighted.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Ranking;
import com.galvimex.andhoradogol.model.RankingsList;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class RankingExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Holds RankingsList objects; it must be non-null, since the counts and getters read it
	 * without checks.
	 */
	private final ArrayList groups;
	private final Context mContext;
	private long teamId = 0;

	public RankingExpandableAdapter(Context context, ArrayList rankings) {
		super();
		mContext = context;
		groups = rankings;
		// The favourite lookup hits the database once; teamId stays 0 when none is stored.
		Team team = DbQueries.getFavoriteTeam(mContext);
		if (team != null) {
			teamId = team.id;
		}
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each RankingsList must have a non-null rankings list, because it is sized directly.
		return ((RankingsList) groups.get(groupPosition)).rankings.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((RankingsList) groups.get(groupPosition)).rankings.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, null, false);
		}
		TextView groupName = (TextView) v.findViewById(R.id.group_name);
		// The semi-bold font is looked up through AppFonts on every header bind rather than held
		// in a field.
		groupName.setTypeface(AppFonts.getSemiBoldFont(mContext));
		RankingsList list = (RankingsList) getGroup(groupPosition);
		groupName.setText(list.title);
		return v;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, null, false);
		}
		Ranking data = (Ranking) getChild(groupPosition, childPosition);
		TextView rank = (TextView) v.findViewById(R.id.rank);
		ImageView arrow = (ImageView) v.findViewById(R.id.movement_icon);
		AsyncImageView team = (AsyncImageView) v.findViewById(R.id.logo_team);
		TextView teamName = (TextView) v.findViewById(R.id.team_name);
		TextView points = (TextView) v.findViewById(R.id.points);
		TextView played = (TextView) v.findViewById(R.id.played);
		TextView won = (TextView) v.findViewById(R.id.won);
		TextView draw = (TextView) v.findViewById(R.id.draw);
		TextView lost = (TextView) v.findViewById(R.id.lost);
		TextView diff = (TextView) v.findViewById(R.id.diff);
		// One regular font lookup per child serves all eight text columns.
		Typeface regularTypeface = AppFonts.getRegularFont(mContext);
		rank.setTypeface(regularTypeface);
		teamName.setTypeface(regularTypeface);
		points.setTypeface(regularTypeface);
		played.setTypeface(regularTypeface);
		won.setTypeface(regularTypeface);
		draw.setTypeface(regularTypeface);
		lost.setTypeface(regularTypeface);
		diff.setTypeface(regularTypeface);
		// A null child leaves only the fonts applied.
		if (data != null) {
			rank.setText(String.valueOf(data.rank));
			// As in RankingAdapter, a lastRank of 0 or less means no previous place and hides the arrow.
			if (data.lastRank > 0) {
				arrow.setVisibility(View.VISIBLE);
				if (data.lastRank < data.rank) {
					arrow.setImageResource(R.drawable.flechebas);
				} else {
					if (data.lastRank > data.rank) {
						arrow.setImageResource(R.drawable.flechehaut);
					} else {
						arrow.setImageResource(R.drawable.flechedroite);
					}
				}
			} else {
				arrow.setVisibility(View.GONE);
			}
			// A new listener replaces the previous one on each bind and is tied to this row's logo
			// view, so a failed load falls back on the view that asked for it.
			team.setOnImageViewLoadListener(new TeamLogoLoadListener(this, team));
			if (data.hasPhoto) {
				team.setUrl(ImageUrlHelper.getTeamLogoUrl(parent.getContext(), data.teamId));
			} else {
				team.setUrl("http://www.images.example/gsm_medias/soccer/teams/generic.png");
			}
			teamName.setText(data.teamName);
			points.setText(String.valueOf(data.points));
			played.setText(String.valueOf(data.evTotal));
			won.setText(String.valueOf(data.evWon));
			draw.setText(String.valueOf(data.evDraw));
			lost.setText(String.valueOf(data.evLost));
			// Only positive differences get a plus sign: 4 gives "+4", and 0 gives "0".
			if (data.scoresDiff > 0) {
				diff.setText("+" + String.valueOf(data.scoresDiff));
			} else {
				diff.setText(String.valueOf(data.scoresDiff));
			}
			// The colour is resolved per row from resources and set on all columns in both cases,
			// so recycled rows lose an earlier highlight.
			int color;
			if (teamId == data.teamId) {
				color = mContext.getResources().getColor(R.color.green_text);
			} else {
				color = mContext.getResources().getColor(R.color.grey_text);
			}
			teamName.setTextColor(color);
			points.setTextColor(color);
			played.setTextColor(color);
			won.setTextColor(color);
			draw.setTextColor(color);
			lost.setTextColor(color);
			rank.setTextColor(color);
			diff.setTextColor(color);
		}
		return v;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
