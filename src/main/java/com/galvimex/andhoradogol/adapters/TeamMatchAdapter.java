/*
 * Shows a team's matches as match rows and opens the match screen when one is tapped. Rows are
 * bound through MatchRowBinder.bindTeamMatch, which takes the TeamMatch, the position, the click
 * listener and the font.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.foxykeep.datadroid.adapter.BaseListAdapter;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.TeamMatch;
import com.galvimex.andhoradogol.helpers.MatchRowBinder;
import com.galvimex.andhoradogol.match.MatchActivity;

import java.util.ArrayList;

public final class TeamMatchAdapter extends BaseListAdapter implements AdapterView.OnItemClickListener {

    private View.OnClickListener clickListener;
    private Typeface mFont;

    public TeamMatchAdapter(Typeface font, ArrayList list, View.OnClickListener clickListener) {
        super(list);
        this.clickListener = clickListener;
        this.mFont = font;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_match;
    }

    @Override
    public View bindView(int position, View view, ViewGroup parent, Object oObject) {
        // Each item is cast to TeamMatch, so the list given to the constructor must hold TeamMatch
        // objects.
        return MatchRowBinder.bindTeamMatch(view, parent, (TeamMatch) oObject, clickListener, position, mFont);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item at the tapped position goes to MatchActivity under the "Match" extra.
        Match match = (Match) getItem(position);
        Intent intent = new Intent(view.getContext(), MatchActivity.class);
        intent.putExtra("Match", match);
        view.getContext().startActivity(intent);
    }
}
