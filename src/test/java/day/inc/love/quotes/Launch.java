package day.inc.love.quotes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import adlist.AdListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs StartActivity in Robolectric against the ad-list server
 * stand-in and prints what the start screen shows. Not named *Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	static AdListServer server;

	/** Points both links at the stand-in, starts the app and waits (30 s at most) for both downloads. */
	static StartActivity startApp() throws Exception {
		// One server per JVM, reused by later calls.
		if (server == null) {
			server = new AdListServer();
		}
		Constant.list_link = server.url("/list");
		Constant.gift_link = server.url("/gift");
		// The flags are static and may be 1 from an earlier run, so they are cleared before
		// waiting.
		StartActivity.gift_act = StartActivity.list_act = 0;
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// 1500 steps of 20 ms give 30 s; idling the main looper lets the downloads' main-thread
		// callbacks run. On timeout it returns anyway.
		for (int i = 0; i < 1500 && StartActivity.gift_act + StartActivity.list_act < 2; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return start;
	}

	@Test
	public void launch() throws Exception {
		StartActivity start = startApp();
		System.out.println("Start screen: title \"" + ((TextView) start.findViewById(R.id.title)).getText()
				+ "\", button \"" + ((Button) start.findViewById(R.id.start)).getText() + "\"");
		System.out.println("Downloaded: " + AdListData.getArrAdListData().size() + " apps for the exit list, "
				+ GiftData.getArrAdListData().size() + " gift apps");
	}
}
