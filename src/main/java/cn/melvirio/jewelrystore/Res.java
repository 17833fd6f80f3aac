/*
 * Maps names to Android resource identifiers for the app, grouped into nested holder classes by
 * resource kind: animations, drawables, view ids, layouts, menus, strings, colors, attributes,
 * dimensions, integers, styles and styleable index tables. Every value is an int constant whose
 * top byte is 0x7f. Within one holder the next byte never changes, for example 0x02 in Drawable
 * and 0x0b in Id, so that byte shows which holder a number came from. The code keeps no state and
 * runs no logic. Each field is a static final primitive with a constant initialiser, so the Java
 * compiler copies its value into every class that reads it, and a changed number reaches those
 * classes only when they are recompiled too.
 */
package cn.melvirio.jewelrystore;

/**
 * Holds only static nested classes and no fields or methods of its own. Being final, it cannot be
 * subclassed to add or hide holders. The same simple name can appear in several holders with
 * different numbers: one_agent is 0x7f020096 in Drawable, 0x7f0b007d in Id, 0x7f0a0010 in Menu and
 * 0x7f0800b9 in String. A reference therefore has to name the holder, as in Res.Id.one_agent. A
 * field copied into another holder together with its number would carry the wrong second byte for
 * its new place.
 */
public final class Res {
	/**
	 * Animation ids use second byte 0x04 and fill 0x7f040000 to 0x7f04000e with no gap, one field
	 * per step, in ascending name order. That gives 15 entries at indexes 0 to 14. A new entry in
	 * the same scheme either takes the next index, 0x7f04000f, or pushes every later entry up by
	 * one so the name order is kept. If a value is reused, two names point at the same animation.
	 */
	public static final class Anim {
		public static final int fragment_left_out = 0x7f040000;
		public static final int fragment_right_in = 0x7f040001;
		/**
		 * The _in and _out halves are separate ids that sit next to each other: next_in/next_out
		 * are 0x7f040002/0x7f040003 and pre_in/pre_out are 0x7f040006/0x7f040007. The push_bottom
		 * and top pairs further down follow the same pattern. Changing one half of a pair does not
		 * change the other.
		 */
		public static final int next_in = 0x7f040002;
		public static final int next_out = 0x7f040003;
		public static final int popclose_anim = 0x7f040004;
		public static final int popshow_anim = 0x7f040005;
		public static final int pre_in = 0x7f040006;
		public static final int pre_out = 0x7f040007;
		public static final int push_bottom_in = 0x7f040008;
		public static final int push_bottom_out = 0x7f040009;
		public static final int reverse_anim = 0x7f04000a;
		public static final int rotating = 0x7f04000b;
		public static final int station = 0x7f04000c;
		public static final int top_in = 0x7f04000d;
		public static final int top_out = 0x7f04000e;
	}

	/**
	 * Drawable ids use second byte 0x02 and climb by exactly one per field, from 0x7f020000
	 * (about_user) to 0x7f02011b (zhifubao), for 284 entries. Their order is ascending character
	 * order of the names: digits sort before the underscore, and the underscore sorts before
	 * lowercase letters. That is why collection2 precedes collection_press and bank_zhongxin
	 * precedes banke_nongye. Worked example: homepage_bottom_5 is 0x4c, or 76, steps past
	 * about_user, so it is the 77th field. The pattern survives an insertion only if every later
	 * value moves up by one.
	 */
	public static final class Drawable {
		public static final int about_user = 0x7f020000;
		public static final int accunt_delete = 0x7f020001;
		public static final int allview_load_failed = 0x7f020002;
		public static final int allview_load_succeed = 0x7f020003;
		public static final int allview_loading = 0x7f020004;
		public static final int allview_pull_icon_big = 0x7f020005;
		public static final int allview_pullup_icon_big = 0x7f020006;
		public static final int allview_refresh_failed = 0x7f020007;
		public static final int allview_refresh_succeed = 0x7f020008;
		public static final int allview_refreshing = 0x7f020009;
		public static final int auth_follow_cb_chd = 0x7f02000a;
		public static final int auth_follow_cb_unc = 0x7f02000b;
		public static final int auth_title_back = 0x7f02000c;
		/**
		 * The bank_ entries and banke_nongye together hold 0x7f02000d through 0x7f020012.
		 * banke_nongye keeps its own spelling, so searching by the bank_ prefix finds five of
		 * these six ids, not all of them.
		 */
		public static final int bank_gongshang = 0x7f02000d;
		public static final int bank_jiansheyinhang = 0x7f02000e;
		public static final int bank_jiaotong = 0x7f02000f;
		public static final int bank_zhongguo = 0x7f020010;
		public static final int bank_zhongxin = 0x7f020011;
		public static final int banke_nongye = 0x7f020012;
		public static final int bg_ff4243 = 0x7f020013;
		public static final int bg_transparent = 0x7f020014;
		public static final int blue_point = 0x7f020015;
		public static final int btn_back_nor = 0x7f020016;
		public static final int btn_blue = 0x7f020017;
		public static final int btn_blue_stroke = 0x7f020018;
		public static final int btn_corners_gray_white = 0x7f020019;
		public static final int btn_gray_grey = 0x7f02001a;
		public static final int btn_grey_background = 0x7f02001b;
		public static final int btn_pink_background = 0x7f02001c;
		public static final int btn_stroke = 0x7f02001d;
		public static final int butt_tran = 0x7f02001e;
		public static final int button_red = 0x7f02001f;
		/**
		 * A plain name and its _press form are neighbours only when no other name sorts between
		 * them. category/category_press are 0x7f020020/0x7f020021 and home/home_press are
		 * 0x7f020043/0x7f020044. homepage is 0x7f020045 but homepage_press is 0x7f020050, because
		 * the homepage_agent to homepage_bottom_5 entries sort between them. The pressed id
		 * therefore cannot be found by adding one to the plain id.
		 */
		public static final int category = 0x7f020020;
		public static final int category_press = 0x7f020021;
		public static final int categoty_diamond1 = 0x7f020022;
		public static final int categoty_diamond2 = 0x7f020023;
		public static final int categoty_diamond3 = 0x7f020024;
		public static final int check_btn_str = 0x7f020025;
		public static final int check_logist_no = 0x7f020026;
		public static final int check_logist_p = 0x7f020027;
		public static final int check_size_close = 0x7f020028;
		public static final int classic_platform_corners_bg = 0x7f020029;
		public static final int collection2 = 0x7f02002a;
		public static final int collection_press = 0x7f02002b;
		public static final int collectioned = 0x7f02002c;
		/**
		 * critical_empty and critical_full are the neighbouring values 0x7f02002d and 0x7f02002e.
		 * star_empty and star_full later repeat that layout at 0x7f020106 and 0x7f020107. In both
		 * pairs the _empty id is one below the _full id, and that holds only while no name sorts
		 * between them.
		 */
		public static final int critical_empty = 0x7f02002d;
		public static final int critical_full = 0x7f02002e;
		public static final int default_avatar = 0x7f02002f;
		public static final int default_pic = 0x7f020030;
		public static final int delete_btn = 0x7f020031;
		public static final int detail_bottom_menu = 0x7f020032;
		public static final int detail_detail = 0x7f020033;
		public static final int detail_goods_ppp_grey = 0x7f020034;
		public static final int detail_shared = 0x7f020035;
		public static final int detaile_bottom_collection = 0x7f020036;
		public static final int detele_image = 0x7f020037;
		public static final int dialog_round = 0x7f020038;
		public static final int editor_btn = 0x7f020039;
		public static final int edittext = 0x7f02003a;
		public static final int edittext_back = 0x7f02003b;
		public static final int f047 = 0x7f02003c;
		public static final int free_browse = 0x7f02003d;
		public static final int goods_back2home = 0x7f02003e;
		public static final int goods_backto_homepage = 0x7f02003f;
		public static final int grey_bg = 0x7f020040;
		public static final int grey_down = 0x7f020041;
		public static final int grey_up = 0x7f020042;
		public static final int home = 0x7f020043;
		public static final int home_press = 0x7f020044;
		public static final int homepage = 0x7f020045;
		public static final int homepage_agent = 0x7f020046;
		public static final int homepage_bottom = 0x7f020047;
		/**
		 * homepage_bottom_1 to homepage_bottom_5 are the consecutive values 0x7f020048 to
		 * 0x7f02004c. They directly follow the unnumbered homepage_bottom at 0x7f020047, so suffix
		 * n gives 0x7f020047 + n. Check: n = 3 gives 0x7f02004a, the value of homepage_bottom_3.
		 * The formula lasts only while no new name sorts into this run.
		 */
		public static final int homepage_bottom_1 = 0x7f020048;
		public static final int homepage_bottom_2 = 0x7f020049;
		public static final int homepage_bottom_3 = 0x7f02004a;
		public static final int homepage_bottom_4 = 0x7f02004b;
		public static final int homepage_bottom_5 = 0x7f02004c;
		public static final int homepage_clock = 0x7f02004d;
		public static final int homepage_diamond = 0x7f02004e;
		public static final int homepage_directory = 0x7f02004f;
		public static final int homepage_press = 0x7f020050;
		public static final int homepage_recommend = 0x7f020051;
		public static final int homepage_score = 0x7f020052;
		public static final int homepage_search = 0x7f020053;
		public static final int homepage_top = 0x7f020054;
		public static final int homepage_trail = 0x7f020055;
		public static final int hot2 = 0x7f020056;
		public static final int hot_press = 0x7f020057;
		public static final int ic_launcher = 0x7f020058;
		public static final int ic_loadpage_fail_wifi = 0x7f020059;
		public static final int ic_pulltorefresh_arrow = 0x7f02005a;
		public static final int ic_pulltorefresh_arrow_up = 0x7f02005b;
		public static final int icon_category = 0x7f02005c;
		public static final int icon_checked = 0x7f02005d;
		public static final int icon_enter = 0x7f02005e;
		public static final int icon_homepage = 0x7f02005f;
		public static final int icon_mycenter = 0x7f020060;
		public static final int icon_nocheck = 0x7f020061;
		public static final int icon_setting = 0x7f020062;
		public static final int icon_shoppingcart = 0x7f020063;
		public static final int image_pressed_bg = 0x7f020064;
		public static final int img_cancel = 0x7f020065;
		public static final int item_shoppingcart_checkbox = 0x7f020066;
		public static final int lefttop_pink_background = 0x7f020067;
		public static final int light_blue_point = 0x7f020068;
		/**
		 * limited_buy1 to limited_buy5 are 0x7f020069 to 0x7f02006d, so suffix n gives 0x7f020068
		 * + n. The very next value, 0x7f02006e, already belongs to limitedbug_top. Extending the
		 * formula to n = 6 would land on that entry, not on a sixth numbered one.
		 */
		public static final int limited_buy1 = 0x7f020069;
		public static final int limited_buy2 = 0x7f02006a;
		public static final int limited_buy3 = 0x7f02006b;
		public static final int limited_buy4 = 0x7f02006c;
		public static final int limited_buy5 = 0x7f02006d;
		public static final int limitedbug_top = 0x7f02006e;
		/**
		 * The login_ drawables run contiguously from 0x7f02006f (login_bg) to 0x7f020079
		 * (login_white), eleven entries. login_bgedit follows login_bg directly because "login_bg"
		 * is a prefix of it, and shorter prefixes sort first.
		 */
		public static final int login_bg = 0x7f02006f;
		public static final int login_bgedit = 0x7f020070;
		public static final int login_head = 0x7f020071;
		public static final int login_possword = 0x7f020072;
		public static final int login_qq_btn = 0x7f020073;
		public static final int login_red_edit = 0x7f020074;
		public static final int login_red_white = 0x7f020075;
		public static final int login_sina_btn = 0x7f020076;
		public static final int login_user = 0x7f020077;
		public static final int login_wchat_btn = 0x7f020078;
		public static final int login_white = 0x7f020079;
		public static final int logo_qq = 0x7f02007a;
		public static final int logo_shortmessage = 0x7f02007b;
		public static final int logo_sinaweibo = 0x7f02007c;
		public static final int logo_wechat = 0x7f02007d;
		public static final int logo_wechatmoments = 0x7f02007e;
		public static final int middle_spalish = 0x7f02007f;
		public static final int msp_demo_title = 0x7f020080;
		public static final int msp_demo_title_bg = 0x7f020081;
		public static final int msp_icon = 0x7f020082;
		public static final int my_addres = 0x7f020083;
		/**
		 * The my_ group fills 0x7f020083 to 0x7f02008a, eight entries. The three my_vantages forms
		 * come last at 0x7f020088, 0x7f020089 and 0x7f02008a. mycenter follows at 0x7f02008b
		 * because the underscore in "my_" sorts before the "c" in "myc".
		 */
		public static final int my_agent = 0x7f020084;
		public static final int my_integrals = 0x7f020085;
		public static final int my_orders = 0x7f020086;
		public static final int my_recommends = 0x7f020087;
		public static final int my_vantages = 0x7f020088;
		public static final int my_vantages_detail = 0x7f020089;
		public static final int my_vantages_you = 0x7f02008a;
		public static final int mycenter = 0x7f02008b;
		public static final int mycenter_press = 0x7f02008c;
		public static final int myset_bg = 0x7f02008d;
		public static final int mysetting = 0x7f02008e;
		public static final int mysetting_press = 0x7f02008f;
		/**
		 * The six no_ drawables are consecutive from 0x7f020090 (no_goodss) to 0x7f020095
		 * (no_sends), in name order. Their spellings are used exactly as written, since each name
		 * must match its id here.
		 */
		public static final int no_goodss = 0x7f020090;
		public static final int no_orders = 0x7f020091;
		public static final int no_pays = 0x7f020092;
		public static final int no_pins = 0x7f020093;
		public static final int no_refunds = 0x7f020094;
		public static final int no_sends = 0x7f020095;
		public static final int one_agent = 0x7f020096;
		public static final int onekey_ask = 0x7f020097;
		public static final int order_detail_num = 0x7f020098;
		public static final int order_detail_reciever = 0x7f020099;
		public static final int order_detail_status = 0x7f02009a;
		public static final int order_flights_discount_picker_loadinge = 0x7f02009b;
		public static final int order_line = 0x7f02009c;
		/**
		 * oval and ovil_ are separate runs despite the similar spelling. oval, oval_grey,
		 * oval_pink and oval_pinkstroke are 0x7f02009d to 0x7f0200a0, and ovil_left, ovil_right
		 * and ovil_right_p continue at 0x7f0200a1 to 0x7f0200a3. The "a" in "oval" sorts before
		 * the "i" in "ovil", which fixes that order.
		 */
		public static final int oval = 0x7f02009d;
		public static final int oval_grey = 0x7f02009e;
		public static final int oval_pink = 0x7f02009f;
		public static final int oval_pinkstroke = 0x7f0200a0;
		public static final int ovil_left = 0x7f0200a1;
		public static final int ovil_right = 0x7f0200a2;
		public static final int ovil_right_p = 0x7f0200a3;
		public static final int pin = 0x7f0200a4;
		public static final int pink_down = 0x7f0200a5;
		public static final int pink_right = 0x7f0200a6;
		public static final int pink_up = 0x7f0200a7;
		public static final int pop_rect_grey = 0x7f0200a8;
		public static final int pop_rect_grey2 = 0x7f0200a9;
		public static final int price_grey = 0x7f0200aa;
		public static final int progressbar_circle_1 = 0x7f0200ab;
		public static final int qqsdk = 0x7f0200ac;
		public static final int radio_btn = 0x7f0200ad;
		public static final int radio_off = 0x7f0200ae;
		public static final int radio_on = 0x7f0200af;
		public static final int raw_rating_bar = 0x7f0200b0;
		public static final int rect_edit_count = 0x7f0200b1;
		public static final int rect_pink_stroke = 0x7f0200b2;
		public static final int rect_transparent = 0x7f0200b3;
		public static final int rect_transparent_s_pink = 0x7f0200b4;
		public static final int rect_white_round = 0x7f0200b5;
		public static final int rect_white_stroke = 0x7f0200b6;
		public static final int rectangle_btn = 0x7f0200b7;
		public static final int rectangle_red_btn = 0x7f0200b8;
		public static final int rectangle_red_btn1 = 0x7f0200b9;
		public static final int red_alpha_bg = 0x7f0200ba;
		public static final int red_btns = 0x7f0200bb;
		public static final int red_default_avatar = 0x7f0200bc;
		public static final int red_line = 0x7f0200bd;
		public static final int red_lines = 0x7f0200be;
		public static final int register_bg = 0x7f0200bf;
		public static final int register_red_n = 0x7f0200c0;
		public static final int register_red_p = 0x7f0200c1;
		public static final int remment_agent = 0x7f0200c2;
		public static final int return_back = 0x7f0200c3;
		public static final int return_text = 0x7f0200c4;
		public static final int righttop_pink_background = 0x7f0200c5;
		public static final int search_pink = 0x7f0200c6;
		public static final int search_price_updown = 0x7f0200c7;
		public static final int search_white = 0x7f0200c8;
		public static final int select_you = 0x7f0200c9;
		public static final int shared = 0x7f0200ca;
		public static final int shared_backg = 0x7f0200cb;
		public static final int shared_background_blue = 0x7f0200cc;
		public static final int shared_background_white = 0x7f0200cd;
		public static final int shoppingcart = 0x7f0200ce;
		public static final int shoppingcart_press = 0x7f0200cf;
		public static final int shoppingcart_transparent = 0x7f0200d0;
		public static final int sinasdk = 0x7f0200d1;
		/**
		 * The skyblue_ entries fill 0x7f0200d2 to 0x7f0200e4, nineteen consecutive ids in name
		 * order. A _checked variant always sits directly after the name it extends when that name
		 * is present, for example skyblue_logo_qq at 0x7f0200d9 and skyblue_logo_qq_checked at
		 * 0x7f0200da.
		 */
		public static final int skyblue_actionbar_back_btn = 0x7f0200d2;
		public static final int skyblue_actionbar_ok_btn = 0x7f0200d3;
		public static final int skyblue_editpage_bg = 0x7f0200d4;
		public static final int skyblue_editpage_close = 0x7f0200d5;
		public static final int skyblue_editpage_divider = 0x7f0200d6;
		public static final int skyblue_editpage_image_bg = 0x7f0200d7;
		public static final int skyblue_editpage_image_remove = 0x7f0200d8;
		public static final int skyblue_logo_qq = 0x7f0200d9;
		public static final int skyblue_logo_qq_checked = 0x7f0200da;
		public static final int skyblue_logo_sinaweibo = 0x7f0200db;
		public static final int skyblue_logo_sinaweibo_checked = 0x7f0200dc;
		public static final int skyblue_logo_wechat_checked = 0x7f0200dd;
		public static final int skyblue_logo_wechatmoments = 0x7f0200de;
		public static final int skyblue_logo_wechatmoments_checked = 0x7f0200df;
		public static final int skyblue_platform_checked = 0x7f0200e0;
		public static final int skyblue_platform_checked_disabled = 0x7f0200e1;
		public static final int skyblue_platform_list_item = 0x7f0200e2;
		public static final int skyblue_platform_list_item_selected = 0x7f0200e3;
		public static final int skyblue_platform_list_selector = 0x7f0200e4;
		public static final int small_white_rect = 0x7f0200e5;
		public static final int smssdk = 0x7f0200e6;
		public static final int sorlistview_show_head_toast_bg = 0x7f0200e7;
		public static final int sortlistview_sidebar_background = 0x7f0200e8;
		/**
		 * spalish_1 to spalish_4 are 0x7f0200e9 to 0x7f0200ec, so suffix n gives 0x7f0200e8 + n.
		 * The next value, 0x7f0200ed, is ssdk_auth_title_back, so a spalish_5 added by name order
		 * would shift that entry and everything after it.
		 */
		public static final int spalish_1 = 0x7f0200e9;
		public static final int spalish_2 = 0x7f0200ea;
		public static final int spalish_3 = 0x7f0200eb;
		public static final int spalish_4 = 0x7f0200ec;
		/**
		 * The ssdk_ drawables occupy 0x7f0200ed to 0x7f020105, twenty-five consecutive entries. In
		 * each _cn/_en pair the _cn id comes first and the _en id is one higher: share_fail is
		 * 0x7f020100/0x7f020101 and share_success is 0x7f020102/0x7f020103.
		 */
		public static final int ssdk_auth_title_back = 0x7f0200ed;
		public static final int ssdk_back_arr = 0x7f0200ee;
		public static final int ssdk_logo = 0x7f0200ef;
		public static final int ssdk_oks_shake_to_share_back = 0x7f0200f0;
		public static final int ssdk_recomm_back = 0x7f0200f1;
		public static final int ssdk_recomm_btn_bg = 0x7f0200f2;
		public static final int ssdk_recomm_def_ad_image = 0x7f0200f3;
		public static final int ssdk_recomm_def_app_image = 0x7f0200f4;
		public static final int ssdk_recomm_def_avatar = 0x7f0200f5;
		public static final int ssdk_recomm_def_plat_logo = 0x7f0200f6;
		public static final int ssdk_recomm_download_app = 0x7f0200f7;
		public static final int ssdk_recomm_friends_share_msg = 0x7f0200f8;
		public static final int ssdk_recomm_list_item_back = 0x7f0200f9;
		public static final int ssdk_recomm_list_item_back_bottom = 0x7f0200fa;
		public static final int ssdk_recomm_list_item_back_top = 0x7f0200fb;
		public static final int ssdk_recomm_list_item_mask = 0x7f0200fc;
		public static final int ssdk_recomm_plats_less = 0x7f0200fd;
		public static final int ssdk_recomm_plats_more = 0x7f0200fe;
		public static final int ssdk_recomm_result_back = 0x7f0200ff;
		public static final int ssdk_recomm_share_fail_cn = 0x7f020100;
		public static final int ssdk_recomm_share_fail_en = 0x7f020101;
		public static final int ssdk_recomm_share_success_cn = 0x7f020102;
		public static final int ssdk_recomm_share_success_en = 0x7f020103;
		public static final int ssdk_recomm_title_back = 0x7f020104;
		public static final int ssdk_title_div = 0x7f020105;
		public static final int star_empty = 0x7f020106;
		public static final int star_full = 0x7f020107;
		public static final int three_agent = 0x7f020108;
		public static final int three_point = 0x7f020109;
		public static final int three_point1 = 0x7f02010a;
		public static final int title_back = 0x7f02010b;
		public static final int title_shadow = 0x7f02010c;
		public static final int top_spalish = 0x7f02010d;
		public static final int two_agent = 0x7f02010e;
		public static final int wechatfriend = 0x7f02010f;
		public static final int wechatsdk = 0x7f020110;
		public static final int weixinzhifu = 0x7f020111;
		public static final int wel = 0x7f020112;
		public static final int white_line = 0x7f020113;
		public static final int x1 = 0x7f020114;
		public static final int x2 = 0x7f020115;
		public static final int x3 = 0x7f020116;
		public static final int x4 = 0x7f020117;
		public static final int xianglian = 0x7f020118;
		public static final int xxx = 0x7f020119;
		public static final int yinlianzhifu = 0x7f02011a;
		public static final int zhifubao = 0x7f02011b;
	}
	
	/**
	 * View ids use second byte 0x0b but are listed in loose topic groups, not by value. The
	 * lowest, 0x7f0b0000, is rela_titleabout, well down the list. The highest, 0x7f0b01e4, is
	 * action_settings at the very top. The order says nothing about free numbers, so a new id has
	 * to be checked against every value in this holder. 0x7f0b01e5 is the first number above all
	 * of them.
	 */
	public static final class Id {
		/**
		 * Several view ids share a simple name with an entry in another holder. action_settings is
		 * 0x7f0b01e4 here but 0x7f08007c in String, line is 0x7f0b00c3 here but 0x7f080053 in
		 * String, and main is 0x7f0b0096 here but 0x7f0a000a in Menu. An unqualified name in a
		 * caller can therefore point at a different holder than intended.
		 */
		public static final int action_settings = 0x7f0b01e4;
		public static final int actionbarLayout = 0x7f0b01cb;
		public static final int add_back = 0x7f0b0006;
		public static final int address_back = 0x7f0b00f1;
		public static final int address_list = 0x7f0b00f2;
		public static final int after_saletext = 0x7f0b0189;
		public static final int all_relte = 0x7f0b0070;
		public static final int atDescTextView = 0x7f0b01d7;
		public static final int atLayout = 0x7f0b01d2;
		public static final int atTextView = 0x7f0b01d6;
		public static final int backImageView = 0x7f0b01da;
		public static final int back_inviter = 0x7f0b0069;
		public static final int back_recom = 0x7f0b007a;
		public static final int bind_back = 0x7f0b001f;
		public static final int bind_text = 0x7f0b00e7;
		/**
		 * The two count buttons straddle et_item_shappingcart_displaycount. That field is declared
		 * far below but holds 0x7f0b0143, so 01, the display count and 02 run 0x7f0b0142,
		 * 0x7f0b0143, 0x7f0b0144. The ids of one row stay adjacent even though their declarations
		 * do not.
		 */
		public static final int bt_item_shappingcart_count01 = 0x7f0b0142;
		public static final int bt_item_shappingcart_count02 = 0x7f0b0144;
		public static final int btn_add = 0x7f0b00f3;
		public static final int btn_buy_now = 0x7f0b0055;
		public static final int btn_cancel = 0x7f0b00fd;
		public static final int btn_code = 0x7f0b0022;
		public static final int btn_commit = 0x7f0b001d;
		public static final int btn_delete = 0x7f0b01ba;
		public static final int btn_editor = 0x7f0b01b9;
		public static final int btn_exit = 0x7f0b00ea;
		public static final int btn_finshadd = 0x7f0b000c;
		public static final int btn_guan = 0x7f0b004b;
		public static final int btn_login = 0x7f0b005c;
		public static final int btn_network = 0x7f0b0079;
		public static final int btn_next = 0x7f0b0044;
		public static final int btn_pay = 0x7f0b018f;
		public static final int btn_pays = 0x7f0b00b1;
		public static final int btn_phonebind = 0x7f0b0023;
		public static final int btn_pick_photo = 0x7f0b00fc;
		public static final int btn_regist = 0x7f0b00e4;
		public static final int btn_remindsend = 0x7f0b00b0;
		public static final int btn_save = 0x7f0b0092;
		public static final int btn_sure = 0x7f0b00f8;
		public static final int btn_surepay = 0x7f0b00d7;
		public static final int btn_sureship = 0x7f0b00af;
		public static final int btn_sureupda = 0x7f0b01e1;
		/**
		 * btn_take_photo (0x7f0b00fb) and btn_pick_photo (0x7f0b00fc) sit in one run with
		 * pop_layout at 0x7f0b00fa and btn_cancel at 0x7f0b00fd. These four are declared in
		 * different places, so the run cannot be seen from the declaration order.
		 */
		public static final int btn_take_photo = 0x7f0b00fb;
		public static final int btn_want_cancel = 0x7f0b01b4;
		public static final int btn_want_return = 0x7f0b01b5;
		public static final int buy_btn = 0x7f0b00b5;
		public static final int cancel_order = 0x7f0b00ad;
		public static final int catalog = 0x7f0b015b;
		public static final int category_content = 0x7f0b0116;
		public static final int category_image = 0x7f0b0137;
		public static final int category_list = 0x7f0b01a3;
		public static final int category_name = 0x7f0b0138;
		public static final int cb_check_all = 0x7f0b0126;
		public static final int cb_item_shoppingcart = 0x7f0b013c;
		public static final int check_box = 0x7f0b000b;
		public static final int checkbox_btn = 0x7f0b01bb;
		public static final int checkedImageView = 0x7f0b01df;
		public static final int closeImageView = 0x7f0b01cf;
		public static final int country_lvcountry = 0x7f0b0093;
		public static final int dialog = 0x7f0b0094;
		public static final int divider = 0x7f0b01d0;
		public static final int edit_address = 0x7f0b000a;
		public static final int edit_code = 0x7f0b0021;
		public static final int edit_name = 0x7f0b0008;
		public static final int edit_newposs = 0x7f0b00e2;
		public static final int edit_old = 0x7f0b00f5;
		public static final int edit_phone = 0x7f0b0009;
		public static final int edit_poss = 0x7f0b0042;
		public static final int edit_possword = 0x7f0b0059;
		public static final int edit_recom = 0x7f0b00e3;
		public static final int edit_sure = 0x7f0b00f7;
		public static final int edit_sureposs = 0x7f0b0043;
		public static final int edit_username = 0x7f0b0058;
		public static final int editsend = 0x7f0b003e;
		
		/**
		 * This block mixes et_ and tv_ ids from unrelated value ranges. et_cardnum, tv_select_bank
		 * and et_money are 0x7f0b0037 to 0x7f0b0039. tv_commit_critical is 0x7f0b0035, and
		 * 0x7f0b0036 is et_username, declared much further down. et_startprice (0x7f0b01a5) and
		 * et_endprice (0x7f0b01a6) are declared in the reverse of their numeric order.
		 */
		public static final int et_input_score = 0x7f0b00c7;
		public static final int et_pay_pwd = 0x7f0b018e;
		public static final int et_search = 0x7f0b0113;
		public static final int et_cardnum = 0x7f0b0037;
		public static final int tv_select_bank = 0x7f0b0038;
		public static final int et_money = 0x7f0b0039;
		public static final int tv_commit_critical = 0x7f0b0035;
		public static final int tv_ok = 0x7f0b01ac;
		public static final int et_endprice = 0x7f0b01a6;
		public static final int et_startprice = 0x7f0b01a5;
		
		public static final int exit_back = 0x7f0b003a;
		public static final int forposs_back = 0x7f0b0040;
		public static final int gridView = 0x7f0b01dc;
		public static final int hScrollView = 0x7f0b01d4;
		public static final int head_view = 0x7f0b0103;
		public static final int im_item_shoppingcart = 0x7f0b013d;
		public static final int imageRemoveBtn = 0x7f0b01d9;
		public static final int imageView = 0x7f0b01d8;
		public static final int imagesLinearLayout = 0x7f0b01d5;
		public static final int loading_icon = 0x7f0b0100;
		public static final int loadmore_view = 0x7f0b00fe;
		public static final int loadstate_iv = 0x7f0b0102;
		public static final int loadstate_tv = 0x7f0b0101;
		public static final int logoImageView = 0x7f0b01dd;
		public static final int mainRelLayout = 0x7f0b01cc;
		public static final int main_radio = 0x7f0b0062;
		public static final int nameTextView = 0x7f0b01de;
		public static final int pop_layout = 0x7f0b00fa;
		public static final int progressBar1 = 0x7f0b0110;
		/**
		 * The pull and load indicator ids form the contiguous run 0x7f0b00fe to 0x7f0b0107, but
		 * they are declared in scattered order. In value order they are loadmore_view,
		 * pullup_icon, loading_icon, loadstate_tv, loadstate_iv, head_view, pull_icon,
		 * refreshing_icon, state_tv and state_iv.
		 */
		public static final int pull_icon = 0x7f0b0104;
		public static final int pullup_icon = 0x7f0b00ff;
		public static final int radio_group = 0x7f0b006f;
		public static final int refreshing_icon = 0x7f0b0105;
		public static final int regist_btn = 0x7f0b005d;
		public static final int rela_head = 0x7f0b00db;
		public static final int rela_nickname = 0x7f0b008d;
		public static final int rela_oneagent = 0x7f0b007c;
		/**
		 * The four rb_ ids continue directly after main_radio (0x7f0b0062). By value they run
		 * homepage 0x63, category 0x64, shoppongcart 0x65 and mycenter 0x66. That differs from the
		 * declaration order, which puts mycenter before shoppongcart. Code that relies on the
		 * numeric order sees homepage, category, shoppongcart, mycenter.
		 */
		public static final int rb_category = 0x7f0b0064;
		public static final int rb_homepage = 0x7f0b0063;
		public static final int rb_mycenter = 0x7f0b0066;
		public static final int rb_shoppongcart = 0x7f0b0065;
		public static final int rela_order = 0x7f0b007e;
		public static final int rl_isuse_score = 0x7f0b00c4;
		public static final int rl_select_info = 0x7f0b00b8;
		public static final int round_image = 0x7f0b015c;
		/**
		 * These ids form one run by value: rl_nologin 0x7f0b012b, iv_title 0x12c, rv_onclick_login
		 * 0x12d, rl_nodata 0x12e, iv_nodata 0x12f, rv_ebian 0x130, tv_zhuren 0x131, tv_goShop
		 * 0x132. Only rv_ebian and rv_onclick_login are declared here, and the others are spread
		 * over the rest of the holder.
		 */
		public static final int rv_ebian = 0x7f0b0130;
		public static final int rv_onclick_login = 0x7f0b012d;
		public static final int scrollview = 0x7f0b0118;
		public static final int secu_back = 0x7f0b00e5;
		public static final int secuset_text = 0x7f0b00e1;
		public static final int state_iv = 0x7f0b0107;
		public static final int state_tv = 0x7f0b0106;
		public static final int sumber_btn = 0x7f0b004a;
		public static final int ll_exchange = 0x7f0b001b;
		public static final int tv_back = 0x7f0b002e;
		public static final int tv_exchange = 0x7f0b0086;
		public static final int tv_goShop = 0x7f0b0132;
		public static final int tv_goods_name = 0x7f0b0030;
		public static final int tv_integral = 0x7f0b001c;
		public static final int tv_sure_to_pay = 0x7f0b012a;
		public static final int tv_tel = 0x7f0b00bb;
		public static final int tv_sure_ornot = 0x7f0b01a4;
		public static final int tv_getfrom_store = 0x7f0b00b7;
		
		public static final int text_forget = 0x7f0b005b;
		public static final int image_close = 0x7f0b0111;
		public static final int text_share = 0x7f0b00ec;
		public static final int text_title = 0x7f0b010c;
		public static final int text_content = 0x7f0b010d;
		public static final int text_sharesdk = 0x7f0b01ca;
		public static final int text_staticmsg = 0x7f0b010a;
		public static final int tv_jewelry_name = 0x7f0b014e;
		public static final int tv_jewelry_price = 0x7f0b01a1;
        public static final int tv_item_shoppingcart_name01 = 0x7f0b013e;
     	public static final int tv_item_shoppingcart_style = 0x7f0b013f;
		public static final int tv_old_price = 0x7f0b0139;

		public static final int tv_money = 0x7f0b00be;
		public static final int rmb = 0x7f0b00c9;

		public static final int tv_total = 0x7f0b0129;
		public static final int tv_select_size = 0x7f0b0158;
		public static final int order_image = 0x7f0b006e;
		
		public static final int other_text = 0x7f0b005e;
		public static final int text_amount = 0x7f0b00a1;

		public static final int image_back = 0x7f0b000e;
		public static final int image_sort = 0x7f0b0013;
		public static final int tv_sort = 0x7f0b0012;
		public static final int rl_sort = 0x7f0b0011;
		public static final int text_compceny = 0x7f0b002b;
		public static final int text_orderhao = 0x7f0b002a;

		public static final int webView = 0x7f0b003b;

		public static final int about_back = 0x7f0b0001;
		public static final int about_contents = 0x7f0b0002;
		public static final int about_text = 0x7f0b00ee;
		public static final int date_no = 0x7f0b0077;
		public static final int del_order = 0x7f0b00b3;
		public static final int del_orders = 0x7f0b01c1;
		public static final int detele_view = 0x7f0b008e;
		public static final int et_critical_content = 0x7f0b0031;
		public static final int et_goods_count = 0x7f0b0173;
		public static final int et_item_shappingcart_displaycount = 0x7f0b0143;
		public static final int et_search_goods = 0x7f0b0010;
		public static final int et_username = 0x7f0b0036;
		public static final int face_icon = 0x7f0b015f;
		/**
		 * famale_radio is 0x7f0b0091 and male_radio is 0x7f0b0090, so the male button's id is the
		 * lower of the two despite being declared later. The spelling famale_radio is part of the
		 * name and must be used exactly.
		 */
		public static final int famale_radio = 0x7f0b0091;
		public static final int four_pull_refresh_view = 0x7f0b0175;
		public static final int gold_back = 0x7f0b0047;
		public static final int goods_desc_image = 0x7f0b019e;
		public static final int grey_line = 0x7f0b0152;
		public static final int grid_category_item = 0x7f0b01aa;
		public static final int grid_view = 0x7f0b0112;
		public static final int gridview_allgoods = 0x7f0b0018;
		public static final int gridview_detail = 0x7f0b015a;
		public static final int gridview_homepage = 0x7f0b0124;
		public static final int gridview_recommed = 0x7f0b001e;
		public static final int gv_item_category = 0x7f0b0170;
		public static final int head_image = 0x7f0b0181;
		public static final int head_images = 0x7f0b006a;
		public static final int icon_msg = 0x7f0b019a;
		public static final int icon_pengyouquan = 0x7f0b0194;
		public static final int icon_qq = 0x7f0b0196;
		public static final int icon_weixin = 0x7f0b0192;
		public static final int icon_xinlangweibo = 0x7f0b0198;
		public static final int image_backfunction = 0x7f0b0045;
		public static final int image_backinfo = 0x7f0b00da;
		public static final int image_feedback = 0x7f0b003d;
		public static final int image_price_down2up = 0x7f0b01b0;
		public static final int image_price_up2down = 0x7f0b01b3;
		public static final int image_qq = 0x7f0b0060;
		public static final int image_selection = 0x7f0b0017;
		public static final int image_set = 0x7f0b017c;
		public static final int image_sina = 0x7f0b0061;
		public static final int image_sortall = 0x7f0b01af;
		public static final int image_view = 0x7f0b0003;
		public static final int image_wechat = 0x7f0b005f;
		public static final int imagelog_back = 0x7f0b0027;
		public static final int integral_text = 0x7f0b00df;
		public static final int iv_2homepage = 0x7f0b0028;
		public static final int iv_back = 0x7f0b001a;
		public static final int iv_close_pop = 0x7f0b019f;
		public static final int iv_collect = 0x7f0b0054;
		public static final int iv_critical = 0x7f0b0050;
		public static final int iv_detail = 0x7f0b004c;
		public static final int iv_detail_pic = 0x7f0b016c;
		public static final int iv_dismiss = 0x7f0b0190;
		public static final int iv_goods = 0x7f0b004e;
		public static final int iv_goods_img = 0x7f0b002f;
		public static final int iv_icon = 0x7f0b0133;
		public static final int iv_nodata = 0x7f0b012f;
		public static final int iv_onekey_ask = 0x7f0b014f;
		/**
		 * iv_point1 to iv_point3 are 0x7f0b011b to 0x7f0b011d, directly after ll_points at
		 * 0x7f0b011a. Suffix n gives 0x7f0b011a + n, and n = 0 would land on the container itself,
		 * not on a point.
		 */
		public static final int iv_point1 = 0x7f0b011b;
		public static final int iv_point2 = 0x7f0b011c;
		public static final int iv_point3 = 0x7f0b011d;
		public static final int iv_search = 0x7f0b0117;
		public static final int iv_shopping_cart = 0x7f0b0051;
		public static final int iv_shoppping_cart = 0x7f0b000f;
		public static final int iv_title = 0x7f0b012c;
		public static final int iv_tocategory = 0x7f0b0053;
		public static final int iv_topimage = 0x7f0b0056;
		public static final int iv_you = 0x7f0b00ba;
		public static final int line = 0x7f0b00c3;
		public static final int linea_name = 0x7f0b0182;
		public static final int linear_complete_time = 0x7f0b00a7;
		public static final int linear_msg = 0x7f0b017d;
		public static final int linear_older = 0x7f0b00d3;
		public static final int linear_operat = 0x7f0b01b8;
		public static final int linear_pay_time = 0x7f0b00a3;
		public static final int linear_pay_way = 0x7f0b00ab;
		public static final int linear_phone = 0x7f0b0020;
		public static final int linear_send_time = 0x7f0b00a5;
		public static final int linear_send_way = 0x7f0b00a9;
		public static final int list_logist = 0x7f0b002d;
		public static final int list_order = 0x7f0b009e;
		public static final int list_view = 0x7f0b0026;
		public static final int list_viewpages = 0x7f0b0176;
		public static final int listview_banks = 0x7f0b00e9;
		public static final int listview_title = 0x7f0b0114;
		public static final int ll_cristars = 0x7f0b0157;
		public static final int ll_expenses = 0x7f0b0089;
		public static final int ll_middle_points = 0x7f0b0123;
		public static final int ll_pay_weixin = 0x7f0b00d0;
		public static final int ll_pay_zhifubao = 0x7f0b00cf;
		public static final int ll_points = 0x7f0b011a;
		public static final int ll_price_down2up = 0x7f0b01a7;
		public static final int ll_price_sortall = 0x7f0b01ad;
		public static final int ll_price_up2down = 0x7f0b01b1;
		public static final int ll_stars = 0x7f0b0135;
		public static final int ll_t = 0x7f0b0149;
		public static final int ll_total = 0x7f0b0128;
		public static final int logistics_btn = 0x7f0b00ae;
		public static final int lv_bankList = 0x7f0b019d;
		public static final int lv_critical_list = 0x7f0b014a;
		public static final int lv_expenses_list = 0x7f0b003c;
		public static final int lv_goods_list = 0x7f0b00bd;
		public static final int lv_item_shappingcart = 0x7f0b0127;
		public static final int lv_limited_desc = 0x7f0b0057;
		public static final int lv_mycollection = 0x7f0b0067;
		public static final int lv_mytrail = 0x7f0b0083;
		public static final int main = 0x7f0b0096;
		public static final int male_radio = 0x7f0b0090;
		public static final int money_rela = 0x7f0b009f;
		public static final int my_recom = 0x7f0b018b;
		public static final int network_no = 0x7f0b0078;
		public static final int nick_back = 0x7f0b008b;
		public static final int nick_names = 0x7f0b008f;
		public static final int no_result = 0x7f0b002c;
		public static final int noping_relte = 0x7f0b0074;
		public static final int nosend_relte = 0x7f0b0071;
		public static final int okImageView = 0x7f0b01db;
		public static final int one_agent = 0x7f0b007d;
		public static final int order_comment = 0x7f0b00b2;
		public static final int order_notext = 0x7f0b01be;
		public static final int order_time = 0x7f0b00a2;
		public static final int pager_content = 0x7f0b0052;
		public static final int pager_homepage_middle = 0x7f0b0122;
		public static final int pager_homepage_top = 0x7f0b0119;
		public static final int pager_showimage = 0x7f0b014d;
		public static final int pay_back = 0x7f0b00d1;
		public static final int pay_text = 0x7f0b00e8;
		public static final int phone_call = 0x7f0b0004;
		public static final int poss_linear = 0x7f0b0041;
		/**
		 * The pull-to-load and pull-to-refresh row ids are contiguous from 0x7f0b01c2 to
		 * 0x7f0b01c9. pull_to_refresh_header comes first. The load progress, image and text follow
		 * at 0x1c3 to 0x1c5, then the refresh progress, image and text at 0x1c6 to 0x1c8, and
		 * updated_at comes last at 0x1c9. By value, each progress id comes before its image, even
		 * though image is declared first.
		 */
		public static final int pull_to_load_image = 0x7f0b01c4;
		public static final int pull_to_load_progress = 0x7f0b01c3;
		public static final int pull_to_load_text = 0x7f0b01c5;
		public static final int pull_to_refresh_header = 0x7f0b01c2;
		public static final int pull_to_refresh_image = 0x7f0b01c7;
		public static final int pull_to_refresh_progress = 0x7f0b01c6;
		public static final int pull_to_refresh_text = 0x7f0b01c8;
		public static final int pull_to_refresh_updated_at = 0x7f0b01c9;
		/**
		 * The three rating bars are declared logistic, service, some, but their values run the
		 * other way: some 0x7f0b0032, service 0x7f0b0033, logistic 0x7f0b0034. tv_commit_critical
		 * at 0x7f0b0035 comes right after them.
		 */
		public static final int ratingBar_logistic = 0x7f0b0034;
		public static final int ratingBar_service = 0x7f0b0033;
		public static final int ratingBar_some = 0x7f0b0032;
		public static final int raw_order_rela = 0x7f0b01bc;
		public static final int rela_address = 0x7f0b0099;
		public static final int rela_goodsdetial = 0x7f0b0108;
		public static final int rela_inage = 0x7f0b00de;
		public static final int rela_sex = 0x7f0b00dd;
		public static final int rela_title = 0x7f0b000d;
		public static final int rela_titleabout = 0x7f0b0000;
		public static final int rela_titleregist = 0x7f0b0019;
		public static final int rela_titles = 0x7f0b008a;
		public static final int remind_btn = 0x7f0b00b4;
		public static final int rl_goods_deatil = 0x7f0b016b;
		public static final int rl_myvantages = 0x7f0b018a;
		public static final int rl_nodata = 0x7f0b012e;
		public static final int rl_nologin = 0x7f0b012b;
		public static final int rl_selection = 0x7f0b0015;
		public static final int rl_shared_msg = 0x7f0b0199;
		/**
		 * Each rl_shared_ container is followed at the next value by its icon. For example
		 * rl_shared_msg is 0x7f0b0199 and icon_msg is 0x7f0b019a, and the same holds for the four
		 * other containers from 0x7f0b0191 to 0x7f0b0198. The icon names do not always repeat the
		 * container's suffix, so pairs are matched by value, not by name.
		 */
		public static final int rl_shared_pengyouquan = 0x7f0b0193;
		public static final int rl_shared_qq = 0x7f0b0195;
		public static final int rl_shared_weibo = 0x7f0b0197;
		public static final int rl_shared_weixin = 0x7f0b0191;
		public static final int rl_top_title = 0x7f0b0163;
		public static final int round_iamge = 0x7f0b0109;
		public static final int sidrbar = 0x7f0b0095;
		/**
		 * snap_hour, snap_min and snap_sen are consecutive at 0x7f0b0179 to 0x7f0b017b. snap_now
		 * shares the prefix but is far away at 0x7f0b01e3. An index step from snap_hour therefore
		 * reaches the first three only.
		 */
		public static final int snap_hour = 0x7f0b0179;
		public static final int snap_min = 0x7f0b017a;
		public static final int snap_now = 0x7f0b01e3;
		public static final int snap_sen = 0x7f0b017b;
		public static final int sureship_yi = 0x7f0b01c0;
		public static final int textCounterTextView = 0x7f0b01d3;
		public static final int textEditText = 0x7f0b01d1;
		public static final int text_address = 0x7f0b00e0;
		public static final int text_allji = 0x7f0b01bf;
		public static final int text_allmoney = 0x7f0b00a0;
		public static final int text_collection = 0x7f0b017e;
		public static final int text_contenttel = 0x7f0b01b6;
		public static final int text_feedback = 0x7f0b00eb;
		public static final int text_funct_introd = 0x7f0b00ed;
		public static final int text_goshop = 0x7f0b017f;
		public static final int text_help = 0x7f0b00ef;
		public static final int text_idstr = 0x7f0b006d;
		public static final int text_introduction = 0x7f0b0049;
		public static final int text_inviter = 0x7f0b0081;
		public static final int text_myfoot = 0x7f0b0180;
		public static final int text_nametitle = 0x7f0b0007;
		public static final int text_newpos = 0x7f0b00f6;
		public static final int text_nick = 0x7f0b006b;
		public static final int text_nickname = 0x7f0b00dc;
		public static final int text_nogoods = 0x7f0b0187;
		public static final int text_noinvit = 0x7f0b0188;
		public static final int text_nopay = 0x7f0b0185;
		public static final int text_nosend = 0x7f0b0186;
		public static final int text_num = 0x7f0b010b;
		public static final int text_number = 0x7f0b007b;
		public static final int text_oldpiace = 0x7f0b010f;
		public static final int text_pay = 0x7f0b00d2;
		public static final int text_paynewpos = 0x7f0b00d5;
		public static final int text_payoldpos = 0x7f0b00d4;
		public static final int text_paysurepos = 0x7f0b00d6;
		public static final int text_piace = 0x7f0b010e;
		public static final int text_recipient = 0x7f0b01b7;
		public static final int text_return = 0x7f0b005a;
		public static final int text_send = 0x7f0b003f;
		public static final int text_sex = 0x7f0b006c;
		public static final int text_state = 0x7f0b0147;
		public static final int text_status = 0x7f0b01bd;
		public static final int text_time = 0x7f0b0146;
		public static final int text_titlename = 0x7f0b008c;
		public static final int text_tuchlogin = 0x7f0b0184;
		public static final int text_type = 0x7f0b0029;
		public static final int text_uID = 0x7f0b0183;
		public static final int text_updata = 0x7f0b00e6;
		public static final int text_versionupda = 0x7f0b00f0;
		public static final int text_view = 0x7f0b01e0;
		public static final int text_where = 0x7f0b0145;
		public static final int three_agent = 0x7f0b0080;
		public static final int title = 0x7f0b015d;
		public static final int titleEditText = 0x7f0b01ce;
		public static final int titleLayout = 0x7f0b01cd;
		public static final int tv_add = 0x7f0b00bc;
		public static final int tv_address = 0x7f0b009c;
		public static final int tv_backtohome = 0x7f0b019b;
		public static final int tv_bank = 0x7f0b015e;
		public static final int tv_bellow = 0x7f0b00c5;
		public static final int tv_buy_now = 0x7f0b013b;
		public static final int tv_category_name = 0x7f0b016f;
		public static final int tv_category_text = 0x7f0b0115;
		public static final int tv_category_title = 0x7f0b01a9;
		public static final int tv_chulizhong = 0x7f0b0166;
		public static final int tv_color_size = 0x7f0b016e;
		public static final int tv_complete_time = 0x7f0b00a8;
		public static final int tv_count_sell = 0x7f0b0156;
		public static final int tv_critical = 0x7f0b004f;
		public static final int tv_critical_count = 0x7f0b0148;
		public static final int tv_critical_desc = 0x7f0b0161;
		public static final int tv_date = 0x7f0b0162;
		public static final int tv_date_title = 0x7f0b016a;
		public static final int tv_delete = 0x7f0b0125;
		public static final int tv_description = 0x7f0b0134;
		public static final int tv_detail = 0x7f0b0024;
		public static final int tv_discount = 0x7f0b01e2;
		public static final int tv_goldagent_list = 0x7f0b011f;
		public static final int tv_goods = 0x7f0b004d;
		public static final int tv_goods_count = 0x7f0b00c0;
		public static final int tv_goods_detail = 0x7f0b0159;
		public static final int tv_goods_price = 0x7f0b0151;
		public static final int tv_heji = 0x7f0b00c8;
		public static final int tv_ishot = 0x7f0b0154;
		public static final int tv_item_shappingcart_newprice = 0x7f0b0140;
		public static final int tv_item_shappingcart_oldprice = 0x7f0b0141;
		public static final int tv_jia = 0x7f0b0174;
		public static final int tv_jian = 0x7f0b0172;
		public static final int tv_least_count = 0x7f0b01a2;
		public static final int tv_lefttext = 0x7f0b00c1;
		public static final int tv_month = 0x7f0b0155;
		public static final int tv_month_day = 0x7f0b0165;
		public static final int tv_my_vantages = 0x7f0b0085;
		public static final int tv_mygold_agent = 0x7f0b018c;
		public static final int tv_mytrail_list = 0x7f0b011e;
		public static final int tv_nick_name = 0x7f0b0160;
		public static final int tv_no_collection = 0x7f0b0068;
		public static final int tv_no_critical = 0x7f0b014b;
		public static final int tv_one_to_one = 0x7f0b00c6;
		public static final int tv_order_goodsname = 0x7f0b016d;
		public static final int tv_order_list = 0x7f0b0120;
		public static final int tv_order_num = 0x7f0b009d;
		public static final int tv_order_pay = 0x7f0b0098;
		public static final int tv_order_phone = 0x7f0b009b;
		public static final int tv_order_reciever = 0x7f0b009a;
		public static final int tv_order_status = 0x7f0b0097;
		public static final int tv_orders_commit = 0x7f0b00cb;
		public static final int tv_pay_description = 0x7f0b00d9;
		public static final int tv_pay_result = 0x7f0b00d8;
		public static final int tv_pay_time = 0x7f0b00a4;
		public static final int tv_pay_way = 0x7f0b00ac;
		public static final int tv_payresult = 0x7f0b018d;
		public static final int tv_price_down2up = 0x7f0b01a8;
		public static final int tv_price_up2down = 0x7f0b01b2;
		public static final int tv_reciver = 0x7f0b00b9;
		public static final int tv_recommed_price = 0x7f0b0136;
		public static final int tv_reset_select = 0x7f0b01ab;
		public static final int tv_righttext = 0x7f0b00bf;
		public static final int tv_rmb_grey = 0x7f0b013a;
		public static final int tv_rmb_pink = 0x7f0b0150;
		public static final int tv_scores = 0x7f0b0168;
		public static final int tv_selection = 0x7f0b0016;
		public static final int tv_sell_count = 0x7f0b0014;
		public static final int tv_sells_count = 0x7f0b0169;
		public static final int tv_send_time = 0x7f0b00a6;
		public static final int tv_send_way = 0x7f0b00aa;
		public static final int tv_sendto_home = 0x7f0b00b6;
		public static final int tv_shared = 0x7f0b019c;
		public static final int tv_shoppingcart_count = 0x7f0b0072;
		public static final int tv_showsize = 0x7f0b01a0;
		public static final int tv_size_color = 0x7f0b0171;
		public static final int tv_snaptime_status = 0x7f0b0178;
		public static final int tv_sortall = 0x7f0b01ae;
		public static final int tv_sumber = 0x7f0b0025;
		/**
		 * tv_text1 to tv_text3 are 0x7f0b00cc to 0x7f0b00ce, so suffix n gives 0x7f0b00cb + n. The
		 * value just below the run, 0x7f0b00cb, is tv_orders_commit, not a text with suffix 0.
		 */
		public static final int tv_text1 = 0x7f0b00cc;
		public static final int tv_text2 = 0x7f0b00cd;
		public static final int tv_text3 = 0x7f0b00ce;
		public static final int tv_total_money = 0x7f0b00ca;
		public static final int tv_total_vantages = 0x7f0b0088;
		public static final int tv_type = 0x7f0b0167;
		public static final int tv_use_integral = 0x7f0b00c2;
		public static final int tv_vantages_list = 0x7f0b0121;
		public static final int tv_watch_history = 0x7f0b0082;
		public static final int tv_yesterday_score = 0x7f0b0087;
		public static final int tv_yu_e = 0x7f0b0164;
		public static final int tv_yue = 0x7f0b0084;
		public static final int tv_zhekou = 0x7f0b0153;
		public static final int tv_zhuren = 0x7f0b0131;
		public static final int two_agent = 0x7f0b007f;
		public static final int updata_back = 0x7f0b00f4;
		public static final int view_pageorder = 0x7f0b0076;
		public static final int vip_success = 0x7f0b0048;
		public static final int web = 0x7f0b0005;
		public static final int web_view = 0x7f0b0046;
		public static final int webview = 0x7f0b00f9;
		public static final int webview_desc = 0x7f0b014c;
		public static final int xianshiqianggou = 0x7f0b0177;
		public static final int yipin_relate = 0x7f0b0075;
		public static final int yisend_relte = 0x7f0b0073;
	}
	
	
	
	/**
	 * Layout ids use second byte 0x03 and fill 0x7f030000 to 0x7f030061 without gaps, 98 entries
	 * in ascending name order, like Drawable. Worked example: activity_main is 0x7f030014, index
	 * 20, the 21st field. The name order explains why iemt_shoppingcart sits ahead of the item_
	 * entries: "ie" sorts before "it".
	 */
	public static final class Layout {
		public static final int activity_about_us = 0x7f030000;
		public static final int activity_ad = 0x7f030001;
		public static final int activity_add_ship = 0x7f030002;
		public static final int activity_allgoods = 0x7f030003;
		public static final int activity_balance = 0x7f030004;
		public static final int activity_bestgoods = 0x7f030005;
		public static final int activity_bind_phone = 0x7f030006;
		public static final int activity_can_cel_order = 0x7f030007;
		public static final int activity_checklogist = 0x7f030008;
		public static final int activity_critical = 0x7f030009;
		public static final int activity_exchange_input = 0x7f03000a;
		public static final int activity_exit_goods = 0x7f03000b;
		public static final int activity_expenses_detail = 0x7f03000c;
		public static final int activity_feed_back = 0x7f03000d;
		public static final int activity_forgot_pos = 0x7f03000e;
		public static final int activity_funct_introduction = 0x7f03000f;
		public static final int activity_gold_agent = 0x7f030010;
		public static final int activity_goodsdetail = 0x7f030011;
		public static final int activity_limited_buy = 0x7f030012;
		public static final int activity_login = 0x7f030013;
		public static final int activity_main = 0x7f030014;
		public static final int activity_my_collection = 0x7f030015;
		public static final int activity_my_inviter = 0x7f030016;
		public static final int activity_my_order = 0x7f030017;
		public static final int activity_my_recommend = 0x7f030018;
		public static final int activity_my_taril = 0x7f030019;
		public static final int activity_my_vantages = 0x7f03001a;
		public static final int activity_nick_name = 0x7f03001b;
		public static final int activity_one_agent = 0x7f03001c;
		public static final int activity_order_detail = 0x7f03001d;
		public static final int activity_order_sure = 0x7f03001e;
		public static final int activity_pay_center = 0x7f03001f;
		public static final int activity_pay_possword = 0x7f030020;
		public static final int activity_payonsuccess = 0x7f030021;
		public static final int activity_pers_informat = 0x7f030022;
		public static final int activity_register = 0x7f030023;
		public static final int activity_saleafer = 0x7f030024;
		public static final int activity_secu_set = 0x7f030025;
		public static final int activity_selectbank = 0x7f030026;
		public static final int activity_set = 0x7f030027;
		public static final int activity_ship_address = 0x7f030028;
		public static final int activity_updata_poss = 0x7f030029;
		public static final int activity_user_help = 0x7f03002a;
		public static final int activity_welcome = 0x7f03002b;
		public static final int alert_dialog = 0x7f03002c;
		public static final int allview_load_more = 0x7f03002d;
		public static final int allview_refresh_head = 0x7f03002e;
		public static final int child_order_item = 0x7f03002f;
		public static final int dialog_network = 0x7f030030;
		public static final int dialog_sharesdk = 0x7f030031;
		public static final int fragment_category = 0x7f030032;
		public static final int fragment_homepage = 0x7f030033;
		public static final int fragment_shoppingcart = 0x7f030034;
		public static final int griditem_allgoods = 0x7f030035;
		public static final int griditem_category = 0x7f030036;
		public static final int griditem_homepage = 0x7f030037;
		public static final int iemt_shoppingcart = 0x7f030038;
		public static final int item_check_logist = 0x7f030039;
		public static final int item_detail_critical = 0x7f03003a;
		public static final int item_detail_detail = 0x7f03003b;
		public static final int item_detail_goods = 0x7f03003c;
		public static final int item_sort_listview = 0x7f03003d;
		public static final int listitem_bank_item = 0x7f03003e;
		public static final int listitem_category_title = 0x7f03003f;
		public static final int listitem_detail_critical = 0x7f030040;
		public static final int listitem_expenses_detail = 0x7f030041;
		public static final int listitem_my_collection = 0x7f030042;
		public static final int listitem_my_trail = 0x7f030043;
		public static final int listitem_orderdeatil_goodslist = 0x7f030044;
		public static final int listitem_select_sizepop = 0x7f030045;
		public static final int listitem_sure_order = 0x7f030046;
		public static final int listview_pager = 0x7f030047;
		public static final int ll_item_tim_limited_bug = 0x7f030048;
		public static final int my_center_fragment = 0x7f030049;
		public static final int pay_result = 0x7f03004a;
		public static final int popup_pay_pwd = 0x7f03004b;
		public static final int popup_shared = 0x7f03004c;
		public static final int popupwin_backtohome = 0x7f03004d;
		public static final int popupwin_banklist = 0x7f03004e;
		public static final int popupwin_check_size = 0x7f03004f;
		public static final int popupwin_selection = 0x7f030050;
		public static final int popupwin_sort = 0x7f030051;
		public static final int popupwindow_cancel = 0x7f030052;
		public static final int popwindow_dialog = 0x7f030053;
		public static final int ram_address_item = 0x7f030054;
		public static final int raw_order_item = 0x7f030055;
		public static final int refresh_footer = 0x7f030056;
		public static final int refresh_header = 0x7f030057;
		public static final int sdk_dialog_item = 0x7f030058;
		public static final int skyblue_editpage = 0x7f030059;
		public static final int skyblue_editpage_at_layout = 0x7f03005a;
		public static final int skyblue_editpage_inc_image_layout = 0x7f03005b;
		public static final int skyblue_share_actionbar = 0x7f03005c;
		public static final int skyblue_share_platform_list = 0x7f03005d;
		public static final int skyblue_share_platform_list_item = 0x7f03005e;
		public static final int versupdata = 0x7f03005f;
		public static final int viewpageritem_homepage_recommend = 0x7f030060;
		public static final int white_line = 0x7f030061;
	}

	/**
	 * Menu ids use second byte 0x0a and fill 0x7f0a0000 to 0x7f0a0019, 26 entries in name order.
	 * Each of the 26 names matches the suffix of an activity_ layout, such as login and
	 * activity_login. The numbers do not line up, though: login is 0x7f0a0009 while activity_login
	 * is 0x7f030013. No arithmetic turns one into the other, so each must be looked up by name.
	 */
	public static final class Menu {
		public static final int about_us = 0x7f0a0000;
		public static final int add_ship = 0x7f0a0001;
		public static final int bind_phone = 0x7f0a0002;
		public static final int can_cel_order = 0x7f0a0003;
		public static final int checklogist = 0x7f0a0004;
		public static final int exit_goods = 0x7f0a0005;
		public static final int feed_back = 0x7f0a0006;
		public static final int forgot_pos = 0x7f0a0007;
		public static final int funct_introduction = 0x7f0a0008;
		public static final int login = 0x7f0a0009;
		public static final int main = 0x7f0a000a;
		public static final int my_collection = 0x7f0a000b;
		public static final int my_inviter = 0x7f0a000c;
		public static final int my_order = 0x7f0a000d;
		public static final int my_recommend = 0x7f0a000e;
		public static final int nick_name = 0x7f0a000f;
		public static final int one_agent = 0x7f0a0010;
		public static final int pay_possword = 0x7f0a0011;
		public static final int pers_informat = 0x7f0a0012;
		public static final int register = 0x7f0a0013;
		public static final int secu_set = 0x7f0a0014;
		public static final int set = 0x7f0a0015;
		public static final int ship_address = 0x7f0a0016;
		public static final int updata_poss = 0x7f0a0017;
		public static final int user_help = 0x7f0a0018;
		public static final int welcome = 0x7f0a0019;
	}
	
	/**
	 * Inside Res, and in any file that imports Res.String, the simple name String now means this
	 * holder, not java.lang.String. Code added here that needs text must write java.lang.String in
	 * full. The string ids use second byte 0x08 and are grouped by topic, not value, ranging from
	 * 0x7f080000 (instapager_login_html) to 0x7f080143 (pay_result_callback_msg).
	 */
	public static final class String {
		public static final int app_name = 0x7f08007b;
		public static final int address_msg = 0x7f0800ae;
		public static final int add_address = 0x7f0800af;
		public static final int add_shipaddress = 0x7f0800cd;
		public static final int address_name = 0x7f0800ce;
		public static final int phone_number = 0x7f0800cf;
		public static final int goods_address = 0x7f0800cb;
		public static final int recipient_str = 0x7f0800d6;
		public static final int set_default = 0x7f0800d0;
		public static final int del_str = 0x7f0800d8;
		public static final int security_set = 0x7f0800cc;
		public static final int updata_poss = 0x7f0800de;
		public static final int forgist_poss = 0x7f080087;
		public static final int pls_username = 0x7f080089;
		public static final int pls_poss = 0x7f080088;
		public static final int regist_str = 0x7f080086;
		public static final int login_str = 0x7f080085;
		public static final int phone_str = 0x7f08008c;
		public static final int pls_code = 0x7f0800e7;
		public static final int save_str = 0x7f08008b;
		public static final int other_waylogin = 0x7f08008a;
		/**
		 * if_register_needed (0x7f080083) fills the gap between the three auth_ strings and
		 * after_auth. auth_cancel 0x80, auth_error 0x81, auth_complete 0x82, if_register_needed
		 * 0x83 and after_auth 0x84 form one run. Only this entry is declared in this group.
		 */
		public static final int if_register_needed = 0x7f080083;
		public static final int finish_login = 0x7f080099;
		public static final int logining = 0x7f08007f;
		public static final int date_time = 0x7f08007e;
		public static final int name_str = 0x7f0800c2;
		public static final int sex_str = 0x7f0800c3;
		public static final int sex_strs = 0x7f0800c4;
		public static final int female_str = 0x7f0800c7;
		public static final int nickname_str = 0x7f0800c9;
		public static final int integral_str = 0x7f0800ca;
		public static final int personal_info = 0x7f0800c8;
		public static final int head_photos = 0x7f0800c1;
		public static final int id_accunt = 0x7f0800c5;
		public static final int agent_number = 0x7f0800b8;
		public static final int people_str = 0x7f0800bd;
		public static final int my_inviter = 0x7f0800bc;
		public static final int three_agent = 0x7f0800bb;
		public static final int two_agent = 0x7f0800ba;
		public static final int one_agent = 0x7f0800b9;
		public static final int user_help = 0x7f0800b5;
		public static final int function_introd = 0x7f0800b3;
		public static final int about_out = 0x7f0800b4;
		public static final int exit_text = 0x7f0800b7;
		public static final int Version_update = 0x7f0800b6;
		public static final int feedback_str = 0x7f0800b1;
		public static final int all = 0x7f0800b0;
		public static final int gold_agents = 0x7f0800ad;
		public static final int my_integral = 0x7f0800aa;
		public static final int balan_query = 0x7f0800ab;
		public static final int sele_allgoods = 0x7f0800a9;
		public static final int my_order = 0x7f0800a8;
		public static final int refund_orsale = 0x7f0800a7;
		public static final int no_goods = 0x7f0800a5;
		public static final int no_evaluation = 0x7f0800a6;
		public static final int my_recommend = 0x7f0800ac;
		public static final int my_sharesdk = 0x7f0800b2;
		public static final int myself_collect = 0x7f0800a0;
		public static final int go_shopping = 0x7f0800a1;
		public static final int myself = 0x7f08009f;
		public static final int user_nologin = 0x7f08009d;
		public static final int network_no_link = 0x7f08009a;
		public static final int network_input_null = 0x7f08009b;
		public static final int network_input_fila = 0x7f08009c;
		public static final int recomment_pop = 0x7f080096;
		public static final int pls_recomphone = 0x7f080097;
		/**
		 * new_poss, poss_null and poss_differ are 0x7f080093 to 0x7f080095, and sure_poss below
		 * them is 0x7f080092. The four values are contiguous but declared out of numeric order, so
		 * the lowest of them is the last one written.
		 */
		public static final int new_poss = 0x7f080093;
		public static final int poss_differ = 0x7f080095;
		public static final int poss_null = 0x7f080094;
		public static final int sure_poss = 0x7f080092;
		/**
		 * These four strings are consecutive in declaration order as well as by value: finish_add
		 * 0x7f0800d1, shipname_null 0x7f0800d2, phone_null 0x7f0800d3 and shipaddress_null
		 * 0x7f0800d4. Here the declaration order also gives the numeric order.
		 */
		public static final int finish_add = 0x7f0800d1;
		public static final int shipname_null = 0x7f0800d2;
		public static final int phone_null = 0x7f0800d3;
		public static final int shipaddress_null = 0x7f0800d4;
		public static final int pls_sexpwd = 0x7f0800f3;
		public static final int sure_str = 0x7f0800f2;
		public static final int newver_what = 0x7f0800ed;
		public static final int verupdata_str = 0x7f0800ec;
		public static final int soft_update_cancel = 0x7f0800ee;
		public static final int soft_updating = 0x7f0800ef;
		public static final int new_updata = 0x7f0800eb;
		public static final int pls_newposs = 0x7f0800e5;
		public static final int pls_oldposs = 0x7f0800e4;
		public static final int poss_old = 0x7f0800e2;
		public static final int new_possword = 0x7f0800e3;
		public static final int pay_possword = 0x7f0800e0;
		
		public static final int bind_str = 0x7f0800df;
		public static final int sumber_apply = 0x7f0800e1;
		public static final int pls_suggest = 0x7f0800dd;
		public static final int pls_phone = 0x7f08008d;
		public static final int sure_bind = 0x7f0800e6;
		public static final int kefu_phone = 0x7f0800e9;
		public static final int code_err = 0x7f0800e8;
		public static final int iknew = 0x7f0800ea;
		public static final int sure_updata = 0x7f0800db;
		public static final int inviter_no = 0x7f0800dc;
		public static final int next_str = 0x7f0800da;
		public static final int updata_address = 0x7f0800d9;
		public static final int editor_str = 0x7f0800d7;
		public static final int delete_order = 0x7f0800fe;
		public static final int order_payout = 0x7f0800fd;
		public static final int right_pay = 0x7f0800fc;
		public static final int remind_delivery = 0x7f0800fb;
		public static final int all_menoy = 0x7f0800f9;
		public static final int order_cancel = 0x7f080105;
		public static final int waiting_goods = 0x7f080101;
		public static final int order_hao = 0x7f080100;
		public static final int sure_ship = 0x7f0800fa;
		public static final int order_money = 0x7f080102;
		public static final int ship_pople = 0x7f080103;
		public static final int recmen_send = 0x7f080104;
		public static final int cancel_strs = 0x7f080115;
		public static final int evaluation_str = 0x7f080113;
		public static final int load_fail = 0x7f080112;
		public static final int load_succeed = 0x7f080111;
		public static final int refresh_fail = 0x7f080110;
		public static final int refresh_succeed = 0x7f08010f;
		/**
		 * The eight _label strings fill 0x7f080107 to 0x7f08010e. By value they are release,
		 * footer release, refreshing, footer refreshing, pull, pull2, footer pull and footer
		 * pull2, so each footer form follows its plain form. The result strings continue at
		 * 0x7f08010f to 0x7f080112: refresh_succeed, refresh_fail, load_succeed, load_fail.
		 */
		public static final int pull_to_refresh_footer_pull_label = 0x7f08010d;
		public static final int pull_to_refresh_footer_pull_label2 = 0x7f08010e;
		public static final int pull_to_refresh_footer_refreshing_label = 0x7f08010a;
		public static final int pull_to_refresh_footer_release_label = 0x7f080108;
		public static final int pull_to_refresh_pull_label = 0x7f08010b;
		public static final int pull_to_refresh_pull_label2 = 0x7f08010c;
		public static final int pull_to_refresh_refreshing_label = 0x7f080109;
		public static final int pull_to_refresh_release_label = 0x7f080107;
		public static final int cancel_orders = 0x7f0800ff;
		public static final int sell_service = 0x7f080116;
		public static final int ship_company = 0x7f080117;
		public static final int send_zhong = 0x7f080118;
		public static final int please_use = 0x7f080119;
		public static final int seller_ship = 0x7f0800f6;
		public static final int paying_str = 0x7f0800f7;
		public static final int sending_str = 0x7f0800f8;
		
		public static final int order_str = 0x7f0800f4;
		public static final int order_paysuccess = 0x7f0800f5;
		public static final int set_payposs = 0x7f0800f0;
		public static final int updata_payposs = 0x7f0800f1;
		
		public static final int logistics_goods = 0x7f080106;
		public static final int order_search = 0x7f08006a;
		public static final int pay_result_tip = 0x7f080069;
		public static final int use_login_button = 0x7f080068;
		public static final int share_to_qzone_default = 0x7f080067;
		public static final int share_to_qzone = 0x7f080063;
		public static final int share_to_qq = 0x7f080064;
		public static final int share_to_baidutieba = 0x7f080062;
		public static final int laiwang = 0x7f08005f;
		public static final int laiwangmoments = 0x7f080060;
		public static final int share_to_mingdao = 0x7f080066;
		public static final int mingdao_share_content = 0x7f080065;
		public static final int shortmessage = 0x7f08003d;
		public static final int tencentweibo = 0x7f080033;
		public static final int sinaweibo = 0x7f080032;
		public static final int neteasemicroblog = 0x7f080040;
		public static final int sohumicroblog = 0x7f08003e;
		public static final int sohusuishenkan = 0x7f08003f;
		public static final int youdao = 0x7f080042;
		public static final int googleplus = 0x7f080045;
		public static final int twitter = 0x7f080039;
		public static final int facebook = 0x7f080038;
		public static final int douban = 0x7f080041;
		public static final int qzone = 0x7f080034;
		public static final int evernote = 0x7f080043;
		public static final int foursquare = 0x7f080046;
		public static final int pinterest = 0x7f080048;
		public static final int tumblr = 0x7f08004a;
		public static final int dropbox = 0x7f08004b;
		public static final int wechat = 0x7f080035;
		public static final int wechatmoments = 0x7f080036;
		public static final int wechatfavorite = 0x7f080037;
		public static final int qq = 0x7f080047;
		public static final int instagram = 0x7f08004d;
		public static final int vkontakte = 0x7f08004c;
		public static final int flickr = 0x7f080049;
		public static final int linkedin = 0x7f080044;
		public static final int email = 0x7f08003c;
		public static final int renren = 0x7f08003a;
		public static final int kaixin = 0x7f08003b;
		public static final int website = 0x7f080023;
		public static final int line = 0x7f080053;
		public static final int kakaotalk = 0x7f080051;
		public static final int kakaostory = 0x7f080052;
		public static final int whatsapp = 0x7f080055;
		public static final int instapaper = 0x7f080057;
		public static final int instapaper_email = 0x7f080058;
		public static final int instapager_login_html = 0x7f080000;
		public static final int instapaper_pwd = 0x7f080059;
		public static final int instapaper_login = 0x7f08005a;
		public static final int instapaper_logining = 0x7f08005b;
		public static final int instapager_email_or_password_incorrect = 0x7f08005c;
		public static final int facebookmessenger = 0x7f08005d;
		/**
		 * pull_to_refresh, release_to_refresh and refreshing are the separate low ids 0x7f08000c
		 * to 0x7f08000e. They are not the pull_to_refresh_*_label entries, which sit near
		 * 0x7f080107. Picking one by a similar name returns the other entry.
		 */
		public static final int pull_to_refresh = 0x7f08000c;
		public static final int release_to_refresh = 0x7f08000d;
		public static final int refreshing = 0x7f08000e;
		public static final int share = 0x7f080005;
		public static final int share_to = 0x7f080004;
		public static final int sharing = 0x7f080003;
		public static final int share_canceled = 0x7f080008;
		public static final int share_completed = 0x7f080007;
		public static final int multi_share = 0x7f080006;
		public static final int list_friends = 0x7f08000a;
		public static final int share_failed = 0x7f08000b;
		/**
		 * The client_inavailable strings fill 0x7f080025 to 0x7f080031 with no gap only when the
		 * whatsapp one is counted. That entry holds 0x7f08002e but is declared near the end of
		 * this holder, between kakaostory (0x2d) and baidutieba (0x2f) in value order.
		 */
		public static final int alipay_client_inavailable = 0x7f080031;
		public static final int baidutieba_client_inavailable = 0x7f08002f;
		public static final int kakaotalk_client_inavailable = 0x7f08002c;
		public static final int kakaostory_client_inavailable = 0x7f08002d;
		public static final int line_client_inavailable = 0x7f08002b;
		public static final int laiwang_client_inavailable = 0x7f080030;
		public static final int wechat_client_inavailable = 0x7f080025;
		public static final int google_plus_client_inavailable = 0x7f080026;
		public static final int qq_client_inavailable = 0x7f080027;
		public static final int instagram_client_inavailable = 0x7f080029;
		public static final int pinterest_client_inavailable = 0x7f080028;
		public static final int yixin_client_inavailable = 0x7f08002a;
		public static final int weibo_oauth_regiseter = 0x7f080022;
		public static final int weibo_upload_content = 0x7f080024;
		public static final int yixinmoments = 0x7f08004f;
		public static final int finish = 0x7f080002;
		public static final int bluetooth = 0x7f080054;
		public static final int search_bank = 0x7f08007a;
		public static final int help_what = 0x7f0800be;
		
		/**
		 * newprice (0x7f08012e) is one below init_newprice (0x7f08012f), the reverse of their
		 * declaration order. goods_finish (0x7f080130) follows, and the shapping_cart_ strings
		 * start at 0x7f080131 with shapping_cart_delte, not with the plain shapping_cart, which is
		 * 0x7f080132.
		 */
		public static final int init_newprice = 0x7f08012f;
		public static final int newprice = 0x7f08012e;
		public static final int shapping_cart = 0x7f080132;
		public static final int shapping_cart_delte = 0x7f080131;
		public static final int shapping_cart_selected_all = 0x7f080133;
		public static final int shapping_cart_onchlicklogin = 0x7f080134;
		public static final int shapping_cart_ebian = 0x7f080135;
		public static final int shapping_cart_zhuren = 0x7f080136;
		public static final int shapping_cart_total = 0x7f080137;
		public static final int order_successing = 0x7f080139;
		public static final int jiao_success = 0x7f080114;
		public static final int goods_finish = 0x7f080130;
		public static final int apply_goldsuccess = 0x7f080138;
		public static final int limited_buy_title = 0x7f080078;
		public static final int shop_name = 0x7f08013a;
		public static final int pay_result_callback_msg = 0x7f080143;
		/**
		 * The title_activity_ strings form two contiguous runs, not one. my_order through add_ship
		 * fill 0x7f08011a to 0x7f08012b, and forgot_pos through checklogist fill 0x7f08013b to
		 * 0x7f080142. title_activity_sex has no matching Menu entry, and Menu main has no matching
		 * title_activity_main, so the two groups cannot be paired one to one.
		 */
		public static final int title_activity_about_us = 0x7f08011e;
		public static final int title_activity_add_ship = 0x7f08012b;
		public static final int title_activity_bind_phone = 0x7f08013e;
		public static final int title_activity_can_cel_order = 0x7f080140;
		public static final int title_activity_checklogist = 0x7f080142;
		public static final int title_activity_exit_goods = 0x7f080141;
		public static final int title_activity_feed_back = 0x7f080121;
		public static final int title_activity_forgot_pos = 0x7f08013b;
		public static final int title_activity_funct_introduction = 0x7f08011f;
		public static final int title_activity_login = 0x7f080125;
		public static final int title_activity_my_collection = 0x7f08011c;
		public static final int title_activity_my_inviter = 0x7f080123;
		public static final int title_activity_my_order = 0x7f08011a;
		public static final int title_activity_my_recommend = 0x7f08011d;
		public static final int title_activity_nick_name = 0x7f080128;
		public static final int title_activity_one_agent = 0x7f080122;
		public static final int title_activity_pay_possword = 0x7f08013f;
		public static final int title_activity_pers_informat = 0x7f080124;
		public static final int title_activity_register = 0x7f080127;
		public static final int title_activity_secu_set = 0x7f08013c;
		public static final int title_activity_set = 0x7f08011b;
		public static final int title_activity_sex = 0x7f080129;
		public static final int title_activity_ship_address = 0x7f08012a;
		public static final int title_activity_updata_poss = 0x7f08013d;
		public static final int title_activity_user_help = 0x7f080120;
		public static final int title_activity_welcome = 0x7f080126;

		/**
		 * action_settings (0x7f08007c) sits in a run that is declared in three places: app_name
		 * 0x7b, action_settings 0x7c, hello_world 0x7d, date_time 0x7e and logining 0x7f.
		 */
		public static final int action_settings = 0x7f08007c;
		public static final int after_auth = 0x7f080084;
		public static final int alipay = 0x7f080061;
		public static final int annotation_str = 0x7f080098;
		public static final int auth_cancel = 0x7f080080;
		public static final int auth_complete = 0x7f080082;
		public static final int auth_error = 0x7f080081;
		public static final int back_str = 0x7f080077;
		public static final int baidutieba = 0x7f08005e;
		/**
		 * bottom_str1 to bottom_str10 are 0x7f08006d to 0x7f080076, so suffix n gives 0x7f08006c +
		 * n. For example n = 10 gives 0x7f080076. bottom_str10 is declared between 1 and 2 because
		 * "10" sorts before "2" as text, yet numerically it is the last. n = 0 would give
		 * 0x7f08006c, which is time_to_buy.
		 */
		public static final int bottom_str1 = 0x7f08006d;
		public static final int bottom_str10 = 0x7f080076;
		public static final int bottom_str2 = 0x7f08006e;
		public static final int bottom_str3 = 0x7f08006f;
		public static final int bottom_str4 = 0x7f080070;
		public static final int bottom_str5 = 0x7f080071;
		public static final int bottom_str6 = 0x7f080072;
		public static final int bottom_str7 = 0x7f080073;
		public static final int bottom_str8 = 0x7f080074;
		public static final int bottom_str9 = 0x7f080075;
		public static final int cancel = 0x7f080001;
		public static final int code_error = 0x7f08009e;
		public static final int content_phone = 0x7f0800d5;
		public static final int counter_time_str = 0x7f080091;
		public static final int get_smscode = 0x7f080090;
		public static final int hello_world = 0x7f08007d;
		public static final int hot_recommed = 0x7f08006b;
		public static final int male_str = 0x7f0800c6;
		public static final int mingdao = 0x7f080050;
		public static final int myself_footprint = 0x7f0800a2;
		public static final int no_pay = 0x7f0800a3;
		public static final int no_send = 0x7f0800a4;
		public static final int phone_legal = 0x7f08008e;
		public static final int pls_smscode = 0x7f08008f;
		public static final int pocket = 0x7f080056;
		public static final int recommed_title_hint = 0x7f080079;
		public static final int select_a_friend = 0x7f080010;
		public static final int select_one_plat_at_least = 0x7f080009;
		public static final int sendbtn_str = 0x7f0800bf;
		public static final int shake2share = 0x7f08000f;
		public static final int share_from = 0x7f0800c0;
		/**
		 * shoppingcart_cout (0x7f08012c) and shoppingcart_init_cout (0x7f08012d) are adjacent,
		 * directly below the price pair at 0x7f08012e and 0x7f08012f.
		 */
		public static final int shoppingcart_cout = 0x7f08012c;
		public static final int shoppingcart_init_cout = 0x7f08012d;
		/**
		 * The ssdk_recomm_ strings fill 0x7f080011 to 0x7f080021 without a gap, seventeen entries.
		 * The four share_before_ forms are declared date, hour, minute, second, but by value they
		 * run second 0x16, minute 0x17, hour 0x18, date 0x19, from the smallest unit up.
		 */
		public static final int ssdk_recomm_app_friends_title = 0x7f080012;
		public static final int ssdk_recomm_click_for_more = 0x7f08001e;
		public static final int ssdk_recomm_close = 0x7f08001d;
		public static final int ssdk_recomm_download = 0x7f080013;
		public static final int ssdk_recomm_friends_sharing = 0x7f080015;
		public static final int ssdk_recomm_share_before_date = 0x7f080019;
		public static final int ssdk_recomm_share_before_hour = 0x7f080018;
		public static final int ssdk_recomm_share_before_minute = 0x7f080017;
		public static final int ssdk_recomm_share_before_second = 0x7f080016;
		public static final int ssdk_recomm_share_completed = 0x7f080020;
		public static final int ssdk_recomm_share_failed = 0x7f080021;
		public static final int ssdk_recomm_share_msg_link = 0x7f08001b;
		public static final int ssdk_recomm_share_share_to_another_plats = 0x7f080011;
		public static final int ssdk_recomm_share_to = 0x7f08001a;
		public static final int ssdk_recomm_today_news = 0x7f08001c;
		public static final int ssdk_recomm_view_count = 0x7f080014;
		public static final int ssdk_recomm_webpage_def_title = 0x7f08001f;
		public static final int time_to_buy = 0x7f08006c;
		public static final int whatsapp_client_inavailable = 0x7f08002e;
		public static final int yixin = 0x7f08004e;
	}
	
	/**
	 * The seventeen colour ids fill 0x7f060000 to 0x7f060010 with every value used once and no
	 * gap. They are declared out of order: write (0x05) precedes yinwrite (0x04), grey (0x02) and
	 * black (0x03) sit near the end, and main_radiogroup_grey (0x0a) comes last. The next free
	 * value is 0x7f060011.
	 */
	public static final class Color {
		public static final int red = 0x7f060000;
		public static final int yin = 0x7f060001;
		public static final int write = 0x7f060005;
    	public static final int yinwrite = 0x7f060004;
		public static final int yellow = 0x7f060006;
		public static final int green = 0x7f060007;
		public static final int blue = 0x7f060008;
		public static final int navpage = 0x7f060009;
		public static final int background_pink = 0x7f06000b;
		public static final int text_color_white=0x7f06000c;
		public static final int backgrount_transparent=0x7f06000d;
		public static final int item_shoppingcart_bg=0x7f06000e;
		public static final int shared_bg_press=0x7f06000f;
		public static final int btn_text_color=0x7f060010;
		public static final int grey = 0x7f060002;
		public static final int black = 0x7f060003;
		public static final int main_radiogroup_grey = 0x7f06000a;
	}
	
	/**
	 * The five attribute ids 0x7f010000 to 0x7f010004 are exactly the values held by the two
	 * Styleable arrays. The three border_ attributes take 0 to 2 and roundWidth/roundHeight take 3
	 * and 4, which matches how the arrays split them.
	 */
	public static final class Attr {
		public static final int border_thickness = 0x7f010000;
		public static final int border_inside_color = 0x7f010001;
		public static final int border_outside_color = 0x7f010002;
		public static final int roundWidth = 0x7f010003;
		public static final int roundHeight = 0x7f010004;
	}
	
	/**
	 * Seven dimension ids, 0x7f070000 to 0x7f070006, declared in numeric order with no gap.
	 */
	public static final class Dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int list_padding = 0x7f070002;
	    public static final int big_text = 0x7f070003;
	    public static final int middle_text = 0x7f070004;
	    public static final int midlittle_text =0x7f070005;
	    public static final int small_text = 0x7f070006;
	}
	
	
	/**
	 * Like String, this nested name hides java.lang.Integer inside Res, so code added here that
	 * needs the wrapper type must write java.lang.Integer. date holds the id 0x7f050000; read as a
	 * plain number it is 2131034112, which is not a date or a count.
	 */
	public static final class Integer {
		public static final int date = 0x7f050000;
	}
	
	/**
	 * The 24 style ids run 0x7f090000 to 0x7f090017, each one higher than the field before. Here
	 * declaration order is the numeric order, not name order, since AppBaseTheme (0x00) precedes
	 * NavPage (0x01) and popwin_anim_style (0x02). The next free value is 0x7f090018.
	 */
	public static final class Style {
		public static final int AppBaseTheme = 0x7f090000;
		public static final int NavPage = 0x7f090001;
		public static final int popwin_anim_style = 0x7f090002;
		public static final int AnimBottom = 0x7f090003;
		public static final int AppTheme = 0x7f090004;
		
		public static final int main_tab_bottom = 0x7f090005;
		public static final int goodsdetail_title = 0x7f090006;
		public static final int small_rect = 0x7f090007;
		public static final int search_title = 0x7f090008;
		
		public static final int homepage_top_menu = 0x7f090009;
		public static final int homepage_bottom_item_text = 0x7f09000a;
		
		public static final int head_bg = 0x7f09000b;
		public static final int white_bigtext = 0x7f09000c;
		public static final int white_middletext = 0x7f09000d;
	    public static final int white_midlittletext = 0x7f09000e;
	    public static final int white_smalltext = 0x7f09000f;
	    public static final int grey_midlittletext = 0x7f090010;
		public static final int grey_smalltext = 0x7f090011;
		public static final int black_middletext = 0x7f090012;
		public static final int black_midlittletext = 0x7f090013;
		public static final int red_midlittletext = 0x7f090014;
		public static final int black_smalltext = 0x7f090015;
		public static final int red_midlitext = 0x7f090016;
		public static final int articlelist_item_ratingbar_style = 0x7f090017;

    }
	
    public static final class Styleable {
    	 /**
    	  * Each array lists attribute ids, and the paired int constants give positions in that
    	  * array, not ids. Element 0 is 0x7f010003, which is Attr.roundWidth, so
    	  * RoundAngleImageView_roundWidth is 0; element 1 is 0x7f010004, Attr.roundHeight, so
    	  * RoundAngleImageView_roundHeight is 1. The elements are literal numbers, not references
    	  * to Attr. Renumbering an attribute therefore means editing these arrays too, or
    	  * positions and ids stop agreeing.
    	  */
    	 public static final int[] RoundAngleImageView = {
             0x7f010003, 0x7f010004
         };
         public static final int RoundAngleImageView_roundHeight = 1;
         public static final int RoundAngleImageView_roundWidth = 0;
         /**
          * Positions follow the array, not the declaration order of the constants below.
          * border_thickness (0x7f010000) is at 0, border_inside_color (0x7f010001) at 1 and
          * border_outside_color (0x7f010002) at 2. The constants are written 1, 2, 0, and
          * reordering the array without updating them would make each index read the wrong
          * attribute.
          */
         public static final int[] roundedimageview = {
             0x7f010000, 0x7f010001, 0x7f010002
         };
         public static final int roundedimageview_border_inside_color = 1;
         public static final int roundedimageview_border_outside_color = 2;
         public static final int roundedimageview_border_thickness = 0;
	}
}
