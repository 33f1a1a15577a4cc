/*
 * Shows a team's players in an expandable list grouped by key, and opens the players screen for a
 * tapped player. As in the grouped match list, group keys index a bundle of parcelable player
 * lists, and lookups return null or zero when a key or list is missing. Each player row sets the
 * name and the nationality, and sets the photo from the helper's URL or from a fallback picture. A
 * tap sends the team's id and name, together with the player's id and name, to PlayersActivity.
 */
package com.galvimex.andhoradogol.adapters;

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
import com.galvimex.andhoradogol.model.Player;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.andhoradogol.players.PlayersActivity;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class PlayerListAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {

    /**
     * Fallback picture used for every player whose hasPhoto is false.
     */
    private final String defaultPictureUrl = "http://www.sportsmedia.example/gsm_medias/soccer/persons/generic.png";

    /**
     * Group keys as Strings in display order; each one is also the bundle key for that group's
     * players.
     */
    private ArrayList groups;
    private Bundle playersByGroup;
    /**
     * Used only on a child click, to tell the players screen which team the player belongs to.
     */
    private Team team;
    private Typeface mFont;
    private Typeface mSemiBoldFont;

    public PlayerListAdapter(Typeface font, Typeface semiBoldFont, ArrayList groups, Bundle playersByGroup, Team team) {
        this.groups = groups;
        this.playersByGroup = playersByGroup;
        this.team = team;
        mFont = font;
        mSemiBoldFont = semiBoldFont;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An out-of-range group gives a null key, and an out-of-range child index gives null, for
        // example index 5 on a list of five.
        String key = (String) getGroup(groupPosition);
        Object child = null;
        if (!TextUtils.isEmpty(key)) {
            ArrayList list = null;
            if ((list = playersByGroup.getParcelableArrayList(key)) != null) {
                if (childPosition < list.size()) {
                    child = list.get(childPosition);
                }
            }
        }

        return child;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are all 0; hasStableIds is false, so the list does not rely on them.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View itemView, ViewGroup parent) {
        View view = itemView;
        if (view == null) {
            // A row is inflated only when none is recycled; every field below is set on each bind,
            // so old values never show through.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, null, false);
        }

        Player player = (Player) getChild(groupPosition, childPosition);
        TextView nameTextView = (TextView) view.findViewById(R.id.player_name);
        nameTextView.setText(player.name);
        // The name's semibold face is looked up from the context on every bind, while the
        // nationality uses the font passed to the constructor.
        nameTextView.setTypeface(AppFonts.getSemiBoldFont(parent.getContext()));
        AsyncImageView imageView = (AsyncImageView) view.findViewById(R.id.picture);
        // Players with a photo get a URL built from their id by ImageUrlHelper; all others share
        // the fallback picture.
        if (player.hasPhoto) {
            imageView.setUrl(ImageUrlHelper.getPersonImageUrl(parent.getContext(), player.id));
        } else {
            imageView.setUrl(defaultPictureUrl);
        }

        TextView countryTextView = (TextView) view.findViewById(R.id.country_name);
        countryTextView.setText(player.nationality);
        countryTextView.setTypeface(mFont);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // The same key-then-list path as getChild, so a missing key or list gives zero children.
        String key = (String) getGroup(groupPosition);
        if (!TextUtils.isEmpty(key)) {
            ArrayList list = null;
            if ((list = playersByGroup.getParcelableArrayList(key)) != null) {
                count = list.size();
            }
        }

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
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

        TextView nameTextView = (TextView) view.findViewById(R.id.group_name);
        nameTextView.setTypeface(mSemiBoldFont);
        // Group keys are shown as they stand, with no translation.
        nameTextView.setText((String) getGroup(groupPosition));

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
        Player player = (Player) getChild(groupPosition, childPosition);
        Intent intent = new Intent(v.getContext(), PlayersActivity.class);
        // The team and the player each pass an id and a name, under four separate extras.
        intent.putExtra("TeamId", team.id);
        intent.putExtra("TeamName", team.teamName);
        intent.putExtra("PlayerId", player.id);
        intent.putExtra("PlayerName", player.name);
        v.getContext().startActivity(intent);

        return true;
    }

}
