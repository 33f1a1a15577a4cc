/*
 * Holds int constants, one per drawable name, so code can refer to a drawable by a fixed number
 * instead of a string. Every value lies in one contiguous run from 0x7f020000 to 0x7f0200f8, each
 * one more than the constant above it, which gives 249 distinct values. The class has no methods
 * and no mutable state, so reads need no call order and no synchronisation. Constants for the same
 * name with _dark and _light endings sit next to each other and so differ by exactly one.
 */
package com.galvimex.libs.ivp;

/**
 * Each field is public static final with a literal initializer, so it is a compile-time constant:
 * javac copies the number into every class that reads it. Changing a value here affects a caller
 * only after that caller is recompiled, and a stale caller keeps using the old number without any
 * error. Because the values are constant expressions they can also serve as switch case labels.
 * That works only while no two fields share a value, which the one-step run guarantees.
 */
public final class R$drawable {
    /**
     * The run starts here at its lowest value. An entry's position in the run is its value minus
     * 0x7f020000. For example, ab_solid_ab below is 0x7f020001 - 0x7f020000 = 1, so exactly one
     * constant comes before it.
     */
    public static final int ab_bottom_solid_ab = 0x7f020000;
    public static final int ab_solid_ab = 0x7f020001;
    public static final int ab_stacked_solid_ab = 0x7f020002;
    /**
     * The names with the abs__ prefix take the values 0x7f020003 through 0x7f020057. That is 0x57
     * - 0x03 + 1 = 85 constants in one unbroken stretch.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 0x7f020003;
    public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020004;
    public static final int abs__ab_bottom_solid_light_holo = 0x7f020005;
    public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020006;
    public static final int abs__ab_bottom_transparent_light_holo = 0x7f020007;
    public static final int abs__ab_share_pack_holo_dark = 0x7f020008;
    public static final int abs__ab_share_pack_holo_light = 0x7f020009;
    public static final int abs__ab_solid_dark_holo = 0x7f02000a;
    public static final int abs__ab_solid_light_holo = 0x7f02000b;
    public static final int abs__ab_solid_shadow_holo = 0x7f02000c;
    public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000d;
    public static final int abs__ab_stacked_solid_light_holo = 0x7f02000e;
    public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000f;
    public static final int abs__ab_stacked_transparent_light_holo = 0x7f020010;
    public static final int abs__ab_transparent_dark_holo = 0x7f020011;
    public static final int abs__ab_transparent_light_holo = 0x7f020012;
    /**
     * The _holo_dark/_holo_light pairs from here on keep the pattern seen above. The dark name
     * always comes first and takes the lower value, for example 0x7f020013 for dark and 0x7f020014
     * for light.
     */
    public static final int abs__activated_background_holo_dark = 0x7f020013;
    public static final int abs__activated_background_holo_light = 0x7f020014;
    public static final int abs__btn_cab_done_default_holo_dark = 0x7f020015;
    public static final int abs__btn_cab_done_default_holo_light = 0x7f020016;
    public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020017;
    public static final int abs__btn_cab_done_focused_holo_light = 0x7f020018;
    public static final int abs__btn_cab_done_holo_dark = 0x7f020019;
    public static final int abs__btn_cab_done_holo_light = 0x7f02001a;
    public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f02001b;
    public static final int abs__btn_cab_done_pressed_holo_light = 0x7f02001c;
    public static final int abs__cab_background_bottom_holo_dark = 0x7f02001d;
    public static final int abs__cab_background_bottom_holo_light = 0x7f02001e;
    public static final int abs__cab_background_top_holo_dark = 0x7f02001f;
    public static final int abs__cab_background_top_holo_light = 0x7f020020;
    public static final int abs__dialog_full_holo_dark = 0x7f020021;
    public static final int abs__dialog_full_holo_light = 0x7f020022;
    public static final int abs__ic_ab_back_holo_dark = 0x7f020023;
    public static final int abs__ic_ab_back_holo_light = 0x7f020024;
    public static final int abs__ic_cab_done_holo_dark = 0x7f020025;
    public static final int abs__ic_cab_done_holo_light = 0x7f020026;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f020027;
    public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f020028;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f020029;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002a;
    public static final int abs__ic_menu_share_holo_dark = 0x7f02002b;
    public static final int abs__ic_menu_share_holo_light = 0x7f02002c;
    public static final int abs__item_background_holo_dark = 0x7f02002d;
    public static final int abs__item_background_holo_light = 0x7f02002e;
    /**
     * This entry and abs__list_focused_holo and abs__list_longpressed_holo below have no
     * dark/light partner, so each takes only one slot. After each of them the pairing resumes with
     * the next name.
     */
    public static final int abs__list_activated_holo = 0x7f02002f;
    public static final int abs__list_divider_holo_dark = 0x7f020030;
    public static final int abs__list_divider_holo_light = 0x7f020031;
    public static final int abs__list_focused_holo = 0x7f020032;
    public static final int abs__list_longpressed_holo = 0x7f020033;
    public static final int abs__list_pressed_holo_dark = 0x7f020034;
    public static final int abs__list_pressed_holo_light = 0x7f020035;
    public static final int abs__list_selector_background_transition_holo_dark = 0x7f020036;
    public static final int abs__list_selector_background_transition_holo_light = 0x7f020037;
    public static final int abs__list_selector_disabled_holo_dark = 0x7f020038;
    public static final int abs__list_selector_disabled_holo_light = 0x7f020039;
    public static final int abs__list_selector_holo_dark = 0x7f02003a;
    public static final int abs__list_selector_holo_light = 0x7f02003b;
    public static final int abs__menu_dropdown_panel_holo_dark = 0x7f02003c;
    public static final int abs__menu_dropdown_panel_holo_light = 0x7f02003d;
    public static final int abs__progress_bg_holo_dark = 0x7f02003e;
    public static final int abs__progress_bg_holo_light = 0x7f02003f;
    public static final int abs__progress_horizontal_holo_dark = 0x7f020040;
    public static final int abs__progress_horizontal_holo_light = 0x7f020041;
    public static final int abs__progress_medium_holo = 0x7f020042;
    public static final int abs__progress_primary_holo_dark = 0x7f020043;
    public static final int abs__progress_primary_holo_light = 0x7f020044;
    public static final int abs__progress_secondary_holo_dark = 0x7f020045;
    public static final int abs__progress_secondary_holo_light = 0x7f020046;
    public static final int abs__spinner_48_inner_holo = 0x7f020047;
    public static final int abs__spinner_48_outer_holo = 0x7f020048;
    public static final int abs__spinner_ab_default_holo_dark = 0x7f020049;
    public static final int abs__spinner_ab_default_holo_light = 0x7f02004a;
    public static final int abs__spinner_ab_disabled_holo_dark = 0x7f02004b;
    public static final int abs__spinner_ab_disabled_holo_light = 0x7f02004c;
    public static final int abs__spinner_ab_focused_holo_dark = 0x7f02004d;
    public static final int abs__spinner_ab_focused_holo_light = 0x7f02004e;
    public static final int abs__spinner_ab_holo_dark = 0x7f02004f;
    public static final int abs__spinner_ab_holo_light = 0x7f020050;
    public static final int abs__spinner_ab_pressed_holo_dark = 0x7f020051;
    public static final int abs__spinner_ab_pressed_holo_light = 0x7f020052;
    public static final int abs__tab_indicator_ab_holo = 0x7f020053;
    public static final int abs__tab_selected_focused_holo = 0x7f020054;
    public static final int abs__tab_selected_holo = 0x7f020055;
    public static final int abs__tab_selected_pressed_holo = 0x7f020056;
    public static final int abs__tab_unselected_pressed_holo = 0x7f020057;
    /**
     * From here on the names have no common prefix. The run continues unbroken from 0x7f020058,
     * right after the last abs__ value 0x7f020057.
     */
    public static final int action_bar = 0x7f020058;
    public static final int action_bar_bg_logo = 0x7f020059;
    public static final int action_bar_home = 0x7f02005a;
    /**
     * alerte_andoid2 and alerte_android are two separate constants with adjacent values 0x7f02005b
     * and 0x7f02005c. A caller picks one by its exact field name.
     */
    public static final int alerte_andoid2 = 0x7f02005b;
    public static final int alerte_android = 0x7f02005c;
    public static final int alerts_bar_gradient = 0x7f02005d;
    public static final int alerts_button = 0x7f02005e;
    public static final int alerts_button_disabled = 0x7f02005f;
    public static final int alerts_button_pressed = 0x7f020060;
    public static final int alerts_button_pressed_disabled = 0x7f020061;
    public static final int app_bg = 0x7f020062;
    public static final int app_bg_dither = 0x7f020063;
    public static final int arrow_top = 0x7f020064;
    public static final int bg_item_live = 0x7f020065;
    public static final int bg_item_live_d = 0x7f020066;
    public static final int blason_andoid = 0x7f020067;
    public static final int bt_alert_list = 0x7f020068;
    public static final int bt_alert_list_alerted = 0x7f020069;
    public static final int bt_alertes_aovivo = 0x7f02006a;
    public static final int bt_alertes_aovivo_selected = 0x7f02006b;
    public static final int bt_alerts_aovivo_d = 0x7f02006c;
    public static final int bt_forum_aovivo = 0x7f02006d;
    public static final int bt_forum_aovivo_d = 0x7f02006e;
    public static final int bt_forum_aovivo_selected = 0x7f02006f;
    public static final int bt_in_list_pressed = 0x7f020070;
    public static final int bt_more = 0x7f020071;
    public static final int bt_rankings = 0x7f020072;
    public static final int bt_reload_action = 0x7f020073;
    public static final int bt_share = 0x7f020074;
    public static final int btn_grey = 0x7f020075;
    public static final int btn_in_list_d = 0x7f020076;
    public static final int btn_red = 0x7f020077;
    public static final int button_grad = 0x7f020078;
    public static final int close = 0x7f020079;
    public static final int content_grad = 0x7f02007a;
    public static final int custom_tab_indicator = 0x7f02007b;
    public static final int expand_d = 0x7f02007c;
    public static final int expand_moins = 0x7f02007d;
    public static final int expand_plus = 0x7f02007e;
    public static final int facebook_icon = 0x7f02007f;
    public static final int fb_login = 0x7f020080;
    public static final int fb_login_button = 0x7f020081;
    public static final int fb_login_down = 0x7f020082;
    /**
     * flechebas, flechedroite and flechehaut are three distinct constants. Swapping the field
     * names in a caller changes which number it passes; it causes no compile error, since all
     * three are plain ints.
     */
    public static final int flechebas = 0x7f020083;
    public static final int flechedroite = 0x7f020084;
    public static final int flechehaut = 0x7f020085;
    public static final int focused_background_ab = 0x7f020086;
    public static final int gros_bt_select = 0x7f020087;
    public static final int ic_about_buy = 0x7f020088;
    public static final int ic_alert_compo = 0x7f020089;
    public static final int ic_alert_goal = 0x7f02008a;
    public static final int ic_alert_periode = 0x7f02008b;
    public static final int ic_alerts = 0x7f02008c;
    public static final int ic_alerts_d = 0x7f02008d;
    public static final int ic_alerts_old = 0x7f02008e;
    public static final int ic_aovivo = 0x7f02008f;
    public static final int ic_aovivo_d = 0x7f020090;
    public static final int ic_aovivo_selected = 0x7f020091;
    public static final int ic_arrow_left = 0x7f020092;
    public static final int ic_arrow_right = 0x7f020093;
    public static final int ic_fleche_goto = 0x7f020094;
    public static final int ic_forum_d = 0x7f020095;
    public static final int ic_forum_selected = 0x7f020096;
    /**
     * ic_launcher 0x7f020097 and icon 0x7f0200b7 are separate constants 0x20 = 32 positions apart.
     * Code holding one of these numbers cannot be checked against the other at compile time.
     */
    public static final int ic_launcher = 0x7f020097;
    public static final int ic_logo = 0x7f020098;
    public static final int ic_menu_forum = 0x7f020099;
    public static final int ic_menu_rank = 0x7f02009a;
    public static final int ic_menu_refresh = 0x7f02009b;
    public static final int ic_menu_settings = 0x7f02009c;
    public static final int ic_menu_team = 0x7f02009d;
    public static final int ic_meuteam_d = 0x7f02009e;
    public static final int ic_meutime_selected = 0x7f02009f;
    public static final int ic_music_e = 0x7f0200a0;
    public static final int ic_music_p = 0x7f0200a1;
    public static final int ic_music_v = 0x7f0200a2;
    public static final int ic_my_team_people = 0x7f0200a3;
    public static final int ic_rankings_d = 0x7f0200a4;
    public static final int ic_ranks_selected = 0x7f0200a5;
    public static final int ic_share_facebook = 0x7f0200a6;
    public static final int ic_share_mail = 0x7f0200a7;
    public static final int ic_share_network = 0x7f0200a8;
    public static final int ic_share_star = 0x7f0200a9;
    public static final int ic_share_twitter = 0x7f0200aa;
    public static final int ic_share_warning = 0x7f0200ab;
    /**
     * ic_switch_off and ic_switch_on are adjacent, 0x7f0200ac and 0x7f0200ad. Code that picks
     * between them must name each field, not add one to the first: the numbers follow name order,
     * and nothing here promises that order across changes.
     */
    public static final int ic_switch_off = 0x7f0200ac;
    public static final int ic_switch_on = 0x7f0200ad;
    public static final int ic_team_default = 0x7f0200ae;
    public static final int ic_tick_d = 0x7f0200af;
    public static final int ic_tick_select = 0x7f0200b0;
    public static final int ic_tick_unselect = 0x7f0200b1;
    public static final int ic_toggle_d = 0x7f0200b2;
    public static final int ic_top_bar_alerts = 0x7f0200b3;
    public static final int ic_top_bar_alerts_unselected = 0x7f0200b4;
    public static final int ic_versus = 0x7f0200b5;
    public static final int ic_warning = 0x7f0200b6;
    public static final int icon = 0x7f0200b7;
    public static final int indicator_content_grad = 0x7f0200b8;
    public static final int indicator_custom_text = 0x7f0200b9;
    public static final int item_team_name_color = 0x7f0200ba;
    public static final int list_item_semitranslucid = 0x7f0200bb;
    public static final int list_separator = 0x7f0200bc;
    public static final int match_time_progress_drawable = 0x7f0200bd;
    public static final int menu_dropdown_panel_ab = 0x7f0200be;
    public static final int menu_hardkey_panel_ab = 0x7f0200bf;
    public static final int my_team_header_bg = 0x7f0200c0;
    /**
     * original takes 0x7f0200c1 like any other entry. Its value is just its place in the run, 0xc1
     * = 193 entries after the first.
     */
    public static final int original = 0x7f0200c1;
    public static final int picto_chrono = 0x7f0200c2;
    /**
     * The picto_match_* and picto_table_match_* names each take their own value, for example
     * 0x7f0200c3 and 0x7f0200c9 for the two _drawn entries. Code that needs both must read both
     * fields, because one cannot be derived from the other.
     */
    public static final int picto_match_drawn = 0x7f0200c3;
    public static final int picto_match_lose = 0x7f0200c4;
    public static final int picto_match_win = 0x7f0200c5;
    public static final int picto_table_ballon = 0x7f0200c6;
    public static final int picto_table_ballon2 = 0x7f0200c7;
    public static final int picto_table_coupe = 0x7f0200c8;
    public static final int picto_table_match_drawn = 0x7f0200c9;
    public static final int picto_table_match_lose = 0x7f0200ca;
    public static final int picto_table_match_win = 0x7f0200cb;
    public static final int picto_table_stade = 0x7f0200cc;
    public static final int picto_terrain = 0x7f0200cd;
    public static final int pres_fofo_img1 = 0x7f0200ce;
    public static final int pres_fofo_img2 = 0x7f0200cf;
    public static final int pres_fofo_img3 = 0x7f0200d0;
    public static final int pressed_background_ab = 0x7f0200d1;
    public static final int refresh_android = 0x7f0200d2;
    public static final int selectable_background_ab = 0x7f0200d3;
    public static final int separator = 0x7f0200d4;
    public static final int share = 0x7f0200d5;
    public static final int share_line_bg = 0x7f0200d6;
    public static final int share_line_bg_odd = 0x7f0200d7;
    public static final int spinner_ab_default_ab = 0x7f0200d8;
    public static final int spinner_ab_disabled_ab = 0x7f0200d9;
    public static final int spinner_ab_focused_ab = 0x7f0200da;
    public static final int spinner_ab_pressed_ab = 0x7f0200db;
    public static final int spinner_background_ab_ab = 0x7f0200dc;
    /**
     * A worked position check: splash is 0x7f0200dd, and 0xdd = 221, so 221 constants precede it
     * in the run.
     */
    public static final int splash = 0x7f0200dd;
    public static final int tab_indicator_ab_ab = 0x7f0200de;
    public static final int tab_selected_ab = 0x7f0200df;
    public static final int tab_selected_focused_ab = 0x7f0200e0;
    public static final int tab_selected_pressed_ab = 0x7f0200e1;
    public static final int tab_unselected_ab = 0x7f0200e2;
    public static final int tab_unselected_focused_ab = 0x7f0200e3;
    public static final int tab_unselected_pressed_ab = 0x7f0200e4;
    /**
     * The timeline_ names use carton_jaune, carton_rouge and carton_yellow_to_red as they stand.
     * They occupy 0x7f0200e5 through 0x7f0200e7, followed directly by the goal and subs entries up
     * to 0x7f0200ea.
     */
    public static final int timeline_carton_jaune = 0x7f0200e5;
    public static final int timeline_carton_rouge = 0x7f0200e6;
    public static final int timeline_carton_yellow_to_red = 0x7f0200e7;
    public static final int timeline_goal = 0x7f0200e8;
    public static final int timeline_subs_in = 0x7f0200e9;
    public static final int timeline_subs_out = 0x7f0200ea;
    public static final int top_bar_bg = 0x7f0200eb;
    public static final int topbar_btn_txt_sel = 0x7f0200ec;
    public static final int topbar_grad = 0x7f0200ed;
    /**
     * tuto1, tuto2 and tuto3 take consecutive values 0x7f0200ee to 0x7f0200f0, and tuto_alertes
     * follows at 0x7f0200f1. Code that loops by adding one from tuto1 would also reach
     * tuto_alertes after three steps, so the end of such a loop must be set explicitly.
     */
    public static final int tuto1 = 0x7f0200ee;
    public static final int tuto2 = 0x7f0200ef;
    public static final int tuto3 = 0x7f0200f0;
    public static final int tuto_alertes = 0x7f0200f1;
    /**
     * The vpi__ entries close the run, from 0x7f0200f2 up to 0x7f0200f8: 0xf8 - 0xf2 + 1 = 7
     * constants.
     */
    public static final int vpi__tab_indicator = 0x7f0200f2;
    public static final int vpi__tab_selected_focused_holo = 0x7f0200f3;
    public static final int vpi__tab_selected_holo = 0x7f0200f4;
    public static final int vpi__tab_selected_pressed_holo = 0x7f0200f5;
    public static final int vpi__tab_unselected_focused_holo = 0x7f0200f6;
    public static final int vpi__tab_unselected_holo = 0x7f0200f7;
    /**
     * This is the highest value in the class. Any constant added after it without renumbering
     * would take 0x7f0200f9 to keep the run contiguous.
     */
    public static final int vpi__tab_unselected_pressed_holo = 0x7f0200f8;
}
