/*
 * Application subclass that loads the two Gibson typefaces from assets once at startup and keeps
 * them in public fields for AppFonts.
 */
package com.galvimex.andhoradogol;

import android.graphics.Typeface;

import com.galvimex.asyncimageview.GDApplication;

import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "", formUri = "http://www.bugsense.com/api/acra?api_key=YOUR_API_KEY")
public class NetcoApplication extends GDApplication {

    /**
     * Null until onCreate has run.
     */
    public Typeface regularFont;
    public Typeface semiBoldFont;

    @Override
    public void onCreate() {
        super.onCreate();

        regularFont = Typeface.createFromAsset(getAssets(), "Gibson.otf");
        semiBoldFont = Typeface.createFromAsset(getAssets(), "Gibson-SemiBold.otf");
    }

}
