package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

/**
 * Stand-in for the Xiaomi game SDK, a sign-in and billing service. Init keeps the app info and
 * opens the entrance page; login answers at once that nobody is signed in (-102), and payment
 * answers unpaid (-18003). Only a test's own call sets another answer.
 */
public class MiCommplatform {
	private static final MiCommplatform INSTANCE = new MiCommplatform();
	private static MiAppInfo appInfo;
	private static int loginCode;
	private static MiAccountInfo loginAccount;
	private static int payCode;

	static {
		reset();
	}

	public static void Init(Context context, MiAppInfo info) {
		appInfo = info;
	}

	public static MiCommplatform getInstance() {
		return INSTANCE;
	}

	public boolean canOpenEntrancePage() {
		return appInfo != null;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(loginCode, loginAccount);
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline info, Bundle bundle,
			OnPayProcessListener listener) {
		listener.finishPayProcess(payCode);
	}

	/** The app info that Init was given, or null before Init. */
	public static MiAppInfo getAppInfo() {
		return appInfo;
	}

	/** For tests only. */
	public static void setLoginAnswer(int code, MiAccountInfo account) {
		loginCode = code;
		loginAccount = account;
	}

	/** For tests only. */
	public static void setPayAnswer(int code) {
		payCode = code;
	}

	/** Back to the state before Init, with the stand-in's own answers. */
	public static void reset() {
		appInfo = null;
		setLoginAnswer(-102, null);
		setPayAnswer(-18003);
	}
}
