package com.priteno.food.zone.data;

import android.app.Activity;
import android.os.Build;

import com.priteno.food.zone.R;

public class Tools {

	/**
	 * Colours the status bar with the theme's dark primary colour, which Lollipop and later allow.
	 */
	public static void systemBarLolipop(Activity act) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			act.getWindow().setStatusBarColor(act.getResources().getColor(R.color.colorPrimaryDark));
		}
	}
}
