/*
 * Relative layout whose drawable state gains the checked attribute while setChecked(true) is in
 * effect, letting its background or children react through state lists.
 */
package com.galvimex.andhoradogol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galvimex.andhoradogol.R;

public class TeamView extends RelativeLayout {

    private boolean isChecked = false;
    public static final int[] STATE_CHECKED = { R.attr.state_checked };

    public TeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TeamView(Context context) {
        super(context);
    }

    /**
     * Refreshes the drawable state on every call, even when the value is unchanged.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The extra slot requested here holds the checked state merged in below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if(isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        return drawableState;
    }

}
