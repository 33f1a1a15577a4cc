/*
 * Moves the indicator's ViewPager to the page whose index the tapped tab view holds, and reads the
 * current page first so that a repeat tap on the tab already shown can be told apart.
 */
package com.galvimex.andhoradogol.indicator;

import android.view.View;

final class ChooseTeamTabClickListener implements View.OnClickListener {
    
    final ChooseTeamPageIndicator indicator;
    
    ChooseTeamTabClickListener(final ChooseTeamPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onClick(View v) {
        // Only ChooseTeamTabView instances may use this listener, since any other view makes the
        // cast throw ClassCastException.
        ChooseTeamTabView tabView = (ChooseTeamTabView) v;
        final int oldSelected = indicator.viewPager.getCurrentItem();
        final int newSelected = tabView.getIndex();
        indicator.viewPager.setCurrentItem(newSelected);

        if (oldSelected == newSelected && indicator.tabSelectedListener != null) {
            // Reselecting the current tab: the listener has no callback to invoke
        }
    }
}
