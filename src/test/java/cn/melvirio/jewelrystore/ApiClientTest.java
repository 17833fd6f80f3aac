/*
 * Checks the app's ApiClient and HttpUtils against the shop server, comparing with direct
 * AppDriver calls. It covers a synchronous call with no parameters, a parameter string sent as the
 * logged-in user, an asynchronous callback, and posting again after a run of refused posts.
 */
package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ApiClient;
import app.util.Callback;
import cn.melvirio.jewelrystore.utils.HttpUtils;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@Test
	public void callsReachTheNamedMethodWithTheContentsParametersAsTheLoggedInUser() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The expected version comes from a direct call, so the test does not depend on the
		// server's actual value.
		String version = call("GetInfo").getJSONObject("data").getString("version");
		assertEquals(version, new JSONObject(ApiClient.callApi("GetInfo", "", context)).getJSONObject("data")
				.getString("version"));

		String me = newUser();
		// No user id is passed. The listing below shows that the address was stored under the user
		// that newUser logged in.
		JSONObject added = new JSONObject(ApiClient.callApi("AddInfo",
				"name=赵六&tel=13955556666&address=苏州市姑苏区人民路3号&type=2", context));
		assertEquals("200", added.getString("code"));
		// An array lets the anonymous callback store results that the test reads after settle.
		final String[] answer = new String[2];
		ApiClient.callApiAsync("UserInfoList", "type=2", context, new Callback() {

			@Override
			public void onResult(int code, String content) {
				answer[0] = String.valueOf(code);
				answer[1] = content;
			}
		});
		// settle runs until the background call and the callback it posts have completed.
		settle();
		// The callback reports code 0 here, while the server's own "200" stays inside content.
		assertEquals("0", answer[0]);
		JSONObject address = new JSONObject(answer[1]).getJSONArray("data").getJSONObject(0);
		assertEquals("赵六", address.getString("user_name"));
		assertEquals(me, address.getString("user_id"));
	}

	@Test
	public void aRefusedPostGivesItsConnectionBackSoLaterPostsStillGetThrough() {
		Context context = RuntimeEnvironment.getApplication();
		// Twenty refused posts in a row each return "02". The real post afterwards succeeds only
		// if those failures left HttpUtils able to send again.
		for (int i = 0; i < 20; i++) {
			assertEquals("02", HttpUtils.post(context, "http://www.shop.example/none"));
		}
		assertTrue(HttpUtils.post(context, SERVICE + "GetInfo").contains("\"code\":\"200\""));
	}
}
