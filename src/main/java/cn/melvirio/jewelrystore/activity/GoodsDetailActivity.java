/*
 * Shows one product across three swipeable pages: buying, HTML details and comments.
 * GoodsPagerAdapter builds these pages from the goodsID and status intent extras. Tab taps go
 * through selectTab, which moves the pager and the tab icons together. The public setters and the
 * fields formatId, quantity, price, number and desc hold the chosen specification, which goToOrder
 * forwards to the order screen. The cart, category and home actions reopen MainActivity and switch
 * its tab through BaseApplication.mainActivity. Two popups, each created on first use, offer a way
 * home or sharing to five platforms through ShareSDK.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.LoadingDialog;
import app.goodsdetail.BasePage;
import app.goodsdetail.CommentPage;
import app.goodsdetail.DetailWebPage;
import app.goodsdetail.GoodsDetailPage;
import cn.melvirio.jewelrystore.LoginActivity;
import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.ShareUtils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import cn.melvirio.jewelrystore.widgt.LazyViewPager;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页面
 */
public class GoodsDetailActivity extends BaseActivity{

	//商品Id
	String goodsId;
	// 页签图标
	private ImageView backImage, goodsTabIcon, detailTabIcon, criticalTabIcon;
	// 购物车和首页
	private ImageView cartImage, homeImage;
	// 内容选项卡
	private LazyViewPager contentPager;
	private GoodsPagerAdapter pagerAdapter;
    //分享
	private String[] shareNames = new String[] { Wechat.NAME,
			WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME, ShortMessage.NAME };
	private List pageList;

	/**
	 * Both popups are created on first use and reused afterwards; onClick dismisses them before
	 * acting on the other.
	 */
	private PopupWindow sharePopup, backHomePopup;// 分享和回到首页

	// 商品信息的页面
	private GoodsDetailPage buyPanel = null;
	/**
	 * Assigned each time the pager builds page 1; null until then.
	 */
	public DetailWebPage goodsInfoPage;

	// 收藏
	public ImageView collectButton;
	/**
	 * While true, collectGoods only toasts and sends no request.
	 */
	boolean isCollected;

	/**
	 * Read when the pager builds page 1, so the details page gets whatever value this holds at
	 * that moment.
	 */
	public String goodsContents;

	private Bitmap shareBitmap, logoBitmap;
	
	// 加载框
	public LoadingDialog loadingDialog;
	/**
	 * Intent extra; only "1" changes the buy button text in setupViews, while null or any other
	 * value leaves it unchanged.
	 */
	private String status;// 状态

	/**
	 * ShareSDK is initialised first, and the intent extras are read before setContentView and
	 * setupViews, so goodsId is already set when the pager adapter builds its pages.
	 */
	@Override
	public void initViews() {
		ShareSDK.initSDK(context);
		loadingDialog = new LoadingDialog(context);

		logoBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
		// 商品的页面list
        this.pageList = new ArrayList();
		this.pageList.add(null);
		this.pageList.add(null);
		this.pageList.add(null);

		Intent it = this.getIntent();
		this.goodsId = it.getStringExtra("goodsID");
		status = it.getStringExtra("status");

		this.setContentView(R.layout.activity_goodsdetail);
		this.setupViews();
	}

	@Override
	public void initData() {
	}

	/**
	 * Must run after setContentView because every view is looked up in that layout. It connects
	 * the tab labels and the cart, home, category and collect icons to this activity's onClick and
	 * attaches the pager adapter and page listener. The collect icon starts disabled.
	 */
	private void setupViews() {
		// "立即购买"按钮
		Button buyNowButton = (Button) findViewById(R.id.btn_buy_now);
		// 状态为"1"时改为抢购文字
		if (!TextUtils.isEmpty(status)){
			if (status.equals("1")){
				buyNowButton.setText("现在抢购");
			}
		}
		// 返回
		this.backImage = (ImageView) findViewById(R.id.image_back);
		this.backImage.setOnClickListener(this);

		// 商品
		TextView goodsTabButton = (TextView) findViewById(R.id.tv_goods);
		this.goodsTabIcon = (ImageView) findViewById(R.id.iv_goods);

		// 详情
		TextView detailTabButton = (TextView) findViewById(R.id.tv_detail);
		this.detailTabIcon = (ImageView) findViewById(R.id.iv_detail);

		// 评价
		TextView criticalTabButton = (TextView) findViewById(R.id.tv_critical);
		this.criticalTabIcon = (ImageView) findViewById(R.id.iv_critical);

		goodsTabButton.setOnClickListener(this);
		detailTabButton.setOnClickListener(this);
		criticalTabButton.setOnClickListener(this);

		// 跳转到购物车
		this.cartImage = (ImageView) findViewById(R.id.iv_shopping_cart);
		this.cartImage.setOnClickListener(this);

		// 跳转到首页
		this.homeImage = (ImageView) findViewById(R.id.iv_2homepage);
		this.homeImage.setOnClickListener(this);

		// 内容页
		this.contentPager = (LazyViewPager) findViewById(R.id.pager_content);
		this.pagerAdapter = new GoodsPagerAdapter(this.contentPager);
		this.contentPager.setAdapter(this.pagerAdapter);
		this.contentPager.setOnPageChangeListener(new GoodsDetailPageListener(this));

		// 跳转到分类页
		ImageView goToCategoryImg = (ImageView) findViewById(R.id.iv_tocategory);
		goToCategoryImg.setOnClickListener(this);

		this.collectButton = (ImageView) findViewById(R.id.iv_collect);
		this.collectButton.setOnClickListener(this);
		this.collectButton.setEnabled(false);
	}

	/**
	 * 收藏商品
	 */
	private void collectGoods(){
		// A user id of "0" is treated as not logged in; unlike the buy actions, this only toasts
		// and does not open the login screen.
		if (BaseApplication.userId.equals("0")) {
			ToastUtils.showToast(context, "请先进行登录");
			return;
		}
		if (isCollected) {
			ToastUtils.showToast(context, "已收藏");
			return;
		}
		//	开启线程
		ThreadUtils.startThread(new CollectRunnable(this));
	}

	/**
	 * Does nothing until the product page has goodsInfo. For a logged-in user it passes action
	 * code 1 to the buy panel, while buyNow passes 2 to the same method.
	 */
	public void add2ShoppingCart(View view) {
		if (this.buyPanel.goodsInfo != null) {
			if (BaseApplication.userId.equals("0")) {
				//	如果用户没有进行登陆则切换到登陆页面
				ToastUtils.showToast(context, "请先进行登录");
				openActivity(LoginActivity.class);
			} else {
				this.buyPanel.onActionClick(view, 1);
			}
		}
	}

	/**
	 * Stored here and sent by goToOrder as formatID; it stays an empty string if never set.
	 */
	public void setFormatId(String formatId) {
		this.formatId = formatId;
	}

	public void buyNow(View v) {
		if (this.buyPanel.goodsInfo != null){
			if (BaseApplication.userId.equals("0")) {
				//	如果用户没有进行登陆则切换到登陆页面
				ToastUtils.showToast(context, "请先进行登录");
				openActivity(LoginActivity.class);
			} else {
				this.buyPanel.onActionClick(v, 2);
			}
		}
	}

	/**
	 * Starts as "1" from the field initializer and is forwarded as num.
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String formatId="";
	public String quantity = "1";


	/**
	 * 开启线程执行网络请求
	 */
	public void loadGoodsData() {
		// Runs CartAddRunnable on a worker thread through ThreadUtils.
		ThreadUtils.startThread(new CartAddRunnable(this));
	}

	/**
	 * Forwards goodsId as goodId, quantity as num, and the specification's price, number, desc and
	 * formatId, each empty unless set. Finishing this activity means Back from the order screen
	 * does not return here.
	 */
	public void goToOrder() {
		Intent intent = new Intent(this.context,
				Sure2OrderActivity.class);
		intent.putExtra("goodId", this.goodsId);
		intent.putExtra("num", this.quantity);
		intent.putExtra("price",this.price);
		intent.putExtra("number",this.number);
		intent.putExtra("desc",this.desc);
		//	规格的ID
		intent.putExtra("formatID",this.formatId);
		System.out.println(this.price+"::price");
		this.startActivity(intent);
		this.finish();
	}
	// 规格的  价格等信息
	public String price= "";
	public String number = "";
	public String desc = ""; // 规格描述

	/**
	 * 内容显示的分页适配器
	 * 
	 */
	private class GoodsPagerAdapter extends PagerAdapter {
		/**
		 * Holds the page created by the latest instantiateItem call, so loadData is called on that
		 * page after its view is attached.
		 */
		private BasePage currentPage;// 记录当前Page
		LazyViewPager viewPager;

		public GoodsPagerAdapter(LazyViewPager viewPager) {
			this.viewPager = viewPager;
		}

		/**
		 * Creates a fresh page object whenever the pager asks for a position, replacing buyPanel
		 * or goodsInfoPage. For example, position 1 builds a DetailWebPage from goodsContents and
		 * loads that text right away. The view is added to the container before loadData runs.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			View pageView = null;
			// 根据位置创建对应的页面
			if (pageView == null) {
				switch (position) {
				// 商品页
				case 0:
					buyPanel = new GoodsDetailPage(GoodsDetailActivity.this,
							this.viewPager, goodsId);
					currentPage = buyPanel;
					pageView = currentPage.createView();
					break;
				// 详情页
				case 1:
					goodsInfoPage = new DetailWebPage(GoodsDetailActivity.this,
							goodsContents);
					currentPage = goodsInfoPage;
					pageView = currentPage.createView();
					goodsInfoPage.loadDesc(goodsContents);
					break;
				// 评价
				case 2:
					currentPage = new CommentPage(GoodsDetailActivity.this,
							goodsId);
					pageView = currentPage.createView();
					break;

				}
			}
			
			// 将View添加到ViewPager.
			((LazyViewPager) container).addView(pageView);
			// 载入数据.
			currentPage.loadData();
			return pageView;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((LazyViewPager) container).removeView((View) object);
		}

		// 判断object页面是否应该和页面view相关联.
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page's key object is its own view, because instantiateItem returns the view.
			return view == object;
		}

		@Override
		public int getCount() {
			// Fixed at 3 to match the three tabs and the cases 0 to 2 in instantiateItem.
			return 3;
		}

	}

	/**
	 * 切换到不同的选项卡
	 * 
	 * @param selectedIndex
	 *            选中选项卡索引
	 */
	void selectTab(int selectedIndex) {
		// 隐藏所有页签图标
		this.goodsTabIcon.setVisibility(View.GONE);
		this.detailTabIcon.setVisibility(View.GONE);
		this.criticalTabIcon.setVisibility(View.GONE);

		// 显示选中页签的图标
		switch (selectedIndex) {
		// 第一个页签
		case 0:
			this.goodsTabIcon.setVisibility(View.VISIBLE);
			// An index outside 0 to 2 leaves all three icons hidden and does not move the pager.
			contentPager.setCurrentItem(0);
			break;

		// 第二个页签
		case 1:
			this.detailTabIcon.setVisibility(View.VISIBLE);
			contentPager.setCurrentItem(1);
			break;
		// 第三个页签
		case 2:
			this.criticalTabIcon.setVisibility(View.VISIBLE);
			contentPager.setCurrentItem(2);
			break;
		}
	}

	/**
	 * Handles clicks from this activity's views and from views in both popups, which register this
	 * activity as their listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_back:
			onBackPressed();
			break;
		case R.id.tv_goods:
			selectTab(0);
			break;
		case R.id.tv_detail:
			selectTab(1);
			break;
		case R.id.tv_critical:
			selectTab(2);
			break;
		case R.id.iv_shopping_cart:
			openActivity(MainActivity.class);
			// selectTab runs on whatever instance BaseApplication.mainActivity holds right after
			// openActivity; 3 is used for the cart and 2 for the category action below.
			BaseApplication.mainActivity.selectTab(3);
			finish();
			break;
		case R.id.iv_2homepage:
			showBackHomePopup(v);
			break;
			//	跳转到分类页
		case R.id.iv_tocategory:
			openActivity(MainActivity.class);
			BaseApplication.mainActivity.selectTab(2);
			finish();
			break;
			//	收藏
		case R.id.iv_collect:
			collectGoods();
			break;
		//关闭分享弹窗
		case R.id.iv_dismiss:
			if (sharePopup != null && sharePopup.isShowing()) {
				sharePopup.dismiss();
			}
			// Restores the full window opacity that showSharePopup lowered to 0.7.
			setWindowAlpha(1.0f);
			break;
		case R.id.tv_backtohome:
			if (backHomePopup != null && backHomePopup.isShowing()) {
				backHomePopup.dismiss();
			}
			openActivity(MainActivity.class);
			BaseApplication.mainActivity.selectHomeTab();
			//	回到首页的时候这里是需要finish的
			finish();
			break;
		case R.id.tv_shared:
			if (backHomePopup != null && backHomePopup.isShowing()) {
				backHomePopup.dismiss();
			}
			// The home popup is closed first so only the share popup remains on screen.
			showSharePopup(v);
			break;
		}
	}

	/**
	 * After the superclass teardown, drops references to views, pages, the home popup and the
	 * dialog, and recycles the share bitmap if one was decoded.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.goodsId = null;
		// 页签图标
		this.backImage = null;
		this.goodsTabIcon = null;
		this.detailTabIcon = null;
		this.criticalTabIcon = null;
		// 购物车和首页
		this.cartImage = null;
		this.homeImage = null;
		// 内容选项卡
		this.contentPager = null;
		this.pagerAdapter = null;
		
		this.shareNames = null;
		this.pageList = null;
		this.backHomePopup = null;
		
		this.buyPanel = null;
		this.goodsInfoPage = null;
		this.collectButton = null;
		
		if (shareBitmap != null) {
			shareBitmap.recycle();
		}
		this.shareBitmap = null;

		status = null;
		loadingDialog = null;

	}

	/**
	 * 弹出分享界面
	 *
	 */
	private void showSharePopup(View v) {
		// The bitmap, views and listeners are built only on the first call; later calls just show
		// the same popup centred, with backImage as the anchor view, and dim the window to 0.7.
		if (sharePopup == null) {
			shareBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ic_launcher);
			View view = View.inflate(context, R.layout.popup_shared, null);
			sharePopup = ToastUtils.createPopupWindow(view);

			ImageView backImg = (ImageView) view.findViewById(R.id.iv_dismiss);
			backImg.setOnClickListener(this);
			sharePopup.setOnDismissListener(new GoodsDetailDismissListener(this));

			RelativeLayout rlWeixin = (RelativeLayout) view
					.findViewById(R.id.rl_shared_weixin);
			RelativeLayout rlPengyou = (RelativeLayout) view
					.findViewById(R.id.rl_shared_pengyouquan);
			RelativeLayout rlQQ = (RelativeLayout) view
					.findViewById(R.id.rl_shared_qq);
			RelativeLayout rlWeibo = (RelativeLayout) view
					.findViewById(R.id.rl_shared_weibo);
			RelativeLayout rlMsg = (RelativeLayout) view
					.findViewById(R.id.rl_shared_msg);

			ShareClickListener listener = new ShareClickListener();

			rlWeixin.setOnClickListener(listener);
			rlPengyou.setOnClickListener(listener);
			rlQQ.setOnClickListener(listener);
			rlWeibo.setOnClickListener(listener);
			rlMsg.setOnClickListener(listener);
		}
		sharePopup.showAtLocation(backImage, Gravity.CENTER, 0, 0);

		setWindowAlpha(0.7f);
	}

	/**
	 * 弹出回到首页
	 *
	 */
	private void showBackHomePopup(View v) {
		if (backHomePopup == null) {
			View view = View.inflate(context, R.layout.popupwin_backtohome,
					null);
			backHomePopup = ToastUtils.createPopupWindow(view);

			// 在此控制每个选择项
			TextView tv_back = (TextView) view
					.findViewById(R.id.tv_backtohome);
			TextView tv_shared = (TextView) view
					.findViewById(R.id.tv_shared);

			// 添加监听
			tv_back.setOnClickListener(this);
			tv_shared.setOnClickListener(this);
		}
		// Drops down 4 pixels below the tapped icon.
		backHomePopup.showAsDropDown(v, 0, 4);
	}

	/**
	 * Sets the alpha of the whole activity window, where 1.0 is fully opaque.
	 */
	void setWindowAlpha(float f) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = f;
		getWindow().setAttributes(params);
	}

	/**
	 * Picks the platform by index in shareNames: the first two rows share a web page, and rows
	 * three to five share with an image. All rows pass logoBitmap, an empty second argument and
	 * the please_use string.
	 */
	private class ShareClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_shared_weixin:
				ShareUtils.shareWebPage(context, "珠宝商城", "", 
						context.getResources().getString(
								R.string.please_use),
						logoBitmap, shareNames[0]);
				break;
			case R.id.rl_shared_pengyouquan:
				ShareUtils.shareWebPage(context, "珠宝商城", "", 
						context.getResources().getString(
								R.string.please_use),
						logoBitmap, shareNames[1]);
				break;
			case R.id.rl_shared_qq:
				ShareUtils.shareWithImage(context, "珠宝商城", "", 
						context.getResources().getString(
								R.string.please_use),
						logoBitmap, shareNames[2]);
				break;
			case R.id.rl_shared_weibo:
				ShareUtils.shareWithImage(context, "珠宝商城", "", 
						context.getResources().getString(
								R.string.please_use),
						logoBitmap, shareNames[3]);
				break;
			case R.id.rl_shared_msg:
				ShareUtils.shareWithImage(context, "珠宝商城", "", 
						context.getResources().getString(
								R.string.please_use),
						logoBitmap, shareNames[4]);
				break;
			}
			// Reached after any row, matched or not, so the popup always closes.
			sharePopup.dismiss();
		}
	}
	
}
