/*
 * Fetches bitmaps for AsyncImageView. load submits a task that tries the file cache first, then
 * downloads and decodes, and it posts the outcome to the main thread, where the bitmap enters the
 * memory cache before the view is told. getCached gives the view a synchronous memory hit before
 * any load is submitted, and onLowMemory empties that cache.
 */
package com.galvimex.asyncimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Loads bitmaps on the application's executor: from memory, then from the file cache, then over
 * HTTP. The result is handed to the view on the main thread.
 */
public class ImageLoader implements LowMemoryListener {

    private final ExecutorService mExecutor;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The budget is in bytes, one eighth of the maximum heap; for example, 64 MiB of heap gives 8
     * MiB. sizeOf reports bytes, so each bitmap counts by its real size.
     */
    private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public ImageLoader(Context context) {
        mExecutor = ((GDApplication) context.getApplicationContext()).getExecutor();
    }

    Bitmap getCached(String url) {
        return mCache.get(url);
    }

    Future<?> load(final String url, final AsyncImageView view) {
        return mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable error = null;
                try {
                    bitmap = ImageFileCache.get(url);
                    if (bitmap == null) {
                        final byte[] data = download(url);
                        // Bytes are decoded before they are written, so a body that is not an
                        // image never reaches the file cache.
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap == null) {
                            throw new IOException("Not an image: " + url);
                        }
                        // The downloaded bytes are stored as received, not re-encoded.
                        ImageFileCache.put(url, data);
                    }
                } catch (Throwable e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Throwable failure = error;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // Runs on the main thread, so the put into mCache happens only there;
                            // the bitmap is cached even when the view has moved on to another URL.
                            mCache.put(url, result);
                        }
                        view.onLoadFinished(url, result, failure);
                    }
                });
            }
        });
    }

    private static byte[] download(String url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 fails; for example, a 404 becomes the IOException "HTTP
            // 404 for <url>".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            final InputStream in = connection.getInputStream();
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int count;
            // Reads in 8 KiB chunks until the end of the stream, keeping the whole body in memory.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toByteArray();
        } finally {
            // disconnect runs on success and on failure.
            connection.disconnect();
        }
    }

    @Override
    public void onLowMemory() {
        mCache.evictAll();
    }
}
