/*
 * Holds named int constants that identify string resources, one public static final field per
 * string, with no methods and no state that changes at run time. Callers read a field by name and
 * use the number it holds; the class itself performs no work. The 352 fields span 2131427328
 * through 2131427679, a range of exactly 352 integers. Fields are listed largely alphabetically by
 * name rather than by value, so neighbours in the listing are rarely neighbours in number.
 */
package com.bririlin.jianzhidaren;

/**
 * Final, with no declared constructor, so it gets the implicit public no-argument constructor, and
 * an instance would carry nothing since every member is static. Each field is a static final int
 * with a constant initializer, hence a compile-time constant: Java copies the number into any
 * class that reads it, and it can serve as a switch case label. Editing a value here does not
 * reach already compiled readers until they are rebuilt.
 */
public final class R$string {

	/**
	 * The capitalised names sort ahead of the lowercase ones, yet their values are far apart:
	 * LogoutMessage is 2131427512, Roster 2131427625, and the UM fields after them include the
	 * largest value in the class.
	 */
	public static final int LogoutMessage = 2131427512;
	public static final int Roster = 2131427625;
	/**
	 * The fourteen UM fields fill 2131427666 through 2131427679 with no gaps, but not in listing
	 * order: UMBreak_Network is the lowest at 2131427666, while UMUpdateCheck, listed near the
	 * end, is the highest at 2131427679. Renumbering one without checking the whole run could give
	 * two names the same number.
	 */
	public static final int UMAppUpdate = 2131427674;
	public static final int UMBreak_Network = 2131427666;
	public static final int UMDialog_InstallAPK = 2131427678;
	public static final int UMGprsCondition = 2131427672;
	public static final int UMIgnore = 2131427676;
	public static final int UMNewVersion = 2131427668;
	public static final int UMNotNow = 2131427675;
	public static final int UMTargetSize = 2131427671;
	public static final int UMToast_IsUpdating = 2131427677;
	public static final int UMUpdateCheck = 2131427679;
	public static final int UMUpdateContent = 2131427669;
	public static final int UMUpdateNow = 2131427673;
	public static final int UMUpdateSize = 2131427670;
	public static final int UMUpdateTitle = 2131427667;
	/**
	 * The thirteen abc_ fields hold 2131427328 through 2131427340, the bottom of the range.
	 * abc_action_mode_done, listed fourth, has the smallest value in the class, 2131427328, which
	 * is 0x7F0B0000 in hexadecimal; the highest value, 2131427679, is 0x7F0B015F, so every value
	 * here differs from the lowest only in its low 16 bits.
	 */
	public static final int abc_action_bar_home_description = 2131427329;
	public static final int abc_action_bar_up_description = 2131427330;
	public static final int abc_action_menu_overflow_description = 2131427331;
	public static final int abc_action_mode_done = 2131427328;
	public static final int abc_activity_chooser_view_see_all = 2131427338;
	public static final int abc_activitychooserview_choose_application = 2131427337;
	public static final int abc_searchview_description_clear = 2131427334;
	public static final int abc_searchview_description_query = 2131427333;
	public static final int abc_searchview_description_search = 2131427332;
	public static final int abc_searchview_description_submit = 2131427335;
	public static final int abc_searchview_description_voice = 2131427336;
	public static final int abc_shareactionprovider_share_with = 2131427340;
	public static final int abc_shareactionprovider_share_with_application = 2131427339;
	public static final int about_jzdr_tips = 2131427558;
	/**
	 * app_name takes 2131427341, the next number after the abc_ run, while app_name_icon is
	 * 2131427430; a shared prefix does not mean adjacent values.
	 */
	public static final int app_name = 2131427341;
	public static final int app_name_icon = 2131427430;
	/**
	 * The eight attach_ fields cover 2131427565 through 2131427572 without gaps, but in a
	 * different order from the listing: attach_smile has the lowest value and attach_voice_call
	 * the highest.
	 */
	public static final int attach_file = 2131427571;
	public static final int attach_lingqu_protect = 2131427568;
	public static final int attach_location = 2131427570;
	public static final int attach_picture = 2131427566;
	public static final int attach_protect = 2131427569;
	public static final int attach_smile = 2131427565;
	public static final int attach_take_pic = 2131427567;
	public static final int attach_voice_call = 2131427572;
	public static final int authentication_data = 2131427627;
	public static final int back = 2131427561;
	public static final int backMessage = 2131427511;
	public static final int backTip = 2131427510;
	public static final int bluetooth = 2131427414;
	/**
	 * The button_ fields are not one block: button_pushtotalk and button_send are 2131427563 and
	 * 2131427564, button_logout and button_uploadlog are 2131427590 and 2131427591, and the rest
	 * fall between 2131427606 and 2131427611.
	 */
	public static final int button_add = 2131427609;
	public static final int button_cancel = 2131427606;
	public static final int button_logout = 2131427590;
	public static final int button_pushtotalk = 2131427563;
	public static final int button_refuse = 2131427611;
	public static final int button_save = 2131427607;
	public static final int button_search = 2131427608;
	public static final int button_send = 2131427564;
	public static final int button_sure = 2131427610;
	public static final int button_uploadlog = 2131427591;
	public static final int cancel = 2131427593;
	public static final int cancel_reason = 2131427628;
	public static final int cancel_zhiding_message = 2131427577;
	public static final int chargedescrip = 2131427624;
	public static final int choose_city = 2131427649;
	public static final int cityid = 2131427552;
	public static final int clear_all_records = 2131427596;
	public static final int clear_records = 2131427595;
	public static final int comfigtext = 2131427533;
	public static final int comfirm = 2131427534;
	public static final int confirm_forward_to = 2131427616;
	public static final int confirm_resend = 2131427585;
	public static final int connect_conflict = 2131427622;
	public static final int connect_failuer_toast = 2131427586;
	public static final int copy = 2131427588;
	public static final int copy_message = 2131427580;
	public static final int delete = 2131427583;
	public static final int delete_message = 2131427579;
	public static final int delete_video = 2131427582;
	public static final int delete_voice = 2131427581;
	public static final int detail_txt = 2131427557;
	public static final int dissolution_group_hint = 2131427620;
	/**
	 * Names with a 2 suffix pair with the plain name on consecutive values, plain name first:
	 * done_job is 2131427631 and done_job2 2131427632, and go_shiming, wanshan and jiaona follow
	 * the same pattern at 633–634, 635–636 and 637–638.
	 */
	public static final int done_job = 2131427631;
	public static final int done_job2 = 2131427632;
	public static final int douban = 2131427395;
	public static final int dropbox = 2131427405;
	public static final int em_user_remove = 2131427623;
	public static final int email = 2131427390;
	public static final int error_exit = 2131427648;
	public static final int error_operation_fail = 2131427462;
	public static final int evernote = 2131427397;
	public static final int exit_group = 2131427621;
	public static final int exit_group_hint = 2131427619;
	public static final int facebook = 2131427386;
	public static final int facebookmessenger = 2131427423;
	public static final int fangfeiji = 2131427639;
	public static final int file = 2131427604;
	public static final int findjianzhi = 2131427523;
	public static final int finish = 2131427353;
	public static final int flickr = 2131427403;
	public static final int forget = 2131427532;
	public static final int forgetPass = 2131427527;
	public static final int forward = 2131427589;
	public static final int foursquare = 2131427400;
	public static final int go_shiming = 2131427633;
	public static final int go_shiming2 = 2131427634;
	/**
	 * Ten fields ending in _client_inavailable, this one included, hold 2131427370 through
	 * 2131427379 as one run, although the alphabetical listing spreads them from here almost to
	 * the end of the class.
	 */
	public static final int google_plus_client_inavailable = 2131427371;
	public static final int googleplus = 2131427399;
	public static final int hello = 2131427344;
	public static final int hello_world = 2131427342;
	public static final int instagram = 2131427407;
	public static final int instagram_client_inavailable = 2131427374;
	public static final int instapager_email_or_password_incorrect = 2131427422;
	public static final int instapager_login_html = 2131427352;
	public static final int instapaper = 2131427417;
	public static final int instapaper_email = 2131427418;
	public static final int instapaper_login = 2131427420;
	public static final int instapaper_logining = 2131427421;
	public static final int instapaper_pwd = 2131427419;
	public static final int jiaona = 2131427637;
	public static final int jiaona2 = 2131427638;
	public static final int jiaonachengyijin = 2131427640;
	/**
	 * The 27 job_detail_ fields fill 2131427464 through 2131427490 with no gaps. Most _label
	 * fields take the lower part of that run, starting with job_detail_job_status_label at
	 * 2131427464; the _format fields sit between 2131427478 and 2131427489, and
	 * job_detail_share_copy_success is the highest at 2131427490.
	 */
	public static final int job_detail_apart_sex_format = 2131427480;
	public static final int job_detail_company_label = 2131427467;
	public static final int job_detail_hand_count_format = 2131427487;
	public static final int job_detail_hand_count_label = 2131427466;
	public static final int job_detail_head_sum_format = 2131427479;
	public static final int job_detail_head_sum_label = 2131427471;
	public static final int job_detail_health_prove_label = 2131427475;
	public static final int job_detail_height_format = 2131427481;
	public static final int job_detail_height_label = 2131427473;
	public static final int job_detail_job_status_label = 2131427464;
	public static final int job_detail_language_label = 2131427476;
	public static final int job_detail_measurements_format = 2131427482;
	public static final int job_detail_measurements_label = 2131427474;
	public static final int job_detail_pay_type_label = 2131427470;
	public static final int job_detail_share_copy_success = 2131427490;
	public static final int job_detail_share_format = 2131427488;
	public static final int job_detail_share_sex_count_format = 2131427489;
	public static final int job_detail_status_fail = 2131427485;
	public static final int job_detail_status_pass = 2131427483;
	public static final int job_detail_status_ready = 2131427484;
	public static final int job_detail_view_count_format = 2131427486;
	public static final int job_detail_view_count_label = 2131427465;
	public static final int job_detail_work_address = 2131427472;
	public static final int job_detail_work_area_label = 2131427468;
	public static final int job_detail_work_require_label = 2131427477;
	public static final int job_detail_work_time_format = 2131427478;
	public static final int job_detail_work_time_label = 2131427469;
	public static final int kaixin = 2131427389;
	public static final int kakaostory = 2131427412;
	public static final int kakaostory_client_inavailable = 2131427378;
	public static final int kakaotalk = 2131427411;
	public static final int kakaotalk_client_inavailable = 2131427377;
	public static final int line = 2131427413;
	public static final int line_client_inavailable = 2131427376;
	public static final int linkedin = 2131427398;
	/**
	 * listLoadingDataEmpty (2131427508) is one above listLoadingError (2131427507), the reverse of
	 * their listing order.
	 */
	public static final int listLoadingDataEmpty = 2131427508;
	public static final int listLoadingError = 2131427507;
	public static final int list_friends = 2131427360;
	public static final int location_message = 2131427598;
	public static final int location_prefix = 2131427600;
	public static final int location_recv = 2131427597;
	public static final int login = 2131427525;
	public static final int logout = 2131427617;
	public static final int logout_hint = 2131427618;
	public static final int look = 2131427528;
	public static final int me = 2131427444;
	public static final int menu_settings = 2131427343;
	public static final int mingdao = 2131427410;
	public static final int mingdao_share_content = 2131427426;
	public static final int move_up_to_cancel = 2131427574;
	public static final int multi_share = 2131427356;
	public static final int myCollected = 2131427541;
	public static final int myProtect = 2131427540;
	public static final int myResume = 2131427538;
	public static final int myTucao = 2131427542;
	public static final int myWallet = 2131427539;
	public static final int myjob = 2131427544;
	public static final int myjob_ach = 2131427545;
	public static final int mySetting = 2131427543;
	public static final int mysresume = 2131427550;
	public static final int my_job_num = 2131427629;
	public static final int neteasemicroblog = 2131427394;
	public static final int network_isnot_available = 2131427613;
	public static final int network_unavailable = 2131427587;
	public static final int noExit = 2131427515;
	public static final int no_net_tip = 2131427460;
	public static final int ok = 2131427592;
	public static final int operation_success = 2131427461;
	public static final int picture = 2131427602;
	public static final int pinterest = 2131427402;
	public static final int pinterest_client_inavailable = 2131427373;
	public static final int pocket = 2131427416;
	public static final int prompt = 2131427594;
	/**
	 * protect_content_1 through protect_content_6 hold 2131427642 through 2131427647, so for these
	 * six the value is 2131427641 plus the suffix; for example, suffix 3 gives 2131427644.
	 * quhuichengyijin sits directly below them at 2131427641.
	 */
	public static final int protect_content_1 = 2131427642;
	public static final int protect_content_2 = 2131427643;
	public static final int protect_content_3 = 2131427644;
	public static final int protect_content_4 = 2131427645;
	public static final int protect_content_5 = 2131427646;
	public static final int protect_content_6 = 2131427647;
	public static final int protect_create_xieyi_bottom = 2131427463;
	/**
	 * pull_to_refresh alone is 2131427362, next to release_to_refresh and refreshing, while the
	 * six pull_to_refresh_ labels form a separate run: the pull, release and refreshing labels
	 * take 2131427517 to 2131427519, and their from_bottom_ counterparts take 2131427520 to
	 * 2131427522.
	 */
	public static final int pull_to_refresh = 2131427362;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131427520;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131427522;
	public static final int pull_to_refresh_from_bottom_release_label = 2131427521;
	public static final int pull_to_refresh_pull_label = 2131427517;
	public static final int pull_to_refresh_refreshing_label = 2131427519;
	public static final int pull_to_refresh_release_label = 2131427518;
	public static final int qq = 2131427401;
	public static final int qq_client_inavailable = 2131427372;
	public static final int quanzi = 2131427516;
	public static final int quhuichengyijin = 2131427641;
	public static final int qzone = 2131427382;
	public static final int raisereputationvalue = 2131427537;
	public static final int realname = 2131427535;
	public static final int recoding_fail = 2131427614;
	public static final int recording_video = 2131427599;
	public static final int refreshing = 2131427364;
	public static final int regText = 2131427530;
	public static final int regin = 2131427526;
	/**
	 * The 24 regist_ fields lie within 2131427432 to 2131427459 but not in a single run: set, me,
	 * square and tab_msg take 2131427443 through 2131427446, splitting them into 432–442 and
	 * 447–459. register and regin sit elsewhere, at 2131427529 and 2131427526.
	 */
	public static final int regist_code_error = 2131427452;
	public static final int regist_confirm_shengming = 2131427456;
	public static final int regist_edt_right_tel = 2131427448;
	public static final int regist_getcode_fail = 2131427434;
	public static final int regist_getunreadinfor = 2131427447;
	public static final int regist_has_registed = 2131427450;
	public static final int regist_islogin = 2131427442;
	public static final int regist_login_fail = 2131427435;
	public static final int regist_login_now = 2131427449;
	public static final int regist_login_pwd_error = 2131427438;
	public static final int regist_name_not_hefa = 2131427453;
	public static final int regist_name_not_same = 2131427454;
	public static final int regist_net_bad = 2131427451;
	public static final int regist_not_regist_company = 2131427440;
	public static final int regist_not_regist_user = 2131427439;
	public static final int regist_pwd_not_below_six = 2131427455;
	public static final int regist_regist = 2131427432;
	public static final int regist_regist_fail = 2131427436;
	public static final int regist_regist_success = 2131427437;
	public static final int regist_request_server_fail = 2131427441;
	public static final int regist_second = 2131427459;
	public static final int regist_sendcode = 2131427433;
	public static final int regist_tel_change_get_code = 2131427457;
	public static final int regist_wait = 2131427458;
	public static final int register = 2131427529;
	public static final int release_to_cancel = 2131427575;
	public static final int release_to_refresh = 2131427363;
	public static final int renren = 2131427388;
	public static final int renzheng = 2131427547;
	public static final int reputationvalue = 2131427536;
	public static final int reputationvalue_com = 2131427626;
	public static final int resend = 2131427584;
	public static final int rgtext = 2131427531;
	public static final int save = 2131427562;
	public static final int scan_text = 2131427556;
	public static final int search_header = 2131427612;
	public static final int select_a_friend = 2131427366;
	public static final int select_contacts = 2131427615;
	public static final int select_one_plat_at_least = 2131427359;
	public static final int send_fail = 2131427576;
	public static final int set = 2131427443;
	public static final int shake2share = 2131427365;
	public static final int share_canceled = 2131427358;
	public static final int share_completed = 2131427357;
	public static final int share_failed = 2131427361;
	public static final int share_to = 2131427355;
	public static final int share_to_mingdao = 2131427427;
	public static final int share_to_qq = 2131427425;
	public static final int share_to_qzone = 2131427424;
	public static final int share_to_qzone_default = 2131427428;
	public static final int sharing = 2131427354;
	public static final int shortmessage = 2131427391;
	public static final int sinaweibo = 2131427380;
	public static final int sohumicroblog = 2131427392;
	public static final int sohusuishenkan = 2131427393;
	public static final int square = 2131427445;
	public static final int status = 2131427514;
	public static final int sweep = 2131427546;
	public static final int tab_msg = 2131427446;
	/**
	 * tb_munion_tip_download_prefix, at 2131427650, is directly below the umeng_common_ run.
	 */
	public static final int tb_munion_tip_download_prefix = 2131427650;
	public static final int tencentweibo = 2131427381;
	public static final int text_ack_msg = 2131427559;
	public static final int text_delivered_msg = 2131427560;
	public static final int text_pic_intr = 2131427551;
	public static final int tigaoxinyi = 2131427549;
	public static final int tixian_tips = 2131427491;
	public static final int truth_of_this_company = 2131427431;
	public static final int tumblr = 2131427404;
	public static final int twitter = 2131427387;
	/**
	 * The fifteen umeng_common_ fields fill 2131427651 through 2131427665, ending one below
	 * UMBreak_Network at 2131427666, so together with the UM fields they make one unbroken run up
	 * to the top value.
	 */
	public static final int umeng_common_action_cancel = 2131427655;
	public static final int umeng_common_action_continue = 2131427654;
	public static final int umeng_common_action_info_exist = 2131427651;
	public static final int umeng_common_action_pause = 2131427653;
	public static final int umeng_common_download_failed = 2131427661;
	public static final int umeng_common_download_finish = 2131427662;
	public static final int umeng_common_download_notification_prefix = 2131427656;
	public static final int umeng_common_icon = 2131427665;
	public static final int umeng_common_info_interrupt = 2131427652;
	public static final int umeng_common_network_break_alert = 2131427660;
	public static final int umeng_common_patch_finish = 2131427663;
	public static final int umeng_common_pause_notification_prefix = 2131427657;
	public static final int umeng_common_silent_download_finish = 2131427664;
	public static final int umeng_common_start_download_notification = 2131427658;
	public static final int umeng_common_start_patch_notification = 2131427659;
	public static final int use_login_button = 2131427429;
	public static final int user_card = 2131427573;
	public static final int video = 2131427603;
	public static final int viewpager_indicator = 2131427553;
	public static final int viewpager_scan_indicator_txt = 2131427554;
	public static final int viewpager_scan_txt = 2131427555;
	public static final int vkontakte = 2131427406;
	public static final int voice = 2131427601;
	public static final int voice_call = 2131427605;
	public static final int wait_please = 2131427506;
	/**
	 * The fourteen wallet_ fields fill 2131427492 through 2131427505. wallet_youqing_tips and
	 * wallet_zfb_tt_tips, listed last, are the two lowest, and tixian_tips at 2131427491 sits
	 * directly before the run.
	 */
	public static final int wallet_account_error = 2131427503;
	public static final int wallet_account_no_vertify = 2131427496;
	public static final int wallet_bank_card_not_availible = 2131427500;
	public static final int wallet_bank_not_availible = 2131427499;
	public static final int wallet_bank_tt_tips = 2131427494;
	public static final int wallet_bank_zhihang_not_availible = 2131427501;
	public static final int wallet_idcard_error = 2131427504;
	public static final int wallet_money_no_input = 2131427497;
	public static final int wallet_money_not_availible = 2131427498;
	public static final int wallet_net_error = 2131427502;
	public static final int wallet_no_realname = 2131427495;
	public static final int wallet_submit_success = 2131427505;
	public static final int wallet_youqing_tips = 2131427492;
	public static final int wallet_zfb_tt_tips = 2131427493;
	public static final int wanshan = 2131427635;
	public static final int wanshan2 = 2131427636;
	public static final int website = 2131427368;
	public static final int wechat = 2131427383;
	public static final int wechat_client_inavailable = 2131427370;
	public static final int wechatfavorite = 2131427385;
	public static final int wechatmoments = 2131427384;
	public static final int weibo_oauth_regiseter = 2131427367;
	public static final int weibo_upload_content = 2131427369;
	public static final int whatsapp = 2131427415;
	public static final int whatsapp_client_inavailable = 2131427379;
	public static final int woyijingliaojie = 2131427630;
	public static final int xinyizhiqx = 2131427548;
	/**
	 * The xlistview_ header hints run from 2131427345 to 2131427348 and the footer hints from
	 * 2131427349 to 2131427351, forming one run of seven, while xlistview_footer_hint_nomoredata
	 * stands apart at 2131427509.
	 */
	public static final int xlistview_footer_hint_nomoredata = 2131427509;
	public static final int xlistview_footer_hint_normal = 2131427349;
	public static final int xlistview_footer_hint_over = 2131427351;
	public static final int xlistview_footer_hint_ready = 2131427350;
	public static final int xlistview_header_hint_loading = 2131427347;
	public static final int xlistview_header_hint_normal = 2131427345;
	public static final int xlistview_header_hint_ready = 2131427346;
	public static final int xlistview_header_last_time = 2131427348;
	public static final int yesExit = 2131427513;
	public static final int yixin = 2131427408;
	public static final int yixin_client_inavailable = 2131427375;
	public static final int yixinmoments = 2131427409;
	public static final int youdao = 2131427396;
	public static final int zhaojianzhi = 2131427524;
	/**
	 * zhiding_message, the last field listed, is 2131427578, one above cancel_zhiding_message at
	 * 2131427577. The largest value in the class is in the UM run near the top, not here.
	 */
	public static final int zhiding_message = 2131427578;
}
