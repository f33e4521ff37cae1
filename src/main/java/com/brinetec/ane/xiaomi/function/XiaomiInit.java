/*
 * Builds an app-info record from three ActionScript arguments (numeric app id, app key, pay mode)
 * and passes it, with the current activity, to MiCommplatform.Init. Progress and errors go to the
 * Android log and also back as status events with TAG as the code. It returns null.
 */
package com.brinetec.ane.xiaomi.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.PayMode;

/*
 * SDK初始化
 * 
 * */
public class XiaomiInit implements FREFunction {
	private FREContext _context;	
	private String TAG="XiaomiInitSdk";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_context = context;
		sendMsgBacktoAS("begin init sdk");
		
		try{
			int appId         = args[0].getAsInt();
		    String appKey     = args[1].getAsString();
		    String payMode    = args[2].getAsString();
		    
		    MiAppInfo appInfo = new MiAppInfo(); 
		    appInfo.setAppId(appId);
		    appInfo.setAppKey(appKey);
		    appInfo.setAppType(MiGameType.online);
		    // Only the exact string "custom" selects custom pay mode; any other value, including a
		    // different case, falls back to simple.
		    if(payMode.equals("custom")){
		    	 appInfo.setPayMode(PayMode.custom);
		    }else{
		    	 appInfo.setPayMode(PayMode.simple);
		    }
		   
		    sendMsgBacktoAS("start init sdk:appId="+appId+" payMode="+payMode);
		    
			MiCommplatform.Init(_context.getActivity(), appInfo);
		}catch(Exception e){
			// Too few arguments, a wrong type or a null pay mode string all end up here, and Init
			// is then skipped.
			sendMsgBacktoAS("参数错误,tags:"+e.getMessage());
		}
		
        return null;
	}
	
	private void sendMsgBacktoAS(String msg) {
		Log.d(TAG, msg);
		_context.dispatchStatusEventAsync(TAG, msg);  
	}
}
