/*
 * Handles each queued intent on the worker service: the intent's worker-type extra selects one
 * request class, which is run with caching, without caching, or, for team members, through a
 * static loader whose result is sent straight back. The live-match count alone consults the
 * isFromCache flag, and it may answer from a stored response when that response is fresh enough.
 * Exceptions raised while dispatching are split into data failures for runtime errors and
 * connection failures for everything else.
 */
package com.galvimex.andhoradogol.data;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.service.WorkerService;
import com.galvimex.andhoradogol.data.request.TeamSeasonsRequest;
import com.galvimex.andhoradogol.data.request.TeamListRequest;
import com.galvimex.andhoradogol.data.request.AddMatchAlertRequest;
import com.galvimex.andhoradogol.data.request.AddTeamAlertRequest;
import com.galvimex.andhoradogol.data.request.DeleteMatchAlertRequest;
import com.galvimex.andhoradogol.data.request.DeleteTeamAlertRequest;
import com.galvimex.andhoradogol.data.request.SeasonRanksRequest;
import com.galvimex.andhoradogol.data.request.MatchDaysRequest;
import com.galvimex.andhoradogol.data.request.CompetitionsRequest;
import com.galvimex.andhoradogol.data.request.LiveMatchCountRequest;
import com.galvimex.andhoradogol.data.request.LiveMatchListRequest;
import com.galvimex.andhoradogol.data.request.LineupRequest;
import com.galvimex.andhoradogol.data.request.LiveTickerRequest;
import com.galvimex.andhoradogol.data.request.AlertMatchesRequest;
import com.galvimex.andhoradogol.data.request.HeadToHeadRequest;
import com.galvimex.andhoradogol.data.request.MatchInfoRequest;
import com.galvimex.andhoradogol.data.request.MatchTimelineRequest;
import com.galvimex.andhoradogol.data.request.CompetitionRequest;
import com.galvimex.andhoradogol.data.request.PlayerCareerRequest;
import com.galvimex.andhoradogol.data.request.LastMatchPlayerRequest;
import com.galvimex.andhoradogol.data.request.PlayersInTeamRequest;
import com.galvimex.andhoradogol.data.request.RoundMatchListRequest;
import com.galvimex.andhoradogol.data.request.RoundsCalendarRequest;
import com.galvimex.andhoradogol.data.request.ScorerRanksRequest;
import com.galvimex.andhoradogol.data.request.AlertTeamsRequest;
import com.galvimex.andhoradogol.data.request.TeamInfoRequest;
import com.galvimex.andhoradogol.data.request.TeamMatchesRequest;
import com.galvimex.andhoradogol.data.request.TeamMembersLoader;
import com.galvimex.andhoradogol.data.request.TeamStatsRequest;
import com.galvimex.andhoradogol.data.request.CardsRankingRequest;
import com.galvimex.andhoradogol.data.request.PreferredCompetitionsRequest;

/**
 * Worker service that maps each incoming intent, by its WorkerType, to one request object and
 * hands it to executeAndCache or execute.
 */
public class DataService extends WorkerService {

    private static final String LOG_TAG = DataService.class.getSimpleName();

    @Override
    protected final void onHandleIntent(final Intent intent, final boolean isFromCache) {
        // The extra is an ordinal into WorkerType.values(), so the sender must set it from the
        // same enum order; the lookup runs before the try, so an out-of-range value, including the
        // -1 default, is not turned into a failure result.
        final WorkerType operationType = WorkerType.values()[intent.getIntExtra("com.foxykeep.datadroid.extras.workerType", -1)];
        try {
            switch (operationType) {
                case GET_COMPETITION_CALENDAR: {
                    executeAndCache(intent, new MatchDaysRequest(this));
                    break;
                }
                case GET_TEAMS_FOR_COMP: {
                    executeAndCache(intent, new TeamListRequest(this));
                    break;
                }
                // Alert, ticker and preferred-competition requests go to execute, uncached; the
                // rest go to executeAndCache.
                case GET_TEAMS_ALERTS: {
                    execute(intent, new AlertTeamsRequest(this));
                    break;
                }
                case GET_MATCH_ALERTS: {
                    execute(intent, new AlertMatchesRequest(this));
                    break;
                }
                case GET_LIVE_MATCH_TICKER: {
                    execute(intent, new LiveTickerRequest(this));
                    break;
                }
                case GET_MATCH_INFO: {
                    executeAndCache(intent, new MatchInfoRequest(this));
                    break;
                }
                case GET_TEAM_SEASONS: {
                    executeAndCache(intent, new TeamSeasonsRequest(this));
                    break;
                }
                case GET_TEAM_SEASON_STATS: {
                    executeAndCache(intent, new TeamStatsRequest(this));
                    break;
                }
                case GET_COMPARATIVO_PARTIDAS: {
                    executeAndCache(intent, new HeadToHeadRequest(this));
                    break;
                }
                case GET_MATCH_LINEUP: {
                    executeAndCache(intent, new LineupRequest(this));
                    break;
                }
                case GET_MATCH_TIMELINE: {
                    executeAndCache(intent, new MatchTimelineRequest(this));
                    break;
                }
                case GET_COMPETITION_RANKINGS: {
                    executeAndCache(intent, new SeasonRanksRequest(this));
                    break;
                }
                case GET_SCORERS_RANKINGS: {
                    executeAndCache(intent, new ScorerRanksRequest(this));
                    break;
                }
                case GET_CARDS_RANKINGS: {
                    executeAndCache(intent, new CardsRankingRequest(this));
                    break;
                }
                case GET_CHOOSE_TEAM_COMPETITIONS: {
                    execute(intent, new PreferredCompetitionsRequest(this));
                    break;
                }
                case GET_DAY_COMPLIST: {
                    executeAndCache(intent, new CompetitionRequest(this));
                    break;
                }
                case GET_COMPLIST: {
                    executeAndCache(intent, new CompetitionsRequest(this));
                    break;
                }
                case GET_ROUNDS: {
                    executeAndCache(intent, new RoundsCalendarRequest(this));
                    break;
                }
                case GET_PLAYERS_IN_TEAM: {
                    executeAndCache(intent, new PlayersInTeamRequest(this));
                    break;
                }
                case GET_PLAYER_CARREIRA: {
                    executeAndCache(intent, new PlayerCareerRequest(this));
                    break;
                }
                case GET_TEAM_INFO: {
                    executeAndCache(intent, new TeamInfoRequest(this));
                    break;
                }
                case GET_TEAM_MATCHS: {
                    executeAndCache(intent, new TeamMatchesRequest(this));
                    break;
                }
                case GET_TEAM_MEMBERS: {
                    // Unlike the other cases, no request object is built: fetchTeamMembers gets
                    // the teamId extra and its return goes straight to sendResult, with no cache
                    // step; a missing extra reaches the loader as -1.
                    sendResult(intent, TeamMembersLoader.fetchTeamMembers(this, intent.getLongExtra("teamId", -1L)));
                    break;
                }
                case REGISTER_TEAM_ALERT: {
                    execute(intent, new AddTeamAlertRequest(this));
                    break;
                }
                case REGISTER_MATCH_ALERT: {
                    execute(intent, new AddMatchAlertRequest(this));
                    break;
                }
                case UNREGISTER_TEAM_ALERT: {
                    execute(intent, new DeleteTeamAlertRequest(this));
                    break;
                }
                case UNREGISTER_MATCH_ALERT: {
                    execute(intent, new DeleteMatchAlertRequest(this));
                    break;
                }
                case GET_CURRENT_LIVE: {
                    executeAndCache(intent, new LiveMatchListRequest(this));
                    break;
                }
                case GET_MATCHS_FOR_ROUND: {
                    executeAndCache(intent, new RoundMatchListRequest(this));
                    break;
                }
                case GET_PLAYER_ULTIMOS_JOGOS: {
                    executeAndCache(intent, new LastMatchPlayerRequest(this));
                    break;
                }
                // This is the only case that reads isFromCache; it has no braces, so the if branch
                // ends with its own break and the else branch falls through to the break after it.
                case GET_CURRENT_LIVE_NUMBER:
                    // When the cache is not wanted, the count is fetched and stored like the other
                    // cached types.
                    if (!isFromCache) {
                        executeAndCache(intent, new LiveMatchCountRequest(this));
                        break;
                    } else {
                        // One request object serves the cached-parse path and both refetch paths
                        // below.
                        LiveMatchCountRequest liveDataRequest = new LiveMatchCountRequest(this);
                        // The URL built with null arguments is what gets passed to getCachedData; a null or
                        // empty Bundle back means the request is sent instead.
                        final String url = liveDataRequest.buildUrl(null);
                        final Bundle oldDataBundle = getCachedData(url);
                        if (oldDataBundle != null && !oldDataBundle.isEmpty()) {
                            // check if our data is still under 5min old
                            if ((com.foxykeep.datadroid.util.Clock.nowMillis() - oldDataBundle.getLong("timestamp") < 300000L)) {
                                // Reached when the age is under 300000 ms: a timestamp of
                                // 1,000,000 with now at 1,250,000 gives 250,000, so the cached
                                // json is used; at 1,400,000 the age of 400,000 sends the request
                                // instead. A Bundle without "timestamp" reads as 0, so its age is
                                // the whole clock value and it is refetched.
                                final String oldDataString = oldDataBundle.getString("json");
                                // The stored json string and its Bundle go to parse, and the
                                // parsed result is sent without a network call or a cache write.
                                sendResult(intent, liveDataRequest.parse(oldDataString, oldDataBundle));
                            } else {
                                //fetch data in cache but its too old
                                executeAndCache(intent, liveDataRequest);
                            }
                        } else {
                            //fetch data not present in cache
                            executeAndCache(intent, liveDataRequest);
                        }
                    }
                    break;

                // Types without a case are logged and sent to sendConnectionFailure.
                default: {
                    // Every current WorkerType constant has a case above, so this branch runs only
                    // if a constant is added without one.
                    Log.e(LOG_TAG, "This worker type is not implemented");
                    sendConnectionFailure(intent);
                }
            }
        } catch (RuntimeException e) {
            // This clause must come before the general Exception one, which would otherwise
            // already cover these; runtime errors are reported with sendDataFailure rather than as
            // connection failures.
            Log.e(LOG_TAG, "RuntimeException", e);
            sendDataFailure(intent);
        } catch (Exception e) {
            // Any other exception from the dispatch is reported with sendConnectionFailure, the
            // same signal the default branch sends.
            Log.e(LOG_TAG, "Error", e);
            sendConnectionFailure(intent);
        }
    }
}
