/*
 * Stand-in for the Android support library's ViewPager, which no registry reachable here serves:
 * a small working pager with the members this app calls. It holds the current page and its
 * neighbours side by side, shows the current one, and moves one page on a horizontal swipe; after
 * each layout the transformer gets every held page with its position relative to the current
 * one. Pages are drawn in the order they were added.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

	public interface PageTransformer {
		void transformPage(View page, float position);
	}

	private final SparseArray<Object> items = new SparseArray<Object>();
	private final int touchSlop;
	private PagerAdapter adapter;
	private PageTransformer transformer;
	private int current;
	private float downX;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		populate();
	}

	/**
	 * The stub ignores reverseDrawingOrder; the support ViewPager draws pages in reverse order
	 * when it is true.
	 */
	public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
		this.transformer = transformer;
		requestLayout();
	}

	public int getCurrentItem() {
		return current;
	}

	public void setCurrentItem(int item) {
		current = Math.max(0, Math.min(item, adapter.getCount() - 1));
		populate();
	}

	private void populate() {
		int first = Math.max(0, current - 1);
		int last = Math.min(adapter.getCount() - 1, current + 1);
		for (int i = items.size() - 1; i >= 0; i--) {
			int position = items.keyAt(i);
			if (position < first || position > last) {
				adapter.destroyItem(this, position, items.valueAt(i));
				items.removeAt(i);
			}
		}
		for (int position = first; position <= last; position++) {
			if (items.get(position) == null) {
				items.put(position, adapter.instantiateItem(this, position));
			}
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(
					MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < items.size(); i++) {
			int offset = items.keyAt(i) - current;
			for (int c = 0; c < getChildCount(); c++) {
				View page = getChildAt(c);
				if (adapter.isViewFromObject(page, items.valueAt(i))) {
					page.layout(offset * (r - l), 0, (offset + 1) * (r - l), b - t);
					if (transformer != null) {
						// The stub passes whole page offsets only; the support ViewPager also
						// passes fractions while scrolling.
						transformer.transformPage(page, offset);
					}
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP
				&& Math.abs(event.getX() - downX) > touchSlop) {
			setCurrentItem(current + (event.getX() < downX ? 1 : -1));
		}
		return true;
	}
}
