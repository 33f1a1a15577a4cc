/*
 * Hard-coded int constants for view ids of the share bar and the web screen; as compile-time
 * constants they are inlined into each caller.
 */
package com.galvimex.ids;

public final class ViewIds {

	//@formatter:off
	public static final int viewSwitcher  = 2131165265;
	public static final int login_facebook = 2131165413;
	public static final int bar_mail = 2131165407;
	public static final int bar_twitter = 2131165409;
	public static final int bar_tag_app = 2131165414;
	public static final int bar_report_bug = 2131165418;
	public static final int webView = 2131165431;
	//@formatter:on

}
