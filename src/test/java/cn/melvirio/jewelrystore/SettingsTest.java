/*
 * Robolectric tests that open the settings screen as a new user from the my-center tab and check
 * each entry against the shop service's own answers. The tests cover the about-us and introduction
 * texts, the help page, feedback, sharing and the version check. Expected texts, phone numbers,
 * URLs and versions are read with call(...) at test time rather than fixed, so the tests follow
 * whatever the service holds. The private helpers below open settings, run one share-dialog tap
 * and read a dialog's text.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.UpdateDialog;
import cn.melvirio.jewelrystore.mycenter.setting.AboutUsActivity;
import cn.melvirio.jewelrystore.mycenter.setting.FeedBackActivity;
import cn.melvirio.jewelrystore.mycenter.setting.FunctIntroductionActivity;
import cn.melvirio.jewelrystore.mycenter.setting.SetActivity;
import cn.melvirio.jewelrystore.mycenter.setting.UserHelpActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void aboutUsShowsTheShopsTextQrCodeAndPhoneAndCallsIt() throws Exception {
		SetActivity set = settings();
		click(set, R.id.about_text);
		AboutUsActivity about = next(set, AboutUsActivity.class);
		JSONObject shop = call("AboutMe").getJSONArray("data").getJSONObject(0);
		// Only the start is compared, so anything the screen appends after the shop's text does
		// not fail the test.
		assertTrue(html(about, R.id.about_contents).startsWith(shop.getString("aboutme")));
		assertEquals(about.getString(R.string.kefu_phone) + shop.getString("tel"), text(about, R.id.phone_call));
		ImageView qr = (ImageView) about.findViewById(R.id.image_view);
		// The QR image is not yet a BitmapDrawable when the screen opens, so this waits up to 500
		// rounds of 10 ms (about 5 s), settling pending work each round, before asserting.
		for (int i = 0; i < 500 && !(qr.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(10);
			settle();
		}
		assertTrue(qr.getDrawable() instanceof BitmapDrawable);
		click(about, R.id.phone_call);
		// The dial intent is the activity started by the phone click, not a dialog, so it is read
		// from the shadow's started-activity queue.
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + shop.getString("tel"), call.getDataString());

		// This goes back to the same settings activity, so the introduction is opened from
		// settings and not from the about-us screen.
		click(set, R.id.text_funct_introd);
		FunctIntroductionActivity intro = next(set, FunctIntroductionActivity.class);
		assertTrue(html(intro, R.id.web_view).startsWith(shop.getString("introduction")));
	}

	@Test
	public void userHelpLoadsTheServersHelpPageWhetherOrNotSettingsPassedIt() throws Exception {
		String help = call("GetInfo").getJSONObject("data").getString("helpurl");
		SetActivity set = settings();
		click(set, R.id.text_help);
		UserHelpActivity page = next(set, UserHelpActivity.class);
		assertEquals(help, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		// When started directly, without whatever settings put in the intent, the help page must
		// still load the service's helpurl.
		page = start(UserHelpActivity.class);
		assertEquals(help, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void feedbackRefusesAnEmptyTextAndSendsAnother() {
		SetActivity set = settings();
		click(set, R.id.text_feedback);
		FeedBackActivity feedback = next(set, FeedBackActivity.class);
		// Text of only spaces counts as empty: the toast asks for a suggestion and the screen
		// stays open.
		type(feedback, R.id.editsend, "   ");
		click(feedback, R.id.text_send);
		assertEquals(feedback.getString(R.string.pls_suggest), ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		type(feedback, R.id.editsend, "希望增加更多款式");
		click(feedback, R.id.text_send);
		// This is the success message the service's Suggest answers with, so the text really
		// reached the service.
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void shareOffersFivePlatformsReportsTheirOutcomeAndSendsAnSms() {
		SetActivity set = settings();
		// Place 0 reports the WeChat client as unavailable and place 2 reports a failed share,
		// because the ShareSDK stubs have no valid client and answer every share with onError.
		assertEquals(set.getString(R.string.wechat_client_inavailable), share(set, 0));
		assertEquals(set.getString(R.string.share_failed), share(set, 2));
		// Place 4 sends no toast to check; it starts the SMS composer for a result with request
		// code 1002 and the app's invitation text as the body.
		share(set, 4);
		ShadowActivity.IntentForResult sms = shadowOf(set).getNextStartedActivityForResult();
		assertEquals(1002, sms.requestCode);
		assertEquals(set.getString(R.string.please_use), sms.intent.getStringExtra("sms_body"));
	}

	@Test
	public void checkForUpdateSaysUpToDateOrDownloadsTheServersVersion() throws Exception {
		JSONObject info = call("GetInfo").getJSONObject("data");
		SetActivity set = settings();
		click(set, R.id.text_versionupda);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(set.getString(R.string.verupdata_str), dialogText(dialog, R.id.text_view));
		assertFalse(dialog.findViewById(R.id.btn_sureupda).isShown());
		click(dialog.findViewById(R.id.btn_cancel));
		assertFalse(dialog.isShowing());

		// Lowering the installed versionName to 0.9 makes the service's version newer, so the
		// second check offers an update instead of the up-to-date text.
		shadowOf(set.getPackageManager()).getInternalMutablePackageInfo(set.getPackageName()).versionName = "0.9";
		click(set, R.id.text_versionupda);
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("当前版本:0.9\n\n新版本：" + info.getString("version"), dialogText(dialog, R.id.text_view));
		click(dialog.findViewById(R.id.btn_sureupda));
		Intent install = shadowOf(set).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer the app saved must hold exactly the bytes served at GetInfo's appurl.
		assertArrayEquals(read(info.getString("appurl")), Files.readAllBytes(new File(install.getData().getPath()).toPath()));

		// The installed version is still 0.9, so the main screen should offer the update by
		// itself; any shown UpdateDialog that is still open and names the service's version
		// passes.
		start(MainActivity.class);
		boolean offered = false;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			offered |= shown instanceof UpdateDialog && shown.isShowing()
					&& dialogText(shown, R.id.text_view).endsWith("新版本：" + info.getString("version"));
		}
		assertTrue(offered);
	}

	/** A new user's settings, opened from the my-center tab. */
	private static SetActivity settings() {
		newUser();
		MainActivity main = myCenter();
		click(main, R.id.image_set);
		return next(main, SetActivity.class);
	}

	/** Opens the share dialog, taps the platform at that place and returns the toast it leaves. */
	private static String share(SetActivity set, int place) {
		click(set, R.id.text_share);
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.grid_view);
		// The share grid must hold five platforms; the place index picks the grid child to tap.
		assertEquals(5, grid.getAdapter().getCount());
		click(grid.getChildAt(place).findViewById(R.id.text_sharesdk));
		// Tapping a platform closes the share dialog before its outcome is reported.
		assertFalse(dialog.isShowing());
		return ShadowToast.getTextOfLatestToast();
	}

	private static String dialogText(Dialog dialog, int id) {
		return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
	}

	private static byte[] read(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stream is copied one byte at a time until read returns -1 at its end.
		for (int b; (b = in.read()) >= 0;) {
			out.write(b);
		}
		in.close();
		return out.toByteArray();
	}
}
