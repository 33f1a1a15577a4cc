/*
 * Models one goal in a match: the minute and extra minute, the scorer's id and name, a score
 * string, the team, whether the scoring side is at home, and a type code. Goals are parsed from
 * JSON entries inside a match object, and each field can be written to a Parcel and read back in
 * order.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class Goal implements Parcelable {

    public final int minute;
    public final long id;
    public final long personId;
    public final String personName;
    public final String score;
    public final long teamId;
    public final int minuteExtra;
    public final boolean isHome;
    public final String typeCode;


    public Goal(JSONObject itemJson) {
        this.minute = JsonUtils.getInt(itemJson, "minute", -1);
        this.id = JsonUtils.getLong(itemJson, "id");
        this.personId = JsonUtils.getLong(itemJson, "fk_person_id");
        this.personName = JsonUtils.getString(itemJson, "person_name");
        this.score = JsonUtils.getString(itemJson, "score");
        this.teamId = JsonUtils.getLong(itemJson, "fk_team_id");
        this.minuteExtra = JsonUtils.getInt(itemJson, "minute_extra", -1);
        // is_home is read as an int, and only the value 1 gives true. A 0, a missing key (default
        // -1) or any other number gives false.
        this.isHome = JsonUtils.getInt(itemJson, "is_home", -1) == 1;
        this.typeCode = JsonUtils.getString(itemJson, "type_code");
    }

    public Goal(final Parcel in) {
        minute = in.readInt();
        id = in.readLong();
        personId = in.readLong();
        personName = in.readString();
        score = in.readString();
        teamId = in.readLong();
        minuteExtra = in.readInt();
        // The home flag travels as a full int rather than a byte, matching writeToParcel. Changing
        // only one side would shift every field after it.
        isHome = in.readInt() == 1;
        typeCode = in.readString();
    }



    public static final Parcelable.Creator<Goal> CREATOR = new GoalCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeInt(minute);
        dst.writeLong(id);
        dst.writeLong(personId);
        dst.writeString(personName);
        dst.writeString(score);
        dst.writeLong(teamId);
        dst.writeInt(minuteExtra);
        dst.writeInt(isHome ? 1 : 0);
        dst.writeString(typeCode);
    }


}
