/*
 * Shows one team or one match from the intent, with an add/remove button and three toggles
 * choosing which kinds of alert to get. onCreate sets the toggles from the object's flags. When
 * that object is already alerted, it then replaces them with the row stored in the content
 * provider. A click on the button only flips the object's alerted state, the button label and the
 * activity result, and sends nothing. onPause turns the final state into a register or unregister
 * request, and a register request carries the toggle values.
 */
package com.galvimex.andhoradogol.alerts;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoDataActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.data.ArgsBuilder;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.db.DatabaseHelper;
import com.galvimex.andhoradogol.db.DbQueries;

public class ChooseAlertTypesActivity extends NetcoDataActivity {

    /**
     * Read from the "matchExtra" intent extra in onCreate and null if it is absent; its isAlerted
     * flag is the state that onClick flips and onPause turns into a request.
     */
    private Match match;

    /**
     * Read from "teamExtra" and null if absent; its selected flag plays the same role as
     * match.isAlerted.
     */
    private Team team;

    private Button confirmButton;
    /**
     * Each toggle maps to one flag on both models: goals to butFlag/flagBut, match to
     * tempFlag/flagTime, escal to compFlag/flagComp, matching the GOLS, INICIO and ESCALA columns.
     */
    private ToggleButton goalsToggle;
    private ToggleButton matchToggle;
    private ToggleButton escalToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.alertas);

        // Either extra may be missing, and each block below runs only for a non-null object. If
        // both are present, the match block runs second, so its values end up on the toggles and
        // button.
        match = getIntent().getParcelableExtra("matchExtra");
        team = getIntent().getParcelableExtra("teamExtra");

        if (team != null) {
            // The intent's flags remain the final toggle states when the team is not alerted or no
            // stored row is found.
            goalsToggle.setChecked(team.butFlag);
            matchToggle.setChecked(team.tempFlag);
            escalToggle.setChecked(team.compFlag);
            // An alerted team gets the remove label in red, otherwise the add label in black, so
            // the button names the action a click will take.
            if (team.selected) {
                confirmButton.setText(R.string.apagar);
                confirmButton.setTextColor(Color.RED);

                Team checkTeam = null;

                // The id is joined into the selection text, so id 42 gives Id = '42'; no selection
                // args are passed.
                final long id = team.id;

                // Stored alert options for this team override the ones passed in the intent
                final Cursor cursor = getContentResolver().query(DbQueries.buildUri(this, "TeamAlerts"),
                        DatabaseHelper.TEAM_ALERT_COLUMNS, "Id = '" + id + "'", null, null);

                if (cursor != null) {
                    // An empty result leaves checkTeam null and keeps the intent's flags on the
                    // toggles; only the first row is read.
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        // The team built here is used only for its three flags, and a stored int
                        // column counts as true only when it equals 1.
                        checkTeam = new Team(cursor.getLong(cursor.getColumnIndex("Id")),
                                cursor.getString(cursor.getColumnIndex("Name")),
                                cursor.getInt(cursor.getColumnIndex("HasPhoto")) == 1, true);

                        checkTeam.butFlag = cursor.getInt(cursor.getColumnIndex("TEAM_GOLS")) == 1;
                        checkTeam.compFlag = cursor.getInt(cursor.getColumnIndex("TEAM_ESCALA")) == 1;
                        checkTeam.tempFlag = cursor.getInt(cursor.getColumnIndex("TEAM_INICIO")) == 1;
                    }
                    // Closed inside the null check after reading, so the cursor is released
                    // whether or not a row matched.
                    cursor.close();
                }

                if (checkTeam != null) {
                    escalToggle.setChecked(checkTeam.compFlag);
                    matchToggle.setChecked(checkTeam.tempFlag);
                    goalsToggle.setChecked(checkTeam.butFlag);
                }
            } else {
                confirmButton.setText(R.string.acrescentar);
                confirmButton.setTextColor(Color.BLACK);
            }
        }
        // Same flow as the team block, but against the Match table and its MATCH_ columns.
        if (match != null) {
            goalsToggle.setChecked(match.flagBut);
            matchToggle.setChecked(match.flagTime);
            escalToggle.setChecked(match.flagComp);

            if (match.isAlerted) {
                confirmButton.setText(R.string.apagar);
                confirmButton.setTextColor(Color.RED);

                Match checkMatch = null;

                final long id = match.id;

                // Stored alert options for this match override the ones passed in the intent
                final Cursor cursor = getContentResolver().query(DbQueries.buildUri(this, "Match"),
                        DatabaseHelper.MATCH_COLUMNS, "id = '" + id + "'", null, null);

                if (cursor != null) {
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        // Every column is read to fill the constructor, but only the three flags
                        // set below are used afterwards.
                        checkMatch = new Match(cursor.getLong(cursor.getColumnIndex("fk_status_id")),
                                cursor.getLong(cursor.getColumnIndex("part_b1_id")),
                                cursor.getString(cursor.getColumnIndex("winner_status")),
                                cursor.getString(cursor.getColumnIndex("part_a1_name")),
                                cursor.getString(cursor.getColumnIndex("place_name")),
                                cursor.getLong(cursor.getColumnIndex("fk_place_id")),
                                cursor.getString(cursor.getColumnIndex("place_area_name")),
                                cursor.getLong(cursor.getColumnIndex("id")),
                                cursor.getLong(cursor.getColumnIndex("winner_id")),
                                cursor.getString(cursor.getColumnIndex("minutes_extra")),
                                cursor.getInt(cursor.getColumnIndex("b1_has_pic")) == 1,
                                cursor.getInt(cursor.getColumnIndex("a1_has_pic")) == 1,
                                cursor.getLong(cursor.getColumnIndex("part_a1_id")),
                                cursor.getString(cursor.getColumnIndex("minutes")),
                                cursor.getString(cursor.getColumnIndex("event_period")),
                                cursor.getInt(cursor.getColumnIndex("gameweek")),
                                cursor.getLong(cursor.getColumnIndex("datetime_utc")),
                                cursor.getString(cursor.getColumnIndex("full_score_b")),
                                cursor.getString(cursor.getColumnIndex("full_score_a")),
                                cursor.getLong(cursor.getColumnIndex("eventday")),
                                cursor.getString(cursor.getColumnIndex("part_b1_name")),
                                cursor.getString(cursor.getColumnIndex("place_city_name")),
                                cursor.getInt(cursor.getColumnIndex("is_live")) == 1,
                                cursor.getLong(cursor.getColumnIndex("fk_compc_id")),
                                cursor.getString(cursor.getColumnIndex("part_a1_abbrev_name")),
                                cursor.getString(cursor.getColumnIndex("part_b1_abbrev_name")));

                        checkMatch.flagBut = cursor.getInt(cursor.getColumnIndex("MATCH_GOLS")) == 1;
                        checkMatch.flagComp = cursor.getInt(cursor.getColumnIndex("MATCH_ESCALA")) == 1;
                        checkMatch.flagTime = cursor.getInt(cursor.getColumnIndex("MATCH_INICIO")) == 1;
                    }
                    cursor.close();
                }

                if (checkMatch != null) {
                    escalToggle.setChecked(checkMatch.flagComp);
                    matchToggle.setChecked(checkMatch.flagTime);
                    goalsToggle.setChecked(checkMatch.flagBut);
                }
            } else {
                confirmButton.setText(R.string.acrescentar);
                confirmButton.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public final void onResult(WorkerType type, Bundle data) {
        switch (type) {
        }
    }

    @Override
    public final void onError(WorkerType type) {
    }

    @Override
    public final void initLayout() {
        // onCreate uses these fields right after super.onCreate, so they must be bound by then, or
        // the setChecked and setText calls there would throw.
        setContentView(R.layout.layout_alerts_choose_type);

        confirmButton = (Button) findViewById(R.id.confirm_alert);
        // The activity itself is the listener, so clicks on this button go through onClick below.
        confirmButton.setOnClickListener(this);

        escalToggle = (ToggleButton) findViewById(R.id.toggle_escal);
        goalsToggle = (ToggleButton) findViewById(R.id.toggle_goals);
        matchToggle = (ToggleButton) findViewById(R.id.toggle_match);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_alert: {
                // A team is checked before a match here. Each click flips the state: an unselected
                // team becomes selected, gets the red remove label and result 1, and a second
                // click returns it to add with result 2.
                if (team != null) {
                    if (!team.selected) {
                        team.selected = true;

                        confirmButton.setText(R.string.apagar);
                        confirmButton.setTextColor(Color.RED);

                        Toast.makeText(v.getContext(), R.string.alerted_team_toast, Toast.LENGTH_LONG).show();
                        // Result 1 means the alert was added and 2 that it was removed; each click
                        // overwrites the result, so only the last click before finishing counts.
                        setResult(1);
                    } else {
                        team.selected = false;

                        confirmButton.setText(R.string.acrescentar);
                        confirmButton.setTextColor(Color.BLACK);

                        Toast.makeText(v.getContext(), R.string.not_alerted_team_toast, Toast.LENGTH_LONG).show();
                        setResult(2);
                    }
                } else if (match != null) {
                    if (!match.isAlerted) {
                        match.isAlerted = true;

                        confirmButton.setText(R.string.apagar);
                        confirmButton.setTextColor(Color.RED);

                        Toast.makeText(v.getContext(), R.string.you_will_be_alerted_on_this_match, Toast.LENGTH_LONG).show();
                        setResult(1);
                    } else {
                        match.isAlerted = false;

                        confirmButton.setText(R.string.acrescentar);
                        confirmButton.setTextColor(Color.BLACK);

                        Toast.makeText(v.getContext(), R.string.you_will_not_be_alerted_on_this_match, Toast.LENGTH_LONG).show();
                        setResult(2);
                    }
                }
                break;
            }
        }
        // Every click is passed on to the base class after the local handling, including clicks on
        // the confirm button.
        super.onClick(v);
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
        return "ChooseAlertType";
    }

    @Override
    protected void onPause() {
        // A request goes out on every pause, not only when the user leaves, and it reflects the
        // state after all clicks so far.
        super.onPause();
        // A match is checked before a team here. Registering sends the whole match plus the toggle
        // values under ACBUT, ACTEMP and ACCOM, while unregistering needs only the match id.
        if (match != null) {
            if (match.isAlerted) {
                boolean goalsChecked = goalsToggle.isChecked();
                boolean matchChecked = matchToggle.isChecked();
                boolean escalChecked = escalToggle.isChecked();
                Bundle bundle = new Bundle();
                bundle.putParcelable("match", match);
                bundle.putBoolean("ACBUT", goalsChecked);
                bundle.putBoolean("ACTEMP", matchChecked);
                bundle.putBoolean("ACCOM", escalChecked);
                startRequest(WorkerType.REGISTER_MATCH_ALERT, bundle, false);
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("matchId", match.id);
                startRequest(WorkerType.UNREGISTER_MATCH_ALERT, bundle, false);
            }
        } else if (team != null) {
            if (team.selected) {
                // ArgsBuilder builds the team bundle from the team and the three toggle states,
                // passed in goals, match, escal order.
                startRequest(WorkerType.REGISTER_TEAM_ALERT, ArgsBuilder.teamOptionsBundle(team, goalsToggle.isChecked(), matchToggle.isChecked(), escalToggle.isChecked()), false);
            } else {
                // Unregistering a team sends only its id under "teamId".
                Bundle bundle = new Bundle();
                bundle.putLong("teamId", team.id);
                startRequest(WorkerType.UNREGISTER_TEAM_ALERT, bundle, false);
            }
        }
    }
}
