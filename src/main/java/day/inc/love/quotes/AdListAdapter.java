/*
 * Fills each list row with an app icon, an app name and a randomly chosen star-rating image, for
 * the app list built by DownloadListIcon. Rows are recycled through a ViewHolder kept in the view
 * tag, so findViewById runs only when a row is first inflated.
 */
package day.inc.love.quotes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class AdListAdapter extends BaseAdapter {
	/**
	 * Three rating images; min and max bound the random index so it stays within 0..2.
	 */
	int[] rt_img={R.drawable.ad_star1,R.drawable.ad_star2,R.drawable.ad_star3};
	int min=0;
	int max=2;
	LayoutInflater inflater;
	ArrayList<AdListData> arr_data;
	Activity activity;

	public AdListAdapter(StartActivity act, ArrayList<AdListData> arrlist) {
		this.arr_data = arrlist;
		this.activity = act;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return arr_data.size();
	}

	/**
	 * Returns the position itself rather than the list entry.
	 */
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

			vi = inflater.inflate(R.layout.adview_listitem_exit, null);
			holder = new ViewHolder();
			holder.text = (TextView) vi.findViewById(R.id.appname);
			holder.app_img = (ImageView) vi.findViewById(R.id.appicon);
			holder.rate_img = (ImageView) vi.findViewById(R.id.apprating);
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// The icon comes from AdListData's shared list, while the name below comes from the list
		// passed to the constructor.
		holder.app_img.setImageBitmap(AdListData.getArrAdListData().get(position)
				.getBmp());

		// A new Random is made on every bind, so a row's rating can change each time it is
		// redrawn; nextInt(2 - 0 + 1) gives 0, 1 or 2.
		Random r=new Random();

		// random star rating image
		int index =r.nextInt(max-min+1)+min;
		holder.text.setText(arr_data.get(position).getApp_name());

		holder.rate_img.setImageResource(rt_img[index]);
		return vi;
	}

	
	public static class ViewHolder {
		public TextView text;
		public ImageView app_img;
		public ImageView rate_img;

	}
}
