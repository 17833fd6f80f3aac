/*
 * Wraps a response's "data" array and turns each element into a CommentItem that carries a single
 * combined score.
 */
package app.shop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bean.CommentItem;

public class CommentList {
	
	private JSONArray data;

	public CommentList(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}
	
	public List parseComments() throws JSONException {
		
		List list = new ArrayList();		
		for (int i = 0; i < data.length(); i++) {
			JSONObject json = data.getJSONObject(i);
			
			CommentItem item = new CommentItem();
			item.id = json.getString("id");
			item.contents = json.getString("contents");
			item.formatName = json.getString("format_name");
			item.nickName = json.getString("nick_name");
			item.commentTime = json.getString("comment_time");
			// Averages the three ratings with integer division, which truncates: scores of 5, 4
			// and 4 give 13 / 3 = 4. Each rating must be readable as an int, or getInt throws
			// JSONException.
			item.score = (json.getInt("desc_score") + json.getInt("service_score") + json.getInt("logistics_score")) / 3;
			item.avatarSrc = json.getString("avatar_src");
			
			list.add(item);
		}
		
		return list;
	}

}
