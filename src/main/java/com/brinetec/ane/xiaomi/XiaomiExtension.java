/*
 * Extension entry point for AIR: every createContext call returns a new XiaomiContext whatever the
 * type, and initialize and dispose do nothing.
 */
package com.brinetec.ane.xiaomi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class XiaomiExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {

		return new XiaomiContext();
	}

	@Override
	public void dispose() {
	}

}
