/*
 * Fills team rows with a logo and a name from a flat list of teams, with BaseListAdapter calling
 * bindView for each row.
 */
package com.galvimex.andhoradogol.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.BaseListAdapter;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class TeamAdapter extends BaseListAdapter {
    
    private Typeface mFont;

    public TeamAdapter(Typeface font, ArrayList list) {
        super(list);
        mFont = font;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team;
    }

    @Override
    public View bindView(int position, View view, ViewGroup parent, Object oObject) {
        Team team = (Team) oObject;
        AsyncImageView logoImageView = (AsyncImageView) view.findViewById(R.id.image);
        TextView teamNameTextView = (TextView) view.findViewById(R.id.name);
        // The typeface is set before the null check, so even a row left empty keeps the font.
        teamNameTextView.setTypeface(mFont);
        
        // A null team leaves the row's views as they were.
        if (team != null) {
            // Teams with a photo get a logo URL built from their id, and the others get a shared
            // generic logo.
            if (team.hasPhoto) {
                logoImageView.setUrl(ImageUrlHelper.getTeamLogoUrl(view.getContext(), team.id));
            } else {
                logoImageView.setUrl("http://www.sportsmedia.example/gsm_medias/soccer/teams/generic.png");
            }
            teamNameTextView.setText(team.teamName);
        }
        
        return view;
    }
}
