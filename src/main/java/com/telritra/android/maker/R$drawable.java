/*
 * Maps drawable names to the int resource identifiers that Android resource APIs such as
 * Resources.getDrawable and ImageView.setImageResource accept. The identifiers sit in a flat table
 * of 2194 public static final int constants, held by a final class that cannot be instantiated.
 * Callers read a field by name and pass the int on. Nothing here runs or holds mutable state, so
 * no call order applies. The fields are listed in ascending character order, where digits sort
 * before underscore and underscore sorts before lowercase letters. Values climb by one per field
 * from 2131230727 to 2131232921, with a single step of two.
 */
package com.telritra.android.maker;

/**
 * The class is final and its constructor is private, so it exists only to carry static fields;
 * Java code refers to it by the name R$drawable, as in R$drawable.btn_bg, or through a static
 * import. Each field is a public static final int with a literal initializer, which makes it a
 * compile-time constant. That means it can serve as a switch case label, and its value is inlined
 * into referencing classes when they compile, so a changed value reaches another class only after
 * that class is recompiled.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. From here up to ic_launcher_background, a field's value equals
   * 2131230727 plus its zero-based position in the list. For example, abc_vector_test is the 79th
   * field, so its value is 2131230727 + 78 = 2131230805. Because values follow position, inserting
   * a name earlier in the sorted list would shift every later value by one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  
  public static final int abc_action_bar_item_background_material = 2131230728;
  
  public static final int abc_btn_borderless_material = 2131230729;
  
  /**
   * A name that extends another name with an underscore suffix sorts directly after it. So
   * abc_btn_check_material (2131230730) and abc_btn_check_material_anim (2131230731) are
   * neighbours, and the radio pair further down follows the same rule at 2131230736 and
   * 2131230737.
   */
  public static final int abc_btn_check_material = 2131230730;
  
  public static final int abc_btn_check_material_anim = 2131230731;
  
  /**
   * The zero-padded suffixes 000 and 015 are compared character by character, and the padding
   * keeps that text order equal to numeric order, so _000 gets 2131230732 and _015 gets
   * 2131230733. Unpadded numeric suffixes later in the table do not keep this property.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  
  public static final int abc_btn_colored_material = 2131230734;
  
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  
  public static final int abc_btn_radio_material = 2131230736;
  
  public static final int abc_btn_radio_material_anim = 2131230737;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  
  /**
   * Both suffixes have five digits, so character order matches numeric order: _00001 takes
   * 2131230740 and _00012 takes 2131230741. If a padded name of a different width were added, the
   * text comparison could place it out of numeric order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  
  /**
   * internal sorts before top, so abc_cab_background_internal_bg takes 2131230742. The two top
   * names follow at 2131230743 and 2131230744, with material before mtrl_alpha because 'a'
   * precedes 't' at their fifth character.
   */
  public static final int abc_cab_background_internal_bg = 2131230742;
  
  public static final int abc_cab_background_top_material = 2131230743;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  
  public static final int abc_control_background_material = 2131230745;
  
  public static final int abc_dialog_material_background = 2131230746;
  
  public static final int abc_edit_text_material = 2131230747;
  
  public static final int abc_ic_ab_back_material = 2131230748;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  
  public static final int abc_ic_clear_material = 2131230750;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_go_search_api_material = 2131230752;
  
  /**
   * The six abc_ic_menu_ names run copy, cut, overflow, paste, selectall, share over 2131230753 to
   * 2131230758. Their values follow the alphabet, not the order in which the icons might appear in
   * a menu.
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_overflow_material = 2131230755;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  
  public static final int abc_ic_search_api_material = 2131230759;
  
  public static final int abc_ic_voice_search_api_material = 2131230760;
  
  /**
   * dark sorts before light, so a holo_dark name is one below its holo_light partner:
   * abc_item_background_holo_dark is 2131230761 and abc_item_background_holo_light is 2131230762.
   * The list_pressed, transition and selector pairs below are split the same way.
   */
  public static final int abc_item_background_holo_dark = 2131230761;
  
  public static final int abc_item_background_holo_light = 2131230762;
  
  public static final int abc_list_divider_material = 2131230763;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230764;
  
  public static final int abc_list_focused_holo = 2131230765;
  
  public static final int abc_list_longpressed_holo = 2131230766;
  
  public static final int abc_list_pressed_holo_dark = 2131230767;
  
  public static final int abc_list_pressed_holo_light = 2131230768;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230770;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230771;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230772;
  
  public static final int abc_list_selector_holo_dark = 2131230773;
  
  public static final int abc_list_selector_holo_light = 2131230774;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
  
  public static final int abc_popup_background_mtrl_mult = 2131230776;
  
  /**
   * indicator, material and small sort in that order, so the three ratingbar names take
   * 2131230777, 2131230778 and 2131230779.
   */
  public static final int abc_ratingbar_indicator_material = 2131230777;
  
  public static final int abc_ratingbar_material = 2131230778;
  
  public static final int abc_ratingbar_small_material = 2131230779;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
  
  /**
   * Like the check and radio frames above, the zero-padded _000 and _005 keep numeric order and
   * take 2131230781 and 2131230782.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
  
  /**
   * thumb, tick_mark and track differ at their second letter ('h' < 'i' < 'r'), which places the
   * three seekbar names at 2131230785 to 2131230787.
   */
  public static final int abc_seekbar_thumb_material = 2131230785;
  
  public static final int abc_seekbar_tick_mark_material = 2131230786;
  
  public static final int abc_seekbar_track_material = 2131230787;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230788;
  
  public static final int abc_spinner_textfield_background_material = 2131230789;
  
  public static final int abc_star_black_48dp = 2131230790;
  
  public static final int abc_star_half_black_48dp = 2131230791;
  
  public static final int abc_switch_thumb_material = 2131230792;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230793;
  
  public static final int abc_tab_indicator_material = 2131230794;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
  
  public static final int abc_text_cursor_material = 2131230796;
  
  /**
   * left, middle and right happen to sort in their visual order, so the selection handles take
   * 2131230797, 2131230798 and 2131230799.
   */
  public static final int abc_text_select_handle_left_mtrl = 2131230797;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230798;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230799;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230801;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
  
  public static final int abc_textfield_search_material = 2131230804;
  
  /**
   * Last abc_ name, at 2131230805. The next name, affair_float_close, takes 2131230806, so no free
   * value separates prefix groups. Adding or removing any name before this point changes this
   * value, and any stored copy of it outside the running app would then point at a different
   * drawable.
   */
  public static final int abc_vector_test = 2131230805;
  
  /**
   * Several names pair a _float entry with a _float_close entry. The _close suffix extends the
   * shorter name, so the two sit one apart, as with arts_float at 2131230810 and arts_float_close
   * at 2131230811.
   */
  public static final int affair_float_close = 2131230806;
  
  public static final int ag_btn_movie_play = 2131230807;
  
  /**
   * animated_rotate (2131230808) is a prefix of animated_rotate_1 (2131230809), so the numbered
   * variant follows it directly.
   */
  public static final int animated_rotate = 2131230808;
  
  public static final int animated_rotate_1 = 2131230809;
  
  public static final int arts_float = 2131230810;
  
  public static final int arts_float_close = 2131230811;
  
  public static final int assistant_delete = 2131230812;
  
  public static final int assistant_select_photo = 2131230813;
  
  /**
   * hide sorts before show, so avd_hide_password is 2131230814 and avd_show_password is
   * 2131230815.
   */
  public static final int avd_hide_password = 2131230814;
  
  public static final int avd_show_password = 2131230815;
  
  /**
   * back_bg (2131230816) comes before background_commit_right_explode (2131230817). At the fifth
   * character, '_' (code 95) precedes 'g' (code 103), so a shorter word followed by an underscore
   * outranks a longer word with the same start.
   */
  public static final int back_bg = 2131230816;
  
  public static final int background_commit_right_explode = 2131230817;
  
  public static final int bg_asr_story_t1_to_t3 = 2131230818;
  
  public static final int bg_global_t1_to_t3 = 2131230819;
  
  /**
   * bg_splash (2131230820) precedes bg_start because 'p' < 't'. bg_start then takes 2131230821,
   * ahead of its _duo_fen, _ethan and _se variants at 2131230822 to 2131230824.
   */
  public static final int bg_splash = 2131230820;
  
  public static final int bg_start = 2131230821;
  
  public static final int bg_start_duo_fen = 2131230822;
  
  public static final int bg_start_ethan = 2131230823;
  
  public static final int bg_start_se = 2131230824;
  
  /**
   * brush sorts after bg and before btn ('g' < 'r' < 't'), so the brush normal and pressed pair
   * lands at 2131230825 and 2131230826, just ahead of the btn_ block.
   */
  public static final int brush_make_normal_ic = 2131230825;
  
  public static final int brush_make_pressed_ic = 2131230826;
  
  /**
   * Start of the btn_ block: 415 consecutive values from 2131230827 to btn_week_refresh at
   * 2131231241, about a fifth of all 2194 fields. The unsuffixed name takes the lowest of its
   * three values because it is a prefix of the other two.
   */
  public static final int btn_abandon_question = 2131230827;
  
  /**
   * normal sorts before press ('n' < 'p'), so btn_abandon_question_normal is 2131230828 and
   * btn_abandon_question_press is 2131230829.
   */
  public static final int btn_abandon_question_normal = 2131230828;
  
  public static final int btn_abandon_question_press = 2131230829;
  
  public static final int btn_add_abstract_icon_normal = 2131230830;
  
  public static final int btn_add_abstract_icon_pressed = 2131230831;
  
  /**
   * The same base, then _normal, then _pressed layout places this triple at 2131230832 to
   * 2131230834. A normal name is therefore one below its pressed partner wherever both exist for
   * the same base.
   */
  public static final int btn_add_asr_child_scene = 2131230832;
  
  public static final int btn_add_asr_child_scene_normal = 2131230833;
  
  public static final int btn_add_asr_child_scene_pressed = 2131230834;
  
  /**
   * def sorts before pre, so btn_add_asr_show_content_def is 2131230836 and _pre is 2131230837,
   * one above and two above the base name at 2131230835.
   */
  public static final int btn_add_asr_show_content = 2131230835;
  
  public static final int btn_add_asr_show_content_def = 2131230836;
  
  public static final int btn_add_asr_show_content_pre = 2131230837;
  
  /**
   * These single-digit suffixes keep numeric order, so btn_add_asr_timesN equals 2131230837 + N
   * for N from 1 to 5: times1 is 2131230838 and times5 is 2131230842. The relation lasts only
   * while no name sorting between them is added.
   */
  public static final int btn_add_asr_times1 = 2131230838;
  
  public static final int btn_add_asr_times2 = 2131230839;
  
  public static final int btn_add_asr_times3 = 2131230840;
  
  public static final int btn_add_asr_times4 = 2131230841;
  
  public static final int btn_add_asr_times5 = 2131230842;
  
  public static final int btn_add_assistant_icon = 2131230843;
  
  public static final int btn_add_assistant_icon_normal = 2131230844;
  
  public static final int btn_add_assistant_icon_pressed = 2131230845;
  
  public static final int btn_add_check_icon = 2131230846;
  
  /**
   * icon sorts before pressed, so btn_add_draw_child_scene_icon (2131230848) sits between the base
   * (2131230847) and _pressed (2131230849). This layout differs from the normal/pressed triples
   * nearby.
   */
  public static final int btn_add_draw_child_scene = 2131230847;
  
  public static final int btn_add_draw_child_scene_icon = 2131230848;
  
  public static final int btn_add_draw_child_scene_pressed = 2131230849;
  
  public static final int btn_add_exicon = 2131230850;
  
  public static final int btn_add_inlay_icon = 2131230851;
  
  public static final int btn_add_inlay_icon_normal = 2131230852;
  
  public static final int btn_add_inlay_icon_pressed = 2131230853;
  
  public static final int btn_add_selection_child_scene = 2131230854;
  
  public static final int btn_add_selection_child_scene_normal = 2131230855;
  
  public static final int btn_add_selection_child_scene_pressed = 2131230856;
  
  public static final int btn_add_shot_icon = 2131230857;
  
  public static final int btn_add_shot_icon_normal = 2131230858;
  
  public static final int btn_add_shot_icon_pressed = 2131230859;
  
  /**
   * The btn_add_tips_ names order by their next word: for_make_scene (2131230860) precedes the
   * icon triple (2131230861 to 2131230863), which precedes normal (2131230864).
   */
  public static final int btn_add_tips_for_make_scene = 2131230860;
  
  public static final int btn_add_tips_icon = 2131230861;
  
  public static final int btn_add_tips_icon_normal = 2131230862;
  
  public static final int btn_add_tips_icon_pressed = 2131230863;
  
  public static final int btn_add_tips_normal = 2131230864;
  
  public static final int btn_add_upload_child_scene = 2131230865;
  
  public static final int btn_add_upload_child_scene_icon = 2131230866;
  
  public static final int btn_add_upload_child_scene_pressed = 2131230867;
  
  /**
   * video sorts after upload, so btn_add_video (2131230868) closes the btn_add_ names.
   * btn_asr_record_five follows at 2131230869.
   */
  public static final int btn_add_video = 2131230868;
  
  /**
   * The counts are spelled out, so they sort as five, four, one, three, two rather than
   * numerically. btn_asr_record_five is 2131230869, btn_asr_record_one is 2131230875 and
   * btn_asr_record_two is 2131230881. Each word is followed by its _l and _r names, so one, one_l
   * and one_r take 2131230875 to 2131230877.
   */
  public static final int btn_asr_record_five = 2131230869;
  
  public static final int btn_asr_record_five_l = 2131230870;
  
  public static final int btn_asr_record_five_r = 2131230871;
  
  public static final int btn_asr_record_four = 2131230872;
  
  public static final int btn_asr_record_four_l = 2131230873;
  
  public static final int btn_asr_record_four_r = 2131230874;
  
  /**
   * The value for a count cannot be computed from the count. For example, one (2131230875) lies
   * six above five (2131230869) even though one is the smaller number, because 'o' sorts after
   * 'f'.
   */
  public static final int btn_asr_record_one = 2131230875;
  
  public static final int btn_asr_record_one_l = 2131230876;
  
  public static final int btn_asr_record_one_r = 2131230877;
  
  public static final int btn_asr_record_three = 2131230878;
  
  public static final int btn_asr_record_three_l = 2131230879;
  
  public static final int btn_asr_record_three_r = 2131230880;
  
  public static final int btn_asr_record_two = 2131230881;
  
  public static final int btn_asr_record_two_l = 2131230882;
  
  public static final int btn_asr_record_two_r = 2131230883;
  
  /**
   * bg sorts before blue ('g' < 'l'), so btn_bg is 2131230884 and btn_blue is 2131230885.
   */
  public static final int btn_bg = 2131230884;
  
  public static final int btn_blue = 2131230885;
  
  public static final int btn_change_background = 2131230886;
  
  public static final int btn_change_camera = 2131230887;
  
  public static final int btn_change_check_icon_type = 2131230888;
  
  public static final int btn_change_check_icon_type_pressed = 2131230889;
  
  public static final int btn_change_click_view_type = 2131230890;
  
  public static final int btn_change_click_view_type_for_background_normal = 2131230891;
  
  public static final int btn_change_click_view_type_for_background_pressed = 2131230892;
  
  /**
   * normal sorts before select, so btn_change_score_type, _normal and _select take 2131230893,
   * 2131230894 and 2131230895.
   */
  public static final int btn_change_score_type = 2131230893;
  
  public static final int btn_change_score_type_normal = 2131230894;
  
  public static final int btn_change_score_type_select = 2131230895;
  
  public static final int btn_check_icon_type_tip_def = 2131230896;
  
  public static final int btn_check_icon_type_tip_pre = 2131230897;
  
  public static final int btn_check_right_answer = 2131230898;
  
  public static final int btn_check_view_tip = 2131230899;
  
  /**
   * checked_mtrl precedes checked_to_unchecked_mtrl_animation because 'm' < 't'. The four checkbox
   * names take 2131230900 to 2131230903, with the two unchecked names after the two checked ones.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230900;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230901;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230902;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230903;
  
  public static final int btn_child_next_icon_for_t5 = 2131230904;
  
  public static final int btn_clean_sele = 2131230905;
  
  public static final int btn_clear_search = 2131230906;
  
  /**
   * bg and disable sort before the spelled counts, so btn_click_commit_bg (2131230907) and
   * _disable (2131230908) come first. The fifteen count names then run from five at 2131230909 to
   * two_r at 2131230923.
   */
  public static final int btn_click_commit_bg = 2131230907;
  
  public static final int btn_click_commit_disable = 2131230908;
  
  public static final int btn_click_commit_five = 2131230909;
  
  public static final int btn_click_commit_five_l = 2131230910;
  
  public static final int btn_click_commit_five_r = 2131230911;
  
  public static final int btn_click_commit_four = 2131230912;
  
  public static final int btn_click_commit_four_l = 2131230913;
  
  public static final int btn_click_commit_four_r = 2131230914;
  
  public static final int btn_click_commit_one = 2131230915;
  
  public static final int btn_click_commit_one_l = 2131230916;
  
  public static final int btn_click_commit_one_r = 2131230917;
  
  public static final int btn_click_commit_three = 2131230918;
  
  public static final int btn_click_commit_three_l = 2131230919;
  
  public static final int btn_click_commit_three_r = 2131230920;
  
  public static final int btn_click_commit_two = 2131230921;
  
  public static final int btn_click_commit_two_l = 2131230922;
  
  public static final int btn_click_commit_two_r = 2131230923;
  
  public static final int btn_click_respond_pressed = 2131230924;
  
  /**
   * Count words and state suffixes interleave alphabetically here. btn_click_times is 2131230925,
   * _def 2131230926, _four 2131230927, _one 2131230928, _pre 2131230929, _three 2131230930 and
   * _type_sele 2131230931, so _four sits between _def and _pre.
   */
  public static final int btn_click_times = 2131230925;
  
  public static final int btn_click_times_def = 2131230926;
  
  public static final int btn_click_times_four = 2131230927;
  
  public static final int btn_click_times_one = 2131230928;
  
  public static final int btn_click_times_pre = 2131230929;
  
  public static final int btn_click_times_three = 2131230930;
  
  public static final int btn_click_times_type_sele = 2131230931;
  
  /**
   * clone sorts before commit ('l' < 'o'), giving 2131230932 and 2131230933. The copy names then
   * start at 2131230934.
   */
  public static final int btn_clone_for_story_list = 2131230932;
  
  public static final int btn_commit = 2131230933;
  
  /**
   * child sorts before story, so the three btn_copy_child_scene names (2131230934 to 2131230936)
   * come before btn_copy_story at 2131230937.
   */
  public static final int btn_copy_child_scene = 2131230934;
  
  public static final int btn_copy_child_scene_normal = 2131230935;
  
  public static final int btn_copy_child_scene_pressed = 2131230936;
  
  public static final int btn_copy_story = 2131230937;
  
  public static final int btn_crayon_sele = 2131230938;
  
  public static final int btn_delete_normal = 2131230939;
  
  public static final int btn_delete_press = 2131230940;
  
  public static final int btn_dim_image = 2131230941;
  
  public static final int btn_dim_image_normal = 2131230942;
  
  public static final int btn_dim_image_pressed = 2131230943;
  
  public static final int btn_download_image = 2131230944;
  
  public static final int btn_download_image_normal = 2131230945;
  
  public static final int btn_download_image_pressed = 2131230946;
  
  public static final int btn_download_report = 2131230947;
  
  /**
   * commit, def and pre sort in that order. The three btn_draw_commit names (2131230949 to
   * 2131230951) therefore sit between btn_draw (2131230948) and btn_draw_def (2131230952), and
   * btn_draw_pre closes at 2131230953.
   */
  public static final int btn_draw = 2131230948;
  
  public static final int btn_draw_commit = 2131230949;
  
  public static final int btn_draw_commit_def = 2131230950;
  
  public static final int btn_draw_commit_pre = 2131230951;
  
  public static final int btn_draw_def = 2131230952;
  
  public static final int btn_draw_pre = 2131230953;
  
  public static final int btn_edit_abstract_icon = 2131230954;
  
  public static final int btn_edit_delete = 2131230955;
  
  public static final int btn_edit_for_story_list = 2131230956;
  
  /**
   * error sorts before normal, so btn_edit_image_response_error and its normal and pressed forms
   * (2131230959 to 2131230961) come before btn_edit_image_response_normal (2131230962).
   * btn_edit_image_response itself is 2131230958.
   */
  public static final int btn_edit_image = 2131230957;
  
  public static final int btn_edit_image_response = 2131230958;
  
  public static final int btn_edit_image_response_error = 2131230959;
  
  public static final int btn_edit_image_response_error_normal = 2131230960;
  
  public static final int btn_edit_image_response_error_pressed = 2131230961;
  
  public static final int btn_edit_image_response_normal = 2131230962;
  
  public static final int btn_edit_image_response_pressed = 2131230963;
  
  public static final int btn_edit_merge = 2131230964;
  
  /**
   * The two replaced triples split by image and video: image at 2131230965 to 2131230967, video at
   * 2131230968 to 2131230970. Within each triple the base name is lowest.
   */
  public static final int btn_edit_replaced_image = 2131230965;
  
  public static final int btn_edit_replaced_image_normal = 2131230966;
  
  public static final int btn_edit_replaced_image_pressed = 2131230967;
  
  public static final int btn_edit_replaced_video = 2131230968;
  
  public static final int btn_edit_replaced_video_normal = 2131230969;
  
  public static final int btn_edit_replaced_video_pressed = 2131230970;
  
  public static final int btn_edit_split = 2131230971;
  
  public static final int btn_edit_text = 2131230972;
  
  public static final int btn_edit_text_normal = 2131230973;
  
  public static final int btn_edit_text_pressed = 2131230974;
  
  public static final int btn_edit_video = 2131230975;
  
  public static final int btn_edit_voice = 2131230976;
  
  public static final int btn_edit_voice_normal = 2131230977;
  
  public static final int btn_edit_voice_pressed = 2131230978;
  
  public static final int btn_error_shot_image = 2131230979;
  
  public static final int btn_error_shot_image_normal = 2131230980;
  
  public static final int btn_error_shot_image_pressed = 2131230981;
  
  /**
   * This run has the same fifteen suffixes in the same order as btn_asr_record_, so a matching
   * name here is 113 above its counterpart. For example, btn_eve_record_one is 2131230988 and
   * btn_asr_record_one is 2131230875. The offset would change if a name were inserted between the
   * two runs.
   */
  public static final int btn_eve_record_five = 2131230982;
  
  public static final int btn_eve_record_five_l = 2131230983;
  
  public static final int btn_eve_record_five_r = 2131230984;
  
  public static final int btn_eve_record_four = 2131230985;
  
  public static final int btn_eve_record_four_l = 2131230986;
  
  public static final int btn_eve_record_four_r = 2131230987;
  
  public static final int btn_eve_record_one = 2131230988;
  
  public static final int btn_eve_record_one_l = 2131230989;
  
  public static final int btn_eve_record_one_r = 2131230990;
  
  public static final int btn_eve_record_three = 2131230991;
  
  public static final int btn_eve_record_three_l = 2131230992;
  
  public static final int btn_eve_record_three_r = 2131230993;
  
  public static final int btn_eve_record_two = 2131230994;
  
  public static final int btn_eve_record_two_l = 2131230995;
  
  public static final int btn_eve_record_two_r = 2131230996;
  
  public static final int btn_exit_draw_sele = 2131230997;
  
  public static final int btn_fluorescent_pen_sele = 2131230998;
  
  /**
   * btn_go_next_for_t5, right after btn_full_curtain (2131230999), takes 2131231000. Nothing about
   * this value differs from its neighbours; it only reflects position.
   */
  public static final int btn_full_curtain = 2131230999;
  
  public static final int btn_go_next_for_t5 = 2131231000;
  
  public static final int btn_half_curtain = 2131231001;
  
  public static final int btn_has_order = 2131231002;
  
  public static final int btn_has_tips = 2131231003;
  
  public static final int btn_has_tips_for_make_scene = 2131231004;
  
  /**
   * btn_icon_t6_tips3 (2131231007) sorts before btn_icon_tips (2131231008). After btn_icon_t the
   * next characters are '6' and 'i', and digits come before letters.
   */
  public static final int btn_icon_t6_tips1 = 2131231005;
  
  public static final int btn_icon_t6_tips2 = 2131231006;
  
  public static final int btn_icon_t6_tips3 = 2131231007;
  
  public static final int btn_icon_tips = 2131231008;
  
  /**
   * for sorts before playing, so btn_icon_tips_for_t5 (2131231009) and its _disabled form
   * (2131231010) precede btn_icon_tips_playing (2131231011).
   */
  public static final int btn_icon_tips_for_t5 = 2131231009;
  
  public static final int btn_icon_tips_for_t5_disabled = 2131231010;
  
  public static final int btn_icon_tips_playing = 2131231011;
  
  public static final int btn_inlay_style_fillet = 2131231012;
  
  public static final int btn_inlay_style_frame = 2131231013;
  
  public static final int btn_inlay_style_no = 2131231014;
  
  public static final int btn_inlay_style_right_angle = 2131231015;
  
  /**
   * can sorts before cn ('a' < 'n'), and both before en, giving 2131231016, 2131231017 and
   * 2131231018.
   */
  public static final int btn_language_can = 2131231016;
  
  public static final int btn_language_cn = 2131231017;
  
  public static final int btn_language_en = 2131231018;
  
  public static final int btn_make_scene_tips = 2131231019;
  
  /**
   * With single-digit suffixes, btn_max_try_timesN equals 2131231019 + N for N from 1 to 5: times1
   * is 2131231020 and times5 is 2131231024.
   */
  public static final int btn_max_try_times1 = 2131231020;
  
  public static final int btn_max_try_times2 = 2131231021;
  
  public static final int btn_max_try_times3 = 2131231022;
  
  public static final int btn_max_try_times4 = 2131231023;
  
  public static final int btn_max_try_times5 = 2131231024;
  
  public static final int btn_merge_normal = 2131231025;
  
  public static final int btn_merge_press = 2131231026;
  
  /**
   * child, icon and parent sort in that order, so the next_child names (2131231027 to 2131231029)
   * precede next_icon_for_t5 and its forms (2131231030 to 2131231032), and next_parent_anim ends
   * the run at 2131231033.
   */
  public static final int btn_next_child_anim = 2131231027;
  
  public static final int btn_next_child_icon_for_t5_disable = 2131231028;
  
  public static final int btn_next_child_icon_for_t5_normal = 2131231029;
  
  public static final int btn_next_icon_for_t5 = 2131231030;
  
  public static final int btn_next_icon_for_t5_disabled = 2131231031;
  
  public static final int btn_next_icon_for_t5_normal = 2131231032;
  
  public static final int btn_next_parent_anim = 2131231033;
  
  /**
   * question sorts before type, so the three btn_next_question_type_ names (2131231034 to
   * 2131231036) precede the five btn_next_type_ names (2131231037 to 2131231041).
   */
  public static final int btn_next_question_type_must_right_with_fish = 2131231034;
  
  public static final int btn_next_question_type_must_right_without_fish = 2131231035;
  
  public static final int btn_next_question_type_reply_with_fish = 2131231036;
  
  public static final int btn_next_type_must_right_with_fish_normal = 2131231037;
  
  public static final int btn_next_type_must_right_without_fish_normal = 2131231038;
  
  public static final int btn_next_type_must_right_without_fish_pressed = 2131231039;
  
  public static final int btn_next_type_reply_with_fish_normal = 2131231040;
  
  public static final int btn_next_type_reply_with_fish_pressed = 2131231041;
  
  /**
   * no_ sorts before not_ because '_' precedes 't'. That puts btn_no_curtain (2131231042) and
   * btn_no_order (2131231043) ahead of btn_not_use_in_palace (2131231044).
   */
  public static final int btn_no_curtain = 2131231042;
  
  public static final int btn_no_order = 2131231043;
  
  public static final int btn_not_use_in_palace = 2131231044;
  
  public static final int btn_not_use_in_palace_p = 2131231045;
  
  /**
   * btn_page (2131231046) is followed by _down and its two forms, then _no and its two forms, and
   * only then _normal (2131231053) and _pressed (2131231054). After btn_page_no the characters '_'
   * and 'r' are compared and '_' wins, so btn_page_no_pressed (2131231052) precedes
   * btn_page_normal.
   */
  public static final int btn_page = 2131231046;
  
  public static final int btn_page_down = 2131231047;
  
  public static final int btn_page_down_normal = 2131231048;
  
  public static final int btn_page_down_pressed = 2131231049;
  
  public static final int btn_page_no = 2131231050;
  
  public static final int btn_page_no_normal = 2131231051;
  
  public static final int btn_page_no_pressed = 2131231052;
  
  public static final int btn_page_normal = 2131231053;
  
  public static final int btn_page_pressed = 2131231054;
  
  /**
   * The paste names mirror the copy names earlier: four names with the same suffixes in the same
   * order. Each paste value is 121 above its copy counterpart, for example btn_paste_story at
   * 2131231058 against btn_copy_story at 2131230937.
   */
  public static final int btn_paste_child_scene = 2131231055;
  
  public static final int btn_paste_child_scene_normal = 2131231056;
  
  public static final int btn_paste_child_scene_pressed = 2131231057;
  
  public static final int btn_paste_story = 2131231058;
  
  /**
   * pen_ sorts before penc because '_' precedes 'c', so btn_pen_sele (2131231059) comes right
   * before btn_pencil_sele (2131231060).
   */
  public static final int btn_pen_sele = 2131231059;
  
  public static final int btn_pencil_sele = 2131231060;
  
  public static final int btn_play_piano = 2131231061;
  
  public static final int btn_play_piano_def = 2131231062;
  
  public static final int btn_play_piano_pre = 2131231063;
  
  public static final int btn_play_scene_media = 2131231064;
  
  public static final int btn_play_scene_media_disabled = 2131231065;
  
  public static final int btn_play_scene_media_normal = 2131231066;
  
  public static final int btn_play_src_audio = 2131231067;
  
  public static final int btn_question_respond = 2131231068;
  
  public static final int btn_question_respond_normal = 2131231069;
  
  public static final int btn_question_respond_pressed = 2131231070;
  
  /**
   * off_to_on sorts after off_mtrl ('m' < 't'), so the radio names run off_mtrl, off_to_on,
   * on_mtrl, on_to_off over 2131231071 to 2131231074.
   */
  public static final int btn_radio_off_mtrl = 2131231071;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231072;
  
  public static final int btn_radio_on_mtrl = 2131231073;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231074;
  
  public static final int btn_record = 2131231075;
  
  public static final int btn_record_disabled = 2131231076;
  
  /**
   * After btn_record (2131231075) and _disabled (2131231076), the for_ names are ordered by the
   * word after for_. asr5 comes first at 2131231077, then evaluate3 to evaluate5 at 2131231078 to
   * 2131231080, then manual.
   */
  public static final int btn_record_for_asr5 = 2131231077;
  
  public static final int btn_record_for_evaluate3 = 2131231078;
  
  public static final int btn_record_for_evaluate4 = 2131231079;
  
  public static final int btn_record_for_evaluate5 = 2131231080;
  
  /**
   * Digit suffixes sort before '_', so btn_record_for_manualN for N from 1 to 5 equals 2131231080
   * + N. These five come before btn_record_for_manual_five_l at 2131231086.
   */
  public static final int btn_record_for_manual1 = 2131231081;
  
  public static final int btn_record_for_manual2 = 2131231082;
  
  public static final int btn_record_for_manual3 = 2131231083;
  
  public static final int btn_record_for_manual4 = 2131231084;
  
  public static final int btn_record_for_manual5 = 2131231085;
  
  public static final int btn_record_for_manual_five_l = 2131231086;
  
  public static final int btn_record_for_manual_five_r = 2131231087;
  
  public static final int btn_record_for_manual_four_l = 2131231088;
  
  public static final int btn_record_for_manual_four_r = 2131231089;
  
  /**
   * infinite sorts between four and one ('f' < 'i' < 'o'). btn_record_for_manual_infinite
   * (2131231090) and its _l and _r names (2131231091, 2131231092) sit in the middle of the spelled
   * counts.
   */
  public static final int btn_record_for_manual_infinite = 2131231090;
  
  public static final int btn_record_for_manual_infinite_l = 2131231091;
  
  public static final int btn_record_for_manual_infinite_r = 2131231092;
  
  public static final int btn_record_for_manual_one_l = 2131231093;
  
  public static final int btn_record_for_manual_one_r = 2131231094;
  
  public static final int btn_record_for_manual_three_l = 2131231095;
  
  public static final int btn_record_for_manual_three_r = 2131231096;
  
  public static final int btn_record_for_manual_two_l = 2131231097;
  
  public static final int btn_record_for_manual_two_r = 2131231098;
  
  /**
   * normal sorts after for, so btn_record_normal (2131231099) follows all twenty-three
   * btn_record_for_ names.
   */
  public static final int btn_record_normal = 2131231099;
  
  /**
   * replace_ sorts before replaced because '_' precedes 'd'. The four btn_replace_ names
   * (2131231100 to 2131231103) therefore precede the eight btn_replaced_ names (2131231104 to
   * 2131231111).
   */
  public static final int btn_replace_image_for_image_response_error = 2131231100;
  
  public static final int btn_replace_image_for_image_response_right = 2131231101;
  
  public static final int btn_replace_video_for_image_response_error = 2131231102;
  
  public static final int btn_replace_video_for_image_response_right = 2131231103;
  
  public static final int btn_replaced_error_image_normal = 2131231104;
  
  public static final int btn_replaced_error_image_pressed = 2131231105;
  
  public static final int btn_replaced_error_video_normal = 2131231106;
  
  public static final int btn_replaced_error_video_pressed = 2131231107;
  
  public static final int btn_replaced_right_image_normal = 2131231108;
  
  public static final int btn_replaced_right_image_pressed = 2131231109;
  
  public static final int btn_replaced_right_video_normal = 2131231110;
  
  public static final int btn_replaced_right_video_pressed = 2131231111;
  
  public static final int btn_reset_report = 2131231112;
  
  public static final int btn_right_shot_image = 2131231113;
  
  public static final int btn_right_shot_image_normal = 2131231114;
  
  public static final int btn_right_shot_image_pressed = 2131231115;
  
  public static final int btn_round_eraser_sele = 2131231116;
  
  /**
   * scene_click_tips (2131231117, 2131231118) precedes scene_tips ('c' < 't').
   * btn_scene_tips_for_t5 (2131231120) precedes _for_t6 (2131231121) by digit order.
   */
  public static final int btn_scene_click_tips_normal = 2131231117;
  
  public static final int btn_scene_click_tips_pressed = 2131231118;
  
  public static final int btn_scene_tips = 2131231119;
  
  public static final int btn_scene_tips_for_t5 = 2131231120;
  
  public static final int btn_scene_tips_for_t6 = 2131231121;
  
  /**
   * scene, scoring and search differ at their third letter ('e' < 'o') and then at the second ('c'
   * < 'e'), giving btn_scoring_method_asr 2131231122 between the scene names and the two search
   * names.
   */
  public static final int btn_scoring_method_asr = 2131231122;
  
  public static final int btn_search_report = 2131231123;
  
  public static final int btn_search_theme = 2131231124;
  
  public static final int btn_set_all_mask_before = 2131231125;
  
  public static final int btn_set_all_mask_before_normal = 2131231126;
  
  public static final int btn_set_all_mask_before_pressed = 2131231127;
  
  public static final int btn_set_can_be_used_in_t1_to_t3 = 2131231128;
  
  public static final int btn_set_can_be_used_in_t1_to_t3_normal = 2131231129;
  
  public static final int btn_set_can_be_used_in_t1_to_t3_pressed = 2131231130;
  
  /**
   * A single-digit limit keeps numeric order, so btn_set_click_times_limitN equals 2131231131 + N
   * for N from 0 to 9: limit0 is 2131231131 and limit9 is 2131231140.
   */
  public static final int btn_set_click_times_limit0 = 2131231131;
  
  public static final int btn_set_click_times_limit1 = 2131231132;
  
  public static final int btn_set_click_times_limit2 = 2131231133;
  
  public static final int btn_set_click_times_limit3 = 2131231134;
  
  public static final int btn_set_click_times_limit4 = 2131231135;
  
  public static final int btn_set_click_times_limit5 = 2131231136;
  
  public static final int btn_set_click_times_limit6 = 2131231137;
  
  public static final int btn_set_click_times_limit7 = 2131231138;
  
  public static final int btn_set_click_times_limit8 = 2131231139;
  
  public static final int btn_set_click_times_limit9 = 2131231140;
  
  /**
   * input, manual and output sort alphabetically. The input_timeout triple (2131231141 to
   * 2131231143), btn_set_manual_score (2131231144) and the output_timeout triple (2131231145 to
   * 2131231147) follow one another.
   */
  public static final int btn_set_input_timeout = 2131231141;
  
  public static final int btn_set_input_timeout_normal = 2131231142;
  
  public static final int btn_set_input_timeout_pressed = 2131231143;
  
  public static final int btn_set_manual_score = 2131231144;
  
  public static final int btn_set_output_timeout = 2131231145;
  
  public static final int btn_set_output_timeout_normal = 2131231146;
  
  public static final int btn_set_output_timeout_pressed = 2131231147;
  
  /**
   * set_ sorts before sett because '_' precedes 't'. Every btn_set_ name therefore comes before
   * btn_setting_def (2131231148) and btn_setting_pre (2131231149).
   */
  public static final int btn_setting_def = 2131231148;
  
  public static final int btn_setting_pre = 2131231149;
  
  /**
   * with_ sorts before witho ('_' < 'o'), so btn_shot_icon_with_background is 2131231150 and
   * btn_shot_icon_without_background is 2131231151.
   */
  public static final int btn_shot_icon_with_background = 2131231150;
  
  public static final int btn_shot_icon_without_background = 2131231151;
  
  public static final int btn_split_normal = 2131231152;
  
  public static final int btn_split_press = 2131231153;
  
  public static final int btn_squared_eraser_sele = 2131231154;
  
  public static final int btn_star_def = 2131231155;
  
  public static final int btn_star_pre = 2131231156;
  
  /**
   * Unpadded numbers sort as text: 1, 10 to 19, 2, 20, 3 to 9. So btn_stars_multiple_1 is
   * 2131231157, _10 is 2131231158, _2 is 2131231168, _20 is 2131231169 and _3 is 2131231170.
   * Adding N-1 to the value for 1 does not give the value for N once N passes 1; for example
   * 2131231157 + 1 lands on _10, not _2.
   */
  public static final int btn_stars_multiple_1 = 2131231157;
  
  public static final int btn_stars_multiple_10 = 2131231158;
  
  public static final int btn_stars_multiple_11 = 2131231159;
  
  public static final int btn_stars_multiple_12 = 2131231160;
  
  public static final int btn_stars_multiple_13 = 2131231161;
  
  public static final int btn_stars_multiple_14 = 2131231162;
  
  public static final int btn_stars_multiple_15 = 2131231163;
  
  public static final int btn_stars_multiple_16 = 2131231164;
  
  public static final int btn_stars_multiple_17 = 2131231165;
  
  public static final int btn_stars_multiple_18 = 2131231166;
  
  public static final int btn_stars_multiple_19 = 2131231167;
  
  /**
   * This value, 2131231168, follows btn_stars_multiple_19 (2131231167) rather than _1, because "2"
   * is compared after all names that begin with "1".
   */
  public static final int btn_stars_multiple_2 = 2131231168;
  
  public static final int btn_stars_multiple_20 = 2131231169;
  
  public static final int btn_stars_multiple_3 = 2131231170;
  
  public static final int btn_stars_multiple_4 = 2131231171;
  
  public static final int btn_stars_multiple_5 = 2131231172;
  
  public static final int btn_stars_multiple_6 = 2131231173;
  
  public static final int btn_stars_multiple_7 = 2131231174;
  
  public static final int btn_stars_multiple_8 = 2131231175;
  
  public static final int btn_stars_multiple_9 = 2131231176;
  
  /**
   * stars sorts before start ('s' < 't'), so btn_start_voice (2131231177) follows
   * btn_stars_multiple_9 (2131231176).
   */
  public static final int btn_start_voice = 2131231177;
  
  public static final int btn_story_item_select_status = 2131231178;
  
  public static final int btn_story_item_selected = 2131231179;
  
  public static final int btn_story_item_unselected = 2131231180;
  
  /**
   * The twelve btn_t6_ names run bad, good, had_voice, like, the play_scene_record triple, right,
   * the upload triple and wrong, over 2131231181 to 2131231192.
   */
  public static final int btn_t6_bad = 2131231181;
  
  public static final int btn_t6_good = 2131231182;
  
  public static final int btn_t6_had_voice = 2131231183;
  
  public static final int btn_t6_like = 2131231184;
  
  public static final int btn_t6_play_scene_record = 2131231185;
  
  public static final int btn_t6_play_scene_record_disabled = 2131231186;
  
  public static final int btn_t6_play_scene_record_normal = 2131231187;
  
  public static final int btn_t6_right = 2131231188;
  
  public static final int btn_t6_upload = 2131231189;
  
  public static final int btn_t6_upload_disabled = 2131231190;
  
  public static final int btn_t6_upload_normal = 2131231191;
  
  public static final int btn_t6_wrong = 2131231192;
  
  /**
   * for_background sorts before for_chang, so the normal and pressed names (2131231193,
   * 2131231194) precede btn_take_photo_for_chang_background (2131231195).
   */
  public static final int btn_take_photo_for_background_normal = 2131231193;
  
  public static final int btn_take_photo_for_background_pressed = 2131231194;
  
  public static final int btn_take_photo_for_chang_background = 2131231195;
  
  public static final int btn_theme_item_type = 2131231196;
  
  public static final int btn_theme_type_blue = 2131231197;
  
  public static final int btn_theme_type_green = 2131231198;
  
  public static final int btn_theme_type_red = 2131231199;
  
  public static final int btn_timer = 2131231200;
  
  public static final int btn_timer_normal = 2131231201;
  
  public static final int btn_timer_pressed = 2131231202;
  
  public static final int btn_tips_for_icon = 2131231203;
  
  public static final int btn_tips_for_icon_p = 2131231204;
  
  public static final int btn_tips_for_scene = 2131231205;
  
  public static final int btn_tips_for_scene_disabled = 2131231206;
  
  public static final int btn_tips_for_scene_p = 2131231207;
  
  /**
   * Each number is followed by its _end name where one exists, and single digits keep numeric
   * order: _2 is 2131231209, _2_end 2131231210, _3 2131231211. With _end names mixed in, the step
   * between consecutive numbers is one or two, so no fixed formula maps N to a value. _infinite
   * (2131231223) and _infinite_end (2131231224) close the run because 'i' sorts after every digit.
   */
  public static final int btn_tips_icon_for_t5_1 = 2131231208;
  
  public static final int btn_tips_icon_for_t5_2 = 2131231209;
  
  public static final int btn_tips_icon_for_t5_2_end = 2131231210;
  
  public static final int btn_tips_icon_for_t5_3 = 2131231211;
  
  public static final int btn_tips_icon_for_t5_3_end = 2131231212;
  
  public static final int btn_tips_icon_for_t5_4 = 2131231213;
  
  public static final int btn_tips_icon_for_t5_5 = 2131231214;
  
  public static final int btn_tips_icon_for_t5_5_end = 2131231215;
  
  public static final int btn_tips_icon_for_t5_6 = 2131231216;
  
  public static final int btn_tips_icon_for_t5_6_end = 2131231217;
  
  public static final int btn_tips_icon_for_t5_7 = 2131231218;
  
  public static final int btn_tips_icon_for_t5_8 = 2131231219;
  
  public static final int btn_tips_icon_for_t5_8_end = 2131231220;
  
  public static final int btn_tips_icon_for_t5_9 = 2131231221;
  
  public static final int btn_tips_icon_for_t5_9_end = 2131231222;
  
  public static final int btn_tips_icon_for_t5_infinite = 2131231223;
  
  public static final int btn_tips_icon_for_t5_infinite_end = 2131231224;
  
  /**
   * btn_try_again_for_t5 takes 2131231225. The upload names that follow run child, disable,
   * gif_one_end, gif_one_end_none, normal and unabled over 2131231226 to 2131231231.
   */
  public static final int btn_try_again_for_t5 = 2131231225;
  
  public static final int btn_upload_child = 2131231226;
  
  public static final int btn_upload_disable = 2131231227;
  
  public static final int btn_upload_gif_one_end = 2131231228;
  
  public static final int btn_upload_gif_one_end_none = 2131231229;
  
  public static final int btn_upload_normal = 2131231230;
  
  public static final int btn_upload_unabled = 2131231231;
  
  public static final int btn_use_in_palace_p = 2131231232;
  
  public static final int btn_video_normal = 2131231233;
  
  public static final int btn_video_pressed = 2131231234;
  
  public static final int btn_view_grid_num = 2131231235;
  
  public static final int btn_view_grid_num_def = 2131231236;
  
  public static final int btn_view_grid_num_pre = 2131231237;
  
  /**
   * btn_week_refresh (2131231241), four fields below, is the last btn_ name.
   * cb_item_language_selected follows at 2131231242 because 'b' in btn sorts before 'c'.
   */
  public static final int btn_voice_sele = 2131231238;
  
  public static final int btn_week_bar_setting = 2131231239;
  
  public static final int btn_week_bar_star = 2131231240;
  
  public static final int btn_week_refresh = 2131231241;
  
  /**
   * cb sorts before ch ('b' < 'h'), so cb_item_language_selected (2131231242) comes before
   * change_bg_save (2131231243) and check_icon_bg (2131231244).
   */
  public static final int cb_item_language_selected = 2131231242;
  
  public static final int change_bg_save = 2131231243;
  
  public static final int check_icon_bg = 2131231244;
  
  /**
   * The circular_box_ names span 37 values, 2131231245 to 2131231281. Numbers in these names are
   * text, so they sort by characters and not by size.
   */
  public static final int circular_box_all_curtain_14 = 2131231245;
  
  public static final int circular_box_blue_7 = 2131231246;
  
  public static final int circular_box_btn_get_verify_code = 2131231247;
  
  public static final int circular_box_btn_get_verify_code_unable = 2131231248;
  
  public static final int circular_box_btn_login = 2131231249;
  
  public static final int circular_box_btn_login_trans = 2131231250;
  
  public static final int circular_box_btn_main_color_53 = 2131231251;
  
  /**
   * '1' sorts before 'b' and 'r', so circular_box_c0_18 (2131231252) comes before c0_bottom_10
   * (2131231253) and c0_right_bottom_10 (2131231254).
   */
  public static final int circular_box_c0_18 = 2131231252;
  
  public static final int circular_box_c0_bottom_10 = 2131231253;
  
  public static final int circular_box_c0_right_bottom_10 = 2131231254;
  
  public static final int circular_box_c8d_8 = 2131231255;
  
  public static final int circular_box_grape_10 = 2131231256;
  
  public static final int circular_box_gray_15 = 2131231257;
  
  public static final int circular_box_green_05 = 2131231258;
  
  /**
   * Text order puts "10" before "7", because '1' is less than '7'. So
   * circular_box_halftrans_mask_10 (2131231260) precedes circular_box_halftrans_mask_7
   * (2131231261).
   */
  public static final int circular_box_halftrans_mask = 2131231259;
  
  public static final int circular_box_halftrans_mask_10 = 2131231260;
  
  public static final int circular_box_halftrans_mask_7 = 2131231261;
  
  public static final int circular_box_line_5 = 2131231262;
  
  public static final int circular_box_mask_14 = 2131231263;
  
  public static final int circular_box_orange_16 = 2131231264;
  
  public static final int circular_box_r40_tran_black = 2131231265;
  
  public static final int circular_box_red_5 = 2131231266;
  
  public static final int circular_box_red_line_40 = 2131231267;
  
  public static final int circular_box_tran_c3_3 = 2131231268;
  
  public static final int circular_box_tran_c3_8 = 2131231269;
  
  public static final int circular_box_trans_c8_8 = 2131231270;
  
  public static final int circular_box_trans_c8d_8 = 2131231271;
  
  public static final int circular_box_trans_c9_5 = 2131231272;
  
  public static final int circular_box_trans_white_8 = 2131231273;
  
  public static final int circular_box_white_10 = 2131231274;
  
  public static final int circular_box_white_12 = 2131231275;
  
  public static final int circular_box_white_14 = 2131231276;
  
  /**
   * circular_box_white_4_shadow (2131231278) falls after white_34 (2131231277), since '3' < '4',
   * and before white_5 (2131231279). Its position comes from its first digit, not from the size of
   * the number.
   */
  public static final int circular_box_white_34 = 2131231277;
  
  public static final int circular_box_white_4_shadow = 2131231278;
  
  public static final int circular_box_white_5 = 2131231279;
  
  public static final int circular_box_white_line_20 = 2131231280;
  
  public static final int circular_box_yellor_8 = 2131231281;
  
  public static final int clean_def = 2131231282;
  
  public static final int clean_pre = 2131231283;
  
  /**
   * The click_tips_click_ names pair a colour with its _small form one value later, such as blue
   * at 2131231284 and blue_small at 2131231285. The run covers 2131231284 to 2131231296.
   */
  public static final int click_tips_click_blue = 2131231284;
  
  public static final int click_tips_click_blue_small = 2131231285;
  
  public static final int click_tips_click_dark_purple = 2131231286;
  
  public static final int click_tips_click_dark_purple_small = 2131231287;
  
  public static final int click_tips_click_green = 2131231288;
  
  public static final int click_tips_click_green_small = 2131231289;
  
  public static final int click_tips_click_lilac = 2131231290;
  
  public static final int click_tips_click_lilac_small = 2131231291;
  
  public static final int click_tips_click_orange = 2131231292;
  
  public static final int click_tips_click_red = 2131231293;
  
  public static final int click_tips_click_red_small = 2131231294;
  
  public static final int click_tips_click_yellow = 2131231295;
  
  public static final int click_tips_click_yellow_small = 2131231296;
  
  /**
   * Nine click_tips_icon_ names, each followed by its _small form, fill 18 values from 2131231297
   * to 2131231314. thing_ precedes time because 'h' < 'i', so both thing names come before
   * time_yellow.
   */
  public static final int click_tips_icon_action_red = 2131231297;
  
  public static final int click_tips_icon_action_red_small = 2131231298;
  
  public static final int click_tips_icon_characteristic_green = 2131231299;
  
  public static final int click_tips_icon_characteristic_green_small = 2131231300;
  
  public static final int click_tips_icon_event_dark_purple = 2131231301;
  
  public static final int click_tips_icon_event_dark_purple_small = 2131231302;
  
  public static final int click_tips_icon_object_lilac = 2131231303;
  
  public static final int click_tips_icon_object_lilac_small = 2131231304;
  
  public static final int click_tips_icon_question_black = 2131231305;
  
  public static final int click_tips_icon_question_black_small = 2131231306;
  
  public static final int click_tips_icon_space_blue = 2131231307;
  
  public static final int click_tips_icon_space_blue_small = 2131231308;
  
  public static final int click_tips_icon_thing_one_orange = 2131231309;
  
  public static final int click_tips_icon_thing_one_orange_small = 2131231310;
  
  public static final int click_tips_icon_thing_two_orange = 2131231311;
  
  public static final int click_tips_icon_thing_two_orange_small = 2131231312;
  
  public static final int click_tips_icon_time_yellow = 2131231313;
  
  public static final int click_tips_icon_time_yellow_small = 2131231314;
  
  /**
   * With single letters, alphabet order holds. For letter index i (a = 0), click_tips_letter_ is
   * 2131231315 + 2i and its _small form is one higher. For z, i = 25 gives 2131231365 and
   * 2131231366.
   */
  public static final int click_tips_letter_a = 2131231315;
  
  public static final int click_tips_letter_a_small = 2131231316;
  
  public static final int click_tips_letter_b = 2131231317;
  
  public static final int click_tips_letter_b_small = 2131231318;
  
  public static final int click_tips_letter_c = 2131231319;
  
  public static final int click_tips_letter_c_small = 2131231320;
  
  public static final int click_tips_letter_d = 2131231321;
  
  public static final int click_tips_letter_d_small = 2131231322;
  
  public static final int click_tips_letter_e = 2131231323;
  
  public static final int click_tips_letter_e_small = 2131231324;
  
  public static final int click_tips_letter_f = 2131231325;
  
  public static final int click_tips_letter_f_small = 2131231326;
  
  public static final int click_tips_letter_g = 2131231327;
  
  public static final int click_tips_letter_g_small = 2131231328;
  
  public static final int click_tips_letter_h = 2131231329;
  
  public static final int click_tips_letter_h_small = 2131231330;
  
  public static final int click_tips_letter_i = 2131231331;
  
  public static final int click_tips_letter_i_small = 2131231332;
  
  public static final int click_tips_letter_j = 2131231333;
  
  public static final int click_tips_letter_j_small = 2131231334;
  
  public static final int click_tips_letter_k = 2131231335;
  
  public static final int click_tips_letter_k_small = 2131231336;
  
  public static final int click_tips_letter_l = 2131231337;
  
  public static final int click_tips_letter_l_small = 2131231338;
  
  public static final int click_tips_letter_m = 2131231339;
  
  public static final int click_tips_letter_m_small = 2131231340;
  
  public static final int click_tips_letter_n = 2131231341;
  
  public static final int click_tips_letter_n_small = 2131231342;
  
  public static final int click_tips_letter_o = 2131231343;
  
  public static final int click_tips_letter_o_small = 2131231344;
  
  public static final int click_tips_letter_p = 2131231345;
  
  public static final int click_tips_letter_p_small = 2131231346;
  
  public static final int click_tips_letter_q = 2131231347;
  
  public static final int click_tips_letter_q_small = 2131231348;
  
  public static final int click_tips_letter_r = 2131231349;
  
  public static final int click_tips_letter_r_small = 2131231350;
  
  public static final int click_tips_letter_s = 2131231351;
  
  public static final int click_tips_letter_s_small = 2131231352;
  
  public static final int click_tips_letter_t = 2131231353;
  
  public static final int click_tips_letter_t_small = 2131231354;
  
  public static final int click_tips_letter_u = 2131231355;
  
  public static final int click_tips_letter_u_small = 2131231356;
  
  public static final int click_tips_letter_v = 2131231357;
  
  public static final int click_tips_letter_v_small = 2131231358;
  
  public static final int click_tips_letter_w = 2131231359;
  
  public static final int click_tips_letter_w_small = 2131231360;
  
  public static final int click_tips_letter_x = 2131231361;
  
  public static final int click_tips_letter_x_small = 2131231362;
  
  public static final int click_tips_letter_y = 2131231363;
  
  public static final int click_tips_letter_y_small = 2131231364;
  
  public static final int click_tips_letter_z = 2131231365;
  
  public static final int click_tips_letter_z_small = 2131231366;
  
  /**
   * letter sorts before lilac ('e' < 'i'), so in the must_click run the colour names blue,
   * dark_purple and green (2131231367 to 2131231372) come first. The letters follow, then lilac.
   */
  public static final int click_tips_must_click_blue = 2131231367;
  
  public static final int click_tips_must_click_blue_small = 2131231368;
  
  public static final int click_tips_must_click_dark_purple = 2131231369;
  
  public static final int click_tips_must_click_dark_purple_small = 2131231370;
  
  public static final int click_tips_must_click_green = 2131231371;
  
  public static final int click_tips_must_click_green_small = 2131231372;
  
  /**
   * The must_click letters use the same layout as the plain letters: for index i (a = 0) the value
   * is 2131231373 + 2i, with _small one higher. For z this gives 2131231423 and 2131231424.
   */
  public static final int click_tips_must_click_letter_a = 2131231373;
  
  public static final int click_tips_must_click_letter_a_small = 2131231374;
  
  public static final int click_tips_must_click_letter_b = 2131231375;
  
  public static final int click_tips_must_click_letter_b_small = 2131231376;
  
  public static final int click_tips_must_click_letter_c = 2131231377;
  
  public static final int click_tips_must_click_letter_c_small = 2131231378;
  
  public static final int click_tips_must_click_letter_d = 2131231379;
  
  public static final int click_tips_must_click_letter_d_small = 2131231380;
  
  public static final int click_tips_must_click_letter_e = 2131231381;
  
  public static final int click_tips_must_click_letter_e_small = 2131231382;
  
  public static final int click_tips_must_click_letter_f = 2131231383;
  
  public static final int click_tips_must_click_letter_f_small = 2131231384;
  
  public static final int click_tips_must_click_letter_g = 2131231385;
  
  public static final int click_tips_must_click_letter_g_small = 2131231386;
  
  public static final int click_tips_must_click_letter_h = 2131231387;
  
  public static final int click_tips_must_click_letter_h_small = 2131231388;
  
  public static final int click_tips_must_click_letter_i = 2131231389;
  
  public static final int click_tips_must_click_letter_i_small = 2131231390;
  
  public static final int click_tips_must_click_letter_j = 2131231391;
  
  public static final int click_tips_must_click_letter_j_small = 2131231392;
  
  public static final int click_tips_must_click_letter_k = 2131231393;
  
  public static final int click_tips_must_click_letter_k_small = 2131231394;
  
  public static final int click_tips_must_click_letter_l = 2131231395;
  
  public static final int click_tips_must_click_letter_l_small = 2131231396;
  
  public static final int click_tips_must_click_letter_m = 2131231397;
  
  public static final int click_tips_must_click_letter_m_small = 2131231398;
  
  public static final int click_tips_must_click_letter_n = 2131231399;
  
  public static final int click_tips_must_click_letter_n_small = 2131231400;
  
  public static final int click_tips_must_click_letter_o = 2131231401;
  
  public static final int click_tips_must_click_letter_o_small = 2131231402;
  
  public static final int click_tips_must_click_letter_p = 2131231403;
  
  public static final int click_tips_must_click_letter_p_small = 2131231404;
  
  public static final int click_tips_must_click_letter_q = 2131231405;
  
  public static final int click_tips_must_click_letter_q_small = 2131231406;
  
  public static final int click_tips_must_click_letter_r = 2131231407;
  
  public static final int click_tips_must_click_letter_r_small = 2131231408;
  
  public static final int click_tips_must_click_letter_s = 2131231409;
  
  public static final int click_tips_must_click_letter_s_small = 2131231410;
  
  public static final int click_tips_must_click_letter_t = 2131231411;
  
  public static final int click_tips_must_click_letter_t_small = 2131231412;
  
  public static final int click_tips_must_click_letter_u = 2131231413;
  
  public static final int click_tips_must_click_letter_u_small = 2131231414;
  
  public static final int click_tips_must_click_letter_v = 2131231415;
  
  public static final int click_tips_must_click_letter_v_small = 2131231416;
  
  public static final int click_tips_must_click_letter_w = 2131231417;
  
  public static final int click_tips_must_click_letter_w_small = 2131231418;
  
  public static final int click_tips_must_click_letter_x = 2131231419;
  
  public static final int click_tips_must_click_letter_x_small = 2131231420;
  
  public static final int click_tips_must_click_letter_y = 2131231421;
  
  public static final int click_tips_must_click_letter_y_small = 2131231422;
  
  public static final int click_tips_must_click_letter_z = 2131231423;
  
  public static final int click_tips_must_click_letter_z_small = 2131231424;
  
  public static final int click_tips_must_click_lilac = 2131231425;
  
  public static final int click_tips_must_click_lilac_small = 2131231426;
  
  /**
   * The numbers 0 to 30 sort as text, and a number's _small form does not always sit next to it.
   * _0 and _0_small take 2131231427 and 2131231428, but _1 (2131231429) is followed by _10
   * (2131231430), because "_1" is a prefix of "_10".
   */
  public static final int click_tips_must_click_number_0 = 2131231427;
  
  public static final int click_tips_must_click_number_0_small = 2131231428;
  
  public static final int click_tips_must_click_number_1 = 2131231429;
  
  public static final int click_tips_must_click_number_10 = 2131231430;
  
  public static final int click_tips_must_click_number_10_small = 2131231431;
  
  public static final int click_tips_must_click_number_11 = 2131231432;
  
  public static final int click_tips_must_click_number_11_small = 2131231433;
  
  public static final int click_tips_must_click_number_12 = 2131231434;
  
  public static final int click_tips_must_click_number_12_small = 2131231435;
  
  public static final int click_tips_must_click_number_13 = 2131231436;
  
  public static final int click_tips_must_click_number_13_small = 2131231437;
  
  public static final int click_tips_must_click_number_14 = 2131231438;
  
  public static final int click_tips_must_click_number_14_small = 2131231439;
  
  public static final int click_tips_must_click_number_15 = 2131231440;
  
  public static final int click_tips_must_click_number_15_small = 2131231441;
  
  public static final int click_tips_must_click_number_16 = 2131231442;
  
  public static final int click_tips_must_click_number_16_small = 2131231443;
  
  public static final int click_tips_must_click_number_17 = 2131231444;
  
  public static final int click_tips_must_click_number_17_small = 2131231445;
  
  public static final int click_tips_must_click_number_18 = 2131231446;
  
  public static final int click_tips_must_click_number_18_small = 2131231447;
  
  public static final int click_tips_must_click_number_19 = 2131231448;
  
  public static final int click_tips_must_click_number_19_small = 2131231449;
  
  /**
   * Digits sort before '_', so every two-digit name starting with 1 comes before
   * click_tips_must_click_number_1_small. That places _1_small at 2131231450, 21 above _1 at
   * 2131231429.
   */
  public static final int click_tips_must_click_number_1_small = 2131231450;
  
  public static final int click_tips_must_click_number_2 = 2131231451;
  
  public static final int click_tips_must_click_number_20 = 2131231452;
  
  public static final int click_tips_must_click_number_20_small = 2131231453;
  
  public static final int click_tips_must_click_number_21 = 2131231454;
  
  public static final int click_tips_must_click_number_21_small = 2131231455;
  
  public static final int click_tips_must_click_number_22 = 2131231456;
  
  public static final int click_tips_must_click_number_22_small = 2131231457;
  
  public static final int click_tips_must_click_number_23 = 2131231458;
  
  public static final int click_tips_must_click_number_23_small = 2131231459;
  
  public static final int click_tips_must_click_number_24 = 2131231460;
  
  public static final int click_tips_must_click_number_24_small = 2131231461;
  
  public static final int click_tips_must_click_number_25 = 2131231462;
  
  public static final int click_tips_must_click_number_25_small = 2131231463;
  
  public static final int click_tips_must_click_number_26 = 2131231464;
  
  public static final int click_tips_must_click_number_26_small = 2131231465;
  
  public static final int click_tips_must_click_number_27 = 2131231466;
  
  public static final int click_tips_must_click_number_27_small = 2131231467;
  
  public static final int click_tips_must_click_number_28 = 2131231468;
  
  public static final int click_tips_must_click_number_28_small = 2131231469;
  
  public static final int click_tips_must_click_number_29 = 2131231470;
  
  public static final int click_tips_must_click_number_29_small = 2131231471;
  
  public static final int click_tips_must_click_number_2_small = 2131231472;
  
  /**
   * The _3 group shows the same effect: _3 is 2131231473, _30 2131231474, _30_small 2131231475 and
   * _3_small 2131231476.
   */
  public static final int click_tips_must_click_number_3 = 2131231473;
  
  public static final int click_tips_must_click_number_30 = 2131231474;
  
  public static final int click_tips_must_click_number_30_small = 2131231475;
  
  public static final int click_tips_must_click_number_3_small = 2131231476;
  
  public static final int click_tips_must_click_number_4 = 2131231477;
  
  public static final int click_tips_must_click_number_4_small = 2131231478;
  
  public static final int click_tips_must_click_number_5 = 2131231479;
  
  public static final int click_tips_must_click_number_5_small = 2131231480;
  
  public static final int click_tips_must_click_number_6 = 2131231481;
  
  public static final int click_tips_must_click_number_6_small = 2131231482;
  
  public static final int click_tips_must_click_number_7 = 2131231483;
  
  public static final int click_tips_must_click_number_7_small = 2131231484;
  
  public static final int click_tips_must_click_number_8 = 2131231485;
  
  public static final int click_tips_must_click_number_8_small = 2131231486;
  
  public static final int click_tips_must_click_number_9 = 2131231487;
  
  public static final int click_tips_must_click_number_9_small = 2131231488;
  
  /**
   * number sorts before orange, so the orange, red and yellow must_click names (2131231489 to
   * 2131231494) follow the last number entry, _9_small at 2131231488.
   */
  public static final int click_tips_must_click_orange = 2131231489;
  
  public static final int click_tips_must_click_orange_small = 2131231490;
  
  public static final int click_tips_must_click_red = 2131231491;
  
  public static final int click_tips_must_click_red_small = 2131231492;
  
  public static final int click_tips_must_click_yellow = 2131231493;
  
  public static final int click_tips_must_click_yellow_small = 2131231494;
  
  /**
   * must_click sorts before nothing ('m' < 'n'), and nothing before number ('o' < 'u'). That
   * places click_tips_nothing and its _small form (2131231495, 2131231496) between the two number
   * runs.
   */
  public static final int click_tips_nothing = 2131231495;
  
  public static final int click_tips_nothing_small = 2131231496;
  
  /**
   * The plain number run has the same 62 names as the must_click number run, in the same order.
   * Eight fields sit between the two runs (six must_click colour fields plus the two nothing
   * fields), so each plain entry is 62 + 8 = 70 above its must_click counterpart. For example,
   * 2131231545 for _30_small against 2131231475.
   */
  public static final int click_tips_number_0 = 2131231497;
  
  public static final int click_tips_number_0_small = 2131231498;
  
  public static final int click_tips_number_1 = 2131231499;
  
  public static final int click_tips_number_10 = 2131231500;
  
  public static final int click_tips_number_10_small = 2131231501;
  
  public static final int click_tips_number_11 = 2131231502;
  
  public static final int click_tips_number_11_small = 2131231503;
  
  public static final int click_tips_number_12 = 2131231504;
  
  public static final int click_tips_number_12_small = 2131231505;
  
  public static final int click_tips_number_13 = 2131231506;
  
  public static final int click_tips_number_13_small = 2131231507;
  
  public static final int click_tips_number_14 = 2131231508;
  
  public static final int click_tips_number_14_small = 2131231509;
  
  public static final int click_tips_number_15 = 2131231510;
  
  public static final int click_tips_number_15_small = 2131231511;
  
  public static final int click_tips_number_16 = 2131231512;
  
  public static final int click_tips_number_16_small = 2131231513;
  
  public static final int click_tips_number_17 = 2131231514;
  
  public static final int click_tips_number_17_small = 2131231515;
  
  public static final int click_tips_number_18 = 2131231516;
  
  public static final int click_tips_number_18_small = 2131231517;
  
  public static final int click_tips_number_19 = 2131231518;
  
  public static final int click_tips_number_19_small = 2131231519;
  
  /**
   * As with the must_click run, click_tips_number_1_small (2131231520) lands after all the 1x
   * numbers, 21 above click_tips_number_1 (2131231499).
   */
  public static final int click_tips_number_1_small = 2131231520;
  
  public static final int click_tips_number_2 = 2131231521;
  
  public static final int click_tips_number_20 = 2131231522;
  
  public static final int click_tips_number_20_small = 2131231523;
  
  public static final int click_tips_number_21 = 2131231524;
  
  public static final int click_tips_number_21_small = 2131231525;
  
  public static final int click_tips_number_22 = 2131231526;
  
  public static final int click_tips_number_22_small = 2131231527;
  
  public static final int click_tips_number_23 = 2131231528;
  
  public static final int click_tips_number_23_small = 2131231529;
  
  public static final int click_tips_number_24 = 2131231530;
  
  public static final int click_tips_number_24_small = 2131231531;
  
  public static final int click_tips_number_25 = 2131231532;
  
  public static final int click_tips_number_25_small = 2131231533;
  
  public static final int click_tips_number_26 = 2131231534;
  
  public static final int click_tips_number_26_small = 2131231535;
  
  public static final int click_tips_number_27 = 2131231536;
  
  public static final int click_tips_number_27_small = 2131231537;
  
  public static final int click_tips_number_28 = 2131231538;
  
  public static final int click_tips_number_28_small = 2131231539;
  
  public static final int click_tips_number_29 = 2131231540;
  
  public static final int click_tips_number_29_small = 2131231541;
  
  public static final int click_tips_number_2_small = 2131231542;
  
  public static final int click_tips_number_3 = 2131231543;
  
  public static final int click_tips_number_30 = 2131231544;
  
  public static final int click_tips_number_30_small = 2131231545;
  
  public static final int click_tips_number_3_small = 2131231546;
  
  public static final int click_tips_number_4 = 2131231547;
  
  public static final int click_tips_number_4_small = 2131231548;
  
  public static final int click_tips_number_5 = 2131231549;
  
  public static final int click_tips_number_5_small = 2131231550;
  
  public static final int click_tips_number_6 = 2131231551;
  
  public static final int click_tips_number_6_small = 2131231552;
  
  public static final int click_tips_number_7 = 2131231553;
  
  public static final int click_tips_number_7_small = 2131231554;
  
  public static final int click_tips_number_8 = 2131231555;
  
  public static final int click_tips_number_8_small = 2131231556;
  
  public static final int click_tips_number_9 = 2131231557;
  
  public static final int click_tips_number_9_small = 2131231558;
  
  /**
   * close sorts before float, so communicate_close (2131231559) precedes communicate_float
   * (2131231560) and communicate_float_close (2131231561).
   */
  public static final int communicate_close = 2131231559;
  
  public static final int communicate_float = 2131231560;
  
  public static final int communicate_float_close = 2131231561;
  
  public static final int conner_half_black = 2131231562;
  
  public static final int crayon_def = 2131231563;
  
  public static final int crayon_pre = 2131231564;
  
  /**
   * darkly sorts before light, so day_darkly is 2131231565 and day_light 2131231566. The night
   * pair near the end follows the same layout at 2131232701 and 2131232702.
   */
  public static final int day_darkly = 2131231565;
  
  public static final int day_light = 2131231566;
  
  public static final int design_bottom_navigation_item_background = 2131231567;
  
  public static final int design_fab_background = 2131231568;
  
  /**
   * design_ic_visibility (2131231569) is a prefix of design_ic_visibility_off (2131231570), so the
   * off form follows directly.
   */
  public static final int design_ic_visibility = 2131231569;
  
  public static final int design_ic_visibility_off = 2131231570;
  
  public static final int design_password_eye = 2131231571;
  
  public static final int design_snackbar_background = 2131231572;
  
  /**
   * The fourteen dialog_ names run from 2131231573 to 2131231586. Names sharing a word such as
   * type_ are grouped by the word that follows it.
   */
  public static final int dialog_big_checkbox_selector = 2131231573;
  
  public static final int dialog_setting_bg_type_deft_normal = 2131231574;
  
  public static final int dialog_setting_bg_type_line_normal = 2131231575;
  
  public static final int dialog_setting_but_sure_normal = 2131231576;
  
  public static final int dialog_setting_but_sure_pressed = 2131231577;
  
  public static final int dialog_setting_line_type_bg = 2131231578;
  
  public static final int dialog_setting_seek_bg = 2131231579;
  
  public static final int dialog_setting_seek_thum = 2131231580;
  
  public static final int dialog_setting_type_emtry_check = 2131231581;
  
  public static final int dialog_setting_type_emtry_noraml = 2131231582;
  
  public static final int dialog_setting_type_line_normal = 2131231583;
  
  public static final int dialog_setting_type_two_line_noraml = 2131231584;
  
  public static final int dialog_setting_type_wale_check = 2131231585;
  
  public static final int dialog_setting_type_wale_noraml = 2131231586;
  
  /**
   * dot_dot (2131231587) precedes drag_view_bg ('o' < 'r'). The draw_ names then take 2131231589
   * to 2131231591, with commit before tools.
   */
  public static final int dot_dot = 2131231587;
  
  public static final int drag_view_bg = 2131231588;
  
  public static final int draw_commit_def = 2131231589;
  
  public static final int draw_commit_pre = 2131231590;
  
  public static final int draw_tools_bg = 2131231591;
  
  public static final int edit_difficulty_background = 2131231592;
  
  public static final int edit_icon_selected_box = 2131231593;
  
  public static final int edit_line_1 = 2131231594;
  
  public static final int edit_line_2 = 2131231595;
  
  public static final int edit_search_report = 2131231596;
  
  public static final int exit_draw_def = 2131231597;
  
  public static final int exit_draw_pre = 2131231598;
  
  /**
   * The twelve exo_controls_ names take 2131231599 to 2131231610. exo_edit_mode_logo follows at
   * 2131231611 because controls sorts before edit.
   */
  public static final int exo_controls_fastforward = 2131231599;
  
  public static final int exo_controls_fullscreen_enter = 2131231600;
  
  public static final int exo_controls_fullscreen_exit = 2131231601;
  
  public static final int exo_controls_next = 2131231602;
  
  public static final int exo_controls_pause = 2131231603;
  
  public static final int exo_controls_play = 2131231604;
  
  public static final int exo_controls_previous = 2131231605;
  
  /**
   * all, off and one sort in that order ('a' < 'o', then 'f' < 'n'), giving the repeat names
   * 2131231606, 2131231607 and 2131231608.
   */
  public static final int exo_controls_repeat_all = 2131231606;
  
  public static final int exo_controls_repeat_off = 2131231607;
  
  public static final int exo_controls_repeat_one = 2131231608;
  
  public static final int exo_controls_rewind = 2131231609;
  
  public static final int exo_controls_shuffle = 2131231610;
  
  public static final int exo_edit_mode_logo = 2131231611;
  
  /**
   * circle sorts before open, so face_circle_background is 2131231612. The three face_open_ names,
   * fail, preview and success, follow at 2131231613 to 2131231615.
   */
  public static final int face_circle_background = 2131231612;
  
  public static final int face_open_fail = 2131231613;
  
  public static final int face_open_preview = 2131231614;
  
  public static final int face_open_success = 2131231615;
  
  public static final int financial_float_close = 2131231616;
  
  public static final int fluorescent_pen_def = 2131231617;
  
  public static final int fluorescent_pen_pre = 2131231618;
  
  public static final int fragment_dialog_bg = 2131231619;
  
  /**
   * The story cover names go by language tag, can, cn and en in that order, each followed by its
   * _finished form, over 2131231620 to 2131231625. The talk_story names follow at 2131231626 to
   * 2131231630.
   */
  public static final int frame_asr_story_cover_can = 2131231620;
  
  public static final int frame_asr_story_cover_can_finished = 2131231621;
  
  public static final int frame_asr_story_cover_cn = 2131231622;
  
  public static final int frame_asr_story_cover_cn_finished = 2131231623;
  
  public static final int frame_asr_story_cover_en = 2131231624;
  
  public static final int frame_asr_story_cover_en_finished = 2131231625;
  
  public static final int frame_asr_talk_story_cover_can = 2131231626;
  
  public static final int frame_asr_talk_story_cover_can_finished = 2131231627;
  
  public static final int frame_asr_talk_story_cover_cn = 2131231628;
  
  public static final int frame_asr_talk_story_cover_cn_finished = 2131231629;
  
  public static final int frame_asr_talk_story_cover_en_finished = 2131231630;
  
  /**
   * gif_commit_error_1 (2131231631) precedes the right names. gif_commit_right_explode
   * (2131231636) follows the numbered right names because 'e' sorts after the digits.
   */
  public static final int gif_commit_error_1 = 2131231631;
  
  public static final int gif_commit_right_1 = 2131231632;
  
  public static final int gif_commit_right_2 = 2131231633;
  
  public static final int gif_commit_right_4 = 2131231634;
  
  public static final int gif_commit_right_5 = 2131231635;
  
  public static final int gif_commit_right_explode = 2131231636;
  
  public static final int gif_commit_without_response = 2131231637;
  
  public static final int gif_error = 2131231638;
  
  /**
   * The single-digit star names keep numeric order: star1, star2 and star3 for t5 are 2131231639,
   * 2131231640 and 2131231641.
   */
  public static final int gif_ic_get_star1_for_t5 = 2131231639;
  
  public static final int gif_ic_get_star2_for_t5 = 2131231640;
  
  public static final int gif_ic_get_star3_for_t5 = 2131231641;
  
  public static final int gif_ic_lock = 2131231642;
  
  public static final int gif_ic_pass = 2131231643;
  
  /**
   * swim sorts before to, so swim_to_next0 to 3 (2131231644 to 2131231647) come first. Within to_,
   * lock precedes next, so gif_ic_to_lock_scene_for_t5 (2131231648) sits before to_next0 to 3
   * (2131231649 to 2131231652).
   */
  public static final int gif_ic_swim_to_next0_t5 = 2131231644;
  
  public static final int gif_ic_swim_to_next1_t5 = 2131231645;
  
  public static final int gif_ic_swim_to_next2_t5 = 2131231646;
  
  public static final int gif_ic_swim_to_next3_t5 = 2131231647;
  
  public static final int gif_ic_to_lock_scene_for_t5 = 2131231648;
  
  public static final int gif_ic_to_next0_t5 = 2131231649;
  
  public static final int gif_ic_to_next1_t5 = 2131231650;
  
  public static final int gif_ic_to_next2_t5 = 2131231651;
  
  public static final int gif_ic_to_next3_t5 = 2131231652;
  
  /**
   * gif_ic_ sorts before gif_ico because '_' precedes 'o', so every gif_ic_ name comes before
   * gif_icon_tips (2131231653).
   */
  public static final int gif_icon_tips = 2131231653;
  
  public static final int gif_ok = 2131231654;
  
  public static final int gif_right = 2131231655;
  
  public static final int gif_scene_tips = 2131231656;
  
  public static final int gif_upload_three = 2131231657;
  
  public static final int gif_upload_two = 2131231658;
  
  /**
   * Digits sort before 'n', so home_back_level_1 and _2 (2131231659, 2131231660) precede the night
   * forms (2131231661, 2131231662).
   */
  public static final int home_back_level_1 = 2131231659;
  
  public static final int home_back_level_2 = 2131231660;
  
  public static final int home_back_level_night_1 = 2131231661;
  
  public static final int home_back_level_night_2 = 2131231662;
  
  /**
   * Within home_bg_, the cloud names come first: cloud_day (2131231663), its one and two forms,
   * then cloud_night_one and two. moon (2131231668) and sun (2131231669) follow.
   */
  public static final int home_bg_cloud_day = 2131231663;
  
  public static final int home_bg_cloud_day_one = 2131231664;
  
  public static final int home_bg_cloud_day_two = 2131231665;
  
  public static final int home_bg_cloud_night_one = 2131231666;
  
  public static final int home_bg_cloud_night_two = 2131231667;
  
  public static final int home_bg_moon = 2131231668;
  
  public static final int home_bg_sun = 2131231669;
  
  /**
   * day sorts before night, so in the face, service, settings and volume pairs the day name is one
   * below its night partner: home_face_day 2131231670 and home_face_night 2131231671 up to
   * home_volume_night 2131231677.
   */
  public static final int home_face_day = 2131231670;
  
  public static final int home_face_night = 2131231671;
  
  public static final int home_service_day = 2131231672;
  
  public static final int home_service_night = 2131231673;
  
  public static final int home_settings_day = 2131231674;
  
  public static final int home_settings_night = 2131231675;
  
  public static final int home_volume_day = 2131231676;
  
  public static final int home_volume_night = 2131231677;
  
  public static final int ic_answer_wrong = 2131231678;
  
  public static final int ic_cloud = 2131231679;
  
  public static final int ic_eye_care_close = 2131231680;
  
  public static final int ic_eye_care_open = 2131231681;
  
  /**
   * not_replaced sorts before replaced, and replaced is a prefix of replaced_video, giving
   * 2131231682, 2131231683 and 2131231684.
   */
  public static final int ic_flag_not_replaced = 2131231682;
  
  public static final int ic_flag_replaced = 2131231683;
  
  public static final int ic_flag_replaced_video = 2131231684;
  
  public static final int ic_flying_star = 2131231685;
  
  public static final int ic_forbidden_background = 2131231686;
  
  public static final int ic_forbidden_calculation = 2131231687;
  
  public static final int ic_has_half_mask = 2131231688;
  
  public static final int ic_has_no_mask = 2131231689;
  
  public static final int ic_home_logo = 2131231690;
  
  public static final int ic_import_audio = 2131231691;
  
  public static final int ic_item_language_selected = 2131231692;
  
  public static final int ic_item_language_unselected = 2131231693;
  
  /**
   * right, with_tag_right, with_tag_wrong and wrong sort in that order ('r' < 'w', then 'i' <
   * 'r'). The four frame_mask names take 2131231694 to 2131231697.
   */
  public static final int ic_item_t1_to_t3_frame_mask_right = 2131231694;
  
  public static final int ic_item_t1_to_t3_frame_mask_with_tag_right = 2131231695;
  
  public static final int ic_item_t1_to_t3_frame_mask_with_tag_wrong = 2131231696;
  
  public static final int ic_item_t1_to_t3_frame_mask_wrong = 2131231697;
  
  /**
   * The single-digit tags keep numeric order, so ic_item_t1_to_t3_tagN equals 2131231697 + N for N
   * from 1 to 9: tag1 is 2131231698 and tag9 is 2131231706.
   */
  public static final int ic_item_t1_to_t3_tag1 = 2131231698;
  
  public static final int ic_item_t1_to_t3_tag2 = 2131231699;
  
  public static final int ic_item_t1_to_t3_tag3 = 2131231700;
  
  public static final int ic_item_t1_to_t3_tag4 = 2131231701;
  
  public static final int ic_item_t1_to_t3_tag5 = 2131231702;
  
  public static final int ic_item_t1_to_t3_tag6 = 2131231703;
  
  public static final int ic_item_t1_to_t3_tag7 = 2131231704;
  
  public static final int ic_item_t1_to_t3_tag8 = 2131231705;
  
  public static final int ic_item_t1_to_t3_tag9 = 2131231706;
  
  public static final int ic_language_list_locker = 2131231707;
  
  public static final int ic_launcher = 2131231708;
  
  /**
   * ic_launcher_background takes 2131231709, but the next field, ic_launcher_round, takes
   * 2131231711. This is the one place in the table where consecutive fields differ by two, and no
   * field here holds 2131231710. From ic_launcher_round to the end, a value equals 2131230728 plus
   * its zero-based position, one more than the rule for the fields above.
   */
  public static final int ic_launcher_background = 2131231709;
  
  public static final int ic_launcher_round = 2131231711;
  
  /**
   * Single digits keep numeric order, so ic_loading_1 to ic_loading_3 are 2131231712 to
   * 2131231714. These sit well apart from the unprefixed loading_ names further down.
   */
  public static final int ic_loading_1 = 2131231712;
  
  public static final int ic_loading_2 = 2131231713;
  
  public static final int ic_loading_3 = 2131231714;
  
  public static final int ic_locked_for_t5 = 2131231715;
  
  public static final int ic_mtrl_checked_circle = 2131231716;
  
  public static final int ic_mtrl_chip_checked_black = 2131231717;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231718;
  
  public static final int ic_mtrl_chip_close_circle = 2131231719;
  
  public static final int ic_passed_for_t5 = 2131231720;
  
  /**
   * asr and asr_or_manual come first, then evaluate and evaluate_or_manual, then manual_red and
   * manual_violet. The six score type names take 2131231721 to 2131231726.
   */
  public static final int ic_score_type_asr = 2131231721;
  
  public static final int ic_score_type_asr_or_manual = 2131231722;
  
  public static final int ic_score_type_evaluate = 2131231723;
  
  public static final int ic_score_type_evaluate_or_manual = 2131231724;
  
  public static final int ic_score_type_manual_red = 2131231725;
  
  public static final int ic_score_type_manual_violet = 2131231726;
  
  public static final int ic_service_cancel = 2131231727;
  
  public static final int ic_settings_more = 2131231728;
  
  public static final int ic_star_flash_for_t5 = 2131231729;
  
  public static final int ic_star_gray_for_t5 = 2131231730;
  
  /**
   * The six ic_statistics_ names run add, all_star, blue_star, divider, red_star, yellow_star over
   * 2131231731 to 2131231736.
   */
  public static final int ic_statistics_add = 2131231731;
  
  public static final int ic_statistics_all_star = 2131231732;
  
  public static final int ic_statistics_blue_star = 2131231733;
  
  public static final int ic_statistics_divider = 2131231734;
  
  public static final int ic_statistics_red_star = 2131231735;
  
  public static final int ic_statistics_yellow_star = 2131231736;
  
  public static final int ic_take_photo = 2131231737;
  
  /**
   * With single-digit suffixes, ic_topic_moduleN equals 2131231736 + N for N from 2 to 5: module2
   * is 2131231738 and module5 is 2131231741.
   */
  public static final int ic_topic_module2 = 2131231738;
  
  public static final int ic_topic_module3 = 2131231739;
  
  public static final int ic_topic_module4 = 2131231740;
  
  public static final int ic_topic_module5 = 2131231741;
  
  public static final int ic_unlock_forbidden = 2131231742;
  
  /**
   * ic_ sorts before icon because '_' precedes 'o', so every ic_ name comes before icon_abandon
   * (2131231743). The icon_ names run to 2131232174, 432 values in all.
   */
  public static final int icon_abandon = 2131231743;
  
  public static final int icon_abandon_status = 2131231744;
  
  /**
   * The blue objects are in alphabetical order, each followed by its _small form. For the k-th
   * object (k = 0 for battery), the value is 2131231745 + 2k and the _small form is one higher.
   * wrench, with k = 23, gives 2131231791 and 2131231792.
   */
  public static final int icon_blue_battery = 2131231745;
  
  public static final int icon_blue_battery_small = 2131231746;
  
  public static final int icon_blue_bird = 2131231747;
  
  public static final int icon_blue_bird_small = 2131231748;
  
  public static final int icon_blue_building = 2131231749;
  
  public static final int icon_blue_building_small = 2131231750;
  
  public static final int icon_blue_cells = 2131231751;
  
  public static final int icon_blue_cells_small = 2131231752;
  
  public static final int icon_blue_clothes = 2131231753;
  
  public static final int icon_blue_clothes_small = 2131231754;
  
  public static final int icon_blue_cube = 2131231755;
  
  public static final int icon_blue_cube_small = 2131231756;
  
  public static final int icon_blue_drug = 2131231757;
  
  public static final int icon_blue_drug_small = 2131231758;
  
  public static final int icon_blue_fish = 2131231759;
  
  public static final int icon_blue_fish_small = 2131231760;
  
  public static final int icon_blue_flicker_color = 2131231761;
  
  public static final int icon_blue_flicker_color_small = 2131231762;
  
  public static final int icon_blue_flower = 2131231763;
  
  public static final int icon_blue_flower_small = 2131231764;
  
  public static final int icon_blue_forest = 2131231765;
  
  public static final int icon_blue_forest_small = 2131231766;
  
  public static final int icon_blue_hamburger = 2131231767;
  
  public static final int icon_blue_hamburger_small = 2131231768;
  
  public static final int icon_blue_horse = 2131231769;
  
  public static final int icon_blue_horse_small = 2131231770;
  
  public static final int icon_blue_insect = 2131231771;
  
  public static final int icon_blue_insect_small = 2131231772;
  
  public static final int icon_blue_juice = 2131231773;
  
  public static final int icon_blue_juice_small = 2131231774;
  
  public static final int icon_blue_man = 2131231775;
  
  public static final int icon_blue_man_small = 2131231776;
  
  public static final int icon_blue_meal = 2131231777;
  
  public static final int icon_blue_meal_small = 2131231778;
  
  public static final int icon_blue_mechanical = 2131231779;
  
  public static final int icon_blue_mechanical_small = 2131231780;
  
  public static final int icon_blue_popcorn = 2131231781;
  
  public static final int icon_blue_popcorn_small = 2131231782;
  
  public static final int icon_blue_refrigerator = 2131231783;
  
  public static final int icon_blue_refrigerator_small = 2131231784;
  
  public static final int icon_blue_tree = 2131231785;
  
  public static final int icon_blue_tree_small = 2131231786;
  
  public static final int icon_blue_umbrella = 2131231787;
  
  public static final int icon_blue_umbrella_small = 2131231788;
  
  public static final int icon_blue_woman = 2131231789;
  
  public static final int icon_blue_woman_small = 2131231790;
  
  public static final int icon_blue_wrench = 2131231791;
  
  public static final int icon_blue_wrench_small = 2131231792;
  
  /**
   * blue sorts before border ('l' < 'o'), so icon_border_selected (2131231793) follows
   * icon_blue_wrench_small. The camera and child border names fill 2131231794 to 2131231796.
   */
  public static final int icon_border_selected = 2131231793;
  
  public static final int icon_change_camera = 2131231794;
  
  public static final int icon_child_border_mask = 2131231795;
  
  public static final int icon_child_border_status_mask = 2131231796;
  
  /**
   * icon_click_commit_no_limited and its _l and _r forms take 2131231797 to 2131231799. play, time
   * and view then follow in order, ending with icon_click_view_type_point at 2131231803.
   */
  public static final int icon_click_commit_no_limited = 2131231797;
  
  public static final int icon_click_commit_no_limited_l = 2131231798;
  
  public static final int icon_click_commit_no_limited_r = 2131231799;
  
  public static final int icon_click_play_video = 2131231800;
  
  public static final int icon_click_time_bac = 2131231801;
  
  public static final int icon_click_view_type_frame = 2131231802;
  
  public static final int icon_click_view_type_point = 2131231803;
  
  public static final int icon_continue = 2131231804;
  
  /**
   * The dark_purple run has 23 objects, 46 values from 2131231805 to 2131231850, again at
   * 2131231805 + 2k. It has no flicker_color entry, so the same object has a smaller k than in the
   * blue run after fish: flower is k = 9 for blue but k = 8 here.
   */
  public static final int icon_dark_purple_battery = 2131231805;
  
  public static final int icon_dark_purple_battery_small = 2131231806;
  
  public static final int icon_dark_purple_bird = 2131231807;
  
  public static final int icon_dark_purple_bird_small = 2131231808;
  
  public static final int icon_dark_purple_building = 2131231809;
  
  public static final int icon_dark_purple_building_small = 2131231810;
  
  public static final int icon_dark_purple_cells = 2131231811;
  
  public static final int icon_dark_purple_cells_small = 2131231812;
  
  public static final int icon_dark_purple_clothes = 2131231813;
  
  public static final int icon_dark_purple_clothes_small = 2131231814;
  
  public static final int icon_dark_purple_cube = 2131231815;
  
  public static final int icon_dark_purple_cube_small = 2131231816;
  
  public static final int icon_dark_purple_drug = 2131231817;
  
  public static final int icon_dark_purple_drug_small = 2131231818;
  
  public static final int icon_dark_purple_fish = 2131231819;
  
  public static final int icon_dark_purple_fish_small = 2131231820;
  
  public static final int icon_dark_purple_flower = 2131231821;
  
  public static final int icon_dark_purple_flower_small = 2131231822;
  
  public static final int icon_dark_purple_forest = 2131231823;
  
  public static final int icon_dark_purple_forest_small = 2131231824;
  
  public static final int icon_dark_purple_hamburger = 2131231825;
  
  public static final int icon_dark_purple_hamburger_small = 2131231826;
  
  public static final int icon_dark_purple_horse = 2131231827;
  
  public static final int icon_dark_purple_horse_small = 2131231828;
  
  public static final int icon_dark_purple_insect = 2131231829;
  
  public static final int icon_dark_purple_insect_small = 2131231830;
  
  public static final int icon_dark_purple_juice = 2131231831;
  
  public static final int icon_dark_purple_juice_small = 2131231832;
  
  public static final int icon_dark_purple_man = 2131231833;
  
  public static final int icon_dark_purple_man_small = 2131231834;
  
  public static final int icon_dark_purple_meal = 2131231835;
  
  public static final int icon_dark_purple_meal_small = 2131231836;
  
  public static final int icon_dark_purple_mechanical = 2131231837;
  
  public static final int icon_dark_purple_mechanical_small = 2131231838;
  
  public static final int icon_dark_purple_popcorn = 2131231839;
  
  public static final int icon_dark_purple_popcorn_small = 2131231840;
  
  public static final int icon_dark_purple_refrigerator = 2131231841;
  
  public static final int icon_dark_purple_refrigerator_small = 2131231842;
  
  public static final int icon_dark_purple_tree = 2131231843;
  
  public static final int icon_dark_purple_tree_small = 2131231844;
  
  public static final int icon_dark_purple_umbrella = 2131231845;
  
  public static final int icon_dark_purple_umbrella_small = 2131231846;
  
  public static final int icon_dark_purple_woman = 2131231847;
  
  public static final int icon_dark_purple_woman_small = 2131231848;
  
  public static final int icon_dark_purple_wrench = 2131231849;
  
  public static final int icon_dark_purple_wrench_small = 2131231850;
  
  /**
   * face and for sort after dark_purple. The two face names and the three for_ names take
   * 2131231851 to 2131231855.
   */
  public static final int icon_face_login_fail = 2131231851;
  
  public static final int icon_face_white = 2131231852;
  
  public static final int icon_for_check_icon = 2131231853;
  
  public static final int icon_for_error_icon = 2131231854;
  
  public static final int icon_for_right_icon = 2131231855;
  
  /**
   * Not every green object has a _small partner, so adding one to a green object's value does not
   * always reach its small form. icon_green_bird is 2131231858 and the next value, 2131231859,
   * belongs to icon_green_building. The green names span 2131231856 to 2131231898.
   */
  public static final int icon_green_battery = 2131231856;
  
  public static final int icon_green_battery_small = 2131231857;
  
  public static final int icon_green_bird = 2131231858;
  
  public static final int icon_green_building = 2131231859;
  
  public static final int icon_green_building_small = 2131231860;
  
  public static final int icon_green_cells = 2131231861;
  
  public static final int icon_green_cells_small = 2131231862;
  
  public static final int icon_green_clothes = 2131231863;
  
  public static final int icon_green_cube = 2131231864;
  
  public static final int icon_green_cube_small = 2131231865;
  
  public static final int icon_green_drug = 2131231866;
  
  public static final int icon_green_drug_small = 2131231867;
  
  public static final int icon_green_fish = 2131231868;
  
  public static final int icon_green_flicker_color = 2131231869;
  
  public static final int icon_green_flicker_color_small = 2131231870;
  
  public static final int icon_green_flower = 2131231871;
  
  public static final int icon_green_flower_small = 2131231872;
  
  public static final int icon_green_forest = 2131231873;
  
  public static final int icon_green_forest_small = 2131231874;
  
  public static final int icon_green_hamburger = 2131231875;
  
  public static final int icon_green_horse = 2131231876;
  
  public static final int icon_green_horse_small = 2131231877;
  
  public static final int icon_green_insect = 2131231878;
  
  public static final int icon_green_juice = 2131231879;
  
  public static final int icon_green_juice_small = 2131231880;
  
  public static final int icon_green_man = 2131231881;
  
  public static final int icon_green_man_small = 2131231882;
  
  public static final int icon_green_meal = 2131231883;
  
  public static final int icon_green_meal_small = 2131231884;
  
  public static final int icon_green_mechanical = 2131231885;
  
  public static final int icon_green_mechanical_small = 2131231886;
  
  public static final int icon_green_popcorn = 2131231887;
  
  public static final int icon_green_popcorn_small = 2131231888;
  
  public static final int icon_green_refrigerator = 2131231889;
  
  public static final int icon_green_refrigerator_small = 2131231890;
  
  public static final int icon_green_tree = 2131231891;
  
  public static final int icon_green_tree_small = 2131231892;
  
  public static final int icon_green_umbrella = 2131231893;
  
  public static final int icon_green_umbrella_small = 2131231894;
  
  public static final int icon_green_woman = 2131231895;
  
  public static final int icon_green_woman_small = 2131231896;
  
  public static final int icon_green_wrench = 2131231897;
  
  public static final int icon_green_wrench_small = 2131231898;
  
  /**
   * green sorts before group ('e' < 'o'), so icon_group_edit_selected (2131231899) follows the
   * green names.
   */
  public static final int icon_group_edit_selected = 2131231899;
  
  public static final int icon_infinite = 2131231900;
  
  public static final int icon_input_time_delay = 2131231901;
  
  public static final int icon_input_time_un_limit = 2131231902;
  
  /**
   * can is a prefix of can_for_speck_story, and both sort before en, giving 2131231903, 2131231904
   * and 2131231905.
   */
  public static final int icon_language_can = 2131231903;
  
  public static final int icon_language_can_for_speck_story = 2131231904;
  
  public static final int icon_language_en = 2131231905;
  
  /**
   * The lilac run has the same 24 objects as the blue run, including flicker_color. It takes 48
   * values at 2131231906 + 2k, ending with wrench_small at 2131231953.
   */
  public static final int icon_lilac_battery = 2131231906;
  
  public static final int icon_lilac_battery_small = 2131231907;
  
  public static final int icon_lilac_bird = 2131231908;
  
  public static final int icon_lilac_bird_small = 2131231909;
  
  public static final int icon_lilac_building = 2131231910;
  
  public static final int icon_lilac_building_small = 2131231911;
  
  public static final int icon_lilac_cells = 2131231912;
  
  public static final int icon_lilac_cells_small = 2131231913;
  
  public static final int icon_lilac_clothes = 2131231914;
  
  public static final int icon_lilac_clothes_small = 2131231915;
  
  public static final int icon_lilac_cube = 2131231916;
  
  public static final int icon_lilac_cube_small = 2131231917;
  
  public static final int icon_lilac_drug = 2131231918;
  
  public static final int icon_lilac_drug_small = 2131231919;
  
  public static final int icon_lilac_fish = 2131231920;
  
  public static final int icon_lilac_fish_small = 2131231921;
  
  public static final int icon_lilac_flicker_color = 2131231922;
  
  public static final int icon_lilac_flicker_color_small = 2131231923;
  
  public static final int icon_lilac_flower = 2131231924;
  
  public static final int icon_lilac_flower_small = 2131231925;
  
  public static final int icon_lilac_forest = 2131231926;
  
  public static final int icon_lilac_forest_small = 2131231927;
  
  public static final int icon_lilac_hamburger = 2131231928;
  
  public static final int icon_lilac_hamburger_small = 2131231929;
  
  public static final int icon_lilac_horse = 2131231930;
  
  public static final int icon_lilac_horse_small = 2131231931;
  
  public static final int icon_lilac_insect = 2131231932;
  
  public static final int icon_lilac_insect_small = 2131231933;
  
  public static final int icon_lilac_juice = 2131231934;
  
  public static final int icon_lilac_juice_small = 2131231935;
  
  public static final int icon_lilac_man = 2131231936;
  
  public static final int icon_lilac_man_small = 2131231937;
  
  public static final int icon_lilac_meal = 2131231938;
  
  public static final int icon_lilac_meal_small = 2131231939;
  
  public static final int icon_lilac_mechanical = 2131231940;
  
  public static final int icon_lilac_mechanical_small = 2131231941;
  
  public static final int icon_lilac_popcorn = 2131231942;
  
  public static final int icon_lilac_popcorn_small = 2131231943;
  
  public static final int icon_lilac_refrigerator = 2131231944;
  
  public static final int icon_lilac_refrigerator_small = 2131231945;
  
  public static final int icon_lilac_tree = 2131231946;
  
  public static final int icon_lilac_tree_small = 2131231947;
  
  public static final int icon_lilac_umbrella = 2131231948;
  
  public static final int icon_lilac_umbrella_small = 2131231949;
  
  public static final int icon_lilac_woman = 2131231950;
  
  public static final int icon_lilac_woman_small = 2131231951;
  
  public static final int icon_lilac_wrench = 2131231952;
  
  public static final int icon_lilac_wrench_small = 2131231953;
  
  /**
   * lilac, list and lock sort in that order ('i' < 'o', then 'l' < 's'), so the arrow names
   * (2131231954, 2131231955) and icon_lock_status (2131231956) follow the lilac run.
   */
  public static final int icon_list_arrow_left = 2131231954;
  
  public static final int icon_list_arrow_right = 2131231955;
  
  public static final int icon_lock_status = 2131231956;
  
  public static final int icon_member_user = 2131231957;
  
  public static final int icon_must_click_order_normal = 2131231958;
  
  public static final int icon_must_click_order_pressed = 2131231959;
  
  public static final int icon_ok_status = 2131231960;
  
  /**
   * The orange run also has 24 objects. It spans 48 values from 2131231961 to 2131232008 at
   * 2131231961 + 2k.
   */
  public static final int icon_orange_battery = 2131231961;
  
  public static final int icon_orange_battery_small = 2131231962;
  
  public static final int icon_orange_bird = 2131231963;
  
  public static final int icon_orange_bird_small = 2131231964;
  
  public static final int icon_orange_building = 2131231965;
  
  public static final int icon_orange_building_small = 2131231966;
  
  public static final int icon_orange_cells = 2131231967;
  
  public static final int icon_orange_cells_small = 2131231968;
  
  public static final int icon_orange_clothes = 2131231969;
  
  public static final int icon_orange_clothes_small = 2131231970;
  
  public static final int icon_orange_cube = 2131231971;
  
  public static final int icon_orange_cube_small = 2131231972;
  
  public static final int icon_orange_drug = 2131231973;
  
  public static final int icon_orange_drug_small = 2131231974;
  
  public static final int icon_orange_fish = 2131231975;
  
  public static final int icon_orange_fish_small = 2131231976;
  
  public static final int icon_orange_flicker_color = 2131231977;
  
  public static final int icon_orange_flicker_color_small = 2131231978;
  
  public static final int icon_orange_flower = 2131231979;
  
  public static final int icon_orange_flower_small = 2131231980;
  
  public static final int icon_orange_forest = 2131231981;
  
  public static final int icon_orange_forest_small = 2131231982;
  
  public static final int icon_orange_hamburger = 2131231983;
  
  public static final int icon_orange_hamburger_small = 2131231984;
  
  public static final int icon_orange_horse = 2131231985;
  
  public static final int icon_orange_horse_small = 2131231986;
  
  public static final int icon_orange_insect = 2131231987;
  
  public static final int icon_orange_insect_small = 2131231988;
  
  public static final int icon_orange_juice = 2131231989;
  
  public static final int icon_orange_juice_small = 2131231990;
  
  public static final int icon_orange_man = 2131231991;
  
  public static final int icon_orange_man_small = 2131231992;
  
  public static final int icon_orange_meal = 2131231993;
  
  public static final int icon_orange_meal_small = 2131231994;
  
  public static final int icon_orange_mechanical = 2131231995;
  
  public static final int icon_orange_mechanical_small = 2131231996;
  
  public static final int icon_orange_popcorn = 2131231997;
  
  public static final int icon_orange_popcorn_small = 2131231998;
  
  public static final int icon_orange_refrigerator = 2131231999;
  
  public static final int icon_orange_refrigerator_small = 2131232000;
  
  public static final int icon_orange_tree = 2131232001;
  
  public static final int icon_orange_tree_small = 2131232002;
  
  public static final int icon_orange_umbrella = 2131232003;
  
  public static final int icon_orange_umbrella_small = 2131232004;
  
  public static final int icon_orange_woman = 2131232005;
  
  public static final int icon_orange_woman_small = 2131232006;
  
  public static final int icon_orange_wrench = 2131232007;
  
  public static final int icon_orange_wrench_small = 2131232008;
  
  /**
   * orange, order, other, output and override sort in that order. The names from
   * icon_order_right_icon (2131232009) to icon_override (2131232014) follow the orange run before
   * icon_page (2131232015).
   */
  public static final int icon_order_right_icon = 2131232009;
  
  public static final int icon_other = 2131232010;
  
  public static final int icon_output_time_delay = 2131232011;
  
  public static final int icon_output_time_limite = 2131232012;
  
  public static final int icon_output_time_un_limit = 2131232013;
  
  public static final int icon_override = 2131232014;
  
  public static final int icon_page = 2131232015;
  
  public static final int icon_privacy_check = 2131232016;
  
  public static final int icon_privacy_checked = 2131232017;
  
  public static final int icon_progress_asr = 2131232018;
  
  public static final int icon_progress_bac = 2131232019;
  
  public static final int icon_progress_bar_click = 2131232020;
  
  public static final int icon_progress_normal = 2131232021;
  
  public static final int icon_progress_output = 2131232022;
  
  /**
   * purple_flicker_color sorts under 'p', apart from the dark_purple names under 'd'. It and its
   * _small form take 2131232023 and 2131232024.
   */
  public static final int icon_purple_flicker_color = 2131232023;
  
  public static final int icon_purple_flicker_color_small = 2131232024;
  
  /**
   * The red run has 24 objects and spans 48 values from 2131232025 to 2131232072 at 2131232025 +
   * 2k.
   */
  public static final int icon_red_battery = 2131232025;
  
  public static final int icon_red_battery_small = 2131232026;
  
  public static final int icon_red_bird = 2131232027;
  
  public static final int icon_red_bird_small = 2131232028;
  
  public static final int icon_red_building = 2131232029;
  
  public static final int icon_red_building_small = 2131232030;
  
  public static final int icon_red_cells = 2131232031;
  
  public static final int icon_red_cells_small = 2131232032;
  
  public static final int icon_red_clothes = 2131232033;
  
  public static final int icon_red_clothes_small = 2131232034;
  
  public static final int icon_red_cube = 2131232035;
  
  public static final int icon_red_cube_small = 2131232036;
  
  public static final int icon_red_drug = 2131232037;
  
  public static final int icon_red_drug_small = 2131232038;
  
  public static final int icon_red_fish = 2131232039;
  
  public static final int icon_red_fish_small = 2131232040;
  
  public static final int icon_red_flicker_color = 2131232041;
  
  public static final int icon_red_flicker_color_small = 2131232042;
  
  public static final int icon_red_flower = 2131232043;
  
  public static final int icon_red_flower_small = 2131232044;
  
  public static final int icon_red_forest = 2131232045;
  
  public static final int icon_red_forest_small = 2131232046;
  
  public static final int icon_red_hamburger = 2131232047;
  
  public static final int icon_red_hamburger_small = 2131232048;
  
  public static final int icon_red_horse = 2131232049;
  
  public static final int icon_red_horse_small = 2131232050;
  
  public static final int icon_red_insect = 2131232051;
  
  public static final int icon_red_insect_small = 2131232052;
  
  public static final int icon_red_juice = 2131232053;
  
  public static final int icon_red_juice_small = 2131232054;
  
  public static final int icon_red_man = 2131232055;
  
  public static final int icon_red_man_small = 2131232056;
  
  public static final int icon_red_meal = 2131232057;
  
  public static final int icon_red_meal_small = 2131232058;
  
  public static final int icon_red_mechanical = 2131232059;
  
  public static final int icon_red_mechanical_small = 2131232060;
  
  public static final int icon_red_popcorn = 2131232061;
  
  public static final int icon_red_popcorn_small = 2131232062;
  
  public static final int icon_red_refrigerator = 2131232063;
  
  public static final int icon_red_refrigerator_small = 2131232064;
  
  public static final int icon_red_tree = 2131232065;
  
  public static final int icon_red_tree_small = 2131232066;
  
  public static final int icon_red_umbrella = 2131232067;
  
  public static final int icon_red_umbrella_small = 2131232068;
  
  public static final int icon_red_woman = 2131232069;
  
  public static final int icon_red_woman_small = 2131232070;
  
  public static final int icon_red_wrench = 2131232071;
  
  public static final int icon_red_wrench_small = 2131232072;
  
  /**
   * icon_replacement_image_flag (2131232073) is a prefix of its _no and _yes forms, which follow
   * at 2131232074 and 2131232075 because 'n' < 'y'.
   */
  public static final int icon_replacement_image_flag = 2131232073;
  
  public static final int icon_replacement_image_flag_no = 2131232074;
  
  public static final int icon_replacement_image_flag_yes = 2131232075;
  
  public static final int icon_response_ok = 2131232076;
  
  public static final int icon_right_now_play_video = 2131232077;
  
  public static final int icon_right_status = 2131232078;
  
  public static final int icon_sandy_clock_big_anim = 2131232079;
  
  public static final int icon_sandy_clock_small_anim = 2131232080;
  
  /**
   * The six icon_scene_list_statistics_ colour names run blue, colorful, purple, red, violet,
   * yellow over 2131232081 to 2131232086.
   */
  public static final int icon_scene_list_statistics_blue = 2131232081;
  
  public static final int icon_scene_list_statistics_colorful = 2131232082;
  
  public static final int icon_scene_list_statistics_purple = 2131232083;
  
  public static final int icon_scene_list_statistics_red = 2131232084;
  
  public static final int icon_scene_list_statistics_violet = 2131232085;
  
  public static final int icon_scene_list_statistics_yellow = 2131232086;
  
  /**
   * For purple, red, violet and yellow, the base, _anim and _for_asr names are consecutive:
   * icon_star_red is 2131232096, _anim 2131232097 and _for_asr 2131232098. Blue has a fourth name,
   * new_star_anim, at 2131232090, so its group is one longer.
   */
  public static final int icon_star_blue = 2131232087;
  
  public static final int icon_star_blue_anim = 2131232088;
  
  public static final int icon_star_blue_for_asr = 2131232089;
  
  public static final int icon_star_blue_new_star_anim = 2131232090;
  
  public static final int icon_star_gray = 2131232091;
  
  public static final int icon_star_gray_for_do_exercise = 2131232092;
  
  public static final int icon_star_purple = 2131232093;
  
  public static final int icon_star_purple_anim = 2131232094;
  
  public static final int icon_star_purple_for_asr = 2131232095;
  
  public static final int icon_star_red = 2131232096;
  
  public static final int icon_star_red_anim = 2131232097;
  
  public static final int icon_star_red_for_asr = 2131232098;
  
  public static final int icon_star_violet = 2131232099;
  
  public static final int icon_star_violet_anim = 2131232100;
  
  public static final int icon_star_violet_for_asr = 2131232101;
  
  public static final int icon_star_yellow = 2131232102;
  
  public static final int icon_star_yellow_anim = 2131232103;
  
  public static final int icon_star_yellow_for_asr = 2131232104;
  
  public static final int icon_start_time_flag = 2131232105;
  
  /**
   * normal sorts before playing, so icon_t6_tips_normalN equals 2131232105 + N and
   * icon_t6_tips_playingN equals 2131232108 + N, for N from 1 to 3.
   */
  public static final int icon_t6_tips_normal1 = 2131232106;
  
  public static final int icon_t6_tips_normal2 = 2131232107;
  
  public static final int icon_t6_tips_normal3 = 2131232108;
  
  public static final int icon_t6_tips_playing1 = 2131232109;
  
  public static final int icon_t6_tips_playing2 = 2131232110;
  
  public static final int icon_t6_tips_playing3 = 2131232111;
  
  /**
   * The nine icon_theme_ names run from arts at 2131232112 to thinking at 2131232120 in
   * alphabetical order.
   */
  public static final int icon_theme_arts = 2131232112;
  
  public static final int icon_theme_communicate = 2131232113;
  
  public static final int icon_theme_finish = 2131232114;
  
  public static final int icon_theme_lock = 2131232115;
  
  public static final int icon_theme_motion = 2131232116;
  
  public static final int icon_theme_music = 2131232117;
  
  public static final int icon_theme_open = 2131232118;
  
  public static final int icon_theme_read = 2131232119;
  
  public static final int icon_theme_thinking = 2131232120;
  
  /**
   * time_ sorts before timi because '_' precedes 'i'. The two time_parent names (2131232121,
   * 2131232122) therefore come before icon_timing (2131232123).
   */
  public static final int icon_time_parent_bac = 2131232121;
  
  public static final int icon_time_parent_un_limited = 2131232122;
  
  public static final int icon_timing = 2131232123;
  
  /**
   * icon_video (2131232124) is a prefix of its first_frame and last_frame forms, which follow at
   * 2131232125 and 2131232126.
   */
  public static final int icon_video = 2131232124;
  
  public static final int icon_video_first_frame = 2131232125;
  
  public static final int icon_video_last_frame = 2131232126;
  
  /**
   * The yellow run spans 48 values from 2131232127 to 2131232174. The name after
   * icon_yellow_flicker_color (2131232143) is icon_yellow_flicker_small (2131232144), so a
   * name-based lookup must use that spelling as written.
   */
  public static final int icon_yellow_battery = 2131232127;
  
  public static final int icon_yellow_battery_small = 2131232128;
  
  public static final int icon_yellow_bird = 2131232129;
  
  public static final int icon_yellow_bird_small = 2131232130;
  
  public static final int icon_yellow_building = 2131232131;
  
  public static final int icon_yellow_building_small = 2131232132;
  
  public static final int icon_yellow_cells = 2131232133;
  
  public static final int icon_yellow_cells_small = 2131232134;
  
  public static final int icon_yellow_clothes = 2131232135;
  
  public static final int icon_yellow_clothes_small = 2131232136;
  
  public static final int icon_yellow_cube = 2131232137;
  
  public static final int icon_yellow_cube_small = 2131232138;
  
  public static final int icon_yellow_drug = 2131232139;
  
  public static final int icon_yellow_drug_small = 2131232140;
  
  public static final int icon_yellow_fish = 2131232141;
  
  public static final int icon_yellow_fish_small = 2131232142;
  
  public static final int icon_yellow_flicker_color = 2131232143;
  
  public static final int icon_yellow_flicker_small = 2131232144;
  
  public static final int icon_yellow_flower = 2131232145;
  
  public static final int icon_yellow_flower_small = 2131232146;
  
  public static final int icon_yellow_forest = 2131232147;
  
  public static final int icon_yellow_forest_small = 2131232148;
  
  public static final int icon_yellow_hamburger = 2131232149;
  
  public static final int icon_yellow_hamburger_small = 2131232150;
  
  public static final int icon_yellow_horse = 2131232151;
  
  public static final int icon_yellow_horse_small = 2131232152;
  
  public static final int icon_yellow_insect = 2131232153;
  
  public static final int icon_yellow_insect_small = 2131232154;
  
  public static final int icon_yellow_juice = 2131232155;
  
  public static final int icon_yellow_juice_small = 2131232156;
  
  public static final int icon_yellow_man = 2131232157;
  
  public static final int icon_yellow_man_small = 2131232158;
  
  public static final int icon_yellow_meal = 2131232159;
  
  public static final int icon_yellow_meal_small = 2131232160;
  
  public static final int icon_yellow_mechanical = 2131232161;
  
  public static final int icon_yellow_mechanical_small = 2131232162;
  
  public static final int icon_yellow_popcorn = 2131232163;
  
  public static final int icon_yellow_popcorn_small = 2131232164;
  
  public static final int icon_yellow_refrigerator = 2131232165;
  
  public static final int icon_yellow_refrigerator_small = 2131232166;
  
  public static final int icon_yellow_tree = 2131232167;
  
  public static final int icon_yellow_tree_small = 2131232168;
  
  public static final int icon_yellow_umbrella = 2131232169;
  
  public static final int icon_yellow_umbrella_small = 2131232170;
  
  public static final int icon_yellow_woman = 2131232171;
  
  public static final int icon_yellow_woman_small = 2131232172;
  
  public static final int icon_yellow_wrench = 2131232173;
  
  public static final int icon_yellow_wrench_small = 2131232174;
  
  /**
   * icon_ sorts before icony because '_' precedes 'y', so iconyuansu_bg (2131232175) comes after
   * the last icon_ name.
   */
  public static final int iconyuansu_bg = 2131232175;
  
  /**
   * indication_point (2131232176) is a prefix of indication_point_n (2131232177).
   */
  public static final int indication_point = 2131232176;
  
  public static final int indication_point_n = 2131232177;
  
  /**
   * item_bg sorts before item_text ('b' < 't'). The three select_status names then take 2131232179
   * to 2131232181, with selected before unselected.
   */
  public static final int item_bg_selector = 2131232178;
  
  public static final int item_text_value_select_status = 2131232179;
  
  public static final int item_text_value_select_status_selected = 2131232180;
  
  public static final int item_text_value_select_status_unselected = 2131232181;
  
  /**
   * The jz_ names span 46 values from 2131232182 to 2131232227.
   */
  public static final int jz_add_volume = 2131232182;
  
  public static final int jz_back_normal = 2131232183;
  
  public static final int jz_back_pressed = 2131232184;
  
  public static final int jz_back_tiny_normal = 2131232185;
  
  public static final int jz_back_tiny_pressed = 2131232186;
  
  public static final int jz_backward_icon = 2131232187;
  
  /**
   * The battery level numbers sort as text: 10 (2131232188), 100 (2131232189), 30, 50, 70, 90
   * (2131232193). Level 100 therefore sits between 10 and 30.
   */
  public static final int jz_battery_level_10 = 2131232188;
  
  public static final int jz_battery_level_100 = 2131232189;
  
  public static final int jz_battery_level_30 = 2131232190;
  
  public static final int jz_battery_level_50 = 2131232191;
  
  public static final int jz_battery_level_70 = 2131232192;
  
  public static final int jz_battery_level_90 = 2131232193;
  
  public static final int jz_bottom_bg = 2131232194;
  
  public static final int jz_bottom_progress = 2131232195;
  
  public static final int jz_bottom_seek_poster = 2131232196;
  
  public static final int jz_bottom_seek_progress = 2131232197;
  
  public static final int jz_brightness_video = 2131232198;
  
  public static final int jz_clarity_popwindow_bg = 2131232199;
  
  /**
   * The six click selectors run back, back_tiny, pause, play, replay, share over 2131232200 to
   * 2131232205.
   */
  public static final int jz_click_back_selector = 2131232200;
  
  public static final int jz_click_back_tiny_selector = 2131232201;
  
  public static final int jz_click_pause_selector = 2131232202;
  
  public static final int jz_click_play_selector = 2131232203;
  
  public static final int jz_click_replay_selector = 2131232204;
  
  public static final int jz_click_share_selector = 2131232205;
  
  public static final int jz_close_volume = 2131232206;
  
  public static final int jz_dialog_progress = 2131232207;
  
  public static final int jz_dialog_progress_bg = 2131232208;
  
  public static final int jz_enlarge = 2131232209;
  
  public static final int jz_forward_icon = 2131232210;
  
  public static final int jz_loading = 2131232211;
  
  public static final int jz_loading_bg = 2131232212;
  
  /**
   * For pause, play, restart, seek_poster and share, the normal name is one below the pressed
   * name. For example, jz_pause_normal is 2131232213 and jz_pause_pressed is 2131232214.
   */
  public static final int jz_pause_normal = 2131232213;
  
  public static final int jz_pause_pressed = 2131232214;
  
  public static final int jz_play_normal = 2131232215;
  
  public static final int jz_play_pressed = 2131232216;
  
  public static final int jz_restart_normal = 2131232217;
  
  public static final int jz_restart_pressed = 2131232218;
  
  public static final int jz_retry = 2131232219;
  
  public static final int jz_seek_poster_normal = 2131232220;
  
  public static final int jz_seek_poster_pressed = 2131232221;
  
  public static final int jz_share_normal = 2131232222;
  
  public static final int jz_share_pressed = 2131232223;
  
  public static final int jz_shrink = 2131232224;
  
  public static final int jz_title_bg = 2131232225;
  
  public static final int jz_volume_icon = 2131232226;
  
  public static final int jz_volume_progress_bg = 2131232227;
  
  /**
   * poster sorts before progress ('o' < 'r'), so the landscape names take 2131232228 and
   * 2131232229.
   */
  public static final int landscape_video_play_bottom_seek_poster = 2131232228;
  
  public static final int landscape_video_play_bottom_seek_progress = 2131232229;
  
  /**
   * cantonese, chinese and english sort alphabetically (2131232230 to 2131232232). language_float
   * and language_float_close follow at 2131232233 and 2131232234.
   */
  public static final int language_cantonese = 2131232230;
  
  public static final int language_chinese = 2131232231;
  
  public static final int language_english = 2131232232;
  
  public static final int language_float = 2131232233;
  
  public static final int language_float_close = 2131232234;
  
  public static final int learn_icon_selected_box = 2131232235;
  
  public static final int learn_icon_selected_box_blue = 2131232236;
  
  public static final int lfile_back_bg = 2131232237;
  
  public static final int lfile_btn_bg = 2131232238;
  
  public static final int list_icon_play_video = 2131232239;
  
  public static final int list_icon_play_video_voice = 2131232240;
  
  /**
   * loading (2131232241) is a prefix of its numbered forms, and single digits keep numeric order.
   * So loading_N equals 2131232241 + N for N from 1 to 8, and loading_8 is 2131232249.
   */
  public static final int loading = 2131232241;
  
  public static final int loading_1 = 2131232242;
  
  public static final int loading_2 = 2131232243;
  
  public static final int loading_3 = 2131232244;
  
  public static final int loading_4 = 2131232245;
  
  public static final int loading_5 = 2131232246;
  
  public static final int loading_6 = 2131232247;
  
  public static final int loading_7 = 2131232248;
  
  public static final int loading_8 = 2131232249;
  
  public static final int logo_home = 2131232250;
  
  public static final int logo_parent = 2131232251;
  
  public static final int make_draw_commit_def = 2131232252;
  
  public static final int make_draw_commit_pre = 2131232253;
  
  /**
   * '4' sorts before 'i', so mask_4 (2131232254) precedes the three mask_icon_ names at 2131232255
   * to 2131232257.
   */
  public static final int mask_4 = 2131232254;
  
  public static final int mask_icon_next = 2131232255;
  
  public static final int mask_icon_other = 2131232256;
  
  public static final int mask_icon_selected = 2131232257;
  
  /**
   * The seven material_ic_ names take 2131232258 to 2131232264.
   */
  public static final int material_ic_calendar_black_24dp = 2131232258;
  
  public static final int material_ic_clear_black_24dp = 2131232259;
  
  public static final int material_ic_edit_black_24dp = 2131232260;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232261;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232262;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232263;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232264;
  
  /**
   * motion, mtrl and music sort in that order ('o' < 't' < 'u'). motion_float (2131232265), the
   * nine mtrl_ names (2131232266 to 2131232274) and music_float (2131232275) follow one another.
   */
  public static final int motion_float = 2131232265;
  
  public static final int mtrl_dialog_background = 2131232266;
  
  public static final int mtrl_dropdown_arrow = 2131232267;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232268;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232269;
  
  public static final int mtrl_ic_cancel = 2131232270;
  
  public static final int mtrl_ic_error = 2131232271;
  
  public static final int mtrl_popupmenu_background = 2131232272;
  
  public static final int mtrl_popupmenu_background_dark = 2131232273;
  
  public static final int mtrl_tabs_default_indicator = 2131232274;
  
  public static final int music_float = 2131232275;
  
  /**
   * The must_icon_ names span 424 values from 2131232276 to 2131232699. The offset from an icon_
   * name to its must_icon_ counterpart is not constant: battery and bird are 531 apart, but flower
   * is 529 apart (2131232292 against 2131231763), because icon_blue has a flicker_color entry that
   * must_icon_blue does not.
   */
  public static final int must_icon_blue_battery = 2131232276;
  
  public static final int must_icon_blue_battery_small = 2131232277;
  
  public static final int must_icon_blue_bird = 2131232278;
  
  public static final int must_icon_blue_bird_small = 2131232279;
  
  public static final int must_icon_blue_building = 2131232280;
  
  public static final int must_icon_blue_building_small = 2131232281;
  
  public static final int must_icon_blue_cells = 2131232282;
  
  public static final int must_icon_blue_cells_small = 2131232283;
  
  public static final int must_icon_blue_clothes = 2131232284;
  
  public static final int must_icon_blue_clothes_small = 2131232285;
  
  public static final int must_icon_blue_cube = 2131232286;
  
  public static final int must_icon_blue_cube_small = 2131232287;
  
  public static final int must_icon_blue_drug = 2131232288;
  
  public static final int must_icon_blue_drug_small = 2131232289;
  
  public static final int must_icon_blue_fish = 2131232290;
  
  public static final int must_icon_blue_fish_small = 2131232291;
  
  public static final int must_icon_blue_flower = 2131232292;
  
  public static final int must_icon_blue_flower_small = 2131232293;
  
  public static final int must_icon_blue_forest = 2131232294;
  
  public static final int must_icon_blue_forest_small = 2131232295;
  
  public static final int must_icon_blue_hamburger = 2131232296;
  
  public static final int must_icon_blue_hamburger_small = 2131232297;
  
  public static final int must_icon_blue_horse = 2131232298;
  
  public static final int must_icon_blue_horse_small = 2131232299;
  
  public static final int must_icon_blue_insect = 2131232300;
  
  public static final int must_icon_blue_insect_small = 2131232301;
  
  public static final int must_icon_blue_juice = 2131232302;
  
  public static final int must_icon_blue_juice_small = 2131232303;
  
  public static final int must_icon_blue_man = 2131232304;
  
  public static final int must_icon_blue_man_small = 2131232305;
  
  public static final int must_icon_blue_meal = 2131232306;
  
  public static final int must_icon_blue_meal_small = 2131232307;
  
  public static final int must_icon_blue_mechanical = 2131232308;
  
  public static final int must_icon_blue_mechanical_small = 2131232309;
  
  public static final int must_icon_blue_popcorn = 2131232310;
  
  public static final int must_icon_blue_popcorn_small = 2131232311;
  
  public static final int must_icon_blue_refrigerator = 2131232312;
  
  public static final int must_icon_blue_refrigerator_small = 2131232313;
  
  public static final int must_icon_blue_tree = 2131232314;
  
  public static final int must_icon_blue_tree_small = 2131232315;
  
  public static final int must_icon_blue_umbrella = 2131232316;
  
  public static final int must_icon_blue_umbrella_small = 2131232317;
  
  public static final int must_icon_blue_woman = 2131232318;
  
  public static final int must_icon_blue_woman_small = 2131232319;
  
  public static final int must_icon_blue_wrench = 2131232320;
  
  public static final int must_icon_blue_wrench_small = 2131232321;
  
  /**
   * The must dark_purple run has the same 23 objects as icon_dark_purple and spans 46 values from
   * 2131232322 to 2131232367, at 2131232322 + 2k.
   */
  public static final int must_icon_dark_purple_battery = 2131232322;
  
  public static final int must_icon_dark_purple_battery_small = 2131232323;
  
  public static final int must_icon_dark_purple_bird = 2131232324;
  
  public static final int must_icon_dark_purple_bird_small = 2131232325;
  
  public static final int must_icon_dark_purple_building = 2131232326;
  
  public static final int must_icon_dark_purple_building_small = 2131232327;
  
  public static final int must_icon_dark_purple_cells = 2131232328;
  
  public static final int must_icon_dark_purple_cells_small = 2131232329;
  
  public static final int must_icon_dark_purple_clothes = 2131232330;
  
  public static final int must_icon_dark_purple_clothes_small = 2131232331;
  
  public static final int must_icon_dark_purple_cube = 2131232332;
  
  public static final int must_icon_dark_purple_cube_small = 2131232333;
  
  public static final int must_icon_dark_purple_drug = 2131232334;
  
  public static final int must_icon_dark_purple_drug_small = 2131232335;
  
  public static final int must_icon_dark_purple_fish = 2131232336;
  
  public static final int must_icon_dark_purple_fish_small = 2131232337;
  
  public static final int must_icon_dark_purple_flower = 2131232338;
  
  public static final int must_icon_dark_purple_flower_small = 2131232339;
  
  public static final int must_icon_dark_purple_forest = 2131232340;
  
  public static final int must_icon_dark_purple_forest_small = 2131232341;
  
  public static final int must_icon_dark_purple_hamburger = 2131232342;
  
  public static final int must_icon_dark_purple_hamburger_small = 2131232343;
  
  public static final int must_icon_dark_purple_horse = 2131232344;
  
  public static final int must_icon_dark_purple_horse_small = 2131232345;
  
  public static final int must_icon_dark_purple_insect = 2131232346;
  
  public static final int must_icon_dark_purple_insect_small = 2131232347;
  
  public static final int must_icon_dark_purple_juice = 2131232348;
  
  public static final int must_icon_dark_purple_juice_small = 2131232349;
  
  public static final int must_icon_dark_purple_man = 2131232350;
  
  public static final int must_icon_dark_purple_man_small = 2131232351;
  
  public static final int must_icon_dark_purple_meal = 2131232352;
  
  public static final int must_icon_dark_purple_meal_small = 2131232353;
  
  public static final int must_icon_dark_purple_mechanical = 2131232354;
  
  public static final int must_icon_dark_purple_mechanical_small = 2131232355;
  
  public static final int must_icon_dark_purple_popcorn = 2131232356;
  
  public static final int must_icon_dark_purple_popcorn_small = 2131232357;
  
  public static final int must_icon_dark_purple_refrigerator = 2131232358;
  
  public static final int must_icon_dark_purple_refrigerator_small = 2131232359;
  
  public static final int must_icon_dark_purple_tree = 2131232360;
  
  public static final int must_icon_dark_purple_tree_small = 2131232361;
  
  public static final int must_icon_dark_purple_umbrella = 2131232362;
  
  public static final int must_icon_dark_purple_umbrella_small = 2131232363;
  
  public static final int must_icon_dark_purple_woman = 2131232364;
  
  public static final int must_icon_dark_purple_woman_small = 2131232365;
  
  public static final int must_icon_dark_purple_wrench = 2131232366;
  
  public static final int must_icon_dark_purple_wrench_small = 2131232367;
  
  /**
   * Digits sort before '_', so must_icon_dialogue_blue_a (2131232368) is followed by a1 to a4 with
   * their _small forms (2131232369 to 2131232376). must_icon_dialogue_blue_a_small comes last at
   * 2131232377.
   */
  public static final int must_icon_dialogue_blue_a = 2131232368;
  
  public static final int must_icon_dialogue_blue_a1 = 2131232369;
  
  public static final int must_icon_dialogue_blue_a1_small = 2131232370;
  
  public static final int must_icon_dialogue_blue_a2 = 2131232371;
  
  public static final int must_icon_dialogue_blue_a2_small = 2131232372;
  
  public static final int must_icon_dialogue_blue_a3 = 2131232373;
  
  public static final int must_icon_dialogue_blue_a3_small = 2131232374;
  
  public static final int must_icon_dialogue_blue_a4 = 2131232375;
  
  public static final int must_icon_dialogue_blue_a4_small = 2131232376;
  
  public static final int must_icon_dialogue_blue_a_small = 2131232377;
  
  /**
   * As written, these five names use greeb. Since 'b' precedes 'n', they take 2131232378 to
   * 2131232382, ahead of every must_icon_dialogue_green_ name, and a lookup by name must match
   * that spelling.
   */
  public static final int must_icon_dialogue_greeb_c1_small = 2131232378;
  
  public static final int must_icon_dialogue_greeb_c2_small = 2131232379;
  
  public static final int must_icon_dialogue_greeb_c3_small = 2131232380;
  
  public static final int must_icon_dialogue_greeb_c4_small = 2131232381;
  
  public static final int must_icon_dialogue_greeb_c_small = 2131232382;
  
  public static final int must_icon_dialogue_green_c = 2131232383;
  
  public static final int must_icon_dialogue_green_c1 = 2131232384;
  
  public static final int must_icon_dialogue_green_c1_small = 2131232385;
  
  public static final int must_icon_dialogue_green_c2 = 2131232386;
  
  public static final int must_icon_dialogue_green_c3 = 2131232387;
  
  public static final int must_icon_dialogue_green_c4 = 2131232388;
  
  /**
   * The orange_b names (2131232389 to 2131232398) and red_d names (2131232399 to 2131232408) use
   * the same layout as blue_a: the base, then each numbered name with its _small form, then the
   * base _small last.
   */
  public static final int must_icon_dialogue_orange_b = 2131232389;
  
  public static final int must_icon_dialogue_orange_b1 = 2131232390;
  
  public static final int must_icon_dialogue_orange_b1_small = 2131232391;
  
  public static final int must_icon_dialogue_orange_b2 = 2131232392;
  
  public static final int must_icon_dialogue_orange_b2_small = 2131232393;
  
  public static final int must_icon_dialogue_orange_b3 = 2131232394;
  
  public static final int must_icon_dialogue_orange_b3_small = 2131232395;
  
  public static final int must_icon_dialogue_orange_b4 = 2131232396;
  
  public static final int must_icon_dialogue_orange_b4_small = 2131232397;
  
  public static final int must_icon_dialogue_orange_b_small = 2131232398;
  
  public static final int must_icon_dialogue_red_d = 2131232399;
  
  public static final int must_icon_dialogue_red_d1 = 2131232400;
  
  public static final int must_icon_dialogue_red_d1_small = 2131232401;
  
  public static final int must_icon_dialogue_red_d2 = 2131232402;
  
  public static final int must_icon_dialogue_red_d2_small = 2131232403;
  
  public static final int must_icon_dialogue_red_d3 = 2131232404;
  
  public static final int must_icon_dialogue_red_d3_small = 2131232405;
  
  public static final int must_icon_dialogue_red_d4 = 2131232406;
  
  public static final int must_icon_dialogue_red_d4_small = 2131232407;
  
  public static final int must_icon_dialogue_red_d_small = 2131232408;
  
  /**
   * The must green run has 24 objects at 2131232409 + 2k, from battery to wrench_small at
   * 2131232454.
   */
  public static final int must_icon_green_battery = 2131232409;
  
  public static final int must_icon_green_battery_small = 2131232410;
  
  public static final int must_icon_green_bird = 2131232411;
  
  public static final int must_icon_green_bird_small = 2131232412;
  
  public static final int must_icon_green_building = 2131232413;
  
  public static final int must_icon_green_building_small = 2131232414;
  
  public static final int must_icon_green_cells = 2131232415;
  
  public static final int must_icon_green_cells_small = 2131232416;
  
  public static final int must_icon_green_clothes = 2131232417;
  
  public static final int must_icon_green_clothes_small = 2131232418;
  
  public static final int must_icon_green_cube = 2131232419;
  
  public static final int must_icon_green_cube_small = 2131232420;
  
  public static final int must_icon_green_drug = 2131232421;
  
  public static final int must_icon_green_drug_small = 2131232422;
  
  public static final int must_icon_green_fish = 2131232423;
  
  public static final int must_icon_green_fish_small = 2131232424;
  
  public static final int must_icon_green_flower = 2131232425;
  
  public static final int must_icon_green_flower_small = 2131232426;
  
  public static final int must_icon_green_forest = 2131232427;
  
  public static final int must_icon_green_forest_small = 2131232428;
  
  public static final int must_icon_green_hamburger = 2131232429;
  
  public static final int must_icon_green_hamburger_small = 2131232430;
  
  public static final int must_icon_green_horse = 2131232431;
  
  public static final int must_icon_green_horse_small = 2131232432;
  
  public static final int must_icon_green_insect = 2131232433;
  
  public static final int must_icon_green_insect_small = 2131232434;
  
  public static final int must_icon_green_juice = 2131232435;
  
  public static final int must_icon_green_juice_small = 2131232436;
  
  public static final int must_icon_green_man = 2131232437;
  
  public static final int must_icon_green_man_small = 2131232438;
  
  public static final int must_icon_green_meal = 2131232439;
  
  public static final int must_icon_green_meal_small = 2131232440;
  
  public static final int must_icon_green_mechanical = 2131232441;
  
  public static final int must_icon_green_mechanical_small = 2131232442;
  
  public static final int must_icon_green_popcorn = 2131232443;
  
  public static final int must_icon_green_popcorn_small = 2131232444;
  
  public static final int must_icon_green_refrigerator = 2131232445;
  
  public static final int must_icon_green_refrigerator_small = 2131232446;
  
  public static final int must_icon_green_tree = 2131232447;
  
  public static final int must_icon_green_tree_small = 2131232448;
  
  public static final int must_icon_green_umbrella = 2131232449;
  
  public static final int must_icon_green_umbrella_small = 2131232450;
  
  public static final int must_icon_green_woman = 2131232451;
  
  public static final int must_icon_green_woman_small = 2131232452;
  
  public static final int must_icon_green_wrench = 2131232453;
  
  public static final int must_icon_green_wrench_small = 2131232454;
  
  /**
   * The must lilac run spans 2131232455 to 2131232500, again two values per object.
   */
  public static final int must_icon_lilac_battery = 2131232455;
  
  public static final int must_icon_lilac_battery_small = 2131232456;
  
  public static final int must_icon_lilac_bird = 2131232457;
  
  public static final int must_icon_lilac_bird_small = 2131232458;
  
  public static final int must_icon_lilac_building = 2131232459;
  
  public static final int must_icon_lilac_building_small = 2131232460;
  
  public static final int must_icon_lilac_cells = 2131232461;
  
  public static final int must_icon_lilac_cells_small = 2131232462;
  
  public static final int must_icon_lilac_clothes = 2131232463;
  
  public static final int must_icon_lilac_clothes_small = 2131232464;
  
  public static final int must_icon_lilac_cube = 2131232465;
  
  public static final int must_icon_lilac_cube_small = 2131232466;
  
  public static final int must_icon_lilac_drug = 2131232467;
  
  public static final int must_icon_lilac_drug_small = 2131232468;
  
  public static final int must_icon_lilac_fish = 2131232469;
  
  public static final int must_icon_lilac_fish_small = 2131232470;
  
  public static final int must_icon_lilac_flower = 2131232471;
  
  public static final int must_icon_lilac_flower_small = 2131232472;
  
  public static final int must_icon_lilac_forest = 2131232473;
  
  public static final int must_icon_lilac_forest_small = 2131232474;
  
  public static final int must_icon_lilac_hamburger = 2131232475;
  
  public static final int must_icon_lilac_hamburger_small = 2131232476;
  
  public static final int must_icon_lilac_horse = 2131232477;
  
  public static final int must_icon_lilac_horse_small = 2131232478;
  
  public static final int must_icon_lilac_insect = 2131232479;
  
  public static final int must_icon_lilac_insect_small = 2131232480;
  
  public static final int must_icon_lilac_juice = 2131232481;
  
  public static final int must_icon_lilac_juice_small = 2131232482;
  
  public static final int must_icon_lilac_man = 2131232483;
  
  public static final int must_icon_lilac_man_small = 2131232484;
  
  public static final int must_icon_lilac_meal = 2131232485;
  
  public static final int must_icon_lilac_meal_small = 2131232486;
  
  public static final int must_icon_lilac_mechanical = 2131232487;
  
  public static final int must_icon_lilac_mechanical_small = 2131232488;
  
  public static final int must_icon_lilac_popcorn = 2131232489;
  
  public static final int must_icon_lilac_popcorn_small = 2131232490;
  
  public static final int must_icon_lilac_refrigerator = 2131232491;
  
  public static final int must_icon_lilac_refrigerator_small = 2131232492;
  
  public static final int must_icon_lilac_tree = 2131232493;
  
  public static final int must_icon_lilac_tree_small = 2131232494;
  
  public static final int must_icon_lilac_umbrella = 2131232495;
  
  public static final int must_icon_lilac_umbrella_small = 2131232496;
  
  public static final int must_icon_lilac_woman = 2131232497;
  
  public static final int must_icon_lilac_woman_small = 2131232498;
  
  public static final int must_icon_lilac_wrench = 2131232499;
  
  public static final int must_icon_lilac_wrench_small = 2131232500;
  
  /**
   * The must orange run spans 2131232501 to 2131232546, two values per object.
   */
  public static final int must_icon_orange_battery = 2131232501;
  
  public static final int must_icon_orange_battery_small = 2131232502;
  
  public static final int must_icon_orange_bird = 2131232503;
  
  public static final int must_icon_orange_bird_small = 2131232504;
  
  public static final int must_icon_orange_building = 2131232505;
  
  public static final int must_icon_orange_building_small = 2131232506;
  
  public static final int must_icon_orange_cells = 2131232507;
  
  public static final int must_icon_orange_cells_small = 2131232508;
  
  public static final int must_icon_orange_clothes = 2131232509;
  
  public static final int must_icon_orange_clothes_small = 2131232510;
  
  public static final int must_icon_orange_cube = 2131232511;
  
  public static final int must_icon_orange_cube_small = 2131232512;
  
  public static final int must_icon_orange_drug = 2131232513;
  
  public static final int must_icon_orange_drug_small = 2131232514;
  
  public static final int must_icon_orange_fish = 2131232515;
  
  public static final int must_icon_orange_fish_small = 2131232516;
  
  public static final int must_icon_orange_flower = 2131232517;
  
  public static final int must_icon_orange_flower_small = 2131232518;
  
  public static final int must_icon_orange_forest = 2131232519;
  
  public static final int must_icon_orange_forest_small = 2131232520;
  
  public static final int must_icon_orange_hamburger = 2131232521;
  
  public static final int must_icon_orange_hamburger_small = 2131232522;
  
  public static final int must_icon_orange_horse = 2131232523;
  
  public static final int must_icon_orange_horse_small = 2131232524;
  
  public static final int must_icon_orange_insect = 2131232525;
  
  public static final int must_icon_orange_insect_small = 2131232526;
  
  public static final int must_icon_orange_juice = 2131232527;
  
  public static final int must_icon_orange_juice_small = 2131232528;
  
  public static final int must_icon_orange_man = 2131232529;
  
  public static final int must_icon_orange_man_small = 2131232530;
  
  public static final int must_icon_orange_meal = 2131232531;
  
  public static final int must_icon_orange_meal_small = 2131232532;
  
  public static final int must_icon_orange_mechanical = 2131232533;
  
  public static final int must_icon_orange_mechanical_small = 2131232534;
  
  public static final int must_icon_orange_popcorn = 2131232535;
  
  public static final int must_icon_orange_popcorn_small = 2131232536;
  
  public static final int must_icon_orange_refrigerator = 2131232537;
  
  public static final int must_icon_orange_refrigerator_small = 2131232538;
  
  public static final int must_icon_orange_tree = 2131232539;
  
  public static final int must_icon_orange_tree_small = 2131232540;
  
  public static final int must_icon_orange_umbrella = 2131232541;
  
  public static final int must_icon_orange_umbrella_small = 2131232542;
  
  public static final int must_icon_orange_woman = 2131232543;
  
  public static final int must_icon_orange_woman_small = 2131232544;
  
  public static final int must_icon_orange_wrench = 2131232545;
  
  public static final int must_icon_orange_wrench_small = 2131232546;
  
  /**
   * The must red run starts at 2131232547. After mechanical_small (2131232580), the order names
   * come before popcorn, because 'o' < 'p'.
   */
  public static final int must_icon_red_battery = 2131232547;
  
  public static final int must_icon_red_battery_small = 2131232548;
  
  public static final int must_icon_red_bird = 2131232549;
  
  public static final int must_icon_red_bird_small = 2131232550;
  
  public static final int must_icon_red_building = 2131232551;
  
  public static final int must_icon_red_building_small = 2131232552;
  
  public static final int must_icon_red_cells = 2131232553;
  
  public static final int must_icon_red_cells_small = 2131232554;
  
  public static final int must_icon_red_clothes = 2131232555;
  
  public static final int must_icon_red_clothes_small = 2131232556;
  
  public static final int must_icon_red_cube = 2131232557;
  
  public static final int must_icon_red_cube_small = 2131232558;
  
  public static final int must_icon_red_drug = 2131232559;
  
  public static final int must_icon_red_drug_small = 2131232560;
  
  public static final int must_icon_red_fish = 2131232561;
  
  public static final int must_icon_red_fish_small = 2131232562;
  
  public static final int must_icon_red_flower = 2131232563;
  
  public static final int must_icon_red_flower_small = 2131232564;
  
  public static final int must_icon_red_forest = 2131232565;
  
  public static final int must_icon_red_forest_small = 2131232566;
  
  public static final int must_icon_red_hamburger = 2131232567;
  
  public static final int must_icon_red_hamburger_small = 2131232568;
  
  public static final int must_icon_red_horse = 2131232569;
  
  public static final int must_icon_red_horse_small = 2131232570;
  
  public static final int must_icon_red_insect = 2131232571;
  
  public static final int must_icon_red_insect_small = 2131232572;
  
  public static final int must_icon_red_juice = 2131232573;
  
  public static final int must_icon_red_juice_small = 2131232574;
  
  public static final int must_icon_red_man = 2131232575;
  
  public static final int must_icon_red_man_small = 2131232576;
  
  public static final int must_icon_red_meal = 2131232577;
  
  public static final int must_icon_red_meal_small = 2131232578;
  
  public static final int must_icon_red_mechanical = 2131232579;
  
  public static final int must_icon_red_mechanical_small = 2131232580;
  
  /**
   * order numbers sort as text, so must_icon_red_order1 (2131232581) is followed by order10
   * (2131232582). order1_small comes after the order19 names at 2131232602, and order2
   * (2131232603) is followed by order20 (2131232604).
   */
  public static final int must_icon_red_order1 = 2131232581;
  
  public static final int must_icon_red_order10 = 2131232582;
  
  public static final int must_icon_red_order10_small = 2131232583;
  
  public static final int must_icon_red_order11 = 2131232584;
  
  public static final int must_icon_red_order11_small = 2131232585;
  
  public static final int must_icon_red_order12 = 2131232586;
  
  public static final int must_icon_red_order12_small = 2131232587;
  
  public static final int must_icon_red_order13 = 2131232588;
  
  public static final int must_icon_red_order13_small = 2131232589;
  
  public static final int must_icon_red_order14 = 2131232590;
  
  public static final int must_icon_red_order14_small = 2131232591;
  
  public static final int must_icon_red_order15 = 2131232592;
  
  public static final int must_icon_red_order15_small = 2131232593;
  
  public static final int must_icon_red_order16 = 2131232594;
  
  public static final int must_icon_red_order16_small = 2131232595;
  
  public static final int must_icon_red_order17 = 2131232596;
  
  public static final int must_icon_red_order17_small = 2131232597;
  
  public static final int must_icon_red_order18 = 2131232598;
  
  public static final int must_icon_red_order18_small = 2131232599;
  
  public static final int must_icon_red_order19 = 2131232600;
  
  public static final int must_icon_red_order19_small = 2131232601;
  
  public static final int must_icon_red_order1_small = 2131232602;
  
  public static final int must_icon_red_order2 = 2131232603;
  
  public static final int must_icon_red_order20 = 2131232604;
  
  public static final int must_icon_red_order20_small = 2131232605;
  
  public static final int must_icon_red_order21 = 2131232606;
  
  public static final int must_icon_red_order21_small = 2131232607;
  
  public static final int must_icon_red_order22 = 2131232608;
  
  public static final int must_icon_red_order22_small = 2131232609;
  
  public static final int must_icon_red_order23 = 2131232610;
  
  public static final int must_icon_red_order23_small = 2131232611;
  
  public static final int must_icon_red_order24 = 2131232612;
  
  public static final int must_icon_red_order24_small = 2131232613;
  
  public static final int must_icon_red_order25 = 2131232614;
  
  public static final int must_icon_red_order25_small = 2131232615;
  
  public static final int must_icon_red_order26 = 2131232616;
  
  public static final int must_icon_red_order26_small = 2131232617;
  
  public static final int must_icon_red_order27 = 2131232618;
  
  public static final int must_icon_red_order27_small = 2131232619;
  
  public static final int must_icon_red_order28 = 2131232620;
  
  public static final int must_icon_red_order28_small = 2131232621;
  
  public static final int must_icon_red_order29 = 2131232622;
  
  public static final int must_icon_red_order29_small = 2131232623;
  
  /**
   * Here, too, digits outrank '_'. must_icon_red_order2_small (2131232624) follows order29_small
   * (2131232623) rather than order2.
   */
  public static final int must_icon_red_order2_small = 2131232624;
  
  public static final int must_icon_red_order3 = 2131232625;
  
  public static final int must_icon_red_order30 = 2131232626;
  
  public static final int must_icon_red_order30_small = 2131232627;
  
  public static final int must_icon_red_order3_small = 2131232628;
  
  public static final int must_icon_red_order4 = 2131232629;
  
  public static final int must_icon_red_order4_small = 2131232630;
  
  public static final int must_icon_red_order5 = 2131232631;
  
  public static final int must_icon_red_order5_small = 2131232632;
  
  public static final int must_icon_red_order6 = 2131232633;
  
  public static final int must_icon_red_order6_small = 2131232634;
  
  public static final int must_icon_red_order7 = 2131232635;
  
  public static final int must_icon_red_order7_small = 2131232636;
  
  public static final int must_icon_red_order8 = 2131232637;
  
  public static final int must_icon_red_order8_small = 2131232638;
  
  public static final int must_icon_red_order9 = 2131232639;
  
  public static final int must_icon_red_order9_small = 2131232640;
  
  /**
   * The red objects resume after the 60 order names. popcorn is 2131232641 and wrench_small
   * 2131232652.
   */
  public static final int must_icon_red_popcorn = 2131232641;
  
  public static final int must_icon_red_popcorn_small = 2131232642;
  
  public static final int must_icon_red_refrigerator = 2131232643;
  
  public static final int must_icon_red_refrigerator_small = 2131232644;
  
  public static final int must_icon_red_tree = 2131232645;
  
  public static final int must_icon_red_tree_small = 2131232646;
  
  public static final int must_icon_red_umbrella = 2131232647;
  
  public static final int must_icon_red_umbrella_small = 2131232648;
  
  public static final int must_icon_red_woman = 2131232649;
  
  public static final int must_icon_red_woman_small = 2131232650;
  
  public static final int must_icon_red_wrench = 2131232651;
  
  public static final int must_icon_red_wrench_small = 2131232652;
  
  /**
   * red, stay and yellow sort in that order, so must_icon_stay (2131232653) separates the red and
   * yellow runs.
   */
  public static final int must_icon_stay = 2131232653;
  
  /**
   * The must yellow run spans 2131232654 to 2131232699, two values per object, and ends the
   * must_icon_ names.
   */
  public static final int must_icon_yellow_battery = 2131232654;
  
  public static final int must_icon_yellow_battery_small = 2131232655;
  
  public static final int must_icon_yellow_bird = 2131232656;
  
  public static final int must_icon_yellow_bird_small = 2131232657;
  
  public static final int must_icon_yellow_building = 2131232658;
  
  public static final int must_icon_yellow_building_small = 2131232659;
  
  public static final int must_icon_yellow_cells = 2131232660;
  
  public static final int must_icon_yellow_cells_small = 2131232661;
  
  public static final int must_icon_yellow_clothes = 2131232662;
  
  public static final int must_icon_yellow_clothes_small = 2131232663;
  
  public static final int must_icon_yellow_cube = 2131232664;
  
  public static final int must_icon_yellow_cube_small = 2131232665;
  
  public static final int must_icon_yellow_drug = 2131232666;
  
  public static final int must_icon_yellow_drug_small = 2131232667;
  
  public static final int must_icon_yellow_fish = 2131232668;
  
  public static final int must_icon_yellow_fish_small = 2131232669;
  
  public static final int must_icon_yellow_flower = 2131232670;
  
  public static final int must_icon_yellow_flower_small = 2131232671;
  
  public static final int must_icon_yellow_forest = 2131232672;
  
  public static final int must_icon_yellow_forest_small = 2131232673;
  
  public static final int must_icon_yellow_hamburger = 2131232674;
  
  public static final int must_icon_yellow_hamburger_small = 2131232675;
  
  public static final int must_icon_yellow_horse = 2131232676;
  
  public static final int must_icon_yellow_horse_small = 2131232677;
  
  public static final int must_icon_yellow_insect = 2131232678;
  
  public static final int must_icon_yellow_insect_small = 2131232679;
  
  public static final int must_icon_yellow_juice = 2131232680;
  
  public static final int must_icon_yellow_juice_small = 2131232681;
  
  public static final int must_icon_yellow_man = 2131232682;
  
  public static final int must_icon_yellow_man_small = 2131232683;
  
  public static final int must_icon_yellow_meal = 2131232684;
  
  public static final int must_icon_yellow_meal_small = 2131232685;
  
  public static final int must_icon_yellow_mechanical = 2131232686;
  
  public static final int must_icon_yellow_mechanical_small = 2131232687;
  
  public static final int must_icon_yellow_popcorn = 2131232688;
  
  public static final int must_icon_yellow_popcorn_small = 2131232689;
  
  public static final int must_icon_yellow_refrigerator = 2131232690;
  
  public static final int must_icon_yellow_refrigerator_small = 2131232691;
  
  public static final int must_icon_yellow_tree = 2131232692;
  
  public static final int must_icon_yellow_tree_small = 2131232693;
  
  public static final int must_icon_yellow_umbrella = 2131232694;
  
  public static final int must_icon_yellow_umbrella_small = 2131232695;
  
  public static final int must_icon_yellow_woman = 2131232696;
  
  public static final int must_icon_yellow_woman_small = 2131232697;
  
  public static final int must_icon_yellow_wrench = 2131232698;
  
  public static final int must_icon_yellow_wrench_small = 2131232699;
  
  public static final int navigation_empty_icon = 2131232700;
  
  public static final int night_darkly = 2131232701;
  
  public static final int night_light = 2131232702;
  
  /**
   * notification sorts before notify ('i' < 'y'), so the eleven notification_ names (2131232703 to
   * 2131232713) precede notify_panel_notification_icon_bg (2131232714).
   */
  public static final int notification_action_background = 2131232703;
  
  public static final int notification_bg = 2131232704;
  
  public static final int notification_bg_low = 2131232705;
  
  public static final int notification_bg_low_normal = 2131232706;
  
  public static final int notification_bg_low_pressed = 2131232707;
  
  public static final int notification_bg_normal = 2131232708;
  
  public static final int notification_bg_normal_pressed = 2131232709;
  
  public static final int notification_icon_background = 2131232710;
  
  public static final int notification_template_icon_bg = 2131232711;
  
  public static final int notification_template_icon_low_bg = 2131232712;
  
  public static final int notification_tile_bg = 2131232713;
  
  public static final int notify_panel_notification_icon_bg = 2131232714;
  
  /**
   * The six oval_ names take 2131232715 to 2131232720. oval_scene_tips is a prefix of
   * oval_scene_tips_white.
   */
  public static final int oval_check_icon = 2131232715;
  
  public static final int oval_click_scene_view = 2131232716;
  
  public static final int oval_green = 2131232717;
  
  public static final int oval_red = 2131232718;
  
  public static final int oval_scene_tips = 2131232719;
  
  public static final int oval_scene_tips_white = 2131232720;
  
  public static final int paopao = 2131232721;
  
  /**
   * pen_ sorts before penc, so pen_def and pen_pre (2131232722, 2131232723) precede pencil_def and
   * pencil_pre (2131232724, 2131232725).
   */
  public static final int pen_def = 2131232722;
  
  public static final int pen_pre = 2131232723;
  
  public static final int pencil_def = 2131232724;
  
  public static final int pencil_pre = 2131232725;
  
  /**
   * The picture_ names span 80 values from 2131232726 to 2131232805.
   */
  public static final int picture_album_bg = 2131232726;
  
  public static final int picture_anim_progress = 2131232727;
  
  public static final int picture_audio_placeholder = 2131232728;
  
  public static final int picture_btn_bottom_selector = 2131232729;
  
  public static final int picture_btn_left_bottom_selector = 2131232730;
  
  /**
   * false sorts before true, so picture_btn_left_false is 2131232731 and picture_btn_left_true
   * 2131232732. The right pair follows the same order at 2131232735 and 2131232736.
   */
  public static final int picture_btn_left_false = 2131232731;
  
  public static final int picture_btn_left_true = 2131232732;
  
  public static final int picture_btn_music_shape = 2131232733;
  
  public static final int picture_btn_right_bottom_selector = 2131232734;
  
  public static final int picture_btn_right_false = 2131232735;
  
  public static final int picture_btn_right_true = 2131232736;
  
  public static final int picture_check_green = 2131232737;
  
  public static final int picture_checkbox_num_selector = 2131232738;
  
  public static final int picture_checkbox_selector = 2131232739;
  
  public static final int picture_dialog_custom_bg = 2131232740;
  
  public static final int picture_dialog_shadow = 2131232741;
  
  public static final int picture_gif_tag = 2131232742;
  
  public static final int picture_ic_camera = 2131232743;
  
  public static final int picture_ic_flash_auto = 2131232744;
  
  public static final int picture_ic_flash_off = 2131232745;
  
  public static final int picture_ic_flash_on = 2131232746;
  
  public static final int picture_icon_arrow_down = 2131232747;
  
  public static final int picture_icon_arrow_up = 2131232748;
  
  public static final int picture_icon_audio = 2131232749;
  
  public static final int picture_icon_audio_bg = 2131232750;
  
  public static final int picture_icon_back = 2131232751;
  
  public static final int picture_icon_back_arrow = 2131232752;
  
  public static final int picture_icon_black_delete = 2131232753;
  
  public static final int picture_icon_blue_org_normal = 2131232754;
  
  public static final int picture_icon_camera = 2131232755;
  
  public static final int picture_icon_check = 2131232756;
  
  public static final int picture_icon_checked = 2131232757;
  
  public static final int picture_icon_close = 2131232758;
  
  public static final int picture_icon_data_error = 2131232759;
  
  /**
   * picture_icon_def (2131232760) is a prefix of picture_icon_def_qq (2131232761).
   * picture_icon_sel and sel_qq repeat that pattern at 2131232773 and 2131232774.
   */
  public static final int picture_icon_def = 2131232760;
  
  public static final int picture_icon_def_qq = 2131232761;
  
  public static final int picture_icon_delete = 2131232762;
  
  public static final int picture_icon_delete_photo = 2131232763;
  
  public static final int picture_icon_grey_org_normal = 2131232764;
  
  public static final int picture_icon_more = 2131232765;
  
  public static final int picture_icon_no_data = 2131232766;
  
  public static final int picture_icon_orange_arrow_down = 2131232767;
  
  public static final int picture_icon_orange_arrow_up = 2131232768;
  
  public static final int picture_icon_org_normal = 2131232769;
  
  public static final int picture_icon_org_selected = 2131232770;
  
  public static final int picture_icon_placeholder = 2131232771;
  
  public static final int picture_icon_progress = 2131232772;
  
  public static final int picture_icon_sel = 2131232773;
  
  public static final int picture_icon_sel_qq = 2131232774;
  
  public static final int picture_icon_shadow_bg = 2131232775;
  
  public static final int picture_icon_video = 2131232776;
  
  public static final int picture_icon_video_play = 2131232777;
  
  public static final int picture_icon_warning = 2131232778;
  
  public static final int picture_icon_wechat_check = 2131232779;
  
  public static final int picture_icon_wechat_down = 2131232780;
  
  public static final int picture_icon_wechat_up = 2131232781;
  
  public static final int picture_image_placeholder = 2131232782;
  
  public static final int picture_item_select_bg = 2131232783;
  
  public static final int picture_layer_progress = 2131232784;
  
  /**
   * picture_num_oval (2131232785), _blue (2131232786) and _blue_def (2131232787) chain by prefix,
   * so each one follows the name it extends.
   */
  public static final int picture_num_oval = 2131232785;
  
  public static final int picture_num_oval_blue = 2131232786;
  
  public static final int picture_num_oval_blue_def = 2131232787;
  
  public static final int picture_orange_oval = 2131232788;
  
  public static final int picture_original_blue_checkbox = 2131232789;
  
  public static final int picture_original_checkbox = 2131232790;
  
  public static final int picture_original_wechat_checkbox = 2131232791;
  
  public static final int picture_original_wechat_normal = 2131232792;
  
  public static final int picture_original_wechat_selected = 2131232793;
  
  public static final int picture_preview_gallery_border_bg = 2131232794;
  
  public static final int picture_sb_thumb = 2131232795;
  
  public static final int picture_seek_bar_thumb_normal = 2131232796;
  
  public static final int picture_seek_bar_thumb_pressed = 2131232797;
  
  public static final int picture_send_button_bg = 2131232798;
  
  public static final int picture_send_button_default_bg = 2131232799;
  
  public static final int picture_view_normal = 2131232800;
  
  public static final int picture_view_press = 2131232801;
  
  /**
   * num sorts before select, so the two wechat num_oval names and num_selector (2131232802 to
   * 2131232804) precede picture_wechat_select_cb (2131232805), the last picture_ name.
   */
  public static final int picture_wechat_num_oval_normal = 2131232802;
  
  public static final int picture_wechat_num_oval_selected = 2131232803;
  
  public static final int picture_wechat_num_selector = 2131232804;
  
  public static final int picture_wechat_select_cb = 2131232805;
  
  public static final int pop_bg = 2131232806;
  
  /**
   * The names as written compare at their differing letter: input before intput ('p' < 't'), and
   * ouput before output ('p' < 't'). That gives 2131232807 to 2131232810.
   */
  public static final int progress_parent_input_unlimit = 2131232807;
  
  public static final int progress_parent_intput_background = 2131232808;
  
  public static final int progress_parent_ouput_background = 2131232809;
  
  public static final int progress_parent_output_unlimit = 2131232810;
  
  public static final int progress_record_time = 2131232811;
  
  /**
   * radio_sel (2131232813) is a prefix of radio_selected (2131232814), and both follow
   * radio_normal (2131232812).
   */
  public static final int radio_normal = 2131232812;
  
  public static final int radio_sel = 2131232813;
  
  public static final int radio_selected = 2131232814;
  
  public static final int read_float_close = 2131232815;
  
  public static final int red_blue_light = 2131232816;
  
  public static final int round_eraser_def = 2131232817;
  
  public static final int round_eraser_pre = 2131232818;
  
  /**
   * seek_ sorts before seekb because '_' precedes 'b', so the two seek_bar_inlay_style names
   * (2131232819, 2131232820) precede seekbar_bg (2131232821).
   */
  public static final int seek_bar_inlay_style_bg = 2131232819;
  
  public static final int seek_bar_inlay_style_thum = 2131232820;
  
  public static final int seekbar_bg = 2131232821;
  
  /**
   * The nine selector_ names take 2131232822 to 2131232830 in alphabetical order.
   */
  public static final int selector_brush_tool_make = 2131232822;
  
  public static final int selector_dialog_setting_btn_sure = 2131232823;
  
  public static final int selector_edit_replaced_video = 2131232824;
  
  public static final int selector_learn_six_item = 2131232825;
  
  public static final int selector_make_draw_commit = 2131232826;
  
  public static final int selector_must_click_order = 2131232827;
  
  public static final int selector_pay_blue_btn = 2131232828;
  
  public static final int selector_pickerview_btn = 2131232829;
  
  public static final int selector_scene_click_tips = 2131232830;
  
  /**
   * The eleven shape_ names take 2131232831 to 2131232841.
   */
  public static final int shape_common_dialog_bg = 2131232831;
  
  public static final int shape_forbidden_answer = 2131232832;
  
  public static final int shape_forbidden_number = 2131232833;
  
  public static final int shape_inlay_icon = 2131232834;
  
  public static final int shape_item_six_selected = 2131232835;
  
  public static final int shape_item_six_unselect = 2131232836;
  
  public static final int shape_member = 2131232837;
  
  public static final int shape_recharge_gold = 2131232838;
  
  public static final int shape_recharge_sliver = 2131232839;
  
  public static final int shape_transpant_20 = 2131232840;
  
  public static final int shape_unlock_forbidden = 2131232841;
  
  public static final int spinner = 2131232842;
  
  public static final int sports_float = 2131232843;
  
  public static final int sports_float_close = 2131232844;
  
  /**
   * square_ sorts before squared because '_' precedes 'd', so the two square_box names
   * (2131232845, 2131232846) precede squared_eraser_def and _pre (2131232847, 2131232848).
   */
  public static final int square_box_white_c9 = 2131232845;
  
  public static final int square_box_white_red = 2131232846;
  
  public static final int squared_eraser_def = 2131232847;
  
  public static final int squared_eraser_pre = 2131232848;
  
  /**
   * The blue t5 star numbers sort as text: _1 is 2131232849, _10 2131232850, _2 2131232860, _20
   * 2131232861, _3 2131232862. So _N cannot be reached by adding N-1 to the value for _1.
   */
  public static final int stars_multiple_blue_t5_1 = 2131232849;
  
  public static final int stars_multiple_blue_t5_10 = 2131232850;
  
  public static final int stars_multiple_blue_t5_11 = 2131232851;
  
  public static final int stars_multiple_blue_t5_12 = 2131232852;
  
  public static final int stars_multiple_blue_t5_13 = 2131232853;
  
  public static final int stars_multiple_blue_t5_14 = 2131232854;
  
  public static final int stars_multiple_blue_t5_15 = 2131232855;
  
  public static final int stars_multiple_blue_t5_16 = 2131232856;
  
  public static final int stars_multiple_blue_t5_17 = 2131232857;
  
  public static final int stars_multiple_blue_t5_18 = 2131232858;
  
  public static final int stars_multiple_blue_t5_19 = 2131232859;
  
  public static final int stars_multiple_blue_t5_2 = 2131232860;
  
  public static final int stars_multiple_blue_t5_20 = 2131232861;
  
  public static final int stars_multiple_blue_t5_3 = 2131232862;
  
  public static final int stars_multiple_blue_t5_4 = 2131232863;
  
  public static final int stars_multiple_blue_t5_5 = 2131232864;
  
  public static final int stars_multiple_blue_t5_6 = 2131232865;
  
  public static final int stars_multiple_blue_t5_7 = 2131232866;
  
  public static final int stars_multiple_blue_t5_8 = 2131232867;
  
  public static final int stars_multiple_blue_t5_9 = 2131232868;
  
  /**
   * blue sorts before t5, so the blue run comes first. Both runs have the same twenty suffixes in
   * the same order, so each stars_multiple_t5_ value is 20 above its blue counterpart, for example
   * _7 at 2131232886 against 2131232866.
   */
  public static final int stars_multiple_t5_1 = 2131232869;
  
  public static final int stars_multiple_t5_10 = 2131232870;
  
  public static final int stars_multiple_t5_11 = 2131232871;
  
  public static final int stars_multiple_t5_12 = 2131232872;
  
  public static final int stars_multiple_t5_13 = 2131232873;
  
  public static final int stars_multiple_t5_14 = 2131232874;
  
  public static final int stars_multiple_t5_15 = 2131232875;
  
  public static final int stars_multiple_t5_16 = 2131232876;
  
  public static final int stars_multiple_t5_17 = 2131232877;
  
  public static final int stars_multiple_t5_18 = 2131232878;
  
  public static final int stars_multiple_t5_19 = 2131232879;
  
  public static final int stars_multiple_t5_2 = 2131232880;
  
  public static final int stars_multiple_t5_20 = 2131232881;
  
  public static final int stars_multiple_t5_3 = 2131232882;
  
  public static final int stars_multiple_t5_4 = 2131232883;
  
  public static final int stars_multiple_t5_5 = 2131232884;
  
  public static final int stars_multiple_t5_6 = 2131232885;
  
  public static final int stars_multiple_t5_7 = 2131232886;
  
  public static final int stars_multiple_t5_8 = 2131232887;
  
  public static final int stars_multiple_t5_9 = 2131232888;
  
  /**
   * tab_day_light_rele (2131232889), tab_line (2131232890) and tab_night_light_rele (2131232891)
   * sort by the word after tab_. test_custom_background follows at 2131232892.
   */
  public static final int tab_day_light_rele = 2131232889;
  
  public static final int tab_line = 2131232890;
  
  public static final int tab_night_light_rele = 2131232891;
  
  public static final int test_custom_background = 2131232892;
  
  /**
   * dark sorts before light, so tooltip_frame_dark is 2131232893 and tooltip_frame_light
   * 2131232894. select and selected follow at 2131232895 and 2131232896.
   */
  public static final int tooltip_frame_dark = 2131232893;
  
  public static final int tooltip_frame_light = 2131232894;
  
  public static final int train_type_select = 2131232895;
  
  public static final int train_type_selected = 2131232896;
  
  public static final int transpant_bg = 2131232897;
  
  /**
   * The ucrop_ names span 22 values from 2131232898 to 2131232919.
   */
  public static final int ucrop_crop = 2131232898;
  
  public static final int ucrop_gif_bg = 2131232899;
  
  public static final int ucrop_ic_angle = 2131232900;
  
  public static final int ucrop_ic_crop = 2131232901;
  
  /**
   * crop, rotate and scale each have a plain name and an _unselected name one value later, such as
   * ucrop_ic_crop at 2131232901 and ucrop_ic_crop_unselected at 2131232902.
   */
  public static final int ucrop_ic_crop_unselected = 2131232902;
  
  public static final int ucrop_ic_cross = 2131232903;
  
  public static final int ucrop_ic_default_video = 2131232904;
  
  public static final int ucrop_ic_done = 2131232905;
  
  public static final int ucrop_ic_next = 2131232906;
  
  public static final int ucrop_ic_reset = 2131232907;
  
  public static final int ucrop_ic_rotate = 2131232908;
  
  public static final int ucrop_ic_rotate_unselected = 2131232909;
  
  public static final int ucrop_ic_scale = 2131232910;
  
  public static final int ucrop_ic_scale_unselected = 2131232911;
  
  public static final int ucrop_oval_true = 2131232912;
  
  public static final int ucrop_rotate = 2131232913;
  
  public static final int ucrop_scale = 2131232914;
  
  public static final int ucrop_shadow_upside = 2131232915;
  
  public static final int ucrop_vector_ic_crop = 2131232916;
  
  public static final int ucrop_vector_loader = 2131232917;
  
  public static final int ucrop_vector_loader_animated = 2131232918;
  
  public static final int ucrop_wrapper_controls_shape = 2131232919;
  
  /**
   * 'v' sorts after 'u', so v_voice_def (2131232920) and v_voice_pre (2131232921) close the table.
   */
  public static final int v_voice_def = 2131232920;
  
  /**
   * Highest value. It is 16250726 below Integer.MAX_VALUE (2147483647), and every value here is
   * positive, so none of them equals 0.
   */
  public static final int v_voice_pre = 2131232921;
  
  /**
   * With this constructor private and the class final, no instance or subclass can be created
   * outside the class; the fields are reached only through the class name.
   */
  private R$drawable() {}
}
