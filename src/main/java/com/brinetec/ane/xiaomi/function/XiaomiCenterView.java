/*
 * A function called from ActionScript that opens the SDK's entrance page by starting an activity
 * with a fixed intent action, but only when MiCommplatform reports that the page can be opened.
 * Otherwise it shows a short toast and sends the same text on the "debug" status channel. It
 * always returns null, so ActionScript learns the outcome only from status events.
 */
package com.brinetec.ane.xiaomi.function;

import android.content.Intent;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

/*
 * 打开小米的游戏管理界面
 * 
 * */
public class XiaomiCenterView implements FREFunction {
	private FREContext _context;	

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		// Saved in a field because sendDebugMsgBacktoAS reads the context from here, not from a
		// parameter.
		_context = context;
		boolean bIsAccessable = MiCommplatform.getInstance().canOpenEntrancePage();
		if (bIsAccessable) {
			Intent intent = new Intent();
			intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
			sendDebugMsgBacktoAS("Xiaomi show centerview: startActivity");
			_context.getActivity().startActivity(intent);
		} else {
			Toast.makeText(_context.getActivity(),
					"入口不可用,请升级小米游戏安全插件到最新版本", Toast.LENGTH_SHORT)
					.show();
			sendDebugMsgBacktoAS("Xiaomi show centerview: 入口不可用,请升级小米游戏安全插件到最新版本");
		}
		
        return null;
	}
	
	private void sendDebugMsgBacktoAS(String msg) {
		_context.dispatchStatusEventAsync("debug", msg);  
	}

}
