/*
 * Binds each Scorer item of a ranking list into an item_scorer row. It fills in the rank, the
 * name, the goals and the appearances with minutes, loads the player photo and club logo, and
 * tints the row green when the scorer's team is the stored favorite team. The favorite team id is
 * read from the database once, in the constructor, so a favorite changed later only shows once a
 * new adapter is built. Item clicks are received but do nothing.
 */
package com.galvimex.andhoradogol.rankings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Scorer;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class ScorerAdapter extends com.foxykeep.datadroid.adapter.BaseListAdapter implements AdapterView.OnItemClickListener {
    
    /**
     * Used to build image URLs for player photos and club logos.
     */
    private Context mContext;
    /**
     * Applied to all four text views of every row.
     */
    private Typeface mFont;
    /**
     * Id of the favorite team, or 0 when no favorite is stored; bindView compares it with each
     * scorer's teamId to choose the row colour.
     */
    private long currentTeamId;
    
    
    public ScorerAdapter(Context context, ArrayList scorers, Typeface font) {
        super(scorers);
        mFont = font;
        mContext=context;
        // The favorite lookup runs on the calling thread while the adapter is being created.
        Team team = DbQueries.getFavoriteTeam(context);
        if(team!=null) {
            currentTeamId=team.id;
        }
        else currentTeamId=0;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.item_scorer;
    }
    
    @Override
    public final View bindView(int position, View view, ViewGroup parent, Object item) {
    	
    
        final Scorer scorer = (Scorer)item;
        
        
        final TextView pos = ((TextView) view.findViewById(R.id.pos));
        final TextView name = ((TextView) view.findViewById(R.id.name));
        final TextView goal = ((TextView) view.findViewById(R.id.goals));
        final TextView matches = ((TextView) view.findViewById(R.id.matchs));
        
        pos.setTypeface(mFont);
        name.setTypeface(mFont);
        goal.setTypeface(mFont);
        matches.setTypeface(mFont);
        
        AsyncImageView img = (AsyncImageView)view.findViewById(R.id.image);
        AsyncImageView clubLogo = (AsyncImageView)view.findViewById(R.id.club_logo);
        
        pos.setText(String.valueOf(scorer.rank));
        name.setText(scorer.playerName);
        // The goal count is the single argument of the scorers_rankings_goals format string.
        goal.setText(parent.getContext().getString(R.string.scorers_rankings_goals,scorer.goals));
        // Appearances come first and minutes second in this format, so the resource string must
        // take them in that order.
        matches.setText(parent.getContext().getString(R.string.scorers_rankings_matchs, scorer.appearances,scorer.minutes));
        
        // Players without a photo get a fixed generic image, so the image view is always given a
        // URL.
        if(scorer.playerHasPhoto){
        	String url = ImageUrlHelper.getPersonImageUrl(mContext, scorer.playerId);
        	img.setUrl(url);
        }
        else{
        	String url = "http://www.thefanclub.com/gsm_medias/soccer/persons/generic.png";
        	img.setUrl(url);
        }
    
        if(scorer.teamHasPhoto){
        	String url = ImageUrlHelper.getTeamLogoUrl(mContext, scorer.teamId);
        	clubLogo.setUrl(url);
        }
        else{
        	String url = "http://www.thefanclub.com/gsm_medias/soccer/teams/generic.png";
        	clubLogo.setUrl(url);
        }
        
        // Each branch sets all four colours, so a reused view never keeps the colour of the row it
        // showed before.
        if(currentTeamId==scorer.teamId){
        	name.setTextColor(view.getContext().getResources().getColor(R.color.green_text));
            pos.setTextColor(view.getContext().getResources().getColor(R.color.green_text));
            goal.setTextColor(view.getContext().getResources().getColor(R.color.green_text));
            matches.setTextColor(view.getContext().getResources().getColor(R.color.green_text));
        }
        else {
        	name.setTextColor(view.getContext().getResources().getColor(R.color.grey_text));
            pos.setTextColor(view.getContext().getResources().getColor(R.color.grey_text));
            goal.setTextColor(view.getContext().getResources().getColor(R.color.grey_text));
            matches.setTextColor(view.getContext().getResources().getColor(R.color.grey_text));
        }
        
        return view;
    }
    
    /**
     * Empty, so tapping a scorer row has no effect.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	
    }
    
}
