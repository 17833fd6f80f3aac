/*
 * Maps the "data" array set through setData into CollectionGoods entries, adding a short month/day
 * label derived from each entry's times string.
 */
package app.shop;

import app.bean.CollectionGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimedGoodsList {
	
	private JSONArray data;

	public TimedGoodsList() throws JSONException {
	}

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}
	
	public List parseTimedGoods() throws JSONException {
		
		List list = new ArrayList();		
		for (int i = 0; i < data.length(); i++) {
			JSONObject json = data.getJSONObject(i);
			
			CollectionGoods goods = new CollectionGoods();
			goods.seqRowNum = json.getString("Seq_RowNum");
			goods.id = json.getString("id");
			goods.cpyId = json.getString("cpy_id");
			goods.categoryId = json.getString("category_id");
			goods.name = json.getString("name");
			goods.price = json.getString("price");
			goods.oldPrice = json.getString("old_price");
			goods.imgSrc = json.getString("img_src");
			goods.contents = json.getString("contents");
			goods.compositeScore = json.getString("composite_score");
			goods.discount = json.getString("discount");
			goods.isSnap = json.getString("is_snap");
			goods.isRecommend = json.getString("is_recommend");
			goods.isSell = json.getString("is_sell");
			goods.model = json.getString("model");
			goods.salesNum = json.getString("sales_num");
			goods.goodsId = json.getString("goods_id");
			// The times value is cut at fixed offsets, characters 5-6 for the month and 8-9 for
			// the day, then joined with the 月 and 日 markers. Unlike CouponList there is no
			// emptiness check, so any value shorter than 10 characters throws
			// StringIndexOutOfBoundsException and aborts the whole list.
			String times = json.getString("times");
			String month = times.substring(5, 7);
			String day = times.substring(8, 10);
			goods.date = month + "月" + day + "日";
			
			list.add(goods);
		}
		
		return list;
	}

}
