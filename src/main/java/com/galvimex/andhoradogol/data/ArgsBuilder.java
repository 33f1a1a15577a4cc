/*
 * Static helpers that each build a fresh Bundle of screen arguments, storing ids under fixed
 * string keys; code that reads these Bundles must use the same keys and value types.
 */
package com.galvimex.andhoradogol.data;

import android.os.Bundle;

import com.galvimex.andhoradogol.model.Team;

public final class ArgsBuilder {

    public static Bundle personBundle(long playerId) {
        Bundle args = new Bundle();
        args.putLong("personId", playerId);
        return args;
    }

    public static Bundle matchBundle(long matchId) {
        Bundle args = new Bundle();
        args.putLong("matchId", matchId);
        return args;
    }

    public static Bundle teamBundle(long teamId) {
        Bundle args = new Bundle();
        // The key matches the "teamId" long extra that DataService reads for GET_TEAM_MEMBERS.
        args.putLong("teamId", teamId);
        return args;
    }

    public static Bundle competitionBundle(long compId) {
        Bundle args = new Bundle();
        args.putLong("compId", compId);
        return args;
    }

    public static Bundle roundBundle(long roundId, int gameweek) {
        Bundle args = new Bundle();
        args.putLong("roundId", roundId);
        args.putInt("gameweek", gameweek);
        return args;
    }

    public static Bundle teamOptionsBundle(Team team, boolean alertGoals, boolean alertStarting, boolean alertComment) {
        Bundle args = new Bundle();
        args.putParcelable("team", team);
        // compId is always 0L here, whatever the team; the three alert flags go under the short
        // keys shown.
        args.putLong("compId", 0L);
        args.putBoolean("ACBUT", alertGoals);
        args.putBoolean("ACTEMP", alertStarting);
        args.putBoolean("ACCOM", alertComment);
        return args;
    }
}
