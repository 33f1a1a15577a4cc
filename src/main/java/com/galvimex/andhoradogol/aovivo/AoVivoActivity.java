/*
 * Shows the live-matches screen by fetching the current live list and rebuilding an expandable
 * list from the result bundle. A ViewAnimator switches between loading (child 0), empty or error
 * (child 1) and the list (child 2). The `updating` flag, `lastUpdate` and the refresh/progress
 * menu items are kept in step by update() and resetRefresh(), so only one fetch runs at a time.
 * Tapping a tagged row control opens the alert-type chooser, and returning from it reloads the
 * list.
 */
package com.galvimex.andhoradogol.aovivo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.actionbarsherlock.view.MenuItem;
import com.foxykeep.datadroid.util.Clock;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.adapters.GroupChildPosition;
import com.galvimex.andhoradogol.adapters.GroupedMatchAdapter;
import com.galvimex.andhoradogol.alerts.AlertsActivity;
import com.galvimex.andhoradogol.alerts.ChooseAlertTypesActivity;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.forum.PreForumActivity;
import com.galvimex.andhoradogol.helpers.NavigationHelper;

import java.util.ArrayList;

public class AoVivoActivity extends NetcoDataActivity implements View.OnClickListener {

	private ViewAnimator animator;

	private ExpandableListView list;
	GroupedMatchAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTitle(R.string.ao_vivo_activity_title);
		// animator is assigned only in initLayout, so that must already have run by this point.
		this.animator.setDisplayedChild(0);
		// Placeholder adapter with no keys that is not attached to the list; onResult replaces it
		// once data arrives.
		this.adapter = new GroupedMatchAdapter(this, new ArrayList<String>(), new Bundle(), this);
		NavigationHelper.setupAdBanner(this);
		
		update();
	}
	
	/**
	 * Skips the request while one is in flight. It records the start time for the 30-second check
	 * in onResume and swaps the refresh button for the spinner.
	 */
	private void update(){
		if ( !updating ){		
			startRequest(WorkerType.GET_CURRENT_LIVE, null, false);
			lastUpdate = Clock.nowMillis();
			updating = true;
			// The menu items stay null until onCreateOptionsMenu runs, which can come after the
			// first update() from onCreate.
			if (this.progressItem != null) {
				this.progressItem.setVisible(true);
			}
			if (refreshItem != null) {
				refreshItem.setVisible(false);
			}
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Refetch on return only if Clock.nowMillis() has moved more than 30000 past the last request start.
		if (!updating && Clock.nowMillis() - lastUpdate > 30000){
			update();
		}
	}

	/* MENU */
	private boolean updating = false;
	private MenuItem refreshItem;
	private MenuItem progressItem;
	/**
	 * -1 means no fetch has started yet, so any age check against it passes.
	 */
	private long lastUpdate = -1;

	/**
	 * Called on both success and error of the live request, so that a later update() is allowed
	 * again and the refresh button comes back.
	 */
	private void resetRefresh() {
		updating = false;
		if (this.progressItem != null) {
			this.progressItem.setVisible(false);
		}
		if (this.refreshItem != null) {
			this.refreshItem.setVisible(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final com.actionbarsherlock.view.Menu menu) {
		this.getSupportMenuInflater().inflate(R.menu.refresh_item, menu);
		this.refreshItem = menu.findItem(R.id.menu_refresh);
		this.progressItem = menu.findItem(R.id.menu_progress);
		// The progress item shows a spinner layout in place of an icon.
		this.progressItem.setActionView(R.layout.ab_progress);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final com.actionbarsherlock.view.MenuItem item) {
		if (item.getItemId() == R.id.menu_refresh) {
			if (!updating) {
				update();
			}
		}
		return super.onOptionsItemSelected(item);
	}
	
	/* INIT */
	@Override
	public final void initLayout() {
		// Views are cached here for onCreate, onResult and onError, which all switch the animator.
		this.setContentView(R.layout.layout_aovivo);
		ImageButton alertsButton = (ImageButton) findViewById(R.id.alertsButton);
		ImageButton forumButton = (ImageButton) findViewById(R.id.forumButton);
		alertsButton.setOnClickListener(this);
		forumButton.setOnClickListener(this);
		
		this.animator = (ViewAnimator) this.findViewById(R.id.animator);
		this.list = (ExpandableListView) this.findViewById(R.id.list);

		TextView loaderText = (TextView) this.findViewById(R.id.loader_text);
		loaderText.setTypeface(mFont);
	}
	/* LISTENERS */
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.alertsButton) {
			startActivity(new Intent(this, AlertsActivity.class));
	    } else if (v.getId() == R.id.forumButton) {
	    	startActivity(new Intent(this, PreForumActivity.class));
	    } else if (adapter != null) {
			// Only views tagged with a GroupChildPosition reach the alert chooser; an untagged
			// view does nothing.
			GroupChildPosition pos = (GroupChildPosition) v.getTag();
			if (pos != null) {
				Match match = (Match) adapter.getChild(pos.groupPosition, pos.childPosition);
				Intent intent = new Intent(v.getContext(), ChooseAlertTypesActivity.class);
				// For a match with no alert yet, all three flags are set to true before the match
				// is passed to the chooser.
				if (!match.isAlerted) {
					match.flagComp = true;
					match.flagBut = true;
					match.flagTime = true;
				}

				intent.putExtra("matchExtra", match);
				// Request code 42 is matched in onActivityResult below.
				this.startActivityForResult(intent, 42);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code, cancel included, shows the loading view again and refetches.
		if (requestCode == 42) {
			this.animator.setDisplayedChild(0);
			update();
		}
	}
	
	/* RESULT */

	@Override
	public final void onResult(WorkerType workerType, Bundle result) {
		switch (workerType) {
		case GET_CURRENT_LIVE: {
			// Each key in "indexes" is handed to the adapter together with the full result bundle.
			ArrayList<String> keys = result.getStringArrayList("indexes");
			
			resetRefresh();
			
			// A null or empty key list shows the same view as an error.
			if ( keys != null && keys.size() > 0) {
				this.adapter = new GroupedMatchAdapter(this, keys, result, this);
				this.list.setAdapter(adapter);
				
				this.list.setOnGroupClickListener(new GroupClickListener(this));
				this.list.setOnChildClickListener(new ChildClickListener(this));
	
				int groupCount = adapter.getGroupCount();
				// Every group is expanded, and GroupClickListener consumes group taps, so the
				// groups stay open.
				for (int i = 0; i < groupCount; ++i) {
					this.list.expandGroup(i);
				}
				this.animator.setDisplayedChild(2);
			} else {
				this.animator.setDisplayedChild(1);
			}
		}
		break;
		case GET_CURRENT_LIVE_NUMBER: {
			NavigationHelper.showLiveNumber(this, result, mFont);
		}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onError(WorkerType workerType) {
		switch (workerType) {
		case GET_CURRENT_LIVE:
			// Clears the flag here as well; otherwise no further refresh could start after a
			// failure.
			resetRefresh();
			this.animator.setDisplayedChild(1);
			break;

		default:
			break;
		}
	}

	@Override
	public final boolean hasTopBar() {
		return true;
	}

	@Override
	public final Section getSection() {
		return Section.AO_VIVO;
	}

	@Override
	public final String getPageName() {
		return "AoVivo";
	}

}
