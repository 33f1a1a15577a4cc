/*
 * Turns the platform progress bar upright by swapping width and height on the way into the
 * superclass and rotating the canvas before it draws. Measurement, size changes and drawing all
 * work in the transposed frame, and each progress update re-runs the size callback so the
 * superclass lays out again with the swapped size.
 */
package com.galvimex.andhoradogol.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VerticalProgressBar extends ProgressBar {

    public VerticalProgressBar(Context context) {
        super(context);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass receives height as width and vice versa, so it sizes its drawable for a
        // horizontal bar as long as this view is tall.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are passed swapped, then the measured result is swapped back so the parent
        // sees a tall, narrow view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees and shifting by the view height bring the superclass's
        // horizontal drawing into this view's vertical bounds.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Feeds the current size through the overridden onSizeChanged so the superclass recomputes
        // its bounds in the swapped frame after each progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

}
