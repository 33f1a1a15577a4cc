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
 * hands it to a or b.
 */
public class DataService extends WorkerService {

    private static final String LOG_TAG = DataService.class.getSimpleName();

    /**
     * Only the GET_CURRENT_LIVE_NUMBER case reads isFromCache; every other type ignores it.
     */
    @Override
    protected final void a(final Intent intent, final boolean isFromCache) {
        // The extra holds the enum ordinal, so sender and WorkerType must agree on constant order.
        // An absent extra gives -1, and values()[-1] throws; this line runs before the try.
        final WorkerType operationType = WorkerType.values()[intent.getIntExtra("com.foxykeep.datadroid.extras.workerType", -1)];
        try {
            switch (operationType) {
                case GET_COMPETITION_CALENDAR: {
                    a(intent, new MatchDaysRequest(this));
                    break;
                }
                case GET_TEAMS_FOR_COMP: {
                    a(intent, new TeamListRequest(this));
                    break;
                }
                // Alert, ticker and preferred-competition requests go to the two-argument b; the
                // rest go to a.
                case GET_TEAMS_ALERTS: {
                    b(intent, new AlertTeamsRequest(this));
                    break;
                }
                case GET_MATCH_ALERTS: {
                    b(intent, new AlertMatchesRequest(this));
                    break;
                }
                case GET_LIVE_MATCH_TICKER: {
                    b(intent, new LiveTickerRequest(this));
                    break;
                }
                case GET_MATCH_INFO: {
                    a(intent, new MatchInfoRequest(this));
                    break;
                }
                case GET_TEAM_SEASONS: {
                    a(intent, new TeamSeasonsRequest(this));
                    break;
                }
                case GET_TEAM_SEASON_STATS: {
                    a(intent, new TeamStatsRequest(this));
                    break;
                }
                case GET_COMPARATIVO_PARTIDAS: {
                    a(intent, new HeadToHeadRequest(this));
                    break;
                }
                case GET_MATCH_LINEUP: {
                    a(intent, new LineupRequest(this));
                    break;
                }
                case GET_MATCH_TIMELINE: {
                    a(intent, new MatchTimelineRequest(this));
                    break;
                }
                case GET_COMPETITION_RANKINGS: {
                    a(intent, new SeasonRanksRequest(this));
                    break;
                }
                case GET_SCORERS_RANKINGS: {
                    a(intent, new ScorerRanksRequest(this));
                    break;
                }
                case GET_CARDS_RANKINGS: {
                    a(intent, new CardsRankingRequest(this));
                    break;
                }
                case GET_CHOOSE_TEAM_COMPETITIONS: {
                    b(intent, new PreferredCompetitionsRequest(this));
                    break;
                }
                case GET_DAY_COMPLIST: {
                    a(intent, new CompetitionRequest(this));
                    break;
                }
                case GET_COMPLIST: {
                    a(intent, new CompetitionsRequest(this));
                    break;
                }
                case GET_ROUNDS: {
                    a(intent, new RoundsCalendarRequest(this));
                    break;
                }
                case GET_PLAYERS_IN_TEAM: {
                    a(intent, new PlayersInTeamRequest(this));
                    break;
                }
                case GET_PLAYER_CARREIRA: {
                    a(intent, new PlayerCareerRequest(this));
                    break;
                }
                case GET_TEAM_INFO: {
                    a(intent, new TeamInfoRequest(this));
                    break;
                }
                case GET_TEAM_MATCHS: {
                    a(intent, new TeamMatchesRequest(this));
                    break;
                }
                case GET_TEAM_MEMBERS: {
                    // The team id comes from the "teamId" extra and is -1 when the extra is
                    // absent.
                    a(intent, TeamMembersLoader.fetchTeamMembers(this, intent.getLongExtra("teamId", -1L)));
                    break;
                }
                case REGISTER_TEAM_ALERT: {
                    b(intent, new AddTeamAlertRequest(this));
                    break;
                }
                case REGISTER_MATCH_ALERT: {
                    b(intent, new AddMatchAlertRequest(this));
                    break;
                }
                case UNREGISTER_TEAM_ALERT: {
                    b(intent, new DeleteTeamAlertRequest(this));
                    break;
                }
                case UNREGISTER_MATCH_ALERT: {
                    b(intent, new DeleteMatchAlertRequest(this));
                    break;
                }
                case GET_CURRENT_LIVE: {
                    a(intent, new LiveMatchListRequest(this));
                    break;
                }
                case GET_MATCHS_FOR_ROUND: {
                    a(intent, new RoundMatchListRequest(this));
                    break;
                }
                case GET_PLAYER_ULTIMOS_JOGOS: {
                    a(intent, new LastMatchPlayerRequest(this));
                    break;
                }
                // With isFromCache false this behaves like the other cases and sends the request
                // directly.
                case GET_CURRENT_LIVE_NUMBER:
                    if (!isFromCache) {
                        a(intent, new LiveMatchCountRequest(this));
                        break;
                    } else {
                        LiveMatchCountRequest liveDataRequest = new LiveMatchCountRequest(this);
                        // The URL built with null arguments is what gets passed to b; a null or
                        // empty Bundle back means the request is sent instead.
                        final String url = liveDataRequest.b(null);
                        final Bundle oldDataBundle = b(url);
                        if (oldDataBundle != null && !oldDataBundle.isEmpty()) {
                            // check if our data is still under 5min old
                            if ((com.foxykeep.datadroid.util.Clock.nowMillis() - oldDataBundle.getLong("timestamp") < 300000L)) {
                                final String oldDataString = oldDataBundle.getString("json");
                                // The cached "json" string is parsed together with its bundle
                                // instead of fetching again.
                                a(intent, liveDataRequest.a(oldDataString, oldDataBundle));
                            } else {
                                //fetch data in cache but its too old
                                a(intent, liveDataRequest);
                            }
                        } else {
                            //fetch data not present in cache
                            a(intent, liveDataRequest);
                        }
                    }
                    // A single break serves both the cached and the fetch branches.
                    break;

                // Types without a case are logged and sent to the one-argument a.
                default: {
                    Log.e(LOG_TAG, "This worker type is not implemented");
                    a(intent);
                }
            }
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "RuntimeException", e);
            b(intent);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error", e);
            a(intent);
        }
    }
}
