/*
 * Maps the four names that ActionScript calls to new function objects. The host looks a function
 * up in this map by name and calls it with this context. The functions report their results
 * through the context as status events.
 */
package com.brinetec.ane.xiaomi;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.brinetec.ane.xiaomi.function.XiaomiCenterView;
import com.brinetec.ane.xiaomi.function.XiaomiInit;
import com.brinetec.ane.xiaomi.function.XiaomiLogin;
import com.brinetec.ane.xiaomi.function.XiaomiPay;

public class XiaomiContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map with new instances is built on every call, so callers that call getFunctions
		// repeatedly get distinct objects each time.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("XiaomiInit", new XiaomiInit());
		functions.put("XiaomiLogin", new XiaomiLogin());
		functions.put("XiaomiPay", new XiaomiPay());
		functions.put("XiaomiCenterView", new XiaomiCenterView());
		return functions;
	}

	/**
	 * Holds nothing to release, so disposing does nothing.
	 */
	@Override
	public void dispose() {
	}

}
