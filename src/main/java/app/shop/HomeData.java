/*
 * Reads the home-screen response, whose "data" array is positional: element 0 holds "adInfo", 1
 * "timeInfo", 2 "snapInfo" and 3 "hotInfo". Each parse method goes straight to its own index, so
 * the methods do not depend on one another and may be called in any order or more than once.
 */
package app.shop;

import app.bean.HomeGoodsItem;
import app.bean.PagerGoodsItem;
import app.bean.PrepayResult;
import app.bean.TimeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeData {
	
	private JSONArray data;

	public HomeData(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}
	
	/**
	 * A response with fewer than four elements makes the affected parse method throw JSONException
	 * from getJSONObject.
	 */
	public List parseBanners() throws JSONException {
		
		JSONArray json = data.getJSONObject(0).getJSONArray("adInfo");
		List list = new ArrayList();
		for (int i = 0; i < json.length(); i++) {
			JSONObject jsonObj = json.getJSONObject(i);
			
			// Banners are stored in a PrepayResult with their id, title, image and link.
			PrepayResult item = new PrepayResult();
			item.id = jsonObj.getString("id");
			item.title = jsonObj.getString("title");
			item.imgSrc = jsonObj.getString("img_src");
			item.linkUrl = jsonObj.getString("link_url");
			
			list.add(item);
		}
		
		return list;
	}
	
	public TimeInfo parseTimeInfo() throws JSONException {
		
		// Only the first timeInfo entry is read. Its three time strings are copied without
		// parsing, with each key read exactly as spelled.
		JSONArray json = data.getJSONObject(1).getJSONArray("timeInfo");
		
		TimeInfo info = new TimeInfo();
		JSONObject jsonObj = json.getJSONObject(0);
		info.currentTime = jsonObj.getString("currenttime");
		info.snapBeginTime = jsonObj.getString("snapbeggintime");
		info.snapEndTime = jsonObj.getString("snapendtime");
		
		return info;
	}
	
	public List parseFlashSales() throws JSONException {
		
		// Snap and hot entries carry the same seven keys but go into different bean types:
		// PagerGoodsItem here and HomeGoodsItem in parseHotGoods.
		JSONArray json = data.getJSONObject(2).getJSONArray("snapInfo");
		List list = new ArrayList();
		for (int i = 0; i < json.length(); i++) {
			JSONObject jsonObj = json.getJSONObject(i);
			
			PagerGoodsItem item = new PagerGoodsItem();
			item.id = jsonObj.getString("id");
			item.name = jsonObj.getString("name");
			item.price = jsonObj.getString("price");
			item.oldPrice = jsonObj.getString("old_price");
			item.imgSrc = jsonObj.getString("img_src");
			item.discount = jsonObj.getString("discount");
			item.compositeScore = jsonObj.getString("composite_score");
			
			list.add(item);
		}
		
		return list;
	}
	
	public List parseHotGoods() throws JSONException {
		
		// An empty hotInfo array returns an empty list.
		JSONArray json = data.getJSONObject(3).getJSONArray("hotInfo");
		List list = new ArrayList();
		for (int i = 0; i < json.length(); i++) {
			JSONObject jsonObj = json.getJSONObject(i);
			
			HomeGoodsItem item = new HomeGoodsItem();
			item.id = jsonObj.getString("id");
			item.name = jsonObj.getString("name");
			item.price = jsonObj.getString("price");
			item.oldPrice = jsonObj.getString("old_price");
			item.imgSrc = jsonObj.getString("img_src");
			item.discount = jsonObj.getString("discount");
			item.compositeScore = jsonObj.getString("composite_score");
			
			list.add(item);
		}
		
		return list;
	}

}
