// Stands in for ViewPagerIndicator's obfuscated page-indicator interface (not in the 2.4.1 library).
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface c extends ViewPager.OnPageChangeListener {
}
