/*
 * Runs each of the four functions through a context from a real XiaomiExtension, on a Robolectric
 * Activity, against the stub MiCommplatform. The stub's static answers are set per test. Each call
 * first clears the context's event list, so the assertions see only that call's status events. The
 * tests check event codes and levels, the JSON each function reports, and the SDK state left
 * behind: the app info, the started activity or the toast.
 */
package com.brinetec.ane.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.PayMode;

@RunWith(RobolectricTestRunner.class)
public class XiaomiExtensionTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		// MiCommplatform keeps static state across tests. Without this reset, one test's Init or
		// chosen answers would leak into the next, and the default answers (-102 for login, -18003
		// for pay) would not hold.
		MiCommplatform.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new XiaomiExtension().createContext("");
		context.setActivity(activity);
	}

	private List<String[]> call(String name, FREObject... args) {
		// getStatusEvents returns the context's own live list, so clearing it drops earlier
		// events, and the list returned below is that same list.
		context.getStatusEvents().clear();
		context.getFunctions().get(name).call(context, args);
		return context.getStatusEvents();
	}

	private static void assertEvent(String code, String level, String[] event) {
		assertEquals(code, event[0]);
		assertEquals(level, event[1]);
	}

	/**
	 * The last event must carry the function name as its code, and its level is parsed as the JSON
	 * answer.
	 */
	private JSONObject lastJson(String name, FREObject... args) throws Exception {
		List<String[]> events = call(name, args);
		String[] last = events.get(events.size() - 1);
		assertEquals(name, last[0]);
		return new JSONObject(last[1]);
	}

	private List<String[]> init(String payMode) {
		return call("XiaomiInit", FREObject.newObject(2882303), FREObject.newObject("key"),
				FREObject.newObject(payMode));
	}

	/**
	 * Supplies the seven arguments in order: bill number, pay info, price, user id, level, user
	 * name and server id, as the two debug lines in the pay test show. The price is a parameter so
	 * a test can pass a String where an int is read.
	 */
	private FREObject[] payArgs(FREObject price) {
		return new FREObject[] { FREObject.newObject("bill-1"), FREObject.newObject("gems"), price,
				FREObject.newObject("role-7"), FREObject.newObject(12), FREObject.newObject("Liu"),
				FREObject.newObject("s3") };
	}

	@Test
	public void initReportsAndInitialisesTheSdk() {
		List<String[]> events = init("custom");

		assertEquals(2, events.size());
		assertEvent("XiaomiInitSdk", "begin init sdk", events.get(0));
		assertEvent("XiaomiInitSdk", "start init sdk:appId=2882303 payMode=custom", events.get(1));
		MiAppInfo info = MiCommplatform.getAppInfo();
		assertEquals(2882303, info.getAppId());
		assertEquals("key", info.getAppKey());
		assertEquals(PayMode.custom, info.getPayMode());

		// Only the exact lowercase "custom" chooses custom mode; "Custom" falls through to simple.
		init("Custom");
		assertEquals(PayMode.simple, MiCommplatform.getAppInfo().getPayMode());
	}

	@Test
	public void initWithABadArgumentReportsAndSkipsInit() {
		// The app id is given as a String, so reading it as an int fails. The function then
		// reports the error as its second event and never calls Init, which leaves the app info
		// null.
		List<String[]> events = call("XiaomiInit", FREObject.newObject("2882303"),
				FREObject.newObject("key"), FREObject.newObject("simple"));

		assertEquals(2, events.size());
		assertEquals("XiaomiInitSdk", events.get(1)[0]);
		assertEquals(true, events.get(1)[1].startsWith("参数错误,tags:"));
		assertNull(MiCommplatform.getAppInfo());
	}

	@Test
	public void loginReportsTheSdkAnswer() throws Exception {
		List<String[]> events = call("XiaomiLogin");

		// With the stub's default -102 answer, login gives one event. Its result is the string
		// "false", whereas pay reports a JSON boolean.
		assertEquals(1, events.size());
		JSONObject json = new JSONObject(events.get(0)[1]);
		assertEquals("XiaomiLogin", events.get(0)[0]);
		assertEquals("false", json.get("result"));
		assertEquals("登陆失败", json.get("login"));
	}

	@Test
	public void loginReportsEachCode() throws Exception {
		// Code 0 with an account reports the uid as a long, the nickname as userName and the
		// session id as session.
		MiCommplatform.setLoginAnswer(0, new MiAccountInfo(1234567890123L, "Liu", "sess-9"));
		JSONObject json = lastJson("XiaomiLogin");
		assertEquals("true", json.get("result"));
		assertEquals(1234567890123L, json.getLong("uid"));
		assertEquals("Liu", json.get("userName"));
		assertEquals("sess-9", json.get("session"));

		// Pairs of an SDK code and its expected message, read two at a time by the loop.
		String[] messages = { "-12", "取消登陆", "-18006", "登陆操作正在进行中", "-1", "未知原因" };
		for (int i = 0; i < messages.length; i += 2) {
			MiCommplatform.setLoginAnswer(Integer.parseInt(messages[i]), null);
			json = lastJson("XiaomiLogin");
			assertEquals("false", json.get("result"));
			assertEquals(messages[i + 1], json.get("login"));
		}
	}

	@Test
	public void payReportsWhatItReadAndTheSdkAnswer() throws Exception {
		List<String[]> events = call("XiaomiPay", payArgs(FREObject.newObject(60)));

		assertEquals(3, events.size());
		assertEvent("debug", "Xiaomi pay: billNo=bill-1 payInfo=gems price=60", events.get(0));
		assertEvent("debug", "Xiaomi pay: userId=role-7 userLevel=12 userName=Liu serverId=s3",
				events.get(1));
		assertEquals("XiaomiPay", events.get(2)[0]);
		JSONObject json = new JSONObject(events.get(2)[1]);
		assertEquals(false, json.get("result"));
		assertEquals("购买失败", json.get("msg"));
	}

	@Test
	public void payReportsEachCode() throws Exception {
		MiCommplatform.setPayAnswer(0);
		JSONObject json = lastJson("XiaomiPay", payArgs(FREObject.newObject(60)));
		assertEquals(true, json.get("result"));
		assertEquals("购买成功", json.get("msg"));

		// Pairs of a pay code and its expected message; 7 expects the same message as the default
		// failure.
		String[] messages = { "-18004", "取消购买", "-18006", "操作正在进行中", "7", "购买失败" };
		for (int i = 0; i < messages.length; i += 2) {
			MiCommplatform.setPayAnswer(Integer.parseInt(messages[i]));
			json = lastJson("XiaomiPay", payArgs(FREObject.newObject(60)));
			assertEquals(false, json.get("result"));
			assertEquals(messages[i + 1], json.get("msg"));
		}
	}

	@Test
	public void payWithABadArgumentAsksNoPayment() {
		List<String[]> events = call("XiaomiPay", payArgs(FREObject.newObject("60")));

		// With a String price, the read fails before any debug line or SDK call, so only the error
		// event appears.
		assertEquals(1, events.size());
		assertEquals("debug", events.get(0)[0]);
		assertEquals(true, events.get(0)[1].startsWith("参数错误,tags:"));

		FREObject[] args = payArgs(FREObject.newObject(60));
		// With the server id left out, the first debug line is still printed. The missing argument
		// then gives an error as the second event, and no payment is asked.
		events = call("XiaomiPay", args[0], args[1], args[2], args[3], args[4], args[5]);
		assertEquals(2, events.size());
		assertEquals("debug", events.get(1)[0]);
		assertEquals(true, events.get(1)[1].startsWith("参数错误,tags:"));
	}

	@Test
	public void centerViewOpensTheEntrancePageOnceInitialised() {
		// Init is needed first, because the stub opens the entrance page only once it has app
		// info.
		init("simple");
		List<String[]> events = call("XiaomiCenterView");

		assertEquals(1, events.size());
		assertEvent("debug", "Xiaomi show centerview: startActivity", events.get(0));
		assertEquals("com.xiaomi.sdk.window.SHOW_ACTIVITY",
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void centerViewBeforeInitShowsAToast() {
		// Without Init, the page cannot open. A toast shows instead, the debug event repeats its
		// text, and no activity is started.
		List<String[]> events = call("XiaomiCenterView");

		String message = "入口不可用,请升级小米游戏安全插件到最新版本";
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		assertEquals(1, events.size());
		assertEvent("debug", "Xiaomi show centerview: " + message, events.get(0));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
