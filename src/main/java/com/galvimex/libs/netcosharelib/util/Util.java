/*
 * Starts share flows for an article or for the app itself over email, the Twitter app, Facebook
 * feed dialogs or the system chooser, building each message from string resources and a store link
 * made from the package name. onShare shows a picker whose choice routes to one of the shareBy
 * methods. The Twitter methods fall back to the generic send chooser when the Twitter package is
 * not installed. The Facebook path keeps its instance in a FacebookContainer, creates and restores
 * it on first use, and authorizes before posting when the session is not valid.
 */
package com.galvimex.libs.netcosharelib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.galvimex.ids.StringIds;
import com.galvimex.libs.netcosharelib.activity.ShareUtil;
import com.galvimex.libs.netcosharelib.facebook.SessionStore;

public class Util {

    /**
     * Package checked for installation and used as the explicit target; the post activity class
     * name below is built from it.
     */
    private static final String COM_TWITTER_ANDROID = "com.twitter.android";

    private static final String TWITTER_POST_ACTIVITY = COM_TWITTER_ANDROID + ".PostActivity";

    private static final String MARKET_URL = "https://play.google.com/store/apps/details?id=%s";

    /**
     * Inserts a blank line between the content and the extra text in the five-argument
     * shareByEmail.
     */
    private static final String BREAK_LINES = "\n\n";

    /**
     * Shows a list dialog with the mail, Twitter and Facebook options in that order, and the
     * chosen index picks the share path. Cancel only closes the dialog.
     */
    public static void onShare(final Activity activity, final String title, final String newsUrl, final String description,
            final String pictureUrl, final FacebookContainer facebookContainer, final String fb_app_id, final String appName) {
        // Dialog
        String[] options = { activity.getString(StringIds.sharenews_DiagOptionsMail),
                activity.getString(StringIds.sharenews_DiagOptionsTwitter),
                activity.getString(StringIds.sharenews_DiagOptionsFacebook)

        };

        new AlertDialog.Builder(activity).setTitle(StringIds.shareact_article).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indices follow the order of the options array: 0 is mail, 1 is Twitter and 2 is
                // Facebook.
                switch (which) {
                case 0:
                    Util.shareByEmail(activity, title, newsUrl, appName);
                    break;
                case 1:
                    // twitter
                    Util.shareByTwitter(activity, title, newsUrl, appName);
                    break;
                case 2:
                    // facebook
                    Util.shareByFacebook(facebookContainer, fb_app_id, activity, title, newsUrl, pictureUrl, description, appName);
                    break;
                case 3:
                    Util.shareByOther(activity, title, newsUrl, appName);
                    break;
                default:
                    break;
                }
                // Dismisses the picker after the share intent or dialog has been started.
                dialog.dismiss();
            }
        }).setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * Puts this app's package name in place of the %s in MARKET_URL. The share texts below use the
     * resulting store link.
     */
    public static String getMarketLink(Context context) {
        return String.format(MARKET_URL, context.getPackageName());
    }

    /**
     * Share Other
     * 
     * @param context
     * @param title
     * @param content
     * @param appName
     */
    public static void shareByOther(Context context, String title, String content, String appName) {
        // Appends the share text formatted with the app name and store link directly after the
        // content, with no separator, then delegates to the three-argument variant.
        Util.shareByOther(context, title, content + context.getString(StringIds.shareact_shared_article_text, appName, getMarketLink(context)));
    }

    /**
     * Share Other
     * 
     * @param context
     * @param title
     * @param content
     */
    public static void shareByOther(Context context, String title, String content) {
        // Plain text send intent wrapped in a chooser titled with the shareact_article string, so
        // the user can pick any app that accepts text.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);

        context.startActivity(Intent.createChooser(sharingIntent, context.getString(StringIds.shareact_article)));
    }

    /**
     * Share By Twitter
     * 
     * @param context
     * @param title
     * @param content
     * @param appName
     */
    public static void shareByTwitter(Context context, String title, String content, String appName) {
        // Targets the Twitter post activity directly only when the package is installed; otherwise
        // the message goes through the generic chooser.
        if (ShareUtil.isInstalled(COM_TWITTER_ANDROID, context)) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setClassName(COM_TWITTER_ANDROID, TWITTER_POST_ACTIVITY);
            // Text is the title, a space, and then the Twitter share string formatted with the
            // content, app name and store link.
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, title + " "
                    + context.getString(StringIds.shareact_shared_article_text_twitter, content, appName, getMarketLink(context)));
            context.startActivity(sharingIntent);
        } else {
            shareByOther(context, title, content, appName);
        }
    }

    /**
     * Without an app name, the fallback passes the raw content to shareByOther, so no store link
     * is added on that path.
     */
    public static void shareByTwitter(Context context, String title, String content) {
        if (ShareUtil.isInstalled(COM_TWITTER_ANDROID, context)) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setClassName(COM_TWITTER_ANDROID, TWITTER_POST_ACTIVITY);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, title + " "
                    + context.getString(StringIds.shareact_shared_article_text, content, getMarketLink(context)));
            context.startActivity(sharingIntent);
        } else {
            shareByOther(context, title, content);
        }
    }

    /**
     * Share By Email
     * 
     * @param context
     * @param title
     * @param content
     * @param appName
     */
    public static void shareByEmail(Context context, String title, String content, String appName) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("plain/text");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Body is the content immediately followed by the share text formatted with the app name
        // and store link.
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                content + context.getString(StringIds.shareact_shared_article_text, appName, getMarketLink(context)));

        context.startActivity(Intent.createChooser(sharingIntent, context.getString(StringIds.shareact_article)));
    }

    public static void shareByEmail(Context context, String title, String content) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("plain/text");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Here the content becomes the first format argument of the share text instead of being
        // prepended to it.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getString(StringIds.shareact_shared_article_text, content, getMarketLink(context)));

        context.startActivity(Intent.createChooser(sharingIntent, context.getString(StringIds.shareact_article)));
    }

    /**
     * Share By Email
     * 
     * @param context
     * @param title
     * @param content
     * @param extra
     * @param appName
     */
    public static void shareByEmail(Context context, String title, String content, String extra, String appName) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("plain/text");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // An empty or null extra gives the same body as the four-argument variant. Otherwise the
        // body is the content, a blank line, the extra, and then the share text.
        if (TextUtils.isEmpty(extra)) {
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    content + context.getString(StringIds.shareact_shared_article_text, appName, getMarketLink(context)));
        } else {
            sharingIntent.putExtra(Intent.EXTRA_TEXT, content + BREAK_LINES + extra
                    + context.getString(StringIds.shareact_shared_article_text, appName, getMarketLink(context)));
        }

        context.startActivity(Intent.createChooser(sharingIntent, context.getString(StringIds.shareact_article)));
    }

    /**
     * Share By FaceBook
     * 
     * @param facebookContainer
     * @param fb_app_id
     * @param activity
     * @param title
     * @param newsUrl
     * @param pictureUrl
     * @param description
     * @param appName
     */
    public static void shareByFacebook(final FacebookContainer facebookContainer, String fb_app_id, final Activity activity,
            final String title, final String newsUrl, String pictureUrl, String description, final String appName) {
        // Builds the feed parameters first so that both the direct share and the
        // post-authorization callback use the same bundle. The description gets the Facebook share
        // string with the app name appended.
        final Bundle params = new Bundle();
        params.putString("picture", pictureUrl);
        params.putString("name", title);
        params.putString("description", description + activity.getString(StringIds.shareact_shared_article_text_facebook, appName));
        params.putString("link", newsUrl);

        Facebook mFacebook = facebookContainer.getFacebook();

        // On first use, creates an instance with the given app id, stores it in the container for
        // later calls, and hands it to SessionStore.restore before the session check.
        if (mFacebook == null) {
            mFacebook = new Facebook(fb_app_id);
            facebookContainer.setFacebook(mFacebook);

            SessionStore.restore(mFacebook, activity);
        }

        // With a valid session the post happens at once. Otherwise authorize runs, and the post
        // happens only in onComplete after the session is saved.
        if (mFacebook.isSessionValid()) {
            share(mFacebook, activity, params);
        } else {
            mFacebook.authorize(activity, new Facebook.DialogListener() {
                @Override
                public void onFacebookError(FacebookError e) {
                    Log.e("Facebook error", e.getMessage());
                }

                @Override
                public void onError(DialogError e) {
                    Log.e("Facebook error", e.getMessage());
                }

                @Override
                public void onComplete(Bundle values) {
                    // Reads the instance back from the container, then saves the session before
                    // opening the feed dialog with the prepared bundle.
                    SessionStore.save(facebookContainer.getFacebook(), activity);

                    share(facebookContainer.getFacebook(), activity, params);
                }

                // Cancelling authorization drops the share silently, without logging anything.
                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Opens the feed dialog with the given parameters. Errors and cancellation are only logged,
     * and a completed post needs no further action.
     */
    public static void share(Facebook facebook, Context context, Bundle params) {
        facebook.dialog(context, "feed", params, new Facebook.DialogListener() {
            @Override
            public void onFacebookError(FacebookError e) {
                Log.e("Facebook error", e.getMessage());
            }

            @Override
            public void onError(DialogError e) {
                Log.e("Facebook error", e.getMessage());
            }

            @Override
            public void onComplete(Bundle values) {
            }

            @Override
            public void onCancel() {
                Log.e("Facebook error", "cancelled");
            }
        });
    }

    /**
     * Shares the app itself. The text is the Twitter share string with the app name and store
     * link, sent to the Twitter post activity if it is installed, or else to the chooser with the
     * app name as subject.
     */
    public static void shareAppByTwitter(Context context, String appName) {
        if (ShareUtil.isInstalled(COM_TWITTER_ANDROID, context)) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setClassName(COM_TWITTER_ANDROID, TWITTER_POST_ACTIVITY);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    context.getString(StringIds.shareact_twitter, appName, getMarketLink(context)));
            context.startActivity(sharingIntent);
        } else {
            shareByOther(context, appName, context.getString(StringIds.shareact_twitter, appName, getMarketLink(context)));
        }
    }

    /**
     * Builds feed parameters for sharing the app, with the store link as the link. Unlike the
     * three-argument variant, it sets no picture.
     */
    public static Bundle shareAppOnFacebookBundle(Context context, String app_name) {
        final Bundle params = new Bundle();
        params.putString("name", context.getString(StringIds.shareact_fb_title, app_name));
        params.putString("caption", context.getString(StringIds.shareact_fb_caption));
        params.putString("description", context.getString(StringIds.shareact_fb_desc, app_name));
        params.putString("link", getMarketLink(context));

        return params;
    }

    public static Bundle shareAppOnFacebookBundle(Context context, String app_name, String pictureUrl) {
        final Bundle params = new Bundle();
        params.putString("name", context.getString(StringIds.shareact_fb_title, app_name));
        params.putString("caption", context.getString(StringIds.shareact_fb_caption));
        params.putString("description", context.getString(StringIds.shareact_fb_desc, app_name));
        params.putString("picture", pictureUrl);
        params.putString("link", getMarketLink(context));

        return params;
    }

    /**
     * Unlike the other email methods, this one starts the send intent directly instead of wrapping
     * it in a chooser.
     */
    public static void shareAppByEmail(Context context, String appName) {
        // ShareByMail
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("plain/text");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.shareact_mailapp_subject, appName));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                context.getString(StringIds.shareact_mailapp_extra, appName, getMarketLink(context)));

        context.startActivity(sharingIntent);
    }
}
