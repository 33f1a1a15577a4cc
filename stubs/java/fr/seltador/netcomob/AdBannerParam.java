// Stands in for the NetcoMob ad library's AdBannerParam: ads are not rebuilt, so only the context is kept.
package fr.seltador.netcomob;

import android.content.Context;

public final class AdBannerParam {

    private static Context mContext;

    public static void setmContext(Context context) {
        mContext = context;
    }

    public static Context getmContext() {
        return mContext;
    }

    public static void setmBannerHeadText(String text, int color) {
    }

    public static void setDimension(int width, int height) {
    }

    public static void setBannerPosition(int position) {
    }

    public static void setZoneId(String zoneId) {
    }

    public static void setBannerType(int type) {
    }

    public static void setSiteName(String siteName) {
    }
}
