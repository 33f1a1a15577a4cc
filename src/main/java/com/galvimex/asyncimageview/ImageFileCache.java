/*
 * Stores and reads images as files under the folder given to setCacheDirectory, in its images
 * subfolder, so setCacheDirectory has to be called before get or put. Each file is named from the
 * URL's hash.
 */
package com.galvimex.asyncimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps downloaded images as files named after the hash of their URL.
 */
public final class ImageFileCache {

    private static String sDirectory;

    public static void setCacheDirectory(String directory) {
        sDirectory = directory;
    }

    private static File getFile(String url) {
        // Example: a URL whose hashCode is 255 maps to the file ff, and one whose hashCode is -1
        // maps to ffffffff.
        return new File(new File(sDirectory, "images"), Integer.toHexString(url.hashCode()));
    }

    /** Returns null when the URL's image is not cached. */
    static Bitmap get(String url) {
        final File file = getFile(url);
        // A missing file gives null, and decodeFile also returns null for a file it cannot decode.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    static void put(String url, byte[] data) throws IOException {
        final File file = getFile(url);
        // Creates the images folder on the first put.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
