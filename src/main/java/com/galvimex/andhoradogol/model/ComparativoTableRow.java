/*
 * Holds one row of a comparison table: a row text and the two team ids it refers to. It is parsed
 * from JSON or restored from a Parcel in the same order that writeToParcel uses.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class ComparativoTableRow implements Parcelable {

    public final int team2Id;
    public final int team1Id;
    public final String rowText;

    
    public ComparativoTableRow(JSONObject itemJson) {
        // Team ids are ints with -1 as the fallback when the JSON lacks "t1" or "t2".
        this.team2Id = JsonUtils.getInt(itemJson, "t2", -1);
        this.team1Id = JsonUtils.getInt(itemJson, "t1", -1);
        this.rowText = JsonUtils.getString(itemJson, "row");
    }

    
 public ComparativoTableRow(final Parcel in) {
     team2Id = in.readInt();
     team1Id = in.readInt();
     rowText = in.readString();
    }

 public static final Parcelable.Creator<ComparativoTableRow> CREATOR = new ComparativoTableRowCreator();

 
    @Override
    public int describeContents() {
          return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeInt(team2Id);
        dst.writeInt(team1Id);
        dst.writeString(rowText);
    }

}
