/*
 * Loads a match lineup. buildUrl formats "matchId" and the device language into URL, and parseJson
 * hands the whole reply object to Lineup, stored as a single Parcelable under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.JsonRequest;
import com.galvimex.andhoradogol.model.Lineup;

import java.util.Locale;

import org.json.JSONObject;

public final class LineupRequest extends JsonRequest
{
    private final String URL = "http://www.soccer-data.example/gsmsoccerexp/match_sheet_lineup/%1$d/%2$s.ijson";

    public LineupRequest(Context context)
    {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject response)
    {
	Bundle bundle = new Bundle();

        // Nothing here checks the reply's shape; the Lineup constructor receives the whole object.
        bundle.putParcelable("result", new Lineup(response));

        return bundle;
    }

    @Override
    public String buildUrl(Bundle params)
    {
        final long matchId = params.getLong("matchId");
        final String lang = Locale.getDefault().getLanguage();

        return String.format(URL, matchId, lang);
    }
}
