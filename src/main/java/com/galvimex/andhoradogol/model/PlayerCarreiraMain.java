/*
 * PlayerCarreiraMain collects a player's biographical details from a JSON array of [key, value]
 * pairs rather than from a JSON object. The constructor walks the pairs once, matches each key
 * against eleven known names and stores the value in the matching field, turning empty strings and
 * the literal text "null" into Java null. Fields whose key never appears stay null. Like the other
 * models it can be parceled, and writeToParcel and the Parcel constructor share one field order
 * that differs from the declaration order.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;

public class PlayerCarreiraMain implements Parcelable {

    /**
     * Fields are public and non-final; each starts null and ends up holding the value from the
     * last pair carrying its key.
     */
    public String name;
    public String firstName;
    public String lastName;
    public String nationality;
    public String birthCountry;
    public String birthPlace;
    public String foot;
    public String birthDate;
    public String role;
    public String height;
    public String weight;

    // Each entry is a [key, value] pair
    public PlayerCarreiraMain(JSONArray pJsonArray) {
        // pJsonArray is used before the try, so a null argument throws NullPointerException out of
        // the constructor instead of being skipped.
        for (int i = 0; i < pJsonArray.length(); i++) {
            // The try wraps one pair at a time: a pair that is not an array or has no value at
            // index 1 is dropped, and the loop moves on to the next.
            try {
                JSONArray jsonArray = pJsonArray.getJSONArray(i);
                if (jsonArray != null && jsonArray.length() > 0) {
                    // Keys are compared case-sensitively with equals; an unrecognised key such as
                    // "age" matches no branch and is ignored.
                    String key = jsonArray.getString(0);
                    if (!TextUtils.isEmpty(key)) {
                        // A repeated key overwrites the earlier value, since each branch assigns
                        // unconditionally. Example: [["foot","left"],["foot",""]] leaves foot
                        // null.
                        if (key.equals("role")) {
                            String role = jsonArray.getString(1);
                            // Both an empty value and the text "null" are stored as Java null, so
                            // callers only need a null check.
                            if (TextUtils.isEmpty(role) || role.equals("null")) {
                                this.role = null;
                            } else {
                                this.role = role;
                            }
                        } else if (key.equals("name")) {
                            String name = jsonArray.getString(1);
                            if (TextUtils.isEmpty(name) || name.equals("null")) {
                                this.name = null;
                            } else {
                                this.name = name;
                            }
                        } else if (key.equals("first_name")) {
                            String firstname = jsonArray.getString(1);
                            if (TextUtils.isEmpty(firstname) || firstname.equals("null")) {
                                this.firstName = null;
                            } else {
                                this.firstName = firstname;
                            }
                        } else if (key.equals("last_name")) {
                            String lastname = jsonArray.getString(1);
                            if (TextUtils.isEmpty(lastname) || lastname.equals("null")) {
                                this.lastName = null;
                            } else {
                                this.lastName = lastname;
                            }
                        } else if (key.equals("nationality")) {
                            String nationality = jsonArray.getString(1);
                            if (TextUtils.isEmpty(nationality) || nationality.equals("null")) {
                                this.nationality = null;
                            } else {
                                this.nationality = nationality;
                            }
                        } else if (key.equals("weight")) {
                            String weight = jsonArray.getString(1);
                            if (TextUtils.isEmpty(weight) || weight.equals("null")) {
                                this.weight = null;
                            } else {
                                this.weight = weight;
                            }
                        } else if (key.equals("height")) {
                            String height = jsonArray.getString(1);
                            if (TextUtils.isEmpty(height) || height.equals("null")) {
                                this.height = null;
                            } else {
                                this.height = height;
                            }
                        } else if (key.equals("birth_date")) {
                            String birthdate = jsonArray.getString(1);
                            if (TextUtils.isEmpty(birthdate) || birthdate.equals("null")) {
                                this.birthDate = null;
                            } else {
                                this.birthDate = birthdate;
                            }
                        } else if (key.equals("foot")) {
                            String foot = jsonArray.getString(1);
                            if (TextUtils.isEmpty(foot) || foot.equals("null")) {
                                this.foot = null;
                            } else {
                                this.foot = foot;
                            }
                        } else if (key.equals("birth_place")) {
                            String birthplace = jsonArray.getString(1);
                            if (TextUtils.isEmpty(birthplace) || birthplace.equals("null")) {
                                this.birthPlace = null;
                            } else {
                                this.birthPlace = birthplace;
                            }
                        } else if (key.equals("birth_country")) {
                            String birthcountry = jsonArray.getString(1);
                            if (TextUtils.isEmpty(birthcountry) || birthcountry.equals("null")) {
                                this.birthCountry = null;
                            } else {
                                this.birthCountry = birthcountry;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads in the order writeToParcel writes, starting with birthCountry. This is not the
     * declaration order, so a new field must be placed by the writer's order, not by where it is
     * declared.
     */
    public PlayerCarreiraMain(Parcel in) {
        birthCountry = in.readString();
        firstName = in.readString();
        height = in.readString();
        weight = in.readString();
        nationality = in.readString();
        birthDate = in.readString();
        foot = in.readString();
        name = in.readString();
        lastName = in.readString();
        birthPlace = in.readString();
        role = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eleven strings; writeString accepts null, so fields that were never set come back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthCountry);
        dest.writeString(firstName);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(nationality);
        dest.writeString(birthDate);
        dest.writeString(foot);
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(birthPlace);
        dest.writeString(role);
    }

    /**
     * CREATOR field that Android looks up by name to recreate these objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PlayerCarreiraMainCreator();
}
