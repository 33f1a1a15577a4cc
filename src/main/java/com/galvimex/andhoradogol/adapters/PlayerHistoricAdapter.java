/*
 * Binds one player's per-season statistics row. bindView casts the data to HistoricItem, applies
 * the semi-bold font to the numeric columns and the regular font to club and season, then writes
 * the counts as strings. getLayoutId names the row layout for the BaseListAdapter superclass.
 */
package com.galvimex.andhoradogol.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.HistoricItem;

import java.util.ArrayList;

public final class PlayerHistoricAdapter extends com.foxykeep.datadroid.adapter.BaseListAdapter {

    private Typeface mFont;
    private Typeface mSemiBoldFont;

    @Override
    public int getLayoutId() {
        return R.layout.item_player_historic;
    }

    /**
     * Both fonts are stored as given, even if null; items are passed straight to the superclass.
     */
    public PlayerHistoricAdapter(ArrayList items, Typeface font, Typeface semiBoldFont) {
        super(items);
        mFont = font;
        mSemiBoldFont = semiBoldFont;
    }

    @Override
    public View bindView(int pos, View v, ViewGroup vg, Object data) {
        HistoricItem item = (HistoricItem) data;
        TextView red = (TextView) v.findViewById(R.id.red_cards);
        TextView yellow = (TextView) v.findViewById(R.id.yellow_cards);
        TextView yellowRed = (TextView) v.findViewById(R.id.yellow_red_cards);
        TextView goals = (TextView) v.findViewById(R.id.goals);
        TextView time = (TextView) v.findViewById(R.id.time);
        TextView played = (TextView) v.findViewById(R.id.played);
        TextView name = (TextView) v.findViewById(R.id.club);
        TextView year = (TextView) v.findViewById(R.id.year);
        // Fonts are applied before the null check, so a null item still gets styled views.
        red.setTypeface(mSemiBoldFont);
        yellow.setTypeface(mSemiBoldFont);
        yellowRed.setTypeface(mSemiBoldFont);
        goals.setTypeface(mSemiBoldFont);
        played.setTypeface(mSemiBoldFont);
        time.setTypeface(mSemiBoldFont);
        name.setTypeface(mFont);
        year.setTypeface(mFont);
        // With a null item the text views are left as they were.
        if (item != null) {
            red.setText(String.valueOf(item.red_cards));
            yellow.setText(String.valueOf(item.yellow_cards));
            // secondYellowCards fills the yellow-red column; the int fields go through
            // String.valueOf so setText receives text rather than a resource id.
            yellowRed.setText(String.valueOf(item.secondYellowCards));
            goals.setText(String.valueOf(item.goals));
            played.setText(String.valueOf(item.appearances));
            time.setText(String.valueOf(item.minutesPlayed));
            name.setText(item.teamName);
            year.setText(item.seasonName);
        }
        return v;
    }

}
