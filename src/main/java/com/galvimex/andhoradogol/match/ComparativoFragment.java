/*
 * Shows a head-to-head comparison of two teams: an expandable list of their events and, when the
 * result carries them, a footer table of per-team totals. The team ids arrive through
 * setArguments. onCreate sends a GET_COMPARATIVO_PARTIDAS request with them unless a saved event
 * list was restored. onResult stores the events, the table rows and the two team names in fields.
 * populateView builds the list and footer from those fields, running from onCreateView when data
 * already exists or from onResult once it arrives, and onError shows the no-data state.
 */
package com.galvimex.andhoradogol.match;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.adapters.MatchesExpandableAdapter;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.model.ComparativoTableRow;
import com.galvimex.andhoradogol.data.WorkerType;

import java.util.ArrayList;

public class ComparativoFragment extends NetcoDataFragment {
    
    private long matchId;
    private long teamId1;
    private long teamId2;
    private String team1Name;
    private String team2Name;
        
    /**
     * Untyped lists filled from the result bundle: events feeds the adapter and also decides
     * whether a request is needed, while tableRows holds ComparativoTableRow items for the footer.
     */
    private ArrayList events;
    private ArrayList tableRows;
	
	public ComparativoFragment() {
		
	}

    @Override
    public void setArguments(Bundle args) {
        // args must not be null, since its values are read right away, and this must run before
        // onCreate, which builds the request from these fields.
        super.setArguments(args);

        // Missing keys read as 0; teamId1 and teamId2 are what onCreate sends as teamId and
        // teamId2.
        matchId = args.getLong("matchId");
        teamId1 = args.getLong("mMatchTeamId1");
        teamId2 = args.getLong("mMatchTeamId2");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Only events is restored: tableRows and the team names are not saved, so after a restore
        // with events no request is sent and the list is drawn without the footer table.
        if (savedInstanceState != null) {
            events = savedInstanceState.getParcelableArrayList("Events");
        }
        // A missing list and an empty one both trigger the request, so a pair with no events is
        // fetched again each time the fragment is created.
        if (events == null || events.size() == 0) {
            Bundle requestArgs = new Bundle();
            requestArgs.putLong("teamId", teamId1);
            requestArgs.putLong("teamId2", teamId2);
            startRequest(WorkerType.GET_COMPARATIVO_PARTIDAS, requestArgs);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no result has arrived yet; onCreate treats that the same as an empty
        // list.
        outState.putParcelableArrayList("Events", events);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fgt_match_comparativo, null, false);
        ((TextView) view.findViewById(R.id.loader_text)).setTypeface(mFont);
        // Data restored in onCreate is drawn at once; otherwise the view waits for onResult to
        // fill it or show no data.
        if (events != null && events.size() != 0) {
            populateView(view);
        }
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public final void onResult(WorkerType workerType, Bundle resultData) {
        switch (workerType) {
        case GET_COMPARATIVO_PARTIDAS:
            // Keys read from the result are result (events), rows (table), t1 and t2 (team names).
            // If getView() is null here, the fields still hold the data and a later onCreateView
            // draws it.
            events = resultData.getParcelableArrayList("result");
            tableRows = resultData.getParcelableArrayList("rows");
            team1Name = resultData.getString("t1");
            team2Name = resultData.getString("t2");
            // An empty events list shows no data even when table rows came back, because the
            // footer is only built inside populateView.
            if (events == null || events.size() == 0)
                ViewSwitcherHelper.showNoData(getView());
            else {
                populateView(getView());
               
            }
            break;
        }
    }
    
    private void populateView(View v) {
        // Nothing is filled without a view. A result that arrives after the view is destroyed is
        // kept in the fields but not shown.
        if (v != null) {
            TextView partidasLabel = (TextView) v.findViewById(R.id.partidas);
            partidasLabel.setText(R.string.tab_partidas);
            partidasLabel.setTypeface(titleFont);
            
            final ExpandableListView lv = (ExpandableListView) v.findViewById(R.id.list);

        
            // The adapter displays events and is also registered below as the group expand
            // listener.
            final MatchesExpandableAdapter adapter = new MatchesExpandableAdapter(mFont, titleFont, events, getActivity());
            
            // The footer is built only when at least one row exists; with none, the list has no
            // table under it.
            if (tableRows != null && tableRows.size() != 0) {
        
                    
                final LayoutInflater inflater = LayoutInflater.from(getActivity());
                View tableFooter = inflater.inflate(R.layout.comparativo_tabelas, null,
                        false);
                TextView tabelasLabel =(TextView)tableFooter.findViewById(R.id.tabelas_label);
                TextView team1 =(TextView)tableFooter.findViewById(R.id.team_1);
                TextView team2 =(TextView)tableFooter.findViewById(R.id.team_2);
                TextView jogosLabel =(TextView)tableFooter.findViewById(R.id.jogos_label);
                TextView firstJogos =(TextView)tableFooter.findViewById(R.id.first_jogos);
                TextView secJogos =(TextView)tableFooter.findViewById(R.id.sec_jogos);
                TextView vitLabel =(TextView)tableFooter.findViewById(R.id.vitorias_label);
                TextView firstVit =(TextView)tableFooter.findViewById(R.id.first_vitorias);
                TextView secVit =(TextView)tableFooter.findViewById(R.id.sec_vitorias);
                TextView empatesLabel =(TextView)tableFooter.findViewById(R.id.empates_label);
                TextView firstEmpates =(TextView)tableFooter.findViewById(R.id.first_empates);
                TextView secEmpates =(TextView)tableFooter.findViewById(R.id.sec_empates);
                TextView derrotasLabel =(TextView)tableFooter.findViewById(R.id.derrotas_label);
                TextView firstDerrotas =(TextView)tableFooter.findViewById(R.id.first_derrotas);
                TextView secDerrotas =(TextView)tableFooter.findViewById(R.id.sec_derrotas);
                TextView golsFavorLabel =(TextView)tableFooter.findViewById(R.id.gols_favor_label);
                TextView firstGolsFavor =(TextView)tableFooter.findViewById(R.id.first_gols_favor);
                TextView secGolsFavor =(TextView)tableFooter.findViewById(R.id.sec_gols_favor);
                TextView golsContraLabel =(TextView)tableFooter.findViewById(R.id.gols_contra_label);
                TextView firstGolsContra =(TextView)tableFooter.findViewById(R.id.first_gols_contra);
                TextView secGolsContra =(TextView)tableFooter.findViewById(R.id.sec_gols_contra);
                TextView pontosLabel =(TextView)tableFooter.findViewById(R.id.pontos_label);
                TextView firstPontos =(TextView)tableFooter.findViewById(R.id.first_pontos);
                TextView secPontos =(TextView)tableFooter.findViewById(R.id.sec_pontos);
                
                // Row labels use mFont and the numeric cells titleFont.
                team1.setTypeface(mFont);
                team2.setTypeface(mFont);
                tabelasLabel.setTypeface(titleFont);
                jogosLabel.setTypeface(mFont);
                firstJogos.setTypeface(titleFont);
                secJogos.setTypeface(titleFont);
                vitLabel.setTypeface(mFont);
                firstVit.setTypeface(titleFont);
                secVit.setTypeface(titleFont);
                empatesLabel.setTypeface(mFont);
                firstEmpates.setTypeface(titleFont);
                secEmpates.setTypeface(titleFont);
                derrotasLabel.setTypeface(mFont);
                firstDerrotas.setTypeface(titleFont);
                secDerrotas.setTypeface(titleFont);
                golsFavorLabel.setTypeface(mFont);
                firstGolsFavor.setTypeface(titleFont);
                secGolsFavor.setTypeface(titleFont);
                golsContraLabel.setTypeface(mFont);
                firstGolsContra.setTypeface(titleFont);
                secGolsContra.setTypeface(titleFont);
                pontosLabel.setTypeface(mFont);
                firstPontos.setTypeface(titleFont);
                secPontos.setTypeface(titleFont);
                
                // Names come from the result's t1 and t2; after a restore they are null because
                // they are not saved.
                team1.setText(team1Name);
                team2.setText(team2Name);
                
                // Each row's rowText key picks which pair of cells it fills, and team1Id and
                // team2Id hold the two numbers shown. For example, a row with rowText wins,
                // team1Id 4 and team2Id 2 sets firstVit to 4 and secVit to 2. Null rows and empty
                // or unknown keys are skipped, a repeated key overwrites the earlier values, and
                // cells with no matching row keep the layout's text.
                for (ComparativoTableRow row : (ArrayList< ComparativoTableRow>) tableRows) {
                    if (row != null && !TextUtils.isEmpty(row.rowText)) {
                        if (row.rowText.equals("num_match")) {
                            firstJogos.setText(String.valueOf(row.team1Id));
                            secJogos.setText(String.valueOf(row.team2Id));
                        } else if (row.rowText.equals("wins")) {
                            firstVit.setText(String.valueOf(row.team1Id));
                            secVit.setText(String.valueOf(row.team2Id));
                            
                        }else if (row.rowText.equals("draw")) {
                            firstEmpates.setText(String.valueOf(row.team1Id));
                            secEmpates.setText(String.valueOf(row.team2Id));
                            
                        }else if (row.rowText.equals("lost")) {
                            firstDerrotas.setText(String.valueOf(row.team1Id));
                            secDerrotas.setText(String.valueOf(row.team2Id));
                            
                        }else if (row.rowText.equals("goalsfor")) {
                            firstGolsFavor.setText(String.valueOf(row.team1Id));
                            secGolsFavor.setText(String.valueOf(row.team2Id));
                            
                        }else if (row.rowText.equals("goalsagainst")) {
                            firstGolsContra.setText(String.valueOf(row.team1Id));
                            secGolsContra.setText(String.valueOf(row.team2Id));
                            
                        }else if (row.rowText.equals("points")) {
                            firstPontos.setText(String.valueOf(row.team1Id));
                            secPontos.setText(String.valueOf(row.team2Id));
                            
                        }
                    }
                }
                // Added before setAdapter because ListView before KitKat accepts header and footer
                // views only before an adapter is set.
                lv.addFooterView(tableFooter);
            }
          
              lv.setAdapter(adapter);
              // The adapter must implement the group expand listener, since it is passed here as
              // one.
              lv.setOnGroupExpandListener(adapter);
                
            
            // Switches away from the loader only after the adapter and any footer are in place.
            ViewSwitcherHelper.showContent(v);
        }
    }
    
    @Override
    public final void onError(WorkerType workerType) {
        switch (workerType) {
        case GET_COMPARATIVO_PARTIDAS:
            // Same handling as an empty result in onResult.
            ViewSwitcherHelper.showNoData(getView());
            break;
        }
    }

}
