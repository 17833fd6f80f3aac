package cn.melvirio.jewelrystore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cn.melvirio.jewelrystore.activity.GoodsDetailActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.EncryptUtils;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

/** Drives the app in tests: starts screens as the app does, waits for its work, and makes accounts. */
public final class AppDriver {

	public static final String SERVICE = "http://www.shop.example/appservice.asmx/";
	/**
	 * The clock seeds the counter so that runs do not reuse numbers. For example, 1234567890123 ms
	 * mod 10^8 is 67890123, and times 10 that is 678901230.
	 */
	private static final AtomicLong phones = new AtomicLong(System.currentTimeMillis() % 100000000L * 10);

	private AppDriver() {
	}

	/** Runs AsyncTasks, one thread each, so that a task counts as pending from execute() on. */
	private static final ThreadPoolExecutor TASKS = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 0, TimeUnit.SECONDS,
			new SynchronousQueue<Runnable>());

	/**
	 * Lets the app's background threads and AsyncTasks end with their task (no idle thread can take a
	 * new one unseen), so a pool with no thread has nothing pending.
	 */
	private static void watchThreads() {
		((ThreadPoolExecutor) ThreadUtils.EXECUTOR).setKeepAliveTime(0, TimeUnit.SECONDS);
		// Every AsyncTask then runs on TASKS. Its SynchronousQueue hands each task straight to a
		// fresh thread, so the pool size counts the tasks still pending.
		ShadowPausedAsyncTask.overrideExecutor(TASKS);
	}

	/** Runs the main looper until the app's background threads and AsyncTasks are done and nothing is due. */
	public static void settle() {
		// Repeating this is harmless, and it lets settle() work in tests that never called
		// start().
		watchThreads();
		ThreadPoolExecutor threads = (ThreadPoolExecutor) ThreadUtils.EXECUTOR;
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// 3000 rounds of about 5 ms sleep bound the wait at roughly 15 seconds before it fails.
		for (int i = 0; i < 3000; i++) {
			main.idle();
			// All three must hold in the same round, because the idle looper can start background
			// work and a finishing thread can post to the looper.
			if (threads.getPoolSize() == 0 && TASKS.getPoolSize() == 0 && main.isIdle()) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("the app's background work did not end");
	}

	/** Lets time pass on the main looper (delayed messages run), then settles. */
	public static void pass(long millis) {
		// Advancing the looper's clock runs the messages that fall due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
		settle();
	}

	public static <T extends Activity> T start(Class<T> type) {
		return start(type, null);
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// This is set before setup() so that threads started in onCreate already end with their
		// task.
		watchThreads();
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** Starts the screen the given one asked for last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so each started screen can be
		// followed only once.
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return start(type, intent);
	}

	/** Main with the my-center tab shown, as the user opens it. */
	public static MainActivity myCenter() {
		MainActivity main = start(MainActivity.class);
		click(main, R.id.rb_mycenter);
		return main;
	}

	/** The content of the popup window the app showed last, which is still showing. */
	public static View popup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (!popup.isShowing()) {
			throw new AssertionError("the latest popup window is not showing");
		}
		return popup.getContentView();
	}

	public static void click(View view) {
		// A CompoundButton toggles on performClick even with no listener, so a false result is
		// accepted for it.
		if (!view.performClick() && !(view instanceof CompoundButton)) {
			throw new AssertionError("nothing handles a click on " + view);
		}
		settle();
	}

	public static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The HTML the WebView was last given to show. */
	public static String html(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	/** The goods page, opened with its goods id as the goods lists open it. */
	public static GoodsDetailActivity goodsPage(String goodsId) {
		return start(GoodsDetailActivity.class, new Intent().putExtra("goodsID", goodsId));
	}

	/** The page the pager shows now: the child laid out at the current item's place. */
	public static View shownPage(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Pages sit one pager width apart, so the shown page starts at currentItem times
			// width. For example, item 2 on a 720 px pager starts at 1440.
			if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shown");
	}

	/** The text of every shown TextView under the view, one per line. */
	public static String visibleText(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		// A view that is INVISIBLE or GONE is skipped together with everything under it.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}

	/** A phone number no account has yet. */
	public static String newPhone() {
		// The number is taken mod 10^8 and padded to 8 digits. For example, 678901231 becomes
		// "13978901231", 11 digits in all.
		return "139" + String.format("%08d", phones.incrementAndGet() % 100000000L);
	}

	/** Registers a new account on the server with password 123456 and logs the app in as it; returns the user id. */
	public static String newUser() {
		return logIn(register("0"));
	}

	/** Registers a new account on the server with password 123456 and that inviter ("0" for none); returns its id. */
	public static String register(String inviter) {
		String phone = newPhone();
		// A code is requested first. The MD5 of the number is the token the server takes with it.
		call("GetVerifyCode", "tel", phone, "token", Md5Utils.md5(phone));
		JSONObject user = call("Regiser", "username", phone, "password", encrypt("123456"), "rID", inviter, "token",
				Md5Utils.md5(phone));
		// The new account's id is the "id" of the first element of data.
		return user.optJSONArray("data").optJSONObject(0).optString("id");
	}

	/** The app's encryption of a form value, as its screens send it. */
	public static String encrypt(String text) {
		return EncryptUtils.encrypt(text).replace("\n", "");
	}

	/** The user's profile on the server. */
	public static JSONObject user(String id) throws Exception {
		return call("GetUserInfo", "uID", id, "token", Md5Utils.md5(id)).getJSONArray("data").getJSONObject(0);
	}

	/** Logs the app in as the given user, as LoginActivity leaves it. */
	public static String logIn(String userId) {
		// commit() writes synchronously, so a screen started right after reads the saved id. The
		// static field is set as well.
		BaseApplication.preferences.edit().putString("id", userId).commit();
		BaseApplication.userId = userId;
		return userId;
	}

	public static void addToCart(String user, String goods, int num) {
		addToCart(user, goods, "", num);
	}

	/** Adds the goods in that sku to the user's cart on the server; returns the cart line's id. */
	public static String addToCart(String user, String goods, String sku, int num) {
		return call("CartAdd", "token", Md5Utils.md5(user), "id", goods, "uID", user, "sku", sku, "num", "" + num)
				.optJSONArray("data").optJSONObject(0).optString("id");
	}

	/** The user's cart lines on the server, newest first. */
	public static JSONArray cart(String user) throws Exception {
		JSONObject answer = call("CartList", "token", Md5Utils.md5(user), "uID", user);
		// Any code other than "200" is treated as an empty cart.
		return answer.getString("code").equals("200") ? answer.getJSONArray("data") : new JSONArray();
	}

	/** The seller credits the user with income points. */
	public static void reward(String user, String value) throws Exception {
		shop("/seller/reward?uID=" + user + "&value=" + value);
	}

	/** Opens a path of the shop's own site, as the seller or a payment service would. */
	public static void shop(String path) throws Exception {
		// Opening and closing the stream is enough to send the GET. The body is never read.
		new URL("http://www.shop.example" + path).openStream().close();
	}

	/** Stops the shop server that the test run started; startServer() brings it back. */
	public static void stopServer() {
		server("stop");
	}

	public static void startServer() {
		server("ensureStarted");
	}

	/** The server runs outside Robolectric's class loader: its own ShopServer class is the system one. */
	private static void server(String method) {
		try {
			// The method is invoked with a null receiver, so it must be static and take no
			// parameters.
			ClassLoader.getSystemClassLoader().loadClass("shopserver.ShopServer").getMethod(method).invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Calls the shop server directly with form parameters (name, value, ...), returning its answer. */
	public static JSONObject call(String method, String... params) {
		try {
			StringBuilder body = new StringBuilder();
			// Parameters come in name/value pairs. An odd count goes past the end of the array and
			// surfaces as a RuntimeException.
			for (int i = 0; i < params.length; i += 2) {
				body.append(i == 0 ? "" : "&").append(URLEncoder.encode(params[i], "UTF-8")).append('=')
						.append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(SERVICE + method).openConnection();
			// Writing a body makes this a POST.
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = c.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = c.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return new JSONObject(bytes.toString("UTF-8"));
		} catch (Exception e) {
			// Every failure, including an HTTP error status reported by getInputStream, surfaces
			// unchecked.
			throw new RuntimeException(e);
		}
	}
}
