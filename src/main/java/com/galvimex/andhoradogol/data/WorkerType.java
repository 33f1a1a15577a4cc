/*
 * Lists the operations DataService dispatches on; it finds the constant by ordinal, so the order
 * of constants is part of the intent format.
 */
package com.galvimex.andhoradogol.data;

public enum WorkerType {

    GET_COMPETITION_CALENDAR, GET_TEAMS_FOR_COMP, GET_TEAMS_ALERTS, GET_MATCH_ALERTS, GET_LIVE_MATCH_TICKER, GET_MATCH_INFO, GET_TEAM_SEASONS,
    GET_TEAM_SEASON_STATS, GET_COMPARATIVO_PARTIDAS, GET_MATCH_LINEUP, GET_MATCH_TIMELINE, GET_COMPETITION_RANKINGS, GET_SCORERS_RANKINGS,
    GET_CARDS_RANKINGS, GET_CHOOSE_TEAM_COMPETITIONS, GET_DAY_COMPLIST, GET_COMPLIST, GET_ROUNDS, GET_PLAYERS_IN_TEAM, GET_PLAYER_CARREIRA, GET_TEAM_INFO,
    GET_TEAM_MATCHS, GET_TEAM_MEMBERS, GET_CURRENT_LIVE_NUMBER, GET_MATCHS_FOR_ROUND, REGISTER_TEAM_ALERT, REGISTER_MATCH_ALERT, UNREGISTER_TEAM_ALERT,
    UNREGISTER_MATCH_ALERT, GET_CURRENT_LIVE, GET_PLAYER_ULTIMOS_JOGOS;

    /**
     * Only the initializer sets this field, so getEnabled returns false for every constant.
     */
    private boolean enabled = false;
    public final boolean getEnabled() { return this.enabled;}

}
