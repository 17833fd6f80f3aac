/*
 * Builds the home screen: a top banner pager, a middle pager of flash-sale goods, a
 * recommended-goods grid, a countdown and four shortcut entries that require a login. createView
 * inflates the layout and wires clicks and widgets. It then starts HomeDataLoadTask on a
 * background thread and posts HomeHandlerInitTask to the main thread, passing this fragment to
 * both. onResume and onPause start and stop banner rolling, and onPause also drops one pending
 * message from handler. updateSnapState rebuilds the middle pager with a new sale status.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import app.bean.PagerGoodsItem;
import app.bean.TimeInfo;
import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.GoldAgentActivity;
import cn.melvirio.jewelrystore.activity.MyTrailActivity;
import cn.melvirio.jewelrystore.activity.MyVantagesActivity;
import cn.melvirio.jewelrystore.adapter.PagerBaseAdapter;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.mycenter.MyOrderActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import cn.melvirio.jewelrystore.widgt.HomeRollViewPager;
import cn.melvirio.jewelrystore.widgt.NoScrollGridView;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
	   PagerBaseAdapter topAdapter;
	    PagerBaseAdapter middleAdapter;

	    List middleProducts;
	    List topBannerList;
	    private View rootView;
	    LinearLayout topPoints;
	    LinearLayout middlePoints;
	    HomeRollViewPager topBanner;
	    HomeRollViewPager middleBanner;
	    SharedPreferences preferences;

	    /* 推荐 */
	    List gridProducts;
	    TaggedViewAdapter recommendAdapter;

	    /* 限时抢购 */
	    /**
	     * 限时抢购时间结构体
	     */
	    TimeInfo snapTime;
	    /**
	     * 抢购的开始时间
	     */
	    Date startTime;
	    /**
	     * 抢购的结束时间
	     */
	    Date endTime;
	    /**
	     * 抢购的当前时间
	     */
	    Date currentTime;
	    /**
	     * 时间剩余毫秒数
	     */
	    long remainingMillis;
	    /**
	     * 距抢购开始的毫秒数
	     */
	    long millisToStart;
	    boolean saleStarted;

	    /**
	     * MSG_REFRESH and MSG_ROLL are the what-codes onPause removes from handler.
	     */
	    private final int MSG_REFRESH = 0x80;
	    private final int MSG_ROLL = 0x100;
	    boolean firstLoad;
	    Handler handler;

	    TextView snapStatus, snapHour, snapMin, snapSec;

	    /**
	     * recommendAdapter is built once per instance here, before onCreateView assigns mContext,
	     * and is attached to the grid later in initWidgets.
	     */
	    public HomePageFragment() {
	        firstLoad = true;
	        recommendAdapter = new HomeGridAdapter(this, mContext, gridProducts);
	    }

	    /**
	     * A negative value means the start time has been reached.
	     */
	    final boolean isStartReached() {
	        // Zero counts as not yet reached; only a strictly negative value does.
	        return millisToStart < 0;
	    }

	    final boolean isCountdownExpired() {
	        return remainingMillis < 0;
	    }

	    /**
	     * Integer division truncates at each step, e.g. 3,723,000 ms → 3,723 s → 62 min → 1 h.
	     * Hours are not wrapped at 24, so 90,000,000 ms gives 25.
	     */
	    final String getHourText() {
	        return String.valueOf(remainingMillis
	                / 1000 / 60 / 60);
	    }

	    final String getMinuteText() {
	        // The % 60 keeps the minutes past whole hours, so 62 min gives 2. A negative
	        // remainingMillis gives negative text, which isCountdownExpired reports.
	        return String.valueOf(remainingMillis
	                / 1000 / 60 % 60);
	    }

	    final String getSecondText() {
	        // 3,723 s % 60 gives 3 for the example above.
	        return String.valueOf(remainingMillis / 1000 % 60);
	    }

	    private void initWidgets() {
	        ((TextView) rootView.findViewById(R.id.xianshiqianggou)).getPaint().setFakeBoldText(true);
	        // 推荐列表
	        NoScrollGridView gv = ((NoScrollGridView) rootView.findViewById(R.id.gridview_homepage));
	        gv.setFocusable(false);
	        gv.setOnItemClickListener(new HomeGoodsClickListener(this));
	        gv.setAdapter(recommendAdapter);
	        // 轮播图
	        topBanner = ((HomeRollViewPager) rootView.findViewById(R.id.pager_homepage_top));
	        middleBanner = ((HomeRollViewPager) rootView.findViewById(R.id.pager_homepage_middle));
	        setPagerHeight(R.drawable.homepage_top, topBanner);
	        topPoints = (LinearLayout) rootView.findViewById(R.id.ll_points);
	        middlePoints = ((LinearLayout) rootView.findViewById(R.id.ll_middle_points));
	        snapStatus = (TextView) rootView.findViewById(R.id.tv_snaptime_status);
	        snapHour = (TextView) rootView.findViewById(R.id.snap_hour);
	        snapMin = (TextView) rootView.findViewById(R.id.snap_min);
	        snapSec = (TextView) rootView.findViewById(R.id.snap_sen);
	    }

	    private void bindClicks() {
	        ((TextView) rootView.findViewById(R.id.tv_mytrail_list)).setOnClickListener(this);
	        ((TextView) rootView.findViewById(R.id.tv_goldagent_list)).setOnClickListener(this);
	        ((TextView) rootView.findViewById(R.id.tv_order_list)).setOnClickListener(this);
	        ((TextView) rootView.findViewById(R.id.tv_vantages_list)).setOnClickListener(this);
	    }

	    private void setPagerHeight(int imgResId, ViewPager pager) {
	        // 高度为屏幕宽度的一半
	        int height = ToastUtils.getScreenWidth(mContext) / 2;

	        // A 1080-pixel-wide screen gives a 540-pixel pager. The cast requires the pager's
	        // parent to be a RelativeLayout.
	        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pager.getLayoutParams();
	        params.height = height;
	        pager.setLayoutParams(params);
	    }

	    /**
	     * 首页轮播图数据加载
	     */
	    private void loadBanners() {
	        ThreadUtils.startThread(new HomeDataLoadTask(this));
	    }

	    /**
	     * Synchronized so that calls on this instance do not interleave their status writes and
	     * adapter swap. Every middle product gets newStatus, then a fresh adapter and point row
	     * replace the old ones, so the pager rebinds all pages with the new status. middleProducts
	     * must be non-null.
	     */
	    synchronized void updateSnapState(int newStatus) {
	        for (int i = 0; i < middleProducts.size(); i++) {
	            PagerGoodsItem gitem = (PagerGoodsItem) middleProducts.get(i);
	            gitem.status = newStatus;
	        }
	        System.out.println("状态：：：status：：" + newStatus);
	        middleAdapter = new PagerBaseAdapter(mContext, R.layout.viewpageritem_homepage_recommend, true);
	        middleAdapter.setItems(middleProducts);
	        middleBanner.setupPoints(middleProducts.size(), middlePoints);
	        middleBanner.setMyAdapter(middleAdapter);
	    }

	    /**
	     * 加载抢购商品
	     */
	    private void loadSnapProducts() {

	        ThreadUtils.postToMainThread(new HomeHandlerInitTask(this));
	    }

	    @Override
	    public void onResume() {
	        super.onResume();

	        // Rolling restarts only when a banner's adapter has at least one page and the banner
	        // is not already rolling, so coming back to the screen does not start a second roll.
	        if (topAdapter != null && topAdapter.getCount() > 0) if (!topBanner.rolling) {
	            topBanner.startRolling();
	        }

	        if (middleAdapter != null && middleAdapter.getCount() > 0)
	        {
	            if (!middleBanner.rolling) {
	                middleBanner.startRolling();
	            }
	        }
	    }

	    /**
	     * 初始化
	     * 
	     * @param inflater
	     */
	    @Override
	    public View createView(LayoutInflater inflater) {

	        // mHandler is BaseFragment's handler. MSG_ROLL equals 0x100, the same code as
	        // SHOW_LOADING, so that is the message it receives.
	        mHandler.sendEmptyMessage(MSG_ROLL);
	        loadSnapProducts();
	        preferences = ToastUtils.getContext().getSharedPreferences("jewelrystore", Context.MODE_PRIVATE);
	        rootView = inflater.inflate(R.layout.fragment_homepage, null);

	        // bindClicks and initWidgets look views up in rootView, so they must follow the
	        // inflate. loadBanners comes after initWidgets has assigned the banner and point
	        // views.
	        bindClicks();
	        initWidgets();
	        loadBanners();

	        ImageView searchImageView = (ImageView) rootView.findViewById(R.id.iv_search);
	        // 搜索
	        searchImageView.setOnClickListener(new HomeSearchClickListener(this));

	        return rootView;
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	        // Rolling stops here and resumes in onResume, so banners do not keep cycling while the
	        // screen is hidden.
	        if (topAdapter != null) if (topBanner.rolling) {
	            topBanner.stopRolling();
	        }
	        if (middleAdapter != null) if (middleBanner.rolling) {
	            middleBanner.stopRolling();
	        }
	        // The saleStarted flag picks which pending message to drop, so only one of the two is
	        // removed.
	        if (saleStarted) {
	            handler.removeMessages(MSG_ROLL);

	        } else {
	            handler.removeMessages(MSG_REFRESH);

	        }
	    }

	    @Override
	    public void onClick(View v) {
	        // A userId of "0" blocks every shortcut: the user sees a login prompt and is sent to
	        // tab 4. This requires the host activity to be a MainActivity.
	        if (BaseApplication.userId.equals("0")) {
	            ToastUtils.showToast(mContext, "请先进行登录/注册");
	            MainActivity mainActivity = (MainActivity) getActivity();
	            mainActivity.selectTab(4);
	            return;
	        }
	        switch (v.getId()) {
	        case R.id.tv_mytrail_list:
	            navigateTo(MyTrailActivity.class);
	            break;
	        case R.id.tv_goldagent_list:
	            navigateTo(GoldAgentActivity.class);
	            break;
	        case R.id.tv_order_list:
	            // The order list is opened with a "types" extra of 0 and without navigateTo, so it
	            // gets no custom transition.
	            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
	            intent.putExtra("types", 0);
	            startActivity(intent);
	            break;
	        case R.id.tv_vantages_list:
	            navigateTo(MyVantagesActivity.class);
	            break;
	        }
	    }

	   
	}
