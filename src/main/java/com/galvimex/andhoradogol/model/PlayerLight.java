/*
 * PlayerLight is a reduced Player holding only id, photo flag, type and name, read from JSON with
 * the same keys as Player. It can be parceled: the Parcel constructor reads the four fields in the
 * order writeToParcel writes them, with hasPhoto stored as a byte of 1 or 0.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class PlayerLight implements Parcelable {

    static final String ID_KEY = "id";
    static final String HAS_PHOTO_KEY = "has_photo";
    static final String TYPE_KEY = "type";
    static final String NAME_KEY = "name";

    public final long id;
    public final boolean hasPhoto;
    public final String type;
    public final String name;

    public PlayerLight(JSONObject pJsonObject) {
        id = JsonUtils.getLong(pJsonObject, ID_KEY);
        hasPhoto = JsonUtils.getBoolean(pJsonObject, HAS_PHOTO_KEY);
        type = JsonUtils.getString(pJsonObject, TYPE_KEY);
        name = JsonUtils.getString(pJsonObject, NAME_KEY);
    }

    public PlayerLight(Parcel in) {
        id = in.readLong();
        hasPhoto = in.readByte() == 1;
        type = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeByte((byte) (hasPhoto ? 1 : 0));
        dest.writeString(type);
        dest.writeString(name);
    }

    /**
     * Public static CREATOR that Android uses to rebuild PlayerLight objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PlayerLightCreator();
}
