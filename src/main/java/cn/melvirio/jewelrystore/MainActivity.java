/*
 * Hosts the store's tabbed main screen, where a RadioGroup of four tabs chooses which fragment
 * appears in the content frame. Tab changes go through TabCheckListener, and fragment display is
 * posted to MainHandler. At start-up it selects the home tab, starts a background config load and
 * asks the server for the current app version. It offers an UpdateDialog when that version differs
 * from the installed one. Two presses of the back key within 2.5 seconds end the app.
 */
package cn.melvirio.jewelrystore;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;
import cn.melvirio.jewelrystore.utils.ToastUtils;
import app.dialog.UpdateDialog;
import fragment.FragmentFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
	@SuppressWarnings("deprecation")
	private void checkVersion() {
		// Runs the version request off the main thread, and the reply is handled back on the UI
		// thread in onPostExecute.
		new VersionCheckTask().execute((Void)null);
	}
	
	private class VersionCheckTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... arg0) {
			return HttpUtils.post(MainActivity.this, "http://www.shop.example/appservice.asmx/GetInfo");
        }

        @Override
        protected void onPostExecute(String resultStr) {
            super.onPostExecute(resultStr);
            // A failed request or a bare "01" reply shows a toast. Otherwise the reply is parsed
            // as JSON and only code "200" is acted on, and parse errors are only logged.
            if(HttpUtils.isRequestFailed(resultStr)) {//请求失败
            	Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
            } else if("01".equals(resultStr)) {
    			Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
    		} else {
	            try {
	                JSONObject jsonObject = new JSONObject(resultStr);
	                if("200".equals(jsonObject.getString("code"))) {
	                	JSONObject data = jsonObject.getJSONObject("data");
	                	String versionName = data.getString("version");
	                	String updateUrl = data.getString("appurl");
			            try {
							PackageInfo pi = ToastUtils.getContext().getPackageManager().getPackageInfo(ToastUtils.getContext().getPackageName(), 0);
							// Any mismatch shows the dialog, not only a newer server version:
							// installed "1.3" against server "1.2" still offers the update.
							if(!pi.versionName.equals(versionName)) {
								new UpdateDialog(MainActivity.this, versionName, updateUrl).show();
							}
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
	                } 
	            } catch (JSONException e) {
	                e.printStackTrace();
	            } 
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
	
	
	
	private void loadConfig()
	{
		ThreadUtils.startThread(new AboutMeRunnable(this));
	}
	
	final void loadInfo()
	{	
		ThreadUtils.startThread(new GetInfoRunnable(this));
	}
	
	
	private FrameLayout pagerContent;
	private RadioGroup mainRadio;
	
	int currentIndex = 0;
	private long lastBackPressTime = 0;
	private Handler fragmentHandler = new MainHandler(this);
	Fragment currentFragment;

	/**
	 * The fragment is assigned before the message is sent, so it is already set when message 1212
	 * is handled later.
	 */
	final void showCurrentFragment()
	{
		currentFragment = FragmentFactory.createFragment(currentIndex);
		fragmentHandler.sendEmptyMessage(1212);
		
	}
	private void setupTabListener()
	{
		mainRadio.setOnCheckedChangeListener(new TabCheckListener(this));
	}

	public void selectTab(int index)
	{		
		// Indices 1 to 4 map to the four tabs, and any other value leaves the selection unchanged.
		switch(index)
		{
		case 1:
			mainRadio.check(R.id.rb_homepage);
			break;
		case 2:
			mainRadio.check(R.id.rb_category);
			break;
		case 3:
			mainRadio.check(R.id.rb_shoppongcart);
			break;
		case 4:
			mainRadio.check(R.id.rb_mycenter);
			break;
		}
	}
	
	@Override
	public void initViews() {
		BaseApplication.mainActivity = this;
		setContentView(R.layout.activity_main);
		pagerContent = (FrameLayout)findViewById(R.id.pager_content);
		mainRadio = (RadioGroup)findViewById(R.id.main_radio);
		// The listener is attached before the home tab is checked so that this first check reaches
		// it.
		setupTabListener();
		selectHomeTab();
		loadConfig();
		checkVersion();
	}

	@Override
	public void initData() {

	}
	public void selectHomeTab(){
			mainRadio.check(R.id.rb_homepage);
		}
	

	@Override
	public void onClick(View v) {

	}
	
// 双击退出程序	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//双击退出
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// lastBackPressTime starts at 0, so the first press always shows the hint. A second
			// press 1000 ms later exits, while one 3000 ms later shows the hint again and restarts
			// the window.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2500) {
				Toast.makeText(getApplicationContext(),getResources().getText(R.string.back_str), Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finishAll();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		finish();
	}
	
}
