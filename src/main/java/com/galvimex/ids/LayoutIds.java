/*
 * Hard-coded int constants for two layout resources, inlined into callers at compile time.
 */
package com.galvimex.ids;

public final class LayoutIds {

	//@formatter:off
	public static final int layout_share  = 2130903119;
	public static final int layout_web  = 2130903124;
	//@formatter:on

}
