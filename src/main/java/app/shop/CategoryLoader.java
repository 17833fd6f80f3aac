/*
 * Holds two JSON arrays taken from the "data" key of responses: goods, set by setData and read by
 * parseGoods, and categories, set by setPageData and read by parseCategories and fetchCategories.
 * The no-argument constructor sets neither, so the matching setter must run before each parse
 * method. fetchCategories makes one request per category in the page array and keeps each
 * response's "data" array. It then turns every child entry into a CategoryItem.
 */
package app.shop;

import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import app.bean.CategoryItem;
import app.bean.CollectionGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLoader {
	
	private JSONArray data;
	
	private JSONArray pageData;

	public CategoryLoader() throws JSONException {
	}

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}
	
	/**
	 * Reads pageData, not data, so it depends on setPageData. A page of three categories gives
	 * three items in the same order.
	 */
	public List parseCategories() throws JSONException {
		
		List list = new ArrayList();		
		for (int i = 0; i < pageData.length(); i++) {
			JSONObject json = pageData.getJSONObject(i);
			
			CategoryItem item = new CategoryItem();
			item.id = json.getString("id");
			item.type = json.getString("type");
			item.name = json.getString("title");
			item.parentId = json.getString("parent_id");
			item.classList = json.getString("class_list");
			item.classLayer = json.getString("class_layer");
			item.sortId = json.getString("sort_id");
			item.imgSrc = json.getString("img_src");
			
			list.add(item);
		}
		
		return list;
	}
	
	public void setPageData(JSONObject jsonObject) throws JSONException {
		pageData = jsonObject.getJSONArray("data");
	}
	
	/**
	 * Each iteration parses the returned string as JSON before the next request is built, so a
	 * page of N categories costs N calls. If any response lacks a "data" array, the method throws
	 * JSONException and discards everything gathered so far.
	 */
	public List fetchCategories() throws JSONException {
		
		List list = new ArrayList();
		
		// Holds one raw child array per parent category, indexed like pageData.
		List childArrays = new ArrayList();
		
		// Requests the class list for each loaded category, by that category's id
		for (int i = 0; i < pageData.length(); i++) {
			// The category's id is appended to the query string as pid, and ToastUtils.getContext
			// supplies the first argument.
			String result = HttpUtils2.get(ToastUtils.getContext(), "http://www.shop.example/appservice.asmx/ClassList?pid=" + pageData.getJSONObject(i).getString("id"));
			JSONObject jsonObj = new JSONObject(result);
			
			childArrays.add(jsonObj.getJSONArray("data"));
		}
		
		// Results are flattened in request order, so children of the first category come first,
		// then the second, and so on.
		for (int i = 0; i < childArrays.size(); i++) {
			JSONArray array = (JSONArray)childArrays.get(i);
			
			for (int j = 0; j < array.length(); j++) {
				JSONObject json = array.getJSONObject(j);
				
				CategoryItem item = new CategoryItem();
				item.id = json.getString("id");
				item.type = json.getString("type");
				item.name = json.getString("title");
				item.parentId = json.getString("parent_id");
				item.classList = json.getString("class_list");
				item.classLayer = json.getString("class_layer");
				item.sortId = json.getString("sort_id");
				item.imgSrc = json.getString("img_src");
				
				list.add(item);
			}
		}
		
		return list;
	}
	
	/**
	 * Maps the goods array set by setData. Unlike GoodsList.parseGoods, it also reads Seq_RowNum,
	 * sort_id and add_time, and it leaves goodsId unassigned.
	 */
	public List parseGoods() throws JSONException {
		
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
			goods.sortId = json.getString("sort_id");
			goods.addTime = json.getString("add_time");
			
			list.add(goods);
		}
		
		return list;
	}	

}
