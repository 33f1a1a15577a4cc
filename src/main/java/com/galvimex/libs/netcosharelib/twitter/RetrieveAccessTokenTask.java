package com.galvimex.libs.netcosharelib.twitter;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

/**
 * Retrieve the oauth_verifier, store the oauth_token and oauth_token_secret for
 * future API calls and then send the message to Twitter.
 */
public class RetrieveAccessTokenTask extends AsyncTask<Uri, Void, Void> {

    /**
     * Exchanges the oauth_verifier from the callback Uri for an access token, saves it, and then
     * tweets msg.
     */
    final String TAG = getClass().getName();
    private SharedPreferences prefs;
    private OAuthProvider provider;
    private OAuthConsumer consumer;
    private String msg;
    private String mConsumerKey;
    private String mConsumerSecret;

    /**
     * We pass the OAuth consumer and provider.
     * 
     * @param context
     *            Not used.
     * @param provider
     *            The OAuthProvider object
     * @param consumer
     *            The OAuthConsumer object
     * @param prefs
     *            The SharedPreferences to store the information
     * @param msg
     *            The message to tweet once the token is retrieved
     */
    public RetrieveAccessTokenTask(Context context, OAuthConsumer consumer, OAuthProvider provider, SharedPreferences prefs,
            String msg) {
        this.consumer = consumer;
        this.provider = provider;
        this.prefs = prefs;
        this.msg = msg;
    }

    /**
     * 
     * @param context
     *            Not used.
     * @param provider
     *            The OAuthProvider object
     * @param consumer
     *            The OAuthConsumer object
     * @param prefs
     *            The SharedPreferences to store the information
     * @param msg
     *            The message to tweet once the token is retrieved
     * @param consumerKey
     *            OAuth consumerKey, if different from the default one
     * @param consumerSecret
     *            OAuth consumerSecret, if different from the default one
     */
    public RetrieveAccessTokenTask(Context context, OAuthConsumer consumer, OAuthProvider provider, SharedPreferences prefs,
            String msg, String consumerKey, String consumerSecret) {
        // A non-empty consumerKey makes the tweet use this key pair instead of the default one in
        // TwitterUtils.
        this.consumer = consumer;
        this.provider = provider;
        this.prefs = prefs;
        this.msg = msg;
        mConsumerKey = consumerKey;
        mConsumerSecret = consumerSecret;
    }

    /**
     * Retrieve the oauth_verifier, and store the oauth_token and
     * oauth_token_secret for future API calls.
     */
    @Override
    protected Void doInBackground(Uri... params) {
        // The task must be executed with at least one Uri. Only the first one is read.
        final Uri uri = params[0];
        final String oauth_verifier = uri.getQueryParameter("oauth_verifier");

        try {
            provider.retrieveAccessToken(consumer, oauth_verifier);

            final SharedPreferences.Editor edit = prefs.edit();
            // These preference keys are the ones TwitterUtils reads, so renaming them breaks
            // sending and isAuthenticated.
            edit.putString("oauth_token", consumer.getToken());
            edit.putString("oauth_token_secret", consumer.getTokenSecret());
            edit.commit();

            // The values are read back after commit(), so the consumer is given exactly what was
            // stored.
            String token = prefs.getString("oauth_token", "");
            String secret = prefs.getString("oauth_token_secret", "");

            consumer.setTokenWithSecret(token, secret);

            // This call catches its own errors. A failed tweet therefore still logs the token as
            // retrieved, and the token stays saved.
            executeAfterAccessTokenRetrieval(msg);

            Log.i(TAG, "OAuth - Access Token Retrieved");

        } catch (Exception e) {
            Log.e(TAG, "OAuth - Access Token Retrieval Error", e);
        }

        return null;
    }

    private void executeAfterAccessTokenRetrieval(String msg) {
        try {
            // A null or empty key falls back to the two-argument sendTweet.
            if (!TextUtils.isEmpty(mConsumerKey)) {
                TwitterUtils.sendTweet(prefs, msg, mConsumerKey, mConsumerSecret);
            } else {
                TwitterUtils.sendTweet(prefs, msg);
            }
        } catch (Exception e) {
            Log.e(TAG, "OAuth - Error sending to Twitter", e);
        }
    }
}
