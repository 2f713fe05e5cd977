/*
 * Robolectric tests that drive the app's screens in the JVM, chaining each screen's started intent
 * into the next: the start screen with both downloads, the categories, one category's quotes, the
 * paged reader, and the gift grid. Helpers open a screen fully set up, tap a row of listCategory
 * and return the intent it started, and swipe the pager. The download flags and the static lists
 * are process-wide, so tests reset the ones they rely on before acting. Expected names and quotes
 * come from the bundled database and the app list the local server answers with.
 */
package day.inc.love.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesAppTest {

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() runs create through resume and makes the screen visible, so its layout and list
		// rows exist on return.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps row pos of the screen's listCategory and returns the screen it starts. */
	static Intent tap(Activity screen, int pos) {
		((ListView) screen.findViewById(R.id.listCategory)).performItemClick(null, pos, pos);
		// getNextStartedActivity removes the oldest unread intent, so a second call returns a
		// later one or null.
		return shadowOf(screen).getNextStartedActivity();
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static Intent category(int pos) {
		// Opens a fresh MainActivity and returns the intent for category pos, e.g. 1 starts
		// SecondActivity for "Missing You".
		return tap(open(MainActivity.class, null), pos);
	}

	@Test
	public void startScreenDownloadsBothListsAndShowsTheExitListOnBack() throws Exception {
		// startApp returns once both download flags are 1, so the list sizes checked below are
		// final.
		StartActivity start = Launch.startApp();
		assertEquals(" Love Quotes", text(start.findViewById(R.id.title)));
		assertEquals(3, GiftData.getArrAdListData().size());
		assertEquals(3, AdListData.getArrAdListData().size());

		start.findViewById(R.id.start).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());

		// list_act is 1 after startApp, so Back shows the exit dialog instead of finishing.
		start.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		ListView rows = dialog.getListView();
		// Builds row 1 directly from the dialog's adapter to check its name, icon and rating
		// image.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("Tiny Haiku", text(row.findViewById(R.id.appname)));
		assertNotNull(((ImageView) row.findViewById(R.id.appicon)).getDrawable());
		assertNotNull(((ImageView) row.findViewById(R.id.apprating)).getDrawable());

		// Tapping row 1 must open the store page of the same app checked above.
		rows.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.example.tinyhaiku",
				shadowOf(start).getNextStartedActivity().getDataString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog button's handler runs through the main looper, so it is idled before
		// isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(start.isFinishing());
	}

	@Test
	public void backBeforeTheExitListArrivesCloses() throws Exception {
		StartActivity start = Launch.startApp();
		// Clearing the flag the download set makes Back behave as if the exit list had not
		// arrived.
		StartActivity.list_act = 0;
		start.onBackPressed();
		assertTrue(start.isFinishing());
		// Robolectric clears the latest dialog between tests, so null means this Back built none.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void categoriesListTheDatabaseInOrderAndOpenTheTappedOne() {
		MainActivity main = open(MainActivity.class, null);
		assertEquals(" Love Quotes", text(main.findViewById(R.id.title)));
		// The shadow typeface records the asset path it was made from, showing the title uses the
		// bundled font.
		assertEquals("font.TTF", shadowOf(((TextView) main.findViewById(R.id.title)).getTypeface())
				.getFontDescription().getFamilyName());
		assertTrue(((RelativeLayout) main.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		ListView rows = (ListView) main.findViewById(R.id.listCategory);
		String[] names = { "First Love", "Missing You", "Forever", "Sweet Nothings" };
		// Child count equals the category count only because all four rows fit on screen; a longer
		// list would have fewer children than entries.
		assertEquals(names.length, rows.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], text(rows.getChildAt(i)));
		}
		// Row 2, "Forever", must start SecondActivity with extra pos 2.
		Intent second = tap(main, 2);
		assertEquals(SecondActivity.class.getName(), second.getComponent().getClassName());
		assertEquals(2, second.getIntExtra("pos", -1));
	}

	@Test
	public void aCategoryListsOnlyItsQuotesAndOpensTheTappedOne() {
		Intent intent = category(1);
		SecondActivity second = open(SecondActivity.class, intent);
		assertEquals(" Missing You", text(second.findViewById(R.id.title)));
		ListView rows = (ListView) second.findViewById(R.id.listCategory);
		// Three rows means only this category's quotes are listed.
		assertEquals(3, rows.getChildCount());
		assertEquals("An empty chair can be the loudest thing in a room.", text(rows.getChildAt(1)));
		Intent third = tap(second, 2);
		assertEquals(ThirdActivity.class.getName(), third.getComponent().getClassName());
		// The reader gets the tapped index and the category name without the title's leading
		// space.
		assertEquals(2, third.getIntExtra("sec_pos", -1));
		assertEquals("Missing You", third.getStringExtra("sec_name"));

		// After the process is recreated on this screen, MainActivity has not listed the categories.
		QuotesData.setArrlist(new ArrayList<QuotesData>());
		// With QuotesData's list emptied, as after the process is recreated, SecondActivity must
		// still show its title and three quotes.
		second = open(SecondActivity.class, intent);
		assertEquals(" Missing You", text(second.findViewById(R.id.title)));
		assertEquals(3, ((ListView) second.findViewById(R.id.listCategory)).getChildCount());
	}

	/** The page the pager shows, the one laid out at its left edge. */
	static TextView shown(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Pages are laid out at offset times width, so the current page is the one whose left
			// edge is 0 and its neighbours sit at plus or minus one width.
			if (pager.getChildAt(i).getLeft() == 0) {
				return (TextView) pager.getChildAt(i);
			}
		}
		return null;
	}

	static void swipe(ViewPager pager, float fromX, float toX) {
		// A DOWN and an UP with no moves between; the pager turns a page when the horizontal
		// distance exceeds the touch slop, and a leftward swipe such as 250 to 50 goes forward.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 50, 0));
		// Idling runs the layout pass the page change requested, which positions and transforms
		// the pages before they are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theReaderPagesThroughTheCategoryFromTheTappedQuote() {
		// Category 3, "Sweet Nothings", quote 1: the reader must open on that quote.
		ThirdActivity third = open(ThirdActivity.class,
				tap(open(SecondActivity.class, category(3)), 1));
		assertEquals(" Sweet Nothings", text(third.findViewById(R.id.title)));
		ViewPager pager = (ViewPager) third.findViewById(R.id.pager);
		assertEquals("If kisses were raindrops, I would send you a storm.", text(shown(pager)));
		// The shown page sits at position 0 and is expected at half scale.
		assertEquals(0.5f, shown(pager).getScaleX(), 0f);

		swipe(pager, 250, 50);
		assertEquals("Home is wherever your coffee mug sits next to mine.", text(shown(pager)));
		// The page that was current now lies one width to the left, so it is whichever of the
		// first two children has a negative left.
		View previous = pager.getChildAt(0).getLeft() < 0 ? pager.getChildAt(0) : pager.getChildAt(1);
		// Its translation is expected to be a quarter of its offset, back toward the screen, e.g.
		// a left of -480 gives 120.
		assertEquals(-previous.getLeft() * 0.25f, previous.getTranslationX(), 0.01f);

		// Two rightward swipes step back from quote 2 to 1 and then to 0.
		swipe(pager, 50, 250);
		swipe(pager, 50, 250);
		assertEquals(0, pager.getCurrentItem());
		third.onBackPressed();
		assertTrue(third.isFinishing());
	}

	@Test
	public void theGiftControlWaitsForNetworkAndDownloadThenOpensTheGrid() throws Exception {
		MainActivity main = open(MainActivity.class, null);
		View gift = main.findViewById(R.id.gift_app);
		ConnectivityManager network = (ConnectivityManager) main
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// With no active network the gift control only shows the offline toast.
		shadowOf(network).setActiveNetworkInfo(null);
		gift.performClick();
		assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());

		shadowOf(network).setActiveNetworkInfo(online);
		// Online but with gift_act 0, the download counts as unfinished and the user is asked to
		// wait.
		StartActivity.gift_act = 0;
		gift.performClick();
		assertEquals("Please check after 30 seconds...", ShadowToast.getTextOfLatestToast());

		// startApp waits for both downloads and so sets gift_act to 1, letting the next click
		// start GiftActivity.
		Launch.startApp();
		gift.performClick();
		// Opens the grid from the intent MainActivity just started.
		GiftActivity grid = open(GiftActivity.class, shadowOf(main).getNextStartedActivity());
		GridView apps = (GridView) grid.findViewById(R.id.grid);
		assertEquals(3, apps.getCount());
		View cell = apps.getAdapter().getView(2, null, apps);
		assertNotNull(cell.findViewById(R.id.appicon).getAnimation());
		assertNotNull(((ImageView) cell.findViewById(R.id.app_rate)).getDrawable());
		apps.performItemClick(null, 2, 2);
		// Cell 2 maps to the third gift app's package.
		assertEquals("market://details?id=com.example.kindwords",
				shadowOf(grid).getNextStartedActivity().getDataString());
	}
}
