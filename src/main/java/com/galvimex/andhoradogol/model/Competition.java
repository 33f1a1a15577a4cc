/*
 * Describes one competition season in a listing: competition and season ids and names, the area
 * name, and how many events and live events it has. The JSON constructor reads its keys from
 * private constant fields. The Parcel constructor and writeToParcel mirror each other field for
 * field.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class Competition implements Parcelable {

    /**
     * Only the JSON constructor uses these keys. They are not written to the Parcel, because every
     * instance gets the same values when it is constructed.
     */
    private final String cidKey = "cid";
    private final String compNameKey = "comp_name";
    private final String sidKey = "sid";
    private final String snameKey = "sname";
    private final String areaNameKey = "area_name";
    private final String nbEventKey = "nb_event";
    private final String nbLiveKey = "nb_live";

    public final long competitionId;
    public final String competitionName;
    public final long seasonId;
    public final String seasonName;
    public final String areaName;
    public final int eventCount;
    public final int liveEventCount;


	public Competition(JSONObject itemJson) {
		this.competitionId = JsonUtils.getLong(itemJson, cidKey);
		this.competitionName = JsonUtils.getString(itemJson, compNameKey);
		this.seasonId = JsonUtils.getLong(itemJson, sidKey);
		this.seasonName = JsonUtils.getString(itemJson, snameKey);
		this.areaName = JsonUtils.getString(itemJson, areaNameKey);
		// Counts fall back to -1, so a missing count can be told apart from a competition with
		// zero events.
		this.eventCount = JsonUtils.getInt(itemJson, nbEventKey, -1);
		this.liveEventCount = JsonUtils.getInt(itemJson, nbLiveKey, -1);
	}

    
 public Competition(final Parcel in) {
        
        // The order must match writeToParcel exactly: long, string, long, string, string, int,
        // int. A Parcel carries no field names, so one swap misreads every later field.
        this.competitionId = in.readLong();
        this.competitionName = in.readString();
        this.seasonId = in.readLong();
        this.seasonName = in.readString();
        this.areaName = in.readString();
        this.eventCount = in.readInt();
        this.liveEventCount = in.readInt();
    }


    public static final Parcelable.Creator<Competition> CREATOR = new CompetitionCreator();

 
    @Override
    public int describeContents() {
          return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeLong(competitionId);
        dst.writeString(competitionName);
        dst.writeLong(seasonId);
        dst.writeString(seasonName);
        dst.writeString(areaName);
        dst.writeInt(eventCount);
        dst.writeInt(liveEventCount);
    }

}
