/*
 * Receives GCM push callbacks and turns each message into a system notification. onMessage parses
 * the "content" extra as JSON and wraps its "aps" object in a PushAlert. It then asks
 * createAlertIntent for the tap target and buildAlertUri for a team sound, falling back to the
 * home screen and the default sound. The sound path reads the stored favorite team and may copy an
 * mp3 asset into app storage on first use. New registration ids are passed to PushRegistrar.
 */
package com.galvimex.andhoradogol;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.data.request.AssetCopier;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.home.HomeActivity;
import com.galvimex.andhoradogol.match.MatchActivity;
import com.galvimex.andpush.PushAlert;
import com.galvimex.andpush.PushIntentFactory;
import com.galvimex.andpush.PushRegistrar;
import com.galvimex.andpush.PushStringIds;
import com.galvimex.andpush.PushUriFactory;

import java.io.File;
import java.util.Random;

import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService implements PushIntentFactory, PushUriFactory {

    public GCMIntentService() {
        super("GCMIntentService");
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        PushRegistrar.onRegistered(context, registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
    }

    @SuppressLint("NewApi")
    @Override
    protected void onMessage(Context context, Intent intent) {

        // Tap target used when the alert carries no match id.
        final Intent defaultIntent = new Intent(context, HomeActivity.class);

        try {
            // Missing or malformed JSON throws into the catch below, so that message shows no
            // notification.
            final JSONObject json = new JSONObject(intent.getStringExtra("content"));
            final PushAlert alert = new PushAlert(json.getJSONObject("aps"));

            // Honeycomb and later use the framework builder and older releases use the support
            // builder; both branches apply the same text, intent and sound rules.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                final Notification.Builder builder = new Notification.Builder(context);
                builder.setContentText(alert.alertText).setContentTitle(context.getString(PushStringIds.app_name));
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.drawable.ic_launcher);

                Intent intentAlert = createAlertIntent(context, alert);
                // Request code 0 is shared by every notification, and PendingIntent matching
                // ignores extras, so match intents stay apart only through the unique data Uri
                // from createAlertIntent.
                builder.setContentIntent(PendingIntent.getActivity(context, 0,
                        intentAlert != null ? intentAlert : defaultIntent, 0));

                // A named sound that resolves to a file Uri is played; an empty name or a rejected
                // one falls back to the default sound, vibration and lights.
                if (!TextUtils.isEmpty(alert.soundName)) {
                    Uri soundUri = buildAlertUri(context, alert);
                    if (soundUri != null) {
                        builder.setSound(soundUri);
                    } else {
                        builder.setDefaults(Notification.DEFAULT_ALL); // defaults to the default sound
                    }
                } else {
                    builder.setDefaults(Notification.DEFAULT_ALL); // defaults to the default sound
                }
                // Each notification is posted under a fresh random id, so a new alert normally
                // adds a notification instead of replacing the last one.
                Notification notification = builder.getNotification();
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
                        new Random().nextInt(),
                        notification);
            } else {
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setContentText(alert.alertText).setContentTitle(context.getString(PushStringIds.app_name));
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.drawable.ic_launcher);

                Intent intentAlert = createAlertIntent(context, alert);
                builder.setContentIntent(PendingIntent.getActivity(context, 0,
                        intentAlert != null ? intentAlert : defaultIntent, 0));

                if (!TextUtils.isEmpty(alert.soundName)) {
                    Uri soundUri = buildAlertUri(context, alert);
                    if (soundUri != null) {
                        builder.setSound(soundUri);
                    } else {
                        builder.setDefaults(Notification.DEFAULT_ALL); // defaults to the default sound
                    }
                } else {
                    builder.setDefaults(Notification.DEFAULT_ALL); // defaults to the default sound
                }
                Notification notification = builder.build();
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
                        new Random().nextInt(), notification);
            }
        } catch (Exception e) {
            // Any failure, from parsing to sound setup, is only logged and the message is dropped.
            e.printStackTrace();
        }
    }

    @Override
    protected void onError(Context context, String errorId) {
    }

    /**
     * Returns a file Uri for the favorite team's sound, otherwise null. Example: "club_42" with
     * favorite team id 42 gives filesDir/club_42.mp3; another team id, "default", an empty name or
     * a suffix like "club_x" gives null.
     */
    @Override
    public final Uri buildAlertUri(Context context, PushAlert alert) {
        Uri sound = null;
        Log.e("GCMIntentService getSoundFromName : ", alert.soundName);
        if (!TextUtils.isEmpty(alert.soundName) && !alert.soundName.equals("default")) {
            try {
                // A non-numeric suffix throws NumberFormatException, which is caught below and
                // leaves sound null.
                Team team = DbQueries.getFavoriteTeam(this);
                // the sound name is "club_<team id>": only the favorite team's sound is used
                if (team != null && team.id == Long.parseLong(alert.soundName.replace("club_", ""))) {
                    String filePath = context.getFilesDir() + "/" + alert.soundName + ".mp3";
                    File file = new File(filePath);
                    // The asset is copied into internal storage only when the file is not there
                    // yet.
                    if (!file.exists()) {
                        AssetCopier.copyAsset(this, alert.soundName + ".mp3");
                    }

                    Log.e("GCMIntentService getSoundFromName file : ", context.getFilesDir() + "/" + alert.soundName
                            + ".mp3");
                    sound = Uri.fromFile(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sound;
    }

    /**
     * Returns a MatchActivity intent only when the alert has an xid, else null. The compo extra is
     * true only when type equals "compo".
     */
    @Override
    public final Intent createAlertIntent(Context context, PushAlert alert) {
        Intent intent = null;
        if (!TextUtils.isEmpty(alert.xid)) {
            intent = new Intent(context, MatchActivity.class);
            intent.putExtra("MatchId", alert.xid);
            final boolean compo = !TextUtils.isEmpty(alert.type) ? alert.type.equals("compo") : false;
            intent.putExtra("compo", compo);
            // The clock-based data Uri makes each intent unequal to earlier ones, so a pending
            // intent holding an older MatchId is not reused.
            intent.setData(Uri.parse("foobar://" + SystemClock.elapsedRealtime()));
        }
        return intent;
    }
}
