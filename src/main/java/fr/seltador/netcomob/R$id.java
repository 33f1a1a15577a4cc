/*
 * Maps view and item names to the integer identifiers Android uses to look up resources of the id
 * type, one public static final int per name with no behaviour of its own. Each value packs
 * package byte 0x7F, type byte 0x07 and an entry number: wrap_content is 2131165184, which is
 * 0x7F070000, entry 0, so any other field's entry is its value minus 2131165184. The numbers must
 * agree with the packaged resource table, so they change by rebuilding resources, not by editing a
 * field. Fields are ordered by name, not by value, so neighbouring lines need not hold
 * neighbouring numbers.
 */
package fr.seltador.netcomob;

public final class R$id {
    /**
     * Every field is a compile-time constant, so the Java compiler copies its value into each
     * class that reads it; a class compiled against an older number keeps that number until it is
     * itself recompiled, even after this file changes.
     */
    public static final int abs__action_bar = 2131165225;
    /**
     * abs__action_bar_container is 2131165224, 40 above the base 2131165184, so it is entry 40;
     * the abs__ names all fall between entry 10 (abs__home, 2131165194) and entry 45
     * (abs__action_mode_bar, 2131165229).
     */
    public static final int abs__action_bar_container = 2131165224;
    public static final int abs__action_bar_subtitle = 2131165208;
    public static final int abs__action_bar_title = 2131165207;
    public static final int abs__action_context_bar = 2131165226;
    public static final int abs__action_menu_divider = 2131165196;
    public static final int abs__action_menu_presenter = 2131165197;
    public static final int abs__action_mode_bar = 2131165229;
    public static final int abs__action_mode_bar_stub = 2131165228;
    public static final int abs__action_mode_close_button = 2131165211;
    public static final int abs__activity_chooser_view_content = 2131165212;
    public static final int abs__checkbox = 2131165221;
    public static final int abs__content = 2131165220;
    public static final int abs__default_activity_button = 2131165215;
    public static final int abs__expand_activities_button = 2131165213;
    public static final int abs__home = 2131165194;
    public static final int abs__icon = 2131165217;
    public static final int abs__image = 2131165214;
    public static final int abs__imageButton = 2131165209;
    public static final int abs__list_item = 2131165216;
    public static final int abs__progress_circular = 2131165198;
    public static final int abs__progress_horizontal = 2131165199;
    public static final int abs__radio = 2131165223;
    public static final int abs__shortcut = 2131165222;
    public static final int abs__split_action_bar = 2131165227;
    public static final int abs__textButton = 2131165210;
    public static final int abs__title = 2131165218;
    public static final int abs__titleDivider = 2131165219;
    public static final int abs__up = 2131165195;
    /**
     * alertsButton (2131165385) and alerts_button (2131165429) are separate identifiers, as are
     * red_card and red_cards further down, so a lookup that uses the wrong one of such a pair
     * finds a different view or none at all.
     */
    public static final int alertsButton = 2131165385;
    public static final int alerts_bar = 2131165391;
    public static final int alerts_button = 2131165429;
    public static final int altura = 2131165438;
    public static final int animator = 2131165382;
    public static final int aovivo_button = 2131165425;
    public static final int area_name = 2131165288;
    /**
     * asyncimageview_switcher, asyncimageprogress and asyncimageview are entries 46, 47 and 48
     * (2131165230 to 2131165232), directly after the highest abs__ entry.
     */
    public static final int asyncimageprogress = 2131165231;
    public static final int asyncimageview = 2131165232;
    public static final int asyncimageview_switcher = 2131165230;
    /**
     * away_1 through away_5 count down from 2131165402 to 2131165398, while home_1 through home_5
     * count up from 2131165393 to 2131165397, so adding an index to one of these ids gives the
     * wrong id for one of the two sets; each must be named directly.
     */
    public static final int away_1 = 2131165402;
    public static final int away_2 = 2131165401;
    public static final int away_3 = 2131165400;
    public static final int away_4 = 2131165399;
    public static final int away_5 = 2131165398;
    public static final int away_player = 2131165337;
    public static final int away_team_logo = 2131165348;
    public static final int away_team_name = 2131165347;
    public static final int away_team_score = 2131165346;
    public static final int bar_facebook = 2131165411;
    public static final int bar_mail = 2131165407;
    public static final int bar_report_bug = 2131165418;
    public static final int bar_tag_app = 2131165414;
    public static final int bar_twitter = 2131165409;
    public static final int bar_visite_our_site = 2131165416;
    public static final int bt_facebook = 2131165412;
    public static final int bt_mail = 2131165408;
    public static final int bt_report_bug = 2131165419;
    public static final int bt_share_visit_site = 2131165417;
    public static final int bt_tag_app = 2131165415;
    public static final int bt_twitter = 2131165410;
    /**
     * The casa_, fora_ and total_ ids come in triples of consecutive entries in the order total_,
     * casa_, fora_: total_vitorias, casa_vitorias and fora_vitorias are 2131165305 to 2131165307,
     * and the last triple, for pontos, is 2131165320 to 2131165322; jogos_total, jogos_casa and
     * jogos_fora precede them at 2131165302 to 2131165304.
     */
    public static final int casa_derrotas = 2131165312;
    public static final int casa_empates = 2131165309;
    public static final int casa_gols_contra = 2131165318;
    public static final int casa_gols_favor = 2131165315;
    public static final int casa_pontos = 2131165321;
    public static final int casa_vitorias = 2131165306;
    public static final int cidade = 2131165435;
    public static final int club = 2131165357;
    public static final int club_logo = 2131165326;
    public static final int club_name = 2131165366;
    public static final int column_1 = 2131165298;
    public static final int column_2 = 2131165299;
    public static final int column_3 = 2131165300;
    public static final int complist_head_label = 2131165279;
    public static final int complist_head_live = 2131165281;
    public static final int complist_head_matchs = 2131165280;
    public static final int comp_name = 2131165289;
    public static final int compo_icon = 2131165380;
    public static final int comps_list = 2131165282;
    public static final int confirm_alert = 2131165381;
    public static final int country_name = 2131165352;
    public static final int date = 2131165338;
    public static final int date_day_week = 2131165263;
    public static final int date_month = 2131165260;
    public static final int date_number = 2131165259;
    public static final int derrotas_label = 2131165247;
    public static final int diff = 2131165273;
    /**
     * disableHome is entry 9 (2131165193); it and the names at entries 1 to 8, namely normal,
     * listMode, tabMode, useLogo, showHome, homeAsUp, showTitle and showCustom, sit between
     * wrap_content at entry 0 and abs__home at entry 10.
     */
    public static final int disableHome = 2131165193;
    public static final int draw = 2131165275;
    public static final int empates_label = 2131165244;
    public static final int estatistica = 2131165295;
    public static final int expand = 2131165350;
    public static final int expandlist_stub = 2131165291;
    public static final int fgthome_compdays_gallery = 2131165278;
    /**
     * Each *_label id is followed by its first_ and sec_ counterparts at the next two entries:
     * jogos_label, first_jogos and sec_jogos are 2131165238, 2131165239 and 2131165240 (entries 54
     * to 56), and the pattern runs through pontos_label, first_pontos and sec_pontos at entries 72
     * to 74.
     */
    public static final int first_derrotas = 2131165248;
    public static final int first_empates = 2131165245;
    public static final int first_gols_contra = 2131165254;
    public static final int first_gols_favor = 2131165251;
    public static final int first_jogos = 2131165239;
    public static final int first_pontos = 2131165257;
    public static final int first_team = 2131165333;
    public static final int first_vitorias = 2131165242;
    public static final int fora_derrotas = 2131165313;
    public static final int fora_empates = 2131165310;
    public static final int fora_gols_contra = 2131165319;
    public static final int fora_gols_favor = 2131165316;
    public static final int fora_pontos = 2131165322;
    public static final int fora_vitorias = 2131165307;
    public static final int forumButton = 2131165386;
    public static final int goal_icon = 2131165374;
    public static final int goals = 2131165292;
    public static final int goals_head = 2131165444;
    public static final int gols_contra_label = 2131165253;
    public static final int gols_favor_label = 2131165250;
    public static final int group_name = 2131165335;
    public static final int hdpi = 2131165205;
    public static final int historic = 2131165286;
    public static final int homeAsUp = 2131165190;
    public static final int home_1 = 2131165393;
    public static final int home_2 = 2131165394;
    public static final int home_3 = 2131165395;
    public static final int home_4 = 2131165396;
    public static final int home_5 = 2131165397;
    public static final int home_player = 2131165336;
    public static final int home_team_logo = 2131165343;
    public static final int home_team_name = 2131165344;
    public static final int home_team_score = 2131165345;
    public static final int image = 2131165324;
    public static final int image_alert = 2131165342;
    public static final int jogos_casa = 2131165303;
    public static final int jogos_fora = 2131165304;
    public static final int jogos_label = 2131165238;
    public static final int jogos_number = 2131165261;
    public static final int jogos_total = 2131165302;
    public static final int layout_parent = 2131165367;
    /**
     * ldpi, mdpi, hdpi and xhdpi take entries 19, 20, 21 and 22 (2131165203 to 2131165206), with
     * none, triangle and underline just before them at entries 16, 17 and 18.
     */
    public static final int ldpi = 2131165203;
    public static final int left_arrow = 2131165404;
    public static final int linear = 2131165363;
    public static final int list = 2131165284;
    public static final int listContainer = 2131165272;
    public static final int listMode = 2131165186;
    public static final int list_header = 2131165440;
    public static final int list_stub = 2131165290;
    public static final int live_number = 2131165426;
    public static final int loader_progress = 2131165389;
    public static final int loader_text = 2131165390;
    public static final int login_facebook = 2131165413;
    public static final int logo_team = 2131165360;
    public static final int lost = 2131165274;
    public static final int match_header = 2131165392;
    public static final int matchs = 2131165266;
    public static final int mdpi = 2131165204;
    /**
     * menu_alerts through menu_share take entries 264 to 269 (2131165448 to 2131165453), the
     * highest values in this class; like every field here they carry type byte 0x07, unlike the
     * R$menu constants with type byte 0x0B, so one kind cannot stand in for the other.
     */
    public static final int menu_alerts = 2131165448;
    public static final int menu_more = 2131165451;
    public static final int menu_progress = 2131165450;
    public static final int menu_refresh = 2131165449;
    public static final int menu_reset = 2131165452;
    public static final int menu_share = 2131165453;
    public static final int movement_icon = 2131165359;
    public static final int nacionalidade = 2131165433;
    public static final int name = 2131165325;
    public static final int nascimento = 2131165434;
    public static final int nb_live = 2131165329;
    public static final int nb_matchs = 2131165327;
    public static final int nmob_adpop_img = 2131165447;
    public static final int none = 2131165200;
    public static final int normal = 2131165185;
    public static final int page_indicator = 2131165406;
    public static final int partidas = 2131165283;
    public static final int pe = 2131165439;
    public static final int period = 2131165365;
    public static final int periode_icon = 2131165377;
    public static final int peso = 2131165437;
    public static final int picture = 2131165351;
    public static final int place = 2131165341;
    public static final int played = 2131165277;
    public static final int played_head = 2131165445;
    public static final int player_name = 2131165287;
    public static final int points = 2131165268;
    public static final int pontos_label = 2131165256;
    public static final int pos = 2131165271;
    public static final int pos_linear = 2131165323;
    public static final int posicao = 2131165436;
    public static final int position = 2131165296;
    public static final int progress_match = 2131165339;
    public static final int pub_splash_layout = 2131165420;
    public static final int rank = 2131165358;
    public static final int rankings = 2131165264;
    public static final int ranks_button = 2131165428;
    public static final int red_card = 2131165269;
    public static final int red_cards = 2131165353;
    public static final int red_cards_head = 2131165441;
    public static final int relative = 2131165430;
    public static final int relativeTop = 2131165387;
    public static final int relative_escal = 2131165378;
    public static final int relative_goals = 2131165372;
    public static final int relative_live = 2131165328;
    public static final int relative_match = 2131165375;
    public static final int right_arrow = 2131165405;
    public static final int score = 2131165330;
    public static final int season_button = 2131165293;
    public static final int sec_derrotas = 2131165249;
    public static final int sec_empates = 2131165246;
    public static final int sec_gols_contra = 2131165255;
    public static final int sec_gols_favor = 2131165252;
    public static final int sec_jogos = 2131165240;
    public static final int sec_pontos = 2131165258;
    public static final int sec_vitorias = 2131165243;
    public static final int second_team = 2131165334;
    public static final int separator = 2131165237;
    public static final int separator2 = 2131165297;
    public static final int separator3 = 2131165301;
    public static final int separatorLeft = 2131165331;
    public static final int separatorRight = 2131165332;
    public static final int showCustom = 2131165192;
    public static final int showHome = 2131165189;
    public static final int showTitle = 2131165191;
    public static final int summary = 2131165384;
    public static final int summary2 = 2131165388;
    public static final int tabMode = 2131165187;
    public static final int tabelas_label = 2131165234;
    public static final int table_infos = 2131165432;
    /**
     * team_1 and team_2 are entries 51 and 52 (2131165235 and 2131165236) and are distinct from
     * first_team and second_team at 2131165333 and 2131165334.
     */
    public static final int team_1 = 2131165235;
    public static final int team_2 = 2131165236;
    public static final int team_button = 2131165427;
    public static final int team_gallery = 2131165403;
    public static final int team_header = 2131165421;
    public static final int team_logo = 2131165422;
    public static final int team_name = 2131165361;
    public static final int team_stadium = 2131165423;
    public static final int team_stadium_capacity = 2131165424;
    public static final int teams = 2131165267;
    public static final int tick = 2131165362;
    public static final int time = 2131165349;
    public static final int time_extra = 2131165364;
    public static final int time_head = 2131165446;
    public static final int timeline = 2131165285;
    public static final int title = 2131165383;
    public static final int titles = 2131165369;
    public static final int toggle_escal = 2131165379;
    public static final int toggle_goals = 2131165373;
    public static final int toggle_match = 2131165376;
    public static final int top_bar = 2131165368;
    public static final int top_linear = 2131165233;
    public static final int total_derrotas = 2131165311;
    public static final int total_empates = 2131165308;
    public static final int total_gols_contra = 2131165317;
    public static final int total_gols_favor = 2131165314;
    public static final int total_pontos = 2131165320;
    public static final int total_vitorias = 2131165305;
    public static final int triangle = 2131165201;
    public static final int tuto = 2131165371;
    public static final int underline = 2131165202;
    public static final int useLogo = 2131165188;
    public static final int versus = 2131165340;
    public static final int viewPager = 2131165370;
    public static final int viewSwitcher = 2131165265;
    public static final int viewSwitcher2 = 2131165294;
    public static final int vitorias_label = 2131165241;
    public static final int webView = 2131165431;
    public static final int week = 2131165262;
    public static final int won = 2131165276;
    public static final int wrap_content = 2131165184;
    public static final int xhdpi = 2131165206;
    public static final int year = 2131165356;
    public static final int yellow_card = 2131165270;
    public static final int yellow_cards = 2131165355;
    public static final int yellow_cards_head = 2131165443;
    public static final int yellow_red_cards = 2131165354;
    /**
     * The *_head ids sit at consecutive entries 257 to 262 in an order unlike their name order:
     * red_cards_head 2131165441, yellow_red_cards_head 2131165442, yellow_cards_head 2131165443,
     * goals_head 2131165444, played_head 2131165445 and time_head 2131165446.
     */
    public static final int yellow_red_cards_head = 2131165442;
}
