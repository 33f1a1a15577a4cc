/*
 * Shows matches in an expandable list, one section per group key, and opens the match screen when
 * a row is tapped. The groups list holds the keys in display order. The bundle maps each key to a
 * parcelable list of matches. Child lookups and counts both go key first, then list, and return
 * null or zero when either is missing. Row binding goes to MatchRowBinder, which gets the shared
 * click listener and a GroupChildPosition for the row.
 */
package com.galvimex.andhoradogol.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.AppFonts;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.helpers.MatchRowBinder;
import com.galvimex.andhoradogol.match.MatchActivity;

import java.util.ArrayList;

public final class GroupedMatchAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {

    /**
     * Group keys as Strings, in display order; getGroup casts each one to String and uses it as
     * the bundle key.
     */
    private ArrayList groups;
    /**
     * Maps each group key to a parcelable ArrayList of Match; a key with no entry counts as an
     * empty group.
     */
    private Bundle matchesByGroup;
    private View.OnClickListener clickListener;
    private Context mContext;
    private Typeface mFont, mSemiBoldFont;

    /**
     * The two typefaces are loaded once here from the context, so each bind reuses them.
     */
    public GroupedMatchAdapter(Context context, ArrayList groups, Bundle matchesByGroup, View.OnClickListener clickListener) {
        this.groups = groups;
        this.matchesByGroup = matchesByGroup;
        this.mContext = context;
        this.clickListener = clickListener;
        this.mFont = AppFonts.getRegularFont(this.mContext);
        this.mSemiBoldFont = AppFonts.getSemiBoldFont(this.mContext);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An index past the end of groups yields a null key, which TextUtils.isEmpty treats as
        // empty, so the child is null rather than an exception.
        String key = (String) getGroup(groupPosition);
        Object child = null;
        if (!TextUtils.isEmpty(key)) {
            ArrayList list = null;
            if ((list = matchesByGroup.getParcelableArrayList(key)) != null) {
                // The bound check turns an out-of-range child index into null; for example, index
                // 3 on a two-match list returns null.
                if (childPosition < list.size()) {
                    child = list.get(childPosition);
                }
            }
        }

        return child;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every id is 0, which works only because hasStableIds returns false.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View itemView, ViewGroup parent) {
        View view = itemView;
        if (view == null) {
            // A fresh row is inflated only when there is no recycled view; the binder then fills
            // both kinds alike.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match, null, false);
        }

        // A new GroupChildPosition is built on each bind, so the click listener sees the current
        // indices of a recycled row.
        view = MatchRowBinder.bindMatchRow(view, parent, (Match) getChild(groupPosition, childPosition), clickListener, new GroupChildPosition(this, groupPosition, childPosition), mFont, true);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // Follows the same key-then-list path as getChild, so counts and lookups agree; a missing
        // key or list gives zero children.
        String key = (String) getGroup(groupPosition);
        if (!TextUtils.isEmpty(key)) {
            ArrayList list = null;
            if ((list = matchesByGroup.getParcelableArrayList(key)) != null) {
                count = list.size();
            }
        }

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null for a null list or an index at or past the size, which lets the child
        // lookups fail softly.
        return (groups != null && groupPosition < groups.size()) ? groups.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return (groups != null) ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View itemView, ViewGroup parent) {
        View view = itemView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, null, false);
        }

        // The semibold face is applied on every bind, so recycled headers get it too.
        TextView nameTextView = (TextView) view.findViewById(R.id.group_name);
        nameTextView.setTypeface(mSemiBoldFont);
        
        String name = (String) getGroup(groupPosition);
        // The three status keys are matched case-insensitively and replaced with localized titles;
        // any other key is shown as it stands.
        if (name.equalsIgnoreCase("live")) {
            name = mContext.getString(R.string.matchs_en_cours);
        } else if (name.equalsIgnoreCase("upcoming")) {
            name = mContext.getString(R.string.matchs_venir);
        } else if (name.equalsIgnoreCase("passed")) {
            name = mContext.getString(R.string.matchs_finis);
        }
        
        nameTextView.setText(name);

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true below marks the click as handled after the match is passed under the
        // "Match" extra.
        Match match = (Match) getChild(groupPosition, childPosition);
        Intent intent = new Intent(v.getContext(), MatchActivity.class);
        intent.putExtra("Match", match);
        v.getContext().startActivity(intent);

        return true;
    }

}
