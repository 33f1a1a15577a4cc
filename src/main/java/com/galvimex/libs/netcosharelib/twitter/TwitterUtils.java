/*
 * Builds a Twitter4J client from the token and secret stored under oauth_token and
 * oauth_token_secret in the given preferences, then either probes the account or posts a status.
 * Each call creates a fresh client, so nothing is cached between calls.
 */
package com.galvimex.libs.netcosharelib.twitter;

import android.content.SharedPreferences;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * Helpers to check the Twitter authentication and update the status with
 * Twitter4J.
 */
public class TwitterUtils {

	/**
	 * Returns true only if an account-settings request succeeds with the stored token and the
	 * built-in consumer key and secret. Any TwitterException, including one caused by missing
	 * tokens read back as empty strings, yields false.
	 */
	public static boolean isAuthenticated(SharedPreferences prefs) {

		String token = prefs.getString("oauth_token", "");
		String secret = prefs.getString("oauth_token_secret", "");

		AccessToken accessToken = new AccessToken(token, secret);
		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
		twitter.setOAuthAccessToken(accessToken);

		try {
			twitter.getAccountSettings();
		} catch (TwitterException e) {
			return false;
		}
		return true;
	}

	public static void sendTweet(SharedPreferences prefs, String msg) throws TwitterException {

		String token = prefs.getString("oauth_token", "");
		String secret = prefs.getString("oauth_token_secret", "");

		AccessToken accessToken = new AccessToken(token, secret);

		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
		twitter.setOAuthAccessToken(accessToken);
		twitter.updateStatus(msg);

	}

	/**
	 * Works like the two-argument sendTweet but signs with the caller's consumer key and secret. A
	 * TwitterException from updateStatus reaches the caller.
	 */
	public static void sendTweet(SharedPreferences prefs, String msg, String consumerKey, String consumerSecret)
			throws TwitterException {

		String token = prefs.getString("oauth_token", "");
		String secret = prefs.getString("oauth_token_secret", "");

		AccessToken accessToken = new AccessToken(token, secret);

		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(consumerKey, consumerSecret);
		twitter.setOAuthAccessToken(accessToken);
		twitter.updateStatus(msg);

	}
}
