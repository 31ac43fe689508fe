/*
 * Maps each mipmap image resource name to the integer id that Android resource lookups expect, so
 * code can pass a field such as icon_back to a call like Resources.getDrawable or
 * ImageView.setImageResource instead of a raw number. Every field is a public static final int
 * initialised with a literal, which makes it a compile-time constant: javac copies the number into
 * each class that reads it, so editing a value here changes nothing in already compiled callers
 * until they are rebuilt. The numbers must agree with the resource table packaged in the same
 * build, because an id missing from that table makes Resources.getDrawable throw
 * Resources.NotFoundException.
 */
package com.telritra.android.maker;

/**
 * Declared final so it cannot be subclassed; together with the private constructor at the end, it
 * only groups the constants and is never used as an object.
 */
public final class R$mipmap {
  /**
   * Values rise by exactly one per field in the order listed, which is alphabetical by name, so
   * this first value fixes its neighbours: btn_abandon, seven fields further down, is 2131623936 +
   * 7 = 2131623943. The one break in that run is described at ic_launcher_round.
   */
  public static final int asr_position_icon = 2131623936;
  public static final int back = 2131623937;
  public static final int backincostyleone = 2131623938;
  public static final int backincostyletwo = 2131623939;
  public static final int bg_children = 2131623940;
  public static final int bg_index = 2131623941;
  public static final int bg_parent = 2131623942;
  public static final int btn_abandon = 2131623943;
  public static final int btn_bg = 2131623944;
  public static final int btn_cunru = 2131623945;
  public static final int btn_cunru_pre = 2131623946;
  public static final int btn_fuzhubofang = 2131623947;
  public static final int btn_fuzhuluyin = 2131623948;
  public static final int btn_fuzhuzanting = 2131623949;
  public static final int btn_get_verify_code = 2131623950;
  public static final int btn_mis = 2131623951;
  public static final int btn_play_nor = 2131623952;
  public static final int btn_right = 2131623953;
  public static final int btn_sus_nor = 2131623954;
  public static final int btn_video_play = 2131623955;
  public static final int btn_videp_play = 2131623956;
  public static final int btn_voice_nor = 2131623957;
  public static final int btn_voice_pre = 2131623958;
  public static final int btn_yaoshi = 2131623959;
  public static final int bule_star_total = 2131623960;
  public static final int chengsetuoyuan = 2131623961;
  /**
   * The nine numbered fields hold consecutive values, 2131623962 through 2131623970, so
   * click_check_times_1 plus (n - 1) gives field n today. Nothing in this class promises that
   * spacing, though, so choosing an icon by naming the field is sturdier than adding an offset to
   * the first one.
   */
  public static final int click_check_times_1 = 2131623962;
  public static final int click_check_times_2 = 2131623963;
  public static final int click_check_times_3 = 2131623964;
  public static final int click_check_times_4 = 2131623965;
  public static final int click_check_times_5 = 2131623966;
  public static final int click_check_times_6 = 2131623967;
  public static final int click_check_times_7 = 2131623968;
  public static final int click_check_times_8 = 2131623969;
  public static final int click_check_times_9 = 2131623970;
  /**
   * Sorts after click_check_times_9 and takes the next value, 2131623971, but it is not part of
   * the numbered series, so code that maps a count to one of these icons needs its own branch for
   * this case rather than treating it as number ten.
   */
  public static final int click_check_times_limitless = 2131623971;
  public static final int click_position_icon = 2131623972;
  public static final int dialog_cancel = 2131623973;
  public static final int dialog_download = 2131623974;
  public static final int download = 2131623975;
  public static final int emptyimg = 2131623976;
  public static final int expression_exellent = 2131623977;
  public static final int expression_good_job = 2131623978;
  public static final int expression_try_again = 2131623979;
  public static final int file_style_blue = 2131623980;
  public static final int file_style_green = 2131623981;
  public static final int file_style_yellow = 2131623982;
  public static final int folder_style_blue = 2131623983;
  public static final int folder_style_green = 2131623984;
  public static final int folder_style_yellow = 2131623985;
  public static final int gif_caring_parent = 2131623986;
  public static final int gif_caring_student = 2131623987;
  public static final int gif_caring_teacher = 2131623988;
  public static final int green_icon = 2131623989;
  public static final int home_bg_making = 2131623990;
  public static final int home_cdm_bg_green = 2131623991;
  public static final int home_clm_bg_gray = 2131623992;
  public static final int hone_cmm_bg_red = 2131623993;
  public static final int hone_ctm_bg_blue = 2131623994;
  public static final int ic_dropdown = 2131623995;
  public static final int ic_dropup = 2131623996;
  public static final int ic_launcher = 2131623997;
  /**
   * This is 2131623999, two above ic_launcher's 2131623997, and no field in this class holds the
   * value between them. Counting from asr_position_icon by position alone is therefore off by one
   * for this field and for every field after it, for example icon_advert_close is 2131624000 even
   * though it is only 64 fields after the first.
   */
  public static final int ic_launcher_round = 2131623999;
  public static final int icon_advert_close = 2131624000;
  public static final int icon_alipay = 2131624001;
  public static final int icon_back = 2131624002;
  public static final int icon_boy_pre = 2131624003;
  public static final int icon_chongzhi = 2131624004;
  public static final int icon_choose_blue = 2131624005;
  public static final int icon_choose_gray = 2131624006;
  public static final int icon_code = 2131624007;
  public static final int icon_data_add = 2131624008;
  public static final int icon_data_min = 2131624009;
  public static final int icon_dialog_buy_checkbox_normal = 2131624010;
  public static final int icon_dialog_buy_checkbox_selected = 2131624011;
  public static final int icon_dialog_close = 2131624012;
  public static final int icon_dialog_vip = 2131624013;
  public static final int icon_dialog_vip_normal = 2131624014;
  public static final int icon_dian = 2131624015;
  public static final int icon_dif_dif = 2131624016;
  public static final int icon_dif_easy = 2131624017;
  public static final int icon_dif_med = 2131624018;
  public static final int icon_game = 2131624019;
  public static final int icon_girl_pre = 2131624020;
  public static final int icon_guan = 2131624021;
  public static final int icon_guanbi = 2131624022;
  public static final int icon_guanqia_erweima = 2131624023;
  public static final int icon_guide_type_enlightenment = 2131624024;
  public static final int icon_guide_type_knowledge = 2131624025;
  public static final int icon_item_story_bg_affair = 2131624026;
  public static final int icon_item_story_bg_communicate = 2131624027;
  public static final int icon_item_story_bg_dog = 2131624028;
  public static final int icon_item_story_bg_financial = 2131624029;
  public static final int icon_item_story_bg_language = 2131624030;
  public static final int icon_item_story_bg_mokey = 2131624031;
  public static final int icon_item_story_bg_motion = 2131624032;
  public static final int icon_item_story_bg_music = 2131624033;
  public static final int icon_item_story_bg_owl = 2131624034;
  public static final int icon_item_story_bg_sports = 2131624035;
  public static final int icon_item_story_bg_thinking = 2131624036;
  public static final int icon_item_theme_bg = 2131624037;
  public static final int icon_item_theme_bg_dog = 2131624038;
  public static final int icon_item_theme_bg_mokey = 2131624039;
  public static final int icon_item_theme_bg_owl = 2131624040;
  public static final int icon_item_theme_level = 2131624041;
  /**
   * The plain love icons and their parent, student and teacher variants each appear twice, once
   * with a normal suffix and once without, and every one is a separate id; code choosing by role
   * and state has to pick among eight distinct fields rather than derive one from another.
   */
  public static final int icon_item_theme_love_normal = 2131624042;
  public static final int icon_item_theme_love_normal_parent = 2131624043;
  public static final int icon_item_theme_love_normal_student = 2131624044;
  public static final int icon_item_theme_love_normal_teacher = 2131624045;
  public static final int icon_item_theme_love_parent = 2131624046;
  public static final int icon_item_theme_love_student = 2131624047;
  public static final int icon_item_theme_love_teacher = 2131624048;
  public static final int icon_item_theme_option_locked = 2131624049;
  public static final int icon_item_theme_option_normal = 2131624050;
  public static final int icon_item_theme_option_selected = 2131624051;
  public static final int icon_item_theme_option_visiable = 2131624052;
  public static final int icon_item_theme_player_border = 2131624053;
  public static final int icon_item_theme_player_border_content = 2131624054;
  public static final int icon_item_theme_player_center = 2131624055;
  public static final int icon_item_theme_status_bean_gold = 2131624056;
  public static final int icon_item_theme_status_bean_silver = 2131624057;
  public static final int icon_item_theme_status_blue = 2131624058;
  public static final int icon_item_theme_status_green = 2131624059;
  public static final int icon_item_theme_status_knowledge = 2131624060;
  public static final int icon_item_theme_status_pink = 2131624061;
  public static final int icon_item_theme_status_wisdom = 2131624062;
  public static final int icon_language_cantonese = 2131624063;
  public static final int icon_language_chinese = 2131624064;
  public static final int icon_language_english = 2131624065;
  public static final int icon_list_vioce = 2131624066;
  public static final int icon_mis_nor = 2131624067;
  public static final int icon_mis_pre = 2131624068;
  public static final int icon_override = 2131624069;
  public static final int icon_override_selected = 2131624070;
  public static final int icon_password = 2131624071;
  public static final int icon_pay_normal = 2131624072;
  public static final int icon_pay_selected = 2131624073;
  public static final int icon_phone = 2131624074;
  /**
   * The gold-bean icons numbered 1 to 4 run from 2131624076 to 2131624079, and the matching
   * sliver-bean set starts eight ids later at 2131624084, because the small and ticket entries
   * sort between the two series. The two sets line up by suffix, not by a fixed distance anyone
   * should rely on.
   */
  public static final int icon_recharge_gold_bean = 2131624075;
  public static final int icon_recharge_gold_bean_1 = 2131624076;
  public static final int icon_recharge_gold_bean_2 = 2131624077;
  public static final int icon_recharge_gold_bean_3 = 2131624078;
  public static final int icon_recharge_gold_bean_4 = 2131624079;
  public static final int icon_recharge_gold_bean_small = 2131624080;
  public static final int icon_recharge_gold_ticket = 2131624081;
  public static final int icon_recharge_gold_ticket_small = 2131624082;
  public static final int icon_recharge_sliver_bean = 2131624083;
  public static final int icon_recharge_sliver_bean_1 = 2131624084;
  public static final int icon_recharge_sliver_bean_2 = 2131624085;
  public static final int icon_recharge_sliver_bean_3 = 2131624086;
  public static final int icon_recharge_sliver_bean_4 = 2131624087;
  public static final int icon_recharge_sliver_bean_small = 2131624088;
  public static final int icon_recharge_sliver_bean_ticket_small = 2131624089;
  public static final int icon_recharge_sliver_ticket = 2131624090;
  public static final int icon_reset = 2131624091;
  public static final int icon_right_nor = 2131624092;
  public static final int icon_right_pre = 2131624093;
  public static final int icon_sao = 2131624094;
  public static final int icon_scan = 2131624095;
  public static final int icon_scan_white = 2131624096;
  public static final int icon_scene_child_answer = 2131624097;
  public static final int icon_scene_child_give_up = 2131624098;
  public static final int icon_scene_child_has_son = 2131624099;
  public static final int icon_scene_child_lock = 2131624100;
  public static final int icon_scene_child_more_lock = 2131624101;
  public static final int icon_scene_child_output_timeout = 2131624102;
  public static final int icon_scene_child_play = 2131624103;
  public static final int icon_scene_child_unlock = 2131624104;
  public static final int icon_scene_chlid_input_timeout = 2131624105;
  public static final int icon_scene_cover_asr_bg = 2131624106;
  public static final int icon_scene_cover_speck_bg = 2131624107;
  public static final int icon_scene_cover_status_done = 2131624108;
  public static final int icon_scene_cover_status_lock = 2131624109;
  public static final int icon_scene_cover_status_open = 2131624110;
  public static final int icon_scene_cover_status_star = 2131624111;
  /**
   * Ids follow alphabetical name order, so icon_score_level_s comes last at 2131624117, after _e
   * at 2131624116, rather than before _a. Any mapping from a grade letter to an icon should go
   * through these field names, not through arithmetic on the values.
   */
  public static final int icon_score_level_a = 2131624112;
  public static final int icon_score_level_b = 2131624113;
  public static final int icon_score_level_c = 2131624114;
  public static final int icon_score_level_d = 2131624115;
  public static final int icon_score_level_e = 2131624116;
  public static final int icon_score_level_s = 2131624117;
  public static final int icon_shuaxin = 2131624118;
  public static final int icon_shujutongji = 2131624119;
  public static final int icon_story_total_score = 2131624120;
  public static final int icon_stu = 2131624121;
  public static final int icon_stu_tishi_dis = 2131624122;
  public static final int icon_stu_tishi_nor = 2131624123;
  public static final int icon_train_attention = 2131624124;
  public static final int icon_train_commonknowledge = 2131624125;
  public static final int icon_train_communication = 2131624126;
  public static final int icon_train_dialogue = 2131624127;
  public static final int icon_train_drawing = 2131624128;
  public static final int icon_train_exploration = 2131624129;
  public static final int icon_train_linugal = 2131624130;
  public static final int icon_train_movement = 2131624131;
  public static final int icon_train_multilingual = 2131624132;
  public static final int icon_train_pointing = 2131624133;
  public static final int icon_train_produce = 2131624134;
  public static final int icon_train_science = 2131624135;
  public static final int icon_train_thought = 2131624136;
  public static final int icon_train_writing = 2131624137;
  public static final int icon_wepay = 2131624138;
  public static final int image_start_thumb = 2131624139;
  public static final int language_complete_cont_bg = 2131624140;
  public static final int language_title_bg = 2131624141;
  /**
   * The lfile_ entries repeat the names of back, emptyimg and the file_style and folder_style
   * fields with a prefix, yet each is a separate id with its own value, so switching a screen from
   * one set to the other means changing every reference, not only one.
   */
  public static final int lfile_back1 = 2131624142;
  public static final int lfile_back2 = 2131624143;
  public static final int lfile_emptyimg = 2131624144;
  public static final int lfile_file_style_blue = 2131624145;
  public static final int lfile_file_style_green = 2131624146;
  public static final int lfile_file_style_yellow = 2131624147;
  public static final int lfile_folder_style_blue = 2131624148;
  public static final int lfile_folder_style_green = 2131624149;
  public static final int lfile_folder_style_yellow = 2131624150;
  public static final int lfile_up = 2131624151;
  public static final int list_icon_lock = 2131624152;
  public static final int list_icon_play = 2131624153;
  public static final int list_icon_voice = 2131624154;
  public static final int load3 = 2131624155;
  public static final int load3_bg = 2131624156;
  public static final int login_bottom_parent = 2131624157;
  public static final int login_bottom_student = 2131624158;
  public static final int login_bottom_teacher = 2131624159;
  public static final int login_logo_parent = 2131624160;
  public static final int login_logo_student = 2131624161;
  public static final int login_logo_teacher = 2131624162;
  public static final int login_scan_btn_from_gallery = 2131624163;
  public static final int man_icon = 2131624164;
  public static final int pic_kong = 2131624165;
  public static final int play_record = 2131624166;
  public static final int point_empty = 2131624167;
  public static final int pop_bg_delete = 2131624168;
  public static final int purple_star_total = 2131624169;
  public static final int red_star_total = 2131624170;
  public static final int shadows = 2131624171;
  public static final int sport_icon_pic = 2131624172;
  public static final int sport_icon_right = 2131624173;
  public static final int sport_icon_xiala = 2131624174;
  public static final int sport_pic_head_bg = 2131624175;
  public static final int star_price_blue = 2131624176;
  public static final int star_price_red = 2131624177;
  public static final int star_price_violet = 2131624178;
  public static final int star_price_yellow = 2131624179;
  public static final int story_btn_play = 2131624180;
  public static final int tag_children = 2131624181;
  public static final int tag_teacher = 2131624182;
  public static final int tip_big_blue = 2131624183;
  public static final int tip_big_green = 2131624184;
  public static final int tip_big_none = 2131624185;
  public static final int tip_big_red = 2131624186;
  public static final int tip_big_yellow = 2131624187;
  /**
   * The five tip_big colours are contiguous, but the plain tip set is split by the tip_type
   * entries, so tip_yellow lands at 2131624195, after tip_type_yellow, instead of next to tip_red
   * at 2131624191.
   */
  public static final int tip_blue = 2131624188;
  public static final int tip_green = 2131624189;
  public static final int tip_none = 2131624190;
  public static final int tip_red = 2131624191;
  public static final int tip_type_green = 2131624192;
  public static final int tip_type_red = 2131624193;
  public static final int tip_type_yellow = 2131624194;
  public static final int tip_yellow = 2131624195;
  public static final int title_pic_right = 2131624196;
  public static final int title_pic_wrong = 2131624197;
  /**
   * Not every topic number has both images: 1 to 3 exist only as _selected, 5 only in the plain
   * form, while 4, 6 and 7 have both. Code that builds a choice from a topic number must cover the
   * numbers that lack one of the two variants.
   */
  public static final int topic_type1_selected = 2131624198;
  public static final int topic_type2_selected = 2131624199;
  public static final int topic_type3_selected = 2131624200;
  public static final int topic_type4 = 2131624201;
  public static final int topic_type4_selected = 2131624202;
  public static final int topic_type5 = 2131624203;
  public static final int topic_type6 = 2131624204;
  public static final int topic_type6_selected = 2131624205;
  public static final int topic_type7 = 2131624206;
  public static final int topic_type7_selected = 2131624207;
  public static final int tpye_bg = 2131624208;
  public static final int video_full = 2131624209;
  public static final int voice_empty = 2131624210;
  public static final int voice_full = 2131624211;
  public static final int women_icon = 2131624212;
  public static final int yellow_star_total = 2131624213;
  public static final int yuju_btn_rec = 2131624214;
  public static final int zuoti_gongge_green = 2131624215;
  public static final int zuoti_gongge_red = 2131624216;
  public static final int zuoti_gongge_white = 2131624217;
  public static final int zuoti_gushi_nor = 2131624218;
  public static final int zuoti_gushi_pre = 2131624219;

  /**
   * Private and empty, so no instance can be created from outside; callers only read the static
   * fields above.
   */
  private R$mipmap() {}
}
