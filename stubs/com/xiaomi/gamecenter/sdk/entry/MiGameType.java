package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi game SDK's kind of game. */
public enum MiGameType {
	online
}
