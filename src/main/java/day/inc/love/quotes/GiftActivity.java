package day.inc.love.quotes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

/**
 * Shows the downloaded gift apps in a grid; a tap opens the app's store page.
 */
public class GiftActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift);

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new GiftAdapter(this, GiftData.getArrAdListData()));
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// The cell position indexes the same static list the adapter was given, so cell 2
				// opens the third gift app's package.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id="
								+ GiftData.getArrAdListData().get(pos).getPackage_name())));
			}
		});
	}

	@Override
	public void onBackPressed() {

		// The transition override comes after finish so it applies to this exit, sliding the
		// returning screen in from the top and this one out at the bottom.
		this.finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.abc_slide_in_top,
				R.anim.abc_slide_out_bottom);
	}
}
