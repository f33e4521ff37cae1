package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game SDK's payment mode. */
public enum PayMode {
	custom, simple
}
