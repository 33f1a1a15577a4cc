package com.galvimex.andhoradogol.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.facebook.android.Facebook;
import com.galvimex.libs.netcosharelib.layout.SectionClickListener;
import com.galvimex.libs.netcosharelib.twitter.TwitterUtils;
import com.galvimex.libs.netcosharelib.util.FacebookContainer;
import com.galvimex.libs.netcosharelib.util.Util;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The expected store link. marketLinkNamesThisPackage ties it to what Util.getMarketLink
     * returns for the caller, so every text check here depends on the package id in this string.
     */
    private static final String MARKET = "https://play.google.com/store/apps/details?id=com.galvimex.andhoradogol";

    /**
     * JUnit builds a new instance of the test class for each test method, so each test gets its
     * own set-up activity and its own queue of started intents.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Removes and returns the oldest intent the caller started. It returns null when nothing was
     * started, and the Facebook test relies on that.
     */
    private Intent next() {
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void onSharePickingMailStartsTheMailChooser() {
        // The two nulls and "1" are passed as they stand. onShare must show a list dialog whose
        // item 0 starts a chooser titled "Compartilhar". The chooser wraps a mail intent whose
        // text is the link, a blank line, then "Via <app name>: " and the store link.
        Util.onShare(caller, "Norte FC 1 x 0 Sul EC", "http://site.example/1001", "desc", null, null, "1", "Gols e Resultados");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        final Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartilhar", chooser.getStringExtra(Intent.EXTRA_TITLE));
        final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Norte FC 1 x 0 Sul EC", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://site.example/1001\n\nVia Gols e Resultados: " + MARKET, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareByTwitterUsesTheTwitterAppOrFallsBackToTheChooser() {
        // With no Twitter package installed, the started intent is a wrapper holding the real
        // share intent in EXTRA_INTENT. Its text leaves out the title "Gol!" and uses the two-line
        // "Via ...:" form.
        Util.shareByTwitter(caller, "Gol!", "Norte FC 1 x 0", "Gols e Resultados");
        final Intent other = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Norte FC 1 x 0\n\nVia Gols e Resultados: " + MARKET, other.getStringExtra(Intent.EXTRA_TEXT));
        final PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // Installing the package in the shadow package manager switches the helper to a direct
        // PostActivity intent. Its one-line text starts with the title and uses a lower-case "via"
        // with no colon.
        shadowOf(caller.getPackageManager()).installPackage(twitter);
        Util.shareByTwitter(caller, "Gol!", "Norte FC 1 x 0", "Gols e Resultados");
        final Intent tweet = next();
        assertEquals("com.twitter.android.PostActivity", tweet.getComponent().getClassName());
        assertEquals("Gol! Norte FC 1 x 0 via Gols e Resultados " + MARKET, tweet.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareByFacebookAsksToSignInAndEndsCancelled() {
        // A one-slot array lets the anonymous container keep the Facebook object the helper hands
        // it, so the test can check afterwards that one was set.
        final Facebook[] held = new Facebook[1];
        final FacebookContainer container = new FacebookContainer() {
            public Facebook getFacebook() {
                return held[0];
            }

            public void setFacebook(Facebook facebook) {
                held[0] = facebook;
            }
        };
        Util.shareByFacebook(container, "1", caller, "Gol!", "http://site.example/1001", null, "desc", "Gols e Resultados");
        assertNotNull(held[0]);
        assertNull(next());
        assertTrue(ShadowLog.getLogsForTag("Facebook error").isEmpty());
    }

    @Test
    public void sectionClickListenerOpensItsLinkOrMail() {
        // A null view is passed, so onClick must not need it. The one-argument form must open the
        // link with ACTION_VIEW and the URL as data.
        new SectionClickListener(caller, "http://site.example/").onClick(null);
        final Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://site.example/"), web.getData());
        // The mail form's started intent carries the mail intent in EXTRA_INTENT, with the address
        // array and the subject. "Enviar" is passed as it stands.
        new SectionClickListener(caller, "Bug", "body", new String[] { "a@site.example" }, "Enviar").onClick(null);
        final Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("a@site.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void marketLinkNamesThisPackage() {
        assertEquals(MARKET, Util.getMarketLink(caller));
    }

    @Test(timeout = 20000)
    public void twitterIsNotAuthenticatedWithoutTokensNorWithoutTwitter() {
        final SharedPreferences prefs = caller.getSharedPreferences("twitter", Context.MODE_PRIVATE);
        assertFalse(TwitterUtils.isAuthenticated(prefs));
        // commit() rather than apply() writes the tokens before the second check. That check still
        // expects false even with both tokens present.
        prefs.edit().putString("oauth_token", "tok").putString("oauth_token_secret", "sec").commit();
        assertFalse(TwitterUtils.isAuthenticated(prefs));
    }
}
