/*
 * Application that owns process-wide helpers: a lazily built fixed thread pool, a lazily built
 * ImageLoader and a list of low-memory listeners held through weak references. The loader is added
 * to that list when created, and onLowMemory walks the list, notifying live listeners and removing
 * cleared ones.
 */
package com.galvimex.asyncimageview;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class GDApplication extends Application {

    /**
     * Shared by every pool this class creates, so thread numbering continues across them.
     */
    private static final ThreadFactory sThreadFactory = new GreenDroidThreadFactory();

    private ArrayList<WeakReference<LowMemoryListener>> callbacks = new ArrayList<WeakReference<LowMemoryListener>>();

    private ExecutorService executor;
    private ImageLoader loader;

    public final ExecutorService getExecutor() {
        if (executor == null) {
            // Built on first request with five threads whose names come from the shared factory.
            executor = Executors.newFixedThreadPool(5, sThreadFactory);
        }

        return executor;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The image file cache is pointed at the app's internal files directory when the process
        // starts.
        ImageFileCache.setCacheDirectory(getFilesDir().getAbsolutePath());
    }

    public final ImageLoader getLoader() {
        if (loader == null) {
            loader = new ImageLoader(this);
            // The loader is registered so it receives onLowMemory notifications.
            addCallback(loader);
        }

        return loader;
    }

    public final void addCallback(LowMemoryListener callback) {
        if (callback != null) {
            // Weak references let listeners be garbage-collected; null listeners are ignored
            // rather than stored.
            callbacks.add(new WeakReference<LowMemoryListener>(callback));
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Notify live listeners and drop the ones that have been collected
        int i = 0;
        // The index advances only after a live listener is notified; a removal shifts later
        // entries down, so the same index is checked again. With entries [live, cleared, live], i
        // goes 0, 1 (removal), 1, 2, and the list ends with two entries.
        while (i < callbacks.size()) {
            LowMemoryListener callback = callbacks.get(i).get();
            if (callback == null) {
                callbacks.remove(i);
            } else {
                callback.onLowMemory();
                i++;
            }
        }
    }
}
