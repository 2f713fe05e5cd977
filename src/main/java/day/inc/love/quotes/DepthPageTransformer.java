/*
 * Scales each page about its centre and shifts it sideways according to its swipe position.
 */
package day.inc.love.quotes;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(11)
public class DepthPageTransformer extends BaseTransformer {

	@Override
	protected void onTransform(View view, float position) {

		float maxScale = 0.5f;
		float heightval = view.getHeight();
		float widthval = view.getWidth();

		// For example, position -0.4 gives scaleFactor 0.6, and a page at a positive position
		// starts from 1.
		float scaleFactor = (position <= 0) ? Math.abs(1 + position) : 1;

		scaleFactor = min(scaleFactor, maxScale);

		view.setScaleX(scaleFactor);
		view.setScaleY(scaleFactor);

		view.setPivotX(widthval * 0.5f);
		view.setPivotY(heightval * 0.5f);
		// Right-hand pages move by width times position; left-hand pages move a quarter of that,
		// so -0.4 shifts by 0.1 of the width.
		view.setTranslationX(position > 0 ? widthval * position : -widthval
				* position * 0.25f);

	}

}
