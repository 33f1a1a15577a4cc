/*
 * Binds one league table row per Ranking: rank with a movement arrow, team logo loaded from a URL,
 * name, points, games, results and goal difference. The constructor resolves the two text colours
 * and the favourite team id once, and bindView paints every text column of that team's row in the
 * highlight colour.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Ranking;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class RankingAdapter extends com.foxykeep.datadroid.adapter.BaseListAdapter {

    private Typeface mFont;
    /**
     * Stays 0 when no favourite team is stored.
     */
    private long teamId = 0;
    private int highlightColor;
    private int defaultColor;

    /**
     * Reads the favourite team from the database on the calling thread, once per adapter, so a
     * later change of favourite needs a new adapter.
     */
    public RankingAdapter(Context context, Typeface font, ArrayList arrayList) {
        super(arrayList);
        mFont = font;
        highlightColor = context.getResources().getColor(R.color.green_text);
        defaultColor = context.getResources().getColor(R.color.grey_text);
        Team team = DbQueries.getFavoriteTeam(context);
        if (team != null) {
            teamId = team.id;
        }
    }

    @Override
    public View bindView(int pos, View v, ViewGroup vg, Object d) {
        Ranking data = (Ranking) d;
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
        rank.setTypeface(mFont);
        teamName.setTypeface(mFont);
        points.setTypeface(mFont);
        played.setTypeface(mFont);
        won.setTypeface(mFont);
        draw.setTypeface(mFont);
        lost.setTypeface(mFont);
        diff.setTypeface(mFont);
        // A null Ranking leaves only the fonts applied.
        if (data != null) {
            rank.setText(String.valueOf(data.rank));
            // A lastRank of 0 or less hides the arrow. Otherwise, with rank 3: lastRank 2 picks
            // flechebas, lastRank 5 picks flechehaut, and lastRank 3 picks flechedroite.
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
            // Teams flagged without a photo get the fixed generic logo URL instead of one built
            // from teamId.
            if (data.hasPhoto) {
               team.setUrl(ImageUrlHelper.getTeamLogoUrl(vg.getContext(), data.teamId));
            } else {
                team.setUrl("http://www.images.example/gsm_medias/soccer/teams/generic.png");
            }
            teamName.setText(data.teamName);

            points.setText(String.valueOf(data.points));
            // evTotal, evWon, evDraw and evLost fill the played, won, draw and lost columns.
            played.setText(String.valueOf(data.evTotal));
            won.setText(String.valueOf(data.evWon));
            draw.setText(String.valueOf(data.evDraw));
            lost.setText(String.valueOf(data.evLost));
            // Only positive differences get a sign prefix: 5 shows "+5", while 0 and -3 show as
            // "0" and "-3", since negatives already carry a minus.
            if (data.scoresDiff > 0) {
                diff.setText("+"+String.valueOf(data.scoresDiff));
            } else {
                diff.setText(String.valueOf(data.scoresDiff));
            }
            // Both branches set every colour because row views are recycled; setting only the
            // highlight would leave a former favourite row green.
            if (teamId == data.teamId) {
                teamName.setTextColor(highlightColor);
                points.setTextColor(highlightColor);
                played.setTextColor(highlightColor);
                won.setTextColor(highlightColor);
                draw.setTextColor(highlightColor);
                lost.setTextColor(highlightColor);
                rank.setTextColor(highlightColor);
                diff.setTextColor(highlightColor);
            } else {
                teamName.setTextColor(defaultColor);
                points.setTextColor(defaultColor);
                played.setTextColor(defaultColor);
                won.setTextColor(defaultColor);
                draw.setTextColor(defaultColor);
                lost.setTextColor(defaultColor);
                rank.setTextColor(defaultColor);
                diff.setTextColor(defaultColor);
            }
        }
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ranking;
    }

}
