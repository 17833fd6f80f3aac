/*
 * Turns the "data" array of a JSON response into a list of CategoryItem objects, one per element
 * and in array order. The array is captured by the constructor or replaced through setData, and
 * parseCategories reads whichever array was set last.
 */
package app.shop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bean.CategoryItem;

public class CategoryList {
	
	private JSONArray data;

	public CategoryList(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}
	
	/**
	 * If any element lacks one of the eight keys, getString throws JSONException, so the caller
	 * gets no partial list. The title key fills the name field.
	 */
	public List parseCategories() throws JSONException {
		
		List list = new ArrayList();		
		for (int i = 0; i < data.length(); i++) {
			JSONObject json = data.getJSONObject(i);
			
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

}
