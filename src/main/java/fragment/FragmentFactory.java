/*
 * Maps tab numbers 1 to 4 to a new home, category, shopping cart or my-center fragment. Any other
 * number gives null. Each call creates a fresh fragment, so a caller that needs one instance per
 * tab must keep it.
 */
package fragment;

import android.support.v4.app.Fragment;

import cn.melvirio.jewelrystore.fragment.CategoryFragment;
import cn.melvirio.jewelrystore.fragment.HomePageFragment;
import cn.melvirio.jewelrystore.fragment.MyCenterFragment;
import cn.melvirio.jewelrystore.fragment.ShoppingCartFragment;

/**
 * 主界面各标签页：1 首页，2 分类，3 购物车，4 我的
 */
public class FragmentFactory {

	private FragmentFactory() {
	}

	public static Fragment createFragment(int index) {
		Fragment fragment = null;
		switch (index) {
			case 1:
				fragment = new HomePageFragment();
				break;
			case 2:
				fragment = new CategoryFragment();
				break;
			case 3:
				fragment = new ShoppingCartFragment();
				break;
			case 4:
				fragment = new MyCenterFragment();
				break;
		}
		return fragment;
	}

}
