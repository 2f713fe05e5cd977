/*
 * Launcher screen that sets the title font and text, starts both list downloads with this app's
 * package name, and opens MainActivity from the start button. The static flags gift_act and
 * list_act are the state it shares with the downloads; Back reads list_act and either shows the
 * downloaded exit list in a dialog or closes as usual.
 */
package day.inc.love.quotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The launcher: starts both app-list downloads, opens the categories, and on Back shows the
 * promoted apps once their list has arrived.
 */
public class StartActivity extends Activity {

	// Set to 1 by DownloadGift and DownloadListIcon when they finish.
	public static int gift_act = 0;
	public static int list_act = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		TextView txt_tit = (TextView) findViewById(R.id.title);
		Typeface tf = Typeface.createFromAsset(getAssets(), "font.TTF");
		txt_tit.setTypeface(tf);
		txt_tit.setText(Constant.app_name);

		// Both tasks start in every onCreate, so a recreated screen downloads the lists again.
		new DownloadGift().execute(getPackageName());
		new DownloadListIcon().execute(getPackageName());
	}

	public void start(View v) {
		// The start screen is not finished, so Back from MainActivity returns here.
		startActivity(new Intent(StartActivity.this, MainActivity.class));
		overridePendingTransition(R.anim.abc_slide_in_bottom,
				R.anim.abc_slide_out_top);
	}

	@Override
	public void onBackPressed() {
		// While list_act is still 0 the exit list has not arrived, and Back simply closes the
		// screen.
		if (list_act == 1) {
			new AlertDialog.Builder(this)
					.setAdapter(new AdListAdapter(this, AdListData.getArrAdListData()),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									// which is the tapped row and indexes the same static list the
									// adapter shows, so row 1 opens the second app's store page.
									startActivity(new Intent(Intent.ACTION_VIEW, Uri
											.parse("market://details?id="
													+ AdListData.getArrAdListData().get(which)
															.getPackage_name())));
								}
							})
					.setPositiveButton("Exit", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only the Exit button finishes the screen; tapping an app row leaves
							// it open behind the store page.
							finish();
						}
					}).show();
		} else {
			super.onBackPressed();
		}
	}
}
