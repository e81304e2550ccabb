package com.eltelio.NPC;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int ltbase_in_anim = 2130771968;
        public static final int ltbase_loading_anim = 2130771969;
        public static final int ltbase_out_anim = 2130771970;

        private anim() {
        }
    }

    public static final class color {
        public static final int ltbase_blue_deep = 2130837504;
        public static final int ltbase_blue_light = 2130837505;
        public static final int ltbase_blue_line = 2130837506;
        public static final int ltbase_color_1eb9ee = 2130837507;
        public static final int ltbase_color_28bab7b7 = 2130837508;
        public static final int ltbase_color_333333 = 2130837509;
        public static final int ltbase_color_434343 = 2130837510;
        public static final int ltbase_color_636161 = 2130837511;
        public static final int ltbase_color_737373 = 2130837512;
        public static final int ltbase_color_D7D7D7 = 2130837513;
        public static final int ltbase_color_FF605F = 2130837514;
        public static final int ltbase_color_FF6060 = 2130837515;
        public static final int ltbase_color_ad0f14 = 2130837516;
        public static final int ltbase_color_black = 2130837517;
        public static final int ltbase_color_c9c9c9 = 2130837518;
        public static final int ltbase_color_dark_transparent = 2130837519;
        public static final int ltbase_color_dd2025 = 2130837520;
        public static final int ltbase_color_eaeaeaea = 2130837521;
        public static final int ltbase_color_ebebeb = 2130837522;
        public static final int ltbase_color_f2eaeaea = 2130837523;
        public static final int ltbase_color_f5f5f5 = 2130837524;
        public static final int ltbase_color_f8b551 = 2130837525;
        public static final int ltbase_color_notice_transparent = 2130837526;
        public static final int ltbase_color_reg = 2130837527;
        public static final int ltbase_color_tipdialog_btn = 2130837528;
        public static final int ltbase_color_tipdialog_btn_down = 2130837529;
        public static final int ltbase_color_tipdialog_btn_grey = 2130837530;
        public static final int ltbase_color_tipdialog_btn_grey_down = 2130837531;
        public static final int ltbase_color_transparent = 2130837532;
        public static final int ltbase_color_white = 2130837533;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ltbase_autologin_minheight = 2130903040;
        public static final int ltbase_autologin_minwidth = 2130903041;
        public static final int ltbase_autologin_textsize15 = 2130903042;
        public static final int ltbase_autologin_textsize24 = 2130903043;
        public static final int ltbase_floatview_iconsize_h = 2130903044;
        public static final int ltbase_floatview_iconsize_w = 2130903045;
        public static final int ltbase_login_button_height = 2130903046;
        public static final int ltbase_login_button_text_size = 2130903047;
        public static final int ltbase_login_findpwd_icon_size = 2130903048;
        public static final int ltbase_login_findpwd_text_size = 2130903049;
        public static final int ltbase_login_height = 2130903050;
        public static final int ltbase_login_input_edit_size = 2130903051;
        public static final int ltbase_login_input_height = 2130903052;
        public static final int ltbase_login_input_icon_marginRight = 2130903053;
        public static final int ltbase_login_input_icon_marginleft = 2130903054;
        public static final int ltbase_login_interval_marginTop = 2130903055;
        public static final int ltbase_login_marginleft = 2130903056;
        public static final int ltbase_login_ui_pulllist_can_bt_height = 2130903057;
        public static final int ltbase_login_ui_pulllist_height = 2130903058;
        public static final int ltbase_login_ui_pulllist_icon_size = 2130903059;
        public static final int ltbase_login_ui_pulllist_textsize18 = 2130903060;
        public static final int ltbase_login_ui_pulllist_textsize20 = 2130903061;
        public static final int ltbase_login_ui_pulllist_width = 2130903062;
        public static final int ltbase_login_width = 2130903063;
        public static final int ltbase_ui_tip_textSize_12 = 2130903064;
        public static final int ltbase_ui_tip_textSize_14 = 2130903065;
        public static final int ltbase_ui_tip_textSize_15 = 2130903066;
        public static final int ltbase_ui_tip_textSize_16 = 2130903067;
        public static final int ltbase_ui_tip_textSize_18 = 2130903068;
        public static final int ltbase_ui_tip_textSize_18sp = 2130903069;
        public static final int ltbase_ui_tip_textSize_19sp = 2130903070;
        public static final int ltbase_ui_tip_textSize_20 = 2130903071;
        public static final int ltbase_ui_tip_textSize_22 = 2130903072;
        public static final int ltbase_webview_tab_update_icon_marginLeft = 2130903073;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ltbase_account_ui_loginwelcome_bg = 2130968577;
        public static final int ltbase_button_1eb9ee_background = 2130968578;
        public static final int ltbase_button_636161_background = 2130968579;
        public static final int ltbase_button_737373_background = 2130968580;
        public static final int ltbase_button_ad0f14_background = 2130968581;
        public static final int ltbase_button_basetipbtn_blue_bg = 2130968582;
        public static final int ltbase_button_basetipbtn_blue_bg_down = 2130968583;
        public static final int ltbase_button_basetipbtn_blue_bg_up = 2130968584;
        public static final int ltbase_button_basetipbtn_grey_bg = 2130968585;
        public static final int ltbase_button_basetipbtn_grey_bg_down = 2130968586;
        public static final int ltbase_button_basetipbtn_grey_bg_up = 2130968587;
        public static final int ltbase_button_dd2025_background = 2130968588;
        public static final int ltbase_button_ff6060_background = 2130968589;
        public static final int ltbase_button_grey_bg = 2130968590;
        public static final int ltbase_button_login_switch_bg = 2130968591;
        public static final int ltbase_button_login_switch_down = 2130968592;
        public static final int ltbase_button_login_switch_up = 2130968593;
        public static final int ltbase_button_red_bg = 2130968594;
        public static final int ltbase_float_click = 2130968595;
        public static final int ltbase_float_delete_on = 2130968596;
        public static final int ltbase_float_delete_up = 2130968597;
        public static final int ltbase_float_launcher_bd = 2130968598;
        public static final int ltbase_float_left_new = 2130968599;
        public static final int ltbase_float_on = 2130968600;
        public static final int ltbase_float_on_left = 2130968601;
        public static final int ltbase_float_on_left_new = 2130968602;
        public static final int ltbase_float_on_right = 2130968603;
        public static final int ltbase_float_on_rigth_new = 2130968604;
        public static final int ltbase_float_rigth_new = 2130968605;
        public static final int ltbase_floatview_default_account = 2130968606;
        public static final int ltbase_floatview_default_agreement = 2130968607;
        public static final int ltbase_floatview_default_customer = 2130968608;
        public static final int ltbase_floatview_default_forum = 2130968609;
        public static final int ltbase_floatview_default_logout = 2130968610;
        public static final int ltbase_floatview_default_notice = 2130968611;
        public static final int ltbase_floatview_default_scan = 2130968612;
        public static final int ltbase_floatview_default_switch = 2130968613;
        public static final int ltbase_loading = 2130968614;
        public static final int ltbase_loading_dialog_bg = 2130968615;
        public static final int ltbase_loading_white = 2130968616;
        public static final int ltbase_localagreent_background = 2130968617;
        public static final int ltbase_localagreent_btn_background = 2130968618;
        public static final int ltbase_localagreent_content_background = 2130968619;
        public static final int ltbase_nativenotice_bg = 2130968620;
        public static final int ltbase_nativenotice_close = 2130968621;
        public static final int ltbase_swittchbutton_d7d7d7_background = 2130968622;
        public static final int ltbase_ui_account_icon_customer = 2130968623;
        public static final int ltbase_ui_basetip_background = 2130968624;
        public static final int ltbase_ui_closebtn = 2130968625;
        public static final int ltbase_ui_forum_closebtn = 2130968626;
        public static final int ltbase_ui_notice_background = 2130968627;
        public static final int ltbase_ui_redtipbox_bottom_background = 2130968628;
        public static final int ltbase_ui_redtipbox_content_background = 2130968629;
        public static final int ltbase_ui_redtipbox_top_background = 2130968630;
        public static final int ltbase_ui_tipbox_background = 2130968631;
        public static final int ltbase_ui_webview_tab_close_bg = 2130968632;
        public static final int ltbase_ui_webview_tab_update_bg = 2130968633;
        public static final int ltbase_updata_tipbox_background = 2130968634;
        public static final int ltbase_update_bg = 2130968635;
        public static final int ltbase_update_line = 2130968636;
        public static final int ltbase_update_loading_bg = 2130968637;
        public static final int ltbase_update_loading_line = 2130968638;
        public static final int ltbase_webviewtab_back = 2130968639;
        public static final int ltbase_webviewtab_back_bg = 2130968640;
        public static final int ltbase_webviewtab_back_down = 2130968641;
        public static final int ltbase_webviewtab_back_up = 2130968642;
        public static final int ltbase_webviewtab_bottom_bg = 2130968643;
        public static final int ltbase_webviewtab_forward = 2130968644;
        public static final int ltbase_webviewtab_forward_bg = 2130968645;
        public static final int ltbase_webviewtab_forward_down = 2130968646;
        public static final int ltbase_webviewtab_forward_up = 2130968647;

        private drawable() {
        }
    }

    public static final class id {
        public static final int account_ui_autoloading_swittch = 2131034112;
        public static final int localagreement_btn = 2131034113;
        public static final int localagreement_cancel_btn = 2131034114;
        public static final int localagreement_checkbox = 2131034115;
        public static final int localagreement_msg = 2131034116;
        public static final int zenmelin_mAccountView = 2131034117;
        public static final int zenmelin_mAgreement = 2131034118;
        public static final int zenmelin_mCustomerview = 2131034119;
        public static final int zenmelin_mForumView = 2131034120;
        public static final int zenmelin_mLogoutView = 2131034121;
        public static final int zenmelin_mNoticeView = 2131034122;
        public static final int zenmelin_mScan = 2131034123;
        public static final int zenmelin_mSwitchView = 2131034124;
        public static final int ltbase_account_autoloading_username = 2131034125;
        public static final int ltbase_agreement_linearlayout = 2131034126;
        public static final int ltbase_baseview_baselayout = 2131034127;
        public static final int ltbase_float_launcher_img = 2131034128;
        public static final int ltbase_float_launcher_tv = 2131034129;
        public static final int ltbase_float_out = 2131034130;
        public static final int ltbase_loading = 2131034131;
        public static final int ltbase_loadingimg = 2131034132;
        public static final int ltbase_loadingmsg = 2131034133;
        public static final int ltbase_nativenotice_bg_layout = 2131034134;
        public static final int ltbase_nativenotice_layout = 2131034135;
        public static final int ltbase_nativenotice_webview = 2131034136;
        public static final int ltbase_redtipbox_ui_tip = 2131034137;
        public static final int ltbase_tab_back_icon = 2131034138;
        public static final int ltbase_tab_close_icon = 2131034139;
        public static final int ltbase_tab_forward_icon = 2131034140;
        public static final int ltbase_tab_update_icon = 2131034141;
        public static final int ltbase_tip_cancel_btn = 2131034142;
        public static final int ltbase_tip_close_btn = 2131034143;
        public static final int ltbase_tip_confirm_btn = 2131034144;
        public static final int ltbase_tip_linearlayout = 2131034145;
        public static final int ltbase_tip_msg = 2131034146;
        public static final int ltbase_ui_account_loading = 2131034147;
        public static final int ltbase_ui_loginwelcom_icon = 2131034148;
        public static final int ltbase_ui_loginwelcom_tip = 2131034149;
        public static final int ltbase_ui_loginwelcom_username = 2131034150;
        public static final int ltbase_ui_redtipbox_confirm_btn = 2131034151;
        public static final int ltbase_ui_redtipbox_content = 2131034152;
        public static final int ltbase_ui_webview = 2131034153;
        public static final int ltbase_ui_webview_closebtn = 2131034154;
        public static final int ltbase_ui_webview_closelayout = 2131034155;
        public static final int ltbase_ui_webview_tablayout = 2131034156;
        public static final int ltbase_upadate_tv1 = 2131034157;
        public static final int ltbase_upadate_tv2 = 2131034158;
        public static final int ltbase_update_progress = 2131034159;
        public static final int ltbase_video_view = 2131034160;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131099648;
        public static final int ltbase_account_ui_autoloading = 2131099649;
        public static final int ltbase_account_ui_loginwelcome_bg = 2131099650;
        public static final int ltbase_float_launcher = 2131099651;
        public static final int ltbase_float_layout = 2131099652;
        public static final int ltbase_floatview_show = 2131099653;
        public static final int ltbase_loading = 2131099654;
        public static final int ltbase_localagreement_layout = 2131099655;
        public static final int ltbase_logo_activity = 2131099656;
        public static final int ltbase_logo_video = 2131099657;
        public static final int ltbase_nativenotice_layout = 2131099658;
        public static final int ltbase_redtitle_tipview_layout = 2131099659;
        public static final int ltbase_tip = 2131099660;
        public static final int ltbase_tip_exit = 2131099661;
        public static final int ltbase_top_tip_layout = 2131099662;
        public static final int ltbase_ui_baseview_webview = 2131099663;
        public static final int ltbase_ui_forum_webview = 2131099664;
        public static final int ltbase_update_loading = 2131099665;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131230725;
        public static final int ltbase_LoginFail_Login_Cancel = 2131230727;
        public static final int ltbase_LoginFail_Login_Error = 2131230728;
        public static final int ltbase_agreement_agree_btn = 2131230729;
        public static final int ltbase_agreement_agree_checkbox = 2131230730;
        public static final int ltbase_agreement_agree_tip = 2131230731;
        public static final int ltbase_agreement_agree_title = 2131230732;
        public static final int ltbase_agreement_cancel_btn = 2131230733;
        public static final int ltbase_agreement_refuse_btn = 2131230734;
        public static final int ltbase_agreement_refuse_btn_tip = 2131230735;
        public static final int ltbase_agreement_refuse_exit_btn = 2131230736;
        public static final int ltbase_basetipview_title_tips = 2131230737;
        public static final int ltbase_basewebview_loadurl_error_msg = 2131230738;
        public static final int ltbase_basewebview_tab_text_close = 2131230739;
        public static final int ltbase_basewebview_tab_text_update = 2131230740;
        public static final int ltbase_dialog_Exit_cancel = 2131230741;
        public static final int ltbase_dialog_Exit_confirm = 2131230742;
        public static final int ltbase_dialog_cancel = 2131230743;
        public static final int ltbase_dialog_confirm = 2131230744;
        public static final int ltbase_dialog_confirmpwd_string = 2131230745;
        public static final int ltbase_dialog_continue_tencent = 2131230746;
        public static final int ltbase_dialog_loading_tip_otherUser_AppleSign = 2131230747;
        public static final int ltbase_dialog_loading_tip_otherUser_FB = 2131230748;
        public static final int ltbase_dialog_loading_tip_otherUser_GOOGLE = 2131230749;
        public static final int ltbase_dialog_loading_tip_otherUser_Twitter = 2131230750;
        public static final int ltbase_dialog_loading_tip_tourist = 2131230751;
        public static final int ltbase_dialog_login_login_fail = 2131230752;
        public static final int ltbase_dialog_open = 2131230753;
        public static final int ltbase_dialog_update_title = 2131230754;
        public static final int ltbase_exit_msg = 2131230755;
        public static final int ltbase_exit_title = 2131230756;
        public static final int ltbase_float_colse = 2131230757;
        public static final int ltbase_float_la_cancel = 2131230758;
        public static final int ltbase_float_la_confirm = 2131230759;
        public static final int ltbase_float_la_tiptext = 2131230760;
        public static final int ltbase_float_la_titile = 2131230761;
        public static final int ltbase_float_msg = 2131230762;
        public static final int ltbase_float_ops = 2131230763;
        public static final int ltbase_float_tip = 2131230764;
        public static final int ltbase_float_user = 2131230765;
        public static final int ltbase_floatview_cfgerror = 2131230766;
        public static final int ltbase_game_errortip_order_tip = 2131230767;
        public static final int ltbase_game_errortip_qrcode_order_deviceType = 2131230768;
        public static final int ltbase_game_errortip_qrcode_order_error = 2131230769;
        public static final int ltbase_game_errortip_qrcode_order_nologin = 2131230770;
        public static final int ltbase_game_errortip_qrcode_order_paysuccess = 2131230771;
        public static final int ltbase_game_errortip_qrcode_order_serviceId = 2131230772;
        public static final int ltbase_game_errortip_qrcode_order_success = 2131230773;
        public static final int ltbase_game_errortip_qrcode_order_userId = 2131230774;
        public static final int ltbase_http_error_nodata = 2131230775;
        public static final int ltbase_libao_21185 = 2131230776;
        public static final int ltbase_libao_21186 = 2131230777;
        public static final int ltbase_libao_21187 = 2131230778;
        public static final int ltbase_libao_21188 = 2131230779;
        public static final int ltbase_libao_21189 = 2131230780;
        public static final int ltbase_libao_21190 = 2131230781;
        public static final int ltbase_libao_21191 = 2131230782;
        public static final int ltbase_libao_21192 = 2131230783;
        public static final int ltbase_libao_21193 = 2131230784;
        public static final int ltbase_libao_21194 = 2131230785;
        public static final int ltbase_libao_21195 = 2131230786;
        public static final int ltbase_libao_21196 = 2131230787;
        public static final int ltbase_libao_21197 = 2131230788;
        public static final int ltbase_libao_21198 = 2131230789;
        public static final int ltbase_libao_21199 = 2131230790;
        public static final int ltbase_libao_21200 = 2131230791;
        public static final int ltbase_libao_21201 = 2131230792;
        public static final int ltbase_libao_21202 = 2131230793;
        public static final int ltbase_libao_21203 = 2131230794;
        public static final int ltbase_libao_21204 = 2131230795;
        public static final int ltbase_libao_21205 = 2131230796;
        public static final int ltbase_libao_21206 = 2131230797;
        public static final int ltbase_libao_21207 = 2131230798;
        public static final int ltbase_libao_21208 = 2131230799;
        public static final int ltbase_libao_21227 = 2131230800;
        public static final int ltbase_libao_21228 = 2131230801;
        public static final int ltbase_libao_21229 = 2131230802;
        public static final int ltbase_libao_23157 = 2131230803;
        public static final int ltbase_local_olanguage = 2131230804;
        public static final int ltbase_localagreement_agree_tip = 2131230805;
        public static final int ltbase_logingading_tip = 2131230806;
        public static final int ltbase_loginsuccess_loginwelcom_tip = 2131230807;
        public static final int ltbase_loginsuccess_tip = 2131230808;
        public static final int ltbase_net_login_loading = 2131230809;
        public static final int ltbase_net_logincheck_fail = 2131230810;
        public static final int ltbase_net_logincheck_loading = 2131230811;
        public static final int ltbase_net_usercenterurl_error = 2131230812;
        public static final int ltbase_not_install_qq = 2131230813;
        public static final int ltbase_not_install_weixin = 2131230814;
        public static final int ltbase_order_success = 2131230815;
        public static final int ltbase_pay_cancel = 2131230816;
        public static final int ltbase_pay_fail = 2131230817;
        public static final int ltbase_pay_fail_token_360 = 2131230818;
        public static final int ltbase_pay_success = 2131230819;
        public static final int ltbase_pay_success_prompt_tencent = 2131230820;
        public static final int ltbase_pay_success_tencent = 2131230821;
        public static final int ltbase_pay_webchath5_paydatanull = 2131230822;
        public static final int ltbase_pay_webchath5_qqdisable = 2131230823;
        public static final int ltbase_pay_webchath5_query = 2131230824;
        public static final int ltbase_pay_webchath5_query_retry = 2131230825;
        public static final int ltbase_pay_webchath5_querying = 2131230826;
        public static final int ltbase_pay_webchath5_wechatdisable = 2131230827;
        public static final int ltbase_service_permission_msg = 2131230828;
        public static final int ltbase_service_question_NOPermission_tip = 2131230829;
        public static final int ltbase_tip_account_notchinese_error = 2131230830;
        public static final int ltbase_tip_account_swittch_name_tip = 2131230831;
        public static final int ltbase_tip_accounturlerror = 2131230832;
        public static final int ltbase_tip_backgame = 2131230833;
        public static final int ltbase_tip_callbackerror = 2131230834;
        public static final int ltbase_tip_cfgerror = 2131230835;
        public static final int ltbase_tip_gameinfologin_noset = 2131230836;
        public static final int ltbase_tip_getcharginfoerror = 2131230837;
        public static final int ltbase_tip_gw_chargfail = 2131230838;
        public static final int ltbase_tip_gw_chargsuccess = 2131230839;
        public static final int ltbase_tip_gw_chargtype_disable = 2131230840;
        public static final int ltbase_tip_gw_payurlerror = 2131230841;
        public static final int ltbase_tip_lenovo_chargefail = 2131230842;
        public static final int ltbase_tip_loading = 2131230843;
        public static final int ltbase_tip_opennetwork = 2131230844;
        public static final int ltbase_tip_paramserror = 2131230845;
        public static final int ltbase_tip_pay_prepareing = 2131230846;
        public static final int ltbase_tip_paying = 2131230847;
        public static final int ltbase_tip_payurlerror = 2131230848;
        public static final int ltbase_tip_pbiderror = 2131230849;
        public static final int ltbase_tip_prasecharginfoerror = 2131230850;
        public static final int ltbase_tip_regist_account_error = 2131230851;
        public static final int ltbase_tip_regist_pwd_error = 2131230852;
        public static final int ltbase_tip_setgameinfoerror = 2131230853;
        public static final int ltbase_tip_setlog_true = 2131230854;
        public static final int ltbase_tip_title = 2131230855;
        public static final int ltbase_tip_useriderror = 2131230856;
        public static final int ltbase_unbalance_tencent = 2131230857;
        public static final int ltbase_update_exit = 2131230858;
        public static final int ltbase_update_later = 2131230859;
        public static final int ltbase_update_now = 2131230860;
        public static final int ltbase_update_text = 2131230861;
        public static final int ltbase_update_text_en = 2131230862;
        public static final int ltbase_update_tip_newworktype = 2131230863;
        public static final int ltbase_update_version_size = 2131230864;
        public static final int ltbase_wx_login_fail_tencent = 2131230865;
        public static final int ltbase_wx_refresh_ok_tencent = 2131230866;

        private string() {
        }
    }

    public static final class style {
        public static final int ltbase_LoginDialog = 2131296259;
        public static final int ltbase_dialog_style_nativenotice_notitle = 2131296260;
        public static final int ltbase_dialog_style_notitle = 2131296261;
        public static final int ltbase_loading_style = 2131296262;
        public static final int ltbase_logo_video_style = 2131296263;

        private style() {
        }
    }
}
