/*
 * Alerts screen: a ViewPager of alert pages with a team page indicator, and a tutorial overlay
 * shown until the first-time flag is cleared. The menu's "more" item opens the competition list
 * with request code 42, and the pager adapter reloads whenever that activity returns or a new
 * intent arrives. The only result it handles is the live number that the base class requests on
 * every resume.
 */
package com.galvimex.andhoradogol.alerts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.adapters.AlertsPagerAdapter;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.helpers.NavigationHelper;
import com.galvimex.andhoradogol.helpers.PrefsHelper;
import com.galvimex.andhoradogol.indicator.ChooseTeamPageIndicator;

public class AlertsActivity extends NetcoDataActivity {

    private ViewPager mPager;

    private AlertsPagerAdapter mAdapter;

    private ChooseTeamPageIndicator mIndicator;

    private RelativeLayout mTutorialLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass onCreate has already called initLayout, so the layout exists before the
        // title is set and the ad banner is added.
        setTitle(R.string.alertas);
        NavigationHelper.setupAdBanner(this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        if (mAdapter != null) {
            mAdapter.reload();
        }
    }

    @Override
    public final void onResult(final WorkerType requestType, final Bundle result) {
        switch (requestType) {
            // The base onResume requests this on every resume, so the live number display
            // refreshes each time the screen returns.
            case GET_CURRENT_LIVE_NUMBER:
                NavigationHelper.showLiveNumber(this, result, mFont);
            default:
                break;
        }
    }

    @Override
    public final void onError(final WorkerType requestType) {

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getSupportMenuInflater().inflate(R.menu.more_item, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            // Opening the competition list counts as finishing the tutorial, the same as tapping
            // through it in onClick.
            PrefsHelper.setAlertsFirstTimeDone(this);
            mTutorialLayout.setVisibility(View.GONE);
            // The code 42 is checked in onActivityResult to trigger a reload.
            startActivityForResult(new Intent(this, AlertsCompetitionListActivity.class), 42);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the adapter reloads even when the competition list is left
        // with Back.
        if (requestCode == 42)
            mAdapter.reload();
    }

    @Override
    public final void initLayout() {
        setContentView(R.layout.layout_alerts);
        mIndicator = (ChooseTeamPageIndicator) findViewById(R.id.titles);
        mPager = (ViewPager) findViewById(R.id.viewPager);
        mAdapter = new AlertsPagerAdapter(getSupportFragmentManager(), this);
        mPager.setAdapter(mAdapter);
        mTutorialLayout = (RelativeLayout) findViewById(R.id.tuto);

        mIndicator.setViewPager(mPager);

        // With a default of true, the overlay shows until ALERTS_FIRST_TIME_PREF is stored as
        // false in the private "PREFS" file.
        final SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        final boolean firstTime =
                prefs.getBoolean("ALERTS_FIRST_TIME_PREF", true);
        if (firstTime) {
            mTutorialLayout.setVisibility(View.VISIBLE);
            mTutorialLayout.setOnClickListener(new AlertsActivityClickListener(this));
        }
    }

    @Override
    public final boolean hasTopBar() {
        return true;
    }

    @Override
    public void onClick(final View v) {
        // Any click routed here dismisses the tutorial before the normal top bar handling runs.
        PrefsHelper.setAlertsFirstTimeDone(this);
        mTutorialLayout.setVisibility(View.GONE);
        super.onClick(v);
    }

    @Override
    public final Section getSection() {
        return Section.ALERTS;
    }

    @Override
    public final String getPageName() {
        // Tracked as the last package segment followed by "/Alerts".
        return "Alerts";
    }
}
