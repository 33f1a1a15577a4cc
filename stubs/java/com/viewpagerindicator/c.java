// Stands in for the ViewPagerIndicator page-indicator interface under the name the app's indicators implement (no such type in the 2.4.1 library).
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface c extends ViewPager.OnPageChangeListener {
}
