/*
 * Holds the keys of integer resources; the field value is a lookup key, and the integer itself is
 * read through Android's Resources.getInteger.
 */
package com.galvimex.libs.ivp;

public final class R$integer {
    /**
     * Fields are compile-time constants that Java copies into callers, so a changed key needs
     * those callers recompiled.
     */
    public static final int abs__max_action_buttons = 2131361792;
    public static final int default_circle_indicator_orientation = 2131361793;
    public static final int default_title_indicator_footer_indicator_style = 2131361794;
    public static final int default_underline_indicator_fade_delay = 2131361795;
    public static final int default_underline_indicator_fade_length = 2131361796;
}
