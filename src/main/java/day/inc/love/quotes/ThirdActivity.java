/*
 * Reader screen: titles itself with the sec_name extra and pages through ThoughtsData's static
 * list using an inline PagerAdapter that makes one centred 28sp TextView per quote and removes it
 * when the pager drops it. It opens at the sec_pos extra and needs that list already filled for
 * the category being read.
 */
package day.inc.love.quotes;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Pages through the quotes of the category SecondActivity showed, starting at the tapped one.
 */
public class ThirdActivity extends Activity {

	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.third);

		TextView txt_title = (TextView) findViewById(R.id.title);
		Typeface tf = Typeface.createFromAsset(getAssets(), "font.TTF");
		txt_title.setTypeface(tf);
		txt_title.setText(" " + getIntent().getStringExtra("sec_name"));

		// Captured once, so a later setArrlist does not change what this pager shows.
		final ArrayList<ThoughtsData> alist = ThoughtsData.getArrlist();
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return alist.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as its key, so identity is the
				// whole match.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				TextView page = new TextView(ThirdActivity.this);
				page.setGravity(Gravity.CENTER);
				page.setTextSize(28);
				page.setText(alist.get(position).getThoughts());
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setPageTransformer(true, new DepthPageTransformer());
		// A missing extra gives 0, the first quote.
		pager.setCurrentItem(getIntent().getIntExtra("sec_pos", 0));
	}

	@Override
	public void onBackPressed() {

		// Finishing before the transition override lets the reader slide out at the bottom.
		this.finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.abc_slide_in_top,
				R.anim.abc_slide_out_bottom);
	}
}
