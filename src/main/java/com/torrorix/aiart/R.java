package com.torrorix.aiart;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099711;
        public static int colorAccent = 2131099730;
        public static int default_dark_primary_accent = 2131099742;
        public static int default_dark_primary_background = 2131099743;
        public static int default_dark_primary_foreground = 2131099744;
        public static int default_dark_solid_surface_10 = 2131099745;
        public static int default_dark_solid_surface_20 = 2131099746;
        public static int default_dark_status_alert = 2131099747;
        public static int default_dark_status_success = 2131099748;
        public static int default_dark_transparent_accent_0 = 2131099749;
        public static int default_dark_transparent_accent_20 = 2131099750;
        public static int default_dark_transparent_background_0 = 2131099751;
        public static int default_dark_transparent_background_10 = 2131099752;
        public static int default_dark_transparent_background_20 = 2131099753;
        public static int default_dark_transparent_background_50 = 2131099754;
        public static int default_dark_transparent_background_60 = 2131099755;
        public static int default_dark_transparent_background_75 = 2131099756;
        public static int default_dark_transparent_foreground_0 = 2131099757;
        public static int default_dark_transparent_foreground_10 = 2131099758;
        public static int default_dark_transparent_foreground_20 = 2131099759;
        public static int default_dark_transparent_foreground_5 = 2131099760;
        public static int default_dark_transparent_foreground_50 = 2131099761;
        public static int default_dark_transparent_foreground_75 = 2131099762;
        public static int default_dark_transparent_scrim = 2131099763;
        public static int default_light_primary_accent = 2131099764;
        public static int default_light_primary_background = 2131099765;
        public static int default_light_primary_foreground = 2131099766;
        public static int default_light_solid_surface_10 = 2131099767;
        public static int default_light_solid_surface_20 = 2131099768;
        public static int default_light_status_alert = 2131099769;
        public static int default_light_status_success = 2131099770;
        public static int default_light_transparent_accent_0 = 2131099771;
        public static int default_light_transparent_accent_20 = 2131099772;
        public static int default_light_transparent_background_0 = 2131099773;
        public static int default_light_transparent_background_10 = 2131099774;
        public static int default_light_transparent_background_50 = 2131099775;
        public static int default_light_transparent_background_75 = 2131099776;
        public static int default_light_transparent_foreground_0 = 2131099777;
        public static int default_light_transparent_foreground_10 = 2131099778;
        public static int default_light_transparent_foreground_20 = 2131099779;
        public static int default_light_transparent_foreground_5 = 2131099780;
        public static int default_light_transparent_foreground_50 = 2131099781;
        public static int default_light_transparent_foreground_75 = 2131099782;
        public static int default_light_transparent_scrim = 2131099783;
        public static int purple_200 = 2131099824;
        public static int purple_500 = 2131099825;
        public static int purple_700 = 2131099826;
        public static int teal_200 = 2131099839;
        public static int teal_700 = 2131099840;
        public static int white = 2131099845;

        private color() {}
    }

    public static final class drawable {
        public static int ic_4k = 2131231055;
        public static int ic_add_person = 2131231056;
        public static int ic_add_photo = 2131231057;
        public static int ic_avatars = 2131231058;
        public static int ic_back = 2131231059;
        public static int ic_book_back = 2131231060;
        public static int ic_check = 2131231067;
        public static int ic_close = 2131231068;
        public static int ic_delete = 2131231069;
        public static int ic_diamond = 2131231070;
        public static int ic_discord = 2131231071;
        public static int ic_download = 2131231072;
        public static int ic_editor = 2131231073;
        public static int ic_faceswitch = 2131231074;
        public static int ic_flag = 2131231075;
        public static int ic_flux = 2131231076;
        public static int ic_generate = 2131231077;
        public static int ic_help = 2131231078;
        public static int ic_history = 2131231079;
        public static int ic_home = 2131231080;
        public static int ic_info = 2131231081;
        public static int ic_launcher_background = 2131231082;
        public static int ic_launcher_foreground = 2131231083;
        public static int ic_magic_wand = 2131231084;
        public static int ic_pause_circle = 2131231085;
        public static int ic_play_ad = 2131231086;
        public static int ic_play_circle = 2131231087;
        public static int ic_plus = 2131231088;
        public static int ic_ratio_10_16 = 2131231089;
        public static int ic_ratio_16_10 = 2131231090;
        public static int ic_ratio_16_9 = 2131231091;
        public static int ic_ratio_1_1 = 2131231092;
        public static int ic_ratio_2_3 = 2131231093;
        public static int ic_ratio_3_2 = 2131231094;
        public static int ic_ratio_3_4 = 2131231095;
        public static int ic_ratio_4_3 = 2131231096;
        public static int ic_ratio_4_5 = 2131231097;
        public static int ic_ratio_5_4 = 2131231098;
        public static int ic_ratio_9_16 = 2131231099;
        public static int ic_ratio_alt_16_9 = 2131231100;
        public static int ic_ratio_alt_1_1 = 2131231101;
        public static int ic_ratio_alt_2_3 = 2131231102;
        public static int ic_ratio_alt_3_4 = 2131231103;
        public static int ic_ratio_alt_4_3 = 2131231104;
        public static int ic_ratio_alt_4_5 = 2131231105;
        public static int ic_ratio_alt_5_4 = 2131231106;
        public static int ic_ratio_alt_9_16 = 2131231107;
        public static int ic_ratio_free = 2131231108;
        public static int ic_sd35 = 2131231109;
        public static int ic_select_model = 2131231110;
        public static int ic_share = 2131231111;
        public static int ic_tiktok = 2131231112;
        public static int ic_video = 2131231113;
        public static int placeholder = 2131231131;
        public static int qr_code = 2131231132;
        public static int qr_code_1024 = 2131231133;

        private drawable() {}
    }

    public static final class font {
        public static int inter_bold = 2131296256;
        public static int inter_medium = 2131296257;
        public static int tubi_stans = 2131296259;
        public static int vaud_tubi_black = 2131296260;
        public static int vaud_tubi_bold = 2131296261;
        public static int vaud_tubi_med = 2131296262;
        public static int vaud_tubi_ultra = 2131296263;

        private font() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class string {
        public static int NEW = 2131886080;
        public static int about_d_min = 2131886108;
        public static int add_a_face = 2131886109;
        public static int add_face_instruction = 2131886110;
        public static int api_base_url = 2131886451;
        public static int app_name = 2131886168;
        public static int cancel = 2131886191;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886196;
        public static int copied = 2131886215;
        public static int cost_one_more_coin = 2131886217;
        public static int cost_prompt_message = 2131886218;
        public static int d_diamond_added = 2131886219;
        public static int detect_face_error = 2131886253;
        public static int device_id = 2131886254;
        public static int dont_show_again = 2131886256;
        public static int download_from_gallery = 2131886257;
        public static int downloading = 2131886258;
        public static int downloading_please_wait = 2131886259;
        public static int free_diamonds = 2131886318;
        public static int free_diamonds_in_time = 2131886319;
        public static int free_diamonds_invite_friends = 2131886320;
        public static int free_diamonds_random = 2131886321;
        public static int free_diamonds_with_ad = 2131886322;
        public static int gcm_defaultSenderId = 2131886323;
        public static int generate = 2131886324;
        public static int google_api_key = 2131886325;
        public static int google_app_id = 2131886326;
        public static int google_crash_reporting_api_key = 2131886327;
        public static int google_storage_bucket = 2131886328;
        public static int import_word = 2131886329;
        public static int initialize_failed = 2131886332;
        public static int invite_friends = 2131886333;
        public static int invite_friends_content = 2131886334;
        public static int invite_friends_instruction = 2131886335;
        public static int load_failed_tap_try_again = 2131886336;
        public static int menu_flux = 2131886338;
        public static int menu_generate = 2131886339;
        public static int menu_restyle = 2131886340;
        public static int menu_sd35 = 2131886341;
        public static int menu_text2video = 2131886342;
        public static int model_title_anime = 2131886345;
        public static int model_title_cartoon = 2131886346;
        public static int model_title_claymation = 2131886347;
        public static int model_title_default = 2131886348;
        public static int model_title_general = 2131886349;
        public static int model_title_masterpiece = 2131886350;
        public static int model_title_person = 2131886351;
        public static int model_title_samaritan = 2131886352;
        public static int nsfw_wrong = 2131886361;
        public static int ok = 2131886370;
        public static int out_of_diamond_get_more = 2131886371;
        public static int page_title_diamond = 2131886372;
        public static int page_title_flux = 2131886373;
        public static int page_title_generate = 2131886374;
        public static int page_title_image_picker = 2131886375;
        public static int page_title_restyle = 2131886376;
        public static int page_title_sd35 = 2131886377;
        public static int page_title_text2video = 2131886378;
        public static int processing = 2131886379;
        public static int project_id = 2131886380;
        public static int prompt_editor_input = 2131886381;
        public static int prompt_flux_sub_title = 2131886382;
        public static int prompt_flux_title = 2131886383;
        public static int prompt_generation_input = 2131886384;
        public static int prompt_generation_sub_title = 2131886385;
        public static int prompt_generation_title = 2131886386;
        public static int prompt_generation_video_sub_title = 2131886387;
        public static int prompt_generation_video_title = 2131886388;
        public static int prompt_restyle_sub_title = 2131886389;
        public static int prompt_restyle_title = 2131886390;
        public static int prompt_save_success = 2131886391;
        public static int prompt_sd35_sub_title = 2131886392;
        public static int prompt_sd35_title = 2131886393;
        public static int prompt_share_success = 2131886394;
        public static int ratio_16_to_9 = 2131886397;
        public static int ratio_1_to_1 = 2131886398;
        public static int ratio_3_to_4 = 2131886399;
        public static int ratio_4_to_3 = 2131886400;
        public static int ratio_4_to_5 = 2131886401;
        public static int ratio_5_to_4 = 2131886402;
        public static int ratio_9_to_16 = 2131886403;
        public static int ratio_tiktok = 2131886404;
        public static int refunded = 2131886405;
        public static int report_nsfw = 2131886406;
        public static int section_gallery = 2131886416;
        public static int some_wrong = 2131886419;
        public static int status_failed = 2131886424;
        public static int status_in_process = 2131886425;
        public static int status_in_queue = 2131886426;
        public static int text_2_video_prompt_limit = 2131886431;
        public static int video_task_added = 2131886448;
        public static int you_have_d_diamonds = 2131886450;

        private string() {}
    }

    public static final class style {
        public static int Theme_AIArtNew = 2131951961;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int cache_file_path = 2132082689;
        public static int data_extraction_rules = 2132082691;

        private xml() {}
    }
}
