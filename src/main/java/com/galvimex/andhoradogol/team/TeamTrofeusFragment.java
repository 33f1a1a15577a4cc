/*
 * Fragment for a team's trophies page. It keeps its team in saved state and inflates the same
 * layout as the matches page, setting the app font on that layout's loader text. It starts no
 * worker request, and its result and error callbacks do nothing.
 */
package com.galvimex.andhoradogol.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataFragment;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.model.Team;

public class TeamTrofeusFragment extends NetcoDataFragment {
    /**
     * Comes from the constructor on first creation and from the "Team" key of the saved bundle
     * after recreation.
     */
    private Team team;

    public TeamTrofeusFragment() {
        super();
    }

    public TeamTrofeusFragment(Team team) {
        super();
        this.team = team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the team passed to the constructor is kept.
        if (null != savedInstanceState) {
            this.team = savedInstanceState.getParcelable("Team");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("Team", this.team);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root and attachToRoot false, the fragment manager attaches the returned view
        // to the container itself.
        View v = inflater.inflate(R.layout.fgt_team_jogos, null, false);
        ((TextView) v.findViewById(R.id.loader_text)).setTypeface(mFont);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResult(WorkerType type, Bundle resultData) {
    }

    @Override
    public final void onError(WorkerType type) {
    }
}
