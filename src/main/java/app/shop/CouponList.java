/*
 * Converts the "data" array set through setData into CouponItem objects, adding two display
 * strings derived from each coupon's apply time.
 */
package app.shop;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bean.CouponItem;

public class CouponList {
	
	private JSONArray data;

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONObject jsonObject) throws JSONException {
		data = jsonObject.getJSONArray("data");
	}
	
	public List parseCoupons() throws JSONException {
		
		List list = new ArrayList();		
		for (int i = 0; i < data.length(); i++) {
			JSONObject json = data.getJSONObject(i);
			
			CouponItem item = new CouponItem();
			item.type = json.getString("type");
			item.amount = json.getString("value");
			item.remark = json.getString("remark");
			item.status = json.getString("status");
			item.applyTime = json.getString("apply_time");
			
			// Only non-empty times are split. The fixed offsets take the year from characters 0-3,
			// the month from 5-6, the day from 8-9 and hours:minutes from 11-15, so a non-empty
			// value shorter than 16 characters throws StringIndexOutOfBoundsException. An empty
			// time leaves yearMonth and displayDate unassigned.
			if (!TextUtils.isEmpty(item.applyTime)) {
				String year = item.applyTime.substring(0, 4);
				String month = item.applyTime.substring(5, 7);
				String day = item.applyTime.substring(8, 10);
				String time = item.applyTime.substring(11, 16);
				
				item.yearMonth = year + "年" + month + "月";
				item.displayDate = month + "/" + day + " " + time;
			}
			
			list.add(item);
		}
		
		return list;
	}

}
