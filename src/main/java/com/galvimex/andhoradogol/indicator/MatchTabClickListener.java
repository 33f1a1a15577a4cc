/*
 * Moves the match indicator's ViewPager to the index held by the tapped MatchTabView, and compares
 * it with the page showing beforehand to spot a repeat tap.
 */
package com.galvimex.andhoradogol.indicator;

import android.view.View;

final class MatchTabClickListener implements View.OnClickListener {
    
    final MatchPageIndicator indicator;
    
    MatchTabClickListener(final MatchPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onClick(View v) {
        // Any view other than a MatchTabView makes this cast throw.
        MatchTabView tabView = (MatchTabView) v;
        final int oldSelected = indicator.viewPager.getCurrentItem();
        final int newSelected = tabView.getIndex();
        indicator.viewPager.setCurrentItem(newSelected);

        if (oldSelected == newSelected && indicator.tabSelectedListener != null) {
            // Reselecting the current tab: the listener has no callback to invoke
        }
    }
}
