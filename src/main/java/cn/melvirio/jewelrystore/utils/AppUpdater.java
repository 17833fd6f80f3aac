/*
 * Decides whether an update is due by comparing the installed versionName with a server string. It
 * downloads an install package on a pooled thread and then opens the package installer on the main
 * thread. The package goes to one fixed file in the external cache, which each download
 * overwrites.
 */
package cn.melvirio.jewelrystore.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

/**
 * 版本更新：比较版本号，下载安装包并打开安装界面
 * 
 */
public class AppUpdater {

	private Context context;

	public AppUpdater(Context context) {
		this.context = context;
	}

	/**
	 * 服务器版本与当前版本不同时需要更新
	 */
	public boolean isUpdateNeeded(String version) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// Any difference counts, not only a newer version: "1.9" against "1.10", or a trailing
			// space, both trigger an update.
			return !pi.versionName.equals(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 后台下载安装包，完成后打开安装界面
	 */
	public void download(final Context context, final String url) {
		ThreadUtils.startThread(new Runnable() {

			@Override
			public void run() {
				final File file = fetch(context, url);
				if (file == null) {
					return;
				}
				ThreadUtils.postToMainThread(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
						// NEW_TASK is required because the context given may not be an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			}
		});
	}

	private File fetch(Context context, String url) {
		File file = new File(context.getExternalCacheDir(), "update.apk");
		try {
			HttpResponse response = HttpUtils.getHttpClient().execute(new HttpGet(url));
			OutputStream out = new FileOutputStream(file);
			try {
				response.getEntity().writeTo(out);
			} finally {
				out.close();
			}
			// The body is written before the status is checked, so a non-200 reply still fills the
			// file, but fetch returns null and no installer opens.
			return response.getStatusLine().getStatusCode() == 200 ? file : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
