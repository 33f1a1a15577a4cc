/*
 * Fills string-resource URL templates with ids and maps one-letter match results to drawable ids.
 * Team and person templates get a bucket number derived from the id, placed before the id itself.
 * Both result lookups return -1 for null, empty or unknown codes.
 */
package com.galvimex.andhoradogol.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.galvimex.andhoradogol.R;

public final class ImageUrlHelper {
    public static String getCompLogoUrl(final Context context, final long compId) {
        return context.getString(R.string.comp_logo_url, compId);
    }

    public static String getTeamLogoUrl(final Context context, final long teamId) {
        return context.getString(R.string.team_logo_url, getImageBucket(teamId), teamId);
    }

    public static String getPersonImageUrl(final Context context, final long peopleId) {
        return context.getString(R.string.person_image_url, getImageBucket(peopleId), peopleId);
    }

    // Next multiple of 1000 above the id
    private static String getImageBucket(final long id) {
        // id / 1000 is long division, so Math.floor already sees a whole number: id 2500 gives 2,
        // plus 1 is 3, bucket 3000, and id 2000 also gives 3000.
        final int bucket = 1000 * (int) (1 + Math.floor(id / 1000));
        return String.valueOf(bucket);
    }
    
    public static int getResultPictoRes(final String result) {
        int resId = -1;
        if (!TextUtils.isEmpty(result)) {
            // Comparisons are case-sensitive, so "d" falls through to -1.
            if (result.equals("D")) {
                resId = R.drawable.picto_match_drawn;
            } else if (result.equals("W")) {
                resId = R.drawable.picto_match_win;
            } else if (result.equals("L")) {
                resId = R.drawable.picto_match_lose;
            }
        }
        return resId;
    }
    
    public static int getResultIconRes(final String result) {
        int resId = -1;
        if (!TextUtils.isEmpty(result)) {
            if (result.equals("D")) {
                resId = R.drawable.ic_music_e;
            } else if (result.equals("W")) {
                resId = R.drawable.ic_music_v;
            } else if (result.equals("L")) {
                resId = R.drawable.ic_music_p;
            }
        }
        return resId;
    }
}
