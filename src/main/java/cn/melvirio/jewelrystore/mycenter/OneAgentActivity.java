/*
 * Shows the current user's agents, fetched from the server and grouped by the first pinyin letter
 * of each nickname. onCreate sets the layout and calls initView, which finds the views, sets up
 * the side bar and click listeners, and starts LoadAgentListTask. The task posts the user id and
 * its MD5 token in the background. On the UI thread it parses the JSON reply into CouponInfo
 * entries, each with a sort letter. It then sorts them with pinyinComparator and shows them
 * through a new SortAdapter. characterParser and pinyinComparator are set in initView before the
 * task starts, because onPostExecute reads both.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.view.CharacterParser;
import cn.melvirio.jewelrystore.view.SideBar;
import cn.melvirio.jewelrystore.view.SortAdapter;
import cn.melvirio.jewelrystore.view.SortItemComparator;
import app.bean.CouponInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OneAgentActivity extends Activity implements View.OnClickListener {

	ListView agentListView;
	SortAdapter adapter;
	/**
	 * Raw list that stays null until a reply with code "200" arrives; each such reply replaces it
	 * with a new list.
	 */
	List agentList;

	private SideBar sideBar;
	private TextView dialogText;
	private ImageView backButton;

	/**
	 * Used only by Collections.sort in onPostExecute to order agentList.
	 */
	private SortItemComparator pinyinComparator;
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;

	/**
	 * Must run after setContentView, since every findViewById here looks up views in
	 * activity_one_agent.
	 */
	public void initView() {
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new SortItemComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		backButton = (ImageView) findViewById(R.id.back_recom);
		sideBar.setTextView(dialogText);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
		agentListView = (ListView) findViewById(R.id.country_lvcountry);

		// 设置点击事件
		agentListView.setOnItemClickListener(new NoopItemClickListener(this));

		// Started last among the setup steps, after characterParser and pinyinComparator are
		// assigned. The single null element is ignored by doInBackground.
		new LoadAgentListTask(BaseApplication.userId).execute(new Void[]{null});
		
		backButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_recom:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_one_agent);
		initView();
	}

	private class LoadAgentListTask extends AsyncTask<Void, Void, String> {
		private String userId;

		public LoadAgentListTask(String userId) {
			this.userId = userId;
		}

		@Override
		protected String doInBackground(Void... params) {
			System.out.println("uID:" + userId);
			// The server receives both the plain user id and its MD5 hash as the token.
			NameValuePair tokenParam = new BasicNameValuePair("token", Md5Utils.md5(userId));
			NameValuePair uidParam = new BasicNameValuePair("uID", userId);
			String url = "http://www.shop-api.example/appservice.asmx/FirstProxyList";
			return HttpUtils.post(getApplicationContext(), url, tokenParam, uidParam);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Checks run in order: transport failure first, then the literal reply "01", and only
			// then JSON parsing. "01" is not a JSON object, so without its own check it would fall
			// into the catch and show no message.
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
				return;
			}
			if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject(result);
				// Only code "200" builds the list; any other code shows the server's message and
				// leaves the current adapter as it is.
				if ("200".equals(jsonObject.getString("code"))) {
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					agentList = new ArrayList();
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jb = jsonArray.getJSONObject(i);

						CouponInfo agentInfo = new CouponInfo();
						agentInfo.setId(jb.getString("id"));
						agentInfo.setNickName(jb.getString("nick_name"));
						agentInfo.setAvatarSrc(jb.getString("avatar_src"));
						// 汉字转换成拼音
						String pinyin = characterParser.getSelling(jb.getString("nick_name"));
						// Takes the first pinyin letter in upper case, for example "zhang" gives
						// "Z". An empty pinyin gives "#", and a leading digit such as "1" fails
						// the [A-Z] test below and also becomes "#".
						String sortString = pinyin.length() == 0 ? "#" : pinyin.substring(0, 1).toUpperCase();

						// 正则表达式，判断首字母是否是英文字母
						if (sortString.matches("[A-Z]")) {
							agentInfo.setSortLetter(sortString.toUpperCase());
						} else {
							agentInfo.setSortLetter("#");
						}
						agentList.add(agentInfo);
					}

					// 根据a-z进行排序源数据
					Collections.sort(agentList, pinyinComparator);

					// A new adapter is built for each successful load rather than updating the old
					// one.
					adapter = new SortAdapter(OneAgentActivity.this, agentList);
					agentListView.setAdapter(adapter);

				} else {
					Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// Malformed or missing fields are only printed, so the screen stays unchanged with
				// no message.
				e.printStackTrace();
			}
		}
	}

}
