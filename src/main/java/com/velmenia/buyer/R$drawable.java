/*
 * Holds one int constant per drawable resource, so code can name a drawable by a Java identifier
 * rather than a raw number and pass it to Android calls such as Resources.getDrawable,
 * ContextCompat.getDrawable or ImageView.setImageResource. The class has no methods and no
 * instances, and every member is a static final int, so callers only read fields and nothing
 * changes at run time. The 202 constants appear in ascending name order, and their values rise by
 * one in that same order from 0x7f070000 to 0x7f0700c9, so no two fields share a value. Each value
 * is a compile-time constant, so javac copies it into every class that uses it, and those classes
 * keep the old number until they are recompiled.
 */
package com.velmenia.buyer;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated. Its fields are always read statically, as R$drawable.name.
 */
public final class R$drawable {
  /**
   * The first entry has low 16 bits 0x0000 and each later field adds one. A field's zero-based
   * position in the list is therefore its value minus 0x7f070000; abc_btn_check_material, the
   * fourth field, is 0x7f070003, index 3.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
  
  public static final int abc_action_bar_item_background_material = 0x7f070001;
  
  public static final int abc_btn_borderless_material = 0x7f070002;
  
  public static final int abc_btn_check_material = 0x7f070003;
  
  public static final int abc_btn_check_material_anim = 0x7f070004;
  
  /**
   * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are separate constants with
   * neighbouring IDs 0x7f070005 and 0x7f070006. The numeric suffix is only part of the name and
   * has no bearing on the value.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;
  
  public static final int abc_btn_colored_material = 0x7f070007;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f070008;
  
  public static final int abc_btn_radio_material = 0x7f070009;
  
  public static final int abc_btn_radio_material_anim = 0x7f07000a;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000b;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000c;
  
  /**
   * The switch entries continue the run at 0x7f07000d and 0x7f07000e. Their names sort after
   * abc_btn_radio_ because 's' follows 'r', which is why they come after the radio entries.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000d;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000e;
  
  public static final int abc_cab_background_internal_bg = 0x7f07000f;
  
  public static final int abc_cab_background_top_material = 0x7f070010;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070011;
  
  public static final int abc_control_background_material = 0x7f070012;
  
  public static final int abc_dialog_material_background = 0x7f070013;
  
  public static final int abc_edit_text_material = 0x7f070014;
  
  public static final int abc_ic_ab_back_material = 0x7f070015;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070016;
  
  public static final int abc_ic_clear_material = 0x7f070017;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070018;
  
  public static final int abc_ic_go_search_api_material = 0x7f070019;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001a;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001b;
  
  public static final int abc_ic_menu_overflow_material = 0x7f07001c;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001d;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001e;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001f;
  
  public static final int abc_ic_search_api_material = 0x7f070020;
  
  public static final int abc_ic_voice_search_api_material = 0x7f070021;
  
  public static final int abc_item_background_holo_dark = 0x7f070022;
  
  public static final int abc_item_background_holo_light = 0x7f070023;
  
  public static final int abc_list_divider_material = 0x7f070024;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f070025;
  
  public static final int abc_list_focused_holo = 0x7f070026;
  
  public static final int abc_list_longpressed_holo = 0x7f070027;
  
  public static final int abc_list_pressed_holo_dark = 0x7f070028;
  
  public static final int abc_list_pressed_holo_light = 0x7f070029;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002a;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f07002b;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f07002c;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f07002d;
  
  public static final int abc_list_selector_holo_dark = 0x7f07002e;
  
  public static final int abc_list_selector_holo_light = 0x7f07002f;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070030;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f070031;
  
  public static final int abc_ratingbar_indicator_material = 0x7f070032;
  
  public static final int abc_ratingbar_material = 0x7f070033;
  
  public static final int abc_ratingbar_small_material = 0x7f070034;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070035;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070036;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070037;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070038;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070039;
  
  public static final int abc_seekbar_thumb_material = 0x7f07003a;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f07003b;
  
  public static final int abc_seekbar_track_material = 0x7f07003c;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f07003d;
  
  public static final int abc_spinner_textfield_background_material = 0x7f07003e;
  
  public static final int abc_star_black_48dp = 0x7f07003f;
  
  public static final int abc_star_half_black_48dp = 0x7f070040;
  
  public static final int abc_switch_thumb_material = 0x7f070041;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f070042;
  
  public static final int abc_tab_indicator_material = 0x7f070043;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070044;
  
  /**
   * abc_text_cursor_material and the abc_text_select_handle_ entries sort before the
   * abc_textfield_ entries because '_' comes before 'f' in character order. As a result the text
   * handles take 0x7f070045 to 0x7f070048 and the text fields start at 0x7f070049.
   */
  public static final int abc_text_cursor_material = 0x7f070045;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f070046;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f070047;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f070048;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070049;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f07004a;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004b;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07004c;
  
  public static final int abc_textfield_search_material = 0x7f07004d;
  
  public static final int abc_vector_test = 0x7f07004e;
  
  /**
   * The abc_ entries end at abc_vector_test, 0x7f07004e (index 78), and bg_click_grey_ripple_oval
   * follows at 0x7f07004f with no gap. The ID run is shared by every name prefix rather than split
   * into separate ranges per group.
   */
  public static final int bg_click_grey_ripple_oval = 0x7f07004f;
  
  public static final int bg_click_white_corner_bottom_ripple_10dp = 0x7f070050;
  
  public static final int bg_click_white_corner_left_bottom_ripple_10dp = 0x7f070051;
  
  public static final int bg_click_white_corner_right_bottom_ripple_10dp = 0x7f070052;
  
  public static final int bg_click_yellow_ripple_25dp = 0x7f070053;
  
  /**
   * bg_corner_while30_shape_24dp comes before bg_corner_while_shape_24dp because '3' sorts before
   * '_'. The digit form therefore gets the lower value, 0x7f070054 against 0x7f070055.
   */
  public static final int bg_corner_while30_shape_24dp = 0x7f070054;
  
  public static final int bg_corner_while_shape_24dp = 0x7f070055;
  
  public static final int bg_corner_white_shape_10dp = 0x7f070056;
  
  public static final int bg_corner_white_top_shape_10dp = 0x7f070057;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f070058;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070059;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f07005a;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07005b;
  
  public static final int btn_radio_off_mtrl = 0x7f07005c;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07005d;
  
  public static final int btn_radio_on_mtrl = 0x7f07005e;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07005f;
  
  public static final int check = 0x7f070060;
  
  public static final int common_full_open_on_phone = 0x7f070061;
  
  /**
   * The common_google_signin_btn_ entries come in dark, light and disabled forms for both icon and
   * text buttons, and each _focused, _normal and _normal_background form is its own constant. Code
   * that selects a look must name the exact field it wants.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f070062;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070063;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070064;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070065;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f070066;
  
  public static final int common_google_signin_btn_icon_light = 0x7f070067;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f070068;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f070069;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07006a;
  
  public static final int common_google_signin_btn_text_dark = 0x7f07006b;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f07006c;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f07006d;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07006e;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f07006f;
  
  public static final int common_google_signin_btn_text_light = 0x7f070070;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f070071;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f070072;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070073;
  
  public static final int default_scroll_handle_bottom = 0x7f070074;
  
  public static final int default_scroll_handle_left = 0x7f070075;
  
  public static final int default_scroll_handle_right = 0x7f070076;
  
  public static final int default_scroll_handle_top = 0x7f070077;
  
  public static final int form_select_fill = 0x7f070078;
  
  public static final int form_select_fill_no = 0x7f070079;
  
  public static final int form_select_fill_white = 0x7f07007a;
  
  public static final int form_select_no = 0x7f07007b;
  
  /**
   * googleg_disabled_color_18 and googleg_standard_color_18 sit between the form_select_ and ic_
   * entries at 0x7f07007c and 0x7f07007d. That position follows the ascending name order of the
   * whole list.
   */
  public static final int googleg_disabled_color_18 = 0x7f07007c;
  
  public static final int googleg_standard_color_18 = 0x7f07007d;
  
  public static final int ic_account_login = 0x7f07007e;
  
  public static final int ic_arrow_left = 0x7f07007f;
  
  public static final int ic_arrow_right = 0x7f070080;
  
  /**
   * The ic_call_ entries come in plain and _low pairs, plus _video forms for answer. Each pair
   * occupies two adjacent IDs, for example ic_call_answer at 0x7f070081 and ic_call_answer_low at
   * 0x7f070082.
   */
  public static final int ic_call_answer = 0x7f070081;
  
  public static final int ic_call_answer_low = 0x7f070082;
  
  public static final int ic_call_answer_video = 0x7f070083;
  
  public static final int ic_call_answer_video_low = 0x7f070084;
  
  public static final int ic_call_decline = 0x7f070085;
  
  public static final int ic_call_decline_low = 0x7f070086;
  
  public static final int ic_code_login = 0x7f070087;
  
  public static final int ic_launcher_background = 0x7f070088;
  
  public static final int ic_one_login_bg = 0x7f070089;
  
  public static final int ic_pause = 0x7f07008a;
  
  public static final int ic_phone_login_text = 0x7f07008b;
  
  public static final int ic_play_arrow = 0x7f07008c;
  
  /**
   * The skip icons have separate _off and _on constants for next and previous, 0x7f07008d to
   * 0x7f070090. A caller that shows an enabled or disabled state has to choose between the two
   * fields itself.
   */
  public static final int ic_skip_next_off = 0x7f07008d;
  
  public static final int ic_skip_next_on = 0x7f07008e;
  
  public static final int ic_skip_prev_off = 0x7f07008f;
  
  public static final int ic_skip_prev_on = 0x7f070090;
  
  public static final int ic_wechat_login = 0x7f070091;
  
  public static final int in_delivery = 0x7f070092;
  
  /**
   * The jpush_ entries form a block of nine consecutive IDs, 0x7f070093 to 0x7f07009b. Like every
   * other field, they are plain constants that nothing in this class reads.
   */
  public static final int jpush_btn_blue_bg = 0x7f070093;
  
  public static final int jpush_btn_grey_bg = 0x7f070094;
  
  public static final int jpush_cancel_btn_bg = 0x7f070095;
  
  public static final int jpush_close = 0x7f070096;
  
  public static final int jpush_ic_richpush_actionbar_back = 0x7f070097;
  
  public static final int jpush_ic_richpush_actionbar_divider = 0x7f070098;
  
  public static final int jpush_interstitial_bg = 0x7f070099;
  
  public static final int jpush_richpush_btn_selector = 0x7f07009a;
  
  public static final int jpush_richpush_progressbar = 0x7f07009b;
  
  public static final int launch_background = 0x7f07009c;
  
  public static final int location = 0x7f07009d;
  
  /**
   * The five media_session_service_notification_ entries hold 0x7f07009e to 0x7f0700a2. They come
   * before notification_action_background because "media" sorts before "notification".
   */
  public static final int media_session_service_notification_ic_music_note = 0x7f07009e;
  
  public static final int media_session_service_notification_ic_pause = 0x7f07009f;
  
  public static final int media_session_service_notification_ic_play = 0x7f0700a0;
  
  public static final int media_session_service_notification_ic_skip_to_next = 0x7f0700a1;
  
  public static final int media_session_service_notification_ic_skip_to_previous = 0x7f0700a2;
  
  /**
   * The notification_ entries run from 0x7f0700a3 to 0x7f0700ad. notify_panel_notification_icon_bg
   * follows at 0x7f0700ae because "notifi" sorts before "notify", 'i' coming before 'y'.
   */
  public static final int notification_action_background = 0x7f0700a3;
  
  public static final int notification_bg = 0x7f0700a4;
  
  public static final int notification_bg_low = 0x7f0700a5;
  
  public static final int notification_bg_low_normal = 0x7f0700a6;
  
  public static final int notification_bg_low_pressed = 0x7f0700a7;
  
  public static final int notification_bg_normal = 0x7f0700a8;
  
  public static final int notification_bg_normal_pressed = 0x7f0700a9;
  
  public static final int notification_icon_background = 0x7f0700aa;
  
  public static final int notification_template_icon_bg = 0x7f0700ab;
  
  public static final int notification_template_icon_low_bg = 0x7f0700ac;
  
  public static final int notification_tile_bg = 0x7f0700ad;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0700ae;
  
  /**
   * order_tracking_agency and order_tracking_car take 0x7f0700af and 0x7f0700b0. The short names
   * phone and receive follow them at 0x7f0700b1 and 0x7f0700b2.
   */
  public static final int order_tracking_agency = 0x7f0700af;
  
  public static final int order_tracking_car = 0x7f0700b0;
  
  public static final int phone = 0x7f0700b1;
  
  public static final int receive = 0x7f0700b2;
  
  /**
   * The scankit_ entries form the largest block after abc_, eighteen IDs from 0x7f0700b3 to
   * 0x7f0700c4. They include paired _on and _off flashlight constants that a caller picks between
   * directly.
   */
  public static final int scankit_appbar_pressed_selected = 0x7f0700b3;
  
  public static final int scankit_appbar_pressed_shape = 0x7f0700b4;
  
  public static final int scankit_back = 0x7f0700b5;
  
  public static final int scankit_dialog_bg = 0x7f0700b6;
  
  public static final int scankit_flash_selected_selector2 = 0x7f0700b7;
  
  public static final int scankit_flash_selector = 0x7f0700b8;
  
  public static final int scankit_flashlight_layer_off = 0x7f0700b9;
  
  public static final int scankit_flashlight_layer_on = 0x7f0700ba;
  
  public static final int scankit_flashlight_off = 0x7f0700bb;
  
  public static final int scankit_flashlight_on = 0x7f0700bc;
  
  public static final int scankit_hivision_light = 0x7f0700bd;
  
  public static final int scankit_ic_back = 0x7f0700be;
  
  public static final int scankit_ic_light_off = 0x7f0700bf;
  
  public static final int scankit_ic_light_on = 0x7f0700c0;
  
  public static final int scankit_ic_photo = 0x7f0700c1;
  
  public static final int scankit_photo = 0x7f0700c2;
  
  public static final int scankit_scan_light = 0x7f0700c3;
  
  public static final int scankit_scan_tail = 0x7f0700c4;
  
  public static final int search_icon = 0x7f0700c5;
  
  public static final int ship_point = 0x7f0700c6;
  
  /**
   * test_level_drawable is an ordinary entry at 0x7f0700c7. Nothing in this class treats it
   * differently from the others.
   */
  public static final int test_level_drawable = 0x7f0700c7;
  
  public static final int tooltip_frame_dark = 0x7f0700c8;
  
  /**
   * tooltip_frame_light is last in name order and so holds the highest value, 0x7f0700c9, index
   * 201. That gives 202 constants in all.
   */
  public static final int tooltip_frame_light = 0x7f0700c9;
  
  /**
   * Because this constructor is private and no other constructor exists, code outside the class
   * can never create an R$drawable. Only the static fields are meant to be used.
   */
  private R$drawable() {}
}
