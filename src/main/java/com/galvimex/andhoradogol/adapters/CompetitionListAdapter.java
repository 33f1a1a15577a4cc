/*
 * Flat list adapter that binds each Competition into the item_competition row with the same rules
 * as the expandable adapter's child rows: logo from the competition id, bold area name before the
 * competition name, and live and match counts. The base adapter takes the row layout from
 * getLayoutId and hands each item to bindView.
 */
package com.galvimex.andhoradogol.adapters;

import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.BaseListAdapter;
import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class CompetitionListAdapter extends BaseListAdapter {

    private Typeface mFont;

    public CompetitionListAdapter(Typeface font, ArrayList compList) {
        super(compList);
        mFont = font;
    }

    @Override
    public final View bindView(final int position, View convertView, final ViewGroup parent, final Object object) {

        final Competition competition = (Competition) object;
        final AsyncImageView image = (AsyncImageView) convertView.findViewById(R.id.image);
        final TextView tvname = (TextView) convertView.findViewById(R.id.name);
        final TextView tvlive = (TextView) convertView.findViewById(R.id.nb_live);
        final TextView tvmatchs = (TextView) convertView.findViewById(R.id.nb_matchs);

        // Fonts are set before the null check, so a null item still gets them.
        tvname.setTypeface(AppFonts.getSemiBoldFont(convertView.getContext()));
        tvlive.setTypeface(mFont);
        tvmatchs.setTypeface(mFont);

        if (competition == null) return convertView;

        final String url = ImageUrlHelper.getCompLogoUrl(parent.getContext(), competition.competitionId);
        image.setUrl(url);
        tvname.setText(Html.fromHtml(
                String.format("<b>%1$s</b> %2$s", competition.areaName, competition.competitionName)));

        // Example: a live count of 3 shows "3" with no icon; 0 clears the text, shows the arrow
        // and disables the view.
        if (competition.liveEventCount > 0) {
            tvlive.setText(String.valueOf(competition.liveEventCount));
            tvlive.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvlive.setEnabled(true);
        } else {
            tvlive.setText(null);
            tvlive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fleche_goto, 0, 0, 0);
            tvlive.setEnabled(false);
        }

        // Clearing the text for zero keeps a recycled row from showing an earlier count.
        if (competition.eventCount > 0) {
            tvmatchs.setText(String.valueOf(competition.eventCount));
        } else {
            tvmatchs.setText(null);
        }
        return convertView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_competition;
    }
}
