/*
 * Starts the SDK login from ActionScript and also serves as its callback listener. call stores the
 * context and passes this object to miLogin. Later, finishLoginProcess turns the result code into
 * a JSON string and dispatches it with TAG as the event code. The callback uses the _context that
 * call sets, so call must run first.
 */
package com.brinetec.ane.xiaomi.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 登陆
 *
 * */
public class XiaomiLogin implements FREFunction,OnLoginProcessListener {
	private FREContext _context;	
	private String TAG="XiaomiLogin";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_context = context;
		MiCommplatform.getInstance().miLogin(_context.getActivity(), this);
        return null;
	}	
	

	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		JSONObject loginObj = new JSONObject();
		// Code 0 means success and carries the uid, nickname and session. Codes -102, -12, -18006
		// and any other code send result "false" with a message in the login field. Here result is
		// the string "true" or "false", not a boolean.
		switch (code) {
		    case 0:
		    	final long uid=accountInfo.getUid();
		    	final String userName=accountInfo.getNikename();
		    	final String session=accountInfo.getSessionId();
				try {
					loginObj.put("result", "true");
					loginObj.put("uid", uid);
					loginObj.put("userName", userName);
					loginObj.put("session", session);
					sendMsgBacktoAS(loginObj.toString());
				} catch (JSONException e) {
					// If building the JSON throws, nothing is dispatched and ActionScript receives
					// no login result.
					e.printStackTrace();
				}
				
		    return;
		    case -102:
		    	try {
					loginObj.put("result", "false");
					loginObj.put("login", "登陆失败");
					sendMsgBacktoAS(loginObj.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}		
		    	    return;
		    case -12:
		    	try {
					loginObj.put("result", "false");
					loginObj.put("login", "取消登陆");
					sendMsgBacktoAS(loginObj.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}		
		           return;
		    case -18006:
		    	try {
					loginObj.put("result", "false");
					loginObj.put("login", "登陆操作正在进行中");
					sendMsgBacktoAS(loginObj.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}	
		            return;
		    default:
		    	try {
					loginObj.put("result", "false");
					loginObj.put("login", "未知原因");
					sendMsgBacktoAS(loginObj.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}	
		            return;
		}

	}

	private void sendMsgBacktoAS(String msg) {
		Log.d(TAG, msg);
		_context.dispatchStatusEventAsync(TAG, msg);  
	}
}
