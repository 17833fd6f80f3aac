/*
 * Holds four separately set JSON sources, an address array, a shop object, a single goods object
 * and a SKU array, and offers lookups over each. Every reader depends on its own setter having run
 * first: findDefaultAddress on setData, getShopInfo on setShopData, parseGoodsList on setGoodsData
 * and findSku on setSkuArray.
 */
package app.shop;

import app.bean.GoodsInfo;
import app.bean.ProductSummary;
import app.bean.SkuSpec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetail {
	
	private JSONArray addresses;
	private JSONObject shopData;
	private JSONObject goodsData;
	private JSONArray skuArray;
	
	/**
	 * Scans the whole array without stopping, so when several entries share the id the last one
	 * wins. With no match, the method still returns a fresh SkuSpec whose id stays unassigned, not
	 * null.
	 */
	public SkuSpec findSku(String skuId) throws JSONException {
		SkuSpec item = new SkuSpec();
		for (int i = 0; i < skuArray.length(); i++) {
			JSONObject json = skuArray.getJSONObject(i);
			if (json.getString("id").equals(skuId)) {
				item.id = skuId;
				item.colorName = json.getString("color_name");
				item.sizeName = json.getString("size_name");
			}
		}
		return item;
	}
	
	/**
	 * Only the exact string "True" counts as default. Returns null when no entry matches, and the
	 * last matching entry when several do.
	 */
	public ProductSummary findDefaultAddress() throws JSONException {
		ProductSummary info = null;
		for (int j = 0; j < addresses.length(); j++) {
			JSONObject json = addresses.getJSONObject(j);
			String isDefault = json.getString("is_default");
			if (isDefault.equals("True")) {
				// Address, user name and phone are placed in the address, receiverName and phone
				// fields of ProductSummary.
				info = new ProductSummary();
				info.address = json.getString("address");
				info.receiverName = json.getString("user_name");
				info.phone = json.getString("user_tel");
			}
		}
		return info;
	}
	
	public void setSkuArray(JSONArray array) throws JSONException {
		skuArray = array;
	}

	public void setData(JSONObject jsonObject) throws JSONException {
		// The array stored here is the address list that findDefaultAddress scans.
		addresses = jsonObject.getJSONArray("data");
	}
	
	public ProductSummary getShopInfo() throws JSONException {
		ProductSummary item = new ProductSummary();
		item.shopName = shopData.getString("shopname");
		item.shopTel = shopData.getString("shoptel");
		item.shopAddress = shopData.getString("shopaddress");
		
		return item;
	}

	public void setShopData(JSONObject jsonObject) throws JSONException {
		shopData = jsonObject.getJSONObject("data");
	}
	
	/**
	 * Wraps the single goods object in a one-element list, so code that expects a list can use it
	 * directly.
	 */
	public List parseGoodsList() throws JSONException {
		GoodsInfo goods = new GoodsInfo();			
		goods.id = goodsData.getString("id");
		goods.cpyId = goodsData.getString("cpy_id");
		goods.categoryId = goodsData.getString("category_id");
		goods.name = goodsData.getString("name");
		goods.price = goodsData.getString("price");
		goods.oldPrice = goodsData.getString("old_price");
		goods.imgSrc = goodsData.getString("img_src");
		goods.contents = goodsData.getString("contents");
		goods.compositeScore = goodsData.getString("composite_score");
		goods.discount = goodsData.getString("discount");
		goods.isSnap = goodsData.getString("is_snap");
		goods.isRecommend = goodsData.getString("is_recommend");
		goods.isSell = goodsData.getString("is_sell");
		goods.model = goodsData.getString("model");
		goods.salesNum = goodsData.getString("sales_num");
		goods.sortId = goodsData.getString("sort_id");
		goods.addTime = goodsData.getString("add_time");
		
		List list = new ArrayList();
		list.add(goods);
		
		return list;		
	}

	public void setGoodsData(JSONObject jsonObject) throws JSONException {
		goodsData = jsonObject;
	}

}
