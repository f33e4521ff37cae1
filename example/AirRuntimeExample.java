import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.brinetec.ane.xiaomi.XiaomiExtension;

/**
 * Does the AIR runtime's part: loads the extension, hands its context the app's Activity, calls
 * the four functions by name as the app's ActionScript would, and prints each status event.
 * Run it with: mvn -q test -Dtest=AirRuntimeExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

	@Test
	public void run() {
		// setup() runs create, start and resume, giving the functions a live Activity as AIR
		// would.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XiaomiExtension extension = new XiaomiExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();

		// Only exactly "custom" selects custom pay mode; any other spelling gives simple.
		call(context, functions, "XiaomiInit", FREObject.newObject(2882303),
				FREObject.newObject("5571234567890"), FREObject.newObject("custom"));
		call(context, functions, "XiaomiLogin");
		// Order: bill number, pay info, price, user id, level, name, server id; price must be an
		// int.
		call(context, functions, "XiaomiPay", FREObject.newObject("order-1001"),
				FREObject.newObject("60 gems"), FREObject.newObject(60), FREObject.newObject("role-7"),
				FREObject.newObject(12), FREObject.newObject("Liu Bei"), FREObject.newObject("server-3"));
		call(context, functions, "XiaomiCenterView");

		context.dispose();
		extension.dispose();
	}

	private static void call(FREContext context, Map<String, FREFunction> functions, String name,
			FREObject... args) {
		System.out.println("> " + name);
		// This is the context's live list, so the events this call adds appear past the remembered
		// size.
		List<String[]> events = context.getStatusEvents();
		int seen = events.size();
		functions.get(name).call(context, args);
		for (String[] event : events.subList(seen, events.size())) {
			System.out.println("  " + event[0] + ": " + event[1]);
		}
	}
}
