/*
 * Switches between a loading child and an image child while an AsyncImageView fetches its picture.
 * The layout is inflated into the switcher itself, the image view and progress bar are found by
 * id, and this view registers as the image's load listener, so the load callbacks drive which
 * child is shown. The remaining methods forward to the image view and guard against it being
 * absent.
 */
package com.galvimex.asyncimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

public class AsyncImageViewWithLoader extends ViewSwitcher implements OnImageViewLoadListener{

    protected static final String LOG_TAG = AsyncImageViewWithLoader.class.getSimpleName();

    private AsyncImageView mImage;
    private ProgressBar mProgress;
    
    /**
     * Layout inflated when no asyncLayout attribute overrides it; the attribute constructor can
     * replace it before init runs.
     */
    private int mLayoutId = LayoutIds.asyncimageviewwithloader;
    
    public AsyncImageViewWithLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Styled attributes must be recycled once read, which happens right after the layout id is
        // taken.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AsyncImageViewWithLoader);
        // The default layout is used when the asyncLayout attribute is absent.
        mLayoutId = a.getResourceId(StyleableIds.AsyncImageViewWithLoader_asyncLayout, LayoutIds.asyncimageviewwithloader);
        a.recycle();
        
        // init runs after mLayoutId is set so the chosen layout is the one inflated.
        init(context);
    }
    
    /**
     * Without attributes the default layout is always used.
     */
    public AsyncImageViewWithLoader(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this makes the inflated views the switcher's children, indexed 0 and 1 by
        // setDisplayedChild.
        View v = inflater.inflate(mLayoutId, this, true);
        
        mImage = (AsyncImageView) v.findViewById(ViewIds.asyncimageview);
        // Registers this view so the image's load events switch children and toggle the progress
        // bar.
        mImage.setOnImageViewLoadListener(this);
        
        // The progress bar is optional; every later use checks it for null.
        mProgress = (ProgressBar) v.findViewById(ViewIds.asyncimageprogress);
    }

    @Override
    public void onLoadingStarted(AsyncImageView view) {
        // Shows the spinner when a load begins.
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingEnded(AsyncImageView view, Bitmap bitmap) {
        // A finished load switches to the image child.
        setDisplayedChild(1);
    }

    @Override
    public void onLoadingFailed(AsyncImageView view, Throwable exception) {
        Log.e(LOG_TAG, "onLoadingFailed");
        // The image child shows the default image after a failure; the progress bar is hidden
        // until the next load starts.
        if (mProgress != null) {
            mProgress.setVisibility(View.INVISIBLE);
        }
        setDisplayedChild(1);
    }

    public void cancelLoading() {
        if (mImage != null) {
            mImage.cancelLoading();
        }
    }

    /**
     * Shows the loading child only when the image accepted the new url and has not finished
     * loading; in every other case the image child is shown at once. For example, a url whose
     * image is already loaded gives child 1, while a fresh one not yet loaded gives child 0 until
     * onLoadingEnded switches it.
     */
    public void setUrl(String mUrl) {
        if (mImage != null) {
            if (mImage.setUrl(mUrl)) {
                if (!mImage.isLoaded()) {
                    setDisplayedChild(0);
                } else {
                    setDisplayedChild(1);
                }
            } else {
                setDisplayedChild(1);
            }
        }
    }
    
    public void setDefaultImageBitmap(Bitmap bitmap) {
        if (mImage != null) {
            mImage.setDefaultImageBitmap(bitmap);
        }
    }

    public void setDefaultImageDrawable(Drawable drawable) {
        if (mImage != null) {
            mImage.setDefaultImageDrawable(drawable);
        }
    }

    public void setDefaultImageResource(int resId) {
        if (mImage != null) {
            mImage.setDefaultImageResource(resId);
        }
    }

    public void setImageResource(int resId) {
        if (mImage != null) {
            mImage.setImageResource(resId);
            // A resource image is available at once, so the image child is shown directly.
            setDisplayedChild(1);
        }
    }
    
    public boolean isLoaded() {
        // Reports false when there is no image view.
        return mImage != null? mImage.isLoaded() : false;
    }

    /**
     * Logs each call, then passes the pause flag to the image view.
     */
    public void setPaused(boolean paused) {
        Log.e(LOG_TAG, "setPaused : "+paused);
        if (mImage != null) {
            mImage.setPaused(paused);
        }
        
    }
}
