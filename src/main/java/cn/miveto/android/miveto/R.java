package cn.miveto.android.miveto;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int push_down_in = 0x7f01004c;
        public static final int push_down_out = 0x7f01004d;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 0x7f050039;
        public static final int black_30 = 0x7f05003a;
        public static final int black_50 = 0x7f05003b;
        public static final int black_transparent_50 = 0x7f05003c;
        public static final int colorPrimary = 0x7f05004b;
        public static final int color_0063DB = 0x7f05004c;
        public static final int color_1038E8 = 0x7f05004d;
        public static final int color_14D345 = 0x7f05004e;
        public static final int color_222222 = 0x7f05004f;
        public static final int color_313640 = 0x7f050050;
        public static final int color_333333 = 0x7f050051;
        public static final int color_403131 = 0x7f050052;
        public static final int color_406299 = 0x7f050053;
        public static final int color_42464f = 0x7f050054;
        public static final int color_4C2C06 = 0x7f050055;
        public static final int color_4E62DF = 0x7f050056;
        public static final int color_5e5e5e = 0x7f050057;
        public static final int color_627EAB = 0x7f050058;
        public static final int color_666666 = 0x7f050059;
        public static final int color_757A9C = 0x7f05005a;
        public static final int color_7A7FA0 = 0x7f05005b;
        public static final int color_8B8FA3 = 0x7f05005c;
        public static final int color_999999 = 0x7f05005d;
        public static final int color_A6A6A6 = 0x7f05005e;
        public static final int color_D9EBFC = 0x7f05005f;
        public static final int color_EBEDF0 = 0x7f050060;
        public static final int color_EEEEEE = 0x7f050061;
        public static final int color_F0F1F2 = 0x7f050062;
        public static final int color_F0F2F7 = 0x7f050063;
        public static final int color_F1F3F7 = 0x7f050064;
        public static final int color_F2F2F2 = 0x7f050065;
        public static final int color_F2F7FF = 0x7f050066;
        public static final int color_FF2700 = 0x7f050067;
        public static final int color_FF3828 = 0x7f050068;
        public static final int color_FF5029 = 0x7f050069;
        public static final int color_FF6644 = 0x7f05006a;
        public static final int color_FF7928 = 0x7f05006b;
        public static final int color_b5b5b5 = 0x7f05006c;
        public static final int color_dfe2eb = 0x7f05006d;
        public static final int color_e0e0e7 = 0x7f05006e;
        public static final int color_f3f8ff = 0x7f05006f;
        public static final int color_f5f5f5 = 0x7f050070;
        public static final int color_f6f4f2 = 0x7f050071;
        public static final int color_f7f7f7 = 0x7f050072;
        public static final int color_ff0000 = 0x7f050073;
        public static final int color_ffa610 = 0x7f050074;
        public static final int color_line = 0x7f050075;
        public static final int translate = 0x7f050370;
        public static final int white = 0x7f0503ba;
        public static final int white_20 = 0x7f0503bb;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_1 = 0x7f0600b5;
        public static final int dp_10 = 0x7f0600b6;
        public static final int dp_11 = 0x7f0600b7;
        public static final int dp_12 = 0x7f0600b8;
        public static final int dp_13 = 0x7f0600b9;
        public static final int dp_14 = 0x7f0600ba;
        public static final int dp_15 = 0x7f0600bb;
        public static final int dp_16 = 0x7f0600bc;
        public static final int dp_17 = 0x7f0600bd;
        public static final int dp_18 = 0x7f0600be;
        public static final int dp_2 = 0x7f0600bf;
        public static final int dp_20 = 0x7f0600c0;
        public static final int dp_21 = 0x7f0600c1;
        public static final int dp_22 = 0x7f0600c2;
        public static final int dp_24 = 0x7f0600c3;
        public static final int dp_25 = 0x7f0600c4;
        public static final int dp_26 = 0x7f0600c5;
        public static final int dp_30 = 0x7f0600c6;
        public static final int dp_32 = 0x7f0600c7;
        public static final int dp_34 = 0x7f0600c8;
        public static final int dp_36 = 0x7f0600c9;
        public static final int dp_4 = 0x7f0600ca;
        public static final int dp_40 = 0x7f0600cb;
        public static final int dp_42 = 0x7f0600cc;
        public static final int dp_44 = 0x7f0600cd;
        public static final int dp_48 = 0x7f0600ce;
        public static final int dp_49 = 0x7f0600cf;
        public static final int dp_5 = 0x7f0600d0;
        public static final int dp_50 = 0x7f0600d1;
        public static final int dp_52 = 0x7f0600d2;
        public static final int dp_54 = 0x7f0600d3;
        public static final int dp_6 = 0x7f0600d4;
        public static final int dp_60 = 0x7f0600d5;
        public static final int dp_66 = 0x7f0600d6;
        public static final int dp_7 = 0x7f0600d7;
        public static final int dp_8 = 0x7f0600d8;
        public static final int dp_9 = 0x7f0600d9;
        public static final int sp_10 = 0x7f060475;
        public static final int sp_11 = 0x7f060476;
        public static final int sp_12 = 0x7f060477;
        public static final int sp_13 = 0x7f060478;
        public static final int sp_14 = 0x7f060479;
        public static final int sp_15 = 0x7f06047a;
        public static final int sp_16 = 0x7f06047b;
        public static final int sp_17 = 0x7f06047c;
        public static final int sp_18 = 0x7f06047d;
        public static final int sp_20 = 0x7f06047e;
        public static final int sp_22 = 0x7f06047f;
        public static final int sp_30 = 0x7f060480;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_logo_circel = 0x7f070099;
        public static final int bg_10dp_white = 0x7f0700fb;
        public static final int bg_12dp_ff6e27_ff3125 = 0x7f0700fc;
        public static final int bg_25dp_70_white = 0x7f0700fd;
        public static final int bg_25dp_c0bfc6 = 0x7f0700fe;
        public static final int bg_25dp_f6f4f2 = 0x7f0700ff;
        public static final int bg_25dp_ff7928 = 0x7f070100;
        public static final int bg_25dp_gray = 0x7f070101;
        public static final int bg_25dp_white = 0x7f070102;
        public static final int bg_25dp_white_top = 0x7f070103;
        public static final int bg_25dp_yellow = 0x7f070104;
        public static final int bg_8dp_c0bfc6 = 0x7f070105;
        public static final int bg_8dp_f5f5f5 = 0x7f070106;
        public static final int bg_8dp_ff7928 = 0x7f070107;
        public static final int bg_card_figure = 0x7f070108;
        public static final int bg_circle_light = 0x7f070109;
        public static final int bg_et_home_search = 0x7f07010a;
        public static final int bg_et_network_search = 0x7f07010b;
        public static final int bg_page_gradient = 0x7f07010c;
        public static final int bg_page_white_gradient = 0x7f07010d;
        public static final int bg_search_round = 0x7f07010e;
        public static final int bg_tab_selected = 0x7f07010f;
        public static final int bg_tab_unselected = 0x7f070110;
        public static final int bg_tabs_round = 0x7f070111;
        public static final int bg_tv_selected_25dp_ff7928_c0bfc6 = 0x7f070112;
        public static final int bg_tv_selected_ff7928_c0bfc6 = 0x7f070113;
        public static final int bg_tv_withdraw_history = 0x7f070114;
        public static final int button_exchange_background = 0x7f07011d;
        public static final int check_agree = 0x7f07011e;
        public static final int corner_blue_btn_bg = 0x7f07011f;
        public static final int gradient_button_ff7928_ff3328 = 0x7f070128;
        public static final int gradient_earnings_background = 0x7f070129;
        public static final int ic_launcher_background = 0x7f070135;
        public static final int ic_launcher_foreground = 0x7f070136;
        public static final int icon_right = 0x7f070140;
        public static final int img_gx = 0x7f070141;
        public static final int img_gx_bg = 0x7f070142;
        public static final int iv_collection_selector = 0x7f070143;
        public static final int launch_img = 0x7f070242;
        public static final int notice_logo = 0x7f070281;
        public static final int page_background = 0x7f07028e;
        public static final int rb_home_selector = 0x7f07028f;
        public static final int rb_home_selector_bg = 0x7f070290;
        public static final int rb_my_selector = 0x7f070291;
        public static final int rb_network_selector = 0x7f070292;
        public static final int rb_text_selector = 0x7f070293;
        public static final int rb_text_selector_222222_666666 = 0x7f070294;
        public static final int rb_text_selector_333333_ff2700 = 0x7f070295;
        public static final int rb_text_selector_size_20_16 = 0x7f070296;
        public static final int rb_text_selector_white_666666 = 0x7f070297;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_container = 0x7f080051;
        public static final int balance = 0x7f0800c2;
        public static final int btnRefresh = 0x7f0800d1;
        public static final int btn_get_points = 0x7f0800d3;
        public static final int cancel = 0x7f0800db;
        public static final int cardContainer = 0x7f0800de;
        public static final int choose_pic_exit = 0x7f0800ea;
        public static final int con_person = 0x7f0800f5;
        public static final int confirm_tv = 0x7f0800f7;
        public static final int content_tv = 0x7f0800ff;
        public static final int cv_container = 0x7f08010a;
        public static final int et_alipay_account = 0x7f080138;
        public static final int et_cancel_code = 0x7f080139;
        public static final int et_code = 0x7f08013a;
        public static final int et_exchange_point = 0x7f08013b;
        public static final int et_feed_back = 0x7f08013c;
        public static final int et_home_search = 0x7f08013d;
        public static final int et_invitation_code = 0x7f08013e;
        public static final int et_name = 0x7f08013f;
        public static final int et_nick_name = 0x7f080140;
        public static final int et_phone = 0x7f080141;
        public static final int et_withdraw_money = 0x7f080142;
        public static final int fragment_container = 0x7f080154;
        public static final int iv_agreement = 0x7f080177;
        public static final int iv_app_icon = 0x7f080178;
        public static final int iv_back = 0x7f080179;
        public static final int iv_close = 0x7f08017a;
        public static final int iv_collection = 0x7f08017b;
        public static final int iv_collection_item = 0x7f08017c;
        public static final int iv_error = 0x7f08017e;
        public static final int iv_header = 0x7f08017f;
        public static final int iv_header_browsing = 0x7f080180;
        public static final int iv_header_fans = 0x7f080181;
        public static final int iv_profile_avatar = 0x7f080183;
        public static final int iv_progress = 0x7f080184;
        public static final int iv_reason = 0x7f080185;
        public static final int iv_set_header = 0x7f080186;
        public static final int iv_share = 0x7f080187;
        public static final int iv_watch_video = 0x7f080188;
        public static final int layout_empty = 0x7f080446;
        public static final int legend_view_pager = 0x7f08044b;
        public static final int ll_container = 0x7f080454;
        public static final int ll_exchange_history = 0x7f080456;
        public static final int ll_home_container = 0x7f080457;
        public static final int ll_name_container = 0x7f080458;
        public static final int ll_reply = 0x7f080459;
        public static final int ll_tags = 0x7f08045a;
        public static final int ll_withdraw_record = 0x7f08045b;
        public static final int log_head = 0x7f080462;
        public static final int main = 0x7f080464;
        public static final int msg_tv = 0x7f08048a;
        public static final int nestedScrollView = 0x7f0804aa;
        public static final int non_redeemable_points = 0x7f0804b0;
        public static final int pageContainer = 0x7f0804d1;
        public static final int pageContent = 0x7f0804d2;
        public static final int pageNumber = 0x7f0804d3;
        public static final int pageText = 0x7f0804d4;
        public static final int points = 0x7f0804e1;
        public static final int rb_ancient = 0x7f0804ed;
        public static final int rb_home = 0x7f0804ee;
        public static final int rb_legend = 0x7f0804ef;
        public static final int rb_modern = 0x7f0804f0;
        public static final int rb_my = 0x7f0804f1;
        public static final int rb_network = 0x7f0804f2;
        public static final int rb_poetry = 0x7f0804f3;
        public static final int rede_emable_points = 0x7f0804f5;
        public static final int referrer = 0x7f0804f6;
        public static final int relationGraphView = 0x7f0804f7;
        public static final int rg_home = 0x7f0804fa;
        public static final int rg_main = 0x7f0804fb;
        public static final int rl = 0x7f080500;
        public static final int rl1 = 0x7f080501;
        public static final int rl_cancel = 0x7f080502;
        public static final int rl_check_update = 0x7f080503;
        public static final int rl_user_agreement = 0x7f080504;
        public static final int rl_user_privacy = 0x7f080505;
        public static final int rv_biography = 0x7f08050e;
        public static final int rv_collection = 0x7f08050f;
        public static final int rv_fans = 0x7f080510;
        public static final int rv_feedback = 0x7f080511;
        public static final int rv_page = 0x7f080512;
        public static final int rv_person_list = 0x7f080513;
        public static final int rv_point_exchange = 0x7f080514;
        public static final int rv_point_record = 0x7f080515;
        public static final int rv_point_team = 0x7f080516;
        public static final int rv_withdraw = 0x7f080517;
        public static final int shadowView = 0x7f080650;
        public static final int smart_refresh = 0x7f08065b;
        public static final int take_photo = 0x7f080690;
        public static final int title = 0x7f0806a2;
        public static final int title_tv = 0x7f0806a6;
        public static final int total_redeemed_amount = 0x7f0806aa;
        public static final int tvAccount = 0x7f0806c8;
        public static final int tvAmount = 0x7f0806c9;
        public static final int tvName = 0x7f0806ca;
        public static final int tv_about_us = 0x7f0806cb;
        public static final int tv_agreement = 0x7f0806cc;
        public static final int tv_app_name = 0x7f0806cf;
        public static final int tv_author = 0x7f0806d2;
        public static final int tv_bai_ke = 0x7f0806d3;
        public static final int tv_bind = 0x7f0806d4;
        public static final int tv_bind_phone = 0x7f0806d5;
        public static final int tv_browsing_date = 0x7f0806d6;
        public static final int tv_browsing_history = 0x7f0806d7;
        public static final int tv_browsing_name = 0x7f0806d8;
        public static final int tv_cache = 0x7f0806d9;
        public static final int tv_cancel = 0x7f0806da;
        public static final int tv_cancel_time = 0x7f0806db;
        public static final int tv_close = 0x7f0806dc;
        public static final int tv_collection_date = 0x7f0806dd;
        public static final int tv_collection_name = 0x7f0806de;
        public static final int tv_commit = 0x7f0806df;
        public static final int tv_consume = 0x7f0806e0;
        public static final int tv_content = 0x7f0806e1;
        public static final int tv_content_notice = 0x7f0806e2;
        public static final int tv_continue_cancel = 0x7f0806e3;
        public static final int tv_data = 0x7f0806e4;
        public static final int tv_date = 0x7f0806e5;
        public static final int tv_date_fans = 0x7f0806e6;
        public static final int tv_detail = 0x7f0806e7;
        public static final int tv_email = 0x7f0806e8;
        public static final int tv_era = 0x7f0806ea;
        public static final int tv_error_content = 0x7f0806eb;
        public static final int tv_error_type = 0x7f0806ec;
        public static final int tv_evaluation = 0x7f0806ed;
        public static final int tv_evaluation_title = 0x7f0806ee;
        public static final int tv_exchange = 0x7f0806ef;
        public static final int tv_familyRelations = 0x7f0806f0;
        public static final int tv_familyRelations_title = 0x7f0806f1;
        public static final int tv_fans_count = 0x7f0806f2;
        public static final int tv_fans_name = 0x7f0806f3;
        public static final int tv_fans_phone = 0x7f0806f4;
        public static final int tv_feedback = 0x7f0806f5;
        public static final int tv_get_code = 0x7f0806f6;
        public static final int tv_header = 0x7f0806f8;
        public static final int tv_invitation_code = 0x7f0806f9;
        public static final int tv_key = 0x7f0806fa;
        public static final int tv_loading = 0x7f0806fb;
        public static final int tv_login = 0x7f0806fc;
        public static final int tv_login_out = 0x7f0806fd;
        public static final int tv_money = 0x7f0806fe;
        public static final int tv_my_collection = 0x7f0806ff;
        public static final int tv_my_fans = 0x7f080700;
        public static final int tv_name = 0x7f080701;
        public static final int tv_nick_name = 0x7f080702;
        public static final int tv_other = 0x7f080703;
        public static final int tv_person = 0x7f080706;
        public static final int tv_person_name = 0x7f080707;
        public static final int tv_personal_point = 0x7f080708;
        public static final int tv_poem_author = 0x7f080709;
        public static final int tv_poem_content = 0x7f08070a;
        public static final int tv_poem_reason = 0x7f08070b;
        public static final int tv_poem_title = 0x7f08070c;
        public static final int tv_poem_translate = 0x7f08070d;
        public static final int tv_point = 0x7f08070e;
        public static final int tv_point_date = 0x7f08070f;
        public static final int tv_point_name = 0x7f080710;
        public static final int tv_point_number = 0x7f080711;
        public static final int tv_point_type = 0x7f080712;
        public static final int tv_points_record = 0x7f080713;
        public static final int tv_popularity = 0x7f080714;
        public static final int tv_qq = 0x7f080715;
        public static final int tv_reason = 0x7f080716;
        public static final int tv_reason_label = 0x7f080717;
        public static final int tv_referrer = 0x7f080718;
        public static final int tv_relationship = 0x7f080719;
        public static final int tv_reply_content = 0x7f08071a;
        public static final int tv_right = 0x7f08071b;
        public static final int tv_service = 0x7f08071c;
        public static final int tv_set = 0x7f08071d;
        public static final int tv_status = 0x7f08071e;
        public static final int tv_stop_cancel = 0x7f08071f;
        public static final int tv_sure = 0x7f080720;
        public static final int tv_sure_cancel = 0x7f080721;
        public static final int tv_team = 0x7f080722;
        public static final int tv_team_point = 0x7f080723;
        public static final int tv_title = 0x7f080724;
        public static final int tv_title_notice = 0x7f080725;
        public static final int tv_to_detail = 0x7f080726;
        public static final int tv_translate_label = 0x7f080727;
        public static final int tv_tutorial = 0x7f080728;
        public static final int tv_user_cancel = 0x7f080729;
        public static final int tv_user_phone = 0x7f08072a;
        public static final int tv_username = 0x7f08072b;
        public static final int tv_value = 0x7f08072c;
        public static final int tv_version = 0x7f08072d;
        public static final int tv_wait_exchange = 0x7f08072e;
        public static final int tv_watch_times = 0x7f08072f;
        public static final int tv_website = 0x7f080730;
        public static final int tv_withdraw = 0x7f080731;
        public static final int tv_withdraw_cancel = 0x7f080732;
        public static final int tv_worksContributions = 0x7f080733;
        public static final int tv_worksContributions_title = 0x7f080734;
        public static final int view1 = 0x7f08073d;
        public static final int viewPager = 0x7f08073e;
        public static final int view_watch_video = 0x7f080748;
        public static final int webView = 0x7f08074b;
        public static final int withdraw_history = 0x7f08074f;
        public static final int yes_btn = 0x7f080756;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about_us = 0x7f0b001c;
        public static final int activity_basic_information = 0x7f0b001d;
        public static final int activity_bind_invitation_code = 0x7f0b001e;
        public static final int activity_book_flip = 0x7f0b001f;
        public static final int activity_browsing_history = 0x7f0b0020;
        public static final int activity_cancel = 0x7f0b0021;
        public static final int activity_cancel_identity_verification = 0x7f0b0022;
        public static final int activity_change_user_info = 0x7f0b0023;
        public static final int activity_common_web = 0x7f0b0024;
        public static final int activity_get_point = 0x7f0b0025;
        public static final int activity_gl_turn = 0x7f0b0026;
        public static final int activity_home_search = 0x7f0b0027;
        public static final int activity_launch = 0x7f0b0028;
        public static final int activity_main = 0x7f0b0029;
        public static final int activity_my_collection = 0x7f0b002a;
        public static final int activity_my_fans = 0x7f0b002b;
        public static final int activity_my_feedback = 0x7f0b002c;
        public static final int activity_poem_detail = 0x7f0b002d;
        public static final int activity_point_exchange = 0x7f0b002e;
        public static final int activity_point_exchange_record = 0x7f0b002f;
        public static final int activity_point_record = 0x7f0b0030;
        public static final int activity_set = 0x7f0b0031;
        public static final int activity_tutorial = 0x7f0b0032;
        public static final int activity_web = 0x7f0b0033;
        public static final int activity_withdraw = 0x7f0b0034;
        public static final int activity_withdraw_cancel = 0x7f0b0035;
        public static final int activity_withdraw_info = 0x7f0b0036;
        public static final int activity_withdraw_record = 0x7f0b0037;
        public static final int dialog_about_us = 0x7f0b0079;
        public static final int dialog_consume_ji_fen = 0x7f0b007a;
        public static final int dialog_error_report = 0x7f0b007b;
        public static final int dialog_get_point_notice = 0x7f0b007c;
        public static final int dialog_login = 0x7f0b007d;
        public static final int dialog_notice = 0x7f0b007e;
        public static final int dialog_point_exchange_sure = 0x7f0b007f;
        public static final int dialog_privacy = 0x7f0b0080;
        public static final int dialog_two_button_notice = 0x7f0b0081;
        public static final int dialog_update = 0x7f0b0082;
        public static final int dialog_update2 = 0x7f0b0083;
        public static final int dialog_upload_user_icon = 0x7f0b0084;
        public static final int dialog_view = 0x7f0b0085;
        public static final int dialog_withdraw_sure = 0x7f0b0086;
        public static final int fragment_ancient = 0x7f0b0087;
        public static final int fragment_home = 0x7f0b0088;
        public static final int fragment_legend = 0x7f0b0089;
        public static final int fragment_modern = 0x7f0b008a;
        public static final int fragment_my = 0x7f0b008b;
        public static final int fragment_page = 0x7f0b008c;
        public static final int fragment_poetry = 0x7f0b008d;
        public static final int fragment_relative_network = 0x7f0b008e;
        public static final int item_book_page = 0x7f0b008f;
        public static final int item_browsing_history = 0x7f0b0090;
        public static final int item_card = 0x7f0b0091;
        public static final int item_home_search_detail = 0x7f0b0092;
        public static final int item_my_collection = 0x7f0b0093;
        public static final int item_my_fans = 0x7f0b0094;
        public static final int item_my_feedback = 0x7f0b0095;
        public static final int item_person = 0x7f0b0096;
        public static final int item_point_record = 0x7f0b0097;
        public static final int item_search_person = 0x7f0b0098;
        public static final int layout_base_title = 0x7f0b0159;
        public static final int layout_empty = 0x7f0b015e;
        public static final int layout_withdraw_error = 0x7f0b015f;
        public static final int line_view = 0x7f0b0160;
        public static final int page_item = 0x7f0b019d;
        public static final int progress_dialog = 0x7f0b019e;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_logo = 0x7f0d0000;
        public static final int app_logo_circel = 0x7f0d0001;
        public static final int at_once_watch = 0x7f0d0002;
        public static final int back_black_left = 0x7f0d0003;
        public static final int beginner_guide1 = 0x7f0d0004;
        public static final int beginner_guide2 = 0x7f0d0005;
        public static final int beginner_guide3 = 0x7f0d0006;
        public static final int bg_update = 0x7f0d0007;
        public static final int cb_selector = 0x7f0d0008;
        public static final int cb_selector_agree = 0x7f0d0009;
        public static final int cb_selector_no = 0x7f0d000a;
        public static final int cb_unselector = 0x7f0d000b;
        public static final int common_loading = 0x7f0d000c;
        public static final int empty_view = 0x7f0d000d;
        public static final int ic_launcher = 0x7f0d000e;
        public static final int ic_launcher_round = 0x7f0d000f;
        public static final int icon_ancient_first = 0x7f0d0010;
        public static final int icon_bg_home = 0x7f0d0011;
        public static final int icon_bg_viewpage = 0x7f0d0012;
        public static final int icon_cancel_collection = 0x7f0d0013;
        public static final int icon_close_black = 0x7f0d0014;
        public static final int icon_collection = 0x7f0d0015;
        public static final int icon_copy = 0x7f0d0016;
        public static final int icon_default_header = 0x7f0d0017;
        public static final int icon_error_report = 0x7f0d0018;
        public static final int icon_get_point = 0x7f0d0019;
        public static final int icon_gold = 0x7f0d001a;
        public static final int icon_gold_yellow = 0x7f0d001b;
        public static final int icon_golds = 0x7f0d001c;
        public static final int icon_legend_first = 0x7f0d001d;
        public static final int icon_modern_first = 0x7f0d001e;
        public static final int icon_more_black = 0x7f0d001f;
        public static final int icon_rmb = 0x7f0d0020;
        public static final int icon_search_yellow = 0x7f0d0021;
        public static final int icon_share = 0x7f0d0022;
        public static final int icon_sure = 0x7f0d0023;
        public static final int icon_update = 0x7f0d0024;
        public static final int icon_warning = 0x7f0d0025;
        public static final int icon_wen_hao = 0x7f0d0026;
        public static final int pause_circle_fill = 0x7f0d0029;
        public static final int play_circle_fill = 0x7f0d002a;
        public static final int rb_home_selector = 0x7f0d002b;
        public static final int rb_home_unselector = 0x7f0d002c;
        public static final int rb_my_selector = 0x7f0d002d;
        public static final int rb_my_unselector = 0x7f0d002e;
        public static final int rb_network_selector = 0x7f0d002f;
        public static final int rb_network_unselector = 0x7f0d0030;
        public static final int update = 0x7f0d0031;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f10003c;
        public static final int hello_blank_fragment = 0x7f10005e;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_Miveto = 0x7f11005a;
        public static final int CustomDialog = 0x7f110126;
        public static final int HomeTabLayoutTextStyle = 0x7f110134;
        public static final int Theme_Miveto = 0x7f11023a;
        public static final int Theme_Miveto_Transparent = 0x7f11023b;
        public static final int dialog = 0x7f110486;
        public static final int dialog_style = 0x7f110487;
        public static final int popupWindowAnimation = 0x7f110498;
        public static final int text_style_000000 = 0x7f1104a7;
        public static final int text_style_0063db = 0x7f1104a8;
        public static final int text_style_333333 = 0x7f1104a9;
        public static final int text_style_333333_bold = 0x7f1104aa;
        public static final int text_style_666666 = 0x7f1104ab;
        public static final int text_style_757a9c = 0x7f1104ac;
        public static final int text_style_search = 0x7f1104ad;
        public static final int text_style_white = 0x7f1104ae;
        public static final int text_style_white_bold = 0x7f1104af;
        public static final int view_line = 0x7f1104c4;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f130002;
        public static final int data_extraction_rules = 0x7f130004;
        public static final int file_paths = 0x7f130005;

        private xml() {
        }
    }
}
