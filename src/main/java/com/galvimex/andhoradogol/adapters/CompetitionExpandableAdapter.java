/*
 * Expandable list adapter for grouped competitions. groupKeys holds the group titles, and each
 * title is also the key of a parcelable list of Competition objects in mBundle. getChild and
 * getChildrenCount look up that list by key with bounds checks, returning null or 0 instead of
 * throwing. getChildView then binds one Competition into a row with logo, name and counts.
 */
package com.galvimex.andhoradogol.adapters;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.Competition;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class CompetitionExpandableAdapter extends BaseExpandableListAdapter {

    private Typeface mFont;
    private Typeface mSemiBoldFont;
    /**
     * Group titles in display order; a title with no list under its key in mBundle gives a group
     * with no children.
     */
    private ArrayList groupKeys;
    private Bundle mBundle;

    public CompetitionExpandableAdapter(
            Typeface font, Typeface semiBoldFont, ArrayList keys, Bundle bundle) {
        mFont = font;
        groupKeys = keys;
        mBundle = bundle;
        mSemiBoldFont = semiBoldFont;
    }

    @Override
    public final Object getChild(
            final int groupPosition, final int childPosition) {
        Object child = null;
        // A null key list, an out-of-range position or a missing list yields null rather than an
        // exception.
        if (groupKeys != null && groupPosition < groupKeys.size()) {
            ArrayList children = mBundle.getParcelableArrayList((String) groupKeys.get(
                    groupPosition));
            if (children != null && childPosition < children.size()) {
                child = children.get(childPosition);
            }
        }
        return child;
    }

    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        // Every id is 0 and hasStableIds returns false, so the list cannot track rows by id.
        return 0;
    }

    @Override
    public final View getChildView(
            final int groupPosition, final int childPosition, final boolean isLastChild, View convertView,
            final ViewGroup parent) {

        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated without a parent, so the root's XML layout params are not applied.
            convertView = inflater.inflate(R.layout.item_competition, null, false);
        }

        final Competition competition = (Competition) getChild(groupPosition, childPosition);
        final AsyncImageView image = (AsyncImageView) convertView.findViewById(R.id.image);
        final TextView tvname = (TextView) convertView.findViewById(R.id.name);
        final TextView tvlive = (TextView) convertView.findViewById(R.id.nb_live);
        final TextView tvmatchs = (TextView) convertView.findViewById(R.id.nb_matchs);

        // The name takes the application's semi-bold font, not mSemiBoldFont. Typefaces are set
        // before the null check, so even an empty row gets them.
        tvname.setTypeface(AppFonts.getSemiBoldFont(convertView.getContext()));
        tvlive.setTypeface(mFont);
        tvmatchs.setTypeface(mFont);

        // With no child, the reused view keeps its earlier image and texts.
        if (competition == null) return convertView;

        final String url = ImageUrlHelper.getCompLogoUrl(parent.getContext(), competition.competitionId);
        image.setUrl(url);
        // Puts the area name in bold before the competition name: area "Brazil" and name "Serie A"
        // give "<b>Brazil</b> Serie A".
        tvname.setText(Html.fromHtml(
                String.format("<b>%1$s</b> %2$s", competition.areaName, competition.competitionName)));

        // A live count of 3 shows "3" with no icon on an enabled view. Zero or less clears the
        // text, shows the arrow icon on the left and disables the view. Both branches set all
        // three, which a recycled row needs.
        if (competition.liveEventCount > 0) {
            tvlive.setText(String.valueOf(competition.liveEventCount));
            tvlive.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvlive.setEnabled(true);
        } else {
            tvlive.setText(null);
            tvlive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fleche_goto, 0, 0, 0);
            tvlive.setEnabled(false);
        }

        // Text is cleared for zero so a recycled row keeps no earlier count.
        if (competition.eventCount > 0) {
            tvmatchs.setText(String.valueOf(competition.eventCount));
        } else {
            tvmatchs.setText(null);
        }

        return convertView;
    }

    @Override
    public final int getChildrenCount(final int groupPosition) {
        int size = 0;
        if (groupKeys != null && groupPosition < groupKeys.size()) {
            ArrayList children = mBundle.getParcelableArrayList(
                    (String) groupKeys.get(groupPosition));
            size = children != null ? children.size() : 0;
        }
        return size;
    }

    @Override
    public final Object getGroup(final int groupPosition) {
        return groupKeys != null && groupPosition < groupKeys.size() ? groupKeys.get(
                groupPosition) : null;

    }

    @Override
    public final int getGroupCount() {
        return groupKeys != null ? groupKeys.size() : 0;
    }

    @Override
    public final long getGroupId(final int groupPosition) {
        return 0;
    }

    @Override
    public final View getGroupView(
            final int groupPosition, final boolean isExpanded, View convertView,
            final ViewGroup parent) {

        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_group, null, false);
        }

        final TextView tv = (TextView) convertView.findViewById(R.id.group_name);
        tv.setTypeface(mSemiBoldFont);
        // Group titles are the same strings used as bundle keys.
        tv.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

}
