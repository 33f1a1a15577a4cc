/*
 * Shows a team's per-season statistics table, loaded in two steps. When the view is created it
 * asks for the team's seasons. The first season in the reply is selected and its label put on the
 * season button. A second request then fetches that season's stat rows and ranking. onResult fills
 * the table by matching each row's label to a line of total, home and away cells, and onError
 * switches the matching ViewSwitcher to its no-data state. Tapping the season button lists the
 * seasons in a dialog, and tapping the position text opens the competition ranking for the
 * selected season.
 */
package com.galvimex.andhoradogol.team;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.model.TeamRanking;
import com.galvimex.andhoradogol.model.TeamSeason;
import com.galvimex.andhoradogol.model.TeamStatRow;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.rankings.CompetitionRankingActivity;

import java.util.ArrayList;

/**
 * Acts as the click listener for both the season button and the position text; onClick tells them
 * apart by view id.
 */
public class TeamEstatisticasFragment extends NetcoDataFragment implements View.OnClickListener {

	/**
	 * Set by the one-argument constructor or restored from the "Team" entry of saved state;
	 * onViewCreated and loadSeasonStats read its id, so it must be non-null by then.
	 */
	private Team team;

	/**
	 * Seasons from the last GET_TEAM_SEASONS reply, in reply order; the default choice (index 0)
	 * and the dialog indices refer to this list.
	 */
	ArrayList<TeamSeason> seasons;
	/**
	 * Read from the "RANKING" entry of the stats reply; may be null, in which case the position
	 * text is left blank.
	 */
	private TeamRanking ranking;

	/**
	 * Null until the seasons reply arrives, so getSeasonLabel and the position click depend on
	 * that reply having been handled first.
	 */
	TeamSeason selectedSeason;
	private ArrayList<TeamStatRow> teamStats;
	private Button seasonButton;

	/**
	 * Maps the dialog's item index back into seasons, relabels the button and reloads stats; the
	 * index is only meaningful while seasons keeps the order the dialog items were built from.
	 */
	class SeasonPickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			selectedSeason = seasons.get(which);
			seasonButton.setText(getSeasonLabel());
			loadSeasonStats(selectedSeason); 
		}
	}

	/**
	 * Leaves team null, so onCreate must restore it from saved state before onViewCreated reads
	 * team.id.
	 */
	public TeamEstatisticasFragment() { 
	}

	public TeamEstatisticasFragment(Team selectedTeam) { 
		this.team = 	selectedTeam;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// On a fresh start the Bundle is null and the team passed to the constructor is kept.
		if (savedInstanceState != null) { 
			team = savedInstanceState.getParcelable("Team");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) { 
		super.onSaveInstanceState(outState);
		// Same key that onCreate reads back after recreation.
		outState.putParcelable("Team", team);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		// Inflated without a parent; the Fragment framework attaches the returned view itself.
		View customView = inflater.inflate(R.layout.fgt_team_estatisticas, null, false);
		TextView loaderText = (TextView) customView.findViewById(R.id.loader_text); 
		loaderText.setTypeface(mFont);
		seasonButton = (Button) customView.findViewById(R.id.season_button);
		return customView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) { 
		super.onViewCreated(view, savedInstanceState);
		Bundle params = new Bundle();
		params.putLong("teamId", team.id);
		// Starts the chain: the reply arrives in onResult, which in turn calls loadSeasonStats for
		// the first season.
		startRequest(WorkerType.GET_TEAM_SEASONS, params);
	}

	@Override
	public final void onError(WorkerType workerType) {
		// A reply can arrive after the view is gone, and the switchers below live in that view.
		if (getView() == null) return;
		switch (workerType) {
		case GET_TEAM_SEASONS: 
			// Each request has its own switcher: a seasons failure uses viewSwitcher, a stats
			// failure only viewSwitcher2.
			ViewSwitcherHelper.showNoData(findViewById(R.id.viewSwitcher));
			break;
		case GET_TEAM_SEASON_STATS: 
			ViewSwitcherHelper.showNoData(findViewById(R.id.viewSwitcher2));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onResult(WorkerType workerType, Bundle resultData) {
		switch (workerType) {
		case GET_TEAM_SEASONS:
			seasons = resultData.getParcelableArrayList("result");
			// A missing or empty list returns without changing the display and without requesting
			// any stats.
			if (seasons == null || seasons.size() == 0) {
				return;
			}
			ViewSwitcherHelper.showContent(getView());
			selectedSeason = seasons.get(0);
			// The button is only labelled and wired if onCreateView found it, which is also what
			// makes seasons non-null before any button click.
			if (seasonButton != null) { 
				seasonButton.setText(getSeasonLabel());
				seasonButton.setOnClickListener(this);
			}
			loadSeasonStats(selectedSeason);
			break;

		case GET_TEAM_SEASON_STATS: 
			teamStats = resultData.getParcelableArrayList("result");
			ranking = resultData.getParcelable("RANKING");
			// Rows are rendered only if there is at least one row and a live view; otherwise
			// viewSwitcher2 stays as it was, normally on the loading child 0 set by
			// loadSeasonStats, and child 1 is the table.
			if (teamStats == null || teamStats.size() == 0 || getView() == null) {
				return;
			}
			((ViewSwitcher) findViewById(R.id.viewSwitcher2)).setDisplayedChild(1);
			View view = getView();					

			TextView estatistica = (TextView) view.findViewById(R.id.estatistica);
			TextView position = (TextView) view.findViewById(R.id.position);
			// A click on the rank is handled in onClick and opens the ranking screen.
			position.setOnClickListener(this);


			TextView column1 = (TextView) view.findViewById(R.id.column_1);
			TextView column2 = (TextView) view.findViewById(R.id.column_2);
			TextView column3 = (TextView) view.findViewById(R.id.column_3);

			TextView jogosLabel = (TextView) view.findViewById(R.id.jogos_label);
			TextView jogosTotal = (TextView) view.findViewById(R.id.jogos_total);
			TextView jogosCasa = (TextView) view.findViewById(R.id.jogos_casa);
			TextView jogosFora = (TextView) view.findViewById(R.id.jogos_fora);

			TextView vitoriasLabel = (TextView) view.findViewById(R.id.vitorias_label);
			TextView vitoriasTotal = (TextView) view.findViewById(R.id.total_vitorias);
			TextView vitoriasCasa = (TextView) view.findViewById(R.id.casa_vitorias);
			TextView vitoriasFora = (TextView) view.findViewById(R.id.fora_vitorias);

			TextView empatesLabel = (TextView) view.findViewById(R.id.empates_label);
			TextView empatesTotal = (TextView) view.findViewById(R.id.total_empates);
			TextView empatesCasa = (TextView) view.findViewById(R.id.casa_empates);
			TextView empatesFora = (TextView) view.findViewById(R.id.fora_empates);

			TextView derrotasLabel = (TextView) view.findViewById(R.id.derrotas_label);
			TextView derrotasTotal = (TextView) view.findViewById(R.id.total_derrotas);
			TextView derrotasCasa = (TextView) view.findViewById(R.id.casa_derrotas);
			TextView derrotasFora = (TextView) view.findViewById(R.id.fora_derrotas);

			TextView gfavor_label = (TextView) view.findViewById(R.id.gols_favor_label);
			TextView gfavor_total = (TextView) view.findViewById(R.id.total_gols_favor);
			TextView gfavor_casa = (TextView) view.findViewById(R.id.casa_gols_favor);
			TextView gfavor_fora = (TextView) view.findViewById(R.id.fora_gols_favor);

			TextView gcontra_label = (TextView) view.findViewById(R.id.gols_contra_label);
			TextView gcontra_total = (TextView) view.findViewById(R.id.total_gols_contra);
			TextView gcontra_casa = (TextView) view.findViewById(R.id.casa_gols_contra);
			TextView gcontra_fora = (TextView) view.findViewById(R.id.fora_gols_contra);

			TextView pontos_label = (TextView) view.findViewById(R.id.pontos_label);
			TextView pontos_total = (TextView) view.findViewById(R.id.total_pontos);
			TextView pontos_casa = (TextView) view.findViewById(R.id.casa_pontos);
			TextView pontos_fora = (TextView) view.findViewById(R.id.fora_pontos);

			// Headings use titleFont and every other cell uses the inherited mFont.
			estatistica.setTypeface(titleFont);
			position.setTypeface(titleFont);

			column1.setTypeface(mFont);
			column2.setTypeface(mFont);
			column3.setTypeface(mFont);

			jogosLabel.setTypeface(mFont);
			jogosTotal.setTypeface(mFont);
			jogosCasa.setTypeface(mFont);
			jogosFora.setTypeface(mFont);

			vitoriasLabel.setTypeface(mFont);
			vitoriasTotal.setTypeface(mFont);
			vitoriasCasa.setTypeface(mFont);
			vitoriasFora.setTypeface(mFont);

			empatesLabel.setTypeface(mFont);
			empatesTotal.setTypeface(mFont);
			empatesFora.setTypeface(mFont);
			empatesCasa.setTypeface(mFont);

			derrotasLabel.setTypeface(mFont);
			derrotasTotal.setTypeface(mFont);
			derrotasCasa.setTypeface(mFont);
			derrotasFora.setTypeface(mFont);

			gfavor_label.setTypeface(mFont);
			gfavor_total.setTypeface(mFont);
			gfavor_casa.setTypeface(mFont);
			gfavor_fora.setTypeface(mFont);

			gcontra_label.setTypeface(mFont);
			gcontra_total.setTypeface(mFont);
			gcontra_casa.setTypeface(mFont);
			gcontra_fora.setTypeface(mFont);

			pontos_label.setTypeface(mFont);
			pontos_total.setTypeface(mFont);
			pontos_casa.setTypeface(mFont);
			pontos_fora.setTypeface(mFont);

			// With currentRank 3, for example, the R.string.ranking_posicao format is given 3.
			position.setText(ranking == null ? "" : getString(R.string.ranking_posicao, ranking.currentRank));

			// Rows are matched by exact label. Unknown labels are ignored, and a repeated label
			// overwrites the earlier one. A line with no matching row keeps its text from the
			// layout or from a previously shown season.
			for (TeamStatRow teamStat : teamStats) {
				// Skipping null rows and empty labels here keeps the equals calls below from
				// running on a null label.
				if (teamStat == null || TextUtils.isEmpty(teamStat.rowLabel)) {
					continue;
				}

				if (teamStat.rowLabel.equals("num_matches")) {
					// String.valueOf prints each field as stored, e.g. total 38, home 19, away 19
					// for the matches line.
					jogosTotal.setText(String.valueOf(teamStat.total));
					jogosCasa.setText(String.valueOf(teamStat.home));
					jogosFora.setText(String.valueOf(teamStat.away));
				} else if (teamStat.rowLabel.equals("won_percent")) {
					vitoriasTotal.setText(String.valueOf(teamStat.total));
					vitoriasCasa.setText(String.valueOf(teamStat.home));
					vitoriasFora.setText(String.valueOf(teamStat.away));
				} else if (teamStat.rowLabel.equals("draw_percent")) {
					empatesTotal.setText(String.valueOf(teamStat.total));
					empatesCasa.setText(String.valueOf(teamStat.home));
					empatesFora.setText(String.valueOf(teamStat.away));
				} else if (teamStat.rowLabel.equals("lost_percent")) {
					derrotasTotal.setText(String.valueOf(teamStat.total));
					derrotasCasa.setText(String.valueOf(teamStat.home));
					derrotasFora.setText(String.valueOf(teamStat.away));
				} else if (teamStat.rowLabel.equals("goals_strike_rate")) {
					gfavor_total.setText(String.valueOf(teamStat.total));
					gfavor_casa.setText(String.valueOf(teamStat.home));
					gfavor_fora.setText(String.valueOf(teamStat.away));
				} else if (teamStat.rowLabel.equals("goals_concede_rate")) {
					gcontra_total.setText(String.valueOf(teamStat.total));
					gcontra_casa.setText(String.valueOf(teamStat.home));
					gcontra_fora.setText(String.valueOf(teamStat.away));
				} else if (teamStat.rowLabel.equals("points")) {
					pontos_total.setText(String.valueOf(teamStat.total));
					pontos_casa.setText(String.valueOf(teamStat.home));
					pontos_fora.setText(String.valueOf(teamStat.away));
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Joins competition and season names, e.g. "Cup" and "Spring" give "Cup - Spring"; onClick
	 * builds the dialog items the same way.
	 */
	final String getSeasonLabel() { 
		return (selectedSeason.compName + " - " + selectedSeason.seasonName);
	}

	/**
	 * Shows the loading child of viewSwitcher2 when a view exists, then requests stats keyed by
	 * the team's id and the given season's id.
	 */
	void loadSeasonStats(TeamSeason season) { 
		if (getView() != null)
			((ViewSwitcher) findViewById(R.id.viewSwitcher2)).setDisplayedChild(0);
		// cancelRequest is called for the stats worker before the new request starts, so a season
		// switch does not leave the previous stats request running alongside it.
		cancelRequest(WorkerType.GET_TEAM_SEASON_STATS);
		Bundle params = new Bundle();
		params.putLong("teamId", team.id);
		params.putLong("seasonId", season.id);
		startRequest(WorkerType.GET_TEAM_SEASON_STATS, params);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.season_button) { 
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
			// Items are built in seasons order, so the index the dialog reports is a position in
			// seasons.
			final CharSequence[] seasonNames = new CharSequence[seasons.size()];
			int index = 0;
			for (TeamSeason season : seasons) {
				seasonNames[index++] = (season.compName + " - " + season.seasonName);
			}
			dialogBuilder.setItems(seasonNames, new com.galvimex.andhoradogol.team.SeasonPickListener(this));
			dialogBuilder.show();
		} else if (v.getId() == R.id.position) { 
			Intent intent = new Intent(getActivity(), CompetitionRankingActivity.class);
			// The ranking screen gets the competition name and id plus the season id of the
			// selected season.
			intent.putExtra("CompetitionNameExtra", selectedSeason.compName);
			intent.putExtra("CompetitionIdExtra", selectedSeason.compId);
			intent.putExtra("SeasonIdExtra", selectedSeason.id);
			startActivity(intent);
		}
	}
}
