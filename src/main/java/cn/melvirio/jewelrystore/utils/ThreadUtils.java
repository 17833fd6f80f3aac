/*
 * Runs tasks on a shared cached pool and posts tasks to the main thread through BaseApplication's
 * handler.
 */
package cn.melvirio.jewelrystore.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具：后台线程执行任务，主线程更新界面
 * 
 */
public class ThreadUtils {

	/**
	 * Reuses idle threads and creates a new one whenever none is free, with no upper bound.
	 */
	public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private ThreadUtils() {
	}

	/**
	 * 在后台线程执行任务
	 */
	public static void startThread(Runnable task) {
		EXECUTOR.execute(task);
	}

	/**
	 * 在主线程执行任务
	 */
	public static void postToMainThread(Runnable task) {
		BaseApplication.getMainHandler().post(task);
	}

}
