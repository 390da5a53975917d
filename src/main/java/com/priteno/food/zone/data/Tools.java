package com.priteno.food.zone.data;

import android.app.Activity;

import com.priteno.food.zone.R;

public class Tools {

	/**
	 * Colours the status bar, as Lollipop (the app's minimum SDK) allows, with the theme's dark
	 * primary colour.
	 */
	public static void systemBarLolipop(Activity act) {
		act.getWindow().setStatusBarColor(act.getResources().getColor(R.color.colorPrimaryDark));
	}
}
