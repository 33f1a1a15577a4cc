/*
 * Runs the launch sequence once and reports what it reaches. It starts the FeedServer, launches
 * the splash, advances the clock to reach each next screen, waits for the competitions list,
 * prints every visible text and renders the window into a PNG. It prints rather than asserts, so
 * it shows the state reached even when a step falls short.
 */
package com.galvimex.andhoradogol;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would, against the feed stand-in: `mvn test -Dtest=StartApp`. Prints each
 * screen reached and the texts the home screen shows, and writes target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.feed();
        Activity screen = Host.launch(SplashActivity.class, null);
        System.out.println("screen: " + screen.getClass().getName());
        // Advances the main looper's clock by 1700 ms, so whatever the splash posted within that
        // time runs before the next screen is launched.
        Host.pass(1700);
        screen = Host.launchNext();
        System.out.println("screen: " + screen.getClass().getName());
        Host.pass(3000);
        screen = Host.launchNext();
        System.out.println("screen: " + screen.getClass().getName());
        final View root = screen.getWindow().getDecorView();
        // Waits up to 15 s for comps_list to be a ListView with rows. The result is ignored, so
        // the output is written even after a timeout.
        Host.settle(() -> {
            final View list = root.findViewById(R.id.comps_list);
            return list instanceof ListView && ((ListView) list).getCount() > 0;
        }, 15000);
        System.out.println("texts shown:\n" + texts(root, new StringBuilder()));
        // Sized from the laid-out decor view; createBitmap throws if either size is 0.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        final File file = new File("target/screens/home.png");
        // Creates target/screens on the first run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // A view that is not VISIBLE keeps its whole subtree out of the output.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Non-empty TextViews are printed one per line, in depth-first order; a ViewGroup's
        // children are visited in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
