/*
 * List adapter that binds Team objects into item_team_alerts rows: logo, name in the given font,
 * and a check mark from the team's selected flag when the row is a TeamView.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.BaseListAdapter;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.andhoradogol.views.TeamView;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class TeamAlertsAdapter extends BaseListAdapter {

    private Typeface mFont;
    private Context mContext;

    public TeamAlertsAdapter(Context context, ArrayList teamList, Typeface font) {
        super(teamList);
        mFont = font;
        mContext = context;
    }

    @Override
    public final View bindView(int position, View convertView, ViewGroup parent, Object object) {
        final Team team = (Team) object;
        final AsyncImageView image = (AsyncImageView) convertView.findViewById(R.id.image);
        final TextView tv = (TextView) convertView.findViewById(R.id.name);
        tv.setTypeface(mFont);

        // Teams with a photo load their logo by id through ImageUrlHelper; others get a shared
        // generic image, so a reused row never keeps another team's logo.
        if (team != null) {
            if (team.hasPhoto) {
                final String url = ImageUrlHelper.getTeamLogoUrl(mContext, team.id);
                image.setUrl(url);
            } else {
                image.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
            }

            tv.setText(team.teamName);
        }

        // Check state is copied from team.selected only for TeamView rows; other row views get
        // none.
        if (convertView instanceof TeamView) {
            ((TeamView) convertView).setChecked(team.selected);
        }
        return convertView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_team_alerts;
    }
}
