/*
 * Shows a goods grid for a category or search keyword, with a sort popup, a filter popup for
 * category and price range, and a sales-count toggle. initViews reads the cid, search and category
 * extras and builds the views; initData then fills defaults, creates the CategoryLoader and starts
 * the goods and category loaders on background threads. Query state lives in the string fields and
 * sortType, which the click and popup listeners change before calling loadGoods; results come back
 * through refreshGoodsList on the main thread.
 */
package cn.melvirio.jewelrystore.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.shop.CategoryLoader;
import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import cn.melvirio.jewelrystore.widgt.NoScrollGridView;

import java.util.List;

import org.json.JSONException;

public class AllGoodsAcitivity extends BaseActivity {

    private ImageView sortArrow;
    private ImageView selectionArrow;
    PopupWindow selectionPopup;
    /**
     * These are open/closed flags for the two bars; each click flips one and sets its arrow icon.
     */
    boolean sortShown = false;
    boolean selectionShown = false;
    private View selectionView;

    List filterList;
    /**
     * 0:综合排序
     * 1、2:价格排序
     * 3:销量排序
     */
    int sortType = 0;
    EditText startPriceEdit;
    EditText endPriceEdit;

    private GridView goodsGrid;
    TaggedViewAdapter goodsAdapter;
    CategoryLoader goodsPager;

    private NoScrollGridView categoryGrid;
    BaseAdapter categoryAdapter;
    private String category;
    private TextView okView;
    private TextView resetView;
    TextView categoryTitle;

    /**
     * Both start at -1, which is no grid position.
     */
    int categoryIndex = -1;
    int appliedCategoryIndex = -1;
    String category_id = "";
    String listType = "";
    String startPrice = "";
    String endPrice = "";
    String keyword = "";
    /**
     * Page size is kept as a string like the other query fields.
     */
    String pageSize = "16";
    
    RelativeLayout rl_sort;
	RelativeLayout rl_selection;

	/**
	 * Pages count from 1; the sales toggle puts it back to 1.
	 */
	int pageIndex = 1;
	
	List goodsList;

    /**
     * Dims the whole activity window while the sort popup is open (0.7) and restores it (1.0) in
     * dismissPopup.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * 加载商品信息;
     */
    synchronized void loadGoods(int op) {
    	// The lock only covers starting the thread; GoodsListLoader does the actual loading on
    	// that new thread with the given op, and op 0 is what initData and the sales toggle pass.
    	ThreadUtils.startThread(new GoodsListLoader(this,op));
    }

    /**
     * 显示排序弹窗;
     *
     * @param v 事件主控件;
     */
    private void showSortPopup(View v) {
        // Builds a fresh popup on every call and highlights the row matching sortType.
        View contentView = View.inflate(context, R.layout.popupwin_sort, null);
        PopupWindow popupWindow = createPopupWindow(contentView);
        // 绑定事件;
        LinearLayout priceDownLayout = (LinearLayout) contentView.findViewById(R.id.ll_price_down2up);
        ImageView priceDownArrow = (ImageView) contentView.findViewById(R.id.image_price_down2up);
        TextView priceDownText = (TextView) contentView.findViewById(R.id.tv_price_down2up);
        TextView sortAllText = (TextView) contentView.findViewById(R.id.tv_sortall);

        LinearLayout priceUpLayout = (LinearLayout) contentView.findViewById(R.id.ll_price_up2down);

        LinearLayout sortAllLayout = (LinearLayout) contentView.findViewById(R.id.ll_price_sortall);
        ImageView priceUpArrow = (ImageView) contentView.findViewById(R.id.image_price_up2down);
        ImageView sortAllArrow = (ImageView) contentView.findViewById(R.id.image_sortall);
        TextView priceUpText = (TextView) contentView.findViewById(R.id.tv_price_up2down);
        // One listener serves all three rows and is given this popup.
        View.OnClickListener sortListener = new SortClickListener(this, popupWindow);
        priceDownLayout.setOnClickListener(sortListener);
        priceUpLayout.setOnClickListener(sortListener);
        sortAllLayout.setOnClickListener(sortListener);
        // sortType 1 marks the down-to-up price row, 2 the up-to-down row and 3 the sort-all row,
        // each with its arrow and rgb(230, 62, 87) text instead of grey rgb(105, 105, 105); any
        // other value, such as 0, leaves all rows grey with no arrow.
        switch (sortType) {
            case 2:
                priceDownArrow.setVisibility(View.GONE);
                sortAllArrow.setVisibility(View.GONE);
                priceUpArrow.setVisibility(View.VISIBLE);
                priceDownText.setTextColor(Color.rgb(105, 105, 105));
                sortAllText.setTextColor(Color.rgb(105, 105, 105));
                priceUpText.setTextColor(Color.rgb(230, 62, 87));
                break;
            case 1:
                priceDownArrow.setVisibility(View.VISIBLE);
                priceUpArrow.setVisibility(View.GONE);
                sortAllArrow.setVisibility(View.GONE);
                priceDownText.setTextColor(Color.rgb(230, 62, 87));
                priceUpText.setTextColor(Color.rgb(105, 105, 105));
                sortAllText.setTextColor(Color.rgb(105, 105, 105));
                break;
            case 3:
                priceDownArrow.setVisibility(View.GONE);
                priceUpArrow.setVisibility(View.GONE);
                sortAllArrow.setVisibility(View.VISIBLE);
                sortAllText.setTextColor(Color.rgb(230, 62, 87));
                priceDownText.setTextColor(Color.rgb(105, 105, 105));
                priceUpText.setTextColor(Color.rgb(105, 105, 105));
                break;
            default:
                priceDownArrow.setVisibility(View.GONE);
                priceUpArrow.setVisibility(View.GONE);
                sortAllArrow.setVisibility(View.GONE);
                sortAllText.setTextColor(Color.rgb(105, 105, 105));
                priceDownText.setTextColor(Color.rgb(105, 105, 105));
                priceUpText.setTextColor(Color.rgb(105, 105, 105));
                break;
        }
        popupWindow.setOnDismissListener(new SortPopupDismissListener(this));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup drops 3 px below the clicked bar and spans the full width, and the window is
        // dimmed afterwards.
        popupWindow.showAsDropDown(v, 0, 3);
        setWindowAlpha(0.7f);
    }

    /**
     * Does nothing for a null or already closed popup, so the window alpha is only reset when a
     * popup really closes.
     */
    void dismissPopup(PopupWindow popup) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            setWindowAlpha(1.0f);
        }
    }

    /**
     * Builds a centred grey price label with 6 dp top and bottom padding, converted to pixels
     * through dip2px.
     */
    TextView createPriceLabel(String value) {
        TextView text = new TextView(context);
        text.setBackgroundResource(R.drawable.price_grey);
        text.setText(value);
        text.setTextColor(Color.rgb(141, 141, 141));
        text.setPadding(0, ToastUtils.dip2px(context, 6.0f), 0,
                ToastUtils.dip2px(context, 6.0f));
        text.setGravity(Gravity.CENTER);
        return text;
    }

    /**
     * The filter popup and its listeners are created on the first call only and then reused, so
     * entered values and the grid adapter survive between openings; unlike the sort popup, it does
     * not dim the window.
     */
    private void showSelectionPopup(View v) {
        if (null == selectionPopup) {
            selectionView = View.inflate(context,
                    R.layout.popupwin_selection, null);
            resetView = (TextView) selectionView.findViewById(R.id.tv_reset_select);
            selectionPopup = createPopupWindow(selectionView);
            categoryGrid = (NoScrollGridView) selectionView.findViewById(R.id.grid_category_item);
            categoryTitle = (TextView) selectionView.findViewById(R.id.tv_category_title);
            if (!TextUtils.isEmpty(category)) {
                categoryTitle.setText(category);
            }
            categoryAdapter = new CategoryAdapter(this);
            categoryGrid.setAdapter(categoryAdapter);
            startPriceEdit = (EditText) selectionView.findViewById(R.id.et_startprice);
            endPriceEdit = (EditText) selectionView.findViewById(R.id.et_endprice);
            okView = (TextView) selectionView.findViewById(R.id.tv_ok);
            okView.setOnClickListener(new PriceFilterClickListener(this));
            categoryGrid
                    .setOnItemClickListener(new GoodsCategoryItemClickListener(this));
            selectionPopup
                    .setOnDismissListener(new FilterDismissListener(this));
            selectionPopup.setAnimationStyle(R.style.popwin_anim_style);
            selectionPopup
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            resetView.setOnClickListener(new ResetFilterClickListener(this));
        }
        // Price fields are refilled only for a non-empty bound other than "0"; "0" counts as no
        // bound.
        if (!TextUtils.isEmpty(startPrice) && !startPrice.equals("0")) {
            startPriceEdit.setText(startPrice);
        }
        if (!TextUtils.isEmpty(endPrice) && !endPrice.equals("0")) {
            endPriceEdit.setText(endPrice);
        }
        if (selectionPopup != null) {
            Log.i("net", "显示popwindow");
            selectionPopup.showAsDropDown(v, 0, 3);
        }
    }

    /**
     * Popups are focusable and get a background drawable, which PopupWindow needs for outside
     * touches and Back to dismiss it.
     */
    private PopupWindow createPopupWindow(View contentView) {
        PopupWindow popup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setTouchable(true);
        return popup;
    }

    /**
     * Both bars send clicks to onClick, which toggles their popups.
     */
    private void initSortViews() {
        rl_sort = (RelativeLayout) findViewById(R.id.rl_sort);
        rl_selection = (RelativeLayout) findViewById(R.id.rl_selection);
        sortArrow = (ImageView) findViewById(R.id.image_sort);
        selectionArrow = (ImageView) findViewById(R.id.image_selection);
        rl_sort.setOnClickListener(this);
		rl_selection.setOnClickListener(this);
    }

    /**
     * The adapter wraps goodsList; item clicks and scrolling are handled by separate listener
     * objects that share this activity.
     */
    private void initGoodsList() {
        goodsAdapter = new GoodsGridAdapter(this, context, goodsList);
        goodsGrid.setAdapter(goodsAdapter);
        goodsGrid.setOnItemClickListener(new GoodsItemClickListener(this));
        goodsGrid.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Background loaders call this; posting GoodsListRefresher keeps the adapter update on the
     * main thread, as Android view changes require.
     */
    final void refreshGoodsList() {
        ThreadUtils.postToMainThread(new GoodsListRefresher(this));
    }

    /**
     * isUp is true while the filter popup is meant to be open.
     */
    protected void updateSelectionArrow(boolean isUp) {
        if (isUp) {
            selectionArrow.setImageResource(R.drawable.grey_up);
        } else {
            selectionArrow.setImageResource(R.drawable.grey_down);
        }
    }

    protected void updateSortArrow(boolean isUp) {
        if (isUp) {
            sortArrow.setImageResource(R.drawable.pink_up);
        } else {
            sortArrow.setImageResource(R.drawable.pink_down);
        }
    }

	/**
	 * Sends SHOW_LOADING before the layout is set; the search extra may be null, which leaves the
	 * search box empty until initData turns it into an empty string.
	 */
	@Override
	public void initViews() {
		handler.sendEmptyMessage(SHOW_LOADING);
		
        Intent intent = getIntent();
        this.category = intent.getStringExtra("category");
        keyword = intent.getStringExtra("search");
        category_id = intent.getStringExtra("cid");
        setContentView(R.layout.activity_allgoods);
		goodsGrid = (GridView) findViewById(R.id.gridview_allgoods);
        bindBackButton((ImageView) findViewById(R.id.image_back));
        // 绑定排序事件;
        initSortViews();
        // 绑定商品列表;
        initGoodsList(); 
		//购物车
        ((ImageView)findViewById(R.id.iv_shoppping_cart)).setOnClickListener(this);
      //销量
        ((TextView)findViewById(R.id.tv_sell_count)).setOnClickListener(this);
        EditText searchText = (EditText) findViewById(R.id.et_search_goods);
        if (keyword != null) {
            searchText.setText(keyword);
        }
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard shows a search action, and both the action and text changes are routed to
        // listeners holding this activity.
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchText.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public void initData() {
        // initData must run after initViews has read the extras: an empty or null cid becomes "0",
        // and listType is always "0" here.
        if (TextUtils.isEmpty(category_id)) {
            category_id = "0";
        }
        listType = "0";
        if (null == keyword) {
            keyword = "";
        }
        // If the CategoryLoader constructor throws JSONException, goodsPager stays null and
        // loading still starts.
        try {
			goodsPager = new CategoryLoader();
		} catch (JSONException e) {
			e.printStackTrace();
		}
        // Goods and category list loads run on separate threads with no ordering between them.
        this.loadGoods(0); // 加载商品列表;
        ThreadUtils.startThread(new ClassListLoader(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens MainActivity, asks the shared mainActivity to select tab 3 and closes this screen.
		case R.id.iv_shoppping_cart:
			openActivity(MainActivity.class);
			BaseApplication.mainActivity.selectTab(3);
			finish();
			break;
		case R.id.rl_sort:
            // Only opening shows the popup; when the flag flips to false, only the arrow changes
            // in this method.
            sortShown = !sortShown;
            updateSortArrow(sortShown);
            if (sortShown) {
                showSortPopup(v);
            }
            break;
        case R.id.tv_sell_count:
            // The sales sort toggles between 3 and 0, so 1 becomes 3 and 3 becomes 0; paging
            // restarts at 1, and a loading message is shown before reloading.
            if(sortType==3){
            	sortType=0;
            }else{
            	sortType=3;
            }
            pageIndex=1;
            handler.sendEmptyMessage(SHOW_LOADING);
            loadGoods(0);
            break;
		case R.id.rl_selection:
            // This is the same toggle as the sort bar, but for the reusable filter popup.
            selectionShown = !selectionShown;
            updateSelectionArrow(selectionShown);
            if (selectionShown) {
                showSelectionPopup(v);
            }
            break;
		}
	}
}
