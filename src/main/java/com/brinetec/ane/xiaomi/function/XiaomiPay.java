/*
 * Starts an online purchase from ActionScript and receives its outcome. call reads seven
 * arguments: the order id, custom info and a price set as the MiBi amount, then role id, level,
 * name and server. It puts the order into MiBuyInfoOnline and the role into a Bundle, and passes
 * both to miUniPayOnline with this object as the listener. finishPayProcess maps the result code
 * to JSON with a boolean result and a message, sent with TAG as the event code. Trace messages use
 * the "debug" channel instead.
 */
package com.brinetec.ane.xiaomi.function;

import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import org.json.JSONObject;

/*
 * 支付
 * 
 * */
public class XiaomiPay implements FREFunction,OnPayProcessListener {
	private FREContext _context;	
	private String TAG="XiaomiPay";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		_context = context;		
		MiBuyInfoOnline info = new MiBuyInfoOnline();
		Bundle mBundle = new Bundle();
		
		try {
			
		    String billNo  = args[0].getAsString();
		    String payInfo = args[1].getAsString();
		    int price = args[2].getAsInt();
		    
		    //米币支付用到的订单
		    info.setCpOrderId(billNo);
		    info.setCpUserInfo(payInfo);
		    info.setMiBi(price);
		    
		    sendDebugMsgBacktoAS("Xiaomi pay: billNo="+billNo+" payInfo="+payInfo+" price="+price);
		    
		    // These role fields are read after the order is already filled, so a missing argument
		    // from index 3 onward still stops the flow before the SDK call.
		    String userId         = args[3].getAsString();
		    int userLevel         = args[4].getAsInt();
		    String userName       = args[5].getAsString();
		    String serverId       = args[6].getAsString();
		    //角色信息随支付一起传给SDK
		    mBundle.putString("balance", "1000");
		    // Every Bundle value is a string, so the level is converted first. The server argument
		    // is stored under the serverName key.
		    mBundle.putString("roleId", userId);
		    mBundle.putString("lv", String.valueOf(userLevel));
		    mBundle.putString("roleName", userName);
		    mBundle.putString("serverName", serverId); 
		    
		    sendDebugMsgBacktoAS("Xiaomi pay: userId="+userId+" userLevel="+userLevel+" userName="+userName+" serverId="+serverId);
		    
		    MiCommplatform.getInstance().miUniPayOnline(_context.getActivity(), info, mBundle, this);
		    
		} catch (Exception e) {
			sendDebugMsgBacktoAS("参数错误,tags:"+e.getMessage());
		}

        return null;
	}	

	@Override
	public void finishPayProcess(int code) {
		JSONObject payResult = new JSONObject();
		try{
			
			switch (code) {
			    //购买成功
			    case 0:
			    		payResult.put("result", true);
			    		payResult.put("msg", "购买成功");
			        break;
			    //购买失败	
			    case -18003:
			    	payResult.put("result", false);
		    		payResult.put("msg", "购买失败");
			        break;
			    //取消购买
			    case -18004:
			    	payResult.put("result", false);
		    		payResult.put("msg", "取消购买");
			        break;
			    //操作正在进行中
			    case -18006:
			    	payResult.put("result", false);
		    		payResult.put("msg", "操作正在进行中");
			        break;
			     //其他异常 
			    default: 
			    	payResult.put("result", false);
		    		payResult.put("msg", "购买失败");
			        break;
			}
		}catch(Exception e){
			// If a put throws, the partly filled or empty object is still sent below.
			sendDebugMsgBacktoAS("Exception "+e.getMessage());
		}

		sendMsgBacktoAS(payResult.toString());
	}
	
	
	private void sendMsgBacktoAS(String msg) {
		Log.d(TAG, msg);
		_context.dispatchStatusEventAsync(TAG, msg);  
	}
	
	private void sendDebugMsgBacktoAS(String msg) {
		_context.dispatchStatusEventAsync("debug", msg);  
	}
	
}
