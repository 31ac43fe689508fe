/*
 * Holds 434 public int constants, one per named color entry, and no methods beyond a private
 * constructor, so nothing runs and nothing changes at run time. The values form the unbroken run
 * 2131099648 through 2131100081, each number used by exactly one field. Across that run the values
 * rise by one in the character-code order of the field names, so names beginning with an uppercase
 * letter take the lowest numbers. That is why the block of C names in the middle of the listing
 * holds values below every lowercase name around it.
 */
package com.telritra.android.student;

/**
 * The fields are static, so they are read through the class name with no instance. Each is a
 * public static final int with a literal initializer, which makes it a constant variable in Java.
 * It can therefore serve as a switch case label, and a class built against it keeps the number it
 * saw when it was built, even if the value here later differs. The final modifier together with
 * the private constructor means the class can neither be instantiated from outside nor subclassed.
 */
public final class R$color {
    /**
     * This is the lowest value among the lowercase names: 2131099670 is 22 above the 2131099648
     * held by C0. The gap matches the 22 names starting with uppercase C, whose character code 67
     * sorts before the 97 of lowercase a. Every lowercase name that follows continues upward from
     * here.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099670;
    public static final int abc_background_cache_hint_selector_material_light = 2131099671;
    public static final int abc_btn_colored_borderless_text_material = 2131099672;
    public static final int abc_btn_colored_text_material = 2131099673;
    public static final int abc_color_highlight_material = 2131099674;
    public static final int abc_decor_view_status_guard = 2131099675;
    public static final int abc_decor_view_status_guard_light = 2131099676;
    public static final int abc_hint_foreground_material_dark = 2131099677;
    public static final int abc_hint_foreground_material_light = 2131099678;
    public static final int abc_primary_text_disable_only_material_dark = 2131099679;
    public static final int abc_primary_text_disable_only_material_light = 2131099680;
    public static final int abc_primary_text_material_dark = 2131099681;
    public static final int abc_primary_text_material_light = 2131099682;
    public static final int abc_search_url_text = 2131099683;
    public static final int abc_search_url_text_normal = 2131099684;
    public static final int abc_search_url_text_pressed = 2131099685;
    public static final int abc_search_url_text_selected = 2131099686;
    public static final int abc_secondary_text_material_dark = 2131099687;
    public static final int abc_secondary_text_material_light = 2131099688;
    /**
     * The six names sharing the abc_tint_ prefix hold six consecutive values, 2131099689 through
     * 2131099694, because names with a common prefix sort next to one another. Their order inside
     * the group comes from the letters after the prefix: btn, default, edittext, seek, spinner,
     * switch.
     */
    public static final int abc_tint_btn_checkable = 2131099689;
    public static final int abc_tint_default = 2131099690;
    public static final int abc_tint_edittext = 2131099691;
    public static final int abc_tint_seek_thumb = 2131099692;
    public static final int abc_tint_spinner = 2131099693;
    public static final int abc_tint_switch_track = 2131099694;
    /**
     * The value 2131099695 follows abc_tint_switch_track at 2131099694. The two names first differ
     * at their second character, where b sorts before c, so every abc name stays below every acc
     * name.
     */
    public static final int accent_material_dark = 2131099695;
    public static final int accent_material_light = 2131099696;
    public static final int androidx_core_ripple_material_light = 2131099697;
    public static final int androidx_core_secondary_text_default_material_light = 2131099698;
    public static final int app_color_grey = 2131099699;
    public static final int asr_bg = 2131099700;
    public static final int background_floating_material_dark = 2131099701;
    public static final int background_floating_material_light = 2131099702;
    public static final int background_material_dark = 2131099703;
    public static final int background_material_light = 2131099704;
    public static final int bgColor_overlay = 2131099705;
    public static final int bg_difficulty = 2131099706;
    /**
     * Here black holds 2131099707 and black_translucent holds 2131099708. A name that is a full
     * prefix of another always sorts first, so the shorter name takes the lower value.
     */
    public static final int black = 2131099707;
    public static final int black_translucent = 2131099708;
    public static final int blue = 2131099709;
    public static final int border = 2131099710;
    public static final int bright_foreground_disabled_material_dark = 2131099711;
    public static final int bright_foreground_disabled_material_light = 2131099712;
    public static final int bright_foreground_inverse_material_dark = 2131099713;
    public static final int bright_foreground_inverse_material_light = 2131099714;
    public static final int bright_foreground_material_dark = 2131099715;
    public static final int bright_foreground_material_light = 2131099716;
    public static final int btn_common_color = 2131099717;
    public static final int button_material_dark = 2131099718;
    public static final int button_material_light = 2131099719;
    /**
     * The lowercase c_3B holds 2131099720, directly after button_material_light at 2131099719. Its
     * uppercase counterparts later in the listing all hold values below 2131099670. Java names are
     * case-sensitive, so c_3B and any C name are separate fields with separate values.
     */
    public static final int c_3B = 2131099720;
    public static final int c_BA = 2131099721;
    public static final int c_FF = 2131099722;
    public static final int cardview_dark_background = 2131099723;
    public static final int cardview_light_background = 2131099724;
    public static final int cardview_shadow_end_color = 2131099725;
    public static final int cardview_shadow_start_color = 2131099726;
    /**
     * The value 2131099727 places changeCamera after the cardview names, 2131099723 to 2131099726,
     * and after c_FF at 2131099722. Underscore (95) sorts before a (97), and a sorts before h
     * (104), giving the order c_, ca, ch. The uppercase C inside the name only matters where two
     * names share every earlier character.
     */
    public static final int changeCamera = 2131099727;
    public static final int check_answer_right = 2131099728;
    public static final int checkbox_themeable_attribute_color = 2131099729;
    public static final int circle_avatar_man = 2131099730;
    public static final int circle_avatar_woman = 2131099731;
    public static final int click_bg = 2131099732;
    /**
     * The names colorAccent, colorPrimary and colorPrimaryDark take 2131099733 to 2131099735,
     * ahead of color_blue_theme at 2131099736. At the sixth character, uppercase A (65) and P (80)
     * sort before underscore (95).
     */
    public static final int colorAccent = 2131099733;
    public static final int colorPrimary = 2131099734;
    public static final int colorPrimaryDark = 2131099735;
    public static final int color_blue_theme = 2131099736;
    public static final int color_check_rect_bac = 2131099737;
    public static final int color_click_num_bac = 2131099738;
    public static final int color_click_rect_bac = 2131099739;
    public static final int color_click_rect_bg_filter = 2131099740;
    public static final int color_click_tips_row = 2131099741;
    public static final int color_font_dialog_blue = 2131099742;
    public static final int color_font_dialog_cancel = 2131099743;
    public static final int color_font_dialog_line = 2131099744;
    public static final int color_font_dialog_ok = 2131099745;
    public static final int color_font_dialog_title = 2131099746;
    public static final int color_font_item_theme_status = 2131099747;
    public static final int color_font_item_theme_title = 2131099748;
    public static final int color_font_money = 2131099749;
    public static final int color_font_report = 2131099750;
    public static final int color_font_ticket = 2131099751;
    public static final int color_font_white = 2131099752;
    public static final int color_green_theme = 2131099753;
    public static final int color_half_transparent_black = 2131099754;
    public static final int color_indicator_line = 2131099755;
    public static final int color_indicator_normal = 2131099756;
    public static final int color_indicator_selected = 2131099757;
    public static final int color_member_user = 2131099758;
    public static final int color_parent_limited = 2131099759;
    /**
     * The field color_primary holds 2131099760, while colorPrimary holds 2131099734, 26 lower. The
     * two names differ only by an underscore and letter case, yet they are distinct fields.
     * Reading the wrong one compiles without error and yields the other number.
     */
    public static final int color_primary = 2131099760;
    public static final int color_recharge_background = 2131099761;
    public static final int color_recharge_gold_bg = 2131099762;
    public static final int color_recharge_gold_border = 2131099763;
    public static final int color_recharge_gold_bottom = 2131099764;
    public static final int color_recharge_gold_center = 2131099765;
    public static final int color_recharge_gold_describe = 2131099766;
    public static final int color_recharge_gold_title = 2131099767;
    public static final int color_recharge_member_first_buy = 2131099768;
    public static final int color_recharge_member_price = 2131099769;
    public static final int color_recharge_member_title = 2131099770;
    public static final int color_recharge_sliver_bg = 2131099771;
    public static final int color_recharge_sliver_bottom = 2131099772;
    public static final int color_recharge_sliver_center = 2131099773;
    public static final int color_recharge_sliver_describe = 2131099774;
    public static final int color_recharge_sliver_title = 2131099775;
    public static final int color_recharge_title_normal_background = 2131099776;
    public static final int color_recharge_title_selected_background = 2131099777;
    public static final int color_red_theme = 2131099778;
    public static final int color_text_create_theme = 2131099779;
    public static final int color_theme_item_type = 2131099780;
    public static final int color_time_limited = 2131099781;
    public static final int color_week_indicator_selected = 2131099782;
    public static final int common_line_color = 2131099783;
    public static final int corner = 2131099784;
    public static final int dark_mask = 2131099785;
    public static final int day_darkly = 2131099786;
    public static final int day_light = 2131099787;
    /**
     * The value 2131099788 is followed in number not by the next line but by
     * default_shadowback_color further down, which holds 2131099789. The C block between them sits
     * out of value order in the listing. At the differing character, underscore (95) sorts before
     * b (98).
     */
    public static final int default_shadow_color = 2131099788;
    /**
     * C0 holds 2131099648, the lowest value in the class. The 22 fields on this line and the
     * following ones run from 2131099648 to 2131099669. Sorting every field by value would move
     * exactly this block to the top and leave the remaining fields in their present order.
     */
    public static final int C0 = 2131099648;
    public static final int C00 = 2131099649;
    public static final int C1 = 2131099650;
    public static final int C10 = 2131099651;
    public static final int C11 = 2131099652;
    public static final int C12 = 2131099653;
    public static final int C13 = 2131099654;
    public static final int C2 = 2131099655;
    /**
     * Here C2D holds 2131099656, between C2 at 2131099655 and C3 at 2131099657. C2 is a prefix of
     * C2D and so sorts first, and the third character D (68) comes after digit 2 (50) in the
     * comparison with C3.
     */
    public static final int C2D = 2131099656;
    public static final int C3 = 2131099657;
    public static final int C4 = 2131099658;
    public static final int C5 = 2131099659;
    public static final int C58 = 2131099660;
    public static final int C6 = 2131099661;
    public static final int C78 = 2131099662;
    public static final int C8 = 2131099663;
    public static final int C8E = 2131099664;
    /**
     * The name C8b holds 2131099665, one above C8E at 2131099664. At the third character,
     * uppercase E (69) sorts before lowercase b (98), so C8E, C8b, C8c and C8d take 2131099664 to
     * 2131099667 in that order.
     */
    public static final int C8b = 2131099665;
    public static final int C8c = 2131099666;
    public static final int C8d = 2131099667;
    public static final int C9 = 2131099668;
    /**
     * C_EE holds 2131099669, the top of the C block, directly after C9 at 2131099668. Underscore
     * (95) sorts after every digit (48 to 57), so it comes last among these names. One more,
     * 2131099670, is the value of the first lowercase field.
     */
    public static final int C_EE = 2131099669;
    /**
     * The value 2131099789 resumes the lowercase sequence exactly where default_shadow_color left
     * off at 2131099788. It is the start of an unbroken climb by one per line down to the last
     * field.
     */
    public static final int default_shadowback_color = 2131099789;
    public static final int design_bottom_navigation_shadow_color = 2131099790;
    public static final int design_box_stroke_color = 2131099791;
    /**
     * The design_dark_default_ names take 2131099792 to 2131099804, before the design_default_
     * names from 2131099805. The names first differ at their eighth character, a against e. Each
     * dark name pairs with a plain name 13 higher: design_dark_default_color_error holds
     * 2131099793 and design_default_color_error holds 2131099806.
     */
    public static final int design_dark_default_color_background = 2131099792;
    public static final int design_dark_default_color_error = 2131099793;
    public static final int design_dark_default_color_on_background = 2131099794;
    public static final int design_dark_default_color_on_error = 2131099795;
    public static final int design_dark_default_color_on_primary = 2131099796;
    public static final int design_dark_default_color_on_secondary = 2131099797;
    public static final int design_dark_default_color_on_surface = 2131099798;
    public static final int design_dark_default_color_primary = 2131099799;
    public static final int design_dark_default_color_primary_dark = 2131099800;
    public static final int design_dark_default_color_primary_variant = 2131099801;
    public static final int design_dark_default_color_secondary = 2131099802;
    public static final int design_dark_default_color_secondary_variant = 2131099803;
    public static final int design_dark_default_color_surface = 2131099804;
    public static final int design_default_color_background = 2131099805;
    public static final int design_default_color_error = 2131099806;
    public static final int design_default_color_on_background = 2131099807;
    public static final int design_default_color_on_error = 2131099808;
    public static final int design_default_color_on_primary = 2131099809;
    public static final int design_default_color_on_secondary = 2131099810;
    public static final int design_default_color_on_surface = 2131099811;
    public static final int design_default_color_primary = 2131099812;
    public static final int design_default_color_primary_dark = 2131099813;
    public static final int design_default_color_primary_variant = 2131099814;
    public static final int design_default_color_secondary = 2131099815;
    public static final int design_default_color_secondary_variant = 2131099816;
    public static final int design_default_color_surface = 2131099817;
    public static final int design_error = 2131099818;
    public static final int design_fab_shadow_end_color = 2131099819;
    public static final int design_fab_shadow_mid_color = 2131099820;
    public static final int design_fab_shadow_start_color = 2131099821;
    public static final int design_fab_stroke_end_inner_color = 2131099822;
    public static final int design_fab_stroke_end_outer_color = 2131099823;
    public static final int design_fab_stroke_top_inner_color = 2131099824;
    public static final int design_fab_stroke_top_outer_color = 2131099825;
    public static final int design_icon_tint = 2131099826;
    public static final int design_snackbar_background_color = 2131099827;
    public static final int dialog_bar_bg = 2131099828;
    public static final int dim_foreground_disabled_material_dark = 2131099829;
    public static final int dim_foreground_disabled_material_light = 2131099830;
    public static final int dim_foreground_material_dark = 2131099831;
    public static final int dim_foreground_material_light = 2131099832;
    public static final int disabled_gray = 2131099833;
    public static final int draw_bg = 2131099834;
    public static final int edit_bg = 2131099835;
    public static final int error_color_material_dark = 2131099836;
    public static final int error_color_material_light = 2131099837;
    public static final int exo_edit_mode_background_color = 2131099838;
    public static final int forbidden_title = 2131099839;
    public static final int foreground_material_dark = 2131099840;
    public static final int foreground_material_light = 2131099841;
    public static final int green = 2131099842;
    public static final int guideline = 2131099843;
    public static final int highlighted_text_material_dark = 2131099844;
    public static final int highlighted_text_material_light = 2131099845;
    public static final int inlay_style_sure = 2131099846;
    /**
     * The field lfile_colorAccent holds 2131099847, far from colorAccent at 2131099733. Its
     * leading l places it after inlay_style_sure at 2131099846. Names that share a suffix but not
     * a prefix end up in unrelated places in the run.
     */
    public static final int lfile_colorAccent = 2131099847;
    public static final int lfile_colorPrimary = 2131099848;
    public static final int lfile_colorPrimaryDark = 2131099849;
    public static final int lfile_defaultColor = 2131099850;
    public static final int lfile_gray = 2131099851;
    public static final int lfile_lightgray = 2131099852;
    public static final int lfile_white = 2131099853;
    public static final int line = 2131099854;
    public static final int login_line = 2131099855;
    public static final int login_main_color = 2131099856;
    public static final int login_tab_font_selected = 2131099857;
    public static final int login_tab_font_unselected = 2131099858;
    public static final int material_blue_grey_800 = 2131099859;
    public static final int material_blue_grey_900 = 2131099860;
    public static final int material_blue_grey_950 = 2131099861;
    public static final int material_deep_teal_200 = 2131099862;
    public static final int material_deep_teal_500 = 2131099863;
    public static final int material_grey_100 = 2131099864;
    public static final int material_grey_300 = 2131099865;
    /**
     * The name material_grey_50 holds 2131099866, between material_grey_300 at 2131099865 and
     * material_grey_600 at 2131099867. Digits are compared one character at a time, not as
     * numbers, and 3 < 5 < 6. So the suffix 50 lands after 300 and before 600, and 100 stays first
     * at 2131099864.
     */
    public static final int material_grey_50 = 2131099866;
    public static final int material_grey_600 = 2131099867;
    public static final int material_grey_800 = 2131099868;
    public static final int material_grey_850 = 2131099869;
    public static final int material_grey_900 = 2131099870;
    public static final int material_on_background_disabled = 2131099871;
    public static final int material_on_background_emphasis_high_type = 2131099872;
    public static final int material_on_background_emphasis_medium = 2131099873;
    public static final int material_on_primary_disabled = 2131099874;
    public static final int material_on_primary_emphasis_high_type = 2131099875;
    public static final int material_on_primary_emphasis_medium = 2131099876;
    public static final int material_on_surface_disabled = 2131099877;
    public static final int material_on_surface_emphasis_high_type = 2131099878;
    public static final int material_on_surface_emphasis_medium = 2131099879;
    public static final int material_slider_active_tick_marks_color = 2131099880;
    public static final int material_slider_active_track_color = 2131099881;
    public static final int material_slider_halo_color = 2131099882;
    public static final int material_slider_inactive_tick_marks_color = 2131099883;
    public static final int material_slider_inactive_track_color = 2131099884;
    public static final int material_slider_thumb_color = 2131099885;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099886;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099887;
    public static final int mtrl_bottom_nav_item_tint = 2131099888;
    public static final int mtrl_bottom_nav_ripple_color = 2131099889;
    public static final int mtrl_btn_bg_color_selector = 2131099890;
    public static final int mtrl_btn_ripple_color = 2131099891;
    public static final int mtrl_btn_stroke_color_selector = 2131099892;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099893;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099894;
    public static final int mtrl_btn_text_color_disabled = 2131099895;
    public static final int mtrl_btn_text_color_selector = 2131099896;
    public static final int mtrl_btn_transparent_bg_color = 2131099897;
    public static final int mtrl_calendar_item_stroke_color = 2131099898;
    public static final int mtrl_calendar_selected_range = 2131099899;
    public static final int mtrl_card_view_foreground = 2131099900;
    public static final int mtrl_card_view_ripple = 2131099901;
    public static final int mtrl_chip_background_color = 2131099902;
    public static final int mtrl_chip_close_icon_tint = 2131099903;
    public static final int mtrl_chip_ripple_color = 2131099904;
    public static final int mtrl_chip_surface_color = 2131099905;
    public static final int mtrl_chip_text_color = 2131099906;
    public static final int mtrl_choice_chip_background_color = 2131099907;
    public static final int mtrl_choice_chip_ripple_color = 2131099908;
    public static final int mtrl_choice_chip_text_color = 2131099909;
    public static final int mtrl_error = 2131099910;
    public static final int mtrl_fab_bg_color_selector = 2131099911;
    public static final int mtrl_fab_icon_text_color_selector = 2131099912;
    public static final int mtrl_fab_ripple_color = 2131099913;
    public static final int mtrl_filled_background_color = 2131099914;
    public static final int mtrl_filled_icon_tint = 2131099915;
    public static final int mtrl_filled_stroke_color = 2131099916;
    public static final int mtrl_indicator_text_color = 2131099917;
    public static final int mtrl_navigation_item_background_color = 2131099918;
    public static final int mtrl_navigation_item_icon_tint = 2131099919;
    public static final int mtrl_navigation_item_text_color = 2131099920;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099921;
    public static final int mtrl_outlined_icon_tint = 2131099922;
    public static final int mtrl_outlined_stroke_color = 2131099923;
    public static final int mtrl_popupmenu_overlay_color = 2131099924;
    public static final int mtrl_scrim_color = 2131099925;
    public static final int mtrl_tabs_colored_ripple_color = 2131099926;
    public static final int mtrl_tabs_icon_color_selector = 2131099927;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099928;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099929;
    public static final int mtrl_tabs_ripple_color = 2131099930;
    public static final int mtrl_text_btn_text_color_selector = 2131099931;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099932;
    public static final int mtrl_textinput_disabled_color = 2131099933;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099934;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099935;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099936;
    public static final int night_darkly = 2131099937;
    public static final int night_light = 2131099938;
    public static final int none = 2131099939;
    public static final int notification_action_color_filter = 2131099940;
    public static final int notification_icon_bg_color = 2131099941;
    public static final int notification_material_background_media_default_color = 2131099942;
    public static final int open_video_bg = 2131099943;
    public static final int orange = 2131099944;
    public static final int pickerview_bgColor_default = 2131099945;
    public static final int pickerview_bgColor_overlay = 2131099946;
    public static final int pickerview_bg_topbar = 2131099947;
    public static final int pickerview_timebtn_nor = 2131099948;
    public static final int pickerview_timebtn_pre = 2131099949;
    public static final int pickerview_topbar_title = 2131099950;
    public static final int pickerview_wheelview_textcolor_center = 2131099951;
    public static final int pickerview_wheelview_textcolor_divider = 2131099952;
    public static final int pickerview_wheelview_textcolor_out = 2131099953;
    /**
     * picture_color_20 holds 2131099954 and picture_color_20c064 holds 2131099955. The same prefix
     * rule applies when the longer name continues with letters and digits after the shared part.
     */
    public static final int picture_color_20 = 2131099954;
    public static final int picture_color_20c064 = 2131099955;
    public static final int picture_color_394a3e = 2131099956;
    public static final int picture_color_4d = 2131099957;
    public static final int picture_color_4e4d4e = 2131099958;
    /**
     * The name picture_color_529BeA holds 2131099959, after picture_color_4e4d4e at 2131099958 and
     * before picture_color_53575e at 2131099960. The first differing characters decide the order,
     * 4 < 5 and then 2 < 3; the mixed case later in the name plays no part here.
     */
    public static final int picture_color_529BeA = 2131099959;
    public static final int picture_color_53575e = 2131099960;
    public static final int picture_color_70 = 2131099961;
    public static final int picture_color_80 = 2131099962;
    public static final int picture_color_9b = 2131099963;
    public static final int picture_color_a83 = 2131099964;
    public static final int picture_color_aab2bd = 2131099965;
    public static final int picture_color_ba3 = 2131099966;
    public static final int picture_color_bfe85d = 2131099967;
    public static final int picture_color_black = 2131099968;
    public static final int picture_color_blue = 2131099969;
    /**
     * Here picture_color_e holds 2131099970 and picture_color_e0ff6100 holds 2131099971, and
     * picture_color_eb follows at 2131099972. The one-letter suffix comes first as a prefix, and
     * digit 0 (48) sorts before b (98).
     */
    public static final int picture_color_e = 2131099970;
    public static final int picture_color_e0ff6100 = 2131099971;
    public static final int picture_color_eb = 2131099972;
    public static final int picture_color_ec = 2131099973;
    public static final int picture_color_f0 = 2131099974;
    public static final int picture_color_f2 = 2131099975;
    public static final int picture_color_fa = 2131099976;
    public static final int picture_color_fa632d = 2131099977;
    public static final int picture_color_ff572e = 2131099978;
    public static final int picture_color_ffd042 = 2131099979;
    public static final int picture_color_ffe85d = 2131099980;
    public static final int picture_color_grey = 2131099981;
    public static final int picture_color_grey_3e = 2131099982;
    public static final int picture_color_half_grey = 2131099983;
    public static final int picture_color_half_white = 2131099984;
    public static final int picture_color_light_grey = 2131099985;
    public static final int picture_color_transparent = 2131099986;
    public static final int picture_color_transparent_e0db = 2131099987;
    public static final int picture_color_transparent_white = 2131099988;
    public static final int picture_color_white = 2131099989;
    public static final int picture_list_text_color = 2131099990;
    public static final int picture_preview_text_color = 2131099991;
    public static final int primary_dark_material_dark = 2131099992;
    public static final int primary_dark_material_light = 2131099993;
    public static final int primary_material_dark = 2131099994;
    public static final int primary_material_light = 2131099995;
    public static final int primary_text_default_material_dark = 2131099996;
    public static final int primary_text_default_material_light = 2131099997;
    public static final int primary_text_disabled_material_dark = 2131099998;
    public static final int primary_text_disabled_material_light = 2131099999;
    /**
     * privacy_agree holds 2131100000, which is 352 above the 2131099648 of C0, making it the 353rd
     * of the 434 values in numeric order.
     */
    public static final int privacy_agree = 2131100000;
    public static final int privacy_content = 2131100001;
    public static final int privacy_line = 2131100002;
    public static final int privacy_title = 2131100003;
    /**
     * The fields red, red_ and red_box hold 2131100004, 2131100005 and 2131100006. red is a prefix
     * of red_, which is a prefix of red_box. The trailing underscore makes red_ a separate field
     * from red, with its own value.
     */
    public static final int red = 2131100004;
    public static final int red_ = 2131100005;
    public static final int red_box = 2131100006;
    public static final int report_bg = 2131100007;
    public static final int right_icon = 2131100008;
    public static final int ripple_material_dark = 2131100009;
    public static final int ripple_material_light = 2131100010;
    public static final int scan_frame = 2131100011;
    public static final int scan_mask = 2131100012;
    public static final int secondary_text_default_material_dark = 2131100013;
    public static final int secondary_text_default_material_light = 2131100014;
    public static final int secondary_text_disabled_material_dark = 2131100015;
    public static final int secondary_text_disabled_material_light = 2131100016;
    public static final int service_content = 2131100017;
    public static final int service_title = 2131100018;
    public static final int settings_background = 2131100019;
    public static final int settings_times = 2131100020;
    public static final int settings_title = 2131100021;
    public static final int story_statistics_font = 2131100022;
    public static final int surrounding_area = 2131100023;
    public static final int switch_thumb_disabled_material_dark = 2131100024;
    public static final int switch_thumb_disabled_material_light = 2131100025;
    public static final int switch_thumb_material_dark = 2131100026;
    public static final int switch_thumb_material_light = 2131100027;
    public static final int switch_thumb_normal_material_dark = 2131100028;
    public static final int switch_thumb_normal_material_light = 2131100029;
    public static final int tab_selected = 2131100030;
    public static final int tab_unselected = 2131100031;
    public static final int test_mtrl_calendar_day = 2131100032;
    public static final int test_mtrl_calendar_day_selected = 2131100033;
    public static final int tooltip_background_dark = 2131100034;
    public static final int tooltip_background_light = 2131100035;
    public static final int transparent = 2131100036;
    public static final int tv_title_color = 2131100037;
    /**
     * The ucrop_color_ names run from 2131100038 to 2131100063, 26 consecutive values.
     * ucrop_scale_text_view_selector follows at 2131100064 because c sorts before s at the seventh
     * character.
     */
    public static final int ucrop_color_active_aspect_ratio = 2131100038;
    public static final int ucrop_color_active_controls_color = 2131100039;
    public static final int ucrop_color_ba3 = 2131100040;
    public static final int ucrop_color_black = 2131100041;
    public static final int ucrop_color_blaze_orange = 2131100042;
    public static final int ucrop_color_crop_background = 2131100043;
    public static final int ucrop_color_default_crop_frame = 2131100044;
    public static final int ucrop_color_default_crop_grid = 2131100045;
    public static final int ucrop_color_default_dimmed = 2131100046;
    public static final int ucrop_color_default_logo = 2131100047;
    public static final int ucrop_color_ebony_clay = 2131100048;
    public static final int ucrop_color_ec = 2131100049;
    public static final int ucrop_color_heather = 2131100050;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100051;
    public static final int ucrop_color_inactive_controls_color = 2131100052;
    public static final int ucrop_color_progress_wheel_line = 2131100053;
    public static final int ucrop_color_statusbar = 2131100054;
    public static final int ucrop_color_toolbar = 2131100055;
    public static final int ucrop_color_toolbar_widget = 2131100056;
    public static final int ucrop_color_white = 2131100057;
    public static final int ucrop_color_widget = 2131100058;
    public static final int ucrop_color_widget_active = 2131100059;
    public static final int ucrop_color_widget_background = 2131100060;
    public static final int ucrop_color_widget_rotate_angle = 2131100061;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100062;
    public static final int ucrop_color_widget_text = 2131100063;
    public static final int ucrop_scale_text_view_selector = 2131100064;
    public static final int upload_bg = 2131100065;
    public static final int week_bg = 2131100066;
    /**
     * white holds 2131100067 and white_translucent 2131100068, the same prefix pairing as black
     * and black_translucent. yellow then takes 2131100069, ahead of the zxing names.
     */
    public static final int white = 2131100067;
    public static final int white_translucent = 2131100068;
    public static final int yellow = 2131100069;
    /**
     * The zxing_custom_ names, 2131100070 to 2131100073, sort before the other zxing names
     * starting at 2131100074 because c comes before p, r, s, t and v. Within the
     * possible_result_points and viewfinder pairs, each custom variant sits apart from its plain
     * counterpart.
     */
    public static final int zxing_custom_possible_result_points = 2131100070;
    public static final int zxing_custom_result_view = 2131100071;
    public static final int zxing_custom_viewfinder_laser = 2131100072;
    public static final int zxing_custom_viewfinder_mask = 2131100073;
    public static final int zxing_possible_result_points = 2131100074;
    public static final int zxing_result_view = 2131100075;
    public static final int zxing_status_text = 2131100076;
    public static final int zxing_transparent = 2131100077;
    public static final int zxing_viewfinder_box = 2131100078;
    public static final int zxing_viewfinder_frame_corner = 2131100079;
    public static final int zxing_viewfinder_laser = 2131100080;
    /**
     * zxing_viewfinder_mask holds 2131100081, the highest value, closing the run: 2131100081 −
     * 2131099648 + 1 = 434, the number of fields. It is well under Integer.MAX_VALUE of
     * 2147483647, so every value fits a positive int without overflow.
     */
    public static final int zxing_viewfinder_mask = 2131100081;

    /**
     * Being private, the constructor can only be invoked from within this class, and the class
     * itself never invokes it. So no instance exists, and every field is read statically. The
     * empty body has no effect.
     */
    private R$color() {
    }
}
