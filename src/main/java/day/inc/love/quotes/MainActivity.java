/*
 * Home screen: loads the quote categories from the local SQLite database into a list and opens
 * SecondActivity with the tapped row's position. The same category list is stored in QuotesData,
 * and SecondActivity indexes it with that position, so both must keep the same order. The screen
 * also places a banner ad and shows an interstitial as soon as one loads. The gift button opens
 * GiftActivity once the background gift download has finished.
 */
package day.inc.love.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity {

	ListView listCategory;

	Cursor curser;
	SharedPreferences pref;
	int start_pos;
	String strCategoryName;
	TextView txt;
	SQLiteDatabase myDB;
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Any failure during ad setup is caught and ignored, so the title and list below are still
		// set up.
		try {

			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.SMART_BANNER);
			mAdView.setAdUnitId(Constant.BANNER_AD_PUB_ID);

			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.addView(mAdView);

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(Constant.INTRESTITIAL_AD_PUB_ID);
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {

				// The interstitial is shown the moment loading finishes, so it appears over this
				// screen soon after start.
				@Override
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}

			});
		} catch (Exception e) {
		}
		TextView txt_tit = (TextView) findViewById(R.id.title);
		Typeface tf = Typeface.createFromAsset(getAssets(), "font.TTF");
		txt_tit.setTypeface(tf);
		txt_tit.setText(Constant.app_name);
		start_pos = pref.getInt("start_pos", 1);
		// findListCategory must run before fillList_Category, which sets the adapter on the list.
		findListCategory();
		fillList_Category();

		listCategory.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				Intent intent = new Intent(MainActivity.this,
						SecondActivity.class);
				// The row index is passed, not the category id; SecondActivity maps it back
				// through QuotesData.
				intent.putExtra("pos", pos);
				startActivity(intent);
				overridePendingTransition(R.anim.abc_slide_in_bottom,
						R.anim.abc_slide_out_top);
			}
		});
	}

	/**
	 * Click handler for the top-bar buttons, of which only gift_app is handled. Opening
	 * GiftActivity needs a network connection and StartActivity.gift_act set to 1 by
	 * DownloadGift's onPostExecute; otherwise a toast explains which condition is missing.
	 */
	public void topBtn(View v) {
		switch (v.getId()) {
		case R.id.gift_app:
			if (isNetworkAvailable() == true) {
				if (StartActivity.gift_act == 1) {

					Intent gift = new Intent(MainActivity.this,
							GiftActivity.class);
					startActivity(gift);
					overridePendingTransition(R.anim.abc_slide_in_top,
							R.anim.abc_slide_out_bottom);

				} else {
					Toast.makeText(getApplicationContext(),
							"Please check after 30 seconds...",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(getApplicationContext(),
						"Please check internet connection", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// When there is no active network the result is null, which counts as offline.
		return (networkInfo != null && networkInfo.isConnected());
	}

	private void fillList_Category() {

		DataBaseHelper myDbHelper = new DataBaseHelper(this);

		try {

			myDB = myDbHelper.openDataBase();

			ArrayList<QuotesData> arrlist = new ArrayList<QuotesData>();

			Cursor c = myDB.rawQuery("select * from tblQuotesCategory", null);

			// Checking the count first keeps moveToFirst and the do-while from reading a row of an
			// empty cursor; an empty table gives an empty list.
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {

					int id = c.getInt(c.getColumnIndex("QuotesId"));

					strCategoryName = c.getString(c
							.getColumnIndex("QuotesName"));

					QuotesData d = new QuotesData();
					d.setId(id);
					d.setName(strCategoryName);

					arrlist.add(d);

				} while (c.moveToNext());

			}
			// The cursor and database are closed before the adapter is built, because each row has
			// already been copied into a QuotesData.
			c.close();
			myDB.close();

			QuotesData.setArrlist(arrlist);

			ListAdapter adapter = new ListAdapter(getBaseContext(), arrlist);
			listCategory.setAdapter(adapter);
		}

		catch (SQLException sqle) {

			// Rethrown unchanged, so a failed database open or query ends onCreate with that
			// exception.
			throw sqle;

		}
	}

	private void findListCategory() {

		listCategory = (ListView) findViewById(R.id.listCategory);
	}

	@Override
	public void onBackPressed() {

		// finish is called before super, and then the slide transition replaces the default exit
		// animation.
		this.finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.abc_slide_in_top,
				R.anim.abc_slide_out_bottom);
	}

}
