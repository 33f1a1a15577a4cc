/*
 * Button that adds the checked attribute to its drawable state once check() has been called;
 * onCreateDrawableState reads the flag whenever the view rebuilds its state.
 */
package com.galvimex.andhoradogol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.galvimex.andhoradogol.R;

/**
 * topbar button with an extra checked drawable state
 */
public class TopBarButton extends Button {
    
    private boolean isChecked;
    public static final int[] STATE_CHECKED = { R.attr.state_checked };
    
    public TopBarButton(Context context, AttributeSet attrs){
        super(context, attrs);
        // Only this constructor assigns the flag explicitly; the others rely on the field default,
        // which is also false.
        isChecked = false;
    }
    public TopBarButton(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    public TopBarButton(Context context){
        super(context);
    }
    
    /**
     * Marks the button as checked; the drawable state is not refreshed here.
     */
    public final void check() {
        // There is no call here that clears the flag again.
        isChecked = true;
    }
    
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the superclass for one spare slot so the checked state can be appended.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if(isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        return drawableState;
    }
    
}
