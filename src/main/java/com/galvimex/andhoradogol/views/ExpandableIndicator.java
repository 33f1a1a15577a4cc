/*
 * Shows an image whose drawable state gains the expanded attribute while the indicator is
 * expanded, so a state-list drawable can pick a different image; setExpanded stores the flag and
 * onCreateDrawableState reads it back on each refresh.
 */
package com.galvimex.andhoradogol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvimex.andhoradogol.R;

/**
 * {@link ImageView} whose drawable state carries an extra "expanded" state.
 */
public class ExpandableIndicator extends ImageView {

	private boolean isExpanded = false;
	public static final int[] STATE_EXPANDED = { R.attr.state_expanded };
	
	public ExpandableIndicator(Context context) {
		super(context);
	}

	public ExpandableIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableIndicator(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * The XOR is true only when the new value differs from the stored one, so repeated calls with
	 * the same value skip the drawable-state refresh.
	 */
	public void setExpanded(boolean isExpanded){
		if(this.isExpanded ^ isExpanded){
			this.isExpanded = isExpanded;
			refreshDrawableState();
		}
	}
	
	@Override
    public int[] onCreateDrawableState(int extraSpace) {
	    // One extra slot is reserved so mergeDrawableStates has room to append the expanded state.
	    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
	    if (isExpanded) {
	        mergeDrawableStates(drawableState, STATE_EXPANDED);
	    }
	    return drawableState;
	}
}
