/*
 * Shows the user's personal center. It inflates a layout and makes this fragment the single click
 * handler for every tappable view. On each resume it shows either a guest view or a profile view,
 * depending on BaseApplication.userId. For a signed-in user, onResume first fills nickname, ID,
 * avatar and counters from the shared preferences cache, then starts UserInfoTask. That task posts
 * the user ID with a token, writes the returned fields back into the same preferences and refills
 * the same views. The loggedIn flag set in onResume gates onClick: guests reach only the login
 * screen, while signed-in users go to the activity matching the tapped view.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.LoginActivity;
import cn.melvirio.jewelrystore.MainActivity;
import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.GoldAgentActivity;
import cn.melvirio.jewelrystore.activity.MyTrailActivity;
import cn.melvirio.jewelrystore.activity.MyVantagesActivity;
import cn.melvirio.jewelrystore.mycenter.MyCollectionActivity;
import cn.melvirio.jewelrystore.mycenter.MyOrderActivity;
import cn.melvirio.jewelrystore.mycenter.MyRecommendActivity;
import cn.melvirio.jewelrystore.mycenter.PersInformatActivity;
import cn.melvirio.jewelrystore.mycenter.ShipAddressActivity;
import cn.melvirio.jewelrystore.mycenter.setting.AfterSaleActivity;
import cn.melvirio.jewelrystore.mycenter.setting.SetActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.widgt.CircularImage;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class MyCenterFragment extends Fragment implements View.OnClickListener{
	
	
	private ImageView setImage;
	private TextView collectionText,recommendText;
	private TextView loginText,uidText,shopText,footText;
	private TextView nicknameText;
	private CircularImage headImage;
	private TextView goldAgentText;//我的金代理
	private TextView addressText;//地址
	private TextView afterSaleText,noPayText,noSendText,noGoodsText,noInviteText;
	private RelativeLayout orderLayout;//我的订单
	private LinearLayout nameLayout;//昵称布局
/**
 * 判断用户是否正常登录
 */
	private boolean loggedIn = true;
	/**
	 * Holds the Intent built by the latest onClick; the text_goshop case sets it to null so that
	 * nothing is started for that tap.
	 */
	private Intent intent;
	/**
	 * Set in onCreateView before initViews runs, because every findViewById lookup goes through
	 * it.
	 */
	private View rootView;
	
	
	/**
	 * Needs rootView already inflated. It registers this fragment as the listener on all tappable
	 * views, so any view added here needs a matching case in onClick's switch.
	 */
	private void initViews()
	{
		
		//我的订单
		orderLayout = (RelativeLayout)rootView.findViewById(R.id.rela_order);
		// Kept local because it is only needed to register the listener; its id rl_myvantages is
		// handled in onClick.
		RelativeLayout myvantLy= (RelativeLayout)rootView.findViewById(R.id.rl_myvantages);
		//系统设置
		setImage = (ImageView)rootView.findViewById(R.id.image_set);
		//我的收藏
		collectionText = (TextView)rootView.findViewById(R.id.text_collection);
		//我的推荐
		recommendText = (TextView)rootView.findViewById(R.id.my_recom);
		
		//登录入口
		loginText = (TextView)rootView.findViewById(R.id.text_tuchlogin);
		nameLayout = (LinearLayout)rootView.findViewById(R.id.linea_name);
		//昵称
		nicknameText  = (TextView)rootView.findViewById(R.id.text_nickname);
		//ID
		uidText = (TextView)rootView.findViewById(R.id.text_uID);
		//去购物
		shopText = (TextView)rootView.findViewById(R.id.text_goshop);
		//我的足迹
		footText  =(TextView)rootView.findViewById(R.id.text_myfoot);
		
		//头像
		headImage = (CircularImage)rootView.findViewById(R.id.head_image);
		
		goldAgentText = (TextView)rootView.findViewById(R.id.tv_mygold_agent);
		
		//地址
		addressText = (TextView)rootView.findViewById(R.id.text_address);
		//售后单
		afterSaleText = (TextView)rootView.findViewById(R.id.after_saletext);
		
		//待付款
		noPayText = (TextView)rootView.findViewById(R.id.text_nopay);
		//待发货
		noSendText= (TextView)rootView.findViewById(R.id.text_nosend);
		//待收货
		noGoodsText = (TextView)rootView.findViewById(R.id.text_nogoods);
		//待邀请
		noInviteText = (TextView)rootView.findViewById(R.id.text_noinvit);
		
		//点击事件
		orderLayout.setOnClickListener(this);
		myvantLy.setOnClickListener(this);
		footText.setOnClickListener(this);
		setImage.setOnClickListener(this);
		collectionText.setOnClickListener(this);
		recommendText.setOnClickListener(this);
		loginText.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		
		goldAgentText.setOnClickListener(this);
		
		addressText.setOnClickListener(this);
		shopText.setOnClickListener(this);
		afterSaleText.setOnClickListener(this);
		
		noPayText.setOnClickListener(this);
		noSendText.setOnClickListener(this);
		noGoodsText.setOnClickListener(this);
		noInviteText.setOnClickListener(this);
		
		// The cast means this fragment must be hosted by MainActivity; any other host throws
		// ClassCastException here.
		BaseApplication.setMainActivity((MainActivity)getActivity());
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// A userId of "0" marks a guest; equals is called on userId, so it must never be null when
		// the fragment resumes.
		if (BaseApplication.userId.equals("0")) {
			loggedIn = false;
			loginText.setVisibility(View.VISIBLE);
			nameLayout.setVisibility(View.GONE);
			// The view survives across resumes, so the avatar is reset here to avoid leaving a
			// previous user's picture after sign-out.
			headImage.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));
			
		}else{
			loggedIn = true;
			loginText.setVisibility(View.GONE);
			nameLayout.setVisibility(View.VISIBLE);
			
			// An empty result means no avatar URL is cached, so the default drawable is used
			// instead of loading.
			String imagestr = BaseApplication.preferences.getString("avatar_src", "");
			if ("".equals(imagestr)) {
				headImage.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));
				
			}else{
				headImage.setTag(0);
				
				ImageLoaderHelper.loadImage(headImage, imagestr);
			}
			// Cached values are shown at once while the request runs. Each counter reads count,
			// newline, label: a cached collection_num of "5" gives "5\n" plus the myself_collect
			// text, and an empty cache leaves only "\n" plus the label.
			nicknameText.setText(BaseApplication.preferences.getString("nick_name", "") );
			uidText.setText("ID:"+BaseApplication.preferences.getString("user_name", ""));
			collectionText.setText(BaseApplication.preferences.getString("collection_num", "")+"\n"+getResources().getString(R.string.myself_collect));
			shopText.setText(BaseApplication.preferences.getString("cart_num", "")+"\n"+getResources().getString(R.string.go_shopping));
			footText.setText(BaseApplication.preferences.getString("footprints_num","")+"\n"+getResources().getString(R.string.myself_footprint));
			// A new request starts on every resume of a signed-in user; its result refreshes the
			// cache and these views later, on the main thread.
			new UserInfoTask(BaseApplication.userId).execute();
		}
		
		
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout parameters are not resolved against
		// container; the fragment framework attaches the returned view.
		rootView = inflater.inflate(R.layout.my_center_fragment, null);
		initViews();
		
		return rootView;
	}
	
	@Override
	public void onClick(View v) {
		// loggedIn comes from the last onResume, which runs before the user can tap anything, so
		// the initial true is replaced before first use.
		if (!loggedIn) {
			if (v.getId()==R.id.text_tuchlogin) {
				intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
				
			}else{
				Toast.makeText(getActivity(), getResources().getString(R.string.user_nologin), Toast.LENGTH_LONG).show();
			}
		}else{
			switch (v.getId()) {
			case R.id.image_set://设置界面
				intent = new Intent(getActivity(), SetActivity.class);
				break;
			case R.id.text_collection://我的收藏
				intent = new Intent(getActivity(), MyCollectionActivity.class);
				break;
			case R.id.text_goshop://逛一逛
				// Going shopping switches MainActivity to tab 3 instead of opening an activity.
				// Nulling intent stops the check below from starting the previous tap's Intent
				// again.
				intent = null;
				((MainActivity)getActivity()).selectTab(3);
				break;
			case R.id.text_myfoot://我的足迹
				intent = new Intent(getActivity(), MyTrailActivity.class);
				break;
			case R.id.linea_name://个人信息
				intent = new Intent(getActivity(), PersInformatActivity.class);
				break;
				
				//待付款
			case R.id.text_nopay:
				// The "types" extra tells MyOrderActivity which entry was tapped: 0 from
				// rela_order, then 1 to 4 for the pending payment, shipment, receipt and
				// invitation entries in that order.
				intent = new Intent(getActivity(), MyOrderActivity.class);
				intent.putExtra("types", 1);
				break;
				//待发货
			case R.id.text_nosend:
				intent = new Intent(getActivity(), MyOrderActivity.class);
				intent.putExtra("types", 2);
				break;
				//待收货
			case R.id.text_nogoods:
				intent = new Intent(getActivity(), MyOrderActivity.class);
				intent.putExtra("types", 3);
				
				break;
				//待邀请
			case R.id.text_noinvit:
				intent = new Intent(getActivity(), MyOrderActivity.class);
				intent.putExtra("types", 4);
				
				break;
			case R.id.rela_order://我的订单
				intent = new Intent(getActivity(), MyOrderActivity.class);
				intent.putExtra("types", 0);
				break;
				
			case R.id.text_address://地址
				intent = new Intent(getActivity(), ShipAddressActivity.class);
				break;
				
			case R.id.after_saletext://售后单
				intent = new Intent(getActivity(), AfterSaleActivity.class);
				// The after-sale screen always receives an empty "helpurl" from here.
				intent.putExtra("helpurl", "");//服务地址
				break;	
				
			case R.id.rl_myvantages:
				intent = new Intent(getActivity(), MyVantagesActivity.class);
				break;	
				
			case R.id.my_recom:
				intent = new Intent(getActivity(), MyRecommendActivity.class);
				break;
			case R.id.tv_mygold_agent://跳转金代理
				intent = new Intent(getActivity(), GoldAgentActivity.class);
				break;
			}
			// Null only after the shopping tab switch, or if it was never assigned because the
			// first tap matched no case.
			if (intent!=null) {
				startActivity(intent);
			}
		}
	}
	/**
	 * Fetches fresh profile data for the ID captured when onResume ran, then refreshes the
	 * preferences cache and the fragment's views.
	 */
	private class UserInfoTask extends AsyncTask<Void, Void, String> {
		private String userId;
		public UserInfoTask(String userID) {
			userId = userID;
		}
		@Override
		protected String doInBackground(Void... params) {
			// The request carries the ID twice: as plain "uID" and as its Md5Utils.md5 digest
			// under "token".
			String md5Token = Md5Utils.md5(userId);
			NameValuePair basic1 = new BasicNameValuePair("token", md5Token);
			NameValuePair basic2 = new BasicNameValuePair("uID", userId);
			return HttpUtils.post(getActivity(), "http://www.shop.example/appservice.asmx/GetUserInfo", basic1,basic2);
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The fragment may have been detached while the request ran; without this check,
			// getActivity and getResources below would be used with no host.
			if (!isAdded()) {
				return;
			}
			// On failure a toast is shown and the views keep the cached values painted in
			// onResume.
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getActivity(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
				return;
			}
			// A literal "01" response shows the network_input_null message and skips the repaint
			// below.
			if ("01".equals(result)) {
				Toast.makeText(getActivity(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
				
			}else{
				try {
					JSONObject object = new JSONObject(result);
					// Only code "200" updates the cache; any other code shows the server's
					// "message" text. Every element of "data" writes the same keys, so with
					// several elements the last one wins.
					if ("200".equals(object.getString("code"))) {
						JSONArray array = object.getJSONArray("data");
						System.out.println(array.toString());
						SharedPreferences.Editor editor = BaseApplication.preferences.edit();
						for (int i = 0; i < array.length(); i++) {
							JSONObject object1 = array.getJSONObject(i);
							// A missing key makes getString throw JSONException before commit, so
							// none of that element's fields are stored.
							editor.putString("id", object1.getString("id"));
							editor.putString("user_name", object1.getString("user_name"));
							editor.putString("nick_name", object1.getString("nick_name"));
							editor.putString("telephone", object1.getString("telephone"));
							editor.putString("address", object1.getString("address"));//地址
							editor.putString("is_vip", object1.getString("is_vip"));//是否是vip用户
							editor.putString("is_pay_pwd", object1.getString("is_pay_pwd"));//是否设置支付密码
							editor.putString("invite_user_id", object1.getString("invite_user_id"));//用户推荐人ID
							editor.putString("user_sex", object1.getString("user_sex"));//性别
							editor.putString("avatar_src", object1.getString("avatar_src"));
							editor.putString("total_integral", object1.getString("total_integral"));//总积分
							editor.putString("integral", object1.getString("integral"));//剩余积分
							editor.putString("yesterday_integral", object1.getString("yesterday_integral"));//昨日积分
							editor.putString("collection_num", object1.getString("collection_num"));//收藏数量
							editor.putString("footprints_num", object1.getString("footprints_num"));//浏览记录个数
							editor.putString("p1", object1.getString("p1"));
							editor.putString("p2", object1.getString("p2"));
							editor.putString("p3", object1.getString("p3"));
							editor.putString("cart_num", object1.getString("cart_num"));//购物车数量
							// commit writes synchronously on the main thread, once per array
							// element.
							editor.commit();
						}
					}else{
						Toast.makeText(getActivity(), object.getString("message"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Same repaint as in onResume. It runs after a success, after a non-200 code and
				// after a parse error alike, so the views always match the cache.
				String imagestr = BaseApplication.preferences.getString("avatar_src", "");
				if ("".equals(imagestr)) {
					
					headImage.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));
				}else{
					headImage.setTag(0);
					ImageLoaderHelper.loadImage(headImage, imagestr);
				}
				nicknameText.setText(BaseApplication.preferences.getString("nick_name", "") );
				uidText.setText("ID:"+BaseApplication.preferences.getString("user_name", ""));
				collectionText.setText(BaseApplication.preferences.getString("collection_num", "")+"\n"+getResources().getString(R.string.myself_collect));
				shopText.setText(BaseApplication.preferences.getString("cart_num", "")+"\n"+getResources().getString(R.string.go_shopping));
				footText.setText(BaseApplication.preferences.getString("footprints_num","")+"\n"+getResources().getString(R.string.myself_footprint));
			}
		}
	}

	
}
