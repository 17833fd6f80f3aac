/*
 * Robolectric tests that drive the account screens through AppDriver against the shop server. Each
 * test makes its own account or phone number, types into fields, clicks, checks the latest toast,
 * and then confirms the outcome with direct server calls. Verification codes are read from each
 * screen's verifyCode field by reflection. Countdown timers are cancelled right after a code is
 * requested, so the countdown does not run during the rest of the test.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.melvirio.jewelrystore.mycenter.MyInviterActivity;
import cn.melvirio.jewelrystore.mycenter.MyRecommendActivity;
import cn.melvirio.jewelrystore.mycenter.SecuSetActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.Md5Utils;

/** Register, log in, forgot password, bind phone, change password, pay password, security settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Test
	public void registerWithTheServersCodeLogsInWithTheProfileSaved() throws Exception {
		// Starts from the login screen's register button, as a user would, instead of opening the
		// register screen directly.
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.regist_btn);
		RegisterActivity reg = next(login, RegisterActivity.class);
		String phone = newPhone();
		type(reg, R.id.edit_phone, phone);
		click(reg, R.id.btn_code);
		reg.timer.cancel();
		type(reg, R.id.edit_code, sentCode(reg));
		type(reg, R.id.edit_newposs, "abc123");
		type(reg, R.id.edit_sureposs, "abc123");
		click(reg, R.id.btn_regist);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		next(reg, MainActivity.class);
		assertTrue(reg.isFinishing());
		// The saved id preference must equal BaseApplication.userId, which shows that registering
		// also logged the app in.
		assertEquals(phone, BaseApplication.preferences.getString("telephone", ""));
		assertEquals(BaseApplication.preferences.getString("id", ""), BaseApplication.userId);
		// A direct server login with the typed password shows that the account exists with that
		// password.
		assertEquals("200", serverLogIn(phone, "abc123").getString("code"));
	}

	@Test
	public void registerChecksItsInputsAndTakesTheReferrersShownId() throws Exception {
		// newUser leaves the app logged in as the inviter. shownId is the ID text on the my-center
		// tab with its "ID:" prefix removed. It is typed as the referrer, and invite_user_id must
		// still equal the inviter's user id.
		String inviter = newUser();
		String shownId = text(myCenter(), R.id.text_uID).substring("ID:".length());
		RegisterActivity reg = start(RegisterActivity.class);
		click(reg, R.id.btn_code);
		assertToast("请输入手机号");
		// 1380000 has only seven digits, so it fails the phone check both when requesting a code
		// and when registering.
		type(reg, R.id.edit_phone, "1380000");
		click(reg, R.id.btn_code);
		assertToast("请输入正确的手机号");
		click(reg, R.id.btn_regist);
		assertToast("请输入正确的手机号");
		String phone = newPhone();
		type(reg, R.id.edit_phone, phone);
		click(reg, R.id.btn_code);
		reg.timer.cancel();
		click(reg, R.id.btn_regist);
		assertToast("密码不能为空");
		type(reg, R.id.edit_newposs, "abc123");
		type(reg, R.id.edit_sureposs, "abc124");
		click(reg, R.id.btn_regist);
		assertToast("两次输入的密码不一致");
		type(reg, R.id.edit_sureposs, "abc123");
		// Picks a code that is certain to differ from the one sent: 000001 if the server sent
		// 000000, otherwise 000000.
		type(reg, R.id.edit_code, "000000".equals(sentCode(reg)) ? "000001" : "000000");
		click(reg, R.id.btn_regist);
		assertToast("验证码不正确，请重新输入");
		type(reg, R.id.edit_code, sentCode(reg));
		// An inviter ID that the test expects no account to have.
		type(reg, R.id.edit_recom, "99999999");
		click(reg, R.id.btn_regist);
		assertToast("推荐人不存在");
		type(reg, R.id.edit_recom, shownId);
		click(reg, R.id.btn_regist);
		assertToast("注册成功");
		assertEquals(inviter, BaseApplication.preferences.getString("invite_user_id", ""));
		// The new account's inviter page must show the inviter's shown ID. After switching to the
		// inviter, that account must count one recommended member.
		MainActivity main = myCenter();
		click(main, R.id.my_recom);
		MyRecommendActivity rec = next(main, MyRecommendActivity.class);
		click(rec, R.id.text_inviter);
		assertEquals(shownId, text(next(rec, MyInviterActivity.class), R.id.text_idstr));
		// logIn only sets the id preference and userId, so accounts switch without going through
		// the login screen.
		logIn(inviter);
		main = myCenter();
		click(main, R.id.my_recom);
		assertEquals("我推荐的会员：1人", text(next(main, MyRecommendActivity.class), R.id.text_number));
	}

	@Test
	public void logInWithPhoneAndPasswordOpensMainAsThatUser() throws Exception {
		String id = newUser();
		String phone = phoneOf(id);
		// Id "0" means logged out. The wrong-password step below must leave it at "0".
		logIn("0");
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.btn_login);
		assertToast("请输入账号");
		type(login, R.id.edit_username, phone);
		click(login, R.id.btn_login);
		assertToast("请输入密码");
		// A seven-digit number with a password present reaches the phone-format check.
		type(login, R.id.edit_username, "1380000");
		type(login, R.id.edit_possword, "123456");
		click(login, R.id.btn_login);
		assertToast("请输入正确的手机号");
		type(login, R.id.edit_username, phone);
		type(login, R.id.edit_possword, "654321");
		click(login, R.id.btn_login);
		assertToast("密码错误");
		assertEquals("0", BaseApplication.userId);
		type(login, R.id.edit_possword, "123456");
		click(login, R.id.btn_login);
		assertToast("登录成功");
		next(login, MainActivity.class);
		assertEquals(id, BaseApplication.userId);
		// Login saves the phone under user_name, while registration saves it under telephone.
		assertEquals(phone, BaseApplication.preferences.getString("user_name", ""));
	}

	@Test
	public void forgotPasswordSetsANewOneThatLogsIn() throws Exception {
		String phone = phoneOf(newUser());
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.text_forget);
		ForgotPosActivity forgot = next(login, ForgotPosActivity.class);
		click(forgot, R.id.btn_next);
		assertToast("请输入手机号");
		type(forgot, R.id.edit_phone, phone);
		// A code typed before any code was requested must be rejected.
		type(forgot, R.id.edit_code, "0");
		click(forgot, R.id.btn_next);
		assertToast("验证码不正确，请重新输入");
		click(forgot, R.id.btn_code);
		forgot.countdownTimer.cancel();
		type(forgot, R.id.edit_code, "x");
		click(forgot, R.id.btn_next);
		assertToast("验证码不正确，请重新输入");
		type(forgot, R.id.edit_code, sentCode(forgot));
		click(forgot, R.id.btn_next);
		// The correct code reveals the new-password section instead of finishing the screen.
		assertEquals(View.VISIBLE, forgot.findViewById(R.id.poss_linear).getVisibility());
		type(forgot, R.id.edit_poss, "new789");
		type(forgot, R.id.edit_sureposs, "new780");
		click(forgot, R.id.btn_next);
		assertToast("两次输入的密码不一致");
		type(forgot, R.id.edit_sureposs, "new789");
		click(forgot, R.id.btn_next);
		assertTrue(forgot.isFinishing());
		assertEquals("200", serverLogIn(phone, "new789").getString("code"));
		// The old password 123456 is now refused with the server's password-error message.
		assertEquals("密码错误", serverLogIn(phone, "123456").getString("message"));
	}

	@Test
	public void securitySettingsOpenThePasswordPhoneAndPayPasswordScreens() {
		// Only an account has to exist. Each click must start the expected screen, checked through
		// the next started activity.
		newUser();
		SecuSetActivity secu = start(SecuSetActivity.class);
		click(secu, R.id.text_updata);
		next(secu, UpdataPossActivity.class);
		click(secu, R.id.bind_text);
		next(secu, BindPhoneActivity.class);
		click(secu, R.id.pay_text);
		next(secu, PayPosswordActivity.class);
	}

	@Test
	public void bindPhoneChecksTheCodeAndTheProfileShowsTheNewPhone() throws Exception {
		String id = newUser();
		BindPhoneActivity bind = start(BindPhoneActivity.class);
		// With no phone and no code entered, the missing code is reported.
		click(bind, R.id.btn_phonebind);
		assertToast("请输入验证码");
		String phone = newPhone();
		type(bind, R.id.edit_phone, phone);
		click(bind, R.id.btn_code);
		bind.countdownTimer.cancel();
		type(bind, R.id.edit_code, "x");
		click(bind, R.id.btn_phonebind);
		assertToast("验证码错误");
		type(bind, R.id.edit_code, sentCode(bind));
		click(bind, R.id.btn_phonebind);
		assertTrue(bind.isFinishing());
		// After the screen finishes, the server profile's telephone must hold the new phone.
		assertEquals(phone, user(id).getString("telephone"));
	}

	@Test
	public void changePasswordChecksTheOldOneThenLogsOut() throws Exception {
		String id = newUser();
		String phone = phoneOf(id);
		UpdataPossActivity upd = start(UpdataPossActivity.class);
		click(upd, R.id.btn_sure);
		assertToast("请输入原密码");
		// 000000 is not the account's password 123456, so the old-password check fails once the
		// new entries match.
		type(upd, R.id.edit_old, "000000");
		click(upd, R.id.btn_sure);
		assertToast("请输入新密码");
		type(upd, R.id.text_newpos, "pw2468");
		type(upd, R.id.edit_sure, "pw2460");
		click(upd, R.id.btn_sure);
		assertToast("两次输入的密码不一致");
		type(upd, R.id.edit_sure, "pw2468");
		click(upd, R.id.btn_sure);
		// The old password is checked only after the two new entries match.
		assertToast("原密码错误");
		type(upd, R.id.edit_old, "123456");
		click(upd, R.id.btn_sure);
		// Success logs the app out: it opens login and userId returns to "0".
		next(upd, LoginActivity.class);
		assertTrue(upd.isFinishing());
		assertEquals("0", BaseApplication.userId);
		assertEquals("200", serverLogIn(phone, "pw2468").getString("code"));
	}

	@Test
	public void payPasswordIsSetThenChangedWithTheOldOne() throws Exception {
		String id = newUser();
		PayPosswordActivity pay = start(PayPosswordActivity.class);
		// With no pay password set, the title asks to set one and the old-password row is hidden.
		assertEquals("设置支付密码", text(pay, R.id.text_pay));
		assertEquals(View.GONE, pay.findViewById(R.id.linear_older).getVisibility());
		click(pay, R.id.btn_surepay);
		assertToast("请输入新密码");
		type(pay, R.id.text_paynewpos, "12345");
		click(pay, R.id.btn_surepay);
		// A pay password must be exactly six digits; 12345 has five.
		assertToast("支付密码须为6位数字");
		type(pay, R.id.text_paynewpos, "135790");
		type(pay, R.id.text_paysurepos, "135791");
		click(pay, R.id.btn_surepay);
		assertToast("两次输入的密码不一致");
		type(pay, R.id.text_paysurepos, "135790");
		click(pay, R.id.btn_surepay);
		assertTrue(pay.isFinishing());
		// Once a pay password is set, the server reports is_pay_pwd as the string True.
		assertEquals("True", user(id).getString("is_pay_pwd"));

		pay = start(PayPosswordActivity.class);
		// On the second opening a pay password exists, so the old-password row is shown.
		assertEquals(View.VISIBLE, pay.findViewById(R.id.linear_older).getVisibility());
		type(pay, R.id.text_paynewpos, "246800");
		type(pay, R.id.text_paysurepos, "246800");
		click(pay, R.id.btn_surepay);
		// An empty old password fails even when the new entries match.
		assertToast("密码不能为空");
		type(pay, R.id.text_payoldpos, "1357");
		click(pay, R.id.btn_surepay);
		assertToast("支付密码须为6位数字");
		type(pay, R.id.text_payoldpos, "111111");
		click(pay, R.id.btn_surepay);
		assertToast("原支付密码错误");
		type(pay, R.id.text_payoldpos, "135790");
		click(pay, R.id.btn_surepay);
		assertTrue(pay.isFinishing());
		// The server accepting 246800 as the old pay password proves the change took effect; the
		// token is the MD5 of the user id.
		assertEquals("200", call("PayPwdEdit", "uID", id, "oldPwd", encrypt("246800"), "pwd",
				encrypt("246800"), "token", Md5Utils.md5(id)).getString("code"));
	}

	private static void assertToast(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		// Reset clears the recorded toasts, so a later expected toast that never appears fails
		// instead of matching an old one.
		ShadowToast.reset();
	}

	/** The code the server sent for the screen's phone (the app keeps it to compare with what is typed). */
	private static String sentCode(Activity activity) throws Exception {
		java.lang.reflect.Field f = activity.getClass().getDeclaredField("verifyCode");
		f.setAccessible(true);
		return (String) f.get(activity);
	}

	private static String phoneOf(String id) throws Exception {
		return user(id).getString("user_name");
	}

	/**
	 * Logs in on the server directly, with the password encrypted as the screens send it and the
	 * token set to the MD5 of the phone.
	 */
	private static JSONObject serverLogIn(String phone, String password) {
		return call("Login", "username", phone, "password", encrypt(password), "token",
				Md5Utils.md5(phone));
	}
}
