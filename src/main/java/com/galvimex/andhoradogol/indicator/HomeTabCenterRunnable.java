/*
 * Scrolls the home indicator so that the given tab is centred in it, then calls onTabCentered.
 */
package com.galvimex.andhoradogol.indicator;

import android.view.View;

final class HomeTabCenterRunnable implements Runnable {
    
    final HomeCustomPageIndicator indicator;
    private final View tabView;

    HomeTabCenterRunnable(final HomeCustomPageIndicator indicator, final View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public final void run() {
        // Example: a tab at left 300 and 100 wide in a 500-wide indicator gives 300 - (500 - 100)
        // / 2 = 100.
        final int scrollPos = tabView.getLeft() - (indicator.getWidth() - tabView.getWidth()) / 2;
        indicator.smoothScrollTo(scrollPos, 0);
        indicator.onTabCentered();
    }
}
