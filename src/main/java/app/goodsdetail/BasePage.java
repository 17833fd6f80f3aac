/*
 * Base for detail pages: the constructor inflates the layout into rootView, which subclasses fill
 * in createView and load content for through loadData.
 */
package app.goodsdetail;

import android.content.Context;
import android.view.View;

public abstract class BasePage {

	public Context context;
	public View rootView;

	public BasePage(Context context, int layoutId) {
		this.context = context;
		rootView = View.inflate(context, layoutId, null);
	}

	public abstract void loadData();

	/**
	 * 初始化页面内容
	 */
	public abstract View createView();

}
