/*
 * Shows the rounds of one competition as swipeable pages. onCreate reads the Competition and date
 * extras from the Intent, titles the screen, sets up the banner and starts a rounds request built
 * from those values. initLayout attaches an adapter with no rounds so the indicator can bind
 * early. onResult replaces it with a new adapter holding the loaded rounds and moves to the
 * selected round. The loading flag links loadRounds, onResult and the refresh and progress menu
 * items.
 */
package com.galvimex.andhoradogol.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.adapters.RoundPagerAdapter;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;
import com.galvimex.andhoradogol.indicator.MatchsListCustomPageIndicator;

import java.util.ArrayList;

public class MatchsListActivity extends NetcoDataActivity {

    
    private MenuItem refreshItem;
    private MenuItem progressItem;
    
    private MatchsListCustomPageIndicator titleIndicator;
    private ViewPager mPager;
    private Competition competition;
    /**
     * Comes from the Intent and is 0 when absent. It is passed unchanged as the date parameter of
     * every rounds request, refreshes included.
     */
    private long date;
    
    private boolean loading = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        competition = getIntent().getParcelableExtra("Competition");
        date = getIntent().getLongExtra("date", 0);
        
        // The title joins area and competition names in the form "Area - Competition".
        if (competition != null)
            setTitle(competition.areaName + " - " + competition.competitionName);
        
        NavigationHelper.setupAdBanner(this);
        
        loadRounds();
    }
    
    
    private void loadRounds() {
        // Parameters are rebuilt from the stored date and competition on each call, so a refresh
        // asks for the same rounds again.
        final Bundle params = new Bundle();
        params.putLong("date", date);
        params.putLong("seasonId", competition.seasonId);
        params.putLong("compId", competition.competitionId);
        startRequest(WorkerType.GET_ROUNDS, params, false);
        loading = true;
        if (loading) {
            if (progressItem != null) {
                progressItem.setVisible(true);
            }
            if (refreshItem != null) {
                refreshItem.setVisible(false);
            }
        }
    }
    
    @Override
    public final void onError(WorkerType type) {

    }

    @Override
    public final void onResult(WorkerType type, Bundle bundle) {
        switch (type) {
        
        case GET_ROUNDS:
            final ArrayList rounds = bundle.getParcelableArrayList("result");
            if (rounds != null && rounds.size() > 0) {
                // Defaults to false when the result does not contain the flag.
                boolean isGameWeek = bundle.getBoolean("isGameWeek");
                // A new adapter is built for each result because rounds go in through the
                // constructor. The one set in initLayout holds null rounds.
                RoundPagerAdapter pagerAdapter = new RoundPagerAdapter(getSupportFragmentManager(), 
                        rounds, isGameWeek, this, competition);
                mPager.setAdapter(pagerAdapter);
                
                // Falls back to 0, the first round, when the result has no position.
                int positionSelected = bundle.getInt("positionSelected", 0);
                
                titleIndicator.setViewPagerWithItem(mPager, positionSelected);
                titleIndicator.notifyDataSetChanged();
                  
                ViewSwitcher viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
                viewSwitcher.setDisplayedChild(1);
            } else {
                ViewSwitcherHelper.showNoData(this);
            }
            
            // Only the rounds result clears the flag. A live-number result leaves it unchanged, so
            // the spinner stays up for an unanswered rounds request.
            loading = false;
            
            break;

        case GET_CURRENT_LIVE_NUMBER:
            // Compruebo si hay partidos en vivo
            NavigationHelper.showLiveNumber(this, bundle, mFont);
            break;

        }
        if (!loading) {
            // Each item is checked on its own, so whichever one exists is still updated.
            if (progressItem != null) {
                progressItem.setVisible(false);
            }
            if (refreshItem != null) {
                refreshItem.setVisible(true);
            }
        }
    }
    
    @Override
    public final void initLayout() {
        setContentView(R.layout.layout_matchs_list);
        
        TextView loader = (TextView) findViewById(R.id.loader_text);
        loader.setTypeface(mFont); 
        
        titleIndicator = (MatchsListCustomPageIndicator)findViewById(R.id.titles);
        
        mPager = (ViewPager) findViewById(R.id.viewPager);
        // This lets titleIndicator attach to the pager now, before any rounds arrive.
        mPager.setAdapter(new RoundPagerAdapter(getSupportFragmentManager(), 
                null, false, this, competition));
        titleIndicator.setViewPager(mPager);
    }
    
    @Override
    public final boolean hasTopBar() {
        return true;
    }
    
    @Override
    public final Section getSection() {
        return Section.HOME;
    }
    
    @Override
    public final String getPageName() {
        return "MatchsList";
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater mi = getSupportMenuInflater();
        final boolean result;
        if (mi == null) {
            result = super.onCreateOptionsMenu(menu);
        } else {
            // The refresh and progress items kept here are what loadRounds and onResult toggle.
            mi.inflate(R.menu.refresh_item, menu);
            refreshItem = menu.findItem(R.id.menu_refresh);
            progressItem = menu.findItem(R.id.menu_progress);
            progressItem.setActionView(R.layout.ab_progress);
            
            result = super.onCreateOptionsMenu(menu);
        }
        
        return result;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_refresh) {
            loadRounds();
        }
        // Refresh taps also reach the base class, so the value returned is always the base class's
        // answer.
        return super.onOptionsItemSelected(item);
    }


}
