/*
 * Routes worker results to a ResultCallback, turns action-bar and top-bar clicks into activity
 * launches, and prepares shared screen parts: four top-bar buttons, an ad banner and the
 * live_number counter. setupTopBar gives each button the caller's listener, and handleTopBarClick
 * switches on the same four view ids to pick the target activity. Ad settings go into static
 * AdBannerParam setters before MakeBanner is constructed.
 */
package com.galvimex.andhoradogol.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.alerts.AlertsActivity;
import com.galvimex.andhoradogol.aovivo.AoVivoActivity;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.data.ResultCallback;
import com.galvimex.andhoradogol.data.WorkerType;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.home.HomeActivity;
import com.galvimex.andhoradogol.prefteam.ChooseTeamActivity;
import com.galvimex.andhoradogol.rankings.CompetitionListActivity;
import com.galvimex.andhoradogol.team.TeamActivity;
import com.galvimex.andhoradogol.views.TopBarButton;

import fr.seltador.netcomob.AdBannerParam;
import fr.seltador.netcomob.MakeBanner;

public final class NavigationHelper {
    
    /**
     * requestType indexes WorkerType.values(), so it must be between 0 and the constant count minus
     * one, or this throws ArrayIndexOutOfBoundsException.
     */
    public static void dispatchError(final ResultCallback callback, final int requestType) {
        callback.onError(WorkerType.values()[requestType]);
    }
    
    /**
     * Same index rule as dispatchError; the extras bundle is passed to the callback as given.
     */
    public static void dispatchResult(final ResultCallback callback, final int requestType, final Bundle extras) {
        callback.onResult(WorkerType.values()[requestType], extras);
    }

    /**
     * Returns true only after starting HomeActivity for the home item id, so callers can pass any
     * other item on to their own handling. FLAG_ACTIVITY_CLEAR_TOP closes activities above an
     * existing HomeActivity instead of stacking a new copy.
     */
    public static boolean handleHomeMenuItem(final Context context, final MenuItem item) {
        Intent intent = null;
        switch(item.getItemId()) {
            case android.R.id.home:
                intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
        }
        // instanceof is false for null, so this only checks that a case matched.
        if (intent instanceof Intent) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public static void handleTopBarClick(final Context context, final View v) {
        Intent intent = null;
        // Ids other than the four top-bar buttons leave intent null, and nothing starts.
        switch(v.getId()) {
            case R.id.aovivo_button:
                intent = new Intent(context, AoVivoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.team_button:
                // The favourite team is read at click time. With one set, TeamActivity opens with
                // it, isMyTeam true and no CLEAR_TOP flag; otherwise ChooseTeamActivity opens.
                final Team team = DbQueries.getFavoriteTeam(context);
                if (team != null) {
                    intent = new Intent(context, TeamActivity.class).putExtra("teamExtra", team).putExtra("isMyTeam", true);
                } else {
                    intent = new Intent(context, ChooseTeamActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                break;
            case R.id.ranks_button:
                intent = new Intent(context, CompetitionListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.alerts_button:
                intent = new Intent(context, AlertsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
        }
        if (intent instanceof Intent) {
            context.startActivity(intent);
        }
    }
    
    /**
     * All four buttons share one listener and the given typeface; layout must contain every button
     * id, since the lookups are used without null checks.
     */
    public static void setupTopBar(
            final Section current,
            final View.OnClickListener listener,
            final View layout,
            final Typeface typeface) {
        final TopBarButton aoVivoButton = (TopBarButton) layout.findViewById(R.id.aovivo_button);
        aoVivoButton.setOnClickListener(listener);
        final TopBarButton teamButton = (TopBarButton) layout.findViewById(R.id.team_button);
        teamButton.setOnClickListener(listener);
        final TopBarButton ranksButton = (TopBarButton) layout.findViewById(R.id.ranks_button);
        ranksButton.setOnClickListener(listener);
        final TopBarButton alertsButton = (TopBarButton) layout.findViewById(R.id.alerts_button);
        alertsButton.setOnClickListener(listener);

        aoVivoButton.setTypeface(typeface);
        teamButton.setTypeface(typeface);
        ranksButton.setTypeface(typeface);
        alertsButton.setTypeface(typeface);

        // Only the button for the current section is checked; any other Section value falls to
        // default and checks none.
        switch (current) {
            case AO_VIVO:
                aoVivoButton.check();
                break;
            case TEAM:
                teamButton.check();
                break;
            case RANKINGS:
                ranksButton.check();
                break;
            case ALERTS:
                alertsButton.check();
                break;
            default:
                break;
        }
    }
    
    public static void setupAdBanner(final Activity activity) {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        // AdBannerParam is configured through static setters, so these values are process-wide and
        // the last activity to call this wins.
        AdBannerParam.setmContext(activity);
        AdBannerParam.setmBannerHeadText("", -1);

        // The banner spans the display width and one sixth of its height, by integer division: a
        // 480x800 display gives 480x133.
        AdBannerParam.setDimension(display.getWidth(), display.getHeight() / 6);
        AdBannerParam.setBannerPosition(201);
        AdBannerParam.setZoneId("YOUR_ZONE_ID");
        AdBannerParam.setBannerType(100);

        // Spaces in the device model become %20 so the model can sit in the query string; the
        // system version is appended as is.
        final StringBuilder builder = new StringBuilder("http://site.example&model=")
                .append(Build.MODEL.replaceAll(" ", "%20"))
                .append("&system=Android&systemversion=")
                .append(Build.VERSION.RELEASE);

        final ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // With no active network no banner is made at all. Wi-Fi and mobile add a network
        // parameter, while any other type adds none but still builds the banner.
        if (activeNetwork != null) {
            final int type = activeNetwork.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                builder.append("&reseau=wifi");
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                builder.append("&reseau=3g");
            }
            AdBannerParam.setSiteName(builder.toString());
            new MakeBanner(activity, (ViewGroup) activity.findViewById(R.id.layout_parent));
        }
    }
    
    public static void showLiveNumber(final Activity activity, final Bundle result, final Typeface typeface) {
        final TextView liveNumber = (TextView)activity.findViewById(R.id.live_number);
        // getInt returns 0 for a missing key, so a bundle without result shows nothing; the label
        // is only ever made visible here, never hidden.
        final int number = result.getInt("result");
        if (liveNumber != null && number > 0) {
            liveNumber.setTypeface(typeface);
            liveNumber.setText(String.valueOf(number));
            liveNumber.setVisibility(View.VISIBLE);
        }
    }

}
