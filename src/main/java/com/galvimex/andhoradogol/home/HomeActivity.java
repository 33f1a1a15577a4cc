/*
 * Loads the competition calendar and shows it as swipeable match days. onCreate starts the
 * calendar request, styles the action bar, registers the device for push messages and sets up the
 * ad banner. initLayout builds the pager, adapter and title indicator, and onResult fills them
 * from the result and selects the day it names. The loading flag and the refresh and progress menu
 * items are shared by loadCalendar, onResult and the options menu, so the spinner replaces refresh
 * while a request runs.
 */
package com.galvimex.andhoradogol.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.foxykeep.datadroid.util.ViewSwitcherHelper;
import com.google.android.gcm.GCMRegistrar;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.adapters.MatchDaysPagerAdapter;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;
import com.galvimex.andhoradogol.indicator.HomeCustomPageIndicator;
import com.galvimex.andpush.PushRegistrar;

import java.util.ArrayList;

public class HomeActivity extends NetcoDataActivity {
    
    /**
     * These items come from onCreateOptionsMenu. They stay null until it runs, and also stay null
     * when no menu inflater exists.
     */
    private MenuItem refreshItem;
    private MenuItem progressItem;
    /**
     * Set by loadCalendar and cleared only when a calendar result arrives. onResult checks it to
     * decide whether to swap the spinner back to refresh.
     */
    private boolean loading = false;
    
    private MatchDaysPagerAdapter pagerAdapter;
    private HomeCustomPageIndicator titleIndicator;
    private ViewPager mPager;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        loadCalendar();
        
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_home));
        getSupportActionBar().setDisplayShowHomeEnabled(false); 
        getSupportActionBar().setHomeButtonEnabled(false); 
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        
        // GCM START
        try {
            // Any exception in these registration steps skips the rest of them, and onCreate still
            // goes on to the banner setup.
            GCMRegistrar.checkDevice(this);
            GCMRegistrar.checkManifest(this);
            
            // An empty registration id means the device is not registered yet, so a new
            // registration starts. Otherwise the stored flag decides whether the existing id is
            // reported again.
            final String regId = GCMRegistrar.getRegistrationId(this);
            if (regId.equals("")) {
                GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
            } else {
                SharedPreferences gcmSP = getSharedPreferences("GCM_PREFS", MODE_PRIVATE);
                // The flag defaults to -1 when absent, so only an explicit 0 reports the id again.
                // A stored 0 calls PushRegistrar.onRegistered, while a missing key or any other
                // value does nothing.
                int isRegistered = gcmSP.getInt("IS_REGISTERED", -1);
                
                if (isRegistered == 0) {
                    PushRegistrar.onRegistered(this, regId);
                }    
            }
        // If your device does not support the GCM link Google Play, an error is thrown
        } catch (Exception e) {
        
        }
        // GCM STOP
        
        // init banner
        NavigationHelper.setupAdBanner(this);
    }
    
    
    /**
     * Starts the calendar request and switches the action bar to the spinner. When called from
     * onCreate the menu may not be built yet, so each item is null-checked.
     */
    private void loadCalendar() {
        startRequest(WorkerType.GET_COMPETITION_CALENDAR, null, false);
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
        
        case GET_COMPETITION_CALENDAR:
            // A null or empty result leaves the switcher on child 0 and calls
            // ViewSwitcherHelper.showNoData(this) instead of filling the pager.
            final ArrayList days = bundle.getParcelableArrayList("result");
            if (days != null && days.size() > 0) {
                pagerAdapter.setDays(days);
                
                // Setting the adapter again makes the pager drop its old pages and build new ones
                // from the new days.
                mPager.setAdapter(pagerAdapter);
                // Falls back to 0, the first day, when the result has no position.
                int positionSelected = bundle.getInt("positionSelected", 0);
                
                titleIndicator.setViewPagerWithItem(mPager, positionSelected);
                titleIndicator.notifyDataSetChanged();
                  
                ViewSwitcher viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
                viewSwitcher.setDisplayedChild(1);
            } else {
                ViewSwitcherHelper.showNoData(this);
            }
            
            // Only the calendar result clears the flag. A live-number result leaves it unchanged,
            // so a spinner shown for a pending calendar request stays visible.
            loading = false;
            
            break;

        case GET_CURRENT_LIVE_NUMBER:
            // Compruebo si hay partidos en vivo
            NavigationHelper.showLiveNumber(this, bundle, mFont);
            break;

        }
        
        if (!loading) {
            // Both items must exist before either one is swapped.
            if (progressItem != null && refreshItem != null) {
                progressItem.setVisible(false);
                refreshItem.setVisible(true);
            }
        }
    }
    
    @Override
    public final void initLayout() {
        // onResult relies on titleIndicator, mPager and pagerAdapter being set here, so this
        // layout must be built before a calendar result is delivered.
        setContentView(R.layout.layout_home);
        
        titleIndicator = (HomeCustomPageIndicator)findViewById(R.id.titles);
        
        mPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new MatchDaysPagerAdapter(getSupportFragmentManager());
        
        mPager.setAdapter(pagerAdapter);
        titleIndicator.setViewPager(mPager);

        // loader font
        TextView loader = (TextView) findViewById(R.id.loader_text);
        loader.setTypeface(mFont); 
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
        return "Home";
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater mi = getSupportMenuInflater();
        final boolean result;
        if (mi == null) {
            result = super.onCreateOptionsMenu(menu);
        } else {
            mi.inflate(R.menu.home_items, menu);
            refreshItem = menu.findItem(R.id.menu_refresh);
            progressItem = menu.findItem(R.id.menu_progress);
            // This action view is what loadCalendar makes visible while a request runs.
            progressItem.setActionView(R.layout.ab_progress);
            
            result = super.onCreateOptionsMenu(menu);
        }
        
        return result;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        final int id = item.getItemId();
        // Refresh reruns the calendar request and returns true to mark the tap as handled. Other
        // items go to the base class.
        if (id == R.id.menu_refresh) {
            loadCalendar();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}
