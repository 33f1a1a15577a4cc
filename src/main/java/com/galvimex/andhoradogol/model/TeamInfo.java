/*
 * Carries a team's profile: city, venue with capacity and coordinates, address and zip, website,
 * colours, founding year and area. It also holds up to five match-history strings. It is built
 * from JSON or from a Parcel, and the Parcel repeats the same field order in reading and writing.
 * Coordinates are kept as strings. matchHistory is the only non-final field, because the JSON
 * constructor may leave it unset.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamInfo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TeamInfoCreator();

    public final String cityName;
    public final long fkPlaceId;
    public final String placeName;
    public final String teamName;
    public final boolean hasPhoto;
    public final String placeGeoLon;
    public final int placeCapacity;
    public final String addressZip;
    public final String url;
    public final String clubColors;
    public final long id;
    public final String placeGeoLat;
    public final int founded;
    public final String address;
    public final String placeCityName;
    public final String areaName;
    /**
     * Null when the JSON had no usable array. Otherwise it is an array of exactly five slots, some
     * of which may be null.
     */
    public String[] matchHistory;

    public TeamInfo(final JSONObject pJson) {
        cityName = JsonUtils.getString(pJson, "city_name");
        fkPlaceId = JsonUtils.getLong(pJson, "fk_place_id");
        placeName = JsonUtils.getString(pJson, "place_name");
        teamName = JsonUtils.getString(pJson, "team_name");
        hasPhoto = JsonUtils.getBoolean(pJson, "has_photo");
        placeGeoLon = JsonUtils.getString(pJson, "place_geo_lon");
        // Capacity and founding year pass -1 as the JsonUtils default.
        placeCapacity = JsonUtils.getInt(pJson, "place_capacity", -1);
        addressZip = JsonUtils.getString(pJson, "address_zip");
        url = JsonUtils.getString(pJson, "url");
        clubColors = JsonUtils.getString(pJson, "club_colors");
        id = JsonUtils.getLong(pJson, "id");
        placeGeoLat = JsonUtils.getString(pJson, "place_geo_lat");
        founded = JsonUtils.getInt(pJson, "founded", -1);
        address = JsonUtils.getString(pJson, "address");
        placeCityName = JsonUtils.getString(pJson, "place_city_name");
        areaName = JsonUtils.getString(pJson, "area_name");
        // getJSONArray throws JSONException when the key is missing or does not hold an array.
        // Control then lands in the catch with matchHistory still null.
        try {
            final JSONArray matches = pJson.getJSONArray("match_history");
            // An empty array returns early, so the field stays null rather than becoming five null
            // slots.
            if (matches == null || matches.length() == 0) {
                return;
            }
            // The array always has five slots. With three entries, indexes 3 and 4 stay null. With
            // seven entries, only the first five are copied, because the loop also stops at
            // entries.length.
            String[] entries = new String[5];
            for (int i = 0; i < matches.length() && i < entries.length; i++) {
                entries[i] = matches.getString(i);
            }

            // The field is assigned only after the loop completes. A getString failure midway
            // therefore leaves it null rather than partly filled.
            matchHistory = entries;
        } catch (Exception e) {
            // Just ignore it ...
            return;
        }

    }

    /**
     * Must follow writeToParcel exactly. The long, byte and int values are interleaved with the
     * strings, so a misplaced read corrupts every later field.
     */
    public TeamInfo(final Parcel pIn) {
        cityName = pIn.readString();
        fkPlaceId = pIn.readLong();
        placeName = pIn.readString();
        teamName = pIn.readString();
        hasPhoto = pIn.readByte() == 1;
        placeGeoLon = pIn.readString();
        placeCapacity = pIn.readInt();
        addressZip = pIn.readString();
        url = pIn.readString();
        clubColors = pIn.readString();
        id = pIn.readLong();
        placeGeoLat = pIn.readString();
        founded = pIn.readInt();
        address = pIn.readString();
        placeCityName = pIn.readString();
        areaName = pIn.readString();
        // Null when no match history was written
        matchHistory = pIn.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeString(cityName);
        pDest.writeLong(fkPlaceId);
        pDest.writeString(placeName);
        pDest.writeString(teamName);
        pDest.writeByte((byte) (hasPhoto ? 1 : 0));
        pDest.writeString(placeGeoLon);
        pDest.writeInt(placeCapacity);
        pDest.writeString(addressZip);
        pDest.writeString(url);
        pDest.writeString(clubColors);
        pDest.writeLong(id);
        pDest.writeString(placeGeoLat);
        pDest.writeInt(founded);
        pDest.writeString(address);
        pDest.writeString(placeCityName);
        pDest.writeString(areaName);
        pDest.writeStringArray(matchHistory);
    }
}
