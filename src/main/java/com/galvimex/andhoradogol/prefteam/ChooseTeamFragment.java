/*
 * Lists the teams of one competition and, when one is tapped, asks whether to make it the
 * favorite. The competition comes from the constructor or, after re-creation, from saved state.
 * The team list is saved too, so a recreated fragment shows it again without a new request.
 * onViewCreated either requests GET_TEAMS_FOR_COMP or shows the cached teams. onResult stores the
 * answer and shows it. A tap opens a yes/no dialog wired to the two listener classes.
 */
package com.galvimex.andhoradogol.prefteam;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.adapters.TeamAdapter;
import com.galvimex.andhoradogol.model.SimpleCompetition;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.data.ArgsBuilder;
import com.galvimex.andhoradogol.data.WorkerType;

import java.util.ArrayList;

public class ChooseTeamFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    private SimpleCompetition competition;
    private ArrayList teams;
    
    /**
     * Android rebuilds fragments through the no-argument constructor, so onCreate reads the
     * competition back from the "Match" key.
     */
    public ChooseTeamFragment(SimpleCompetition competition) {
    	this.competition = competition;
    }
    
    public ChooseTeamFragment() {
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	if(savedInstanceState != null) {
    		competition = savedInstanceState.getParcelable("Match");
    		teams = savedInstanceState.getParcelableArrayList("mTeams");
    	} 
	}
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
        outState.putParcelable("Match", competition);
        outState.putParcelableArrayList("mTeams", teams);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	View root = inflater.inflate(R.layout.fgt_choose_team, null, false);
    	((TextView) root.findViewById(R.id.loader_text)).setTypeface(mFont);
    	return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	if (teams == null || teams.size() == 0) {
    		// This reads competition.id, so competition must come from the constructor or from
    		// saved state.
    		startRequest(WorkerType.GET_TEAMS_FOR_COMP, ArgsBuilder.competitionBundle(competition.id));
    	} else {
    		showTeams();
    	}
    }

	@Override
	public final void onError(WorkerType type) {
	}

	@Override
	public final void onResult(WorkerType type, Bundle bundle) {
		switch (type) {
		case GET_TEAMS_FOR_COMP:
			// The field is overwritten even with null, so the next onViewCreated makes the request
			// again.
			teams = bundle.getParcelableArrayList("result");
    		if (teams != null && teams.size() != 0) {
    			showTeams();
    		} else {
    			ViewSwitcherHelper.showNoData(getView());
    		}
			break;

		default:
			break;
		}
	}

	private void showTeams() {
		// A result can arrive after the view is gone; the list is then not built, but teams stays
		// cached, so the next onViewCreated shows it.
		if (getView() != null) {
			ListView lvTeams = (ListView) findViewById(R.id.teams);
	        lvTeams.setAdapter(new TeamAdapter(mFont, teams));
	        lvTeams.setOnItemClickListener(this);
	    	ViewSwitcherHelper.showContent(getView());
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Guards against a missing or shorter list; for example, position 5 with 5 teams just
		// returns.
		if (teams == null || position >= teams.size()) {
			return;
		}
		Team team = (Team) teams.get(position);
		// Yes saves the team and leaves this screen; No only closes the dialog.
		new AlertDialog.Builder(getActivity())
            .setMessage(String.format(getActivity().getString(R.string.favorite_team), team.teamName))
            .setPositiveButton(R.string.yes, new FavoriteTeamClickListener(this, team))
            .setNegativeButton(R.string.no_dialog, new DismissClickListener(this))
            .create().show();
	}
}
