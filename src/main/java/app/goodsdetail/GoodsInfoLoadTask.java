/*
 * Background job that fetches a goods record for the current user and goods id. It parses the
 * record through GoodsDetail into page.goodsInfo and posts GoodsInfoUpdater to the main thread. On
 * a null response or a non-200 code it shows a toast, on a JSON error it prints the stack trace,
 * and in these cases no update is posted.
 */
package app.goodsdetail;

import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import app.shop.GoodsDetail;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsInfoLoadTask implements Runnable {
	final GoodsDetailPage page;

	GoodsInfoLoadTask(GoodsDetailPage goodsDetailPage) {
		page = goodsDetailPage;
	}

	@Override
	public void run() {
		String urlString = "http://www.appserver.example/appservice.asmx/GoodsInfo?uID=%s&id=%s";
		urlString = String.format(urlString,
				BaseApplication.userId, page.goodsId);
		String dataString = HttpUtils2.get(page.context, urlString);
		System.out.println(page.goodsId);
		if (dataString == null) {
			ToastUtils.showToast(page.context, "网络连接失败，请检查网络");
			return;
		}else{
			try
			{
				JSONObject dataJson = new JSONObject(dataString);
				// The code is compared as a string. "200" maps to 200 and anything else, such as
				// "404", maps to 100, so only an exact "200" continues.
				int code = dataJson.getString("code").equals("200")?200:100;
				if(code!=200)
				{
					ToastUtils.showToast(page.context, "联网失败，请检查网络");
					return;
				}else{
					GoodsDetail goodsDetail=new GoodsDetail(dataJson);
					page.goodsInfo=goodsDetail.getDetail();
					ThreadUtils.postToMainThread(new GoodsInfoUpdater(this));
				}
			}catch( JSONException e)
			{
				e.printStackTrace();
			}
			return;
		}
	}
}
