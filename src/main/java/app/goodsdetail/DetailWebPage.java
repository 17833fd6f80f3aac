/*
 * Shows the goods description HTML in a WebView. The HTML is given to the constructor and rendered
 * in createView. loadDesc renders new HTML later, but createView must run first because webView is
 * only assigned there. loadData does nothing.
 */
package app.goodsdetail;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.ToastUtils;

public class DetailWebPage extends BasePage {

	private WebView webView;
	private String desc;

	public DetailWebPage(Context context, String desc) {
		super(context, R.layout.item_detail_detail);
		this.desc=desc;
	}

	@Override
	public void loadData() {

	}

	@Override
	public View createView() {
		webView = (WebView) rootView.findViewById(R.id.webview_desc);
		System.out.println(webView+"webViewwebView");
		try {
			webView.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);
		} catch (Exception e) {
			ToastUtils.showToast(context, "暂无商品详情信息");
		}
		System.out.println(desc);
		return rootView;
	}

	public void loadDesc(String desc){
		webView.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);
		System.out.println(desc);
	}
}
