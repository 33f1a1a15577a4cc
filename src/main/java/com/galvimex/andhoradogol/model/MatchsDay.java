/*
 * MatchsDay summarises one day of the schedule: its timestamp and match count, plus whether it is
 * today and a pending count. Instances come from JSON or from a Parcel, and compareTo orders them
 * by dayTime, so a sorted list runs from the earliest day to the latest.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class MatchsDay implements Parcelable, Comparable<Object> {

    private final String dayTimeKey = "day_time";
    private final String nbMatchesKey = "nb_matches";

    public final long dayTime;
    public final int nbMatches;

    public final boolean isToday;
    /**
     * Both JSON constructors always set this to 0; only a Parcel can carry another value.
     */
    public final int pendingCount;

    public MatchsDay(JSONObject pJsonObject) {
        this(pJsonObject, false);
    }

    public MatchsDay(JSONObject pJsonObject, boolean pIsToday) {
        dayTime = JsonUtils.getLong(pJsonObject, dayTimeKey);
        nbMatches = JsonUtils.getInt(pJsonObject, nbMatchesKey, 0);
        isToday = pIsToday;
        pendingCount = 0;
    }

    public MatchsDay(Parcel in) {
        dayTime = in.readLong();
        nbMatches = in.readInt();
        // isToday is parceled as a full int, not as a byte like the other models, so the reader
        // and writer must stay in step.
        isToday = in.readInt() == 1;
        pendingCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dayTime);
        dest.writeInt(nbMatches);
        dest.writeInt(isToday ? 1 : 0);
        dest.writeInt(pendingCount);
    }

    public static final Parcelable.Creator CREATOR = new MatchsDayCreator();

    /**
     * Casts its argument to MatchsDay, so passing any other type throws ClassCastException.
     * Example: a dayTime of 100 compared against 200 returns -1, and equal values return 0.
     */
    @Override
    public int compareTo(Object comp) {
        MatchsDay match_comp = (MatchsDay) comp;
        if (this.dayTime > match_comp.dayTime) {
            return 1;
        } else if (this.dayTime < match_comp.dayTime) {
            return -1;
        } else {
            return 0;
        }
    }
}
