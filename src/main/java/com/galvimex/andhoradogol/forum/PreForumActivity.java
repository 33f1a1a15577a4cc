/*
 * Shows the forum intro screen without a top bar. initLayout inflates the layout, fills a
 * ViewPager with IntroPagerAdapter pages and binds a CirclePageIndicator so its dots follow the
 * swipes. getSection and getPageName report FORUM and "PreForum" to the base activity.
 */
package com.galvimex.andhoradogol.forum;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.abstracts.NetcoAppActivity;
import com.galvimex.andhoradogol.abstracts.Section;
import com.galvimex.andhoradogol.adapters.IntroPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class PreForumActivity extends NetcoAppActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle(R.string.forum);
	}
	
	@Override
	public final boolean hasTopBar() {
		return false;
	}
	
	@Override
	public final void initLayout() {
	    setContentView(R.layout.layout_pre_forum);
	    
	    ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
	    viewPager.setAdapter(new IntroPagerAdapter());
	    CirclePageIndicator pageIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
	    // The indicator is bound only after the adapter is set, because it reads the pager's
	    // adapter to know how many dots to draw.
	    pageIndicator.setViewPager(viewPager);
	}
	
	@Override
	public final Section getSection() {
		return Section.FORUM;
	}
	
	@Override
	public final String getPageName() {
	    return "PreForum";
	}
	
	
}
