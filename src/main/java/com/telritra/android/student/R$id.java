/*
 * Defines 2412 public int constants whose values run from 0x7f080000 up to 0x7f08096b. Each name
 * has its own value, so code can use them as view or tag ids, for example with View.findViewById
 * or in a switch over View.getId(). The class holds no state and no behaviour, and none of its
 * members call or depend on each other. The values rise by one in the order the names are listed.
 * That order compares names character by character by code: digits come first, then uppercase
 * letters, then underscore, then lowercase letters. Two values being close therefore only means
 * the names sort near each other.
 */
package com.telritra.android.student;

/**
 * The class is final and declares only static members, so it works purely as a namespace that
 * callers read as R$id.NAME. Every field is a constant variable in the Java sense: a static final
 * primitive with a constant initializer. Java copies such values into the class files of any code
 * compiled against them. A caller that was compiled earlier keeps the old number until it is
 * compiled again. The same property lets each field appear as a case label in a switch statement.
 */
public final class R$id {
  /**
   * ALT starts the sequence at 0x7f080000. Every later constant adds one to the value of the field
   * before it, so a field's offset from this value equals its position in the list. The names from
   * ALT through Translate all begin with an uppercase letter. Uppercase codes (0x41 to 0x5A) are
   * lower than every lowercase code, so all of these names come before any name that starts in
   * lowercase.
   */
  public static final int ALT = 0x7f080000;

  public static final int BEZIER = 0x7f080001;

  public static final int BOTTOM_END = 0x7f080002;

  public static final int BOTTOM_START = 0x7f080003;

  /**
   * BY_DISTANCE, BY_LAYOUT and BY_RADIUS take 0x7f080004 to 0x7f080006. They sort among themselves
   * by the letter after the underscore (D, L, R), so their shared prefix keeps them next to each
   * other.
   */
  public static final int BY_DISTANCE = 0x7f080004;

  public static final int BY_LAYOUT = 0x7f080005;

  public static final int BY_RADIUS = 0x7f080006;

  /**
   * CIRCLE (0x7f080007) comes before CIRCLE_LINE (0x7f080008) because a name that is a whole
   * prefix of another sorts first. The same rule puts every bare name in this class ahead of its
   * longer, underscored forms.
   */
  public static final int CIRCLE = 0x7f080007;

  public static final int CIRCLE_LINE = 0x7f080008;

  public static final int CTRL = 0x7f080009;

  /**
   * FUNCTION (0x7f08000a) sorts ahead of FixedBehind (0x7f08000b) and FixedFront (0x7f08000c). Its
   * second character 'U' (0x55) has a lower code than 'i' (0x69). The comparison is strictly by
   * character code, not case-insensitive, so a mixed-case name can land after an all-caps name
   * that starts with the same letter.
   */
  public static final int FUNCTION = 0x7f08000a;

  public static final int FixedBehind = 0x7f08000b;

  public static final int FixedFront = 0x7f08000c;

  /**
   * LINE (0x7f08000d) is a different constant from the lowercase line (0x7f0805eb) further down,
   * because Java names are case-sensitive. Passing one where the other is meant still compiles but
   * refers to another id.
   */
  public static final int LINE = 0x7f08000d;

  public static final int META = 0x7f08000e;

  public static final int MatchLayout = 0x7f08000f;

  public static final int NO_DEBUG = 0x7f080010;

  /**
   * PROGRESS (0x7f080011) and the lowercase progress (0x7f080692) are separate ids, 0x681 values
   * apart. The uppercase name sits in the early uppercase block and the lowercase one among the
   * p-names.
   */
  public static final int PROGRESS = 0x7f080011;

  public static final int SHIFT = 0x7f080012;

  public static final int SHOW_ALL = 0x7f080013;

  public static final int SHOW_PATH = 0x7f080014;

  public static final int SHOW_PROGRESS = 0x7f080015;

  public static final int SPRING = 0x7f080016;

  public static final int SYM = 0x7f080017;

  /**
   * Scale (0x7f080018) comes after SYM because 'Y' (0x59) is lower than 'c' (0x63). It is
   * unrelated to the lowercase scale (0x7f08072e). Java resolves each spelling exactly, so Scale
   * and scale can never stand in for one another.
   */
  public static final int Scale = 0x7f080018;

  public static final int TOP_END = 0x7f080019;

  public static final int TOP_START = 0x7f08001a;

  /**
   * Translate (0x7f08001b) is the last uppercase-initial name. The next field, accelerate, takes
   * 0x7f08001c, because 'T' (0x54) sorts before 'a' (0x61).
   */
  public static final int Translate = 0x7f08001b;

  public static final int accelerate = 0x7f08001c;

  /**
   * accessibility_action_clickable_span (0x7f08001d) comes before the accessibility_custom_action_
   * group because "action" is lower than "custom" at the character where they differ.
   */
  public static final int accessibility_action_clickable_span = 0x7f08001d;

  /**
   * The 32 fields accessibility_custom_action_0 to _31 fill 0x7f08001e to 0x7f08003d. Their
   * suffixes are ordered as text, not as numbers: _0, _1, _10 to _19, _2, _20 to _29, _3, _30,
   * _31, _4 to _9. Adding n to this field's value does not give _n. For example, 0x7f08001e + 2 is
   * 0x7f080020, which is _10, not _2. To pick one by index, code needs a table that lists the
   * fields by name.
   */
  public static final int accessibility_custom_action_0 = 0x7f08001e;

  public static final int accessibility_custom_action_1 = 0x7f08001f;

  /**
   * _10 has 0x7f080020, only two after _0. In text order the digits "10" come right after "1",
   * ahead of "2".
   */
  public static final int accessibility_custom_action_10 = 0x7f080020;

  public static final int accessibility_custom_action_11 = 0x7f080021;

  public static final int accessibility_custom_action_12 = 0x7f080022;

  public static final int accessibility_custom_action_13 = 0x7f080023;

  public static final int accessibility_custom_action_14 = 0x7f080024;

  public static final int accessibility_custom_action_15 = 0x7f080025;

  public static final int accessibility_custom_action_16 = 0x7f080026;

  public static final int accessibility_custom_action_17 = 0x7f080027;

  public static final int accessibility_custom_action_18 = 0x7f080028;

  public static final int accessibility_custom_action_19 = 0x7f080029;

  /**
   * _2 has 0x7f08002a. It comes after _0, _1 and the ten fields _10 to _19, so its offset from _0
   * is 12. Trace: 0x1e + 12 = 0x2a.
   */
  public static final int accessibility_custom_action_2 = 0x7f08002a;

  public static final int accessibility_custom_action_20 = 0x7f08002b;

  public static final int accessibility_custom_action_21 = 0x7f08002c;

  public static final int accessibility_custom_action_22 = 0x7f08002d;

  public static final int accessibility_custom_action_23 = 0x7f08002e;

  public static final int accessibility_custom_action_24 = 0x7f08002f;

  public static final int accessibility_custom_action_25 = 0x7f080030;

  public static final int accessibility_custom_action_26 = 0x7f080031;

  public static final int accessibility_custom_action_27 = 0x7f080032;

  public static final int accessibility_custom_action_28 = 0x7f080033;

  public static final int accessibility_custom_action_29 = 0x7f080034;

  /**
   * _3 has 0x7f080035. It is followed by _30 (0x7f080036) and _31 (0x7f080037), then _4
   * (0x7f080038). No suffix beyond 31 appears, so the _3 block holds three fields instead of
   * eleven.
   */
  public static final int accessibility_custom_action_3 = 0x7f080035;

  public static final int accessibility_custom_action_30 = 0x7f080036;

  public static final int accessibility_custom_action_31 = 0x7f080037;

  public static final int accessibility_custom_action_4 = 0x7f080038;

  public static final int accessibility_custom_action_5 = 0x7f080039;

  public static final int accessibility_custom_action_6 = 0x7f08003a;

  public static final int accessibility_custom_action_7 = 0x7f08003b;

  public static final int accessibility_custom_action_8 = 0x7f08003c;

  /**
   * _9 ends the group at 0x7f08003d. 0x3d - 0x1e + 1 = 32 values, matching the 32 suffixes from 0
   * to 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f08003d;

  /**
   * action0 (0x7f08003e) comes before action_bar (0x7f08003f) because the digit '0' (0x30) is
   * lower than underscore (0x5F). Any digit-suffixed name sorts ahead of its underscored
   * relatives.
   */
  public static final int action0 = 0x7f08003e;

  /**
   * The action_bar names run from action_bar (0x7f08003f) through action_bar_title (0x7f080045).
   * Each longer form follows the bare name because the bare name is a prefix of it.
   */
  public static final int action_bar = 0x7f08003f;

  public static final int action_bar_activity_content = 0x7f080040;

  public static final int action_bar_container = 0x7f080041;

  public static final int action_bar_root = 0x7f080042;

  public static final int action_bar_spinner = 0x7f080043;

  public static final int action_bar_subtitle = 0x7f080044;

  public static final int action_bar_title = 0x7f080045;

  public static final int action_container = 0x7f080046;

  public static final int action_context_bar = 0x7f080047;

  public static final int action_divider = 0x7f080048;

  public static final int action_image = 0x7f080049;

  public static final int action_menu_divider = 0x7f08004a;

  public static final int action_menu_presenter = 0x7f08004b;

  public static final int action_mode_bar = 0x7f08004c;

  public static final int action_mode_bar_stub = 0x7f08004d;

  public static final int action_mode_close_button = 0x7f08004e;

  public static final int action_selecteall_cancel = 0x7f08004f;

  public static final int action_text = 0x7f080050;

  public static final int actions = 0x7f080051;

  public static final int activity_chooser_view_content = 0x7f080052;

  public static final int activity_pay_result_txt = 0x7f080053;

  public static final int activity_pay_status_txt = 0x7f080054;

  /**
   * add (0x7f080055) is a prefix of every add_ name, so it sorts first. The add_ family that
   * follows starts at 0x7f080056.
   */
  public static final int add = 0x7f080055;

  /**
   * add_abstract_icon_for_background has only three forms: bare (0x7f080056), _draw (0x7f080057)
   * and _upload (0x7f080058). There is no _asr or _click form here. Building a name by adding one
   * of those suffixes would name a field this class does not declare, and compilation would fail.
   */
  public static final int add_abstract_icon_for_background = 0x7f080056;

  public static final int add_abstract_icon_for_background_draw = 0x7f080057;

  public static final int add_abstract_icon_for_background_upload = 0x7f080058;

  /**
   * add_asr_child_scene_for_background (0x7f080059) and add_asr_show_content (0x7f08005a) are
   * single fields. They sort by "child" against "show" after the shared add_asr_ prefix.
   */
  public static final int add_asr_child_scene_for_background = 0x7f080059;

  public static final int add_asr_show_content = 0x7f08005a;

  public static final int add_draw_child_scene_for_background = 0x7f08005b;

  /**
   * add_inlay_icon_for_background again has bare, _draw and _upload only, at 0x7f08005c to
   * 0x7f08005e. It has the same shape as the abstract_icon group, which gives code that switches
   * over matching pairs a parallel set of names.
   */
  public static final int add_inlay_icon_for_background = 0x7f08005c;

  public static final int add_inlay_icon_for_background_draw = 0x7f08005d;

  public static final int add_inlay_icon_for_background_upload = 0x7f08005e;

  public static final int add_selection_child_scene_for_background = 0x7f08005f;

  public static final int add_shot_icon_for_background = 0x7f080060;

  public static final int add_shot_icon_for_background_draw = 0x7f080061;

  public static final int add_shot_icon_for_background_upload = 0x7f080062;

  /**
   * add_tips_icon_for_background is a full five-member family: bare 0x63, _asr 0x64, _click 0x65,
   * _draw 0x66, _upload 0x67 (all with the 0x7f080000 base). The suffixes follow text order (a < c
   * < d < u), and the bare name comes first. Many later families repeat this five-value stride.
   */
  public static final int add_tips_icon_for_background = 0x7f080063;

  public static final int add_tips_icon_for_background_asr = 0x7f080064;

  public static final int add_tips_icon_for_background_click = 0x7f080065;

  public static final int add_tips_icon_for_background_draw = 0x7f080066;

  public static final int add_tips_icon_for_background_upload = 0x7f080067;

  /**
   * The advert_ names run from 0x7f080068 to 0x7f08006f. advert_type_layout_s and _tp come before
   * advert_value_layout_s and _tp because "type" is lower than "value". Within each pair, _s sorts
   * before _tp.
   */
  public static final int advert_close_img = 0x7f080068;

  public static final int advert_content_img = 0x7f080069;

  public static final int advert_gif_view = 0x7f08006a;

  public static final int advert_type_layout_s = 0x7f08006b;

  public static final int advert_type_layout_tp = 0x7f08006c;

  public static final int advert_value_layout_s = 0x7f08006d;

  public static final int advert_value_layout_tp = 0x7f08006e;

  public static final int advert_video_view = 0x7f08006f;

  /**
   * alertTitle (0x7f080070) comes before aligned (0x7f080071). The two names first differ at their
   * third character, 'e' (0x65) against 'i' (0x69).
   */
  public static final int alertTitle = 0x7f080070;

  public static final int aligned = 0x7f080071;

  public static final int all = 0x7f080072;

  public static final int always = 0x7f080073;

  /**
   * animateToEnd (0x7f080074) and animateToStart (0x7f080075) are ordered by the uppercase letter
   * that follows "animateTo". The same rule orders jumpToEnd/jumpToStart and
   * transitionToEnd/transitionToStart further down.
   */
  public static final int animateToEnd = 0x7f080074;

  public static final int animateToStart = 0x7f080075;

  public static final int asConfigured = 0x7f080076;

  public static final int asr_animation = 0x7f080077;

  public static final int asr_expression = 0x7f080078;

  public static final int async = 0x7f080079;

  public static final int auto = 0x7f08007a;

  /**
   * autoComplete (0x7f08007b) is followed by autoCompleteToEnd and autoCompleteToStart. Then come
   * auto_stars_container (0x7f08007e) and automatic (0x7f08007f). Uppercase 'C' sorts before '_',
   * and '_' sorts before 'm', which fixes this order.
   */
  public static final int autoComplete = 0x7f08007b;

  public static final int autoCompleteToEnd = 0x7f08007c;

  public static final int autoCompleteToStart = 0x7f08007d;

  public static final int auto_stars_container = 0x7f08007e;

  public static final int automatic = 0x7f08007f;

  public static final int back = 0x7f080080;

  /**
   * back_tiny (0x7f080081) comes after back (0x7f080080) and before backgroundIcon (0x7f080082),
   * because '_' (0x5F) is lower than 'g' (0x67).
   */
  public static final int back_tiny = 0x7f080081;

  public static final int backgroundIcon = 0x7f080082;

  public static final int backgroundView = 0x7f080083;

  public static final int background_container = 0x7f080084;

  public static final int badView = 0x7f080085;

  public static final int barContent = 0x7f080086;

  public static final int bar_container = 0x7f080087;

  public static final int barrier = 0x7f080088;

  public static final int baseline = 0x7f080089;

  public static final int battery_level = 0x7f08008a;

  public static final int battery_time_layout = 0x7f08008b;

  public static final int beginning = 0x7f08008c;

  /**
   * bg_rect (0x7f08008d) is followed by bg_rect_error_answer, bg_rect_filter and
   * bg_rect_right_answer (0x7f08008e to 0x7f080090). These are ordered by the word after the
   * second underscore: error, filter, right.
   */
  public static final int bg_rect = 0x7f08008d;

  public static final int bg_rect_error_answer = 0x7f08008e;

  public static final int bg_rect_filter = 0x7f08008f;

  public static final int bg_rect_right_answer = 0x7f080090;

  public static final int bg_spot = 0x7f080091;

  /**
   * biv_image has the five standard forms at 0x7f080092 to 0x7f080096. Given the bare value b, the
   * variants are b+1 (_asr), b+2 (_click), b+3 (_draw) and b+4 (_upload). That arithmetic holds
   * only because all five are declared and nothing else sorts between them.
   */
  public static final int biv_image = 0x7f080092;

  public static final int biv_image_asr = 0x7f080093;

  public static final int biv_image_click = 0x7f080094;

  public static final int biv_image_draw = 0x7f080095;

  public static final int biv_image_upload = 0x7f080096;

  public static final int blocking = 0x7f080097;

  /**
   * bottom (0x7f080098) is followed by bottomLine (0x7f080099), bottomView (0x7f08009a) and
   * bottom_line (0x7f08009b). bottomLine and bottom_line are two distinct ids that differ only in
   * spelling style.
   */
  public static final int bottom = 0x7f080098;

  public static final int bottomLine = 0x7f080099;

  public static final int bottomView = 0x7f08009a;

  public static final int bottom_line = 0x7f08009b;

  public static final int bottom_progress = 0x7f08009c;

  public static final int bottom_seek_progress = 0x7f08009d;

  public static final int bounce = 0x7f08009e;

  public static final int brightness_progressbar = 0x7f08009f;

  /**
   * btn1 to btn4 take 0x7f0800a0 to 0x7f0800a3 in numeric order. Their suffixes are single digits,
   * so text order and number order agree, and btn1 + (n - 1) gives btnn for n from 1 to 4.
   */
  public static final int btn1 = 0x7f0800a0;

  public static final int btn2 = 0x7f0800a1;

  public static final int btn3 = 0x7f0800a2;

  public static final int btn4 = 0x7f0800a3;

  /**
   * btnCancel (0x7f0800a4) and btn_cancel (0x7f080132) are unrelated values. The camel-case names
   * btnCancel through btnSubmit sit together, because 'C', 'L', 'O' and 'S' all sort before
   * underscore.
   */
  public static final int btnCancel = 0x7f0800a4;

  public static final int btnCheck = 0x7f0800a5;

  public static final int btnLayout = 0x7f0800a6;

  public static final int btnOk = 0x7f0800a7;

  public static final int btnSubmit = 0x7f0800a8;

  /**
   * btn_abandon_question_for_background has five forms at 0x7f0800a9 to 0x7f0800ad, in the order
   * bare, _asr, _click, _draw, _upload.
   */
  public static final int btn_abandon_question_for_background = 0x7f0800a9;

  public static final int btn_abandon_question_for_background_asr = 0x7f0800aa;

  public static final int btn_abandon_question_for_background_click = 0x7f0800ab;

  public static final int btn_abandon_question_for_background_draw = 0x7f0800ac;

  public static final int btn_abandon_question_for_background_upload = 0x7f0800ad;

  /**
   * btn_add (0x7f0800ae) is a prefix of every btn_add_ name, so it comes before
   * btn_add_abstract_icon_for_background (0x7f0800af).
   */
  public static final int btn_add = 0x7f0800ae;

  public static final int btn_add_abstract_icon_for_background = 0x7f0800af;

  public static final int btn_add_abstract_icon_for_background_asr = 0x7f0800b0;

  public static final int btn_add_abstract_icon_for_background_click = 0x7f0800b1;

  public static final int btn_add_abstract_icon_for_background_draw = 0x7f0800b2;

  public static final int btn_add_abstract_icon_for_background_upload = 0x7f0800b3;

  public static final int btn_add_asr_child_scene_for_background = 0x7f0800b4;

  public static final int btn_add_asr_show_content = 0x7f0800b5;

  /**
   * The btn_add_assistant_for_ names cover abstract_icon (0x7f0800b6 to 0x7f0800ba, five forms),
   * then background, inlay_image, shot_image and video. They are ordered by the target word after
   * "for_".
   */
  public static final int btn_add_assistant_for_abstract_icon = 0x7f0800b6;

  public static final int btn_add_assistant_for_abstract_icon_asr = 0x7f0800b7;

  public static final int btn_add_assistant_for_abstract_icon_click = 0x7f0800b8;

  public static final int btn_add_assistant_for_abstract_icon_draw = 0x7f0800b9;

  public static final int btn_add_assistant_for_abstract_icon_upload = 0x7f0800ba;

  /**
   * btn_add_assistant_for_background begins with _asr at 0x7f0800bb and ends with _upload at
   * 0x7f0800be. That is four members, with no unsuffixed name. The stride from abstract_icon's
   * bare value to background's first value is therefore five, but the stride to inlay_image
   * (0x7f0800bf) is only four.
   */
  public static final int btn_add_assistant_for_background_asr = 0x7f0800bb;

  public static final int btn_add_assistant_for_background_click = 0x7f0800bc;

  public static final int btn_add_assistant_for_background_draw = 0x7f0800bd;

  public static final int btn_add_assistant_for_background_upload = 0x7f0800be;

  /**
   * btn_add_assistant_for_inlay_image takes 0x7f0800bf to 0x7f0800c3. shot_image follows at
   * 0x7f0800c4 to 0x7f0800c8 and video at 0x7f0800c9 to 0x7f0800cd, each a full block of five.
   */
  public static final int btn_add_assistant_for_inlay_image = 0x7f0800bf;

  public static final int btn_add_assistant_for_inlay_image_asr = 0x7f0800c0;

  public static final int btn_add_assistant_for_inlay_image_click = 0x7f0800c1;

  public static final int btn_add_assistant_for_inlay_image_draw = 0x7f0800c2;

  public static final int btn_add_assistant_for_inlay_image_upload = 0x7f0800c3;

  public static final int btn_add_assistant_for_shot_image = 0x7f0800c4;

  public static final int btn_add_assistant_for_shot_image_asr = 0x7f0800c5;

  public static final int btn_add_assistant_for_shot_image_click = 0x7f0800c6;

  public static final int btn_add_assistant_for_shot_image_draw = 0x7f0800c7;

  public static final int btn_add_assistant_for_shot_image_upload = 0x7f0800c8;

  public static final int btn_add_assistant_for_video = 0x7f0800c9;

  public static final int btn_add_assistant_for_video_asr = 0x7f0800ca;

  public static final int btn_add_assistant_for_video_click = 0x7f0800cb;

  public static final int btn_add_assistant_for_video_draw = 0x7f0800cc;

  public static final int btn_add_assistant_for_video_upload = 0x7f0800cd;

  /**
   * btn_add_chapter (0x7f0800ce) falls between the assistant and check_icon families because "ch"
   * sorts after "as" and before "che...".
   */
  public static final int btn_add_chapter = 0x7f0800ce;

  /**
   * btn_add_check_icon_for_background has five forms at 0x7f0800cf to 0x7f0800d3. The single names
   * btn_add_draw_child_scene_for_background and btn_add_error_shot_image_for_background follow.
   */
  public static final int btn_add_check_icon_for_background = 0x7f0800cf;

  public static final int btn_add_check_icon_for_background_asr = 0x7f0800d0;

  public static final int btn_add_check_icon_for_background_click = 0x7f0800d1;

  public static final int btn_add_check_icon_for_background_draw = 0x7f0800d2;

  public static final int btn_add_check_icon_for_background_upload = 0x7f0800d3;

  public static final int btn_add_draw_child_scene_for_background = 0x7f0800d4;

  public static final int btn_add_error_shot_image_for_background = 0x7f0800d5;

  /**
   * btn_add_inlay_icon_for_background takes 0x7f0800d6 to 0x7f0800da. btn_add_photo (0x7f0800db)
   * comes after it because 'p' is lower than 'q', 'r' and 's'.
   */
  public static final int btn_add_inlay_icon_for_background = 0x7f0800d6;

  public static final int btn_add_inlay_icon_for_background_asr = 0x7f0800d7;

  public static final int btn_add_inlay_icon_for_background_click = 0x7f0800d8;

  public static final int btn_add_inlay_icon_for_background_draw = 0x7f0800d9;

  public static final int btn_add_inlay_icon_for_background_upload = 0x7f0800da;

  public static final int btn_add_photo = 0x7f0800db;

  /**
   * btn_add_question_respond_for_background_click (0x7f0800dc) exists only with the _click suffix,
   * and no sibling suffixes are declared.
   */
  public static final int btn_add_question_respond_for_background_click = 0x7f0800dc;

  public static final int btn_add_right_shot_image_for_background = 0x7f0800dd;

  public static final int btn_add_selection_child_scene_for_background = 0x7f0800de;

  /**
   * btn_add_shot_icon_for_background takes 0x7f0800df to 0x7f0800e3. The btn_add_tips_for_
   * families begin right after, at 0x7f0800e4.
   */
  public static final int btn_add_shot_icon_for_background = 0x7f0800df;

  public static final int btn_add_shot_icon_for_background_asr = 0x7f0800e0;

  public static final int btn_add_shot_icon_for_background_click = 0x7f0800e1;

  public static final int btn_add_shot_icon_for_background_draw = 0x7f0800e2;

  public static final int btn_add_shot_icon_for_background_upload = 0x7f0800e3;

  /**
   * The btn_add_tips_for_ families, listed in text order, are abstract_icon, background,
   * error_icon, icon_group, image_respond, inlay_image, right_icon, shot_image and video. The
   * error_icon and right_icon families have four members each, starting at _asr. The rest have
   * five.
   */
  public static final int btn_add_tips_for_abstract_icon = 0x7f0800e4;

  public static final int btn_add_tips_for_abstract_icon_asr = 0x7f0800e5;

  public static final int btn_add_tips_for_abstract_icon_click = 0x7f0800e6;

  public static final int btn_add_tips_for_abstract_icon_draw = 0x7f0800e7;

  public static final int btn_add_tips_for_abstract_icon_upload = 0x7f0800e8;

  public static final int btn_add_tips_for_background = 0x7f0800e9;

  public static final int btn_add_tips_for_background_asr = 0x7f0800ea;

  public static final int btn_add_tips_for_background_click = 0x7f0800eb;

  public static final int btn_add_tips_for_background_draw = 0x7f0800ec;

  public static final int btn_add_tips_for_background_upload = 0x7f0800ed;

  /**
   * btn_add_tips_for_error_icon_asr to _upload are 0x7f0800ee to 0x7f0800f1. This four-member
   * family shifts the five-stride, so icon_group begins at 0x7f0800f2, not 0x7f0800f3.
   */
  public static final int btn_add_tips_for_error_icon_asr = 0x7f0800ee;

  public static final int btn_add_tips_for_error_icon_click = 0x7f0800ef;

  public static final int btn_add_tips_for_error_icon_draw = 0x7f0800f0;

  public static final int btn_add_tips_for_error_icon_upload = 0x7f0800f1;

  public static final int btn_add_tips_for_icon_group = 0x7f0800f2;

  public static final int btn_add_tips_for_icon_group_asr = 0x7f0800f3;

  public static final int btn_add_tips_for_icon_group_click = 0x7f0800f4;

  public static final int btn_add_tips_for_icon_group_draw = 0x7f0800f5;

  public static final int btn_add_tips_for_icon_group_upload = 0x7f0800f6;

  public static final int btn_add_tips_for_image_respond = 0x7f0800f7;

  public static final int btn_add_tips_for_image_respond_asr = 0x7f0800f8;

  public static final int btn_add_tips_for_image_respond_click = 0x7f0800f9;

  public static final int btn_add_tips_for_image_respond_draw = 0x7f0800fa;

  public static final int btn_add_tips_for_image_respond_upload = 0x7f0800fb;

  public static final int btn_add_tips_for_inlay_image = 0x7f0800fc;

  public static final int btn_add_tips_for_inlay_image_asr = 0x7f0800fd;

  public static final int btn_add_tips_for_inlay_image_click = 0x7f0800fe;

  public static final int btn_add_tips_for_inlay_image_draw = 0x7f0800ff;

  public static final int btn_add_tips_for_inlay_image_upload = 0x7f080100;

  /**
   * btn_add_tips_for_right_icon_asr to _upload are 0x7f080101 to 0x7f080104. Like error_icon, this
   * family has no bare member.
   */
  public static final int btn_add_tips_for_right_icon_asr = 0x7f080101;

  public static final int btn_add_tips_for_right_icon_click = 0x7f080102;

  public static final int btn_add_tips_for_right_icon_draw = 0x7f080103;

  public static final int btn_add_tips_for_right_icon_upload = 0x7f080104;

  public static final int btn_add_tips_for_shot_image = 0x7f080105;

  public static final int btn_add_tips_for_shot_image_asr = 0x7f080106;

  public static final int btn_add_tips_for_shot_image_click = 0x7f080107;

  public static final int btn_add_tips_for_shot_image_draw = 0x7f080108;

  public static final int btn_add_tips_for_shot_image_upload = 0x7f080109;

  public static final int btn_add_tips_for_video = 0x7f08010a;

  public static final int btn_add_tips_for_video_asr = 0x7f08010b;

  public static final int btn_add_tips_for_video_click = 0x7f08010c;

  public static final int btn_add_tips_for_video_draw = 0x7f08010d;

  public static final int btn_add_tips_for_video_upload = 0x7f08010e;

  /**
   * btn_add_tips_icon_for_background_asr (0x7f08010f) and _upload (0x7f080110) are the only two
   * forms with that exact stem. The nearby btn_add_tips_icon_type_for_background stem has bare,
   * _click and _draw (0x7f080111 to 0x7f080113). The word "type" makes it a separate stem.
   */
  public static final int btn_add_tips_icon_for_background_asr = 0x7f08010f;

  public static final int btn_add_tips_icon_for_background_upload = 0x7f080110;

  public static final int btn_add_tips_icon_type_for_background = 0x7f080111;

  public static final int btn_add_tips_icon_type_for_background_click = 0x7f080112;

  public static final int btn_add_tips_icon_type_for_background_draw = 0x7f080113;

  /**
   * btn_add_upload_child_scene_for_background (0x7f080114) is a single field.
   * btn_add_video_for_background follows with the five standard forms at 0x7f080115 to 0x7f080119.
   */
  public static final int btn_add_upload_child_scene_for_background = 0x7f080114;

  public static final int btn_add_video_for_background = 0x7f080115;

  public static final int btn_add_video_for_background_asr = 0x7f080116;

  public static final int btn_add_video_for_background_click = 0x7f080117;

  public static final int btn_add_video_for_background_draw = 0x7f080118;

  public static final int btn_add_video_for_background_upload = 0x7f080119;

  /**
   * btn_add_voice (0x7f08011a) and btn_addbook (0x7f08011b) end the btn_add region. 'b' (0x62) is
   * higher than '_', so btn_addbook sorts after every btn_add_ name.
   */
  public static final int btn_add_voice = 0x7f08011a;

  public static final int btn_addbook = 0x7f08011b;

  public static final int btn_all = 0x7f08011c;

  public static final int btn_back = 0x7f08011d;

  public static final int btn_back_home = 0x7f08011e;

  /**
   * btn_brush_tool_for_background has five forms at 0x7f08011f to 0x7f080123. Its second member is
   * spelled _ars. Suffixes sort ars, click, draw, upload, so _ars still lands right after the bare
   * name.
   */
  public static final int btn_brush_tool_for_background = 0x7f08011f;

  public static final int btn_brush_tool_for_background_ars = 0x7f080120;

  public static final int btn_brush_tool_for_background_click = 0x7f080121;

  public static final int btn_brush_tool_for_background_draw = 0x7f080122;

  public static final int btn_brush_tool_for_background_upload = 0x7f080123;

  /**
   * btn_brush_tool_for_check_icon (0x7f080124) has only one suffixed sibling, _asr (0x7f080125).
   * btn_brush_tool_for_error_icon (0x7f080126) and btn_brush_tool_for_right_icon (0x7f080130) have
   * no suffixed forms.
   */
  public static final int btn_brush_tool_for_check_icon = 0x7f080124;

  public static final int btn_brush_tool_for_check_icon_asr = 0x7f080125;

  public static final int btn_brush_tool_for_error_icon = 0x7f080126;

  /**
   * btn_brush_tool_for_image_response has bare, _asr, _click and _error at 0x7f080127 to
   * 0x7f08012a. The _error suffix sorts after _click, and no _draw or _upload is declared.
   */
  public static final int btn_brush_tool_for_image_response = 0x7f080127;

  public static final int btn_brush_tool_for_image_response_asr = 0x7f080128;

  public static final int btn_brush_tool_for_image_response_click = 0x7f080129;

  public static final int btn_brush_tool_for_image_response_error = 0x7f08012a;

  /**
   * btn_brush_tool_for_inlay_image has the full five at 0x7f08012b to 0x7f08012f. The single
   * btn_brush_tool_for_right_icon (0x7f080130) comes next.
   */
  public static final int btn_brush_tool_for_inlay_image = 0x7f08012b;

  public static final int btn_brush_tool_for_inlay_image_asr = 0x7f08012c;

  public static final int btn_brush_tool_for_inlay_image_click = 0x7f08012d;

  public static final int btn_brush_tool_for_inlay_image_draw = 0x7f08012e;

  public static final int btn_brush_tool_for_inlay_image_upload = 0x7f08012f;

  public static final int btn_brush_tool_for_right_icon = 0x7f080130;

  /**
   * btn_buy, btn_cancel and btn_center (0x7f080131 to 0x7f080133) are plain single ids between the
   * brush-tool and change families.
   */
  public static final int btn_buy = 0x7f080131;

  public static final int btn_cancel = 0x7f080132;

  public static final int btn_center = 0x7f080133;

  /**
   * btn_change_background has five forms at 0x7f080134 to 0x7f080138. btn_change_camera and
   * btn_change_check_icon_type follow as single fields.
   */
  public static final int btn_change_background = 0x7f080134;

  public static final int btn_change_background_asr = 0x7f080135;

  public static final int btn_change_background_click = 0x7f080136;

  public static final int btn_change_background_draw = 0x7f080137;

  public static final int btn_change_background_upload = 0x7f080138;

  public static final int btn_change_camera = 0x7f080139;

  public static final int btn_change_check_icon_type = 0x7f08013a;

  /**
   * btn_change_click_times_for_background (0x7f08013b) is a single field. The _tip_type_ family
   * (0x7f08013c to 0x7f080140) comes before the _type_ family (0x7f080141 to 0x7f080145) because
   * "tip" is lower than "typ".
   */
  public static final int btn_change_click_times_for_background = 0x7f08013b;

  public static final int btn_change_click_view_tip_type_for_background = 0x7f08013c;

  public static final int btn_change_click_view_tip_type_for_background_asr = 0x7f08013d;

  public static final int btn_change_click_view_tip_type_for_background_click = 0x7f08013e;

  public static final int btn_change_click_view_tip_type_for_background_draw = 0x7f08013f;

  public static final int btn_change_click_view_tip_type_for_background_upload = 0x7f080140;

  public static final int btn_change_click_view_type_for_background = 0x7f080141;

  public static final int btn_change_click_view_type_for_background_asr = 0x7f080142;

  public static final int btn_change_click_view_type_for_background_click = 0x7f080143;

  public static final int btn_change_click_view_type_for_background_draw = 0x7f080144;

  public static final int btn_change_click_view_type_for_background_upload = 0x7f080145;

  /**
   * btn_change_next_question_type_for_background has bare, _asr and _click (0x7f080146 to
   * 0x7f080148). btn_change_page_type_for_background has bare and _asr (0x7f08014a, 0x7f08014b).
   */
  public static final int btn_change_next_question_type_for_background = 0x7f080146;

  public static final int btn_change_next_question_type_for_background_asr = 0x7f080147;

  public static final int btn_change_next_question_type_for_background_click = 0x7f080148;

  public static final int btn_change_order_status = 0x7f080149;

  public static final int btn_change_page_type_for_background = 0x7f08014a;

  public static final int btn_change_page_type_for_background_asr = 0x7f08014b;

  public static final int btn_change_student = 0x7f08014c;

  /**
   * btn_child_next through btn_create are single ids (0x7f08014d to 0x7f080159), in text order.
   * btn_code comes right before btn_code_login, because the bare name sorts first.
   */
  public static final int btn_child_next = 0x7f08014d;

  public static final int btn_clean = 0x7f08014e;

  public static final int btn_clear_search = 0x7f08014f;

  public static final int btn_click_commit = 0x7f080150;

  public static final int btn_clone = 0x7f080151;

  public static final int btn_code = 0x7f080152;

  public static final int btn_code_login = 0x7f080153;

  public static final int btn_commit = 0x7f080154;

  public static final int btn_commit_draw = 0x7f080155;

  public static final int btn_confirm = 0x7f080156;

  public static final int btn_copy = 0x7f080157;

  public static final int btn_copy_cross_theme = 0x7f080158;

  public static final int btn_create = 0x7f080159;

  /**
   * btn_del (0x7f08015a) comes before btn_delete (0x7f08015b) because it is a prefix of it.
   * btn_delete then has _asr, _click, _draw and _upload at 0x7f08015c to 0x7f08015f.
   */
  public static final int btn_del = 0x7f08015a;

  public static final int btn_delete = 0x7f08015b;

  public static final int btn_delete_asr = 0x7f08015c;

  public static final int btn_delete_click = 0x7f08015d;

  public static final int btn_delete_draw = 0x7f08015e;

  public static final int btn_delete_upload = 0x7f08015f;

  /**
   * btn_dim_image_for_background (0x7f080160 to 0x7f080164) and btn_dim_image_for_shot_image
   * (0x7f080165 to 0x7f080169) are two back-to-back five-member families, so each shot_image value
   * is its background counterpart plus five.
   */
  public static final int btn_dim_image_for_background = 0x7f080160;

  public static final int btn_dim_image_for_background_asr = 0x7f080161;

  public static final int btn_dim_image_for_background_click = 0x7f080162;

  public static final int btn_dim_image_for_background_draw = 0x7f080163;

  public static final int btn_dim_image_for_background_upload = 0x7f080164;

  public static final int btn_dim_image_for_shot_image = 0x7f080165;

  public static final int btn_dim_image_for_shot_image_asr = 0x7f080166;

  public static final int btn_dim_image_for_shot_image_click = 0x7f080167;

  public static final int btn_dim_image_for_shot_image_draw = 0x7f080168;

  public static final int btn_dim_image_for_shot_image_upload = 0x7f080169;

  /**
   * The btn_download_image_for_ names start with ars_content (0x7f08016a), then check_icon and
   * error_icon, then the image_response family at 0x7f08016d to 0x7f080171. That family has six
   * members: bare, _asr, _click, _draw, _error.
   */
  public static final int btn_download_image_for_ars_content = 0x7f08016a;

  public static final int btn_download_image_for_check_icon = 0x7f08016b;

  public static final int btn_download_image_for_error_icon = 0x7f08016c;

  public static final int btn_download_image_for_image_response = 0x7f08016d;

  public static final int btn_download_image_for_image_response_asr = 0x7f08016e;

  public static final int btn_download_image_for_image_response_click = 0x7f08016f;

  public static final int btn_download_image_for_image_response_draw = 0x7f080170;

  public static final int btn_download_image_for_image_response_error = 0x7f080171;

  /**
   * btn_download_image_for_inlay_image has five forms at 0x7f080172 to 0x7f080176.
   * btn_download_image_for_right_icon (0x7f080177) and the tips_icon family (0x7f080178 to
   * 0x7f08017c) follow.
   */
  public static final int btn_download_image_for_inlay_image = 0x7f080172;

  public static final int btn_download_image_for_inlay_image_asr = 0x7f080173;

  public static final int btn_download_image_for_inlay_image_click = 0x7f080174;

  public static final int btn_download_image_for_inlay_image_draw = 0x7f080175;

  public static final int btn_download_image_for_inlay_image_upload = 0x7f080176;

  public static final int btn_download_image_for_right_icon = 0x7f080177;

  public static final int btn_download_image_for_tips_icon = 0x7f080178;

  public static final int btn_download_image_for_tips_icon_asr = 0x7f080179;

  public static final int btn_download_image_for_tips_icon_click = 0x7f08017a;

  public static final int btn_download_image_for_tips_icon_draw = 0x7f08017b;

  public static final int btn_download_image_for_tips_icon_upload = 0x7f08017c;

  /**
   * btn_draw (0x7f08017d) and btn_edit (0x7f08017e) start the large btn_edit_ block. btn_edit
   * comes before btn_edit_image_response_for_background because it is its prefix.
   */
  public static final int btn_draw = 0x7f08017d;

  public static final int btn_edit = 0x7f08017e;

  /**
   * btn_edit_image_response_for_background has bare, _asr, _click and _draw at 0x7f08017f to
   * 0x7f080182, with no _upload. btn_edit_mask_for_background has bare and _asr (0x7f080183,
   * 0x7f080184).
   */
  public static final int btn_edit_image_response_for_background = 0x7f08017f;

  public static final int btn_edit_image_response_for_background_asr = 0x7f080180;

  public static final int btn_edit_image_response_for_background_click = 0x7f080181;

  public static final int btn_edit_image_response_for_background_draw = 0x7f080182;

  public static final int btn_edit_mask_for_background = 0x7f080183;

  public static final int btn_edit_mask_for_background_asr = 0x7f080184;

  /**
   * btn_edit_replaced_image_for_ and btn_edit_replaced_video_for_ cover the same targets in the
   * same order: asr_content, check_icon, error_icon, image_response (5 forms), inlay_image (5),
   * right_icon, tips_icon (5). Each image value plus 0x13 gives its video twin, for example
   * 0x7f080185 + 0x13 = 0x7f080198.
   */
  public static final int btn_edit_replaced_image_for_asr_content = 0x7f080185;

  public static final int btn_edit_replaced_image_for_check_icon = 0x7f080186;

  public static final int btn_edit_replaced_image_for_error_icon = 0x7f080187;

  public static final int btn_edit_replaced_image_for_image_response = 0x7f080188;

  public static final int btn_edit_replaced_image_for_image_response_asr = 0x7f080189;

  public static final int btn_edit_replaced_image_for_image_response_click = 0x7f08018a;

  public static final int btn_edit_replaced_image_for_image_response_draw = 0x7f08018b;

  public static final int btn_edit_replaced_image_for_image_response_error = 0x7f08018c;

  public static final int btn_edit_replaced_image_for_inlay_image = 0x7f08018d;

  public static final int btn_edit_replaced_image_for_inlay_image_asr = 0x7f08018e;

  public static final int btn_edit_replaced_image_for_inlay_image_click = 0x7f08018f;

  public static final int btn_edit_replaced_image_for_inlay_image_draw = 0x7f080190;

  public static final int btn_edit_replaced_image_for_inlay_image_upload = 0x7f080191;

  public static final int btn_edit_replaced_image_for_right_icon = 0x7f080192;

  public static final int btn_edit_replaced_image_for_tips_icon = 0x7f080193;

  public static final int btn_edit_replaced_image_for_tips_icon_asr = 0x7f080194;

  public static final int btn_edit_replaced_image_for_tips_icon_click = 0x7f080195;

  public static final int btn_edit_replaced_image_for_tips_icon_draw = 0x7f080196;

  public static final int btn_edit_replaced_image_for_tips_icon_upload = 0x7f080197;

  /**
   * btn_edit_replaced_video_for_asr_content (0x7f080198) starts the video half. Its last member,
   * btn_edit_replaced_video_for_tips_icon_upload, has 0x7f0801aa, the same offset from the start
   * as in the image half.
   */
  public static final int btn_edit_replaced_video_for_asr_content = 0x7f080198;

  public static final int btn_edit_replaced_video_for_check_icon = 0x7f080199;

  public static final int btn_edit_replaced_video_for_error_icon = 0x7f08019a;

  public static final int btn_edit_replaced_video_for_image_response = 0x7f08019b;

  public static final int btn_edit_replaced_video_for_image_response_asr = 0x7f08019c;

  public static final int btn_edit_replaced_video_for_image_response_click = 0x7f08019d;

  public static final int btn_edit_replaced_video_for_image_response_draw = 0x7f08019e;

  public static final int btn_edit_replaced_video_for_image_response_error = 0x7f08019f;

  public static final int btn_edit_replaced_video_for_inlay_image = 0x7f0801a0;

  public static final int btn_edit_replaced_video_for_inlay_image_asr = 0x7f0801a1;

  public static final int btn_edit_replaced_video_for_inlay_image_click = 0x7f0801a2;

  public static final int btn_edit_replaced_video_for_inlay_image_draw = 0x7f0801a3;

  public static final int btn_edit_replaced_video_for_inlay_image_upload = 0x7f0801a4;

  public static final int btn_edit_replaced_video_for_right_icon = 0x7f0801a5;

  public static final int btn_edit_replaced_video_for_tips_icon = 0x7f0801a6;

  public static final int btn_edit_replaced_video_for_tips_icon_asr = 0x7f0801a7;

  public static final int btn_edit_replaced_video_for_tips_icon_click = 0x7f0801a8;

  public static final int btn_edit_replaced_video_for_tips_icon_draw = 0x7f0801a9;

  public static final int btn_edit_replaced_video_for_tips_icon_upload = 0x7f0801aa;

  /**
   * btn_edit_text_for_abstract_icon has five forms at 0x7f0801ab to 0x7f0801af.
   */
  public static final int btn_edit_text_for_abstract_icon = 0x7f0801ab;

  public static final int btn_edit_text_for_abstract_icon_asr = 0x7f0801ac;

  public static final int btn_edit_text_for_abstract_icon_click = 0x7f0801ad;

  public static final int btn_edit_text_for_abstract_icon_draw = 0x7f0801ae;

  public static final int btn_edit_text_for_abstract_icon_upload = 0x7f0801af;

  /**
   * btn_edit_text_for_background has four forms: bare 0x7f0801b0, _asr 0x7f0801b1, _draw
   * 0x7f0801b2, _upload 0x7f0801b3. It has no _click, so _draw is bare + 2 here, not bare + 3 as
   * in five-member families.
   */
  public static final int btn_edit_text_for_background = 0x7f0801b0;

  public static final int btn_edit_text_for_background_asr = 0x7f0801b1;

  public static final int btn_edit_text_for_background_draw = 0x7f0801b2;

  public static final int btn_edit_text_for_background_upload = 0x7f0801b3;

  /**
   * btn_edit_text_for_check_icon and btn_edit_text_for_error_icon (0x7f0801b4, 0x7f0801b5) are
   * single fields. The icon_group five follows at 0x7f0801b6 to 0x7f0801ba.
   */
  public static final int btn_edit_text_for_check_icon = 0x7f0801b4;

  public static final int btn_edit_text_for_error_icon = 0x7f0801b5;

  public static final int btn_edit_text_for_icon_group = 0x7f0801b6;

  public static final int btn_edit_text_for_icon_group_asr = 0x7f0801b7;

  public static final int btn_edit_text_for_icon_group_click = 0x7f0801b8;

  public static final int btn_edit_text_for_icon_group_draw = 0x7f0801b9;

  public static final int btn_edit_text_for_icon_group_upload = 0x7f0801ba;

  /**
   * btn_edit_text_for_image_response has bare, _asr, _click, _draw and _error at 0x7f0801bb to
   * 0x7f0801bf, the same six-way suffix set minus _upload seen in other image_response families.
   */
  public static final int btn_edit_text_for_image_response = 0x7f0801bb;

  public static final int btn_edit_text_for_image_response_asr = 0x7f0801bc;

  public static final int btn_edit_text_for_image_response_click = 0x7f0801bd;

  public static final int btn_edit_text_for_image_response_draw = 0x7f0801be;

  public static final int btn_edit_text_for_image_response_error = 0x7f0801bf;

  public static final int btn_edit_text_for_inlay_image = 0x7f0801c0;

  public static final int btn_edit_text_for_inlay_image_asr = 0x7f0801c1;

  public static final int btn_edit_text_for_inlay_image_click = 0x7f0801c2;

  public static final int btn_edit_text_for_inlay_image_draw = 0x7f0801c3;

  public static final int btn_edit_text_for_inlay_image_upload = 0x7f0801c4;

  public static final int btn_edit_text_for_right_icon = 0x7f0801c5;

  public static final int btn_edit_text_for_shot_image = 0x7f0801c6;

  public static final int btn_edit_text_for_shot_image_asr = 0x7f0801c7;

  public static final int btn_edit_text_for_shot_image_click = 0x7f0801c8;

  public static final int btn_edit_text_for_shot_image_draw = 0x7f0801c9;

  public static final int btn_edit_text_for_shot_image_upload = 0x7f0801ca;

  public static final int btn_edit_text_for_tips_icon = 0x7f0801cb;

  public static final int btn_edit_text_for_tips_icon_asr = 0x7f0801cc;

  public static final int btn_edit_text_for_tips_icon_click = 0x7f0801cd;

  public static final int btn_edit_text_for_tips_icon_draw = 0x7f0801ce;

  public static final int btn_edit_text_for_tips_icon_upload = 0x7f0801cf;

  /**
   * The btn_edit_voice_for_ families cover abstract_icon, background, check_icon, error_icon,
   * icon_group, image_response, inlay_image, right_icon, shot_image, tips_icon and video. They run
   * from 0x7f0801d0 to 0x7f0801fa in that text order.
   */
  public static final int btn_edit_voice_for_abstract_icon = 0x7f0801d0;

  public static final int btn_edit_voice_for_abstract_icon_asr = 0x7f0801d1;

  public static final int btn_edit_voice_for_abstract_icon_click = 0x7f0801d2;

  public static final int btn_edit_voice_for_abstract_icon_draw = 0x7f0801d3;

  public static final int btn_edit_voice_for_abstract_icon_upload = 0x7f0801d4;

  /**
   * btn_edit_voice_for_background has all five forms (0x7f0801d5 to 0x7f0801d9), unlike
   * btn_edit_text_for_background, which lacks _click. The two stems do not share the same suffix
   * set.
   */
  public static final int btn_edit_voice_for_background = 0x7f0801d5;

  public static final int btn_edit_voice_for_background_asr = 0x7f0801d6;

  public static final int btn_edit_voice_for_background_click = 0x7f0801d7;

  public static final int btn_edit_voice_for_background_draw = 0x7f0801d8;

  public static final int btn_edit_voice_for_background_upload = 0x7f0801d9;

  public static final int btn_edit_voice_for_check_icon = 0x7f0801da;

  public static final int btn_edit_voice_for_error_icon = 0x7f0801db;

  public static final int btn_edit_voice_for_icon_group = 0x7f0801dc;

  public static final int btn_edit_voice_for_icon_group_asr = 0x7f0801dd;

  public static final int btn_edit_voice_for_icon_group_click = 0x7f0801de;

  public static final int btn_edit_voice_for_icon_group_draw = 0x7f0801df;

  public static final int btn_edit_voice_for_icon_group_upload = 0x7f0801e0;

  public static final int btn_edit_voice_for_image_response = 0x7f0801e1;

  public static final int btn_edit_voice_for_image_response_asr = 0x7f0801e2;

  public static final int btn_edit_voice_for_image_response_click = 0x7f0801e3;

  public static final int btn_edit_voice_for_image_response_draw = 0x7f0801e4;

  public static final int btn_edit_voice_for_image_response_error = 0x7f0801e5;

  public static final int btn_edit_voice_for_inlay_image = 0x7f0801e6;

  public static final int btn_edit_voice_for_inlay_image_asr = 0x7f0801e7;

  public static final int btn_edit_voice_for_inlay_image_click = 0x7f0801e8;

  public static final int btn_edit_voice_for_inlay_image_draw = 0x7f0801e9;

  public static final int btn_edit_voice_for_inlay_image_upload = 0x7f0801ea;

  public static final int btn_edit_voice_for_right_icon = 0x7f0801eb;

  public static final int btn_edit_voice_for_shot_image = 0x7f0801ec;

  public static final int btn_edit_voice_for_shot_image_asr = 0x7f0801ed;

  public static final int btn_edit_voice_for_shot_image_click = 0x7f0801ee;

  public static final int btn_edit_voice_for_shot_image_draw = 0x7f0801ef;

  public static final int btn_edit_voice_for_shot_image_upload = 0x7f0801f0;

  public static final int btn_edit_voice_for_tips_icon = 0x7f0801f1;

  public static final int btn_edit_voice_for_tips_icon_asr = 0x7f0801f2;

  public static final int btn_edit_voice_for_tips_icon_click = 0x7f0801f3;

  public static final int btn_edit_voice_for_tips_icon_draw = 0x7f0801f4;

  public static final int btn_edit_voice_for_tips_icon_upload = 0x7f0801f5;

  public static final int btn_edit_voice_for_video = 0x7f0801f6;

  public static final int btn_edit_voice_for_video_asr = 0x7f0801f7;

  public static final int btn_edit_voice_for_video_click = 0x7f0801f8;

  public static final int btn_edit_voice_for_video_draw = 0x7f0801f9;

  public static final int btn_edit_voice_for_video_upload = 0x7f0801fa;

  /**
   * btn_error_add (0x7f0801fb) comes before btn_error_dec (0x7f0801fc) by plain text order. The
   * same add/dec pairing repeats for btn_right_, btn_time_ and btn_total_.
   */
  public static final int btn_error_add = 0x7f0801fb;

  public static final int btn_error_dec = 0x7f0801fc;

  public static final int btn_exit = 0x7f0801fd;

  public static final int btn_face = 0x7f0801fe;

  /**
   * btn_frame_or_no_for_inlay_image (0x7f0801ff to 0x7f080203) and btn_frame_or_no_for_tips_icon
   * (0x7f080204 to 0x7f080208) are adjacent five-member families, so each tips_icon value is its
   * inlay_image counterpart plus five.
   */
  public static final int btn_frame_or_no_for_inlay_image = 0x7f0801ff;

  public static final int btn_frame_or_no_for_inlay_image_asr = 0x7f080200;

  public static final int btn_frame_or_no_for_inlay_image_click = 0x7f080201;

  public static final int btn_frame_or_no_for_inlay_image_draw = 0x7f080202;

  public static final int btn_frame_or_no_for_inlay_image_upload = 0x7f080203;

  public static final int btn_frame_or_no_for_tips_icon = 0x7f080204;

  public static final int btn_frame_or_no_for_tips_icon_asr = 0x7f080205;

  public static final int btn_frame_or_no_for_tips_icon_click = 0x7f080206;

  public static final int btn_frame_or_no_for_tips_icon_draw = 0x7f080207;

  public static final int btn_frame_or_no_for_tips_icon_upload = 0x7f080208;

  public static final int btn_go_next = 0x7f080209;

  public static final int btn_grid_view_for_background = 0x7f08020a;

  public static final int btn_has_narrate = 0x7f08020b;

  /**
   * btn_icon_mask_for_shot_image has five forms at 0x7f08020c to 0x7f080210. btn_icon_tips
   * (0x7f080211) follows because "tips" sorts after "mask".
   */
  public static final int btn_icon_mask_for_shot_image = 0x7f08020c;

  public static final int btn_icon_mask_for_shot_image_asr = 0x7f08020d;

  public static final int btn_icon_mask_for_shot_image_click = 0x7f08020e;

  public static final int btn_icon_mask_for_shot_image_draw = 0x7f08020f;

  public static final int btn_icon_mask_for_shot_image_upload = 0x7f080210;

  public static final int btn_icon_tips = 0x7f080211;

  public static final int btn_image_response_error = 0x7f080212;

  public static final int btn_left = 0x7f080213;

  public static final int btn_like = 0x7f080214;

  public static final int btn_login = 0x7f080215;

  public static final int btn_login_container = 0x7f080216;

  /**
   * btn_merge has five forms at 0x7f080217 to 0x7f08021b. btn_split further down has the same
   * shape at 0x7f0802d6 to 0x7f0802da.
   */
  public static final int btn_merge = 0x7f080217;

  public static final int btn_merge_asr = 0x7f080218;

  public static final int btn_merge_click = 0x7f080219;

  public static final int btn_merge_draw = 0x7f08021a;

  public static final int btn_merge_upload = 0x7f08021b;

  public static final int btn_mis = 0x7f08021c;

  public static final int btn_more = 0x7f08021d;

  /**
   * btn_must_click_order_for_background takes 0x7f08021e to 0x7f080222. The matching
   * rl_must_click_order_for_background family at 0x7f0806f3 to 0x7f0806f7 has the same five
   * suffixes at unrelated values.
   */
  public static final int btn_must_click_order_for_background = 0x7f08021e;

  public static final int btn_must_click_order_for_background_asr = 0x7f08021f;

  public static final int btn_must_click_order_for_background_click = 0x7f080220;

  public static final int btn_must_click_order_for_background_draw = 0x7f080221;

  public static final int btn_must_click_order_for_background_upload = 0x7f080222;

  public static final int btn_name = 0x7f080223;

  public static final int btn_next = 0x7f080224;

  public static final int btn_open_face = 0x7f080225;

  public static final int btn_open_reset = 0x7f080226;

  public static final int btn_open_try_again = 0x7f080227;

  /**
   * btn_page_down through btn_paste_child_scene_for_background are single ids. btn_paste
   * (0x7f08022b) comes before btn_paste_child_scene_for_background (0x7f08022c) because it is a
   * prefix.
   */
  public static final int btn_page_down = 0x7f080228;

  public static final int btn_pass = 0x7f080229;

  public static final int btn_password_login = 0x7f08022a;

  public static final int btn_paste = 0x7f08022b;

  public static final int btn_paste_child_scene_for_background = 0x7f08022c;

  public static final int btn_play = 0x7f08022d;

  /**
   * btn_play_piano_type_for_background_click (0x7f08022e) exists only with _click. The unprefixed
   * play_piano_type_for_background_click (0x7f080688) is a separate id.
   */
  public static final int btn_play_piano_type_for_background_click = 0x7f08022e;

  public static final int btn_play_record = 0x7f08022f;

  public static final int btn_play_scene_extra_media = 0x7f080230;

  public static final int btn_play_scene_record = 0x7f080231;

  public static final int btn_rcode = 0x7f080232;

  public static final int btn_record = 0x7f080233;

  public static final int btn_refresh = 0x7f080234;

  public static final int btn_reload = 0x7f080235;

  public static final int btn_reset = 0x7f080236;

  public static final int btn_right = 0x7f080237;

  /**
   * btn_right (0x7f080237) is followed by btn_right_add (0x7f080238) and btn_right_dec
   * (0x7f080239). The bare name sorts before its _add and _dec forms.
   */
  public static final int btn_right_add = 0x7f080238;

  public static final int btn_right_dec = 0x7f080239;

  public static final int btn_save = 0x7f08023a;

  public static final int btn_scan = 0x7f08023b;

  public static final int btn_scan_login = 0x7f08023c;

  public static final int btn_scene_tips = 0x7f08023d;

  public static final int btn_score_type_for_t5 = 0x7f08023e;

  public static final int btn_search = 0x7f08023f;

  public static final int btn_search_theme = 0x7f080240;

  public static final int btn_select = 0x7f080241;

  /**
   * The btn_select_ names run from 0x7f080241 (btn_select) to 0x7f080252 (btn_select_type).
   * btn_select_student (0x7f08024e) comes before btn_select_student_iv (0x7f08024f) because it is
   * a prefix.
   */
  public static final int btn_select_advert_s = 0x7f080242;

  public static final int btn_select_advert_tp = 0x7f080243;

  public static final int btn_select_caring = 0x7f080244;

  public static final int btn_select_class = 0x7f080245;

  public static final int btn_select_dependence = 0x7f080246;

  public static final int btn_select_difficulty = 0x7f080247;

  public static final int btn_select_four_corners = 0x7f080248;

  public static final int btn_select_game = 0x7f080249;

  public static final int btn_select_game_chapter = 0x7f08024a;

  public static final int btn_select_pay = 0x7f08024b;

  public static final int btn_select_photo = 0x7f08024c;

  public static final int btn_select_scan = 0x7f08024d;

  public static final int btn_select_student = 0x7f08024e;

  public static final int btn_select_student_iv = 0x7f08024f;

  public static final int btn_select_theme = 0x7f080250;

  public static final int btn_select_train = 0x7f080251;

  public static final int btn_select_type = 0x7f080252;

  /**
   * btn_set_all_mask_before_for_inlay_image (0x7f080253 to 0x7f080257) and
   * btn_set_all_mask_before_for_video (0x7f080258 to 0x7f08025c) are adjacent five-member
   * families.
   */
  public static final int btn_set_all_mask_before_for_inlay_image = 0x7f080253;

  public static final int btn_set_all_mask_before_for_inlay_image_asr = 0x7f080254;

  public static final int btn_set_all_mask_before_for_inlay_image_click = 0x7f080255;

  public static final int btn_set_all_mask_before_for_inlay_image_draw = 0x7f080256;

  public static final int btn_set_all_mask_before_for_inlay_image_upload = 0x7f080257;

  public static final int btn_set_all_mask_before_for_video = 0x7f080258;

  public static final int btn_set_all_mask_before_for_video_asr = 0x7f080259;

  public static final int btn_set_all_mask_before_for_video_click = 0x7f08025a;

  public static final int btn_set_all_mask_before_for_video_draw = 0x7f08025b;

  public static final int btn_set_all_mask_before_for_video_upload = 0x7f08025c;

  public static final int btn_set_asr_times_for_background = 0x7f08025d;

  /**
   * The three btn_set_can_be_used_in_t1_to_t3_for_ families (abstract_icon, inlay_image,
   * shot_image) fill 15 consecutive values, 0x7f08025e to 0x7f08026c. The value for family k (0 to
   * 2) and suffix m (0 = bare to 4 = _upload) is 0x7f08025e + 5k + m. For example, inlay_image
   * _click is 0x7f08025e + 5 + 2 = 0x7f080265.
   */
  public static final int btn_set_can_be_used_in_t1_to_t3_for_abstract_icon = 0x7f08025e;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_asr = 0x7f08025f;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_click = 0x7f080260;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_draw = 0x7f080261;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_upload = 0x7f080262;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_inlay_image = 0x7f080263;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_inlay_image_asr = 0x7f080264;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_inlay_image_click = 0x7f080265;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_inlay_image_draw = 0x7f080266;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_inlay_image_upload = 0x7f080267;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_shot_image = 0x7f080268;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_shot_image_asr = 0x7f080269;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_shot_image_click = 0x7f08026a;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_shot_image_draw = 0x7f08026b;

  public static final int btn_set_can_be_used_in_t1_to_t3_for_shot_image_upload = 0x7f08026c;

  /**
   * btn_set_click_times_for_background_asr (0x7f08026d) is a single field. It sorts before the
   * _limit_ families because "for" is lower than "lim".
   */
  public static final int btn_set_click_times_for_background_asr = 0x7f08026d;

  /**
   * The six btn_set_click_times_limit_for_ families (abstract_icon, background, inlay_image,
   * shot_image, tips_icon, video) have five forms each. They fill 30 values, 0x7f08026e to
   * 0x7f08028b, so family k and suffix m give 0x7f08026e + 5k + m. For example, video _upload is
   * 0x7f08026e + 25 + 4 = 0x7f08028b.
   */
  public static final int btn_set_click_times_limit_for_abstract_icon = 0x7f08026e;

  public static final int btn_set_click_times_limit_for_abstract_icon_asr = 0x7f08026f;

  public static final int btn_set_click_times_limit_for_abstract_icon_click = 0x7f080270;

  public static final int btn_set_click_times_limit_for_abstract_icon_draw = 0x7f080271;

  public static final int btn_set_click_times_limit_for_abstract_icon_upload = 0x7f080272;

  public static final int btn_set_click_times_limit_for_background = 0x7f080273;

  public static final int btn_set_click_times_limit_for_background_asr = 0x7f080274;

  public static final int btn_set_click_times_limit_for_background_click = 0x7f080275;

  public static final int btn_set_click_times_limit_for_background_draw = 0x7f080276;

  public static final int btn_set_click_times_limit_for_background_upload = 0x7f080277;

  public static final int btn_set_click_times_limit_for_inlay_image = 0x7f080278;

  public static final int btn_set_click_times_limit_for_inlay_image_asr = 0x7f080279;

  public static final int btn_set_click_times_limit_for_inlay_image_click = 0x7f08027a;

  public static final int btn_set_click_times_limit_for_inlay_image_draw = 0x7f08027b;

  public static final int btn_set_click_times_limit_for_inlay_image_upload = 0x7f08027c;

  public static final int btn_set_click_times_limit_for_shot_image = 0x7f08027d;

  public static final int btn_set_click_times_limit_for_shot_image_asr = 0x7f08027e;

  public static final int btn_set_click_times_limit_for_shot_image_click = 0x7f08027f;

  public static final int btn_set_click_times_limit_for_shot_image_draw = 0x7f080280;

  public static final int btn_set_click_times_limit_for_shot_image_upload = 0x7f080281;

  public static final int btn_set_click_times_limit_for_tips_icon = 0x7f080282;

  public static final int btn_set_click_times_limit_for_tips_icon_asr = 0x7f080283;

  public static final int btn_set_click_times_limit_for_tips_icon_click = 0x7f080284;

  public static final int btn_set_click_times_limit_for_tips_icon_draw = 0x7f080285;

  public static final int btn_set_click_times_limit_for_tips_icon_upload = 0x7f080286;

  public static final int btn_set_click_times_limit_for_video = 0x7f080287;

  public static final int btn_set_click_times_limit_for_video_asr = 0x7f080288;

  public static final int btn_set_click_times_limit_for_video_click = 0x7f080289;

  public static final int btn_set_click_times_limit_for_video_draw = 0x7f08028a;

  public static final int btn_set_click_times_limit_for_video_upload = 0x7f08028b;

  /**
   * btn_set_corner_radius_for_inlay_image (0x7f08028c to 0x7f080290) and _tips_icon (0x7f080291 to
   * 0x7f080295) are adjacent. btn_set_frame_type_for_video follows at 0x7f080296 to 0x7f08029a.
   */
  public static final int btn_set_corner_radius_for_inlay_image = 0x7f08028c;

  public static final int btn_set_corner_radius_for_inlay_image_asr = 0x7f08028d;

  public static final int btn_set_corner_radius_for_inlay_image_click = 0x7f08028e;

  public static final int btn_set_corner_radius_for_inlay_image_draw = 0x7f08028f;

  public static final int btn_set_corner_radius_for_inlay_image_upload = 0x7f080290;

  public static final int btn_set_corner_radius_for_tips_icon = 0x7f080291;

  public static final int btn_set_corner_radius_for_tips_icon_asr = 0x7f080292;

  public static final int btn_set_corner_radius_for_tips_icon_click = 0x7f080293;

  public static final int btn_set_corner_radius_for_tips_icon_draw = 0x7f080294;

  public static final int btn_set_corner_radius_for_tips_icon_upload = 0x7f080295;

  public static final int btn_set_frame_type_for_video = 0x7f080296;

  public static final int btn_set_frame_type_for_video_asr = 0x7f080297;

  public static final int btn_set_frame_type_for_video_click = 0x7f080298;

  public static final int btn_set_frame_type_for_video_draw = 0x7f080299;

  public static final int btn_set_frame_type_for_video_upload = 0x7f08029a;

  /**
   * btn_set_input_timeout_for_background (0x7f08029b to 0x7f08029f) and
   * btn_set_output_timeout_for_background (0x7f0802a1 to 0x7f0802a5) are separated by
   * btn_set_max_try_times_for_background_click (0x7f0802a0), because "max" sorts between "input"
   * and "output".
   */
  public static final int btn_set_input_timeout_for_background = 0x7f08029b;

  public static final int btn_set_input_timeout_for_background_asr = 0x7f08029c;

  public static final int btn_set_input_timeout_for_background_click = 0x7f08029d;

  public static final int btn_set_input_timeout_for_background_draw = 0x7f08029e;

  public static final int btn_set_input_timeout_for_background_upload = 0x7f08029f;

  public static final int btn_set_max_try_times_for_background_click = 0x7f0802a0;

  public static final int btn_set_output_timeout_for_background = 0x7f0802a1;

  public static final int btn_set_output_timeout_for_background_asr = 0x7f0802a2;

  public static final int btn_set_output_timeout_for_background_click = 0x7f0802a3;

  public static final int btn_set_output_timeout_for_background_draw = 0x7f0802a4;

  public static final int btn_set_output_timeout_for_background_upload = 0x7f0802a5;

  public static final int btn_set_play_type_for_video = 0x7f0802a6;

  public static final int btn_set_play_type_for_video_asr = 0x7f0802a7;

  public static final int btn_set_play_type_for_video_click = 0x7f0802a8;

  public static final int btn_set_play_type_for_video_draw = 0x7f0802a9;

  public static final int btn_set_play_type_for_video_upload = 0x7f0802aa;

  /**
   * btn_set_stars_multiple_for_background takes 0x7f0802ab to 0x7f0802af. The btn_set_timer_for_
   * families start right after, at 0x7f0802b0.
   */
  public static final int btn_set_stars_multiple_for_background = 0x7f0802ab;

  public static final int btn_set_stars_multiple_for_background_asr = 0x7f0802ac;

  public static final int btn_set_stars_multiple_for_background_click = 0x7f0802ad;

  public static final int btn_set_stars_multiple_for_background_draw = 0x7f0802ae;

  public static final int btn_set_stars_multiple_for_background_upload = 0x7f0802af;

  /**
   * The btn_set_timer_for_ families mix sizes. abstract_icon, icon_group, image_respond,
   * inlay_image, shot_image and video have five members each. error_icon and right_icon have four,
   * from _asr to _upload. Offsets therefore cannot use one fixed stride: icon_group starts at
   * 0x7f0802b9, which is nine after abstract_icon's 0x7f0802b0.
   */
  public static final int btn_set_timer_for_abstract_icon = 0x7f0802b0;

  public static final int btn_set_timer_for_abstract_icon_asr = 0x7f0802b1;

  public static final int btn_set_timer_for_abstract_icon_click = 0x7f0802b2;

  public static final int btn_set_timer_for_abstract_icon_draw = 0x7f0802b3;

  public static final int btn_set_timer_for_abstract_icon_upload = 0x7f0802b4;

  /**
   * btn_set_timer_for_error_icon_asr to _upload are 0x7f0802b5 to 0x7f0802b8. The missing bare
   * member is why the next family starts four values later instead of five.
   */
  public static final int btn_set_timer_for_error_icon_asr = 0x7f0802b5;

  public static final int btn_set_timer_for_error_icon_click = 0x7f0802b6;

  public static final int btn_set_timer_for_error_icon_draw = 0x7f0802b7;

  public static final int btn_set_timer_for_error_icon_upload = 0x7f0802b8;

  public static final int btn_set_timer_for_icon_group = 0x7f0802b9;

  public static final int btn_set_timer_for_icon_group_asr = 0x7f0802ba;

  public static final int btn_set_timer_for_icon_group_click = 0x7f0802bb;

  public static final int btn_set_timer_for_icon_group_draw = 0x7f0802bc;

  public static final int btn_set_timer_for_icon_group_upload = 0x7f0802bd;

  public static final int btn_set_timer_for_image_respond = 0x7f0802be;

  public static final int btn_set_timer_for_image_respond_asr = 0x7f0802bf;

  public static final int btn_set_timer_for_image_respond_click = 0x7f0802c0;

  public static final int btn_set_timer_for_image_respond_draw = 0x7f0802c1;

  public static final int btn_set_timer_for_image_respond_upload = 0x7f0802c2;

  public static final int btn_set_timer_for_inlay_image = 0x7f0802c3;

  public static final int btn_set_timer_for_inlay_image_asr = 0x7f0802c4;

  public static final int btn_set_timer_for_inlay_image_click = 0x7f0802c5;

  public static final int btn_set_timer_for_inlay_image_draw = 0x7f0802c6;

  public static final int btn_set_timer_for_inlay_image_upload = 0x7f0802c7;

  /**
   * btn_set_timer_for_right_icon_asr to _upload (0x7f0802c8 to 0x7f0802cb) form the second
   * four-member family in this block. shot_image starts at 0x7f0802cc and video at 0x7f0802d1.
   */
  public static final int btn_set_timer_for_right_icon_asr = 0x7f0802c8;

  public static final int btn_set_timer_for_right_icon_click = 0x7f0802c9;

  public static final int btn_set_timer_for_right_icon_draw = 0x7f0802ca;

  public static final int btn_set_timer_for_right_icon_upload = 0x7f0802cb;

  public static final int btn_set_timer_for_shot_image = 0x7f0802cc;

  public static final int btn_set_timer_for_shot_image_asr = 0x7f0802cd;

  public static final int btn_set_timer_for_shot_image_click = 0x7f0802ce;

  public static final int btn_set_timer_for_shot_image_draw = 0x7f0802cf;

  public static final int btn_set_timer_for_shot_image_upload = 0x7f0802d0;

  public static final int btn_set_timer_for_video = 0x7f0802d1;

  public static final int btn_set_timer_for_video_asr = 0x7f0802d2;

  public static final int btn_set_timer_for_video_click = 0x7f0802d3;

  public static final int btn_set_timer_for_video_draw = 0x7f0802d4;

  public static final int btn_set_timer_for_video_upload = 0x7f0802d5;

  /**
   * btn_split takes the five forms at 0x7f0802d6 to 0x7f0802da. btn_start, btn_status and btn_sure
   * follow. btn_sure (0x7f0802dd) is a prefix of btn_sure_dialog_inlay_style (0x7f0802de), so it
   * sorts first.
   */
  public static final int btn_split = 0x7f0802d6;

  public static final int btn_split_asr = 0x7f0802d7;

  public static final int btn_split_click = 0x7f0802d8;

  public static final int btn_split_draw = 0x7f0802d9;

  public static final int btn_split_upload = 0x7f0802da;

  public static final int btn_start = 0x7f0802db;

  public static final int btn_status = 0x7f0802dc;

  public static final int btn_sure = 0x7f0802dd;

  public static final int btn_sure_dialog_inlay_style = 0x7f0802de;

  /**
   * btn_tab (0x7f0802df) comes before btn_tab1 (0x7f0802e0) and btn_tab2 (0x7f0802e1). The bare
   * name is their prefix, and the single-digit suffixes keep numeric order.
   */
  public static final int btn_tab = 0x7f0802df;

  public static final int btn_tab1 = 0x7f0802e0;

  public static final int btn_tab2 = 0x7f0802e1;

  /**
   * btn_take_photo_for_change_background has five forms at 0x7f0802e2 to 0x7f0802e6. The
   * unprefixed take_photo_for_change_background family at 0x7f0807ab to 0x7f0807af uses the same
   * suffixes at different values.
   */
  public static final int btn_take_photo_for_change_background = 0x7f0802e2;

  public static final int btn_take_photo_for_change_background_asr = 0x7f0802e3;

  public static final int btn_take_photo_for_change_background_click = 0x7f0802e4;

  public static final int btn_take_photo_for_change_background_draw = 0x7f0802e5;

  public static final int btn_take_photo_for_change_background_upload = 0x7f0802e6;

  /**
   * btn_time (0x7f0802e7) is followed by btn_time_add (0x7f0802e8) and btn_time_dec (0x7f0802e9).
   * btn_tips_icon comes next because "tip" is higher than "tim".
   */
  public static final int btn_time = 0x7f0802e7;

  public static final int btn_time_add = 0x7f0802e8;

  public static final int btn_time_dec = 0x7f0802e9;

  public static final int btn_tips_icon = 0x7f0802ea;

  /**
   * The eight btn_tool_ fields run from 0x7f0802eb to 0x7f0802f2 in text order: clean, crayon,
   * exit_draw, fluorescent_pen, pen, pencil, round_eraser, squared_eraser. pen comes before pencil
   * because it is a prefix of it.
   */
  public static final int btn_tool_clean = 0x7f0802eb;

  public static final int btn_tool_crayon = 0x7f0802ec;

  public static final int btn_tool_exit_draw = 0x7f0802ed;

  public static final int btn_tool_fluorescent_pen = 0x7f0802ee;

  public static final int btn_tool_pen = 0x7f0802ef;

  public static final int btn_tool_pencil = 0x7f0802f0;

  public static final int btn_tool_round_eraser = 0x7f0802f1;

  public static final int btn_tool_squared_eraser = 0x7f0802f2;

  public static final int btn_total_add = 0x7f0802f3;

  public static final int btn_total_dec = 0x7f0802f4;

  public static final int btn_try_again = 0x7f0802f5;

  /**
   * btn_type_for_background has bare (0x7f0802f6) and _asr (0x7f0802f7) only. The remaining btn_
   * names up to btn_wrong (0x7f0802fe) are single fields.
   */
  public static final int btn_type_for_background = 0x7f0802f6;

  public static final int btn_type_for_background_asr = 0x7f0802f7;

  public static final int btn_unlock = 0x7f0802f8;

  public static final int btn_unpass = 0x7f0802f9;

  public static final int btn_upload = 0x7f0802fa;

  public static final int btn_upload_commit = 0x7f0802fb;

  public static final int btn_visible = 0x7f0802fc;

  public static final int btn_visible_and_unlock = 0x7f0802fd;

  public static final int btn_wrong = 0x7f0802fe;

  /**
   * buttonPanel (0x7f0802ff) comes after every btn_ name because its second letter 'u' (0x75) is
   * higher than 't' (0x74). Text order does not group names by meaning.
   */
  public static final int buttonPanel = 0x7f0802ff;

  public static final int cameraPreviewView = 0x7f080300;

  public static final int cancel = 0x7f080301;

  public static final int cancel_action = 0x7f080302;

  public static final int cancel_button = 0x7f080303;

  public static final int capture_layout = 0x7f080304;

  public static final int caring_type_layout = 0x7f080305;

  public static final int caring_value_layout = 0x7f080306;

  /**
   * The cb_ fields take 0x7f080307 to 0x7f08030b. The three cb_selector_ forms are ordered
   * infinite, invisible, limit by the word after the second underscore.
   */
  public static final int cb_choose = 0x7f080307;

  public static final int cb_original = 0x7f080308;

  public static final int cb_selector_infinite = 0x7f080309;

  public static final int cb_selector_invisible = 0x7f08030a;

  public static final int cb_selector_limit = 0x7f08030b;

  /**
   * center (0x7f08030c) is followed by centerCrop, then center_container, center_horizontal,
   * center_layout and center_vertical. Uppercase 'C' sorts before '_', so the camel-case name
   * comes second.
   */
  public static final int center = 0x7f08030c;

  public static final int centerCrop = 0x7f08030d;

  public static final int center_container = 0x7f08030e;

  public static final int center_horizontal = 0x7f08030f;

  public static final int center_layout = 0x7f080310;

  public static final int center_vertical = 0x7f080311;

  public static final int chain = 0x7f080312;

  public static final int chains = 0x7f080313;

  /**
   * change_background (0x7f080314) and the unprefixed change_ names through
   * change_page_type_for_background (0x7f08031d) are separate from the btn_change_ names. Several,
   * such as change_click_view_tip_type_for_background, have only bare, _draw and _upload forms
   * (0x7f080317 to 0x7f080319).
   */
  public static final int change_background = 0x7f080314;

  public static final int change_click_times_for_background = 0x7f080315;

  public static final int change_click_times_for_background_draw = 0x7f080316;

  public static final int change_click_view_tip_type_for_background = 0x7f080317;

  public static final int change_click_view_tip_type_for_background_draw = 0x7f080318;

  public static final int change_click_view_tip_type_for_background_upload = 0x7f080319;

  public static final int change_next_question_type_for_background = 0x7f08031a;

  public static final int change_next_question_type_for_background_asr = 0x7f08031b;

  public static final int change_next_question_type_for_background_click = 0x7f08031c;

  public static final int change_page_type_for_background = 0x7f08031d;

  /**
   * check (0x7f08031e) is a prefix of checkbox (0x7f08031f) and checked (0x7f080320). Those two
   * sort by 'b' against 'e' after the shared "check".
   */
  public static final int check = 0x7f08031e;

  public static final int checkbox = 0x7f08031f;

  public static final int checked = 0x7f080320;

  public static final int chip = 0x7f080321;

  /**
   * chip (0x7f080321) is followed by chip1 to chip3 (0x7f080322 to 0x7f080324) and then chip_group
   * (0x7f080325). Digits sort before underscore, and the single digits keep numeric order.
   */
  public static final int chip1 = 0x7f080322;

  public static final int chip2 = 0x7f080323;

  public static final int chip3 = 0x7f080324;

  public static final int chip_group = 0x7f080325;

  public static final int chronometer = 0x7f080326;

  /**
   * civ_image has five forms at 0x7f080327 to 0x7f08032b, laid out the same way as biv_image at
   * 0x7f080092.
   */
  public static final int civ_image = 0x7f080327;

  public static final int civ_image_asr = 0x7f080328;

  public static final int civ_image_click = 0x7f080329;

  public static final int civ_image_draw = 0x7f08032a;

  public static final int civ_image_upload = 0x7f08032b;

  public static final int cl_calculation = 0x7f08032c;

  public static final int cl_content = 0x7f08032d;

  public static final int cl_day = 0x7f08032e;

  public static final int cl_dialog_languages = 0x7f08032f;

  public static final int cl_dialog_train_type = 0x7f080330;

  public static final int cl_draw_tools = 0x7f080331;

  public static final int cl_edit_container_draw = 0x7f080332;

  public static final int cl_face = 0x7f080333;

  public static final int cl_item_train_type = 0x7f080334;

  public static final int cl_loading = 0x7f080335;

  public static final int cl_member = 0x7f080336;

  public static final int cl_night = 0x7f080337;

  public static final int cl_open_fail = 0x7f080338;

  public static final int cl_open_success = 0x7f080339;

  public static final int cl_recharge_center_layout = 0x7f08033a;

  /**
   * cl_story_draw_tools has five forms at 0x7f08033b to 0x7f08033f. The plain cl_draw_tools
   * (0x7f080331) is a separate id.
   */
  public static final int cl_story_draw_tools = 0x7f08033b;

  public static final int cl_story_draw_tools_asr = 0x7f08033c;

  public static final int cl_story_draw_tools_click = 0x7f08033d;

  public static final int cl_story_draw_tools_draw = 0x7f08033e;

  public static final int cl_story_draw_tools_upload = 0x7f08033f;

  public static final int cl_time_value = 0x7f080340;

  public static final int cl_title = 0x7f080341;

  public static final int cl_toolbar = 0x7f080342;

  public static final int clamp = 0x7f080343;

  public static final int clarity = 0x7f080344;

  public static final int clear_text = 0x7f080345;

  public static final int click_board = 0x7f080346;

  public static final int click_scene_show_tip = 0x7f080347;

  /**
   * clip_horizontal (0x7f080348) and clip_vertical (0x7f080349) are ordered by 'h' against 'v'.
   * The same holds for fill_horizontal/fill_vertical and for center_horizontal and
   * center_vertical, which are separated by center_layout.
   */
  public static final int clip_horizontal = 0x7f080348;

  public static final int clip_vertical = 0x7f080349;

  public static final int collapseActionView = 0x7f08034a;

  public static final int color_paint_picker_inlay_style = 0x7f08034b;

  public static final int color_v = 0x7f08034c;

  /**
   * column (0x7f08034d) comes before column_reverse (0x7f08034e) because it is a prefix. row
   * (0x7f08070f) is separated from row_reverse (0x7f080711) by row_index_key, because "index"
   * sorts before "reverse".
   */
  public static final int column = 0x7f08034d;

  public static final int column_reverse = 0x7f08034e;

  public static final int compatible = 0x7f08034f;

  public static final int confirm = 0x7f080350;

  public static final int confirm_button = 0x7f080351;

  public static final int container = 0x7f080352;

  public static final int container_parent = 0x7f080353;

  public static final int content = 0x7f080354;

  public static final int contentPanel = 0x7f080355;

  public static final int contentView = 0x7f080356;

  public static final int content_container = 0x7f080357;

  public static final int controls_shadow = 0x7f080358;

  public static final int controls_wrapper = 0x7f080359;

  public static final int coordinator = 0x7f08035a;

  public static final int cos = 0x7f08035b;

  public static final int current = 0x7f08035c;

  public static final int curtain_mask = 0x7f08035d;

  public static final int custom = 0x7f08035e;

  public static final int customPanel = 0x7f08035f;

  public static final int cut = 0x7f080360;

  public static final int dataBinding = 0x7f080361;

  public static final int date_picker_actions = 0x7f080362;

  public static final int day = 0x7f080363;

  /**
   * decelerate (0x7f080364) comes before decelerateAndComplete (0x7f080365) because it is a prefix
   * of it. The appended 'A' does not move it ahead.
   */
  public static final int decelerate = 0x7f080364;

  public static final int decelerateAndComplete = 0x7f080365;

  public static final int decode_gallery_qrcode = 0x7f080366;

  public static final int decor_content_parent = 0x7f080367;

  public static final int default_activity_button = 0x7f080368;

  public static final int deltaRelative = 0x7f080369;

  public static final int dependence_layout = 0x7f08036a;

  public static final int dependence_value_layout = 0x7f08036b;

  public static final int design_bottom_sheet = 0x7f08036c;

  public static final int design_menu_item_action_area = 0x7f08036d;

  public static final int design_menu_item_action_area_stub = 0x7f08036e;

  public static final int design_menu_item_text = 0x7f08036f;

  public static final int design_navigation_view = 0x7f080370;

  public static final int dialog_alert_content = 0x7f080371;

  public static final int dialog_alpha_seek_bar_inlay_style = 0x7f080372;

  /**
   * The dialog_answer_situation_ fields (0x7f080373 to 0x7f08037a) are ordered by the word that
   * follows: cancel_txt, confirm_txt, group, group_lock, group_open, group_stat, reset_txt,
   * title_txt. group is a prefix of the three group_ names.
   */
  public static final int dialog_answer_situation_cancel_txt = 0x7f080373;

  public static final int dialog_answer_situation_confirm_txt = 0x7f080374;

  public static final int dialog_answer_situation_group = 0x7f080375;

  public static final int dialog_answer_situation_group_lock = 0x7f080376;

  public static final int dialog_answer_situation_group_open = 0x7f080377;

  public static final int dialog_answer_situation_group_stat = 0x7f080378;

  public static final int dialog_answer_situation_reset_txt = 0x7f080379;

  public static final int dialog_answer_situation_title_txt = 0x7f08037a;

  public static final int dialog_answer_view = 0x7f08037b;

  /**
   * The dialog_bean_ fields span 0x7f08037c to 0x7f080392. The next word (bean, buy, center,
   * confirm, gold, layout, money, not, recharge, ticker, value, wepay) decides their order, not
   * any on-screen grouping.
   */
  public static final int dialog_bean_bean_checkbox = 0x7f08037c;

  public static final int dialog_bean_buy_gold_img = 0x7f08037d;

  public static final int dialog_bean_buy_gold_ticket_img = 0x7f08037e;

  public static final int dialog_bean_buy_recyclerView = 0x7f08037f;

  public static final int dialog_bean_buy_vip_img = 0x7f080380;

  public static final int dialog_bean_center_horizontal_space = 0x7f080381;

  public static final int dialog_bean_confirm_pay_txt = 0x7f080382;

  public static final int dialog_bean_gold_checkbox_img = 0x7f080383;

  public static final int dialog_bean_gold_ticket_day_txt = 0x7f080384;

  public static final int dialog_bean_layout = 0x7f080385;

  public static final int dialog_bean_money_txt = 0x7f080386;

  public static final int dialog_bean_not_enough_buy_txt = 0x7f080387;

  public static final int dialog_bean_not_enough_cancel_txt = 0x7f080388;

  public static final int dialog_bean_not_enough_line = 0x7f080389;

  public static final int dialog_bean_not_enough_msg_txt = 0x7f08038a;

  public static final int dialog_bean_not_enough_title_txt = 0x7f08038b;

  public static final int dialog_bean_recharge_close_img = 0x7f08038c;

  public static final int dialog_bean_recharge_line = 0x7f08038d;

  public static final int dialog_bean_recharge_title_txt = 0x7f08038e;

  public static final int dialog_bean_ticker_checkbox = 0x7f08038f;

  public static final int dialog_bean_ticker_checkbox_img = 0x7f080390;

  public static final int dialog_bean_value_txt = 0x7f080391;

  public static final int dialog_bean_wepay_line = 0x7f080392;

  public static final int dialog_button = 0x7f080393;

  public static final int dialog_buy_cancel_txt = 0x7f080394;

  public static final int dialog_buy_gold_ticket_value_txt = 0x7f080395;

  public static final int dialog_buy_gold_value_txt = 0x7f080396;

  public static final int dialog_buy_item_normal_price_txt = 0x7f080397;

  public static final int dialog_buy_item_vip_price_txt = 0x7f080398;

  public static final int dialog_buy_pay_txt = 0x7f080399;

  public static final int dialog_close = 0x7f08039a;

  /**
   * The dialog_color_paint_ fields (0x7f08039b to 0x7f08039e) sort before the dialog_color_picker_
   * fields (0x7f08039f to 0x7f0803a1) because "paint" is lower than "picker".
   */
  public static final int dialog_color_paint_picker = 0x7f08039b;

  public static final int dialog_color_paint_saturationbar = 0x7f08039c;

  public static final int dialog_color_paint_svbar = 0x7f08039d;

  public static final int dialog_color_paint_tv = 0x7f08039e;

  public static final int dialog_color_picker_bt_sure = 0x7f08039f;

  public static final int dialog_color_picker_seek_bar = 0x7f0803a0;

  public static final int dialog_color_picker_seek_text = 0x7f0803a1;

  public static final int dialog_download = 0x7f0803a2;

  public static final int dialog_payment_radio_group = 0x7f0803a3;

  public static final int dialog_rl_contain = 0x7f0803a4;

  /**
   * The dialog_setup_time_ fields run from 0x7f0803a5 to 0x7f0803ab. dialog_setup_time_txt comes
   * last because "txt" is higher than "title" ('x' is higher than 'i').
   */
  public static final int dialog_setup_time_cancel_txt = 0x7f0803a5;

  public static final int dialog_setup_time_checkbox = 0x7f0803a6;

  public static final int dialog_setup_time_confirm_txt = 0x7f0803a7;

  public static final int dialog_setup_time_right_now_checkbox = 0x7f0803a8;

  public static final int dialog_setup_time_right_now_txt = 0x7f0803a9;

  public static final int dialog_setup_time_title_txt = 0x7f0803aa;

  public static final int dialog_setup_time_txt = 0x7f0803ab;

  public static final int dialog_theme_finish_cancel_txt = 0x7f0803ac;

  public static final int dialog_theme_finish_confirm_txt = 0x7f0803ad;

  public static final int dialog_theme_finish_status = 0x7f0803ae;

  public static final int dialog_theme_finish_title_txt = 0x7f0803af;

  public static final int dialog_theme_not_yet_status = 0x7f0803b0;

  public static final int dialog_ticket_layout = 0x7f0803b1;

  /**
   * difficultyTypeLayout (0x7f0803b2) and difficulty_type_layout (0x7f0803b3) are two separate ids
   * whose names differ only in style. The camel-case one sorts first because 'T' (0x54) is lower
   * than '_' (0x5F).
   */
  public static final int difficultyTypeLayout = 0x7f0803b2;

  public static final int difficulty_type_layout = 0x7f0803b3;

  public static final int difficulty_value_layout = 0x7f0803b4;

  public static final int dimensions = 0x7f0803b5;

  public static final int direct = 0x7f0803b6;

  public static final int disableHome = 0x7f0803b7;

  public static final int disablePostScroll = 0x7f0803b8;

  public static final int disableScroll = 0x7f0803b9;

  public static final int dot_dir = 0x7f0803ba;

  public static final int dot_fl = 0x7f0803bb;

  /**
   * The six drag ids take 0x7f0803bc to 0x7f0803c1 in the order dragDown, dragEnd, dragLeft,
   * dragRight, dragStart, dragUp. drag_view (0x7f0803c2) comes after them because '_' is higher
   * than every uppercase letter.
   */
  public static final int dragDown = 0x7f0803bc;

  public static final int dragEnd = 0x7f0803bd;

  public static final int dragLeft = 0x7f0803be;

  public static final int dragRight = 0x7f0803bf;

  public static final int dragStart = 0x7f0803c0;

  public static final int dragUp = 0x7f0803c1;

  public static final int drag_view = 0x7f0803c2;

  /**
   * draw_view_page has five forms at 0x7f0803c3 to 0x7f0803c7, with bare + m for m from 0 to 4
   * across bare, _asr, _click, _draw, _upload.
   */
  public static final int draw_view_page = 0x7f0803c3;

  public static final int draw_view_page_asr = 0x7f0803c4;

  public static final int draw_view_page_click = 0x7f0803c5;

  public static final int draw_view_page_draw = 0x7f0803c6;

  public static final int draw_view_page_upload = 0x7f0803c7;

  public static final int dropdown_menu = 0x7f0803c8;

  public static final int duration_image_tip = 0x7f0803c9;

  public static final int duration_progressbar = 0x7f0803ca;

  /**
   * easeIn (0x7f0803cb) comes before easeInOut (0x7f0803cc) because it is a prefix. easeOut
   * (0x7f0803cd) follows because 'O' is higher than 'I'.
   */
  public static final int easeIn = 0x7f0803cb;

  public static final int easeInOut = 0x7f0803cc;

  public static final int easeOut = 0x7f0803cd;

  /**
   * editLayout has five forms at 0x7f0803ce to 0x7f0803d2. They all sort before
   * edit_image_response_for_background (0x7f0803d3), because 'L' is lower than '_'.
   */
  public static final int editLayout = 0x7f0803ce;

  public static final int editLayout_asr = 0x7f0803cf;

  public static final int editLayout_click = 0x7f0803d0;

  public static final int editLayout_draw = 0x7f0803d1;

  public static final int editLayout_upload = 0x7f0803d2;

  /**
   * The unprefixed edit_ ids from 0x7f0803d3 to 0x7f0803dc mostly have bare, _draw and _upload
   * forms, not five. edit_text_for_background is at 0x7f0803d7 to 0x7f0803d9,
   * edit_voice_for_background at 0x7f0803da to 0x7f0803dc, and edit_image_response_for_background
   * has only bare and _draw.
   */
  public static final int edit_image_response_for_background = 0x7f0803d3;

  public static final int edit_image_response_for_background_draw = 0x7f0803d4;

  public static final int edit_mask_for_background = 0x7f0803d5;

  public static final int edit_query = 0x7f0803d6;

  public static final int edit_text_for_background = 0x7f0803d7;

  public static final int edit_text_for_background_draw = 0x7f0803d8;

  public static final int edit_text_for_background_upload = 0x7f0803d9;

  public static final int edit_voice_for_background = 0x7f0803da;

  public static final int edit_voice_for_background_draw = 0x7f0803db;

  public static final int edit_voice_for_background_upload = 0x7f0803dc;

  /**
   * empty (0x7f0803dd) is followed by emptyLayout (0x7f0803de) and empty_view (0x7f0803df). error
   * (0x7f0803e4) and errorView (0x7f0803e5) follow the same prefix-then-camel rule.
   */
  public static final int empty = 0x7f0803dd;

  public static final int emptyLayout = 0x7f0803de;

  public static final int empty_view = 0x7f0803df;

  public static final int end = 0x7f0803e0;

  public static final int end_padder = 0x7f0803e1;

  public static final int enterAlways = 0x7f0803e2;

  public static final int enterAlwaysCollapsed = 0x7f0803e3;

  public static final int error = 0x7f0803e4;

  public static final int errorView = 0x7f0803e5;

  /**
   * etName (0x7f0803e6) and et_name (0x7f0803f4) are separate ids 14 values apart. Every et_ name
   * sorts after etName because 'N' is lower than '_'.
   */
  public static final int etName = 0x7f0803e6;

  /**
   * et_age_max (0x7f0803e7) comes before et_age_min (0x7f0803e8) because 'a' is lower than 'i'.
   * et_difficulty_max and et_difficulty_min (0x7f0803f2, 0x7f0803f3) follow the same order.
   */
  public static final int et_age_max = 0x7f0803e7;

  public static final int et_age_min = 0x7f0803e8;

  public static final int et_alpha = 0x7f0803e9;

  public static final int et_answer = 0x7f0803ea;

  public static final int et_code = 0x7f0803eb;

  public static final int et_color = 0x7f0803ec;

  public static final int et_content = 0x7f0803ed;

  public static final int et_creater = 0x7f0803ee;

  public static final int et_dialog_grid_num = 0x7f0803ef;

  public static final int et_dialog_reset_time = 0x7f0803f0;

  public static final int et_dialog_time_limit = 0x7f0803f1;

  public static final int et_difficulty_max = 0x7f0803f2;

  public static final int et_difficulty_min = 0x7f0803f3;

  public static final int et_name = 0x7f0803f4;

  public static final int et_number = 0x7f0803f5;

  public static final int et_password = 0x7f0803f6;

  public static final int et_phone = 0x7f0803f7;

  public static final int et_reset_times = 0x7f0803f8;

  public static final int et_search = 0x7f0803f9;

  /**
   * The 16 et_star_price_ fields (0x7f0803fa to 0x7f080409) form a 4 × 4 grid. Colours sort blue,
   * red, violet, yellow, and within each colour the suffixes sort bare, _has, _surplus, _use. The
   * value for colour c and slot s (each 0 to 3) is 0x7f0803fa + 4c + s. For example, red _use is
   * 0x7f0803fa + 4 + 3 = 0x7f080401.
   */
  public static final int et_star_price_blue = 0x7f0803fa;

  public static final int et_star_price_blue_has = 0x7f0803fb;

  public static final int et_star_price_blue_surplus = 0x7f0803fc;

  public static final int et_star_price_blue_use = 0x7f0803fd;

  public static final int et_star_price_red = 0x7f0803fe;

  public static final int et_star_price_red_has = 0x7f0803ff;

  public static final int et_star_price_red_surplus = 0x7f080400;

  public static final int et_star_price_red_use = 0x7f080401;

  public static final int et_star_price_violet = 0x7f080402;

  public static final int et_star_price_violet_has = 0x7f080403;

  public static final int et_star_price_violet_surplus = 0x7f080404;

  public static final int et_star_price_violet_use = 0x7f080405;

  /**
   * et_star_price_yellow (0x7f080406) is colour index 3, so its slots are 0x7f080406 + s: _has
   * 0x7f080407, _surplus 0x7f080408, _use 0x7f080409.
   */
  public static final int et_star_price_yellow = 0x7f080406;

  public static final int et_star_price_yellow_has = 0x7f080407;

  public static final int et_star_price_yellow_surplus = 0x7f080408;

  public static final int et_star_price_yellow_use = 0x7f080409;

  public static final int et_theme_code = 0x7f08040a;

  public static final int et_theme_maker = 0x7f08040b;

  public static final int et_theme_name = 0x7f08040c;

  public static final int et_url = 0x7f08040d;

  public static final int exitUntilCollapsed = 0x7f08040e;

  /**
   * The exo_ fields take 0x7f08040f to 0x7f080420 in text order. exo_controller (0x7f080411) comes
   * before exo_controller_placeholder (0x7f080412) because it is a prefix.
   */
  public static final int exo_artwork = 0x7f08040f;

  public static final int exo_content_frame = 0x7f080410;

  public static final int exo_controller = 0x7f080411;

  public static final int exo_controller_placeholder = 0x7f080412;

  public static final int exo_duration = 0x7f080413;

  public static final int exo_ffwd = 0x7f080414;

  public static final int exo_next = 0x7f080415;

  public static final int exo_overlay = 0x7f080416;

  public static final int exo_pause = 0x7f080417;

  public static final int exo_play = 0x7f080418;

  public static final int exo_position = 0x7f080419;

  public static final int exo_prev = 0x7f08041a;

  public static final int exo_progress = 0x7f08041b;

  public static final int exo_repeat_toggle = 0x7f08041c;

  public static final int exo_rew = 0x7f08041d;

  public static final int exo_shuffle = 0x7f08041e;

  public static final int exo_shutter = 0x7f08041f;

  public static final int exo_subtitles = 0x7f080420;

  public static final int expand_activities_button = 0x7f080421;

  public static final int expanded_menu = 0x7f080422;

  /**
   * faceLogin (0x7f080423) comes before faceLoginFail (0x7f080424) because it is a prefix.
   * faceView (0x7f080425) follows because 'V' is higher than 'L'.
   */
  public static final int faceLogin = 0x7f080423;

  public static final int faceLoginFail = 0x7f080424;

  public static final int faceView = 0x7f080425;

  public static final int fade = 0x7f080426;

  /**
   * fill (0x7f080427) is followed by fillCenter, fillEnd and fillStart (0x7f080428 to 0x7f08042a),
   * then fill_horizontal and fill_vertical. Every camel-case extension of a name comes before its
   * underscored extensions.
   */
  public static final int fill = 0x7f080427;

  public static final int fillCenter = 0x7f080428;

  public static final int fillEnd = 0x7f080429;

  public static final int fillStart = 0x7f08042a;

  public static final int fill_horizontal = 0x7f08042b;

  public static final int fill_vertical = 0x7f08042c;

  public static final int filled = 0x7f08042d;

  public static final int first_image = 0x7f08042e;

  /**
   * fit (0x7f08042f) comes first. Then come fitCenter, fitEnd, fitStart, fitToContents and fitXY
   * (0x7f080430 to 0x7f080434), ordered by the uppercase letter after "fit": C, E, S, T, X.
   */
  public static final int fit = 0x7f08042f;

  public static final int fitCenter = 0x7f080430;

  public static final int fitEnd = 0x7f080431;

  public static final int fitStart = 0x7f080432;

  public static final int fitToContents = 0x7f080433;

  public static final int fitXY = 0x7f080434;

  /**
   * fixed (0x7f080435) is followed by fixed_height and fixed_width. These fixed_ ids are separate
   * from FixedBehind and FixedFront near the top, which sort among the uppercase names.
   */
  public static final int fixed = 0x7f080435;

  public static final int fixed_height = 0x7f080436;

  public static final int fixed_width = 0x7f080437;

  public static final int fl_contain_view = 0x7f080438;

  public static final int fl_dialog_cover = 0x7f080439;

  public static final int fl_root_view = 0x7f08043a;

  public static final int fl_video = 0x7f08043b;

  public static final int flex_end = 0x7f08043c;

  public static final int flex_start = 0x7f08043d;

  public static final int flip = 0x7f08043e;

  public static final int floating = 0x7f08043f;

  public static final int folder_list = 0x7f080440;

  public static final int fontLayout = 0x7f080441;

  public static final int forever = 0x7f080442;

  public static final int four_corners_layout = 0x7f080443;

  public static final int four_corners_value_layout = 0x7f080444;

  public static final int fragment_container = 0x7f080445;

  public static final int fragment_container_view_tag = 0x7f080446;

  public static final int front = 0x7f080447;

  public static final int fullscreen = 0x7f080448;

  /**
   * funLayout (0x7f080449) sorts ahead of function_container (0x7f08044a). The names first differ
   * at the fourth character, where 'L' is lower than 'c'.
   */
  public static final int funLayout = 0x7f080449;

  /**
   * function_container (0x7f08044a) is followed by _click (0x7f08044b) and _draw (0x7f08044c), but
   * function_container_upload is at 0x7f08047a. The 42 function_container_for_ names fall in
   * between, because "for" sorts lower than "upload". The stem's variants are not next to each
   * other.
   */
  public static final int function_container = 0x7f08044a;

  public static final int function_container_click = 0x7f08044b;

  public static final int function_container_draw = 0x7f08044c;

  public static final int function_container_for_abstract_icon = 0x7f08044d;

  public static final int function_container_for_abstract_icon_asr = 0x7f08044e;

  public static final int function_container_for_abstract_icon_click = 0x7f08044f;

  public static final int function_container_for_abstract_icon_draw = 0x7f080450;

  public static final int function_container_for_abstract_icon_upload = 0x7f080451;

  public static final int function_container_for_asr_content = 0x7f080452;

  /**
   * function_container_for_background takes bare 0x7f080453, _asr 0x7f080454, _click 0x7f080455,
   * _draw 0x7f080456, _scroll 0x7f080457, _upload 0x7f080458. The extra _scroll suffix sits
   * between _draw and _upload, so _upload here is bare + 5, not bare + 4.
   */
  public static final int function_container_for_background = 0x7f080453;

  public static final int function_container_for_background_asr = 0x7f080454;

  public static final int function_container_for_background_click = 0x7f080455;

  public static final int function_container_for_background_draw = 0x7f080456;

  public static final int function_container_for_background_scroll = 0x7f080457;

  public static final int function_container_for_background_upload = 0x7f080458;

  public static final int function_container_for_check_icon = 0x7f080459;

  public static final int function_container_for_error_icon = 0x7f08045a;

  public static final int function_container_for_icon_group = 0x7f08045b;

  public static final int function_container_for_icon_group_asr = 0x7f08045c;

  public static final int function_container_for_icon_group_click = 0x7f08045d;

  public static final int function_container_for_icon_group_draw = 0x7f08045e;

  public static final int function_container_for_icon_group_upload = 0x7f08045f;

  public static final int function_container_for_image_response = 0x7f080460;

  public static final int function_container_for_image_response_asr = 0x7f080461;

  public static final int function_container_for_image_response_click = 0x7f080462;

  public static final int function_container_for_image_response_draw = 0x7f080463;

  /**
   * function_container_for_image_response_error (0x7f080464) ends a six-member family that starts
   * at 0x7f080460. It matches the six-way image_response families in the btn_ block.
   */
  public static final int function_container_for_image_response_error = 0x7f080464;

  public static final int function_container_for_inlay_image = 0x7f080465;

  public static final int function_container_for_inlay_image_asr = 0x7f080466;

  public static final int function_container_for_inlay_image_click = 0x7f080467;

  public static final int function_container_for_inlay_image_draw = 0x7f080468;

  public static final int function_container_for_inlay_image_upload = 0x7f080469;

  public static final int function_container_for_right_icon = 0x7f08046a;

  public static final int function_container_for_shot_image = 0x7f08046b;

  public static final int function_container_for_shot_image_asr = 0x7f08046c;

  public static final int function_container_for_shot_image_click = 0x7f08046d;

  public static final int function_container_for_shot_image_draw = 0x7f08046e;

  public static final int function_container_for_shot_image_upload = 0x7f08046f;

  public static final int function_container_for_tips_icon = 0x7f080470;

  public static final int function_container_for_tips_icon_asr = 0x7f080471;

  public static final int function_container_for_tips_icon_click = 0x7f080472;

  public static final int function_container_for_tips_icon_draw = 0x7f080473;

  public static final int function_container_for_tips_icon_upload = 0x7f080474;

  public static final int function_container_for_video = 0x7f080475;

  public static final int function_container_for_video_asr = 0x7f080476;

  public static final int function_container_for_video_click = 0x7f080477;

  public static final int function_container_for_video_draw = 0x7f080478;

  public static final int function_container_for_video_upload = 0x7f080479;

  /**
   * function_container_upload (0x7f08047a) is the _upload form of function_container (0x7f08044a),
   * separated from it by 0x30 values of function_container_for_ names.
   */
  public static final int function_container_upload = 0x7f08047a;

  public static final int ghost_view = 0x7f08047b;

  public static final int ghost_view_holder = 0x7f08047c;

  /**
   * gifImageView (0x7f08047d) and gif_image_view (0x7f08047e) are separate ids with adjacent
   * values. The camel-case name sorts first because 'I' is lower than '_'.
   */
  public static final int gifImageView = 0x7f08047d;

  /**
   * gif_image_view has eight forms from 0x7f08047e to 0x7f080485 in the order bare, _asr, _click,
   * _draw, _parent, _student, _teacher, _upload. _upload is bare + 7 here because _parent,
   * _student and _teacher sort before it.
   */
  public static final int gif_image_view = 0x7f08047e;

  public static final int gif_image_view_asr = 0x7f08047f;

  public static final int gif_image_view_click = 0x7f080480;

  public static final int gif_image_view_draw = 0x7f080481;

  public static final int gif_image_view_parent = 0x7f080482;

  public static final int gif_image_view_student = 0x7f080483;

  public static final int gif_image_view_teacher = 0x7f080484;

  public static final int gif_image_view_upload = 0x7f080485;

  /**
   * gif_play_mode_selector has bare (0x7f080486), _asr (0x7f080487) and _draw (0x7f080488) only.
   * static_play_mode_selector and video_play_mode_selector are single ids elsewhere.
   */
  public static final int gif_play_mode_selector = 0x7f080486;

  public static final int gif_play_mode_selector_asr = 0x7f080487;

  public static final int gif_play_mode_selector_draw = 0x7f080488;

  /**
   * The giv_ fields (0x7f080489 to 0x7f08048d) are single ids ordered by the word after the
   * prefix: asr, click, get, jump, star.
   */
  public static final int giv_asr_commit_complete = 0x7f080489;

  public static final int giv_click_commit_complete = 0x7f08048a;

  public static final int giv_get_score = 0x7f08048b;

  public static final int giv_jump_tips = 0x7f08048c;

  public static final int giv_star = 0x7f08048d;

  public static final int glide_custom_view_target_tag = 0x7f08048e;

  public static final int gone = 0x7f08048f;

  public static final int graph = 0x7f080490;

  public static final int graph_wrap = 0x7f080491;

  public static final int grid_content = 0x7f080492;

  /**
   * grid_view (0x7f080493) comes before grid_view_for_background (0x7f080494) and
   * grid_view_for_background_draw (0x7f080495), which is the only suffixed form of that stem.
   */
  public static final int grid_view = 0x7f080493;

  public static final int grid_view_for_background = 0x7f080494;

  public static final int grid_view_for_background_draw = 0x7f080495;

  public static final int group_divider = 0x7f080496;

  public static final int groups = 0x7f080497;

  /**
   * guideBar has six forms at 0x7f080498 to 0x7f08049d: bare, _asr, _click, _draw, _edit, _upload.
   * _edit sorts between _draw and _upload, which again makes _upload bare + 5.
   */
  public static final int guideBar = 0x7f080498;

  public static final int guideBar_asr = 0x7f080499;

  public static final int guideBar_click = 0x7f08049a;

  public static final int guideBar_draw = 0x7f08049b;

  public static final int guideBar_edit = 0x7f08049c;

  public static final int guideBar_upload = 0x7f08049d;

  public static final int hardware = 0x7f08049e;

  public static final int has_narrate_layout = 0x7f08049f;

  public static final int has_narrate_value_layout = 0x7f0804a0;

  public static final int head_view = 0x7f0804a1;

  public static final int heightBox = 0x7f0804a2;

  public static final int hideable = 0x7f0804a3;

  /**
   * The holder_asr_story_ fields (0x7f0804a4 to 0x7f0804aa) come before holder_icon (0x7f0804ab)
   * because "asr" is lower than "icon". The holder_recharge_ fields follow at 0x7f0804ac to
   * 0x7f0804b6.
   */
  public static final int holder_asr_story_language_layout = 0x7f0804a4;

  public static final int holder_asr_story_level_txt = 0x7f0804a5;

  public static final int holder_asr_story_score_level = 0x7f0804a6;

  public static final int holder_asr_story_score_star = 0x7f0804a7;

  public static final int holder_asr_story_score_txt = 0x7f0804a8;

  public static final int holder_asr_story_train_layout = 0x7f0804a9;

  public static final int holder_asr_story_video_play = 0x7f0804aa;

  public static final int holder_icon = 0x7f0804ab;

  public static final int holder_recharge_bottom_txt = 0x7f0804ac;

  public static final int holder_recharge_center_img = 0x7f0804ad;

  public static final int holder_recharge_center_layout = 0x7f0804ae;

  public static final int holder_recharge_describe_img = 0x7f0804af;

  public static final int holder_recharge_describe_txt = 0x7f0804b0;

  public static final int holder_recharge_payment_check_img = 0x7f0804b1;

  public static final int holder_recharge_payment_icon_img = 0x7f0804b2;

  public static final int holder_recharge_payment_layout = 0x7f0804b3;

  public static final int holder_recharge_payment_title_txt = 0x7f0804b4;

  public static final int holder_recharge_title_img = 0x7f0804b5;

  public static final int holder_recharge_title_txt = 0x7f0804b6;

  public static final int holder_title_layout = 0x7f0804b7;

  /**
   * home (0x7f0804b8) comes before homeAsUp (0x7f0804b9) because it is a prefix. honorRequest
   * follows because "hon" is higher than "hom".
   */
  public static final int home = 0x7f0804b8;

  public static final int homeAsUp = 0x7f0804b9;

  public static final int honorRequest = 0x7f0804ba;

  public static final int horizontal = 0x7f0804bb;

  public static final int hour = 0x7f0804bc;

  public static final int ib_delete = 0x7f0804bd;

  public static final int icon = 0x7f0804be;

  public static final int icon_child_curtain_mask = 0x7f0804bf;

  public static final int icon_curtain_mask = 0x7f0804c0;

  /**
   * icon_group (0x7f0804c1) comes before icon_group_function_container, which has five forms at
   * 0x7f0804c2 to 0x7f0804c6. icon_shower (0x7f0804c7) comes after them.
   */
  public static final int icon_group = 0x7f0804c1;

  public static final int icon_group_function_container = 0x7f0804c2;

  public static final int icon_group_function_container_asr = 0x7f0804c3;

  public static final int icon_group_function_container_click = 0x7f0804c4;

  public static final int icon_group_function_container_draw = 0x7f0804c5;

  public static final int icon_group_function_container_upload = 0x7f0804c6;

  public static final int icon_shower = 0x7f0804c7;

  /**
   * icons_container has five forms at 0x7f0804c8 to 0x7f0804cc. It comes after every icon_ name
   * because 's' (0x73) is higher than '_'.
   */
  public static final int icons_container = 0x7f0804c8;

  public static final int icons_container_asr = 0x7f0804c9;

  public static final int icons_container_click = 0x7f0804ca;

  public static final int icons_container_draw = 0x7f0804cb;

  public static final int icons_container_upload = 0x7f0804cc;

  public static final int id_recycler = 0x7f0804cd;

  public static final int ifRoom = 0x7f0804ce;

  public static final int ifly_mnotice_image_container = 0x7f0804cf;

  public static final int ignore = 0x7f0804d0;

  public static final int ignoreRequest = 0x7f0804d1;

  /**
   * image (0x7f0804d2) comes before imageView (0x7f0804d3). imageview, all lowercase, lands far
   * later at 0x7f0804dd, after the image_ names, because 'v' is higher than '_'. imageView and
   * imageview are distinct ids.
   */
  public static final int image = 0x7f0804d2;

  public static final int imageView = 0x7f0804d3;

  public static final int image_flash = 0x7f0804d4;

  public static final int image_preview = 0x7f0804d5;

  public static final int image_response_error = 0x7f0804d6;

  public static final int image_switch = 0x7f0804d7;

  public static final int image_view_crop = 0x7f0804d8;

  public static final int image_view_logo = 0x7f0804d9;

  public static final int image_view_state_aspect_ratio = 0x7f0804da;

  public static final int image_view_state_rotate = 0x7f0804db;

  public static final int image_view_state_scale = 0x7f0804dc;

  public static final int imageview = 0x7f0804dd;

  public static final int include_holder_story_cover_status_img = 0x7f0804de;

  public static final int include_open_fail = 0x7f0804df;

  public static final int include_open_success = 0x7f0804e0;

  public static final int indicator = 0x7f0804e1;

  public static final int indicator_container = 0x7f0804e2;

  public static final int info = 0x7f0804e3;

  public static final int infoContent = 0x7f0804e4;

  public static final int info_layout = 0x7f0804e5;

  public static final int insideInset = 0x7f0804e6;

  public static final int insideOverlay = 0x7f0804e7;

  public static final int invisible = 0x7f0804e8;

  public static final int italic = 0x7f0804e9;

  public static final int itemView = 0x7f0804ea;

  /**
   * The item_theme_ fields run from 0x7f0804eb to 0x7f0804fc in text order.
   * item_theme_status_bean_img, item_theme_status_img and item_theme_status_msg_txt are ordered by
   * the word after "status_".
   */
  public static final int item_theme_additional_type = 0x7f0804eb;

  public static final int item_theme_bg_img = 0x7f0804ec;

  public static final int item_theme_content_img = 0x7f0804ed;

  public static final int item_theme_current_status = 0x7f0804ee;

  public static final int item_theme_level_img = 0x7f0804ef;

  public static final int item_theme_level_txt = 0x7f0804f0;

  public static final int item_theme_love_parent_img = 0x7f0804f1;

  public static final int item_theme_love_student_img = 0x7f0804f2;

  public static final int item_theme_love_teacher_img = 0x7f0804f3;

  public static final int item_theme_option_img = 0x7f0804f4;

  public static final int item_theme_player_border_img = 0x7f0804f5;

  public static final int item_theme_player_center_img = 0x7f0804f6;

  public static final int item_theme_status_bean_img = 0x7f0804f7;

  public static final int item_theme_status_img = 0x7f0804f8;

  public static final int item_theme_status_msg_txt = 0x7f0804f9;

  public static final int item_theme_title_txt = 0x7f0804fa;

  public static final int item_theme_train_list_layout = 0x7f0804fb;

  public static final int item_theme_vip = 0x7f0804fc;

  public static final int item_touch_helper_previous_elevation = 0x7f0804fd;

  public static final int iv = 0x7f0804fe;

  /**
   * ivArrow, ivImage, ivPicture and ivPlay (0x7f0804ff to 0x7f080502) sort ahead of every iv_
   * name. Their uppercase letters A, I, P are all lower than '_'.
   */
  public static final int ivArrow = 0x7f0804ff;

  public static final int ivImage = 0x7f080500;

  public static final int ivPicture = 0x7f080501;

  public static final int ivPlay = 0x7f080502;

  public static final int iv_abandon = 0x7f080503;

  /**
   * The iv_afternoon_ fields are ordered rest, sleep, wake (0x7f080504 to 0x7f080506). The
   * iv_night_ fields at 0x7f080539 to 0x7f08053b use the same three words, and so do the
   * tv_afternoon_ and tv_night_ groups.
   */
  public static final int iv_afternoon_rest = 0x7f080504;

  public static final int iv_afternoon_sleep = 0x7f080505;

  public static final int iv_afternoon_wake = 0x7f080506;

  public static final int iv_assistant_delete = 0x7f080507;

  public static final int iv_assistant_select_photo = 0x7f080508;

  public static final int iv_aux = 0x7f080509;

  public static final int iv_avatar = 0x7f08050a;

  public static final int iv_background = 0x7f08050b;

  public static final int iv_cancel = 0x7f08050c;

  public static final int iv_child_background = 0x7f08050d;

  /**
   * iv_child_background (0x7f08050d) is followed by iv_child_background1 (0x7f08050e). There is no
   * iv_child_background0, so the digit-suffixed name sits right after its bare prefix.
   */
  public static final int iv_child_background1 = 0x7f08050e;

  public static final int iv_close = 0x7f08050f;

  public static final int iv_cover = 0x7f080510;

  public static final int iv_detail = 0x7f080511;

  public static final int iv_dialog_cover = 0x7f080512;

  public static final int iv_dialog_train_status = 0x7f080513;

  public static final int iv_difficulty = 0x7f080514;

  public static final int iv_dot = 0x7f080515;

  public static final int iv_empty = 0x7f080516;

  public static final int iv_every_time = 0x7f080517;

  public static final int iv_eye_care = 0x7f080518;

  public static final int iv_face = 0x7f080519;

  public static final int iv_face_login = 0x7f08051a;

  public static final int iv_face_login_fail = 0x7f08051b;

  public static final int iv_forbidden_time = 0x7f08051c;

  /**
   * The iv_four_corners_icon_position_ fields sort by the spelled-out word: four (0x7f08051d), one
   * (0x7f08051e), three (0x7f08051f), two (0x7f080520). Their values run in the order four, one,
   * three, two, not one to four. Code that maps a position number to an id needs an explicit
   * table.
   */
  public static final int iv_four_corners_icon_position_four = 0x7f08051d;

  public static final int iv_four_corners_icon_position_one = 0x7f08051e;

  public static final int iv_four_corners_icon_position_three = 0x7f08051f;

  public static final int iv_four_corners_icon_position_two = 0x7f080520;

  public static final int iv_gain_star = 0x7f080521;

  public static final int iv_home_back_level = 0x7f080522;

  /**
   * iv_home_item (0x7f080523) is followed by iv_home_item1 to iv_home_item3 (0x7f080524 to
   * 0x7f080526), so iv_home_item + n gives iv_home_itemn for n from 1 to 3.
   */
  public static final int iv_home_item = 0x7f080523;

  public static final int iv_home_item1 = 0x7f080524;

  public static final int iv_home_item2 = 0x7f080525;

  public static final int iv_home_item3 = 0x7f080526;

  public static final int iv_home_sun = 0x7f080527;

  public static final int iv_icon = 0x7f080528;

  /**
   * iv_image has five forms at 0x7f080529 to 0x7f08052e, but iv_image_dialog_background
   * (0x7f08052c) sits between _click and _draw. _draw is bare + 4 and _upload is bare + 5.
   */
  public static final int iv_image = 0x7f080529;

  public static final int iv_image_asr = 0x7f08052a;

  public static final int iv_image_click = 0x7f08052b;

  public static final int iv_image_dialog_background = 0x7f08052c;

  public static final int iv_image_draw = 0x7f08052d;

  public static final int iv_image_upload = 0x7f08052e;

  public static final int iv_image_viewer = 0x7f08052f;

  public static final int iv_item_cloud_background = 0x7f080530;

  public static final int iv_language_status = 0x7f080531;

  public static final int iv_left_arrow = 0x7f080532;

  /**
   * iv_loading (0x7f080533) is followed by iv_loading1 and iv_loading2 (0x7f080534, 0x7f080535).
   * The bare name carries no digit.
   */
  public static final int iv_loading = 0x7f080533;

  public static final int iv_loading1 = 0x7f080534;

  public static final int iv_loading2 = 0x7f080535;

  public static final int iv_logo = 0x7f080536;

  public static final int iv_member_user = 0x7f080537;

  public static final int iv_more = 0x7f080538;

  public static final int iv_night_rest = 0x7f080539;

  public static final int iv_night_sleep = 0x7f08053a;

  public static final int iv_night_wake = 0x7f08053b;

  public static final int iv_no_response = 0x7f08053c;

  public static final int iv_none = 0x7f08053d;

  public static final int iv_open_status = 0x7f08053e;

  public static final int iv_pass = 0x7f08053f;

  public static final int iv_photo = 0x7f080540;

  public static final int iv_play = 0x7f080541;

  /**
   * iv_point0 to iv_point5 take 0x7f080542 to 0x7f080547, so iv_point0 + n gives iv_pointn for n
   * from 0 to 5. iv_point_finished and the other underscored forms come after, because digits sort
   * before '_'.
   */
  public static final int iv_point0 = 0x7f080542;

  public static final int iv_point1 = 0x7f080543;

  public static final int iv_point2 = 0x7f080544;

  public static final int iv_point3 = 0x7f080545;

  public static final int iv_point4 = 0x7f080546;

  public static final int iv_point5 = 0x7f080547;

  public static final int iv_point_finished = 0x7f080548;

  public static final int iv_point_finished_item_theme = 0x7f080549;

  public static final int iv_point_locked = 0x7f08054a;

  public static final int iv_point_locked_item_theme = 0x7f08054b;

  public static final int iv_privacy = 0x7f08054c;

  public static final int iv_qrcode = 0x7f08054d;

  public static final int iv_red = 0x7f08054e;

  public static final int iv_right = 0x7f08054f;

  public static final int iv_right_arrow = 0x7f080550;

  public static final int iv_right_icon = 0x7f080551;

  public static final int iv_right_order = 0x7f080552;

  public static final int iv_s_thumb = 0x7f080553;

  public static final int iv_select_dependence_status = 0x7f080554;

  /**
   * iv_select_status (0x7f080555) comes before its nine underscored forms (0x7f080556 to
   * 0x7f08055e's predecessor). Those are ordered advert_s, advert_tp, caring, difficulty,
   * four_corners, narrate, pay, train.
   */
  public static final int iv_select_status = 0x7f080555;

  public static final int iv_select_status_advert_s = 0x7f080556;

  public static final int iv_select_status_advert_tp = 0x7f080557;

  public static final int iv_select_status_caring = 0x7f080558;

  public static final int iv_select_status_difficulty = 0x7f080559;

  public static final int iv_select_status_four_corners = 0x7f08055a;

  public static final int iv_select_status_narrate = 0x7f08055b;

  public static final int iv_select_status_pay = 0x7f08055c;

  public static final int iv_select_status_train = 0x7f08055d;

  public static final int iv_select_type_icon = 0x7f08055e;

  public static final int iv_service = 0x7f08055f;

  public static final int iv_settings = 0x7f080560;

  public static final int iv_sex = 0x7f080561;

  public static final int iv_speck_story_voice = 0x7f080562;

  /**
   * iv_star1 to iv_star5 take 0x7f080563 to 0x7f080567, with iv_star1 + (n - 1) = iv_starn. The
   * underscored iv_star_ names start at 0x7f080568.
   */
  public static final int iv_star1 = 0x7f080563;

  public static final int iv_star2 = 0x7f080564;

  public static final int iv_star3 = 0x7f080565;

  public static final int iv_star4 = 0x7f080566;

  public static final int iv_star5 = 0x7f080567;

  public static final int iv_star_flash_background = 0x7f080568;

  public static final int iv_star_machine = 0x7f080569;

  public static final int iv_star_manual = 0x7f08056a;

  /**
   * The 16 iv_star_price_ fields (0x7f08056b to 0x7f08057a) repeat the et_star_price_ grid: colour
   * c (blue, red, violet, yellow) and slot s (bare, _has, _surplus, _use) give 0x7f08056b + 4c +
   * s. Each iv_ value is its et_ twin plus 0x171.
   */
  public static final int iv_star_price_blue = 0x7f08056b;

  public static final int iv_star_price_blue_has = 0x7f08056c;

  public static final int iv_star_price_blue_surplus = 0x7f08056d;

  public static final int iv_star_price_blue_use = 0x7f08056e;

  public static final int iv_star_price_red = 0x7f08056f;

  public static final int iv_star_price_red_has = 0x7f080570;

  public static final int iv_star_price_red_surplus = 0x7f080571;

  public static final int iv_star_price_red_use = 0x7f080572;

  public static final int iv_star_price_violet = 0x7f080573;

  public static final int iv_star_price_violet_has = 0x7f080574;

  public static final int iv_star_price_violet_surplus = 0x7f080575;

  public static final int iv_star_price_violet_use = 0x7f080576;

  public static final int iv_star_price_yellow = 0x7f080577;

  public static final int iv_star_price_yellow_has = 0x7f080578;

  public static final int iv_star_price_yellow_surplus = 0x7f080579;

  public static final int iv_star_price_yellow_use = 0x7f08057a;

  public static final int iv_star_purple_manual = 0x7f08057b;

  public static final int iv_star_teacher = 0x7f08057c;

  public static final int iv_status = 0x7f08057d;

  public static final int iv_story_thumb = 0x7f08057e;

  public static final int iv_thumb = 0x7f08057f;

  public static final int iv_time_flag = 0x7f080580;

  public static final int iv_time_status = 0x7f080581;

  public static final int iv_tip = 0x7f080582;

  public static final int iv_tip_icon = 0x7f080583;

  public static final int iv_tips = 0x7f080584;

  public static final int iv_tp_thumb = 0x7f080585;

  public static final int iv_train_select_status = 0x7f080586;

  public static final int iv_train_type = 0x7f080587;

  public static final int iv_type = 0x7f080588;

  public static final int iv_type_frame = 0x7f080589;

  public static final int iv_type_point = 0x7f08058a;

  public static final int iv_unpass = 0x7f08058b;

  public static final int iv_video = 0x7f08058c;

  public static final int iv_volume = 0x7f08058d;

  public static final int iv_wrong = 0x7f08058e;

  public static final int jumpToEnd = 0x7f08058f;

  public static final int jumpToStart = 0x7f080590;

  /**
   * jz_player has five forms at 0x7f080591 to 0x7f080595. jz_video_play (0x7f080596) comes after
   * them because "video" sorts after "player".
   */
  public static final int jz_player = 0x7f080591;

  public static final int jz_player_asr = 0x7f080592;

  public static final int jz_player_click = 0x7f080593;

  public static final int jz_player_draw = 0x7f080594;

  public static final int jz_player_upload = 0x7f080595;

  public static final int jz_video_play = 0x7f080596;

  public static final int labeled = 0x7f080597;

  public static final int largeLabel = 0x7f080598;

  /**
   * The lav_ fields run from 0x7f080599 to 0x7f0805aa. lav_upload (0x7f0805a9) comes before
   * lav_upload_b (0x7f0805aa) because it is a prefix of it.
   */
  public static final int lav_child_next_in_animal = 0x7f080599;

  public static final int lav_child_next_out_animal = 0x7f08059a;

  public static final int lav_click_commit_without_response = 0x7f08059b;

  public static final int lav_download = 0x7f08059c;

  public static final int lav_icon_commit = 0x7f08059d;

  public static final int lav_icon_process = 0x7f08059e;

  public static final int lav_icon_tips = 0x7f08059f;

  public static final int lav_loading = 0x7f0805a0;

  public static final int lav_next_in_animal = 0x7f0805a1;

  public static final int lav_next_out_animal = 0x7f0805a2;

  /**
   * lav_position_four, _one, _three and _two take 0x7f0805a3 to 0x7f0805a6, in the same word order
   * as iv_four_corners_icon_position_. Position one is at offset 1 and four at offset 0.
   */
  public static final int lav_position_four = 0x7f0805a3;

  public static final int lav_position_one = 0x7f0805a4;

  public static final int lav_position_three = 0x7f0805a5;

  public static final int lav_position_two = 0x7f0805a6;

  public static final int lav_record = 0x7f0805a7;

  public static final int lav_scene_tips = 0x7f0805a8;

  public static final int lav_upload = 0x7f0805a9;

  public static final int lav_upload_b = 0x7f0805aa;

  public static final int layout = 0x7f0805ab;

  public static final int layout_aspect_ratio = 0x7f0805ac;

  public static final int layout_bottom = 0x7f0805ad;

  public static final int layout_info = 0x7f0805ae;

  public static final int layout_item_root = 0x7f0805af;

  public static final int layout_path = 0x7f0805b0;

  public static final int layout_rotate_wheel = 0x7f0805b1;

  public static final int layout_scale_wheel = 0x7f0805b2;

  public static final int layout_top = 0x7f0805b3;

  public static final int left = 0x7f0805b4;

  /**
   * leftView (0x7f0805b5) sorts before left_back (0x7f0805b6) because 'V' is lower than '_'.
   * left_back and left_layout_back (0x7f0805e9) are separate ids.
   */
  public static final int leftView = 0x7f0805b5;

  public static final int left_back = 0x7f0805b6;

  public static final int left_container = 0x7f0805b7;

  /**
   * The left_function_container_for_ families run from 0x7f0805b8 to 0x7f0805e7, with targets in
   * the same order as the function_container_for_ and btn_set_timer_for_ groups. error_icon and
   * right_icon again have four members, starting at _asr.
   */
  public static final int left_function_container_for_abstract_icon = 0x7f0805b8;

  public static final int left_function_container_for_abstract_icon_asr = 0x7f0805b9;

  public static final int left_function_container_for_abstract_icon_click = 0x7f0805ba;

  public static final int left_function_container_for_abstract_icon_draw = 0x7f0805bb;

  public static final int left_function_container_for_abstract_icon_upload = 0x7f0805bc;

  public static final int left_function_container_for_background = 0x7f0805bd;

  public static final int left_function_container_for_background_asr = 0x7f0805be;

  public static final int left_function_container_for_background_click = 0x7f0805bf;

  public static final int left_function_container_for_background_draw = 0x7f0805c0;

  public static final int left_function_container_for_background_upload = 0x7f0805c1;

  /**
   * left_function_container_for_error_icon_asr to _upload (0x7f0805c2 to 0x7f0805c5) have no bare
   * member. The icon_group family therefore starts at 0x7f0805c6, nine after background's bare
   * value of 0x7f0805bd.
   */
  public static final int left_function_container_for_error_icon_asr = 0x7f0805c2;

  public static final int left_function_container_for_error_icon_click = 0x7f0805c3;

  public static final int left_function_container_for_error_icon_draw = 0x7f0805c4;

  public static final int left_function_container_for_error_icon_upload = 0x7f0805c5;

  public static final int left_function_container_for_icon_group = 0x7f0805c6;

  public static final int left_function_container_for_icon_group_asr = 0x7f0805c7;

  public static final int left_function_container_for_icon_group_click = 0x7f0805c8;

  public static final int left_function_container_for_icon_group_draw = 0x7f0805c9;

  public static final int left_function_container_for_icon_group_upload = 0x7f0805ca;

  public static final int left_function_container_for_image_respond = 0x7f0805cb;

  public static final int left_function_container_for_image_respond_asr = 0x7f0805cc;

  public static final int left_function_container_for_image_respond_click = 0x7f0805cd;

  public static final int left_function_container_for_image_respond_draw = 0x7f0805ce;

  public static final int left_function_container_for_image_respond_upload = 0x7f0805cf;

  public static final int left_function_container_for_inlay_image = 0x7f0805d0;

  public static final int left_function_container_for_inlay_image_asr = 0x7f0805d1;

  public static final int left_function_container_for_inlay_image_click = 0x7f0805d2;

  public static final int left_function_container_for_inlay_image_draw = 0x7f0805d3;

  public static final int left_function_container_for_inlay_image_upload = 0x7f0805d4;

  public static final int left_function_container_for_right_icon_asr = 0x7f0805d5;

  public static final int left_function_container_for_right_icon_click = 0x7f0805d6;

  public static final int left_function_container_for_right_icon_draw = 0x7f0805d7;

  public static final int left_function_container_for_right_icon_upload = 0x7f0805d8;

  public static final int left_function_container_for_shot_image = 0x7f0805d9;

  public static final int left_function_container_for_shot_image_asr = 0x7f0805da;

  public static final int left_function_container_for_shot_image_click = 0x7f0805db;

  public static final int left_function_container_for_shot_image_draw = 0x7f0805dc;

  public static final int left_function_container_for_shot_image_upload = 0x7f0805dd;

  public static final int left_function_container_for_tips_icon = 0x7f0805de;

  public static final int left_function_container_for_tips_icon_asr = 0x7f0805df;

  public static final int left_function_container_for_tips_icon_click = 0x7f0805e0;

  public static final int left_function_container_for_tips_icon_draw = 0x7f0805e1;

  public static final int left_function_container_for_tips_icon_upload = 0x7f0805e2;

  public static final int left_function_container_for_video = 0x7f0805e3;

  public static final int left_function_container_for_video_asr = 0x7f0805e4;

  public static final int left_function_container_for_video_click = 0x7f0805e5;

  public static final int left_function_container_for_video_draw = 0x7f0805e6;

  public static final int left_function_container_for_video_upload = 0x7f0805e7;

  /**
   * left_layout (0x7f0805e8) is followed by left_layout_back and left_layout_click (0x7f0805e9,
   * 0x7f0805ea). It is the only left_ stem here with a _click form but no _asr form.
   */
  public static final int left_layout = 0x7f0805e8;

  public static final int left_layout_back = 0x7f0805e9;

  public static final int left_layout_click = 0x7f0805ea;

  public static final int line = 0x7f0805eb;

  /**
   * line1 (0x7f0805ec) is followed directly by line3 (0x7f0805ed), because this class declares no
   * line2. line + 2 is therefore line3, not a field named line2.
   */
  public static final int line1 = 0x7f0805ec;

  public static final int line3 = 0x7f0805ed;

  /**
   * line_code_tab (0x7f0805ee) and line_password_tab (0x7f0805ef) come after the digit forms of
   * line, because digits sort before '_'. tv_code_tab and tv_password_tab are separate ids.
   */
  public static final int line_code_tab = 0x7f0805ee;

  public static final int line_password_tab = 0x7f0805ef;

  public static final int linear = 0x7f0805f0;

  public static final int linearLayout = 0x7f0805f1;

  public static final int listLayout = 0x7f0805f2;

  public static final int listMode = 0x7f0805f3;

  /**
   * The list_ fields (0x7f0805f4 to 0x7f0805fc) are ordered advert_values_s, advert_values_tp,
   * caring, difficulty, four_corners, has_narrate, item, pay, train. This mirrors the
   * iv_select_status_ words but with list_item added.
   */
  public static final int list_advert_values_s = 0x7f0805f4;

  public static final int list_advert_values_tp = 0x7f0805f5;

  public static final int list_caring_values = 0x7f0805f6;

  public static final int list_difficulty_values = 0x7f0805f7;

  public static final int list_four_corners_values = 0x7f0805f8;

  public static final int list_has_narrate_values = 0x7f0805f9;

  public static final int list_item = 0x7f0805fa;

  public static final int list_pay_values = 0x7f0805fb;

  public static final int list_train_values = 0x7f0805fc;

  public static final int ll = 0x7f0805fd;

  public static final int ll_all_star_price = 0x7f0805fe;

  public static final int ll_dots = 0x7f0805ff;

  /**
   * ll_edit_container has five forms at 0x7f080600 to 0x7f080604. The ll_star_price_ names further
   * on carry only the bare colour forms, 0x7f08060e to 0x7f080611, after ll_star_price at
   * 0x7f08060d.
   */
  public static final int ll_edit_container = 0x7f080600;

  public static final int ll_edit_container_asr = 0x7f080601;

  public static final int ll_edit_container_click = 0x7f080602;

  public static final int ll_edit_container_draw = 0x7f080603;

  public static final int ll_edit_container_upload = 0x7f080604;

  public static final int ll_item_caring_type = 0x7f080605;

  public static final int ll_locker_container = 0x7f080606;

  public static final int ll_make_head = 0x7f080607;

  public static final int ll_purple_star_manual = 0x7f080608;

  public static final int ll_root_view = 0x7f080609;

  public static final int ll_score_view = 0x7f08060a;

  public static final int ll_star_machine = 0x7f08060b;

  public static final int ll_star_manual = 0x7f08060c;

  public static final int ll_star_price = 0x7f08060d;

  public static final int ll_star_price_blue = 0x7f08060e;

  public static final int ll_star_price_red = 0x7f08060f;

  public static final int ll_star_price_violet = 0x7f080610;

  public static final int ll_star_price_yellow = 0x7f080611;

  public static final int ll_star_teacher = 0x7f080612;

  public static final int ll_total_star = 0x7f080613;

  public static final int ll_unlock = 0x7f080614;

  public static final int ll_upload_edit = 0x7f080615;

  public static final int loading = 0x7f080616;

  public static final int lockView = 0x7f080617;

  public static final int longImg = 0x7f080618;

  public static final int lottie_layer_name = 0x7f080619;

  /**
   * mIndicationPoint (0x7f08061a) and mViewPager (0x7f08061b) sort ahead of makeView (0x7f08061c)
   * because 'I' and 'V' are lower than 'a'.
   */
  public static final int mIndicationPoint = 0x7f08061a;

  public static final int mViewPager = 0x7f08061b;

  public static final int makeView = 0x7f08061c;

  public static final int manual_stars_container = 0x7f08061d;

  /**
   * maskLayout (0x7f08061e) and mask_layout (0x7f08061f) are distinct adjacent ids. mask_view
   * (0x7f080620) follows mask_layout because 'v' is higher than 'l'.
   */
  public static final int maskLayout = 0x7f08061e;

  public static final int mask_layout = 0x7f08061f;

  public static final int mask_view = 0x7f080620;

  public static final int masked = 0x7f080621;

  public static final int md_home_make = 0x7f080622;

  public static final int media_actions = 0x7f080623;

  public static final int menu_crop = 0x7f080624;

  public static final int menu_loader = 0x7f080625;

  public static final int message = 0x7f080626;

  public static final int middle = 0x7f080627;

  public static final int min = 0x7f080628;

  public static final int mini = 0x7f080629;

  public static final int mirror = 0x7f08062a;

  public static final int mixed = 0x7f08062b;

  public static final int module_gv = 0x7f08062c;

  public static final int month = 0x7f08062d;

  public static final int month_grid = 0x7f08062e;

  public static final int month_navigation_bar = 0x7f08062f;

  public static final int month_navigation_fragment_toggle = 0x7f080630;

  public static final int month_navigation_next = 0x7f080631;

  public static final int month_navigation_previous = 0x7f080632;

  public static final int month_title = 0x7f080633;

  public static final int motion_base = 0x7f080634;

  /**
   * The mtrl_ fields span 0x7f080635 to 0x7f080648. mtrl_picker_text_input_range_end comes before
   * mtrl_picker_text_input_range_start because "end" sorts before "start".
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f080635;

  public static final int mtrl_calendar_days_of_week = 0x7f080636;

  public static final int mtrl_calendar_frame = 0x7f080637;

  public static final int mtrl_calendar_main_pane = 0x7f080638;

  public static final int mtrl_calendar_months = 0x7f080639;

  public static final int mtrl_calendar_selection_frame = 0x7f08063a;

  public static final int mtrl_calendar_text_input_frame = 0x7f08063b;

  public static final int mtrl_calendar_year_selector_frame = 0x7f08063c;

  public static final int mtrl_card_checked_layer_id = 0x7f08063d;

  public static final int mtrl_child_content_container = 0x7f08063e;

  public static final int mtrl_internal_children_alpha_tag = 0x7f08063f;

  public static final int mtrl_picker_fullscreen = 0x7f080640;

  public static final int mtrl_picker_header = 0x7f080641;

  public static final int mtrl_picker_header_selection_text = 0x7f080642;

  public static final int mtrl_picker_header_title_and_selection = 0x7f080643;

  public static final int mtrl_picker_header_toggle = 0x7f080644;

  public static final int mtrl_picker_text_input_date = 0x7f080645;

  public static final int mtrl_picker_text_input_range_end = 0x7f080646;

  public static final int mtrl_picker_text_input_range_start = 0x7f080647;

  public static final int mtrl_picker_title_text = 0x7f080648;

  public static final int multiply = 0x7f080649;

  public static final int musicSeekBar = 0x7f08064a;

  /**
   * my_recycler_view has six forms at 0x7f08064b to 0x7f080650: bare, _asr, _class, _click, _draw,
   * _upload. _class sorts between _asr and _click ('l' is lower than 'i'? no; "cla" is lower than
   * "cli"), so _click is bare + 3.
   */
  public static final int my_recycler_view = 0x7f08064b;

  public static final int my_recycler_view_asr = 0x7f08064c;

  public static final int my_recycler_view_class = 0x7f08064d;

  public static final int my_recycler_view_click = 0x7f08064e;

  public static final int my_recycler_view_draw = 0x7f08064f;

  public static final int my_recycler_view_upload = 0x7f080650;

  public static final int navigation_bar_view = 0x7f080651;

  public static final int navigation_header_container = 0x7f080652;

  public static final int never = 0x7f080653;

  public static final int noScroll = 0x7f080654;

  public static final int none = 0x7f080655;

  public static final int noneView = 0x7f080656;

  public static final int normal = 0x7f080657;

  public static final int notification_background = 0x7f080658;

  public static final int notification_main_column = 0x7f080659;

  public static final int notification_main_column_container = 0x7f08065a;

  public static final int nowrap = 0x7f08065b;

  public static final int off = 0x7f08065c;

  public static final int on = 0x7f08065d;

  public static final int onAttachStateChangeListener = 0x7f08065e;

  public static final int onDateChanged = 0x7f08065f;

  public static final int onTouch = 0x7f080660;

  /**
   * one (0x7f080661) is followed by options1 to options3 (0x7f080662 to 0x7f080664) and then
   * optionspicker (0x7f080665). Digits sort before lowercase letters.
   */
  public static final int one = 0x7f080661;

  public static final int options1 = 0x7f080662;

  public static final int options2 = 0x7f080663;

  public static final int options3 = 0x7f080664;

  public static final int optionspicker = 0x7f080665;

  public static final int outline = 0x7f080666;

  public static final int outmost_container = 0x7f080667;

  public static final int outsideInset = 0x7f080668;

  public static final int outsideOverlay = 0x7f080669;

  public static final int packed = 0x7f08066a;

  public static final int page_indicator = 0x7f08066b;

  public static final int parallax = 0x7f08066c;

  /**
   * parent (0x7f08066d) is followed by parentPanel, parentRelative and parentView (0x7f08066e to
   * 0x7f080670), and then parent_matrix (0x7f080671). The camel forms sort P, R, V before '_'.
   */
  public static final int parent = 0x7f08066d;

  public static final int parentPanel = 0x7f08066e;

  public static final int parentRelative = 0x7f08066f;

  public static final int parentView = 0x7f080670;

  public static final int parent_matrix = 0x7f080671;

  public static final int passedView = 0x7f080672;

  public static final int password_container = 0x7f080673;

  public static final int password_toggle = 0x7f080674;

  public static final int paste_child_scene_for_background = 0x7f080675;

  public static final int path = 0x7f080676;

  public static final int pathRelative = 0x7f080677;

  public static final int pay_type_layout = 0x7f080678;

  public static final int pay_value_layout = 0x7f080679;

  public static final int peekHeight = 0x7f08067a;

  public static final int percent = 0x7f08067b;

  public static final int performance = 0x7f08067c;

  /**
   * pictureLayout and pictureLeftBack (0x7f08067d, 0x7f08067e) come before the picture_ names
   * (0x7f08067f to 0x7f080686). The picture_tv_ names are ordered cancel, ok, photo, video.
   */
  public static final int pictureLayout = 0x7f08067d;

  public static final int pictureLeftBack = 0x7f08067e;

  public static final int picture_id_preview = 0x7f08067f;

  public static final int picture_recycler = 0x7f080680;

  public static final int picture_right = 0x7f080681;

  public static final int picture_title = 0x7f080682;

  public static final int picture_tv_cancel = 0x7f080683;

  public static final int picture_tv_ok = 0x7f080684;

  public static final int picture_tv_photo = 0x7f080685;

  public static final int picture_tv_video = 0x7f080686;

  public static final int pin = 0x7f080687;

  public static final int play_piano_type_for_background_click = 0x7f080688;

  public static final int player = 0x7f080689;

  public static final int popImageView = 0x7f08068a;

  public static final int position = 0x7f08068b;

  public static final int postLayout = 0x7f08068c;

  public static final int poster = 0x7f08068d;

  public static final int pressed = 0x7f08068e;

  public static final int preview_face = 0x7f08068f;

  public static final int preview_image = 0x7f080690;

  public static final int preview_pager = 0x7f080691;

  /**
   * progress (0x7f080692) is the lowercase id, distinct from PROGRESS. Its underscored forms run
   * from progress_circular (0x7f080693) to progress_parent_time (0x7f08069a), and progressbar
   * (0x7f08069b) comes after them because 'b' is higher than '_'.
   */
  public static final int progress = 0x7f080692;

  public static final int progress_circular = 0x7f080693;

  public static final int progress_container = 0x7f080694;

  public static final int progress_horizontal = 0x7f080695;

  public static final int progress_input = 0x7f080696;

  public static final int progress_input_time = 0x7f080697;

  public static final int progress_output = 0x7f080698;

  public static final int progress_output_time = 0x7f080699;

  public static final int progress_parent_time = 0x7f08069a;

  public static final int progressbar = 0x7f08069b;

  public static final int ptr_layout = 0x7f08069c;

  public static final int radio = 0x7f08069d;

  public static final int ratio = 0x7f08069e;

  public static final int rechargeView = 0x7f08069f;

  /**
   * The recharge_bean_ fields (0x7f0806a0 to 0x7f0806a9) sort every gold name before every sliver
   * name. Within each metal, _img comes before _ticket_ names, which come before _value_txt.
   */
  public static final int recharge_bean_gold_img = 0x7f0806a0;

  public static final int recharge_bean_gold_ticket_day_txt = 0x7f0806a1;

  public static final int recharge_bean_gold_ticket_img = 0x7f0806a2;

  public static final int recharge_bean_gold_ticket_value_txt = 0x7f0806a3;

  public static final int recharge_bean_gold_value_txt = 0x7f0806a4;

  public static final int recharge_bean_sliver_img = 0x7f0806a5;

  public static final int recharge_bean_sliver_ticket_day_txt = 0x7f0806a6;

  public static final int recharge_bean_sliver_ticket_img = 0x7f0806a7;

  public static final int recharge_bean_sliver_ticket_value_txt = 0x7f0806a8;

  public static final int recharge_bean_sliver_value_txt = 0x7f0806a9;

  public static final int recharge_frame_layout = 0x7f0806aa;

  public static final int recharge_member_text = 0x7f0806ab;

  public static final int recharge_option_gold_txt = 0x7f0806ac;

  public static final int recharge_option_line = 0x7f0806ad;

  public static final int recharge_option_sliver_txt = 0x7f0806ae;

  public static final int recharge_toolbar_back_img = 0x7f0806af;

  public static final int recharge_toolbar_layout = 0x7f0806b0;

  public static final int recharge_toolbar_line = 0x7f0806b1;

  public static final int recharge_toolbar_option_layout = 0x7f0806b2;

  public static final int rectangles = 0x7f0806b3;

  /**
   * recycle_view (0x7f0806b4), recyclerView (0x7f0806b5), recycler_view (0x7f0806b6) and
   * recylerview (0x7f0806b7) are four separate ids with near-identical names. Choosing the wrong
   * spelling compiles but points at a different id.
   */
  public static final int recycle_view = 0x7f0806b4;

  public static final int recyclerView = 0x7f0806b5;

  public static final int recycler_view = 0x7f0806b6;

  public static final int recylerview = 0x7f0806b7;

  public static final int refreshLayout = 0x7f0806b8;

  public static final int repeat = 0x7f0806b9;

  public static final int replay_text = 0x7f0806ba;

  public static final int restart = 0x7f0806bb;

  public static final int retry_btn = 0x7f0806bc;

  public static final int retry_layout = 0x7f0806bd;

  public static final int reverse = 0x7f0806be;

  public static final int reverseSawtooth = 0x7f0806bf;

  /**
   * right (0x7f0806c0) is followed by rightView (0x7f0806c1) and then the right_ names. right_icon
   * (0x7f0806c3) is separate from iv_right_icon (0x7f080551).
   */
  public static final int right = 0x7f0806c0;

  public static final int rightView = 0x7f0806c1;

  public static final int right_container = 0x7f0806c2;

  public static final int right_icon = 0x7f0806c3;

  public static final int right_layout = 0x7f0806c4;

  public static final int right_side = 0x7f0806c5;

  public static final int rl = 0x7f0806c6;

  /**
   * rlAlbum, rlSeekBar and rlStarContain (0x7f0806c7 to 0x7f0806c9) sort before every rl_ name
   * because their uppercase letters are lower than '_'.
   */
  public static final int rlAlbum = 0x7f0806c7;

  public static final int rlSeekBar = 0x7f0806c8;

  public static final int rlStarContain = 0x7f0806c9;

  public static final int rl_abandon = 0x7f0806ca;

  /**
   * The rl_ names from 0x7f0806cb onward mostly cover only _asr and _click forms of stems that
   * have five forms under btn_. For example, rl_add_abstract_icon_for_background_asr (0x7f0806cb)
   * and _click (0x7f0806cc) have no bare, _draw or _upload siblings.
   */
  public static final int rl_add_abstract_icon_for_background_asr = 0x7f0806cb;

  public static final int rl_add_abstract_icon_for_background_click = 0x7f0806cc;

  public static final int rl_add_inlay_icon_for_background_asr = 0x7f0806cd;

  public static final int rl_add_inlay_icon_for_background_click = 0x7f0806ce;

  public static final int rl_add_question_respond_for_background_click = 0x7f0806cf;

  public static final int rl_add_shot_icon_for_background_asr = 0x7f0806d0;

  public static final int rl_add_shot_icon_for_background_click = 0x7f0806d1;

  public static final int rl_assistant_delete = 0x7f0806d2;

  /**
   * rl_brush_tool_for_background has five forms at 0x7f0806d3 to 0x7f0806d7, with the _ars
   * spelling as its second member, the same shape as the btn_brush_tool_for_background family.
   */
  public static final int rl_brush_tool_for_background = 0x7f0806d3;

  public static final int rl_brush_tool_for_background_ars = 0x7f0806d4;

  public static final int rl_brush_tool_for_background_click = 0x7f0806d5;

  public static final int rl_brush_tool_for_background_draw = 0x7f0806d6;

  public static final int rl_brush_tool_for_background_upload = 0x7f0806d7;

  public static final int rl_brush_tool_for_inlay_image_draw = 0x7f0806d8;

  public static final int rl_btn_commit = 0x7f0806d9;

  public static final int rl_change_check_icon_type = 0x7f0806da;

  public static final int rl_change_click_view_tip_type_for_background_asr = 0x7f0806db;

  public static final int rl_change_click_view_tip_type_for_background_click = 0x7f0806dc;

  public static final int rl_change_order_status = 0x7f0806dd;

  public static final int rl_change_page_type_for_background = 0x7f0806de;

  public static final int rl_child_scene_edit_background = 0x7f0806df;

  public static final int rl_click_child_scene_edit_background = 0x7f0806e0;

  public static final int rl_container = 0x7f0806e1;

  public static final int rl_container_story_voice = 0x7f0806e2;

  public static final int rl_continue = 0x7f0806e3;

  public static final int rl_dialog_setup_time = 0x7f0806e4;

  public static final int rl_dialog_setup_time_right_now = 0x7f0806e5;

  public static final int rl_edit_image_response_for_background_asr = 0x7f0806e6;

  public static final int rl_edit_image_response_for_background_click = 0x7f0806e7;

  public static final int rl_edit_mask_for_background_asr = 0x7f0806e8;

  public static final int rl_edit_text_for_background_asr = 0x7f0806e9;

  public static final int rl_edit_voice_for_background_asr = 0x7f0806ea;

  public static final int rl_edit_voice_for_background_click = 0x7f0806eb;

  public static final int rl_head = 0x7f0806ec;

  public static final int rl_head_story_group_list = 0x7f0806ed;

  public static final int rl_head_story_list = 0x7f0806ee;

  public static final int rl_home_head = 0x7f0806ef;

  public static final int rl_item_theme_bg = 0x7f0806f0;

  public static final int rl_item_theme_bg_img = 0x7f0806f1;

  public static final int rl_jump_tips_container = 0x7f0806f2;

  /**
   * rl_must_click_order_for_background is one of the few rl_ stems with all five forms (0x7f0806f3
   * to 0x7f0806f7). It lines up with btn_must_click_order_for_background at 0x7f08021e.
   */
  public static final int rl_must_click_order_for_background = 0x7f0806f3;

  public static final int rl_must_click_order_for_background_asr = 0x7f0806f4;

  public static final int rl_must_click_order_for_background_click = 0x7f0806f5;

  public static final int rl_must_click_order_for_background_draw = 0x7f0806f6;

  public static final int rl_must_click_order_for_background_upload = 0x7f0806f7;

  public static final int rl_order = 0x7f0806f8;

  public static final int rl_parent_time = 0x7f0806f9;

  public static final int rl_result_container = 0x7f0806fa;

  public static final int rl_retry_confirm_container = 0x7f0806fb;

  public static final int rl_right_order = 0x7f0806fc;

  public static final int rl_s_thumb = 0x7f0806fd;

  public static final int rl_sandy_clock_container = 0x7f0806fe;

  public static final int rl_set_click_times_for_background_asr = 0x7f0806ff;

  public static final int rl_set_input_timeout_for_background_asr = 0x7f080700;

  public static final int rl_set_input_timeout_for_background_click = 0x7f080701;

  public static final int rl_set_max_try_times_for_background_click = 0x7f080702;

  public static final int rl_set_output_timeout_for_background_asr = 0x7f080703;

  public static final int rl_set_output_timeout_for_background_click = 0x7f080704;

  public static final int rl_story_edit_background = 0x7f080705;

  public static final int rl_theme_type = 0x7f080706;

  public static final int rl_tp_thumb = 0x7f080707;

  public static final int rl_type_for_background_asr = 0x7f080708;

  public static final int rl_video_background = 0x7f080709;

  public static final int rl_view = 0x7f08070a;

  /**
   * rootView (0x7f08070b) comes before rootViewBg (0x7f08070c) because it is a prefix. Both are
   * distinct from ll_root_view and fl_root_view.
   */
  public static final int rootView = 0x7f08070b;

  public static final int rootViewBg = 0x7f08070c;

  public static final int rotate_scroll_wheel = 0x7f08070d;

  public static final int rounded = 0x7f08070e;

  public static final int row = 0x7f08070f;

  public static final int row_index_key = 0x7f080710;

  public static final int row_reverse = 0x7f080711;

  /**
   * The rv_ fields (0x7f080712 to 0x7f08072a's predecessor) are single ids in text order.
   * rv_dialog_languages comes before rv_dialog_languages_display because it is a prefix.
   */
  public static final int rv_back_level_bg = 0x7f080712;

  public static final int rv_cloud = 0x7f080713;

  public static final int rv_dialog_languages = 0x7f080714;

  public static final int rv_dialog_languages_display = 0x7f080715;

  public static final int rv_dialog_train_display = 0x7f080716;

  public static final int rv_dialog_train_type = 0x7f080717;

  public static final int rv_gallery = 0x7f080718;

  public static final int rv_inlay_style = 0x7f080719;

  public static final int rv_language_type = 0x7f08071a;

  public static final int rv_list = 0x7f08071b;

  public static final int rv_list_languages = 0x7f08071c;

  public static final int rv_list_stars = 0x7f08071d;

  public static final int rv_list_theme = 0x7f08071e;

  public static final int rv_next_question_type = 0x7f08071f;

  public static final int rv_pavilion_detail = 0x7f080720;

  public static final int rv_row = 0x7f080721;

  public static final int rv_scene_click_tips = 0x7f080722;

  public static final int rv_scene_click_type = 0x7f080723;

  public static final int rv_score_type = 0x7f080724;

  public static final int rv_select_picture_type = 0x7f080725;

  public static final int rv_student_report = 0x7f080726;

  public static final int rv_time = 0x7f080727;

  public static final int rv_topbar = 0x7f080728;

  public static final int rv_train_type_display = 0x7f080729;

  public static final int saturationbar_color_paint = 0x7f08072a;

  public static final int save_non_transition_alpha = 0x7f08072b;

  public static final int save_overlay_view = 0x7f08072c;

  public static final int sawtooth = 0x7f08072d;

  /**
   * scale (0x7f08072e) is the lowercase id, unrelated to Scale (0x7f080018). scale_scroll_wheel
   * (0x7f08072f) follows because it extends "scale".
   */
  public static final int scale = 0x7f08072e;

  public static final int scale_scroll_wheel = 0x7f08072f;

  public static final int scene_container = 0x7f080730;

  public static final int scoreView = 0x7f080731;

  public static final int screen = 0x7f080732;

  /**
   * scroll (0x7f080733) comes first, then scrollIndicatorDown, scrollIndicatorUp and scrollView
   * (0x7f080734 to 0x7f080736), then scroll_view (0x7f080737) and scrollable (0x7f080738).
   * scrollView and scroll_view are distinct adjacent ids.
   */
  public static final int scroll = 0x7f080733;

  public static final int scrollIndicatorDown = 0x7f080734;

  public static final int scrollIndicatorUp = 0x7f080735;

  public static final int scrollView = 0x7f080736;

  public static final int scroll_view = 0x7f080737;

  public static final int scrollable = 0x7f080738;

  public static final int search_badge = 0x7f080739;

  public static final int search_bar = 0x7f08073a;

  public static final int search_button = 0x7f08073b;

  public static final int search_close_btn = 0x7f08073c;

  public static final int search_edit_frame = 0x7f08073d;

  public static final int search_go_btn = 0x7f08073e;

  public static final int search_mag_icon = 0x7f08073f;

  public static final int search_plate = 0x7f080740;

  public static final int search_src_text = 0x7f080741;

  public static final int search_voice_btn = 0x7f080742;

  public static final int second = 0x7f080743;

  public static final int selectBox = 0x7f080744;

  public static final int select_bar_layout = 0x7f080745;

  public static final int select_dialog_listview = 0x7f080746;

  /**
   * select_rectangle_image has five forms at 0x7f080747 to 0x7f08074b, the same stride as the
   * other five-suffix families.
   */
  public static final int select_rectangle_image = 0x7f080747;

  public static final int select_rectangle_image_asr = 0x7f080748;

  public static final int select_rectangle_image_click = 0x7f080749;

  public static final int select_rectangle_image_draw = 0x7f08074a;

  public static final int select_rectangle_image_upload = 0x7f08074b;

  public static final int selected = 0x7f08074c;

  public static final int serviceView = 0x7f08074d;

  /**
   * set_asr_times_for_background (0x7f08074e) is a single field. set_input_timeout_for_background
   * and set_output_timeout_for_background each have bare, _draw and _upload (0x7f08074f to
   * 0x7f080751 and 0x7f080752 to 0x7f080754).
   */
  public static final int set_asr_times_for_background = 0x7f08074e;

  public static final int set_input_timeout_for_background = 0x7f08074f;

  public static final int set_input_timeout_for_background_draw = 0x7f080750;

  public static final int set_input_timeout_for_background_upload = 0x7f080751;

  public static final int set_output_timeout_for_background = 0x7f080752;

  public static final int set_output_timeout_for_background_draw = 0x7f080753;

  public static final int set_output_timeout_for_background_upload = 0x7f080754;

  public static final int settingsView = 0x7f080755;

  public static final int shortcut = 0x7f080756;

  public static final int showCustom = 0x7f080757;

  public static final int showHome = 0x7f080758;

  public static final int showTitle = 0x7f080759;

  public static final int sin = 0x7f08075a;

  public static final int skipCollapsed = 0x7f08075b;

  /**
   * sl_container has five forms at 0x7f08075c to 0x7f080760.
   */
  public static final int sl_container = 0x7f08075c;

  public static final int sl_container_asr = 0x7f08075d;

  public static final int sl_container_click = 0x7f08075e;

  public static final int sl_container_draw = 0x7f08075f;

  public static final int sl_container_upload = 0x7f080760;

  public static final int slide = 0x7f080761;

  public static final int smallLabel = 0x7f080762;

  public static final int snackbar_action = 0x7f080763;

  public static final int snackbar_text = 0x7f080764;

  public static final int snap = 0x7f080765;

  public static final int snapMargins = 0x7f080766;

  public static final int software = 0x7f080767;

  /**
   * space_around, space_between and space_evenly (0x7f080768 to 0x7f08076a) are ordered by the
   * word after "space_". spacer (0x7f08076b) comes after them because 'r' is higher than '_'.
   */
  public static final int space_around = 0x7f080768;

  public static final int space_between = 0x7f080769;

  public static final int space_evenly = 0x7f08076a;

  public static final int spacer = 0x7f08076b;

  public static final int special_effects_controller_view_tag = 0x7f08076c;

  public static final int speed_bar = 0x7f08076d;

  public static final int spline = 0x7f08076e;

  public static final int split_action_bar = 0x7f08076f;

  /**
   * spread (0x7f080770) comes before spread_inside (0x7f080771) because it is a prefix.
   */
  public static final int spread = 0x7f080770;

  public static final int spread_inside = 0x7f080771;

  public static final int square = 0x7f080772;

  public static final int sr_make_details = 0x7f080773;

  /**
   * src_atop, src_in and src_over (0x7f080774 to 0x7f080776) are ordered by the text after "src_".
   */
  public static final int src_atop = 0x7f080774;

  public static final int src_in = 0x7f080775;

  public static final int src_over = 0x7f080776;

  /**
   * The five srl_classics_ fields (0x7f080777 to 0x7f08077b) are ordered arrow, center, progress,
   * title, update.
   */
  public static final int srl_classics_arrow = 0x7f080777;

  public static final int srl_classics_center = 0x7f080778;

  public static final int srl_classics_progress = 0x7f080779;

  public static final int srl_classics_title = 0x7f08077a;

  public static final int srl_classics_update = 0x7f08077b;

  public static final int standard = 0x7f08077c;

  /**
   * start (0x7f08077d) is followed by startHorizontal and startVertical (0x7f08077e, 0x7f08077f),
   * then start_layout (0x7f080780). The camel-case forms again come before the underscored one.
   */
  public static final int start = 0x7f08077d;

  public static final int startHorizontal = 0x7f08077e;

  public static final int startVertical = 0x7f08077f;

  public static final int start_layout = 0x7f080780;

  public static final int state_aspect_ratio = 0x7f080781;

  public static final int state_rotate = 0x7f080782;

  public static final int state_scale = 0x7f080783;

  public static final int staticLayout = 0x7f080784;

  public static final int staticPostLayout = 0x7f080785;

  public static final int static_loading = 0x7f080786;

  public static final int static_play_mode_selector = 0x7f080787;

  public static final int status_bar_latest_event_content = 0x7f080788;

  public static final int status_bar_view = 0x7f080789;

  /**
   * status_draft (0x7f08078a) and status_passed (0x7f08078b) are adjacent single ids, separate
   * from status_bar_latest_event_content and status_bar_view just before them.
   */
  public static final int status_draft = 0x7f08078a;

  public static final int status_passed = 0x7f08078b;

  public static final int stop = 0x7f08078c;

  public static final int stretch = 0x7f08078d;

  /**
   * studentInfoView (0x7f08078e) is followed by studentInfoView_type and studentInfoView_week,
   * then studentView (0x7f080791). All names beginning "studentI" sort before "studentV".
   */
  public static final int studentInfoView = 0x7f08078e;

  public static final int studentInfoView_type = 0x7f08078f;

  public static final int studentInfoView_week = 0x7f080790;

  public static final int studentView = 0x7f080791;

  public static final int submenuarrow = 0x7f080792;

  public static final int submit_area = 0x7f080793;

  public static final int surface_container = 0x7f080794;

  public static final int surface_view = 0x7f080795;

  public static final int svbar_color_paint = 0x7f080796;

  /**
   * t6_stars_container (0x7f080797) sorts before tabMode (0x7f080798) because the digit '6' is
   * lower than 'a'.
   */
  public static final int t6_stars_container = 0x7f080797;

  public static final int tabMode = 0x7f080798;

  /**
   * tab_layout (0x7f080799) is followed by tab_line, tab_line1 and tab_line2 (0x7f08079a to
   * 0x7f08079c), with the bare tab_line first. tablayout_main_img (0x7f08079d) comes after every
   * tab_ name because 'l' is higher than '_'.
   */
  public static final int tab_layout = 0x7f080799;

  public static final int tab_line = 0x7f08079a;

  public static final int tab_line1 = 0x7f08079b;

  public static final int tab_line2 = 0x7f08079c;

  public static final int tablayout_main_img = 0x7f08079d;

  public static final int tag_accessibility_actions = 0x7f08079e;

  public static final int tag_accessibility_clickable_spans = 0x7f08079f;

  public static final int tag_accessibility_heading = 0x7f0807a0;

  public static final int tag_accessibility_pane_title = 0x7f0807a1;

  public static final int tag_on_apply_window_listener = 0x7f0807a2;

  public static final int tag_on_receive_content_listener = 0x7f0807a3;

  public static final int tag_on_receive_content_mime_types = 0x7f0807a4;

  public static final int tag_screen_reader_focusable = 0x7f0807a5;

  public static final int tag_state_description = 0x7f0807a6;

  public static final int tag_transition_group = 0x7f0807a7;

  public static final int tag_unhandled_key_event_manager = 0x7f0807a8;

  public static final int tag_unhandled_key_listeners = 0x7f0807a9;

  public static final int tag_window_insets_animation_callback = 0x7f0807aa;

  /**
   * take_photo_for_change_background has five forms at 0x7f0807ab to 0x7f0807af. Each value is its
   * btn_take_photo_for_change_background twin plus 0x4c9.
   */
  public static final int take_photo_for_change_background = 0x7f0807ab;

  public static final int take_photo_for_change_background_asr = 0x7f0807ac;

  public static final int take_photo_for_change_background_click = 0x7f0807ad;

  public static final int take_photo_for_change_background_draw = 0x7f0807ae;

  public static final int take_photo_for_change_background_upload = 0x7f0807af;

  public static final int test_checkbox_android_button_tint = 0x7f0807b0;

  public static final int test_checkbox_app_button_tint = 0x7f0807b1;

  /**
   * text (0x7f0807b2) is followed by text2, textEnd, textSpacerNoButtons, textSpacerNoTitle,
   * textStart, textView and textWatcher, and only then by text_caring_type (0x7f0807ba). Digits
   * and uppercase letters both sort before '_'.
   */
  public static final int text = 0x7f0807b2;

  public static final int text2 = 0x7f0807b3;

  public static final int textEnd = 0x7f0807b4;

  public static final int textSpacerNoButtons = 0x7f0807b5;

  public static final int textSpacerNoTitle = 0x7f0807b6;

  public static final int textStart = 0x7f0807b7;

  public static final int textView = 0x7f0807b8;

  public static final int textWatcher = 0x7f0807b9;

  public static final int text_caring_type = 0x7f0807ba;

  public static final int text_input_end_icon = 0x7f0807bb;

  public static final int text_input_start_icon = 0x7f0807bc;

  /**
   * text_layout has five forms at 0x7f0807bd to 0x7f0807c1.
   */
  public static final int text_layout = 0x7f0807bd;

  public static final int text_layout_asr = 0x7f0807be;

  public static final int text_layout_click = 0x7f0807bf;

  public static final int text_layout_draw = 0x7f0807c0;

  public static final int text_layout_upload = 0x7f0807c1;

  public static final int text_tip_icon = 0x7f0807c2;

  public static final int text_view_crop = 0x7f0807c3;

  public static final int text_view_rotate = 0x7f0807c4;

  public static final int text_view_scale = 0x7f0807c5;

  /**
   * The textinput_ fields (0x7f0807c6 to 0x7f0807cb) come after every text_ name because 'i' is
   * higher than '_'.
   */
  public static final int textinput_counter = 0x7f0807c6;

  public static final int textinput_error = 0x7f0807c7;

  public static final int textinput_helper_text = 0x7f0807c8;

  public static final int textinput_placeholder = 0x7f0807c9;

  public static final int textinput_prefix_text = 0x7f0807ca;

  public static final int textinput_suffix_text = 0x7f0807cb;

  public static final int texture_view = 0x7f0807cc;

  public static final int themeTypeIndicator = 0x7f0807cd;

  public static final int theme_pavilion_view_pager = 0x7f0807ce;

  public static final int time = 0x7f0807cf;

  public static final int timeView = 0x7f0807d0;

  public static final int timepicker = 0x7f0807d1;

  /**
   * title (0x7f0807d2) is followed by titleBar and titleDividerNoCustom, then title_container and
   * title_template. tvTitle (0x7f0807ef) and tv_title (0x7f0808c4) are further separate ids.
   */
  public static final int title = 0x7f0807d2;

  public static final int titleBar = 0x7f0807d3;

  public static final int titleDividerNoCustom = 0x7f0807d4;

  public static final int title_container = 0x7f0807d5;

  public static final int title_template = 0x7f0807d6;

  public static final int toggle = 0x7f0807d7;

  public static final int toolbar = 0x7f0807d8;

  public static final int toolbar_title = 0x7f0807d9;

  public static final int top = 0x7f0807da;

  public static final int topPanel = 0x7f0807db;

  public static final int topView = 0x7f0807dc;

  public static final int top_line = 0x7f0807dd;

  public static final int total = 0x7f0807de;

  public static final int totalView = 0x7f0807df;

  public static final int total_stars_container = 0x7f0807e0;

  public static final int touch_outside = 0x7f0807e1;

  public static final int train_type_layout = 0x7f0807e2;

  public static final int train_value_layout = 0x7f0807e3;

  public static final int transitionToEnd = 0x7f0807e4;

  public static final int transitionToStart = 0x7f0807e5;

  public static final int transition_current_scene = 0x7f0807e6;

  public static final int transition_layout_save = 0x7f0807e7;

  public static final int transition_position = 0x7f0807e8;

  public static final int transition_scene_layoutid_cache = 0x7f0807e9;

  public static final int transition_transform = 0x7f0807ea;

  public static final int triangle = 0x7f0807eb;

  /**
   * tvCamera, tvCheck, tvSure and tvTitle (0x7f0807ec to 0x7f0807ef) sort before every tv_ name
   * because their uppercase letters are lower than '_'.
   */
  public static final int tvCamera = 0x7f0807ec;

  public static final int tvCheck = 0x7f0807ed;

  public static final int tvSure = 0x7f0807ee;

  public static final int tvTitle = 0x7f0807ef;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop (0x7f0807f0 to 0x7f0807f2) come before
   * tv_after_playing_dismiss (0x7f0807f3), because an uppercase letter right after "tv_" sorts
   * before any lowercase one.
   */
  public static final int tv_PlayPause = 0x7f0807f0;

  public static final int tv_Quit = 0x7f0807f1;

  public static final int tv_Stop = 0x7f0807f2;

  public static final int tv_after_playing_dismiss = 0x7f0807f3;

  public static final int tv_afternoon_rest = 0x7f0807f4;

  public static final int tv_afternoon_sleep_time = 0x7f0807f5;

  public static final int tv_afternoon_sleep_time_value = 0x7f0807f6;

  public static final int tv_afternoon_wake_time = 0x7f0807f7;

  public static final int tv_afternoon_wake_time_value = 0x7f0807f8;

  public static final int tv_agree = 0x7f0807f9;

  public static final int tv_alpha_name = 0x7f0807fa;

  public static final int tv_auto_buy = 0x7f0807fb;

  public static final int tv_auto_stars = 0x7f0807fc;

  public static final int tv_back = 0x7f0807fd;

  public static final int tv_brightness = 0x7f0807fe;

  /**
   * tv_bule_star_total (0x7f0807ff) is spelled that way in this class, so it sorts among the "b"
   * names. tv_purple_star_total, tv_red_star_total and tv_yellow_star_total sit far apart because
   * their first words differ.
   */
  public static final int tv_bule_star_total = 0x7f0807ff;

  public static final int tv_cancel = 0x7f080800;

  public static final int tv_cancel_inlay_style = 0x7f080801;

  public static final int tv_caring_type = 0x7f080802;

  public static final int tv_center = 0x7f080803;

  public static final int tv_child_icon_size = 0x7f080804;

  public static final int tv_class = 0x7f080805;

  public static final int tv_class_name = 0x7f080806;

  public static final int tv_code = 0x7f080807;

  public static final int tv_code_tab = 0x7f080808;

  public static final int tv_color_name = 0x7f080809;

  public static final int tv_confirm = 0x7f08080a;

  public static final int tv_content = 0x7f08080b;

  public static final int tv_content1 = 0x7f08080c;

  public static final int tv_content2 = 0x7f08080d;

  public static final int tv_count = 0x7f08080e;

  public static final int tv_count_time = 0x7f08080f;

  public static final int tv_create_theme = 0x7f080810;

  public static final int tv_create_time = 0x7f080811;

  public static final int tv_creater = 0x7f080812;

  public static final int tv_current = 0x7f080813;

  public static final int tv_current_time = 0x7f080814;

  public static final int tv_delete = 0x7f080815;

  /**
   * tv_dependence_value (0x7f080816) is followed by tv_dependence_value_false and
   * tv_dependence_value_true (0x7f080817, 0x7f080818), since "false" sorts before "true".
   */
  public static final int tv_dependence_value = 0x7f080816;

  public static final int tv_dependence_value_false = 0x7f080817;

  public static final int tv_dependence_value_true = 0x7f080818;

  public static final int tv_detail = 0x7f080819;

  public static final int tv_dialog_age = 0x7f08081a;

  public static final int tv_dialog_cancel = 0x7f08081b;

  public static final int tv_dialog_cover = 0x7f08081c;

  public static final int tv_dialog_create = 0x7f08081d;

  public static final int tv_dialog_languages = 0x7f08081e;

  public static final int tv_dialog_reset_times = 0x7f08081f;

  public static final int tv_dialog_save = 0x7f080820;

  public static final int tv_dialog_time_cancel = 0x7f080821;

  public static final int tv_dialog_time_infinite = 0x7f080822;

  public static final int tv_dialog_time_title = 0x7f080823;

  public static final int tv_dialog_train_type = 0x7f080824;

  /**
   * tv_difficulty (0x7f080825) and tv_difficulty_value (0x7f080826) come first. Then come
   * _difficulty, _easy and _middle (0x7f080827 to 0x7f080829) in text order, which is not an
   * easy-to-hard order.
   */
  public static final int tv_difficulty = 0x7f080825;

  public static final int tv_difficulty_value = 0x7f080826;

  public static final int tv_difficulty_value_difficulty = 0x7f080827;

  public static final int tv_difficulty_value_easy = 0x7f080828;

  public static final int tv_difficulty_value_middle = 0x7f080829;

  public static final int tv_download = 0x7f08082a;

  public static final int tv_draft_people = 0x7f08082b;

  public static final int tv_draft_times = 0x7f08082c;

  public static final int tv_duration = 0x7f08082d;

  public static final int tv_email = 0x7f08082e;

  public static final int tv_empty = 0x7f08082f;

  public static final int tv_error = 0x7f080830;

  public static final int tv_every_time = 0x7f080831;

  public static final int tv_every_time_detail = 0x7f080832;

  public static final int tv_exit = 0x7f080833;

  public static final int tv_eye_care = 0x7f080834;

  /**
   * tv_finite has bare, _asr and _draw (0x7f080835 to 0x7f080837), and tv_infinite has the same
   * three (0x7f08084f to 0x7f080851). Each tv_infinite value is its tv_finite twin plus 0x1a.
   */
  public static final int tv_finite = 0x7f080835;

  public static final int tv_finite_asr = 0x7f080836;

  public static final int tv_finite_draw = 0x7f080837;

  public static final int tv_first_buy = 0x7f080838;

  public static final int tv_first_frame = 0x7f080839;

  public static final int tv_first_frame_asr = 0x7f08083a;

  public static final int tv_first_frame_draw = 0x7f08083b;

  public static final int tv_folder_name = 0x7f08083c;

  public static final int tv_forbidden_time = 0x7f08083d;

  /**
   * The tv_gif_ fields run dismiss, finite, first_frame, infinite, stop_first_frame (0x7f08083f to
   * 0x7f080843). tv_gif (0x7f08083e) comes first as their prefix.
   */
  public static final int tv_gif = 0x7f08083e;

  public static final int tv_gif_dismiss = 0x7f08083f;

  public static final int tv_gif_finite = 0x7f080840;

  public static final int tv_gif_first_frame = 0x7f080841;

  public static final int tv_gif_infinite = 0x7f080842;

  public static final int tv_gif_stop_first_frame = 0x7f080843;

  public static final int tv_has_advert_value_s = 0x7f080844;

  public static final int tv_has_advert_value_tp = 0x7f080845;

  public static final int tv_has_caring_value = 0x7f080846;

  public static final int tv_has_four_corners_value = 0x7f080847;

  public static final int tv_has_narrate = 0x7f080848;

  public static final int tv_has_narrate_value = 0x7f080849;

  public static final int tv_has_pay_value = 0x7f08084a;

  public static final int tv_hint = 0x7f08084b;

  public static final int tv_import_theme = 0x7f08084c;

  public static final int tv_independence = 0x7f08084d;

  public static final int tv_index = 0x7f08084e;

  public static final int tv_infinite = 0x7f08084f;

  public static final int tv_infinite_asr = 0x7f080850;

  public static final int tv_infinite_draw = 0x7f080851;

  public static final int tv_info = 0x7f080852;

  public static final int tv_isGif = 0x7f080853;

  public static final int tv_language_type_title = 0x7f080854;

  public static final int tv_loading = 0x7f080855;

  public static final int tv_long_chart = 0x7f080856;

  public static final int tv_make = 0x7f080857;

  public static final int tv_manual_stars = 0x7f080858;

  public static final int tv_media_num = 0x7f080859;

  public static final int tv_member_price = 0x7f08085a;

  public static final int tv_member_recharge_buy = 0x7f08085b;

  public static final int tv_member_recharge_title = 0x7f08085c;

  /**
   * tv_musicStatus, tv_musicTime and tv_musicTotal (0x7f08085d to 0x7f08085f) come before tv_name
   * because "mu" is lower than "na". They are ordered by S, Ti and To.
   */
  public static final int tv_musicStatus = 0x7f08085d;

  public static final int tv_musicTime = 0x7f08085e;

  public static final int tv_musicTotal = 0x7f08085f;

  public static final int tv_name = 0x7f080860;

  public static final int tv_name_scene_click_tips = 0x7f080861;

  public static final int tv_next_question_type_title = 0x7f080862;

  public static final int tv_night_rest = 0x7f080863;

  public static final int tv_night_sleep_time = 0x7f080864;

  public static final int tv_night_sleep_time_value = 0x7f080865;

  public static final int tv_night_wake_time = 0x7f080866;

  public static final int tv_night_wake_time_value = 0x7f080867;

  /**
   * tv_num (0x7f080868) comes before tv_number (0x7f080869), and both come before tv_number_0 to
   * _9. tv_num is a prefix of tv_number.
   */
  public static final int tv_num = 0x7f080868;

  public static final int tv_number = 0x7f080869;

  /**
   * tv_number_0 to tv_number_9 take 0x7f08086a to 0x7f080873. Every suffix is a single digit, so
   * text order equals numeric order and tv_number_0 + d gives tv_number_d for d from 0 to 9. The
   * accessibility_custom_action_ group, with two-digit suffixes, does not allow this arithmetic.
   */
  public static final int tv_number_0 = 0x7f08086a;

  public static final int tv_number_1 = 0x7f08086b;

  public static final int tv_number_2 = 0x7f08086c;

  public static final int tv_number_3 = 0x7f08086d;

  public static final int tv_number_4 = 0x7f08086e;

  public static final int tv_number_5 = 0x7f08086f;

  public static final int tv_number_6 = 0x7f080870;

  public static final int tv_number_7 = 0x7f080871;

  public static final int tv_number_8 = 0x7f080872;

  public static final int tv_number_9 = 0x7f080873;

  public static final int tv_order = 0x7f080874;

  public static final int tv_parent_limited = 0x7f080875;

  public static final int tv_password_tab = 0x7f080876;

  public static final int tv_path = 0x7f080877;

  public static final int tv_pay_type = 0x7f080878;

  public static final int tv_price_rmb = 0x7f080879;

  public static final int tv_privacy = 0x7f08087a;

  public static final int tv_privacy_tips = 0x7f08087b;

  public static final int tv_purple_star_total = 0x7f08087c;

  public static final int tv_qq = 0x7f08087d;

  public static final int tv_question_type_cancel = 0x7f08087e;

  public static final int tv_question_type_save = 0x7f08087f;

  public static final int tv_recharge = 0x7f080880;

  public static final int tv_red_star_total = 0x7f080881;

  public static final int tv_report_des = 0x7f080882;

  public static final int tv_report_id = 0x7f080883;

  public static final int tv_report_name = 0x7f080884;

  public static final int tv_report_upload_time = 0x7f080885;

  public static final int tv_reset_times = 0x7f080886;

  public static final int tv_right = 0x7f080887;

  public static final int tv_right_order = 0x7f080888;

  public static final int tv_right_other = 0x7f080889;

  public static final int tv_right_value = 0x7f08088a;

  public static final int tv_row = 0x7f08088b;

  public static final int tv_s_photo_tips = 0x7f08088c;

  public static final int tv_scan_tab = 0x7f08088d;

  public static final int tv_score_type_cancel = 0x7f08088e;

  public static final int tv_score_type_save = 0x7f08088f;

  public static final int tv_score_type_title = 0x7f080890;

  public static final int tv_select_picture_cancel = 0x7f080891;

  public static final int tv_select_picture_sure = 0x7f080892;

  public static final int tv_select_picture_type_title = 0x7f080893;

  public static final int tv_selected = 0x7f080894;

  public static final int tv_service_content = 0x7f080895;

  public static final int tv_sign = 0x7f080896;

  public static final int tv_speck_story_num = 0x7f080897;

  /**
   * The tv_star_ fields from 0x7f080898 to 0x7f0808a6 follow text order. tv_star_count_machine,
   * _manual, _purple_manual and _teacher (0x7f08089a to 0x7f08089d) are ordered by their last
   * word.
   */
  public static final int tv_star_all = 0x7f080898;

  public static final int tv_star_auto = 0x7f080899;

  public static final int tv_star_count_machine = 0x7f08089a;

  public static final int tv_star_count_manual = 0x7f08089b;

  public static final int tv_star_count_purple_manual = 0x7f08089c;

  public static final int tv_star_count_teacher = 0x7f08089d;

  public static final int tv_star_manual = 0x7f08089e;

  public static final int tv_star_number = 0x7f08089f;

  /**
   * tv_star_price (0x7f0808a0) is followed by the four colour forms blue, red, violet, yellow
   * (0x7f0808a1 to 0x7f0808a4). tv_ has no _has, _surplus or _use slots, unlike the et_ and iv_
   * grids.
   */
  public static final int tv_star_price = 0x7f0808a0;

  public static final int tv_star_price_blue = 0x7f0808a1;

  public static final int tv_star_price_red = 0x7f0808a2;

  public static final int tv_star_price_violet = 0x7f0808a3;

  public static final int tv_star_price_yellow = 0x7f0808a4;

  public static final int tv_star_speck_story = 0x7f0808a5;

  public static final int tv_star_speck_violet = 0x7f0808a6;

  public static final int tv_static_dismiss = 0x7f0808a7;

  public static final int tv_static_stay = 0x7f0808a8;

  public static final int tv_status = 0x7f0808a9;

  public static final int tv_status_tips = 0x7f0808aa;

  public static final int tv_stop_first_frame = 0x7f0808ab;

  public static final int tv_stop_first_frame_asr = 0x7f0808ac;

  public static final int tv_student_name = 0x7f0808ad;

  public static final int tv_subject_size = 0x7f0808ae;

  public static final int tv_sure = 0x7f0808af;

  public static final int tv_sure_inlay_style = 0x7f0808b0;

  public static final int tv_t6_stars = 0x7f0808b1;

  public static final int tv_tab = 0x7f0808b2;

  public static final int tv_tab1 = 0x7f0808b3;

  public static final int tv_tab2 = 0x7f0808b4;

  /**
   * tv_text has five forms at 0x7f0808b5 to 0x7f0808b9, the same layout as text_layout at
   * 0x7f0807bd.
   */
  public static final int tv_text = 0x7f0808b5;

  public static final int tv_text_asr = 0x7f0808b6;

  public static final int tv_text_click = 0x7f0808b7;

  public static final int tv_text_draw = 0x7f0808b8;

  public static final int tv_text_upload = 0x7f0808b9;

  public static final int tv_theme_code = 0x7f0808ba;

  public static final int tv_theme_maker = 0x7f0808bb;

  public static final int tv_theme_name = 0x7f0808bc;

  public static final int tv_theme_type = 0x7f0808bd;

  public static final int tv_time = 0x7f0808be;

  public static final int tv_time_title = 0x7f0808bf;

  public static final int tv_time_value = 0x7f0808c0;

  public static final int tv_tip = 0x7f0808c1;

  public static final int tv_tips = 0x7f0808c2;

  public static final int tv_tips_title = 0x7f0808c3;

  public static final int tv_title = 0x7f0808c4;

  public static final int tv_title_inlay_style = 0x7f0808c5;

  public static final int tv_total = 0x7f0808c6;

  public static final int tv_total_stars = 0x7f0808c7;

  public static final int tv_tp_photo_tips = 0x7f0808c8;

  public static final int tv_train_type = 0x7f0808c9;

  public static final int tv_train_type_name = 0x7f0808ca;

  /**
   * tv_type (0x7f0808cb) is followed by tv_type_value (0x7f0808cc) and then _story, _thinking,
   * _training, _voice (0x7f0808cd to 0x7f0808d0). thinking sorts before training because 'h' is
   * lower than 'r'.
   */
  public static final int tv_type = 0x7f0808cb;

  public static final int tv_type_value = 0x7f0808cc;

  public static final int tv_type_value_story = 0x7f0808cd;

  public static final int tv_type_value_thinking = 0x7f0808ce;

  public static final int tv_type_value_training = 0x7f0808cf;

  public static final int tv_type_value_voice = 0x7f0808d0;

  public static final int tv_un_limited = 0x7f0808d1;

  public static final int tv_video = 0x7f0808d2;

  public static final int tv_video_first_frame = 0x7f0808d3;

  public static final int tv_video_tail_frame = 0x7f0808d4;

  public static final int tv_volume = 0x7f0808d5;

  public static final int tv_week = 0x7f0808d6;

  public static final int tv_welcome = 0x7f0808d7;

  public static final int tv_yellow_star_total = 0x7f0808d8;

  public static final int typeLayout = 0x7f0808d9;

  /**
   * ucrop (0x7f0808da) comes before ucrop_frame and ucrop_photobox (0x7f0808db, 0x7f0808dc)
   * because it is their prefix.
   */
  public static final int ucrop = 0x7f0808da;

  public static final int ucrop_frame = 0x7f0808db;

  public static final int ucrop_photobox = 0x7f0808dc;

  public static final int unchecked = 0x7f0808dd;

  public static final int uniform = 0x7f0808de;

  public static final int unlabeled = 0x7f0808df;

  public static final int up = 0x7f0808e0;

  public static final int useLogo = 0x7f0808e1;

  /**
   * v1 (0x7f0808e2) is followed by v1_afternoon (0x7f0808e3) before v2 (0x7f0808e4). v1_afternoon
   * shares the "v1" prefix, so v2 = v1 + 2, not v1 + 1.
   */
  public static final int v1 = 0x7f0808e2;

  public static final int v1_afternoon = 0x7f0808e3;

  public static final int v2 = 0x7f0808e4;

  public static final int v2_afternoon = 0x7f0808e5;

  /**
   * v3 (0x7f0808e6) has no _afternoon form. The next name, v_age (0x7f0808e7), sorts after it
   * because the digit '3' is lower than '_'.
   */
  public static final int v3 = 0x7f0808e6;

  public static final int v_age = 0x7f0808e7;

  public static final int v_background = 0x7f0808e8;

  /**
   * v_click_position_four, _one, _three and _two take 0x7f0808e9 to 0x7f0808ec. Like the other
   * position sets, they run four, one, three, two by value.
   */
  public static final int v_click_position_four = 0x7f0808e9;

  public static final int v_click_position_one = 0x7f0808ea;

  public static final int v_click_position_three = 0x7f0808eb;

  public static final int v_click_position_two = 0x7f0808ec;

  public static final int v_click_times = 0x7f0808ed;

  public static final int v_cloud = 0x7f0808ee;

  public static final int v_cover = 0x7f0808ef;

  public static final int v_dialog_time_invisible = 0x7f0808f0;

  public static final int v_difficult = 0x7f0808f1;

  /**
   * v_divider1 to v_divider4 take 0x7f0808f2 to 0x7f0808f5, so v_divider1 + (n - 1) gives
   * v_dividern.
   */
  public static final int v_divider1 = 0x7f0808f2;

  public static final int v_divider2 = 0x7f0808f3;

  public static final int v_divider3 = 0x7f0808f4;

  public static final int v_divider4 = 0x7f0808f5;

  public static final int v_frame = 0x7f0808f6;

  public static final int v_frame_mask = 0x7f0808f7;

  public static final int v_import_audio = 0x7f0808f8;

  public static final int v_key = 0x7f0808f9;

  /**
   * v_language1 to v_language3 (0x7f0808fa to 0x7f0808fc) come before v_language_home and
   * v_language_home_2 (0x7f0808fd, 0x7f0808fe), because digits sort before '_'.
   */
  public static final int v_language1 = 0x7f0808fa;

  public static final int v_language2 = 0x7f0808fb;

  public static final int v_language3 = 0x7f0808fc;

  public static final int v_language_home = 0x7f0808fd;

  public static final int v_language_home_2 = 0x7f0808fe;

  public static final int v_like_mask = 0x7f0808ff;

  public static final int v_line = 0x7f080900;

  public static final int v_lock = 0x7f080901;

  public static final int v_locker = 0x7f080902;

  public static final int v_logo = 0x7f080903;

  public static final int v_mask = 0x7f080904;

  public static final int v_mask_click_limit = 0x7f080905;

  public static final int v_page = 0x7f080906;

  public static final int v_play = 0x7f080907;

  public static final int v_play_src_audio = 0x7f080908;

  /**
   * v_record_position_four, _one, _three and _two take 0x7f080909 to 0x7f08090c. Each value is its
   * v_click_position_ twin plus 0x20.
   */
  public static final int v_record_position_four = 0x7f080909;

  public static final int v_record_position_one = 0x7f08090a;

  public static final int v_record_position_three = 0x7f08090b;

  public static final int v_record_position_two = 0x7f08090c;

  public static final int v_refresh = 0x7f08090d;

  public static final int v_replacement_image_flag = 0x7f08090e;

  public static final int v_result = 0x7f08090f;

  public static final int v_result_mask = 0x7f080910;

  public static final int v_sandy_clock = 0x7f080911;

  public static final int v_score = 0x7f080912;

  public static final int v_selector = 0x7f080913;

  public static final int v_setting = 0x7f080914;

  /**
   * v_star (0x7f080915) is followed by v_star1 to v_star3 (0x7f080916 to 0x7f080918), then
   * v_star_all (0x7f080919) and the other underscored forms.
   */
  public static final int v_star = 0x7f080915;

  public static final int v_star1 = 0x7f080916;

  public static final int v_star2 = 0x7f080917;

  public static final int v_star3 = 0x7f080918;

  public static final int v_star_all = 0x7f080919;

  public static final int v_star_auto = 0x7f08091a;

  public static final int v_star_manual = 0x7f08091b;

  public static final int v_star_speck_story = 0x7f08091c;

  public static final int v_star_speck_story_violet = 0x7f08091d;

  public static final int v_star_tool = 0x7f08091e;

  public static final int v_statistics_add2 = 0x7f08091f;

  public static final int v_status = 0x7f080920;

  public static final int v_tag = 0x7f080921;

  public static final int v_tool = 0x7f080922;

  public static final int v_video_sign = 0x7f080923;

  public static final int v_voice = 0x7f080924;

  public static final int v_voice_sign = 0x7f080925;

  /**
   * value_layout (0x7f080926) comes after every v_ name, because 'a' is higher than '_'.
   * verify_code_container and vertical follow in text order.
   */
  public static final int value_layout = 0x7f080926;

  public static final int verify_code_container = 0x7f080927;

  public static final int vertical = 0x7f080928;

  /**
   * video (0x7f080929) comes first, then video_control_tail through video_view (0x7f08092a to
   * 0x7f080931), ordered by the word after "video_".
   */
  public static final int video = 0x7f080929;

  public static final int video_control_tail = 0x7f08092a;

  public static final int video_current_time = 0x7f08092b;

  public static final int video_item = 0x7f08092c;

  public static final int video_line = 0x7f08092d;

  public static final int video_play_mode_selector = 0x7f08092e;

  public static final int video_play_preview = 0x7f08092f;

  public static final int video_quality_wrapper_area = 0x7f080930;

  public static final int video_view = 0x7f080931;

  /**
   * view (0x7f080932) is followed by view2, viewBorder and viewClickMask (0x7f080933 to
   * 0x7f080935), then view_bac (0x7f080936). Digits sort before uppercase letters, which sort
   * before '_'.
   */
  public static final int view = 0x7f080932;

  public static final int view2 = 0x7f080933;

  public static final int viewBorder = 0x7f080934;

  public static final int viewClickMask = 0x7f080935;

  public static final int view_bac = 0x7f080936;

  public static final int view_close = 0x7f080937;

  public static final int view_count_tag = 0x7f080938;

  public static final int view_download = 0x7f080939;

  public static final int view_index_tag = 0x7f08093a;

  public static final int view_none_theme = 0x7f08093b;

  public static final int view_offset_helper = 0x7f08093c;

  public static final int view_overlay = 0x7f08093d;

  public static final int view_tag = 0x7f08093e;

  /**
   * The three view_tree_ fields (0x7f08093f to 0x7f080941) are ordered lifecycle_owner,
   * saved_state_registry_owner, view_model_store_owner.
   */
  public static final int view_tree_lifecycle_owner = 0x7f08093f;

  public static final int view_tree_saved_state_registry_owner = 0x7f080940;

  public static final int view_tree_view_model_store_owner = 0x7f080941;

  public static final int view_un_enable = 0x7f080942;

  public static final int view_unselected = 0x7f080943;

  public static final int view_upload_edit_image = 0x7f080944;

  public static final int view_upload_edit_video = 0x7f080945;

  /**
   * visible (0x7f080946) comes before visible_removing_fragment_view_tag (0x7f080947) because it
   * is a prefix.
   */
  public static final int visible = 0x7f080946;

  public static final int visible_removing_fragment_view_tag = 0x7f080947;

  public static final int voiceView = 0x7f080948;

  public static final int volumeView = 0x7f080949;

  public static final int volume_image_tip = 0x7f08094a;

  public static final int volume_progressbar = 0x7f08094b;

  /**
   * The vp_ fields (0x7f08094c to 0x7f080950) are ordered home, image_viewer, language_home,
   * make_home, scene_click_tips.
   */
  public static final int vp_home = 0x7f08094c;

  public static final int vp_image_viewer = 0x7f08094d;

  public static final int vp_language_home = 0x7f08094e;

  public static final int vp_make_home = 0x7f08094f;

  public static final int vp_scene_click_tips = 0x7f080950;

  public static final int web_view = 0x7f080951;

  public static final int week_indicator = 0x7f080952;

  public static final int withText = 0x7f080953;

  public static final int withinBounds = 0x7f080954;

  /**
   * wrap (0x7f080955) is followed by wrap_content and wrap_reverse (0x7f080956, 0x7f080957), and
   * only then by wrapper_controls (0x7f080958). '_' (0x5F) is lower than 'p' (0x70), so "wrap_"
   * names come before "wrapp" names.
   */
  public static final int wrap = 0x7f080955;

  public static final int wrap_content = 0x7f080956;

  public static final int wrap_reverse = 0x7f080957;

  public static final int wrapper_controls = 0x7f080958;

  public static final int wrapper_reset_rotate = 0x7f080959;

  public static final int wrapper_rotate_by_angle = 0x7f08095a;

  public static final int wrapper_states = 0x7f08095b;

  public static final int year = 0x7f08095c;

  public static final int zero_corner_chip = 0x7f08095d;

  public static final int zoom = 0x7f08095e;

  /**
   * The zxing_ fields run from 0x7f08095f to 0x7f08096b. zxing_decode (0x7f080964) comes before
   * zxing_decode_failed and zxing_decode_succeeded because it is their prefix.
   */
  public static final int zxing_back_button = 0x7f08095f;

  public static final int zxing_barcode_scanner = 0x7f080960;

  public static final int zxing_barcode_surface = 0x7f080961;

  public static final int zxing_camera_closed = 0x7f080962;

  public static final int zxing_camera_error = 0x7f080963;

  public static final int zxing_decode = 0x7f080964;

  public static final int zxing_decode_failed = 0x7f080965;

  public static final int zxing_decode_succeeded = 0x7f080966;

  public static final int zxing_possible_result_points = 0x7f080967;

  public static final int zxing_preview_failed = 0x7f080968;

  public static final int zxing_prewiew_size_ready = 0x7f080969;

  public static final int zxing_status_view = 0x7f08096a;

  /**
   * zxing_viewfinder_view ends the sequence at 0x7f08096b. Its offset 0x96b = 2411 from the first
   * value means 2412 values. That equals the number of fields declared, so the range from
   * 0x7f080000 to 0x7f08096b has no gaps and no repeats.
   */
  public static final int zxing_viewfinder_view = 0x7f08096b;

  /**
   * The private constructor stops code outside this class from creating an instance. Callers only
   * read the static fields, and nothing in the class calls the constructor.
   */
  private R$id() {}
}
