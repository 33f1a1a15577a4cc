/*
 * Lets the user pick a favorite team from competitions shown as swipeable pages. onCreate prepares
 * the bold font, lets the base class set up the activity, then asks for the competition list.
 * initLayout sets up a pager with an empty adapter and binds the title indicator to it. When the
 * list arrives, onResult swaps in a filled adapter and shows the content, or shows the no-data
 * view if nothing came back. Live-number results are passed on to NavigationHelper.
 */
package com.galvimex.andhoradogol.prefteam;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.adapters.CompetitionPagerAdapter;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;
import com.galvimex.andhoradogol.indicator.ChooseTeamPageIndicator;

import java.util.ArrayList;

public class ChooseTeamActivity extends NetcoDataActivity {

	private Typeface mSemiBoldFont;
	
	private ChooseTeamPageIndicator pageIndicator;

	private ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because initLayout reads it. Keep this order if the base
        // class builds its views from onCreate.
        mSemiBoldFont = AppFonts.getSemiBoldFont(this);
		super.onCreate(savedInstanceState);
		setTitle(R.string.meu_time);
        // The answer comes back through onResult under this same WorkerType, which fills the
        // pager.
        startRequest(WorkerType.GET_CHOOSE_TEAM_COMPETITIONS, null, false);
	}

	@Override
	public final boolean hasTopBar() {
		return true;
	}
	
	@Override
	public final void onError(WorkerType type) {
    }

    @Override
    public final void onResult(WorkerType type, Bundle bundle) {
    	switch (type) {
		case GET_CURRENT_LIVE_NUMBER:
            // This activity never starts this request itself, but still answers it by handing the
            // bundle and the regular font to NavigationHelper.
            NavigationHelper.showLiveNumber(this, bundle, mFont);
            break;
    	case GET_CHOOSE_TEAM_COMPETITIONS:
    		// A null or empty result leaves the empty adapter from initLayout in place.
    		ArrayList comps = bundle.getParcelableArrayList("result");
    		if (comps != null && comps.size() != 0) {
    			mPager.setAdapter(new CompetitionPagerAdapter(getSupportFragmentManager()
            			, this, comps));
            	// The indicator was bound to the pager only once, in initLayout, so it must be told
            	// the adapter was replaced.
            	pageIndicator.notifyDataSetChanged();
    			ViewSwitcherHelper.showContent(this);
    		} else {
    			ViewSwitcherHelper.showNoData(this);
    		}
    		break;
		default:
			break;
		}
    }

    @Override
	public final void initLayout() {
		setContentView(R.layout.layout_choose_team);
        ((TextView) findViewById(R.id.loader_text)).setTypeface(mFont);
		TextView tv = (TextView) findViewById(R.id.title);
		tv.setTypeface(mSemiBoldFont);
		tv = (TextView) findViewById(R.id.summary);
		tv.setTypeface(mFont);
		tv = (TextView) findViewById(R.id.summary2);
		tv.setTypeface(mFont);
		pageIndicator = (ChooseTeamPageIndicator) findViewById(R.id.titles);
        mPager = (ViewPager) findViewById(R.id.viewPager);
        // A null list gives a placeholder adapter, so the indicator below has a pager with an
        // adapter to bind to before any data arrives.
        mPager.setAdapter(new CompetitionPagerAdapter(getSupportFragmentManager(), this, null));

        // This is the only binding; the pager keeps this indicator when onResult replaces its
        // adapter.
        pageIndicator.setViewPager(mPager);
	}

	@Override
	public final Section getSection() {
		return Section.TEAM;
	}

	@Override
	public final String getPageName() {
		return "ChooseTeam";
	}
}
