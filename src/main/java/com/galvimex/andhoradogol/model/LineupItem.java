/*
 * Represents one player slot in a line-up: the person's id and name, the event and team ids, and
 * whether the player is on the bench. It is built from the per-team JSON objects that Lineup
 * extracts. Parcel reading and writing follow the same five-field order.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class LineupItem implements Parcelable {

    public final long personId;
    public final String personName;
    public final long eventId;
    public final boolean onBench;
    public final long teamId;

    public LineupItem(JSONObject itemJson) {

        this.personId = JsonUtils.getLong(itemJson, "fk_person_id");
        this.personName = JsonUtils.getString(itemJson, "person_name");
        this.eventId = JsonUtils.getLong(itemJson, "fk_event_id");
        this.onBench = JsonUtils.getBoolean(itemJson, "onbench");
        this.teamId = JsonUtils.getLong(itemJson, "fk_team_id");

    }

    public LineupItem(final Parcel in) {

        personId = in.readLong();
        personName = in.readString();
        eventId = in.readLong();
        // onBench is packed as one byte with 1 for true. Any other byte value reads back as false.
        onBench = in.readByte() == 1;
        teamId = in.readLong();
    }


    public static final Parcelable.Creator<LineupItem> CREATOR = new LineupItemCreator();


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeLong(personId);
        dst.writeString(personName);
        dst.writeLong(eventId);
        dst.writeByte((byte) (onBench ? 1 : 0));
        dst.writeLong(teamId);
    }

}
