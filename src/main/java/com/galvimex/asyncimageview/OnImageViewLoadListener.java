/*
 * Callbacks that report when an AsyncImageView starts, finishes or fails a load.
 */
package com.galvimex.asyncimageview;

import android.graphics.Bitmap;

public interface OnImageViewLoadListener {

    public void onLoadingStarted(AsyncImageView view);

    public void onLoadingEnded(AsyncImageView view, Bitmap bitmap);

    public void onLoadingFailed(AsyncImageView view, Throwable exception);

}
