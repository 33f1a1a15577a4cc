/*
 * A tab view for CustomPageIndicator that reports its position through getIndex and is never
 * measured wider than the indicator's positive mMaxTabWidth.
 */
package com.galvimex.andhoradogol.indicator;

import android.widget.RelativeLayout;

final class CustomTabView extends RelativeLayout {
    
    CustomPageIndicator indicator;
    
    private int mIndex;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measures a second time at an exact width when the first pass is too wide. A cap of 0 or
        // less turns the limit off, and indicator must be set before the first measure pass.
        if (indicator.mMaxTabWidth > 0 && getMeasuredWidth() > indicator.mMaxTabWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(indicator.mMaxTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }

    }

    final public int getIndex() {
        return mIndex;
    }

    protected CustomTabView() {
        super(null);
    }
}
