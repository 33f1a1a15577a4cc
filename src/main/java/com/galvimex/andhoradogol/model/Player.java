/*
 * Player holds one player's profile fields read from JSON and can be passed between Android
 * components as a Parcel. The JSON constructor reads each field by its key constant through
 * JsonUtils; the Parcel constructor and writeToParcel must read and write the same eight fields in
 * the same order and with the same types.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class Player implements Parcelable {

    static final String ID_KEY = "id";
    static final String NATIONALITY_KEY = "nationality";
    static final String NATIONALITY_ID_KEY = "fk_nation_id";
    static final String FOOT_KEY = "foot";
    static final String NAME_KEY = "name";
    static final String HAS_PHOTO_KEY = "has_photo";
    static final String TYPE_KEY = "type";
    static final String BIRTH_PLACE_ID_KEY = "fk_birth_id";

    public final long id;
    public final String nationality;
    public final long nationalityId;
    public final String foot;
    public final String name;
    public final boolean hasPhoto;
    public final String type;
    public final long birthPlaceId;

    /**
     * No field here passes an explicit fallback value, unlike the -1 defaults used for ints in
     * Match and MatchInfo.
     */
    public Player(JSONObject pJsonObject) {
        id = JsonUtils.getLong(pJsonObject, ID_KEY);
        nationality = JsonUtils.getString(pJsonObject, NATIONALITY_KEY);
        nationalityId = JsonUtils.getLong(pJsonObject, NATIONALITY_ID_KEY);
        foot = JsonUtils.getString(pJsonObject, FOOT_KEY);
        name = JsonUtils.getString(pJsonObject, NAME_KEY);
        hasPhoto = JsonUtils.getBoolean(pJsonObject, HAS_PHOTO_KEY);
        type = JsonUtils.getString(pJsonObject, TYPE_KEY);
        birthPlaceId = JsonUtils.getLong(pJsonObject, BIRTH_PLACE_ID_KEY);
    }

    public Player(Parcel in) {
        id = in.readLong();
        nationality = in.readString();
        nationalityId = in.readLong();
        foot = in.readString();
        name = in.readString();
        // hasPhoto travels through the Parcel as one byte, written as 1 or 0, and only 1 reads
        // back as true.
        hasPhoto = in.readByte() == 1;
        type = in.readString();
        birthPlaceId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(nationality);
        dest.writeLong(nationalityId);
        dest.writeString(foot);
        dest.writeString(name);
        dest.writeByte((byte) (hasPhoto ? 1 : 0));
        dest.writeString(type);
        dest.writeLong(birthPlaceId);
    }

    /**
     * Public static CREATOR, which Android requires by name to rebuild Player objects from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PlayerCreator();
}
