/*
 * Shows each gift app as a pulsing icon with a randomly chosen star image, for the GiftData list
 * given to the constructor. Rows reuse their views through a ViewHolder kept in the view tag. One
 * AlphaAnimation built in the constructor is started on every icon.
 */
package day.inc.love.quotes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

public class GiftAdapter extends BaseAdapter {
	int[] rt_img = { R.drawable.ad_star1, R.drawable.ad_star2,
			R.drawable.ad_star3 };
	int min = 0;
	int max = 2;
	LayoutInflater inflater;
	ArrayList<GiftData> arr_data;
	Activity activity;
	Animation animation;

	public GiftAdapter(GiftActivity act, ArrayList<GiftData> arrlist) {
		this.arr_data = arrlist;
		this.activity = act;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Alpha goes from 0.5 to 1.0 over 450 ms after a 150 ms delay, then plays back in reverse
		// without end, giving a steady pulse.
		animation = new AlphaAnimation(0.5f, 1.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setStartOffset(150);
		animation.setDuration(450);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);

	}

	public int getCount() {
		return arr_data.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		ViewHolder holder;
		if (convertView == null) {

			vi = inflater.inflate(R.layout.raw_gift, null);
			holder = new ViewHolder();
			holder.app_img = (ImageView) vi.findViewById(R.id.appicon);
			holder.rate_img = (ImageView) vi.findViewById(R.id.app_rate);
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		holder.app_img.setImageBitmap(arr_data.get(position).getBmp());

		// The same Animation object is shared by all rows, so every icon follows one timing.
		holder.app_img.startAnimation(animation);

		Random r = new Random();

		// max - min + 1 is 3, so index is 0, 1 or 2, a valid slot in rt_img; a new value is drawn
		// on every bind.
		int index = r.nextInt(max - min + 1) + min;

		holder.rate_img.setImageResource(rt_img[index]);
		return vi;
	}

	public static class ViewHolder {
		public ImageView app_img;
		public ImageView rate_img;

	}
}
