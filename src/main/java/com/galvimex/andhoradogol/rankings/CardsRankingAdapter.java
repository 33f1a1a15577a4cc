/*
 * Renders one row of the cards ranking per CardsRanking item, filling rank, player name, points
 * and red and yellow card counts in the given font, and loading the player photo and club logo,
 * with a generic image when the item has none. getLayoutId supplies the row layout whose views
 * bindView looks up by id. The favourite team is read from the database once, in the constructor,
 * and bindView compares each row's team with it to pick green or grey text.
 */
package com.galvimex.andhoradogol.rankings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.BaseListAdapter;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.CardsRanking;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class CardsRankingAdapter extends BaseListAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;
    /**
     * Favourite team id captured at construction, or 0 when there is no favourite team; it is not
     * re-read, so a later change of favourite shows only in a new adapter.
     */
    private long currentTeamId;

    private Typeface mFont;

    public CardsRankingAdapter(final Context context, final Typeface font, final ArrayList items) {
        super(items);

        this.mFont = font;
        this.mContext = context;

        // getFavoriteTeam can return null, which the else branch turns into 0.
        Team team = DbQueries.getFavoriteTeam(context);
        if (team != null)
        	this.currentTeamId = team.id;
        else
        	this.currentTeamId = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_card_ranking;
    }

    @Override
    public final View bindView(int position, View convertView, ViewGroup parent, Object holder) {
        // The holder argument is treated as this row's CardsRanking; any other object makes this
        // cast throw ClassCastException.
        CardsRanking ranking = (CardsRanking) holder;
        TextView posView = (TextView) convertView.findViewById(R.id.pos);
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        TextView pointsView = (TextView) convertView.findViewById(R.id.points);
        TextView redCards = (TextView) convertView.findViewById(R.id.red_card);
        TextView yellowCards = (TextView) convertView.findViewById(R.id.yellow_card);

        // The font is applied on every bind rather than once per row view.
        posView.setTypeface(this.mFont);
        nameView.setTypeface(this.mFont);
        pointsView.setTypeface(this.mFont);
        redCards.setTypeface(this.mFont);
        yellowCards.setTypeface(this.mFont);

        AsyncImageView image = (AsyncImageView) convertView.findViewById(R.id.image);
        AsyncImageView clubLogo = (AsyncImageView) convertView.findViewById(R.id.club_logo);

        // Numbers go through String.valueOf because setText(int) would treat the value as a string
        // resource id.
        posView.setText(String.valueOf(ranking.rank));
        nameView.setText(ranking.playerName);
        pointsView.setText(String.valueOf(ranking.points));
        redCards.setText(String.valueOf(ranking.red_cards));
        yellowCards.setText(String.valueOf(ranking.yellow_cards));

        // hasPlayerPhoto picks between a per-player URL built by ImageUrlHelper from the player id
        // and a fixed generic picture; the logo below follows the same rule with hasTeamPhoto and
        // teamId.
        if (ranking.hasPlayerPhoto)
        	image.setUrl(ImageUrlHelper.getPersonImageUrl(this.mContext, ranking.playerId));
        else
        	image.setUrl("http://www.media.example/gsm_medias/soccer/persons/generic.png");

        if (ranking.hasTeamPhoto)
        	clubLogo.setUrl(ImageUrlHelper.getTeamLogoUrl(this.mContext, ranking.teamId));
        else
        	clubLogo.setUrl("http://www.media.example/gsm_medias/soccer/teams/generic.png");

        // Both branches set all five colours, so no colour from an earlier bind of the same view
        // is left behind.
        if (this.currentTeamId == ranking.teamId) {
        	nameView.setTextColor(convertView.getContext().getResources().getColor(R.color.green_text));
        	posView.setTextColor(convertView.getContext().getResources().getColor(R.color.green_text));
        	pointsView.setTextColor(convertView.getContext().getResources().getColor(R.color.green_text));
        	redCards.setTextColor(convertView.getContext().getResources().getColor(R.color.green_text));
        	yellowCards.setTextColor(convertView.getContext().getResources().getColor(R.color.green_text));
        }
        else {
        	nameView.setTextColor(convertView.getContext().getResources().getColor(R.color.grey_text));
        	posView.setTextColor(convertView.getContext().getResources().getColor(R.color.grey_text));
        	pointsView.setTextColor(convertView.getContext().getResources().getColor(R.color.grey_text));
        	redCards.setTextColor(convertView.getContext().getResources().getColor(R.color.grey_text));
        	yellowCards.setTextColor(convertView.getContext().getResources().getColor(R.color.grey_text));
        }

        return convertView;
    }


	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
	}
}
