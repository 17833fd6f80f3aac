/*
 * Exercises the my-center tab and the screens behind it: profile header and counters, logout,
 * nickname and sex editing, avatar capture and upload, and the two-level referral tree. Each test
 * logs in a fresh or given account, opens MainActivity on that tab or a child screen, and compares
 * what it shows with the server's user record. Child screens are launched from captured intents
 * with next, and their results come back through receiveResult on the parent's shadow.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.melvirio.jewelrystore.mycenter.MyInviterActivity;
import cn.melvirio.jewelrystore.mycenter.MyRecommendActivity;
import cn.melvirio.jewelrystore.mycenter.NickNameActivity;
import cn.melvirio.jewelrystore.mycenter.OneAgentActivity;
import cn.melvirio.jewelrystore.mycenter.PersInformatActivity;
import cn.melvirio.jewelrystore.mycenter.setting.SetActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.view.SideBar;

/** The my center tab, personal info and referrals. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Test
	public void myCenterTabShowsTheProfileWithLiveCountersAndLogsOutFromSettings() throws Exception {
		String id = newUser();
		String token = Md5Utils.md5(id);
		// Two favourites, one goods view with the user's id and one cart line give the expected
		// counters 2, 1 and 1.
		call("Collect", "uID", id, "id", "101", "token", token);
		call("Collect", "uID", id, "id", "102", "token", token);
		call("GoodsInfo", "uID", id, "id", "103");
		addToCart(id, "103", 1);
		JSONObject user = user(id);
		// The controller is kept so the activity can be paused and resumed after logout.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		settle();
		click(main, R.id.rb_mycenter);
		assertEquals(user.getString("nick_name"), text(main, R.id.text_nickname));
		assertEquals("ID:" + user.getString("user_name"), text(main, R.id.text_uID));
		assertEquals("2\n我的收藏", text(main, R.id.text_collection));
		assertEquals("1\n购物车", text(main, R.id.text_goshop));
		assertEquals("1\n我的足迹", text(main, R.id.text_myfoot));

		click(main, R.id.image_set);
		SetActivity set = next(main, SetActivity.class);
		click(set, R.id.btn_exit);
		next(set, LoginActivity.class);
		// Logging out resets the shared user id to "0", the same value logIn("0") uses for a
		// logged-out state.
		assertEquals("0", BaseApplication.userId);
		// Pausing and resuming makes the tab read the login state again, now showing the login
		// prompt and hiding the name line.
		controller.pause().resume();
		settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.text_tuchlogin).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.linea_name).getVisibility());
	}

	@Test
	public void myCenterTabLoggedOutOffersLogin() {
		logIn("0");
		MainActivity main = myCenter();
		assertEquals(View.VISIBLE, main.findViewById(R.id.text_tuchlogin).getVisibility());
		click(main, R.id.image_set);
		// While logged out the settings icon only shows a toast and starts no screen.
		assertEquals("您还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		click(main, R.id.text_tuchlogin);
		next(main, LoginActivity.class);
	}

	@Test
	public void nicknameAndSexAreSavedAndShownBack() throws Exception {
		String id = newUser();
		MainActivity main = myCenter();
		click(main, R.id.linea_name);
		PersInformatActivity pers = next(main, PersInformatActivity.class);
		assertEquals(user(id).getString("nick_name"), text(pers, R.id.text_nickname));

		click(pers, R.id.rela_nickname);
		// peek leaves the intent in the queue so next can still launch it, while asked keeps it
		// for receiveResult.
		Intent asked = shadowOf(pers).peekNextStartedActivity();
		NickNameActivity nick = next(pers, NickNameActivity.class);
		type(nick, R.id.nick_names, "小明");
		click(nick, R.id.btn_save);
		assertTrue(nick.isFinishing());
		shadowOf(pers).receiveResult(asked, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
		assertEquals("小明", text(pers, R.id.text_nickname));

		click(pers, R.id.rela_sex);
		asked = shadowOf(pers).peekNextStartedActivity();
		NickNameActivity sex = next(pers, NickNameActivity.class);
		click(sex, R.id.famale_radio);
		click(sex, R.id.btn_save);
		shadowOf(pers).receiveResult(asked, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
		assertEquals("女", text(pers, R.id.text_sex));
		// Reopening the sex screen and saving without choosing keeps "女", both on screen and on
		// the server.
		click(pers, R.id.rela_sex);
		asked = shadowOf(pers).peekNextStartedActivity();
		sex = next(pers, NickNameActivity.class);
		click(sex, R.id.btn_save);
		shadowOf(pers).receiveResult(asked, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
		assertEquals("女", text(pers, R.id.text_sex));

		JSONObject user = user(id);
		assertEquals("小明", user.getString("nick_name"));
		assertEquals("女", user.getString("user_sex"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void avatarFromCameraOrGalleryIsCroppedUploadedAndShown() throws Exception {
		String id = newUser();
		PersInformatActivity pers = start(PersInformatActivity.class);
		click(pers, R.id.rela_head);
		click(popup().findViewById(R.id.btn_take_photo));
		Intent camera = shadowOf(pers).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(pers).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(pers).getNextStartedActivity();
		// The crop request reads the file the camera was told to write to.
		assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());

		click(pers, R.id.rela_head);
		click(popup().findViewById(R.id.btn_pick_photo));
		Intent gallery = shadowOf(pers).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// A gallery pick returns a content URI, and the crop request must use it as its data.
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(pers).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		crop = shadowOf(pers).getNextStartedActivity();
		assertEquals(picked, crop.getData());

		Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		// The crop result carries the bitmap in "data"; handling it uploads the image, toasts
		// success and shows it in head_images.
		shadowOf(pers).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		settle();
		assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
		Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) pers.findViewById(R.id.head_images)).getDrawable())
				.getBitmap();
		// The centre pixel of the 300 by 300 image must still be red on screen.
		assertEquals(Color.RED, shown.getPixel(150, 150));
		String avatar = user(id).getString("avatar_src");
		assertTrue(avatar, avatar.startsWith("http"));

		myCenter();
		// Reopening the tab stores the server's avatar URL in the shared preferences.
		assertEquals(avatar, BaseApplication.preferences.getString("avatar_src", ""));
	}

	@Test
	public void referralsCountTheDownlineListItAtoZAndShowTheInviter() throws Exception {
		String me = newUser();
		// Three accounts invited directly and one through wang give 4 in all: 3 on the first
		// level, 1 on the second.
		String wang = downline(me, "王芳");
		downline(me, "Alice");
		downline(me, "张伟");
		downline(wang, "李雷");
		MainActivity main = myCenter();
		click(main, R.id.my_recom);
		MyRecommendActivity rec = next(main, MyRecommendActivity.class);
		assertEquals("我推荐的会员：4人", text(rec, R.id.text_number));
		assertEquals("3人", text(rec, R.id.one_agent));
		assertEquals("1人", text(rec, R.id.two_agent));
		click(rec, R.id.text_inviter);
		assertEquals("您还没有邀请人", ShadowToast.getTextOfLatestToast());

		click(rec, R.id.rela_oneagent);
		OneAgentActivity agents = next(rec, OneAgentActivity.class);
		ListView list = (ListView) agents.findViewById(R.id.country_lvcountry);
		// Each name sits under its initial's header, in A, W, Z order.
		assertEquals("A\nAlice\nW\n王芳\nZ\n张伟\n", visibleText(list));
		SideBar bar = (SideBar) agents.findViewById(R.id.sidrbar);
		// 25.5 slots down the bar is the middle of the 26th letter slot, which must select Z.
		float z = bar.getHeight() * (25.5f / SideBar.LETTERS.length);
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, z, 0));
		settle();
		assertEquals("Z", text(agents, R.id.dialog));
		// Position 2 is the third row, the one under Z.
		assertEquals(2, list.getSelectedItemPosition());

		// wang has an inviter, so the inviter line opens MyInviterActivity with the inviter's
		// nickname and user name.
		logIn(wang);
		main = myCenter();
		click(main, R.id.my_recom);
		rec = next(main, MyRecommendActivity.class);
		click(rec, R.id.text_inviter);
		MyInviterActivity inviter = next(rec, MyInviterActivity.class);
		JSONObject user = user(me);
		assertEquals(user.getString("nick_name"), text(inviter, R.id.text_nick));
		assertEquals(user.getString("user_name"), text(inviter, R.id.text_idstr));
	}

	/** A new account registered with the given inviter, its nickname set; returns its id. */
	private static String downline(String inviter, String nick) throws Exception {
		// register takes the inviter's id, which places the new account one level below it.
		String id = register(inviter);
		call("EditUser", "uID", id, "name", nick, "token", Md5Utils.md5(id));
		return id;
	}
}
