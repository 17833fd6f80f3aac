/*
 * Shows the category screen: a list of top-level category titles and a grid of subcategories.
 * createView starts a CategoryLoadTask thread and builds the views. loadSubCategories starts a
 * ClassListLoader thread for a given title index, and updateContent rebinds the grid to
 * subCategories. selectedIndex is shared by the title adapter and the click handlers; the adapter
 * highlights that row and copies its name into the header.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.bean.CategoryItem;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.adapter.TaggedViewAdapter;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import app.shop.CategoryList;

public class CategoryFragment extends BaseFragment {

	CategoryTitleAdapter titleAdapter;
	List categories;

	  private View rootView;
	    private GridView contentGridView;
	    private ListView titleListView;
	    TextView titleText;

	    private TaggedViewAdapter contentAdapter;
	    int selectedIndex; // 记录当前ListView选择的位置
	    List subCategories;

	    CategoryList categoryList;
	    SharedPreferences preferences;

	    public CategoryFragment() {
	        selectedIndex = 0;
	    }

	    private void initViews() {
	        titleListView = (ListView) rootView.findViewById(R.id.listview_title);
	        ImageView goMain = (ImageView) rootView.findViewById(R.id.image_back);
	        ImageView shoppingCart = (ImageView) rootView.findViewById(R.id.iv_shoppping_cart);
	        contentGridView = (GridView) rootView.findViewById(R.id.category_content);
	        initAdapters();
	        titleText = (TextView) rootView.findViewById(R.id.tv_category_text);

	        // 返回
	        setBackListener(goMain);
	        // 购物车
	        shoppingCart.setOnClickListener(new CategoryCartClickListener(this));
	        titleAdapter = new CategoryTitleAdapter();
	        titleListView.setAdapter(titleAdapter);
	        titleListView.setOnItemClickListener(new CategoryTitleClickListener(this));

	        // 搜索
	        EditText searchText = (EditText) rootView.findViewById(R.id.et_search);
	        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	        searchText.setOnEditorActionListener(new SearchActionListener(this));
	    }

	    /**
	     * Once initAdapters has run, contentAdapter is already set, so this takes the else branch.
	     * The same adapter object gets the new subCategories and is redrawn, while the grid's
	     * click listener is swapped for CategoryGridClickListener.
	     */
	    final void updateContent() {
	        contentGridView.setOnItemClickListener(new CategoryGridClickListener(this));
	        if (contentAdapter == null) {
	            contentAdapter = new CategoryGridAdapter(this, mContext, subCategories);
	        } else {
	            contentGridView.setAdapter(contentAdapter);
	            contentAdapter.setItems(subCategories);
	            contentAdapter.notifyDataSetChanged();
	        }

	    }

	    private void initAdapters() {
	        // The guard keeps the initial grid adapter and its click listener from being replaced
	        // if initAdapters runs again. selectedIndex is still reset to the first title.
	        if (contentAdapter == null) {
	            contentAdapter = new InitialCategoryGridAdapter(this, mContext, subCategories);
	            contentGridView.setAdapter(contentAdapter);
	            contentGridView.setOnItemClickListener(new InitialCategoryGridClickListener(this));
	        }
	        selectedIndex = 0;
	        if (titleAdapter != null) {
	            titleAdapter.notifyDataSetChanged();
	        }
	    }

	    void loadSubCategories(int categoryIndex) {
	        ThreadUtils.startThread(new ClassListLoader(this, categoryIndex));

	    }

	    private void loadCategories() {
	        ThreadUtils.startThread(new CategoryLoadTask(this));
	    }

	    @Override
	    public View createView(LayoutInflater inflater) {
	        mHandler.sendEmptyMessage(SHOW_LOADING);
	        preferences = ToastUtils.getContext().getSharedPreferences("jewelrystore", Context.MODE_PRIVATE);
	        loadCategories();
	        // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
	        rootView = inflater.inflate(R.layout.fragment_category, null);
	        initViews();
	        selectedIndex = 0;
	        // Resetting selectedIndex and notifying again repaints the first title as selected if
	        // the title adapter already has categories.
	        if (titleAdapter != null) titleAdapter.notifyDataSetChanged();
	        return rootView;
	    }
	    
	    class CategoryTitleAdapter extends BaseAdapter {

	        @Override
	        public int getCount() {

	            // A null categories list yields zero rows instead of an exception.
	            return categories == null ? 0 : categories.size();
	        }

	        @Override
	        public Object getItem(int position) {
	            // getItem and getItemId return placeholders; getView reads categories directly by
	            // position.
	            return null;
	        }

	        @Override
	        public long getItemId(int position) {
	            return 0;
	        }

	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {
	            if (convertView == null) {
	                convertView = View.inflate(mContext, R.layout.listitem_category_title, null);
	            }
	            // The row layout's root must itself be a TextView for this cast.
	            TextView titleText = (TextView) convertView;

	            titleText.setText(((CategoryItem) categories.get(position)).name);

	            // Each row is recolored on every bind, because a recycled view may carry the
	            // previous highlight. The selected row also copies its name into the fragment's
	            // header text.
	            if (selectedIndex == position) {
	                CategoryFragment.this.titleText.setText(((CategoryItem) categories.get(position)).name);
	                titleText.setBackgroundColor(Color.rgb(255, 255, 255));
	                titleText.setTextColor(Color.rgb(230, 62, 87));
	            } else {
	                titleText.setBackgroundColor(Color.rgb(224, 224, 224));
	                titleText.setTextColor(Color.rgb(44, 44, 44));
	            }
	            return convertView;
	        }

	    }

	}
