/*
 * Feeds a ListView one TextView row per category, taking each row's text from the QuotesData at
 * that position; a recycled row is relabelled instead of inflated again.
 */
package day.inc.love.quotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each category's name in a row.
 */
public class ListAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<QuotesData> arr_data;

	public ListAdapter(Context context, ArrayList<QuotesData> arrlist) {
		this.arr_data = arrlist;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return arr_data.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the QuotesData, so getItemAtPosition yields an Integer.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires R.layout.row's root to be a TextView; a view of another type would
		// throw here.
		TextView vi = (TextView) convertView;
		if (vi == null) {
			vi = (TextView) inflater.inflate(R.layout.row, parent, false);
		}
		vi.setText(arr_data.get(position).getName());
		return vi;
	}
}
