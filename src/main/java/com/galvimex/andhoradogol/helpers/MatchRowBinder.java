/*
 * Fills a match row's views from a Match or TeamMatch: team logos, names, scores, date, place, a
 * minute-based progress bar, a status label, and an alert control that receives the caller's tag
 * and click listener. Both binders look up the same view ids on every call, apply the typeface
 * first, and write content only when the match is non-null. Timestamps are treated as seconds
 * since the epoch. They are multiplied by 1000 to get milliseconds and formatted by two shared
 * SimpleDateFormat instances.
 */
package com.galvimex.andhoradogol.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.model.TeamMatch;
import com.galvimex.andhoradogol.views.CustomImageButton;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.SimpleDateFormat;

@SuppressWarnings("deprecation")
public final class MatchRowBinder {

    /**
     * Static and shared by every call, so all rows format with the default time zone and locale
     * captured when the class was loaded.
     */
    private static final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd/MM");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Binds a regular match row with showCompetition false, so the place field shows placeName
     * rather than compName.
     */
    public static View bindMatch(
            final View row, final ViewGroup parent, final Match match,
            final View.OnClickListener listener,
            final Object tag,
            final Typeface typeface) {
        return bindMatchRow(row, parent, match, listener, tag, typeface, false);
    }
    
    /**
     * showCompetition picks the text for the place field: compName when true, placeName when
     * false.
     */
    public static View bindMatchRow(
            final View row, final ViewGroup parent, final Match match,
            final View.OnClickListener listener,
            final Object tag,
            final Typeface typeface,
            final boolean showCompetition) {
        final AsyncImageView imageTeamA = (AsyncImageView) row.findViewById(R.id.home_team_logo);
        final AsyncImageView imageTeamB = (AsyncImageView) row.findViewById(R.id.away_team_logo);
        final TextView teamA = (TextView) row.findViewById(R.id.home_team_name);
        final TextView teamB = (TextView) row.findViewById(R.id.away_team_name);
        final TextView scoreA = (TextView) row.findViewById(R.id.home_team_score);
        final TextView scoreB = (TextView) row.findViewById(R.id.away_team_score);
        final TextView date = (TextView) row.findViewById(R.id.date);
        final TextView place = (TextView) row.findViewById(R.id.place);
        final TextView time = (TextView) row.findViewById(R.id.time);

        // The typeface is applied before the null check, so even a row bound with no match gets
        // it.
        teamA.setTypeface(typeface);
        teamB.setTypeface(typeface);
        scoreA.setTypeface(typeface);
        scoreB.setTypeface(typeface);
        date.setTypeface(typeface);
        place.setTypeface(typeface);
        time.setTypeface(typeface);

        final ProgressBar progress = (ProgressBar) row.findViewById(R.id.progress_match);
        final CustomImageButton imageAlert = (CustomImageButton) row.findViewById(R.id.image_alert);

        // With a null match nothing else is touched, so the row keeps whatever text, images and
        // listeners it already had.
        if (match != null) {
            // Teams without a picture get a fixed generic logo URL instead of one built from their
            // id.
            if (match.teamAHasPic) {
                imageTeamA.setUrl(ImageUrlHelper.getTeamLogoUrl(parent.getContext(), match.teamAId));
            } else {
                imageTeamA.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
            }
            if (match.teamBHasPic) {
                imageTeamB.setUrl(ImageUrlHelper.getTeamLogoUrl(parent.getContext(), match.teamBId));
            } else {
                imageTeamB.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
            }
            teamA.setText(match.getTeamAName());
            teamB.setText(match.getTeamBName());

            // Both branches set colour and weight explicitly, so the score style does not depend
            // on what the row showed before.
            if (match.isLive) {
                scoreB.setTextColor(row.getContext().getResources().getColor(R.color.red_progress));
                scoreA.setTextColor(row.getContext().getResources().getColor(R.color.red_progress));
                // A null typeface with a style makes TextView use the platform default family in
                // that style, which replaces the typeface set above on the scores.
                scoreB.setTypeface(null, Typeface.BOLD);
                scoreA.setTypeface(null, Typeface.BOLD);
            } else {
                scoreB.setTextColor(Color.BLACK);
                scoreA.setTextColor(Color.BLACK);
                scoreB.setTypeface(null, Typeface.NORMAL);
                scoreA.setTypeface(null, Typeface.NORMAL);
            }
            scoreA.setText(match.fullScoreA);
            scoreB.setText(match.fullScoreB);

            if (match.isLive) {
                final Context context = row.getContext();
                // Looks up a string named event_ plus the period, for example event_1 when
                // eventPeriod is "1"; a null period gives event_. If no such string exists,
                // getIdentifier returns 0 and getString throws Resources.NotFoundException.
                date.setText(context.getString(context.getResources().getIdentifier(
                              String.format("event_%1$s", match.eventPeriod != null ? match.eventPeriod : ""), "string",
                              context.getPackageName())));
            } else {
                date.setText(dayMonthFormat.format(match.datetimeUtc * 1000L));
            }
            if (showCompetition) {
                place.setText(match.compName);
            } else {
                place.setText(match.placeName);
            }

            // Progress tops out at 90. A status id of 2 sets it straight to 90; otherwise minutes
            // is parsed, and null or non-numeric text leaves 0. For example, "67" gives 67, "105"
            // is capped to 90, and "45+2" gives 0.
            int percentage = 0;
            if (match.statusId == 2L) {
                percentage = 90;
            } else {
                try {
                    percentage = Integer.parseInt(match.minutes);    
                } catch (Exception e) {  }
                if (percentage > 90) {
                    percentage = 90;
                }
            }
            progress.setProgress(percentage);
            
            // The caller's tag is placed on the same view that gets the listener, so a listener
            // shared across rows can tell them apart by getTag().
            imageAlert.setAlerted(match.isAlerted);
            imageAlert.setTag(tag);
            imageAlert.setOnClickListener(listener);
            // isLive is tested before statusId, so a live match shows the live label even if its
            // status id is 2. Only finished, non-live matches disable the alert button.
            if (match.isLive) {
                time.setText(R.string.ao_vivo);
                time.setBackgroundResource(R.drawable.btn_red);
                imageAlert.setEnabled(true);
            } else if (match.statusId == 2L) {
                time.setText(R.string.fim);
                time.setBackgroundResource(R.drawable.btn_grey);
                imageAlert.setEnabled(false);
            } else {
                time.setText(timeFormat.format(match.datetimeUtc * 1000L));
                time.setBackgroundResource(R.drawable.btn_grey);
                imageAlert.setEnabled(true);
            }
        }
        return row;
    }
    
    /**
     * Variant for TeamMatch. It has no live score styling and falls back to eventDay when
     * datetimeUtc is not positive. It shows competition and season together, and it marks the
     * alert by swapping the ImageView picture instead of enabling or disabling it.
     */
    public static View bindTeamMatch(
            final View row, final ViewGroup parent, final TeamMatch match,
            final View.OnClickListener listener,
            final Object tag,
            final Typeface typeface) {
        final AsyncImageView imageTeamA = (AsyncImageView) row.findViewById(R.id.home_team_logo);
        final AsyncImageView imageTeamB = (AsyncImageView) row.findViewById(R.id.away_team_logo);
        final TextView teamA = (TextView) row.findViewById(R.id.home_team_name);
        final TextView teamB = (TextView) row.findViewById(R.id.away_team_name);
        final TextView scoreA = (TextView) row.findViewById(R.id.home_team_score);
        final TextView scoreB = (TextView) row.findViewById(R.id.away_team_score);
        final TextView date = (TextView) row.findViewById(R.id.date);
        final TextView place = (TextView) row.findViewById(R.id.place);
        final TextView time = (TextView) row.findViewById(R.id.time);
        final ProgressBar progress = (ProgressBar) row.findViewById(R.id.progress_match);
        final ImageView imageAlert = (ImageView) row.findViewById(R.id.image_alert);

        teamA.setTypeface(typeface);
        teamB.setTypeface(typeface);
        scoreA.setTypeface(typeface);
        scoreB.setTypeface(typeface);
        date.setTypeface(typeface);
        place.setTypeface(typeface);
        time.setTypeface(typeface);
        
        if (match != null) {
            if (match.teamAHasPic) {
                imageTeamA.setUrl(ImageUrlHelper.getTeamLogoUrl(parent.getContext(), match.teamAId));
            } else {
                imageTeamA.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
            }
            if (match.teamBHasPic) {
                imageTeamB.setUrl(ImageUrlHelper.getTeamLogoUrl(parent.getContext(), match.teamBId));
            } else {
                imageTeamB.setUrl("http://media.example/gsm_medias/soccer/teams/generic.png");
            }
            teamA.setText(match.getTeamAName());
            teamB.setText(match.getTeamBName());

            scoreA.setText(match.fullScoreA);
            scoreB.setText(match.fullScoreB);

            // A datetimeUtc of 0 or less counts as missing; eventDay, also scaled from seconds,
            // then supplies the date.
            if (match.datetimeUtc > 0) {
                date.setText(dayMonthFormat.format(match.datetimeUtc * 1000L));
            } else {
                date.setText(dayMonthFormat.format(match.eventDay * 1000L));
            }
            place.setText(match.compName + " - " + match.seasonName);
            
            int percentage = 0;
            if (match.statusId == 2L) {
                percentage = 90;
            } else {
                try {
                    percentage = Integer.parseInt(match.minutes);    
                } catch (Exception e) {  }
                if (percentage > 90) {
                    percentage = 90;
                }
            }
            progress.setProgress(percentage);
            
            if (match.isLive) {
                time.setText(R.string.ao_vivo);
                time.setBackgroundResource(R.drawable.btn_red);
            } else if (match.statusId == 2L) {
                time.setText(R.string.fim);
                time.setBackgroundResource(R.drawable.btn_grey);
            } else if (match.datetimeUtc > 0){
                time.setText(timeFormat.format(match.datetimeUtc * 1000L));
                time.setBackgroundResource(R.drawable.btn_grey);
            } else {
                time.setText(R.string.unknown);
                time.setBackgroundResource(R.drawable.btn_grey);
            }

            // The alert image is set in both branches and the view is never disabled, so a
            // finished match stays clickable here, unlike in bindMatchRow.
            if (match.isAlerted) {
                imageAlert.setImageResource(R.drawable.bt_alert_list_alerted);
            } else {
                imageAlert.setImageResource(R.drawable.bt_alert_list);
            }
            imageAlert.setTag(tag);
            imageAlert.setOnClickListener(listener);
        }
        return row;
    }

}
