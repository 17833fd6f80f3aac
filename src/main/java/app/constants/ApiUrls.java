/*
 * Holds the address strings for the shop's web service and the two other remote addresses the app
 * calls. Most values are the service base path plus one method name, joined when the class is
 * initialised. Entries that carry %s placeholders are templates for String.format, with arguments
 * supplied in the order the placeholders appear in the query. Bare entries such as PAY_URL or
 * ORDER_LIST_URL carry no query, so their parameters travel some other way, as the comment on
 * CART_PAY_FULL_URL notes for the pay password. A few names share a path: GET_INFO_URL and
 * ACCOUNT_INFO_URL, and CART_UPDATE_URL and CART_EDIT_URL.
 */
package app.constants;

/**
 * API 接口
 */
public class ApiUrls {

	// 基本服务访问路径
	public static final String SERVICE_BASE_URL = "http://www.shop.example/appservice.asmx";
	// 服务器根地址
	public static final String BASE_HOST = "http://www.shop.example";
	// 提交购物车清单到下单界面
	public static final String CART_LIST_EDIT_URL = SERVICE_BASE_URL + "/CartListEdit?token=%s&info=%s";
	// 获取商品规格信息
	public static final String GOODS_FORMAT_INFO_URL = SERVICE_BASE_URL + "/GoodsFormatInfo?id=%s&sku=%s";
	// 支付
	public static final String PAY_URL = SERVICE_BASE_URL + "/Pay";
	// 购物车支付
	public static final String CART_PAY_URL = SERVICE_BASE_URL + "/CartPay";
	// 购物车直接支付（支付密码payPwd不放在地址里，放在POST表单中）
	public static final String CART_PAY_FULL_URL = SERVICE_BASE_URL + "/CartPay?token=%s&ids=%s&uID=%s&isExpress="
			+ "%s&accept_name=%s&address=%s&telphone=%s&payInteg=%s";
	/**
	 * Three placeholders filled in order: token, user id, type. For example,
	 * String.format(USER_INFO_LIST_WITH_TYPE_URL, "t", "7", "1") gives the base path plus
	 * "/UserInfoList?token=t&uID=7&type=1". String.format inserts each argument exactly as given,
	 * so any escaping has to be done before the call. USER_INFO_LIST_URL reaches the same method
	 * but carries no query.
	 */
	public static final String USER_INFO_LIST_WITH_TYPE_URL = SERVICE_BASE_URL + "/UserInfoList?token=%s&uID=%s&type=%s";
	// 收入记录列表（获取用户资金列表）
	public static final String AMOUNT_LOG_URL = SERVICE_BASE_URL + "/AmountLog?token=%s&uID=%s&pageSize=%s&pageIndex=%s";
	// 提现
	public static final String EXCHANGE_URL = SERVICE_BASE_URL + "/Exchange?token=%s&uID=%s&money=%s&user_name=%s&account=%s&bank_name=%s";
	// 我的-的账户信息
	public static final String ACCOUNT_INFO_URL = SERVICE_BASE_URL + "/GetInfo";
	// 银行字典
	public static final String BANK_ITEM_URL = SERVICE_BASE_URL + "/BankItem";
	// 更新购物车商品数量
	public static final String CART_UPDATE_URL = SERVICE_BASE_URL + "/CartEdit?token=%s&uID=%s&id=%s&num=%s";
	// 添加商品到购物车
	public static final String CART_ADD_URL = SERVICE_BASE_URL + "/CartAdd?token=%s&id=%s&uID=%s&sku=%s&num=%s";
	// 删除收藏列表内商品
	public static final String COLLECT_DEL_URL = SERVICE_BASE_URL + "/CollectDel?token=%s&ids=%s";
	// 商品收藏列表
	public static final String COLLECTION_LIST_URL = SERVICE_BASE_URL + "/CollectionList?uID=%s&pageSize=%s&pageIndex=%s";
	// 收藏或取消收藏商品
	public static final String COLLECT_URL = SERVICE_BASE_URL + "/Collect?token=%s&uID=%s&id=%s";
	// 最近浏览记录
	public static final String FOOTPRINTS_LIST_URL = SERVICE_BASE_URL + "/FootprintsList?uID=%s&pageSize=%s&pageIndex=%s";
	// 获取全部评论
	public static final String GOODS_COMMENT_LIST_URL = SERVICE_BASE_URL + "/GoodsCommentList?id=%s&pageSize=%s&pageIndex=%s";
	// 根据id获取商品规格
	public static final String GOODS_FORMAT_URL = SERVICE_BASE_URL + "/GoodsFormat?id=%s";
	// 商品详情
	public static final String GOODS_INFO_URL = SERVICE_BASE_URL + "/GoodsInfo?uID=%s&id=%s";
	// 根据条件检索商品
	public static final String GOODS_LIST_URL = SERVICE_BASE_URL + "/GoodsList?cID=%s&type=%s&begginPrice=%s"
			+ "&endPrice=%s&keys=%s&orders=%s&pageSize=%s&pageIndex=%s";
	// 分类列表
	public static final String CLASS_LIST_URL = SERVICE_BASE_URL + "/ClassList?pid=";
	
	// 首页访问
	public static final String HOME_URL = SERVICE_BASE_URL + "/GetHome";
	// 获取用户信息
	public static final String GET_INFO_URL = SERVICE_BASE_URL + "/GetInfo";
	// 删除地址
	public static final String USER_INFO_DEL_URL = SERVICE_BASE_URL + "/UserInfoDel";
	// 快递物流查询接口
	public static final String EXPRESS_QUERY_URL = "http://api.kuaidi100.com/api";
	
	// 取消订单
	public static final String ORDER_CANCEL_URL = SERVICE_BASE_URL + "/OrderCancel";
	// 会员购买接口
	public static final String UPGRADE_VIP_URL = SERVICE_BASE_URL + "/UpgradeVIP";
	// 版本信息
	public static final String VERSION_XML_URL = BASE_HOST + "/App/version.xml";
	// 商品评论
	public static final String GOODS_COMMENT_URL = SERVICE_BASE_URL + "/GoodsComment";
	// 删除订单
	public static final String ORDER_DEL_URL = SERVICE_BASE_URL + "/OrderDel";
	// 提醒订单
	public static final String ORDER_WARN_URL = SERVICE_BASE_URL + "/OrderWarn";
	// 确认收货
	public static final String ORDER_RECEIPT_URL = SERVICE_BASE_URL + "/OrderReceipt";
	// 设置支付密码
	public static final String PAY_PWD_SET_URL = SERVICE_BASE_URL + "/PayPwdSet";
	// 修改支付密码
	public static final String PAY_PWD_EDIT_URL = SERVICE_BASE_URL + "/PayPwdEdit";
	// 关于我们
	public static final String ABOUT_ME_URL = SERVICE_BASE_URL + "/AboutMe";
	// 修改用户信息
	public static final String EDIT_USER_URL = SERVICE_BASE_URL + "/EditUser";
	// 绑定手机号
	public static final String TEL_BIND_URL = SERVICE_BASE_URL + "/TelBind";
	// 更改密码
	public static final String PWD_CHANGE_URL = SERVICE_BASE_URL + "/PwdChange";
	// 用户提交反馈信息
	public static final String SUGGEST_URL = SERVICE_BASE_URL + "/Suggest";
	// 订单列表
	public static final String ORDER_LIST_URL = SERVICE_BASE_URL + "/OrderList";
	// 修改密码
	public static final String EDIT_PWD_URL = SERVICE_BASE_URL + "/EditPwd";
	// 一级代理列表
	public static final String FIRST_PROXY_LIST_URL = SERVICE_BASE_URL + "/FirstProxyList";
	// 编辑购物车
	public static final String CART_EDIT_URL = SERVICE_BASE_URL + "/CartEdit";
	// 删除购物车商品
	public static final String CART_DEL_URL = SERVICE_BASE_URL + "/CartDel";
	// 购物车商品列表
	public static final String CART_LIST_URL = SERVICE_BASE_URL + "/CartList";
	// 修改地址 编辑地址
	public static final String USER_INFO_EDIT_URL = SERVICE_BASE_URL + "/UserInfoEdit";
	// 设为默认地址
	public static final String SET_DEFAULT_INFO_URL = SERVICE_BASE_URL + "/SetDefaultInfo";
	// 文件-保存头像
	public static final String UPLOAD_HEAD_PIC_URL = SERVICE_BASE_URL + "/UPHeadPic";
	// 得到地址列表
	public static final String USER_INFO_LIST_URL = SERVICE_BASE_URL + "/UserInfoList";
	// 添加信息
	public static final String ADD_INFO_URL = SERVICE_BASE_URL + "/AddInfo";
	// 获取短信验证码
	public static final String VERIFY_CODE_URL = SERVICE_BASE_URL + "/GetVerifyCode";
	// 用户信息
	public static final String USER_INFO_URL = SERVICE_BASE_URL + "/GetUserInfo";
	// 第三方登录
	public static final String OAUTH_LOGIN_URL = SERVICE_BASE_URL + "/user_oauth_login";
	// 注册
	public static final String REGISTER_URL = SERVICE_BASE_URL + "/Regiser";
	// 登录
	public static final String LOGIN_URL = SERVICE_BASE_URL + "/Login";
}
