/*
 * Builds the address of each endpoint of the app's HTTP API as a static string when the class is
 * first loaded. HOST is read from the system property only once, at that moment, so setting the
 * property later changes nothing. Nearly every constant is HOST followed by a fixed path, grouped
 * by area: account, identity, reputation, resume, jobs, brokers, protection, wallet and app. HOST
 * comes from a method call, so none of these strings are compile-time constants, and other classes
 * read them at run time instead of copying them in.
 */
package com.bririlin.api;

/**
 * Addresses of the app's HTTP API, all under one host taken from the system property "jzdr.api".
 */
public class ApiUrls {
	/**
	 * The host value must not end in a slash, because every path below starts with one: a host H
	 * ending in "/" would give H + "/" + "/user/login", with a doubled slash. Without the
	 * property, a fixed local default is used.
	 */
	public static final String HOST = System.getProperty("jzdr.api", "http://127.0.0.1:8787");
	/** Where the app loads pictures by name (avatars, photos, logos): system property "jzdr.images", by default the backend's uploads. */
	public static final String IMAGE_HOST = System.getProperty("jzdr.images", HOST + "/files/");

	// account
	public static final String sendCodeUrl = HOST + "/user/send_code";
	/**
	 * The reset-password flow has its own endpoints: SEND_CODE, CHECK_CODE and RESET_PASSWORD.
	 * These differ in path from sendCodeUrl and checkCodeUrl (send_reset_code against send_code),
	 * so the similar names cannot be swapped.
	 */
	public static final String SEND_CODE = HOST + "/user/send_reset_code";
	public static final String checkCodeUrl = HOST + "/user/check_code";
	public static final String CHECK_CODE = HOST + "/user/check_reset_code";
	public static final String RESET_PASSWORD = HOST + "/user/reset_password";
	public static final String MODIFY_PASSWORD = HOST + "/user/modify_password";
	public static final String MODIFY_PHONE = HOST + "/user/change_phone";
	public static final String registerUrl = HOST + "/user/register";
	public static final String loginUrl = HOST + "/user/login";
	public static final String userInfoUrl = HOST + "/user/info";
	/**
	 * USER_INFO and userInfoUrl point at different paths, /user/profile and /user/info, so pick
	 * one by its path and not by its name.
	 */
	public static final String USER_INFO = HOST + "/user/profile";
	public static final String GET_USER_LIST = HOST + "/user/list";
	public static final String SEARCH_USER_URL = HOST + "/user/search";
	public static final String CONTACT_AVATARS = HOST + "/user/avatars";
	public static final String uploadPictureUrl = HOST + "/user/upload_avatar";
	/**
	 * Three city constants map to three different paths, update_city, change_city and set_city,
	 * and none of them is an alias of another.
	 */
	public static final String UPDATE_CITY = HOST + "/user/update_city";
	public static final String UPDATE_CITY_URL = HOST + "/user/change_city";
	public static final String updateCityUrl = HOST + "/user/set_city";
	public static final String PUSH_SETTING_URL = HOST + "/user/push_setting";
	/**
	 * PUSH_SETTING_URL and pushSetting are also separate paths, push_setting and push_switch.
	 */
	public static final String pushSetting = HOST + "/user/push_switch";
	public static final String FEEDBACK_URL = HOST + "/user/feedback";
	public static final String suggestUrl = HOST + "/user/suggest";
	/**
	 * Despite its name, this constant is the /user/unban path.
	 */
	public static final String banStatusUrl = HOST + "/user/unban";
	// identity
	public static final String CERTIFICATION_INFO = HOST + "/auth/info";
	/**
	 * There are two parallel sets of identity endpoints: submit with upload_front and upload_back,
	 * and submit2 with upload_font and upload_verso. Spellings such as upload_font are part of the
	 * path and must stay as written.
	 */
	public static final String CERTIFICATION_SUBMIT = HOST + "/auth/submit";
	public static final String IDENTITY_FRONT_UPLOAD = HOST + "/auth/upload_front";
	public static final String IDENTITY_BACK_UPLOAD = HOST + "/auth/upload_back";
	public static final String AUTH_INFO = HOST + "/auth/detail";
	public static final String SUBMIT_AUTH = HOST + "/auth/submit2";
	public static final String UPLOAD_IDENTITY_FONT = HOST + "/auth/upload_font";
	public static final String UPLOAD_IDENTITY_VERSO = HOST + "/auth/upload_verso";
	// reputation, comments, achievements
	public static final String REPUTATION = HOST + "/user/reputation";
	public static final String COMMENT_URL = HOST + "/user/comments";
	public static final String RESUME_COMMENTS = HOST + "/resume/comments";
	public static final String SUBMIT_EVALUATION = HOST + "/user/evaluate";
	public static final String ACHIEVEMENT_LIST_URL = HOST + "/user/achievements";
	// resume
	public static final String resumeUrl = HOST + "/resume/scan";
	public static final String GET_RESUME = HOST + "/resume/get";
	public static final String SAVE_RESUME = HOST + "/resume/save";
	public static final String saveResumeUrl = HOST + "/resume/save_intro";
	public static final String resumeInfoUrl = HOST + "/resume/info";
	public static final String resumePhotoUrl = HOST + "/resume/photos";
	public static final String uploadPhotoUrl = HOST + "/resume/upload_photo";
	public static final String UPLOAD_RESUME_PICTURE = HOST + "/resume/upload_picture";
	public static final String GET_PICTURES = HOST + "/resume/pictures";
	public static final String UPLOAD_PICTURE = HOST + "/resume/add_picture";
	public static final String DELETE_PICTURE = HOST + "/resume/delete_picture";
	public static final String tagListUrl = HOST + "/resume/tags";
	public static final String saveTagsUrl = HOST + "/resume/save_tags";
	public static final String SEARCH_SCHOOL = HOST + "/resume/schools";
	// jobs
	public static final String homeBannerUrl = HOST + "/job/home_banners";
	public static final String BANNER_LIST = HOST + "/job/banners";
	/**
	 * JOB_LIST, JOB_LIST_URL, FILTER_JOB_LIST and SEARCH_JOB_URL go to list, search, filter and
	 * near respectively, whatever their names suggest.
	 */
	public static final String JOB_LIST = HOST + "/job/list";
	public static final String JOB_LIST_URL = HOST + "/job/search";
	public static final String FILTER_JOB_LIST = HOST + "/job/filter";
	public static final String SEARCH_JOB_URL = HOST + "/job/near";
	public static final String NEAR_SQUARE_URL = HOST + "/job/near_square";
	public static final String guangchangListUrl = HOST + "/job/square";
	public static final String guangchangFilterUrl = HOST + "/job/square_filter";
	public static final String searchUrl = HOST + "/job/keyword";
	/**
	 * activityListUrl is the /job/mine path, not the general job list.
	 */
	public static final String activityListUrl = HOST + "/job/mine";
	public static final String ACTIVITY_DETAIL = HOST + "/job/detail";
	public static final String USER_STATUS = HOST + "/job/user_status";
	public static final String SUBMIT_RESUME = HOST + "/job/apply";
	public static final String CANCEL_APPLY = HOST + "/job/cancel_apply";
	public static final String APPLY_SURPLUS = HOST + "/job/surplus";
	public static final String CONTACT_COMPANY = HOST + "/job/contact";
	public static final String SEND_MESSAGE = HOST + "/job/message";
	public static final String COLLECT = HOST + "/job/collect";
	public static final String CANCEL_COLLECT = HOST + "/job/cancel_collect";
	/**
	 * ACTION_COLLECT and ACTION_CANCEL_COLLECT are assigned the very same String objects as
	 * COLLECT and CANCEL_COLLECT. They are therefore equal even by reference, and they stay in
	 * step if those paths change.
	 */
	public static final String ACTION_COLLECT = COLLECT;
	public static final String ACTION_CANCEL_COLLECT = CANCEL_COLLECT;
	public static final String ACTION_CONFIRM = HOST + "/job/confirm";
	public static final String ACTION_CANCEL = HOST + "/job/cancel";
	public static final String GIVE_UP_STANDBY = HOST + "/job/give_up_standby";
	public static final String COMPLAINT_URL = HOST + "/job/complain";
	public static final String SCAN_SIGN_URL = HOST + "/job/scan_sign";
	public static final String activityEmailUrl = HOST + "/job/email";
	public static final String STATISTICS_URL = HOST + "/job/statistics";
	/**
	 * SHARE_PATH is a full address built on HOST like the rest, not a bare path.
	 */
	public static final String SHARE_PATH = HOST + "/job/share";
	public static final String EMPLOY_ACCEPT = HOST + "/job/employ_accept";
	public static final String EMPLOY_REFUSE = HOST + "/job/employ_refuse";
	public static final String BACKUP_ACCEPT = HOST + "/job/backup_accept";
	public static final String BACKUP_REFUSE = HOST + "/job/backup_refuse";
	public static final String CONFIRM_JOIN = HOST + "/job/confirm_join";
	public static final String ABANDON_JOIN = HOST + "/job/abandon_join";
	public static final String ABANDON_BACKUP = HOST + "/job/abandon_backup";
	public static final String GET_ACTIVITY_ID = HOST + "/job/group_activity";
	public static final String EXIT_ACTIVITY = HOST + "/job/exit";
	public static final String EMPLOY_LIST = HOST + "/job/employ_list";
	// brokers
	public static final String BROKER_LIST = HOST + "/broker/list";
	public static final String BROKER_DETAIL = HOST + "/broker/detail";
	public static final String BROKER_INFO_URL = HOST + "/broker/info";
	public static final String BROKER_JOB_LIST_URL = HOST + "/broker/jobs";
	/**
	 * There are two follow pairs, follow/unfollow and follow2/unfollow2, besides attention_add and
	 * attention_cancel below, and each pair is its own path.
	 */
	public static final String FOLLOW = HOST + "/broker/follow";
	public static final String UNFOLLOW = HOST + "/broker/unfollow";
	public static final String FOLLOW_URL = HOST + "/broker/follow2";
	public static final String UNFOLLOW_URL = HOST + "/broker/unfollow2";
	public static final String ADD_ATTENTION_URL = HOST + "/broker/attention_add";
	public static final String CANCEL_ATTENTION_URL = HOST + "/broker/attention_cancel";
	// protection
	public static final String protectActivityList = HOST + "/protect/jobs";
	public static final String protectRecordList = HOST + "/protect/records";
	public static final String protectStatusUrl = HOST + "/protect/status";
	public static final String protectSubmitUrl = HOST + "/protect/submit";
	public static final String protectDetailUrl = HOST + "/protect/detail";
	public static final String protectHelpUrl = HOST + "/protect/help";
	public static final String protectChatTipUrl = HOST + "/protect/chat_tip";
	// wallet
	public static final String EARNEST_MONEY_URL = HOST + "/wallet/earnest_money";
	public static final String RECHARGE_ORDER_URL = HOST + "/wallet/recharge";
	public static final String CHARGE_LOG_URL = HOST + "/wallet/charge_log";
	// app
	public static final String introUrl = HOST + "/app/guide";
	public static final String APK_INFO_URL = HOST + "/app/apk_info";
	/**
	 * Unlike the others, this constant names a file, cities.db, under the app path.
	 */
	public static final String CITY_DATABASE_URL = HOST + "/app/cities.db";
}
