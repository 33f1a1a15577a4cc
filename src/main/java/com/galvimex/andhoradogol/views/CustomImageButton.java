package com.galvimex.andhoradogol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.galvimex.andhoradogol.R;

/**
 * "Special" imagebutton used for menu buttons, which allow children touch-events -> they keep the state of their parent 
 */
public class CustomImageButton extends ImageButton {
	public CustomImageButton(Context context){
    	super(context);
    }
    public CustomImageButton(Context context, AttributeSet attrs){
    	super(context,attrs);
    }
    public CustomImageButton(Context context, AttributeSet attrs, int defStyle){
    	super(context,attrs, defStyle);
    }
    
    /** 
     * Makes sure that if the parent view is pressed, the state does not 
     * change if children are touched.
     * @param pressed state of button
     */
    @Override
    public void setPressed(boolean pressed) {
    	// A press is ignored while the parent view is pressed, so touching the button doesn't
    	// change a state the parent already controls. Releasing (false) always passes through, so
    	// the button cannot stay stuck pressed.
    	if(!pressed || !(getParent() instanceof View) || !((View) getParent()).isPressed()) {
    		super.setPressed(pressed);
    	}
    }

	private boolean isAlerted = false;
	public static final int[] STATE_ALERTED = { R.attr.state_alerted };

	/**
	 * @param isAlerted true if the imageButton should be alerted
	 */
	public void setAlerted(boolean isAlerted){
	    this.isAlerted = isAlerted;
	    // This rebuilds the state through onCreateDrawableState, so the drawable shows the alert
	    // right away.
	    refreshDrawableState();
	}
	
	@Override
    public int[] onCreateDrawableState(int extraSpace) {
	    // One extra slot is reserved so that mergeDrawableStates has room for STATE_ALERTED.
	    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
	    if (isAlerted) {
	        mergeDrawableStates(drawableState, STATE_ALERTED);
	    }
	    return drawableState;
	}
}
