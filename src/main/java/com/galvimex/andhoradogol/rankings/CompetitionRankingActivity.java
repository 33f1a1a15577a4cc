/*
 * Screen for one competition's rankings, driven by competition id, name and season id from the
 * launching intent. onCreate sets the title and ad banner and starts a GET_COMPETITION_RANKINGS
 * request; onResult then builds a RankingsPagerAdapter from the returned bundle, links the title
 * indicator to the pager and shows the content, or shows the no-data view. GET_CURRENT_LIVE_NUMBER
 * results are passed to NavigationHelper for display.
 */
package com.galvimex.andhoradogol.rankings;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;
import com.galvimex.andhoradogol.indicator.ChooseTeamPageIndicator;

import java.util.ArrayList;

/**
 * {@link Activity} used to show competition rankings.
 */
public class CompetitionRankingActivity extends NetcoDataActivity {

    private ViewPager      mPager;
    private ChooseTeamPageIndicator indicator;
    /**
     * Both ids default to -1 when the intent lacks them and are passed to the request and pager
     * unchanged.
     */
    private long competitionId, seasonId;
    private String competitionName;

    /* metodo chamado ao criar a activity */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        competitionId = this.getIntent().getLongExtra("CompetitionIdExtra", -1);
        competitionName = this.getIntent().getStringExtra("CompetitionNameExtra");
        seasonId = this.getIntent().getLongExtra("SeasonIdExtra", -1);

        // These lookups only resolve if layout_comp_ranking, set in initLayout, is already the
        // content view once super.onCreate returns.
        indicator = (ChooseTeamPageIndicator)findViewById(R.id.titles);
        mPager = (ViewPager)findViewById(R.id.viewPager);
        this.setTitle(this.competitionName);

        NavigationHelper.setupAdBanner(this);

        // call datadroid to get rankings
        Bundle bundle = new Bundle();
        // Key names here must match what the GET_COMPETITION_RANKINGS worker reads.
        bundle.putLong("compId", this.competitionId);
        bundle.putLong("seasonId", this.seasonId);
        this.startRequest(WorkerType.GET_COMPETITION_RANKINGS, bundle, false);
    }

    /* datadroid method. detects what request was done and does something with the result. Depending on the situation, update the activity layout with data */
    @Override
    public final void onResult(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_COMPETITION_RANKINGS:
                // Each string in indexes is also a key in this same bundle under which one ranking
                // group's list is stored; the pager adapter reads them back that way.
                ArrayList<String> indexes = data.getStringArrayList("indexes");
                // A missing or empty indexes list gives the no-data view, and the pager is left
                // without an adapter.
                if (indexes != null && indexes.size() != 0) {
                    mPager.setAdapter(new RankingsPagerAdapter(getSupportFragmentManager(), this, indexes, data, this.seasonId, this.competitionId));
                    indicator.setViewPager(mPager);
                    ViewSwitcherHelper.showContent(this);
                } else {
                    ViewSwitcherHelper.showNoData(this);
                }
                break;
            case GET_CURRENT_LIVE_NUMBER:
            	// mFont comes from the base activity and styles the live-count display.
            	NavigationHelper.showLiveNumber(this, data, mFont);
            	break;
        }
    }

    @Override
    public final void onError(WorkerType workerType) {
    }

    @Override
    public final void initLayout() {

        this.setContentView(R.layout.layout_comp_ranking);
        ((TextView) this.findViewById(R.id.loader_text)).setTypeface(mFont);
    }

    @Override
    public final boolean hasTopBar() {
        return true;
    }

    @Override
    public final String getPageName() {
        return "CompetitionRanking";
    }

    @Override
    public final Section getSection() {
        return Section.RANKINGS;
    }
}
