/*
 * Application subclass that holds process-wide static state. onCreate opens the "jewelrystore"
 * preferences and restores userId from them. It also records the main thread's handler, Thread,
 * Looper and thread id for the static getters, and creates the activity list. These statics are
 * null, or at their initial values, until onCreate has run. When called as an uncaught-exception
 * handler, it relaunches MainActivity and kills the current process.
 */
package cn.melvirio.jewelrystore.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.melvirio.jewelrystore.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application implements Thread.UncaughtExceptionHandler {

	/**
	 * "0" is the value used when no "id" is stored, and it is what SetActivity's logout sets.
	 */
	public static String userId = "0";
	public static List activityList;
	/**
	 * FunctIntroductionActivity appends this to its HTML. On window load it sets every img
	 * element's width to 100%, so images fit the WebView's width.
	 */
	public static String imageStyleScript = "<script type='text/javascript'>window.onload = function () {var imgs = document.getElementsByTagName('img');for (var i = 0; i < imgs.length; i++) {imgs[i].style.width = '100%';}  }</script>";
	public static List dataList;
	public static SharedPreferences preferences;
	public static MainActivity mainActivity;

	private static BaseApplication instance;
	private static Handler mainHandler;
	private static Thread mainThread;
	private static Looper uiLooper;
	private static int mainThreadId;

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences("jewelrystore", Context.MODE_PRIVATE);
		userId = preferences.getString("id", "0");
		instance = this;
		// The no-argument Handler binds to the looper of the calling thread. onCreate runs on the
		// main thread, so this handler posts to the UI thread.
		mainHandler = new Handler();// 在主线程创建
		mainThread = Thread.currentThread();// 获取当前主线程
		uiLooper = getMainLooper();// 获取主线程对应的消息循环
		mainThreadId = android.os.Process.myTid();// 获取当前线程的ID
		activityList = new ArrayList();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		restartApp();
	}

	public void restartApp() {
		Intent intent = new Intent(this, MainActivity.class);
		// NEW_TASK is needed because the activity is started from an Application context, not from
		// an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		// 杀死该应用进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static List getActivityList() {
		return activityList;
	}

	public static BaseApplication getInstance() {

		return instance;

	}

	public static Handler getMainHandler() {

		return mainHandler;

	}

	public static Thread getMainThread() {

		return mainThread;

	}

	public static Looper getUiLooper() {

		return uiLooper;

	}

	public static int getMainThreadId() {

		return mainThreadId;

	}

	public static void setMainActivity(MainActivity activity) {

		mainActivity = activity;

	}

	public static MainActivity getMainActivity() {

		return mainActivity;

	}

}
