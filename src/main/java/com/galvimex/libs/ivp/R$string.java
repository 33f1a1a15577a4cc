/*
 * Holds string resource identifiers as int constants, one per resource name, for Android calls
 * that take a resource id (such as Context.getString) to look up the text. Nothing is computed or
 * shared at runtime; each value is a static final int initialised with a literal, so javac copies
 * the number into every class that reads it rather than reading this class. Any class that uses
 * these fields therefore has to be rebuilt together with this one, or it keeps the old numbers.
 */
package com.galvimex.libs.ivp;

/**
 * Declared final so no subclass can add or hide ids; it declares no constructor or instance
 * fields, so an instance would carry no state and callers only use the static fields.
 */
public final class R$string {
    /**
     * Declaration order does not follow value order: this field holds 2130968607, while hello
     * further down holds 2130968576, the smallest value here. Each constant is read by name, so
     * fields can be reordered without effect, but a value must not be edited by hand.
     */
    public static final int abs__action_bar_home_description = 2130968607;
    public static final int abs__action_bar_up_description = 2130968608;
    public static final int abs__action_menu_overflow_description = 2130968609;
    public static final int abs__action_mode_done = 2130968610;
    /**
     * This field and the one below it hold 2130968614 and 2130968612, an example of neighbouring
     * fields whose values are not in sequence.
     */
    public static final int abs__activitychooserview_choose_application = 2130968614;
    public static final int abs__activity_chooser_view_dialog_title_default = 2130968612;
    public static final int abs__activity_chooser_view_see_all = 2130968611;
    public static final int abs__share_action_provider_share_with = 2130968613;
    public static final int abs__shareactionprovider_share_with = 2130968615;
    public static final int abs__shareactionprovider_share_with_application = 2130968616;
    /**
     * The ids in this class run from 2130968576 (hello) to 2130968752 (comprank_col_diff), and the
     * class declares 177 fields. Code that stores an id, for example in a bundle or a preference,
     * must not rely on the number staying the same when resources are added.
     */
    public static final int acrescentar = 2130968682;
    public static final int ad_txt = 2130968578;
    public static final int alertas = 2130968654;
    public static final int alertas_maj = 2130968655;
    public static final int alerted_team_toast = 2130968707;
    public static final int alert_type_escal = 2130968681;
    public static final int alert_type_gols = 2130968684;
    public static final int alert_type_match = 2130968686;
    public static final int ao_vivo = 2130968646;
    public static final int ao_vivo_activity_title = 2130968647;
    public static final int ao_vivo_summary = 2130968653;
    public static final int ao_vivo_title = 2130968652;
    public static final int app_name = 2130968577;
    public static final int apagar = 2130968683;
    public static final int buts_matchs = 2130968697;
    public static final int choose = 2130968579;
    public static final int choose_team_summary = 2130968649;
    public static final int choose_team_title = 2130968650;
    public static final int cidade = 2130968679;
    public static final int classificacao_minus = 2130968644;
    /**
     * These url fields are ids of string resources, not links. The text has to be fetched through
     * the resource id before it is used.
     */
    public static final int comp_logo_url = 2130968632;
    public static final int comparativo = 2130968661;
    public static final int competitions = 2130968639;
    /**
     * The comprank_col fields hold the six highest values in the class, 2130968747 through
     * 2130968752, in the order played, victory, draw, lost, points, diff; the declarations list
     * them alphabetically instead.
     */
    public static final int comprank_col_diff = 2130968752;
    public static final int comprank_col_draw = 2130968749;
    public static final int comprank_col_lost = 2130968750;
    public static final int comprank_col_played = 2130968747;
    public static final int comprank_col_points = 2130968751;
    public static final int comprank_col_victory = 2130968748;
    public static final int dialog_confirm_reset_text = 2130968699;
    public static final int direito = 2130968724;
    public static final int elenco = 2130968659;
    public static final int elenco_team = 2130968660;
    public static final int em_campo = 2130968746;
    public static final int esquerdo = 2130968725;
    public static final int estatistica_general = 2130968741;
    /**
     * The event_ fields form a consecutive block, 2130968712 (event_1H) through 2130968720
     * (event_). Code that maps an event code to one of these ids has to name each field, because
     * the values are not in alphabetical order.
     */
    public static final int event_ = 2130968720;
    public static final int eventos = 2130968658;
    public static final int event_1H = 2130968712;
    public static final int event_2H = 2130968713;
    public static final int event_E1 = 2130968714;
    public static final int event_E2 = 2130968715;
    public static final int event_EH = 2130968717;
    public static final int event_FT = 2130968719;
    public static final int event_HT = 2130968716;
    public static final int event_PS = 2130968718;
    public static final int favorite_team = 2130968703;
    public static final int fim = 2130968645;
    public static final int forum = 2130968691;
    public static final int hello = 2130968576;
    public static final int idade = 2130968685;
    public static final int in_live = 2130968641;
    public static final int jogos = 2130968642;
    public static final int jogos_jogados = 2130968734;
    public static final int match_details = 2130968698;
    public static final int matchs = 2130968640;
    public static final int matchs_en_cours = 2130968709;
    public static final int matchs_finis = 2130968711;
    public static final int matchs_maj = 2130968657;
    public static final int matchs_venir = 2130968710;
    public static final int menutop_btn_aovivo = 2130968635;
    public static final int menutop_btn_forum = 2130968638;
    public static final int menutop_btn_rankings = 2130968637;
    public static final int menutop_btn_team = 2130968636;
    public static final int meu_time = 2130968651;
    /**
     * minutes_timeline (2130968670) and minutes_extra_timeline (2130968671) are adjacent values;
     * which one a caller passes decides which text it gets.
     */
    public static final int minutes_extra_timeline = 2130968671;
    public static final int minutes_timeline = 2130968670;
    public static final int my_team_warning = 2130968662;
    public static final int nacionalidade = 2130968677;
    public static final int nascimento = 2130968678;
    public static final int no_dialog = 2130968705;
    public static final int not_alerted_team_toast = 2130968706;
    public static final int ok = 2130968631;
    public static final int person_image_url = 2130968634;
    public static final int player_altura = 2130968722;
    public static final int player_carreira = 2130968674;
    public static final int player_pe = 2130968723;
    public static final int player_peso = 2130968721;
    public static final int player_trofeus = 2130968676;
    public static final int player_ultimos_jogo = 2130968675;
    public static final int posicao = 2130968680;
    public static final int position_ranking = 2130968695;
    public static final int primeiro_tempo = 2130968672;
    public static final int primeiro_tempo_match = 2130968729;
    public static final int progress_loading = 2130968603;
    public static final int progress_no_results = 2130968630;
    public static final int pts = 2130968694;
    public static final int ranking_cards = 2130968689;
    public static final int ranking_geral = 2130968648;
    public static final int ranking_players = 2130968696;
    public static final int ranking_posicao = 2130968742;
    public static final int ranking_scorers = 2130968688;
    public static final int refresh = 2130968687;
    public static final int rodada = 2130968643;
    public static final int role = 2130968690;
    public static final int scorers_rankings_goals = 2130968692;
    public static final int scorers_rankings_matchs = 2130968693;
    public static final int segundo_tempo = 2130968673;
    public static final int segundo_tempo_match = 2130968730;
    public static final int share = 2130968602;
    public static final int share_after = 2130968728;
    public static final int share_before = 2130968727;
    public static final int share_live = 2130968726;
    /**
     * The shareact fields occupy 2130968580 to 2130968596 and 2130968604 to 2130968606, with the
     * sharenews fields (2130968597 to 2130968600) and others in between. Like the rest, they are
     * grouped by name rather than by value.
     */
    public static final int shareact_app = 2130968580;
    public static final int shareact_article = 2130968581;
    public static final int shareact_customer_support = 2130968583;
    public static final int shareact_fb_caption = 2130968586;
    public static final int shareact_fb_desc = 2130968587;
    public static final int shareact_fb_title = 2130968584;
    public static final int shareact_mailapp_extra = 2130968589;
    public static final int shareact_mailapp_subject = 2130968588;
    public static final int shareact_more = 2130968590;
    public static final int shareact_rate = 2130968591;
    public static final int shareact_report = 2130968592;
    public static final int shareact_report_bug_app = 2130968593;
    public static final int shareact_shared_article_text = 2130968604;
    public static final int shareact_shared_article_text_facebook = 2130968606;
    public static final int shareact_shared_article_text_twitter = 2130968605;
    public static final int shareact_twitter = 2130968585;
    public static final int shareact_via_fb = 2130968594;
    public static final int shareact_via_mail = 2130968595;
    public static final int shareact_via_twiter = 2130968596;
    public static final int shareact_visit = 2130968582;
    public static final int sharenews_DiagOptionsFacebook = 2130968600;
    public static final int sharenews_DiagOptionsMail = 2130968598;
    public static final int sharenews_DiagOptionsTitle = 2130968597;
    public static final int sharenews_DiagOptionsTwitter = 2130968599;
    public static final int stats_em_casa = 2130968744;
    public static final int stats_fora = 2130968745;
    public static final int stats_total = 2130968743;
    public static final int tab_numeros = 2130968731;
    public static final int tab_partidas = 2130968732;
    public static final int tabelas = 2130968733;
    /**
     * The table fields hold consecutive values 2130968735 to 2130968740 in the order vitorias,
     * empates, derrotas, gols_a_favor, gols_contra, pontos. This differs from the alphabetical
     * order of the declarations.
     */
    public static final int table_derrotas = 2130968737;
    public static final int table_empates = 2130968736;
    public static final int table_gols_a_favor = 2130968738;
    public static final int table_gols_contra = 2130968739;
    public static final int table_pontos = 2130968740;
    public static final int table_vitorias = 2130968735;
    public static final int team_elenco = 2130968664;
    public static final int team_estadio = 2130968667;
    public static final int team_estadio_capacity = 2130968668;
    public static final int team_estatisticas = 2130968665;
    public static final int team_jogos = 2130968663;
    public static final int team_logo_url = 2130968633;
    public static final int teams = 2130968656;
    public static final int teams_ranking = 2130968702;
    public static final int teams_trofeus = 2130968666;
    /**
     * The timeagohelper fields fill 2130968617 to 2130968629, thirteen consecutive values.
     * prefix_order is 617 and suffixAgo is 618, then seconds, minute, minutes, hour, hours, day,
     * days, month, months, year and years follow up to 629. Singular and plural forms are separate
     * ids, so the caller picks the id to match the count.
     */
    public static final int timeagohelper_day = 2130968624;
    public static final int timeagohelper_days = 2130968625;
    public static final int timeagohelper_hour = 2130968622;
    public static final int timeagohelper_hours = 2130968623;
    public static final int timeagohelper_minute = 2130968620;
    public static final int timeagohelper_minutes = 2130968621;
    public static final int timeagohelper_month = 2130968626;
    public static final int timeagohelper_months = 2130968627;
    public static final int timeagohelper_prefix_order = 2130968617;
    public static final int timeagohelper_seconds = 2130968619;
    public static final int timeagohelper_suffixAgo = 2130968618;
    public static final int timeagohelper_year = 2130968628;
    public static final int timeagohelper_years = 2130968629;
    /**
     * twitact_status_updated (2130968601) sits between the sharenews block and share (2130968602).
     * Its value, like every other, is fixed here and read only by name.
     */
    public static final int twitact_status_updated = 2130968601;
    public static final int unknown = 2130968669;
    public static final int yes = 2130968704;
    public static final int you_wont_be_alerted_on_this_match = 2130968708;
    public static final int you_will_be_alerted_on_this_match = 2130968700;
    public static final int you_will_not_be_alerted_on_this_match = 2130968701;
}
