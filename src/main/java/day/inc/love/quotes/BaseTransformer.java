package day.inc.love.quotes;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Hands each page of a ViewPager and its position to onTransform.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

	protected abstract void onTransform(View view, float position);

	@Override
	public void transformPage(View view, float position) {
		// Position 0 is the page in view; -1 and 1 are a full page to its left and right.
		onTransform(view, position);
	}

	protected static float min(float val, float min) {
		return Math.min(val, min);
	}
}
