/*
 * Lists a match lineup as rows that pair the home and away player at the same index. getView tags
 * each name view with its LineupItem and attaches one of two shared listeners, which read that tag
 * and the adapter's team names to open the player screen.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Lineup;
import com.galvimex.andhoradogol.model.LineupItem;

public final class LineupAdapter extends BaseAdapter {

	private final Lineup lineup;
	private final Context mContext;
	final String homeTeamName;
	final String awayTeamName;

	public LineupAdapter(Context context, Lineup line, String homeTeamName, String awayTeamName) {
			mContext = context;
			lineup = line;
			this.homeTeamName = homeTeamName;
			this.awayTeamName = awayTeamName;
	}

	@Override
	public int getCount() {
		// The row count follows team1Items alone, while getView also reads team2Items at the same
		// index, so team2Items needs at least as many entries.
		return lineup != null && lineup.team1Items != null ? lineup.team1Items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return lineup != null && lineup.team1Items != null && position < lineup.team1Items.size() ? lineup.team1Items.get(position) : null;
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows are not clickable as a whole; taps land on the two name views instead.
		return false;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(mContext).inflate(R.layout.item_lineup, null);
		}

        //Player home
        LineupItem homeItem = (LineupItem) lineup.team1Items.get(position);
        TextView homePlayer = (TextView) v.findViewById(R.id.home_player);
            homePlayer.setText(homeItem.personName);
            homePlayer.setTag(homeItem);
            homePlayer.setOnClickListener(homePlayerClickListener);

        //Player away
        LineupItem awayItem = (LineupItem) lineup.team2Items.get(position);
        TextView awayPlayer = (TextView) v.findViewById(R.id.away_player);
            awayPlayer.setText(awayItem.personName);
            awayPlayer.setTag(awayItem);
            awayPlayer.setOnClickListener(awayPlayerClickListener);

		return v;
	}

    /**
     * Field initializers run before the constructor body, so both listeners exist before any
     * getView call, and one instance of each serves every row.
     */
    private View.OnClickListener homePlayerClickListener = new HomePlayerClickListener(this);

    private View.OnClickListener awayPlayerClickListener = new AwayPlayerClickListener(this);

}
