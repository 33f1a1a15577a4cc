/*
 * Drives app screens in Robolectric tests. launch builds an activity and then settles for 300 ms,
 * and launchNext resolves and launches the activity the app last started. settle alternates idling
 * the main looper, running queued service intents and sleeping in real time until a condition
 * holds, while pass moves the looper's clock forward for delayed messages. The FeedServer and the
 * service start id are static, so every test in the same JVM shares them.
 */
package com.galvimex.andhoradogol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import feed.FeedServer;

/**
 * The host part that a phone would do: Robolectric starts no service and no activity by itself, so this
 * runs each service intent the app starts, launches the activities it asks for, and lets time pass.
 */
public final class Host {

    private static FeedServer feed;
    private static int startId;

    private Host() {
    }

    /** The feed stand-in, started once on the data folder (-Dfeed.data=DIR for another). */
    public static synchronized FeedServer feed() throws IOException {
        if (feed == null) {
            // Started on the first call only. The data folder comes from the feed.data system
            // property, or else stubs/feed/data relative to the working directory.
            feed = FeedServer.start(new File(System.getProperty("feed.data", "stubs/feed/data")));
        }
        return feed;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        final T activity = Robolectric.buildActivity(type, intent).setup().get();
        // A condition that is never true makes settle run its full 300 ms, giving started services
        // and posted work time to run.
        settle(() -> false, 300);
        return activity;
    }

    /** Launches the activity that the app last asked for, resolved as the manifest says. */
    public static Activity launchNext() throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // launched at most once.
        final Intent intent = shadowOf(app()).getNextStartedActivity();
        return launch(target(intent, app().getPackageManager().resolveActivity(intent, 0)).asSubclass(Activity.class),
                intent);
    }

    /** Runs the started services and the main looper until done holds or the time is out. */
    public static boolean settle(BooleanSupplier done, long timeoutMs) {
        final long end = System.currentTimeMillis() + timeoutMs;
        do {
            // Runs everything already due on the main looper before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            runStartedServices();
            try {
                // Real time passes here, so work on other threads, such as HTTP requests, can
                // finish.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return done.getAsBoolean();
    }

    /** Lets time pass on the main looper, as a phone's clock would. */
    public static void pass(long ms) {
        // idleFor advances the paused looper's clock and runs the messages due within that span;
        // for example, pass(1700) runs a message posted with a 1700 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void runStartedServices() {
        final ShadowApplication shadow = shadowOf(app());
        Intent intent;
        // Drains the queue completely, including intents for services started by the services run
        // here.
        while ((intent = shadow.getNextStartedService()) != null) {
            run(intent);
        }
    }

    /** Runs one service intent that the app started, in the service the manifest names. */
    public static void run(Intent intent) {
        try {
            final Class<? extends Service> type = target(intent,
                    app().getPackageManager().resolveService(intent, 0)).asSubclass(Service.class);
            // Each intent gets a fresh service instance, created and then started with flags 0 and
            // the next start id; the service is not destroyed here.
            Robolectric.buildService(type, intent).create().startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> target(Intent intent, ResolveInfo info) throws ClassNotFoundException {
        final ComponentName component = intent.getComponent();
        // An explicit intent names its class. Otherwise the manifest resolution is used: as an
        // activity when it has activityInfo, and as a service otherwise.
        if (component != null) {
            return Class.forName(component.getClassName());
        }
        return Class.forName(info.activityInfo != null ? info.activityInfo.name : info.serviceInfo.name);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
