/*
 * Holds fixed integer identifiers in two groups, drawables in one nested class and strings in the
 * other, with no methods, no changing state and no required call order. Every field is a public
 * static final int set from a literal, so it is a compile-time constant that Java copies into each
 * class that reads it; a changed number reaches a caller only after that caller is recompiled.
 * Values are distinct within each group, and the groups do not overlap: every drawable lies
 * between 2130837533 and 2130838190, every string between 2131296256 and 2131296373.
 */
package android.support.v7.resources;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument
 * constructor; an instance holds nothing, because every field is static and is reached through a
 * nested class name, for example ResourceIds.Drawables.mr_group_expand, which yields 2130838045.
 */
public final class ResourceIds {
    /**
     * Being static, this nested class needs no outer instance. Its values rise with declaration
     * order in most runs but not in all of them: notification_template_icon_bg (2130838189) is
     * declared before notification_tile_bg (2130838062). A new entry's number therefore cannot be
     * read off its neighbours. Because the values are constant expressions they can serve as
     * switch case labels, and two equal values in one switch would not compile, which is one
     * reason to keep them distinct.
     */
    public static final class Drawables {
        /**
         * The abc_ entries form one unbroken run of 83 values, 2130837533 through 2130837615, one
         * per declaration in name order, so the k-th abc_ entry counting from zero is 2130837533 +
         * k; abc_btn_check_material is at k = 3 and holds 2130837536.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837533;
        public static final int abc_action_bar_item_background_material = 2130837534;
        public static final int abc_btn_borderless_material = 2130837535;
        public static final int abc_btn_check_material = 2130837536;
        /**
         * The numbers in these names are not value offsets: the _000 and _015 frames sit on
         * adjacent values 2130837537 and 2130837538, and the radio pair below likewise takes
         * 2130837542 and 2130837543.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837537;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837538;
        public static final int abc_btn_colored_material = 2130837539;
        public static final int abc_btn_default_mtrl_shape = 2130837540;
        public static final int abc_btn_radio_material = 2130837541;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837542;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837543;
        /**
         * The switch frames named 00001 and 00012 again differ by only one, 2130837544 and
         * 2130837545, so the digits in a name say nothing about the distance between values.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837544;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837545;
        public static final int abc_cab_background_internal_bg = 2130837546;
        public static final int abc_cab_background_top_material = 2130837547;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837548;
        public static final int abc_control_background_material = 2130837549;
        public static final int abc_dialog_material_background = 2130837550;
        public static final int abc_edit_text_material = 2130837551;
        public static final int abc_ic_ab_back_material = 2130837552;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2130837553;
        public static final int abc_ic_clear_material = 2130837554;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837555;
        public static final int abc_ic_go_search_api_material = 2130837556;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837557;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837558;
        public static final int abc_ic_menu_overflow_material = 2130837559;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837560;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837561;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837562;
        public static final int abc_ic_search_api_material = 2130837563;
        /**
         * The three star sizes take consecutive values 2130837564 to 2130837566, and the half-star
         * sizes follow at 2130837567 to 2130837569; the size in the name never enters the number.
         */
        public static final int abc_ic_star_black_16dp = 2130837564;
        public static final int abc_ic_star_black_36dp = 2130837565;
        public static final int abc_ic_star_black_48dp = 2130837566;
        public static final int abc_ic_star_half_black_16dp = 2130837567;
        public static final int abc_ic_star_half_black_36dp = 2130837568;
        public static final int abc_ic_star_half_black_48dp = 2130837569;
        public static final int abc_ic_voice_search_api_material = 2130837570;
        public static final int abc_item_background_holo_dark = 2130837571;
        public static final int abc_item_background_holo_light = 2130837572;
        public static final int abc_list_divider_mtrl_alpha = 2130837573;
        public static final int abc_list_focused_holo = 2130837574;
        public static final int abc_list_longpressed_holo = 2130837575;
        public static final int abc_list_pressed_holo_dark = 2130837576;
        public static final int abc_list_pressed_holo_light = 2130837577;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837578;
        public static final int abc_list_selector_background_transition_holo_light = 2130837579;
        public static final int abc_list_selector_disabled_holo_dark = 2130837580;
        public static final int abc_list_selector_disabled_holo_light = 2130837581;
        public static final int abc_list_selector_holo_dark = 2130837582;
        public static final int abc_list_selector_holo_light = 2130837583;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837584;
        public static final int abc_popup_background_mtrl_mult = 2130837585;
        public static final int abc_ratingbar_indicator_material = 2130837586;
        public static final int abc_ratingbar_material = 2130837587;
        public static final int abc_ratingbar_small_material = 2130837588;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837589;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837590;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837591;
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837592;
        public static final int abc_scrubber_track_mtrl_alpha = 2130837593;
        public static final int abc_seekbar_thumb_material = 2130837594;
        public static final int abc_seekbar_tick_mark_material = 2130837595;
        public static final int abc_seekbar_track_material = 2130837596;
        public static final int abc_spinner_mtrl_am_alpha = 2130837597;
        public static final int abc_spinner_textfield_background_material = 2130837598;
        public static final int abc_switch_thumb_material = 2130837599;
        public static final int abc_switch_track_mtrl_alpha = 2130837600;
        public static final int abc_tab_indicator_material = 2130837601;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837602;
        public static final int abc_text_cursor_material = 2130837603;
        public static final int abc_text_select_handle_left_mtrl_dark = 2130837604;
        public static final int abc_text_select_handle_left_mtrl_light = 2130837605;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2130837606;
        public static final int abc_text_select_handle_middle_mtrl_light = 2130837607;
        public static final int abc_text_select_handle_right_mtrl_dark = 2130837608;
        public static final int abc_text_select_handle_right_mtrl_light = 2130837609;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837610;
        public static final int abc_textfield_default_mtrl_alpha = 2130837611;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837612;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837613;
        public static final int abc_textfield_search_material = 2130837614;
        /**
         * The abc_ run closes here at 2130837615; the next declared value is 2130837793, so the
         * 177 numbers from 2130837616 to 2130837792 are declared nowhere in this class.
         */
        public static final int abc_vector_test = 2130837615;
        /**
         * Dark and light variants of one icon take consecutive values with dark first, as with
         * 2130837793 and 2130837794 here and 2130837799 and 2130837800 below, where 2130837795 to
         * 2130837798 are skipped.
         */
        public static final int ic_audiotrack_dark = 2130837793;
        public static final int ic_audiotrack_light = 2130837794;
        public static final int ic_dialog_close_dark = 2130837799;
        public static final int ic_dialog_close_light = 2130837800;
        /**
         * Collapse frames follow collapse_NN = 2130837806 + NN for NN from 00 to 15, so
         * collapse_10 holds 2130837816. The spacing exists only because each number is written out
         * by hand; inserting a frame shifts nothing, so code that adds an index to the first frame
         * gets the right value only while this spacing is kept.
         */
        public static final int ic_group_collapse_00 = 2130837806;
        public static final int ic_group_collapse_01 = 2130837807;
        public static final int ic_group_collapse_02 = 2130837808;
        public static final int ic_group_collapse_03 = 2130837809;
        public static final int ic_group_collapse_04 = 2130837810;
        public static final int ic_group_collapse_05 = 2130837811;
        public static final int ic_group_collapse_06 = 2130837812;
        public static final int ic_group_collapse_07 = 2130837813;
        public static final int ic_group_collapse_08 = 2130837814;
        public static final int ic_group_collapse_09 = 2130837815;
        public static final int ic_group_collapse_10 = 2130837816;
        public static final int ic_group_collapse_11 = 2130837817;
        public static final int ic_group_collapse_12 = 2130837818;
        public static final int ic_group_collapse_13 = 2130837819;
        public static final int ic_group_collapse_14 = 2130837820;
        public static final int ic_group_collapse_15 = 2130837821;
        /**
         * Expand frames continue straight on from the last collapse frame: expand_00 is
         * 2130837822, one more than collapse_15, so expand_NN = 2130837822 + NN and expand_15
         * holds 2130837837.
         */
        public static final int ic_group_expand_00 = 2130837822;
        public static final int ic_group_expand_01 = 2130837823;
        public static final int ic_group_expand_02 = 2130837824;
        public static final int ic_group_expand_03 = 2130837825;
        public static final int ic_group_expand_04 = 2130837826;
        public static final int ic_group_expand_05 = 2130837827;
        public static final int ic_group_expand_06 = 2130837828;
        public static final int ic_group_expand_07 = 2130837829;
        public static final int ic_group_expand_08 = 2130837830;
        public static final int ic_group_expand_09 = 2130837831;
        public static final int ic_group_expand_10 = 2130837832;
        public static final int ic_group_expand_11 = 2130837833;
        public static final int ic_group_expand_12 = 2130837834;
        public static final int ic_group_expand_13 = 2130837835;
        public static final int ic_group_expand_14 = 2130837836;
        public static final int ic_group_expand_15 = 2130837837;
        /**
         * Pause and play each take a dark and light pair, 2130837840 to 2130837843; 2130837838 and
         * 2130837839 before the pair and 2130837844 after it are not declared.
         */
        public static final int ic_media_pause_dark = 2130837840;
        public static final int ic_media_pause_light = 2130837841;
        public static final int ic_media_play_dark = 2130837842;
        public static final int ic_media_play_light = 2130837843;
        /**
         * Connected frames 00 to 22 come in dark and light pairs, so dark = 2130837845 + 2 × NN
         * and light is one more; for NN = 10 that gives 2130837865 and 2130837866. Twenty-three
         * frames fill 46 values, ending at 2130837890 for frame 22 light.
         */
        public static final int ic_mr_button_connected_00_dark = 2130837845;
        public static final int ic_mr_button_connected_00_light = 2130837846;
        public static final int ic_mr_button_connected_01_dark = 2130837847;
        public static final int ic_mr_button_connected_01_light = 2130837848;
        public static final int ic_mr_button_connected_02_dark = 2130837849;
        public static final int ic_mr_button_connected_02_light = 2130837850;
        public static final int ic_mr_button_connected_03_dark = 2130837851;
        public static final int ic_mr_button_connected_03_light = 2130837852;
        public static final int ic_mr_button_connected_04_dark = 2130837853;
        public static final int ic_mr_button_connected_04_light = 2130837854;
        public static final int ic_mr_button_connected_05_dark = 2130837855;
        public static final int ic_mr_button_connected_05_light = 2130837856;
        public static final int ic_mr_button_connected_06_dark = 2130837857;
        public static final int ic_mr_button_connected_06_light = 2130837858;
        public static final int ic_mr_button_connected_07_dark = 2130837859;
        public static final int ic_mr_button_connected_07_light = 2130837860;
        public static final int ic_mr_button_connected_08_dark = 2130837861;
        public static final int ic_mr_button_connected_08_light = 2130837862;
        public static final int ic_mr_button_connected_09_dark = 2130837863;
        public static final int ic_mr_button_connected_09_light = 2130837864;
        public static final int ic_mr_button_connected_10_dark = 2130837865;
        public static final int ic_mr_button_connected_10_light = 2130837866;
        public static final int ic_mr_button_connected_11_dark = 2130837867;
        public static final int ic_mr_button_connected_11_light = 2130837868;
        public static final int ic_mr_button_connected_12_dark = 2130837869;
        public static final int ic_mr_button_connected_12_light = 2130837870;
        public static final int ic_mr_button_connected_13_dark = 2130837871;
        public static final int ic_mr_button_connected_13_light = 2130837872;
        public static final int ic_mr_button_connected_14_dark = 2130837873;
        public static final int ic_mr_button_connected_14_light = 2130837874;
        public static final int ic_mr_button_connected_15_dark = 2130837875;
        public static final int ic_mr_button_connected_15_light = 2130837876;
        public static final int ic_mr_button_connected_16_dark = 2130837877;
        public static final int ic_mr_button_connected_16_light = 2130837878;
        public static final int ic_mr_button_connected_17_dark = 2130837879;
        public static final int ic_mr_button_connected_17_light = 2130837880;
        public static final int ic_mr_button_connected_18_dark = 2130837881;
        public static final int ic_mr_button_connected_18_light = 2130837882;
        public static final int ic_mr_button_connected_19_dark = 2130837883;
        public static final int ic_mr_button_connected_19_light = 2130837884;
        public static final int ic_mr_button_connected_20_dark = 2130837885;
        public static final int ic_mr_button_connected_20_light = 2130837886;
        public static final int ic_mr_button_connected_21_dark = 2130837887;
        public static final int ic_mr_button_connected_21_light = 2130837888;
        public static final int ic_mr_button_connected_22_dark = 2130837889;
        public static final int ic_mr_button_connected_22_light = 2130837890;
        /**
         * Connecting frames start at 2130837891, one past the last connected frame, with dark =
         * 2130837891 + 2 × NN; for NN = 22 dark is 2130837935 and light 2130837936, the end of the
         * run.
         */
        public static final int ic_mr_button_connecting_00_dark = 2130837891;
        public static final int ic_mr_button_connecting_00_light = 2130837892;
        public static final int ic_mr_button_connecting_01_dark = 2130837893;
        public static final int ic_mr_button_connecting_01_light = 2130837894;
        public static final int ic_mr_button_connecting_02_dark = 2130837895;
        public static final int ic_mr_button_connecting_02_light = 2130837896;
        public static final int ic_mr_button_connecting_03_dark = 2130837897;
        public static final int ic_mr_button_connecting_03_light = 2130837898;
        public static final int ic_mr_button_connecting_04_dark = 2130837899;
        public static final int ic_mr_button_connecting_04_light = 2130837900;
        public static final int ic_mr_button_connecting_05_dark = 2130837901;
        public static final int ic_mr_button_connecting_05_light = 2130837902;
        public static final int ic_mr_button_connecting_06_dark = 2130837903;
        public static final int ic_mr_button_connecting_06_light = 2130837904;
        public static final int ic_mr_button_connecting_07_dark = 2130837905;
        public static final int ic_mr_button_connecting_07_light = 2130837906;
        public static final int ic_mr_button_connecting_08_dark = 2130837907;
        public static final int ic_mr_button_connecting_08_light = 2130837908;
        public static final int ic_mr_button_connecting_09_dark = 2130837909;
        public static final int ic_mr_button_connecting_09_light = 2130837910;
        public static final int ic_mr_button_connecting_10_dark = 2130837911;
        public static final int ic_mr_button_connecting_10_light = 2130837912;
        public static final int ic_mr_button_connecting_11_dark = 2130837913;
        public static final int ic_mr_button_connecting_11_light = 2130837914;
        public static final int ic_mr_button_connecting_12_dark = 2130837915;
        public static final int ic_mr_button_connecting_12_light = 2130837916;
        public static final int ic_mr_button_connecting_13_dark = 2130837917;
        public static final int ic_mr_button_connecting_13_light = 2130837918;
        public static final int ic_mr_button_connecting_14_dark = 2130837919;
        public static final int ic_mr_button_connecting_14_light = 2130837920;
        public static final int ic_mr_button_connecting_15_dark = 2130837921;
        public static final int ic_mr_button_connecting_15_light = 2130837922;
        public static final int ic_mr_button_connecting_16_dark = 2130837923;
        public static final int ic_mr_button_connecting_16_light = 2130837924;
        public static final int ic_mr_button_connecting_17_dark = 2130837925;
        public static final int ic_mr_button_connecting_17_light = 2130837926;
        public static final int ic_mr_button_connecting_18_dark = 2130837927;
        public static final int ic_mr_button_connecting_18_light = 2130837928;
        public static final int ic_mr_button_connecting_19_dark = 2130837929;
        public static final int ic_mr_button_connecting_19_light = 2130837930;
        public static final int ic_mr_button_connecting_20_dark = 2130837931;
        public static final int ic_mr_button_connecting_20_light = 2130837932;
        public static final int ic_mr_button_connecting_21_dark = 2130837933;
        public static final int ic_mr_button_connecting_21_light = 2130837934;
        public static final int ic_mr_button_connecting_22_dark = 2130837935;
        public static final int ic_mr_button_connecting_22_light = 2130837936;
        /**
         * The disabled and disconnected pairs take 2130837937 to 2130837940, and ic_mr_button_grey
         * follows alone at 2130837941 with no dark or light partner.
         */
        public static final int ic_mr_button_disabled_dark = 2130837937;
        public static final int ic_mr_button_disabled_light = 2130837938;
        public static final int ic_mr_button_disconnected_dark = 2130837939;
        public static final int ic_mr_button_disconnected_light = 2130837940;
        public static final int ic_mr_button_grey = 2130837941;
        /**
         * This block is ordered by name, so speaker_dark (2130837959) and speaker_light
         * (2130837962) are not adjacent, with the speaker_group pair at 2130837960 and 2130837961
         * between them; here light is not always dark plus one, while the tv pair does sit at
         * 2130837963 and 2130837964.
         */
        public static final int ic_vol_type_speaker_dark = 2130837959;
        public static final int ic_vol_type_speaker_group_dark = 2130837960;
        public static final int ic_vol_type_speaker_group_light = 2130837961;
        public static final int ic_vol_type_speaker_light = 2130837962;
        public static final int ic_vol_type_tv_dark = 2130837963;
        public static final int ic_vol_type_tv_light = 2130837964;
        /**
         * The mr_ drawables are one run of 18 consecutive values, 2130838034 to 2130838051,
         * reached after a gap of 69 undeclared numbers that follows ic_vol_type_tv_light.
         */
        public static final int mr_button_connected_dark = 2130838034;
        public static final int mr_button_connected_light = 2130838035;
        public static final int mr_button_connecting_dark = 2130838036;
        public static final int mr_button_connecting_light = 2130838037;
        public static final int mr_button_dark = 2130838038;
        public static final int mr_button_light = 2130838039;
        public static final int mr_dialog_close_dark = 2130838040;
        public static final int mr_dialog_close_light = 2130838041;
        public static final int mr_dialog_material_background_dark = 2130838042;
        public static final int mr_dialog_material_background_light = 2130838043;
        /**
         * Collapse and expand here are single values, 2130838044 and 2130838045, with no dark or
         * light variants and no frame numbers, unlike the ic_group_ frames above.
         */
        public static final int mr_group_collapse = 2130838044;
        public static final int mr_group_expand = 2130838045;
        public static final int mr_media_pause_dark = 2130838046;
        public static final int mr_media_pause_light = 2130838047;
        public static final int mr_media_play_dark = 2130838048;
        public static final int mr_media_play_light = 2130838049;
        public static final int mr_vol_type_audiotrack_dark = 2130838050;
        public static final int mr_vol_type_audiotrack_light = 2130838051;
        /**
         * The notification run starts at 2130838054, skipping 2130838052 and 2130838053, and rises
         * by one per line to 2130838061; it resumes at notification_tile_bg with 2130838062.
         */
        public static final int notification_action_background = 2130838054;
        public static final int notification_bg = 2130838055;
        public static final int notification_bg_low = 2130838056;
        public static final int notification_bg_low_normal = 2130838057;
        public static final int notification_bg_low_pressed = 2130838058;
        public static final int notification_bg_normal = 2130838059;
        public static final int notification_bg_normal_pressed = 2130838060;
        public static final int notification_icon_background = 2130838061;
        /**
         * These two entries are declared by name among the notification entries but hold the
         * group's two largest values, 2130838189 and 2130838190, so the group's maximum is not on
         * its last line.
         */
        public static final int notification_template_icon_bg = 2130838189;
        public static final int notification_template_icon_low_bg = 2130838190;
        public static final int notification_tile_bg = 2130838062;
        /**
         * Though declared last, this entry holds 2130838063, one past notification_tile_bg and
         * well below the two template entries above.
         */
        public static final int notify_panel_notification_icon_bg = 2130838063;
    }

    /**
     * The same constant rules apply here: each field is a compile-time int copied into readers.
     * The smallest string value, 2131296256, lies above the largest drawable value, 2130838190, so
     * among these fields a number belongs to one group only.
     */
    public static final class Strings {
        /**
         * The first ten abc_ strings take consecutive values 2131296256 to 2131296265, ending at
         * abc_capital_on.
         */
        public static final int abc_action_bar_home_description = 2131296256;
        public static final int abc_action_bar_home_description_format = 2131296257;
        public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
        public static final int abc_action_bar_up_description = 2131296259;
        public static final int abc_action_menu_overflow_description = 2131296260;
        public static final int abc_action_mode_done = 2131296261;
        public static final int abc_activity_chooser_view_see_all = 2131296262;
        public static final int abc_activitychooserview_choose_application = 2131296263;
        public static final int abc_capital_off = 2131296264;
        public static final int abc_capital_on = 2131296265;
        /**
         * The font family block is declared by name between abc_capital_on and abc_search_hint but
         * holds the group's highest values, 12 consecutive numbers from 2131296362 to 2131296373;
         * abc_search_hint continues at 2131296266 as though the block were absent.
         */
        public static final int abc_font_family_body_1_material = 2131296362;
        public static final int abc_font_family_body_2_material = 2131296363;
        public static final int abc_font_family_button_material = 2131296364;
        public static final int abc_font_family_caption_material = 2131296365;
        public static final int abc_font_family_display_1_material = 2131296366;
        public static final int abc_font_family_display_2_material = 2131296367;
        public static final int abc_font_family_display_3_material = 2131296368;
        public static final int abc_font_family_display_4_material = 2131296369;
        public static final int abc_font_family_headline_material = 2131296370;
        public static final int abc_font_family_menu_material = 2131296371;
        public static final int abc_font_family_subhead_material = 2131296372;
        public static final int abc_font_family_title_material = 2131296373;
        /**
         * From abc_search_hint to abc_toolbar_collapse_description the values run 2131296266 to
         * 2131296274, nine in a row, picking up where abc_capital_on left off.
         */
        public static final int abc_search_hint = 2131296266;
        public static final int abc_searchview_description_clear = 2131296267;
        public static final int abc_searchview_description_query = 2131296268;
        public static final int abc_searchview_description_search = 2131296269;
        public static final int abc_searchview_description_submit = 2131296270;
        public static final int abc_searchview_description_voice = 2131296271;
        public static final int abc_shareactionprovider_share_with = 2131296272;
        public static final int abc_shareactionprovider_share_with_application = 2131296273;
        public static final int abc_toolbar_collapse_description = 2131296274;
        /**
         * The mr_ strings are 20 consecutive values, 2131296329 to 2131296348; the 54 numbers from
         * 2131296275 to 2131296328 are declared nowhere in this class.
         */
        public static final int mr_button_content_description = 2131296329;
        public static final int mr_cast_button_connected = 2131296330;
        public static final int mr_cast_button_connecting = 2131296331;
        public static final int mr_cast_button_disconnected = 2131296332;
        public static final int mr_chooser_searching = 2131296333;
        public static final int mr_chooser_title = 2131296334;
        public static final int mr_controller_album_art = 2131296335;
        public static final int mr_controller_casting_screen = 2131296336;
        public static final int mr_controller_close_description = 2131296337;
        public static final int mr_controller_collapse_group = 2131296338;
        public static final int mr_controller_disconnect = 2131296339;
        public static final int mr_controller_expand_group = 2131296340;
        public static final int mr_controller_no_info_available = 2131296341;
        public static final int mr_controller_no_media_selected = 2131296342;
        public static final int mr_controller_pause = 2131296343;
        public static final int mr_controller_play = 2131296344;
        public static final int mr_controller_stop = 2131296345;
        public static final int mr_controller_volume_slider = 2131296346;
        public static final int mr_system_route_name = 2131296347;
        public static final int mr_user_route_category_name = 2131296348;
        /**
         * These last two take the adjacent values 2131296357 and 2131296358 after 2131296349 to
         * 2131296356 are skipped, and 2131296359 to 2131296361 stay undeclared below the font
         * family block at 2131296362.
         */
        public static final int search_menu_title = 2131296357;
        public static final int status_bar_notification_info_overflow = 2131296358;
    }
}
