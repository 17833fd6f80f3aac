package app.shop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bean.GoodsDetailInfo;
import app.bean.GoodsDetailInfo.RecommendItem;
import app.bean.GoodsDetailInfo.SkuFormat;
import app.bean.GoodsDetailInfo.SkuValue;

/**
 * Parses a goods detail response whose "data" array holds positional sections: 0 info, 1 imgInfo,
 * 2 recommendInfo, 3 formatInfo.
 */
public class GoodsDetail {
	
	public GoodsDetailInfo detail;
	
	private JSONArray data;

	public GoodsDetail(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
		
		// Parsing runs eagerly, so a malformed response makes the constructor itself throw and no
		// object is built.
		this.parseDetail();
	}
	
	
		
	private void parseDetail() throws JSONException {
		this.detail = new GoodsDetailInfo();
		
		// Only the first element of the info array is used; further entries are ignored.
		JSONObject json1 = data.getJSONObject(0).getJSONArray("info").getJSONObject(0);
		// The bean's member classes are inner classes, so each needs an enclosing GoodsDetailInfo
		// instance through this.detail.new.
		this.detail.info = this.detail.new DetailInfo();
		this.detail.info.id = json1.getString("id");
		this.detail.info.cpyId = json1.getString("cpy_id");
		this.detail.info.categoryId = json1.getString("category_id");
		this.detail.info.name = json1.getString("name");
		this.detail.info.price = json1.getString("price");
		this.detail.info.oldPrice = json1.getString("old_price");
		this.detail.info.imgSrc = json1.getString("img_src");
		this.detail.info.contents = json1.getString("contents");
		this.detail.info.compositeScore = json1.getString("composite_score");
		this.detail.info.discount = json1.getString("discount");
		this.detail.info.isSnap = json1.getString("is_snap");
		this.detail.info.isRecommend = json1.getString("is_recommend");
		this.detail.info.isSell = json1.getString("is_sell");
		this.detail.info.model = json1.getString("model");
		this.detail.info.salesNum = json1.getString("sales_num");
		this.detail.info.sortId = json1.getString("sort_id");
		this.detail.info.addTime = json1.getString("add_time");
		this.detail.info.isSku = json1.getString("is_sku");
		
		JSONArray json2 = data.getJSONObject(1).getJSONArray("imgInfo");
		
		this.detail.recommendList = new ArrayList();
		// The section order is fixed by index, so reordering the server's sections breaks parsing
		// with JSONException or wrong fields.
		JSONArray json3 = data.getJSONObject(2).getJSONArray("recommendInfo");
		for (int i = 0; i < json3.length(); i++) {
			JSONObject json4 = json3.getJSONObject(i);
			
			RecommendItem item1 = this.detail.new RecommendItem();
			item1.id = json4.getString("id");
			item1.cpyId = json4.getString("cpy_id");
			item1.categoryId = json4.getString("category_id");
			item1.name = json4.getString("name");
			item1.price = json4.getString("price");
			item1.oldPrice = json4.getString("old_price");
			item1.imgSrc = json4.getString("img_src");
			item1.contents = json4.getString("contents");
			item1.compositeScore = json4.getString("composite_score");
			item1.discount = json4.getString("discount");
			item1.isSnap = json4.getString("is_snap");
			item1.isRecommend = json4.getString("is_recommend");
			item1.isSell = json4.getString("is_sell");
			item1.model = json4.getString("model");
			item1.salesNum = json4.getString("sales_num");
			item1.sortId = json4.getString("sort_id");
			item1.addTime = json4.getString("add_time");
			
			this.detail.recommendList.add(item1);
		}
		
		this.detail.skuFormats = new ArrayList();
		JSONArray json5 = data.getJSONObject(3).getJSONArray("formatInfo");
		for (int i = 0; i < json5.length(); i++) {
			JSONObject json6 = json5.getJSONObject(i);
			
			// Each SKU format carries a name and its list of value pairs taken from the nested
			// "val" array.
			SkuFormat item2 = this.detail.new SkuFormat();
			item2.name = json6.getString("sku_name");
			
			item2.values = new ArrayList();
			JSONArray json7 = json6.getJSONArray("val");
			for (int j = 0; j < json7.length(); j++) {
				JSONObject json8 = json7.getJSONObject(j);
				
				SkuValue item3 = this.detail.new SkuValue();
				item3.value = json8.getString("specval");
				item3.id = json8.getString("sku_val");
				
				item2.values.add(item3);
			}
			
			this.detail.skuFormats.add(item2);
		}
		
		this.detail.images = new ArrayList();
		// Images come from section 1; each entry contributes only its "image_src" string, in
		// server order.
		JSONArray json9 = data.getJSONObject(1).getJSONArray("imgInfo");
		for (int i = 0; i < json9.length(); i++) {
			JSONObject json10 = json9.getJSONObject(i);
			String image = json10.getString("image_src");
			this.detail.images.add(image);
		}
	}
	
	public GoodsDetailInfo getDetail() {
		return this.detail;
	}

}
