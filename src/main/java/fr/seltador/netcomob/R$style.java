/*
 * Maps each style and theme resource name to an int identifier. Like the string table, it holds
 * only static final int literals, with no methods, state or call order. Every value is inlined
 * into the classes that read it. The 113 values are distinct and fill 2131099648 to 2131099760
 * with no gaps, so any new value inside that span would repeat an existing one.
 */
package fr.seltador.netcomob;

/**
 * The triple underscore after Sherlock is part of each identifier. It separates, for example,
 * Sherlock___Widget_ActionBar (2131099650) from Widget_Sherlock_ActionBar (2131099651).
 */
public final class R$style {
    public static final int CustomTabPageIndicator = 2131099741;
    public static final int DialogWindowTitle_Sherlock = 2131099700;
    public static final int DialogWindowTitle_Sherlock_Light = 2131099701;
    /**
     * Indicator and its five suffixed forms take consecutive values, 2131099742 to 2131099747, in
     * the listed order. MatchScore, MatchTeamName, RankingRow, ScorerHeader, MatchTeamHistory,
     * TeamHistory and the two RowPlayerCarreira fields follow in that order, up to 2131099755.
     */
    public static final int Indicator = 2131099742;
    public static final int Indicator_Custom = 2131099743;
    public static final int Indicator_Date = 2131099744;
    public static final int Indicator_Month = 2131099745;
    public static final int Indicator_MatchNumber = 2131099746;
    public static final int Indicator_MatchsLabel = 2131099747;
    public static final int MatchScore = 2131099748;
    public static final int MatchTeamName = 2131099749;
    public static final int RankingRow = 2131099750;
    public static final int ScorerHeader = 2131099751;
    public static final int MatchTeamHistory = 2131099752;
    public static final int TeamHistory = 2131099753;
    public static final int RowPlayerCarreira = 2131099754;
    public static final int RowPlayerCarreiraLabel = 2131099755;
    public static final int SectionTitle = 2131099648;
    /**
     * The Sherlock___ fields are spread between 2131099650 and 2131099726. Some sit just below a
     * related name, for example Sherlock___Widget_Holo_Spinner at 2131099684, right before
     * Widget_Sherlock_Spinner_DropDown_ActionBar at 2131099685.
     */
    public static final int Sherlock___TextAppearance_Small = 2131099720;
    public static final int Sherlock___Theme = 2131099723;
    public static final int Sherlock___Theme_DarkActionBar = 2131099725;
    public static final int Sherlock___Theme_Dialog = 2131099726;
    public static final int Sherlock___Theme_Light = 2131099724;
    public static final int Sherlock___Widget_ActionBar = 2131099650;
    public static final int Sherlock___Widget_ActionMode = 2131099671;
    public static final int Sherlock___Widget_ActivityChooserView = 2131099679;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131099690;
    public static final int Sherlock___Widget_Holo_ListView = 2131099687;
    public static final int Sherlock___Widget_Holo_Spinner = 2131099684;
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131099718;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131099719;
    public static final int TextAppearance_Sherlock_Light_Small = 2131099722;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131099713;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131099715;
    public static final int TextAppearance_Sherlock_Small = 2131099721;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131099702;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131099705;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131099706;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131099703;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131099704;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131099709;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131099710;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131099707;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131099708;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131099717;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131099711;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131099712;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131099714;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131099716;
    public static final int TextAppearance_TabPageIndicator = 2131099739;
    public static final int Theme_PageIndicatorDefaults = 2131099737;
    /**
     * By value, the Theme_Sherlock variants run from 2131099727 to 2131099736 in this order: base,
     * Light, Light_DarkActionBar, NoActionBar, Light_NoActionBar, ForceOverflow,
     * Light_ForceOverflow, Light_DarkActionBar_ForceOverflow, Dialog, Light_Dialog.
     */
    public static final int Theme_Sherlock = 2131099727;
    public static final int Theme_Sherlock_Dialog = 2131099735;
    public static final int Theme_Sherlock_ForceOverflow = 2131099732;
    public static final int Theme_Sherlock_Light = 2131099728;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131099729;
    public static final int Theme_Sherlock_Light_DarkActionBar_ForceOverflow = 2131099734;
    public static final int Theme_Sherlock_Light_Dialog = 2131099736;
    public static final int Theme_Sherlock_Light_ForceOverflow = 2131099733;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131099731;
    public static final int Theme_Sherlock_NoActionBar = 2131099730;
    /**
     * Theme_StyledApp (2131099756) is followed by Widget_Styled_ActionBar and
     * Widget_Styled_ActionBar_Title (2131099757 and 2131099758). Theme_StyledAppHome (2131099759)
     * is followed by Widget_Styled_ActionBarHome (2131099760), the highest value in the class.
     */
    public static final int Theme_StyledApp = 2131099756;
    public static final int Theme_StyledAppHome = 2131099759;
    public static final int TopBarButton = 2131099740;
    public static final int Widget = 2131099649;
    /**
     * In many pairs the Light form comes at the next value, such as ActionButton 2131099665 and
     * Light_ActionButton 2131099666. Where an _Inverse form exists, it directly follows its Light
     * form, as in TabBar 2131099659, Light_TabBar 2131099660 and Light_TabBar_Inverse 2131099661.
     */
    public static final int Widget_Sherlock_ActionBar = 2131099651;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131099652;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131099659;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131099662;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131099656;
    public static final int Widget_Sherlock_ActionButton = 2131099665;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131099667;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131099669;
    public static final int Widget_Sherlock_ActionMode = 2131099672;
    public static final int Widget_Sherlock_ActivityChooserView = 2131099680;
    public static final int Widget_Sherlock_Button_Small = 2131099682;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131099691;
    public static final int Widget_Sherlock_Light_ActionBar = 2131099653;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131099654;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131099655;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131099660;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131099661;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131099663;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131099664;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131099657;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131099658;
    public static final int Widget_Sherlock_Light_ActionButton = 2131099666;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131099668;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131099670;
    public static final int Widget_Sherlock_Light_ActionMode = 2131099673;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131099674;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131099681;
    public static final int Widget_Sherlock_Light_Button_Small = 2131099683;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131099692;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131099676;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131099689;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131099678;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131099694;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131099696;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131099698;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131099686;
    public static final int Widget_Sherlock_ListPopupWindow = 2131099675;
    public static final int Widget_Sherlock_ListView_DropDown = 2131099688;
    public static final int Widget_Sherlock_PopupMenu = 2131099677;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131099693;
    public static final int Widget_Sherlock_ProgressBar = 2131099695;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131099697;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131099685;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131099699;
    public static final int Widget_Styled_ActionBar = 2131099757;
    public static final int Widget_Styled_ActionBarHome = 2131099760;
    public static final int Widget_Styled_ActionBar_Title = 2131099758;
    /**
     * Widget_TabPageIndicator (2131099738) sits between Theme_PageIndicatorDefaults (2131099737)
     * and TextAppearance_TabPageIndicator (2131099739). TopBarButton (2131099740) and
     * CustomTabPageIndicator (2131099741) come next.
     */
    public static final int Widget_TabPageIndicator = 2131099738;
}
