/*
 * Parses a goods-detail response whose "data" array has a fixed positional layout: element 0 holds
 * "info", 1 "imgInfo", 2 "recommendInfo" and 3 "formatInfo". The constructor stores the array and
 * immediately runs parseDetail, so a missing element or key surfaces as a JSONException from the
 * constructor and no object is created. parseDetail builds one GoodsDetailInfo and fills its inner
 * objects, which are created through that instance because they are inner classes. Callers read
 * the result through the public detail field or through getDetail.
 */
package app.shop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bean.GoodsDetailInfo;
import app.bean.GoodsDetailInfo.RecommendItem;
import app.bean.GoodsDetailInfo.SkuFormat;
import app.bean.GoodsDetailInfo.SkuValue;

public class GoodsDetail {
	
	/**
	 * Same object that getDetail returns; only parseDetail assigns it.
	 */
	public GoodsDetailInfo detail;
	
	private JSONArray data;

	public GoodsDetail(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
		
		this.parseDetail();
	}
	
	
		
	private void parseDetail() throws JSONException {
		this.detail = new GoodsDetailInfo();
		
		// Only the first object of the info array is used; any further entries are ignored.
		JSONObject infoJson = data.getJSONObject(0).getJSONArray("info").getJSONObject(0);
		this.detail.info = this.detail.new DetailInfo();
		this.detail.info.id = infoJson.getString("id");
		this.detail.info.cpyId = infoJson.getString("cpy_id");
		this.detail.info.categoryId = infoJson.getString("category_id");
		this.detail.info.name = infoJson.getString("name");
		this.detail.info.price = infoJson.getString("price");
		this.detail.info.oldPrice = infoJson.getString("old_price");
		this.detail.info.imgSrc = infoJson.getString("img_src");
		this.detail.info.contents = infoJson.getString("contents");
		this.detail.info.compositeScore = infoJson.getString("composite_score");
		this.detail.info.discount = infoJson.getString("discount");
		this.detail.info.isSnap = infoJson.getString("is_snap");
		this.detail.info.isRecommend = infoJson.getString("is_recommend");
		this.detail.info.isSell = infoJson.getString("is_sell");
		this.detail.info.model = infoJson.getString("model");
		this.detail.info.salesNum = infoJson.getString("sales_num");
		this.detail.info.sortId = infoJson.getString("sort_id");
		this.detail.info.addTime = infoJson.getString("add_time");
		this.detail.info.isSku = infoJson.getString("is_sku");
		
		this.detail.recommendList = new ArrayList();
		// Sections are read out of index order here (2, then 3, then 1). Each is addressed by
		// position, so the order of parsing does not change the result.
		JSONArray recommendArray = data.getJSONObject(2).getJSONArray("recommendInfo");
		for (int i = 0; i < recommendArray.length(); i++) {
			JSONObject recommendJson = recommendArray.getJSONObject(i);
			
			RecommendItem recommend = this.detail.new RecommendItem();
			recommend.id = recommendJson.getString("id");
			recommend.cpyId = recommendJson.getString("cpy_id");
			recommend.categoryId = recommendJson.getString("category_id");
			recommend.name = recommendJson.getString("name");
			recommend.price = recommendJson.getString("price");
			recommend.oldPrice = recommendJson.getString("old_price");
			recommend.imgSrc = recommendJson.getString("img_src");
			recommend.contents = recommendJson.getString("contents");
			recommend.compositeScore = recommendJson.getString("composite_score");
			recommend.discount = recommendJson.getString("discount");
			recommend.isSnap = recommendJson.getString("is_snap");
			recommend.isRecommend = recommendJson.getString("is_recommend");
			recommend.isSell = recommendJson.getString("is_sell");
			recommend.model = recommendJson.getString("model");
			recommend.salesNum = recommendJson.getString("sales_num");
			recommend.sortId = recommendJson.getString("sort_id");
			recommend.addTime = recommendJson.getString("add_time");
			
			this.detail.recommendList.add(recommend);
		}
		
		this.detail.skuFormats = new ArrayList();
		// An empty formatInfo array yields an empty skuFormats list, not null.
		JSONArray formatArray = data.getJSONObject(3).getJSONArray("formatInfo");
		for (int i = 0; i < formatArray.length(); i++) {
			JSONObject formatJson = formatArray.getJSONObject(i);
			
			SkuFormat format = this.detail.new SkuFormat();
			// Each format carries its display name plus a nested "val" array. Every value keeps
			// both the shown text (specval) and its identifier (sku_val).
			format.name = formatJson.getString("sku_name");
			
			format.values = new ArrayList();
			JSONArray valueArray = formatJson.getJSONArray("val");
			for (int j = 0; j < valueArray.length(); j++) {
				JSONObject valueJson = valueArray.getJSONObject(j);
				
				SkuValue skuValue = this.detail.new SkuValue();
				skuValue.value = valueJson.getString("specval");
				skuValue.id = valueJson.getString("sku_val");
				
				format.values.add(skuValue);
			}
			
			this.detail.skuFormats.add(format);
		}
		
		this.detail.images = new ArrayList();
		// Images are stored as bare image_src strings, in response order.
		JSONArray imageArray = data.getJSONObject(1).getJSONArray("imgInfo");
		for (int i = 0; i < imageArray.length(); i++) {
			JSONObject imageJson = imageArray.getJSONObject(i);
			String image = imageJson.getString("image_src");
			this.detail.images.add(image);
		}
	}
	
	public GoodsDetailInfo getDetail() {
		return this.detail;
	}

}
