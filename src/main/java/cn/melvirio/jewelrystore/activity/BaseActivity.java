/*
 * Base for the store's screens. onCreate sets context, calls the subclass's initViews and then
 * initData, records the display width, and adds the activity to the shared activities list.
 * onDestroy takes the activity out of that list, and finishAll finishes every listed activity and
 * then ends the process. openActivity and onBackPressed pair screen changes with custom transition
 * animations.
 */
package cn.melvirio.jewelrystore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.dialog.LoadingDialog;
import cn.melvirio.jewelrystore.R;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
	public abstract void initViews();
	public abstract void initData();
	
	
	/**
	 * Static and shared by all screens: holds each BaseActivity that has been created and not yet
	 * destroyed, so finishAll can close them together.
	 */
	public static ArrayList activities = new ArrayList();
	public Context context;
	public static void finishAll() {
		Iterator i = activities.iterator();
		while (i.hasNext()) {
			((Activity) (i.next())).finish();
		}
		activities.clear();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.gc();
		System.exit(0);
	}
	public void bindBackButton(ImageView b) {
		b.setOnClickListener(new BackClickListener(this));
	}
	public void openActivity(Class<?> targetActivityClass) {
		startActivity(new Intent(context, targetActivityClass));
		overridePendingTransition(R.anim.next_in,
				R.anim.station);
	}
	
	private int screenWidth;
	
	public Handler handler = new LoadingDialogHandler(this);
	
	public static final int SHOW_LOADING = 0x100;
	public static final int HIDE_LOADING = 0x200;
	
	public int getScreenWidth(){return screenWidth;}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.station,R.anim.pre_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initViews and initData, so subclass code they reach, such as openActivity or
		// adapters built from context, gets a non-null value.
		context = this;
		initViews();
		initData();
		// Measured only after initViews and initData return, so getScreenWidth gives 0 if called
		// during either of them.
		screenWidth = ((WindowManager)context
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay()
				.getWidth();
		activities.add(this);
	}
	
	
	
	LoadingDialog pendingDialog;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		activities.remove(this);
	}
}
