/*
 * Records one match event: minute and extra minute, team, score, points, event type and the people
 * involved. It is built from JSON or from a Parcel. The JSON constructor chooses which name key
 * fills personName based on the event type. The Parcel carries personName already chosen, so the
 * choice is never repeated.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class TimelineEvent implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TimelineEventCreator();

    public final int minute;
    public final long personId;
    public final String teamName;
    public final String score;
    public final long fkTeamId;
    public final int points;
    public final String type;
    public final int minuteExtra;
    public final String typeCode;
    public final long personInId;
    public final long personOutId;
    public final String personName;

    /**
     * The int fields pass -1 as the JsonUtils default, so an event without extra time ends up with
     * minuteExtra -1.
     */
    public TimelineEvent(final JSONObject pJson) {
        minute = JsonUtils.getInt(pJson, "minute", -1);
        personId = JsonUtils.getLong(pJson, "fk_person_id");
        personInId = JsonUtils.getLong(pJson, "fk_person_in_id");
        personOutId = JsonUtils.getLong(pJson, "fk_person_out_id");
        teamName = JsonUtils.getString(pJson, "team_name");
        score = JsonUtils.getString(pJson, "score");
        fkTeamId = JsonUtils.getLong(pJson, "fk_team_id");
        points = JsonUtils.getInt(pJson, "points", -1);
        type = JsonUtils.getString(pJson, "type");
        minuteExtra = JsonUtils.getInt(pJson, "minute_extra", -1);
        typeCode = JsonUtils.getString(pJson, "type_code");

        // isEmpty guards against a null type before equals is called. "SubsIn" reads
        // person_name_in and "SubsOut" reads person_name_out. Any other type, including null or
        // empty, reads person_name. All three person ids are read whatever the type.
        if (!TextUtils.isEmpty(type) && type.equals("SubsIn")) {
            personName = JsonUtils.getString(pJson, "person_name_in");
        } else if (!TextUtils.isEmpty(type) && type.equals("SubsOut")) {
            personName = JsonUtils.getString(pJson, "person_name_out");
        } else {
            personName = JsonUtils.getString(pJson, "person_name");
        }

    }

    /**
     * This read order differs from the JSON constructor's assignment order; it only has to match
     * writeToParcel. personName comes third, and the in and out ids come last.
     */
    public TimelineEvent(final Parcel pIn) {
        minute = pIn.readInt();
        personId = pIn.readLong();
        personName = pIn.readString();
        teamName = pIn.readString();
        score = pIn.readString();
        fkTeamId = pIn.readLong();
        points = pIn.readInt();
        type = pIn.readString();
        minuteExtra = pIn.readInt();
        typeCode = pIn.readString();
        personInId = pIn.readLong();
        personOutId = pIn.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeInt(minute);
        pDest.writeLong(personId);
        pDest.writeString(personName);
        pDest.writeString(teamName);
        pDest.writeString(score);
        pDest.writeLong(fkTeamId);
        pDest.writeInt(points);
        pDest.writeString(type);
        pDest.writeInt(minuteExtra);
        pDest.writeString(typeCode);
        pDest.writeLong(personInId);
        pDest.writeLong(personOutId);
    }
}
