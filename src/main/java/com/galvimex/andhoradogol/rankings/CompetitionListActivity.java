/*
 * Lists competitions in expandable groups and opens the ranking screen of the one tapped. onCreate
 * issues GET_COMPLIST with no parameters. onResult builds CompetitionExpandableAdapter from the
 * "indexes" list, expands every group and attaches the child and group click listeners. The same
 * onResult also forwards GET_CURRENT_LIVE_NUMBER results to NavigationHelper. A child click reads
 * a Competition from the adapter and passes its season id, competition id and name to
 * CompetitionRankingActivity.
 */
package com.galvimex.andhoradogol.rankings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.adapters.CompetitionExpandableAdapter;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;

import java.util.ArrayList;

public class CompetitionListActivity extends NetcoDataActivity implements ExpandableListView.OnChildClickListener{
    
    /**
     * Stays null until a non-empty GET_COMPLIST result arrives; onChildClick checks for this.
     */
    protected CompetitionExpandableAdapter competitionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.classificacao_minus);
        NavigationHelper.setupAdBanner(this);
        
        // The list is requested again on each onCreate, with null parameters.
        startRequest(WorkerType.GET_COMPLIST, null, false);        
    }
    
    @Override
    public final void onResult(WorkerType workerType, Bundle resultData) {
        switch (workerType) {
            case GET_COMPLIST:
                ArrayList<String> indexes = resultData.getStringArrayList("indexes");
                // A null or empty index list leads to ViewSwitcherHelper.showNoData(this), and no adapter is set, which
                // leaves onChildClick returning false.
                if(indexes==null || indexes.size()==0)
                    ViewSwitcherHelper.showNoData(this);
                else{
                    ExpandableListView eListView = (ExpandableListView) findViewById(R.id.comps_list);
                    // The adapter reads its groups from indexes and its children from the same
                    // result bundle.
                    competitionAdapter = new CompetitionExpandableAdapter(mFont, AppFonts.getSemiBoldFont(this), indexes, resultData);
                    eListView.setAdapter(competitionAdapter);
                    // Group count equals indexes.size(), so each group is expanded when the list
                    // first appears.
                    for(int i=0; i < indexes.size(); i++) {
                        eListView.expandGroup(i);
                    }
                    eListView.setOnChildClickListener(this);
                    // Group header clicks are handled by CompetitionListGroupClickListener, which
                    // is given this activity.
                    eListView.setOnGroupClickListener(new CompetitionListGroupClickListener(this));
                    ViewSwitcherHelper.showContent(this);
                }
                break;
            case GET_CURRENT_LIVE_NUMBER:
                // The live-count result bundle is passed on with the activity's font; no local
                // state changes.
                NavigationHelper.showLiveNumber(this, resultData, mFont);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onError(WorkerType workerType) {
        
    }

    @Override
    public final void initLayout() {
        // This layout supplies both the loader_text view styled here and the comps_list view that
        // onResult looks up.
        setContentView(R.layout.layout_rankings_comp_list);
        TextView loader = (TextView)findViewById(R.id.loader_text);
        loader.setTypeface(mFont);
    }

    /**
     * These three overrides return fixed values: a top bar, the RANKINGS section, and the page
     * name CompetitionList.
     */
    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public Section getSection() {
        return Section.RANKINGS;
    }

    @Override
    public String getPageName() {
        return "CompetitionList";
    }

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if(competitionAdapter != null) {
			Competition comp = (Competition) competitionAdapter.getChild(groupPosition, childPosition);
			// A null child returns false below, so the click is left to the list's default
			// handling.
			if(comp != null) {
				Intent myIntent = new Intent(v.getContext(), CompetitionRankingActivity.class);
				myIntent.putExtra("SeasonIdExtra", comp.seasonId);
				myIntent.putExtra("CompetitionIdExtra", comp.competitionId);
				myIntent.putExtra("CompetitionNameExtra", comp.competitionName);
				v.getContext().startActivity(myIntent);
				// True marks the click as consumed once the ranking screen has been started.
				return true;
			}
		}
		return false;
	}

}
