/*
 * Shows a remote image in an ImageView. setUrl records the URL and calls reload, which takes the
 * bitmap from the ImageLoader's memory cache or else shows the default drawable and submits a
 * load. The loader later calls onLoadFinished on the main thread, which keeps the result only
 * while that same load is still pending. mUrl, mBitmap and mFuture together tell whether the view
 * is showing an image, loading or idle, and setPaused and cancelLoading steer that state.
 */
package com.galvimex.asyncimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.Future;

/**
 * An ImageView that shows its default image (the XML src unless one is set) until the bitmap of
 * its URL has been loaded by the application's ImageLoader.
 */
public class AsyncImageView extends ImageView {

    private String mUrl;
    private Bitmap mBitmap;
    /**
     * Captured from the XML src in the constructor, so a view without src starts with a null
     * default.
     */
    private Drawable mDefaultDrawable;
    private boolean mPaused;
    /**
     * Non-null only while a submitted load has been neither delivered nor cancelled;
     * onLoadFinished uses it to drop late results.
     */
    private Future<?> mFuture;
    private OnImageViewLoadListener mListener;

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDefaultDrawable = getDrawable();
    }

    /**
     * Returns true when a load has started (or is still running) for this URL.
     */
    public boolean setUrl(String url) {
        // Same URL already shown or loading: nothing restarts and the return says which, e.g. a
        // second setUrl("x") returns true while the load runs and false once it has finished.
        if (url != null && url.equals(mUrl) && (mBitmap != null || mFuture != null)) {
            return mFuture != null;
        }
        // Any pending load for the previous URL is cancelled first, so its result is dropped in
        // onLoadFinished.
        cancelLoading();
        mUrl = url;
        mBitmap = null;
        return reload();
    }

    private boolean reload() {
        final ImageLoader loader = ((GDApplication) getContext().getApplicationContext()).getLoader();
        // A null URL skips the cache and leaves the default drawable shown.
        final Bitmap cached = mUrl == null ? null : loader.getCached(mUrl);
        if (cached != null) {
            mBitmap = cached;
            setImageBitmap(cached);
            return false;
        }
        setImageDrawable(mDefaultDrawable);
        // While paused no load is submitted; a later setPaused(false) calls reload again.
        if (mUrl == null || mPaused) {
            return false;
        }
        mFuture = loader.load(mUrl, this);
        if (mListener != null) {
            mListener.onLoadingStarted(this);
        }
        return true;
    }

    /** Called by the ImageLoader on the main thread; results for an old URL are dropped. */
    void onLoadFinished(String url, Bitmap bitmap, Throwable error) {
        // mFuture is null after cancelLoading, and the URL differs after a newer setUrl, so either
        // way a stale result is ignored.
        if (mFuture == null || !url.equals(mUrl)) {
            return;
        }
        mFuture = null;
        if (bitmap != null) {
            mBitmap = bitmap;
            setImageBitmap(bitmap);
            if (mListener != null) {
                mListener.onLoadingEnded(this, bitmap);
            }
        } else if (mListener != null) {
            mListener.onLoadingFailed(this, error);
        }
    }

    public boolean isLoaded() {
        return mBitmap != null;
    }

    public void cancelLoading() {
        if (mFuture != null) {
            // cancel(false) does not interrupt a task that is already running; its result still
            // arrives and the null mFuture drops it.
            mFuture.cancel(false);
            mFuture = null;
        }
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
        // Resuming starts a load only when nothing is shown and nothing is pending; pausing leaves
        // a running load alone.
        if (!paused && mBitmap == null && mFuture == null) {
            reload();
        }
    }

    public void setDefaultImageBitmap(Bitmap bitmap) {
        setDefaultImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    public void setDefaultImageDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        // A loaded bitmap stays on screen; the new default shows only while no bitmap is loaded.
        if (mBitmap == null) {
            setImageDrawable(drawable);
        }
    }

    public void setDefaultImageResource(int resId) {
        setDefaultImageDrawable(getResources().getDrawable(resId));
    }

    public void setOnImageViewLoadListener(OnImageViewLoadListener listener) {
        mListener = listener;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final SavedState state = new SavedState(super.onSaveInstanceState());
        state.url = mUrl;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Only the URL is saved, so restoring brings the image back from the memory cache or
        // through a new load.
        setUrl(saved.url);
    }

    static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        String url;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(url);
        }
    }
}
