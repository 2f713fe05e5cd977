/*
 * Lists the quotes of one category. The category is found from the "pos" extra through QuotesData,
 * tblLoveQuotes is queried for that category id, and the rows are handed to SecondListAdapter. The
 * rows are also stored in ThoughtsData, and a tap opens ThirdActivity with the row position and
 * the category name. Banner and interstitial ads are set up as in MainActivity, and the gift
 * button follows the same network and gift_act checks.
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

public class SecondActivity extends Activity {

	ListView list;
	SecondListAdapter adp;
	TextView txt_title;
	int cid;
	String strThoughts, strCategoryId, strGetThoughts;
	String txt_name;
	ArrayList<QuotesData> arr_c = new ArrayList<QuotesData>();
	Cursor curser;

	SharedPreferences pref;
	int start_pos;
	SQLiteDatabase myDB;
	int main_pos;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		pref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		start_pos = pref.getInt("start_pos", 1);
		list = (ListView) findViewById(R.id.listCategory);

		txt_title = (TextView) findViewById(R.id.title);
		Typeface tf = Typeface.createFromAsset(getAssets(), "font.TTF");
		txt_title.setTypeface(tf);
		txt_title.setText(Constant.app_name);
		// MainActivity fills QuotesData; after the process is recreated on this screen the list is
		// empty, so the categories are read here in the same order.
		arr_c = QuotesData.getArrlist();
		if (arr_c.isEmpty()) {
			// arr_c is the list returned by QuotesData.getArrlist, so rows added here also fill
			// the shared list.
			myDB = new DataBaseHelper(this).openDataBase();
			Cursor c = myDB.rawQuery("select * from tblQuotesCategory", null);
			// A new cursor sits before the first row, so moveToNext reads every row, and an empty
			// table leaves the list empty.
			while (c.moveToNext()) {
				QuotesData d = new QuotesData();
				d.setId(c.getInt(c.getColumnIndex("QuotesId")));
				d.setName(c.getString(c.getColumnIndex("QuotesName")));
				arr_c.add(d);
			}
			c.close();
			myDB.close();
		}
		// Defaults to 0 when no "pos" extra is present; the list must hold more than main_pos
		// entries, or get throws IndexOutOfBoundsException.
		main_pos = getIntent().getIntExtra("pos", 0);
		cid = arr_c.get(main_pos).getId();

		txt_name = arr_c.get(main_pos).getName();

		// Overwrites the app name set above with the category name, keeping the same leading
		// space.
		txt_title.setText(" " + txt_name);
		// fillData reads cid, so it must run after cid is assigned.
		fillData();

		// Ad setup runs after the list is filled, and any exception inside it is ignored.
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

				@Override
				public void onAdLoaded() {
					// The interstitial is shown the moment it finishes loading, over this list.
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

		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent i = new Intent(SecondActivity.this, ThirdActivity.class);
				// sec_pos is the tapped row's index in the list also stored in ThoughtsData;
				// sec_name carries the category title.
				i.putExtra("sec_pos", position);
				i.putExtra("sec_name", txt_name);
				startActivity(i);
				overridePendingTransition(R.anim.abc_slide_in_bottom,
						R.anim.abc_slide_out_top);
			}
		});

	}

	/**
	 * Follows the same rules as MainActivity.topBtn: a connection and gift_act equal to 1 are both
	 * needed, and each missing condition shows its own toast.
	 */
	public void topBtn(View v) {
		switch (v.getId()) {
		case R.id.gift_app:
			if (isNetworkAvailable() == true) {
				if (StartActivity.gift_act == 1) {

					Intent gift = new Intent(SecondActivity.this,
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
		return (networkInfo != null && networkInfo.isConnected());
	}

	private void fillData() {
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		ArrayList<ThoughtsData> alist = new ArrayList<ThoughtsData>();
		try {
			myDB = myDbHelper.openDataBase();
			// cid is an int, so concatenation gives, for cid 3, "select * from tblLoveQuotes where
			// QuotesId =3".
			Cursor c = myDB.rawQuery("select * from tblLoveQuotes where "
					+ "QuotesId =" + cid, null);

			if (c.getCount() > 0) {
				c.moveToFirst();
				do {

					int id = c
							.getInt(c.getColumnIndex("LoveQuotesId"));

					strThoughts = c.getString(c.getColumnIndex("Quotes"));

					// QuotesId is read back as a string to serve as ThoughtsData's category id.
					strCategoryId = c.getString(c
							.getColumnIndex("QuotesId"));

					ThoughtsData d = new ThoughtsData();
					d.setId(id);
					d.setThoughts(strThoughts);
					d.setCategory_ID(strCategoryId);
					alist.add(d);
					ThoughtsData.setArrlist(alist);

				} while (c.moveToNext());
			}

			c.close();
			myDB.close();
			// Set again after the loop, so ThoughtsData holds this category's list even when no
			// rows matched and the loop never ran.
			ThoughtsData.setArrlist(alist);
			// Built with the application context rather than the activity.
			adp = new SecondListAdapter(getApplicationContext(), alist);
			list.setAdapter(adp);
		}

		catch (SQLException sqle) {

			// Rethrown unchanged, so a failed query ends onCreate with that exception.
			throw sqle;

		}
	}

	@Override
	public void onBackPressed() {

		// finish runs before super.onBackPressed, and then the slide transition replaces the
		// default one.
		this.finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.abc_slide_in_top,
				R.anim.abc_slide_out_bottom);
	}
}
