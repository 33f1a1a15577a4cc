/*
 * Fills match rows from a flat list and opens the match screen on a tap. The font comes in through
 * the constructor, and the list is handed to BaseListAdapter, which calls getLayoutId and bindView
 * for each row.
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
import com.galvimex.andhoradogol.helpers.MatchRowBinder;
import com.galvimex.andhoradogol.match.MatchActivity;

import java.util.ArrayList;

public final class MatchListAdapter extends BaseListAdapter implements AdapterView.OnItemClickListener {

    private View.OnClickListener clickListener;
    private Typeface mFont;

    public MatchListAdapter(Typeface font, ArrayList list, View.OnClickListener clickListener) {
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
        // Delegates the whole row to MatchRowBinder, passing the position so the shared click
        // listener can work out which match was clicked.
        return MatchRowBinder.bindMatch(view, parent, (Match) oObject, clickListener, position, mFont);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The tapped position picks the match, which goes to MatchActivity under the "Match"
        // extra.
        Match match = (Match) getItem(position);
        Intent intent = new Intent(view.getContext(), MatchActivity.class);
        intent.putExtra("Match", match);
        view.getContext().startActivity(intent);
    }
}
