/*
 * Shows a full-screen ad for a fixed delay while the app starts, then opens the home screen named
 * by an action string. The zone id, ad domain and home action arrive as intent extras written by
 * the static getIntent factory. Before the banner is built, onCreate stores display size, zone and
 * a site query string in the static AdBannerParam settings. The banner is stopped in onPause and
 * restarted in onResume. The home screen opens when the delay runs out, or earlier when
 * onDisappear fires, which also cancels the pending delayed launch.
 */
package fr.seltador.netcomob.interstitiel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;

import fr.seltador.netcomob.AdBanner.NetcoMobCallback;
import fr.seltador.netcomob.AdBannerParam;
import fr.seltador.netcomob.MakeBanner;
import fr.seltador.netcomob.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * 
 * Splash Pub Page a display when your app is starting
 *
 */
public class SplashPub extends Activity implements NetcoMobCallback{
	
	/* Extras Constant */
	private static final String ZONE_ID_SPLASH_EXTRA = "zoneIdSplash";
	private static final String PUB_DOMAIN_NAME_EXTRA = "pubDomainName";
	private static final String HOME_ACTIVITY_ACTION_EXTRA = "homeActivityAction";
	
    
    /** Duration of wait **/
	private static final long SPLASHTIME = 3000;
	Handler mHandler;
	
	MakeBanner mBanner;
		
	private String zoneId;
	private String homeActivityAction;
	private String pubDomainName;
	
    /**
     * The extra keys must match the ones onCreate reads back, or the splash starts with null zone,
     * domain and action.
     */
    public static Intent getIntent(Context context, String zoneId, String pubDomainName, String homeActivityAction){
	    	Intent intent = new Intent(context, SplashPub.class);
	    	intent.putExtra(ZONE_ID_SPLASH_EXTRA, zoneId);
	    	intent.putExtra(PUB_DOMAIN_NAME_EXTRA, pubDomainName);
	    	intent.putExtra(HOME_ACTIVITY_ACTION_EXTRA, homeActivityAction);
	    	return intent;
	    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_splashpub);
        
        // This is the no-argument Activity method returning the launching intent, not the static
        // factory above.
        Intent i = getIntent();
        zoneId = i.getStringExtra(ZONE_ID_SPLASH_EXTRA);
        pubDomainName = i.getStringExtra(PUB_DOMAIN_NAME_EXTRA);
        homeActivityAction = i.getStringExtra(HOME_ACTIVITY_ACTION_EXTRA);
        initActivityAds();
        
        mHandler = new Handler();
        /* New Handler to start the home activity 
         * and close this Splash-Screen after some seconds.*/
        mHandler.postDelayed(new Runnable(){
        	public void run() {
        		launchHome();
        	}
        }, SPLASHTIME);
    
    }
    
    /**
     * Starts the home screen through an implicit intent built from the action string. finish()
     * removes the splash so Back does not return to it.
     */
    final void launchHome() {
		Intent i = new Intent(homeActivityAction);
		startActivity(i);
		finish();
	}
    
	/**
     * Init Ads
     */
    private void initActivityAds(){
    	
		/*Récupération des paramètres d'affichage */
    	Display display = getWindowManager().getDefaultDisplay();
    	// Screen size in pixels, handed to the banner as its dimension.
    	int screenWidth = display.getWidth();
    	int screenHeight = display.getHeight();

    	// The context and the other static settings are stored before MakeBanner is constructed
    	// below.
    	AdBannerParam.setmContext(SplashPub.this);
    	
    	AdBannerParam.setBannerType(102);
    	AdBannerParam.setZoneId(zoneId);
    	AdBannerParam.setDimension(screenWidth,screenHeight);
    	/* espaces encodés pour l'URL */
    	String model = Build.MODEL.replaceAll(" ", "%20");
    	// With domain "d" and model "AB 1" this gives
    	// "d&model=AB%201&system=Android&systemversion=" followed by the release string. Only
    	// spaces are encoded.
    	String siteName = pubDomainName + "&model=" + model + "&system=Android&systemversion=" + Build.VERSION.RELEASE;

    	ConnectivityManager connec =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo networkInfo =  connec.getActiveNetworkInfo();
    	// With no active network no site name is set and no banner is built, so mBanner stays null
    	// and the splash simply waits out the delay. A network that is neither Wi-Fi nor mobile
    	// gets no reseau parameter but still gets a banner.
    	if (networkInfo != null) {
        	if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
        		siteName += "&reseau=wifi";
        	}
        	else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
        		siteName += "&reseau=3g";
        	} 	
        	AdBannerParam.setSiteName(siteName);

    		mBanner = new MakeBanner(SplashPub.this, (ViewGroup) findViewById(R.id.pub_splash_layout));
    	}
    	
    }
    
    
    /**
     * Joins the lines of the app-private settings.dat with no separator. Returns null if opening
     * or reading fails, and "" for an empty file.
     */
    public String ReadSettings(Context context) {
        FileInputStream fIn = null;
        InputStreamReader isr = null;
        String text = "";
        try {
            fIn = openFileInput("settings.dat");
            isr = new InputStreamReader(fIn);
            BufferedReader buff = new BufferedReader(isr);
            String line = "";
            while ((line = buff.readLine()) != null)
                text += line;
        } catch (Exception e) {
            return null;
        }finally {
            try {
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
            } catch (IOException e) {
            }
        }
        return text;
    }

	@Override
	public void onPause() {
		super.onPause();
		// mBanner is null when there was no network at startup.
		if (mBanner!= null){
			mBanner.cancel();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The pending launch goes with the splash, so leaving it early opens no home screen.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mBanner!= null){
			mBanner.start();
		}
	}

	@Override
	public void reponseNetcoMob(HashMap response) {}

	@Override
	public void onDisappear() {
		// Clears the pending delayed launch first, so the home screen is not started a second
		// time.
		mHandler.removeCallbacksAndMessages(null);
		launchHome();
	}
}
