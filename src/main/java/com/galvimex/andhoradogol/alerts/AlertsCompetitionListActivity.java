/*
 * Reuses the competition list under the Alerts section. Tapping a competition opens
 * AlertsTeamsListActivity and passes the chosen Competition in the "EXTRA_COMP" extra.
 */
package com.galvimex.andhoradogol.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.rankings.CompetitionListActivity;

public class AlertsCompetitionListActivity extends CompetitionListActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.alertas);
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition,
            final long id) {
        // When an adapter exists, the click is reported as handled even if the child is null.
        // Without an adapter, false lets the list apply its default handling.
        if (competitionAdapter != null) {
            final Competition comp = (Competition) competitionAdapter.getChild(groupPosition, childPosition);
            if (comp != null) {
                final Intent intent = new Intent(this, AlertsTeamsListActivity.class);
                // putExtra accepts this object only because Competition is Serializable or
                // Parcelable.
                intent.putExtra("EXTRA_COMP", comp);
                startActivity(intent);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasTopBar() {
        return true;
    }

    @Override
    public final Section getSection() {
        return Section.ALERTS;
    }

    @Override
    public final String getPageName() {
        // Tracked under the class name rather than a short page label.
        return "AlertsCompetitionListActivity";
    }

}
