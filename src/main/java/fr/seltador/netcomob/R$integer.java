/*
 * Holds integer-resource identifiers of type 0x0A: abs__max_action_buttons is 2131361792, or
 * 0x7F0A0000, entry 0, and the four constants after it are entries 1 to 4.
 */
package fr.seltador.netcomob;

public final class R$integer {
    public static final int abs__max_action_buttons = 2131361792;
    public static final int default_circle_indicator_orientation = 2131361793;
    public static final int default_title_indicator_footer_indicator_style = 2131361794;
    public static final int default_underline_indicator_fade_delay = 2131361795;
    public static final int default_underline_indicator_fade_length = 2131361796;
}
