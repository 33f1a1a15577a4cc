/*
 * Holds the int keys of layout resources, which callers pass to Android calls such as
 * setContentView or LayoutInflater.inflate to build a view tree. No state or method links the
 * constants. Each one is a compile-time constant that Java copies into the classes that use it, so
 * edits here reach those classes only when they are recompiled.
 */
package com.galvimex.libs.ivp;

/**
 * Has only static constants and the public no-argument constructor Java supplies, so an instance
 * carries no data.
 */
public final class R$layout {
    /**
     * Values here go up by exactly one per name, from ab_progress at 2130903040 to view_switcher
     * at 2130903131, which is 92 keys in alphabetical order. Inserting a name would shift every
     * later key, so no code should store these numbers in place of the constants.
     */
    public static final int ab_progress = 2130903040;
    public static final int abs__action_bar_home = 2130903041;
    public static final int abs__action_bar_tab = 2130903042;
    public static final int abs__action_bar_tab_bar_view = 2130903043;
    public static final int abs__action_bar_title_item = 2130903044;
    public static final int abs__action_menu_item_layout = 2130903045;
    public static final int abs__action_menu_layout = 2130903046;
    public static final int abs__action_mode_bar = 2130903047;
    public static final int abs__action_mode_close_item = 2130903048;
    public static final int abs__activity_chooser_view = 2130903049;
    public static final int abs__activity_chooser_view_list_item = 2130903050;
    public static final int abs__dialog_title_holo = 2130903051;
    public static final int abs__list_menu_item_checkbox = 2130903052;
    public static final int abs__list_menu_item_icon = 2130903053;
    public static final int abs__list_menu_item_layout = 2130903054;
    public static final int abs__list_menu_item_radio = 2130903055;
    public static final int abs__popup_menu_item_layout = 2130903056;
    public static final int abs__screen_action_bar = 2130903057;
    public static final int abs__screen_action_bar_overlay = 2130903058;
    public static final int abs__screen_simple = 2130903059;
    public static final int abs__screen_simple_overlay_action_mode = 2130903060;
    /**
     * asyncimageviewwithloader (2130903061) is a layout key. The asyncimageview ids in R$id are
     * different numbers in a different class, so one cannot be passed where the other is expected.
     */
    public static final int asyncimageviewwithloader = 2130903061;
    public static final int comparativo_tabelas = 2130903062;
    public static final int custom_indicator = 2130903063;
    public static final int custom_indicator_choose_team = 2130903064;
    public static final int custom_indicator_home = 2130903065;
    public static final int custom_indicator_match_activity = 2130903066;
    public static final int custom_indicator_matchs = 2130903067;
    public static final int custom_indicator_team_activity = 2130903068;
    public static final int expandable_list_view = 2130903069;
    /**
     * The fgt_ keys run from fgt_alerts_matchs 2130903070 to fgt_team_jogos 2130903087.
     * fgt_round_matchslist, fgt_round_matchslist_expandable_list and fgt_round_matchslist_list are
     * three separate layouts despite the shared stem.
     */
    public static final int fgt_alerts_matchs = 2130903070;
    public static final int fgt_alerts_team = 2130903071;
    public static final int fgt_cards_ranking_list = 2130903072;
    public static final int fgt_choose_team = 2130903073;
    public static final int fgt_comp_ranking_list = 2130903074;
    public static final int fgt_home_compdays = 2130903075;
    public static final int fgt_home_complist = 2130903076;
    public static final int fgt_match_comparativo = 2130903077;
    public static final int fgt_match_timeline = 2130903078;
    public static final int fgt_player_carreira = 2130903079;
    public static final int fgt_player_ultimos_jogos = 2130903080;
    public static final int fgt_round_matchslist = 2130903081;
    public static final int fgt_round_matchslist_expandable_list = 2130903082;
    public static final int fgt_round_matchslist_list = 2130903083;
    public static final int fgt_scorers_ranking_list = 2130903084;
    public static final int fgt_team_elenco = 2130903085;
    public static final int fgt_team_estatisticas = 2130903086;
    public static final int fgt_team_jogos = 2130903087;
    /**
     * The item_ keys run from item_card_ranking 2130903088 to item_timeline 2130903103. item_match
     * and item_partida are different keys, 2130903094 and 2130903095.
     */
    public static final int item_card_ranking = 2130903088;
    public static final int item_competition = 2130903089;
    public static final int item_gallery_picture = 2130903090;
    public static final int item_goal = 2130903091;
    public static final int item_group = 2130903092;
    public static final int item_lineup = 2130903093;
    public static final int item_match = 2130903094;
    public static final int item_partida = 2130903095;
    public static final int item_player = 2130903096;
    public static final int item_player_historic = 2130903097;
    public static final int item_pre_forum = 2130903098;
    public static final int item_ranking = 2130903099;
    public static final int item_scorer = 2130903100;
    public static final int item_team = 2130903101;
    public static final int item_team_alerts = 2130903102;
    public static final int item_timeline = 2130903103;
    /**
     * The layout_ keys run from layout_alerts 2130903104 to layout_web 2130903124. layout_loader
     * and layout_loader_inverse are separate keys, one apart.
     */
    public static final int layout_alerts = 2130903104;
    public static final int layout_alerts_bar = 2130903105;
    public static final int layout_alerts_choose_type = 2130903106;
    public static final int layout_alerts_match_list = 2130903107;
    public static final int layout_aovivo = 2130903108;
    public static final int layout_choose_team = 2130903109;
    public static final int layout_comp_ranking = 2130903110;
    public static final int layout_home = 2130903111;
    public static final int layout_loader = 2130903112;
    public static final int layout_loader_inverse = 2130903113;
    public static final int layout_match = 2130903114;
    public static final int layout_matchs_list = 2130903115;
    public static final int layout_players = 2130903116;
    public static final int layout_pre_forum = 2130903117;
    public static final int layout_rankings_comp_list = 2130903118;
    public static final int layout_share = 2130903119;
    public static final int layout_splash = 2130903120;
    public static final int layout_splashpub = 2130903121;
    public static final int layout_team = 2130903122;
    public static final int layout_topbar = 2130903123;
    public static final int layout_web = 2130903124;
    public static final int list_header_player_carreira = 2130903125;
    public static final int list_view = 2130903126;
    public static final int nmob_layout_adpop = 2130903127;
    public static final int partidas_list = 2130903128;
    /**
     * sherlock_spinner_dropdown_item (2130903129) and sherlock_spinner_item (2130903130) are
     * distinct keys, so each must go to its own inflation call.
     */
    public static final int sherlock_spinner_dropdown_item = 2130903129;
    public static final int sherlock_spinner_item = 2130903130;
    public static final int view_switcher = 2130903131;
}
