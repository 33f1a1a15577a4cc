/*
 * Holds the fields of one push alert, read from a JSON payload or restored from a Parcel.
 * writeToParcel and the Parcel constructor use the same field order, and CREATOR lets the platform
 * rebuild instances after transport.
 */
package com.galvimex.andpush;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PushAlert implements Parcelable {

    public final String soundName;
    public final String alertText;
    public final String xid;
    public final int badgeCount;
    public final String type;

    /**
     * Reads each key through JsonUtils; the badge count falls back to -1 when no usable value is
     * found.
     */
    public PushAlert(JSONObject jsonObject) {
        soundName = com.foxykeep.datadroid.util.JsonUtils.getString(jsonObject, "sound");
        alertText = com.foxykeep.datadroid.util.JsonUtils.getString(jsonObject, "alert");
        xid = com.foxykeep.datadroid.util.JsonUtils.getString(jsonObject, "xid");
        badgeCount = com.foxykeep.datadroid.util.JsonUtils.getInt(jsonObject, "badge", -1);
        type = com.foxykeep.datadroid.util.JsonUtils.getString(jsonObject, "type");
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one order without
     * the other misaligns every later field.
     */
    public PushAlert(Parcel in) {
        soundName = in.readString();
        alertText = in.readString();
        xid = in.readString();
        badgeCount = in.readInt();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(soundName);
        dest.writeString(alertText);
        dest.writeString(xid);
        dest.writeInt(badgeCount);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR field through which the platform unparcels instances.
     */
    public static final Creator CREATOR =  new PushAlertCreator();

}
