/*
 * Maps the "data" array set via setData into CollectionGoods objects, one per element. The
 * constructor sets nothing, so setData must be called before parseGoods.
 */
package app.shop;

import app.bean.CollectionGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsList {
	
	private JSONArray data;

	public GoodsList() throws JSONException {
	}

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}
	
	/**
	 * Reads goods_id instead of the Seq_RowNum, sort_id and add_time fields that
	 * CategoryLoader.parseGoods fills, so those three are left unassigned here. Every listed key
	 * must exist, or JSONException aborts the whole list.
	 */
	public List parseGoods() throws JSONException {
		
		List list = new ArrayList();		
		for (int i = 0; i < data.length(); i++) {
			JSONObject json = data.getJSONObject(i);
			
			CollectionGoods goods = new CollectionGoods();			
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
			
			list.add(goods);
		}
		
		return list;
	}

}
