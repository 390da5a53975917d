/*
 * Loads a typeface from the app assets, using the asset path stored under "Font_Style" in the
 * preferences held by MyBaseClass, and falls back to the default typeface.
 */
package com.priteno.food.zone;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.priteno.food.zone.setting.MyBaseClass;

public class FontTypeface {

    private Context context;

    TextView  tquote,  tquote2,  tquote3;
    Typeface font1;
    String myFStyle , myFColor;
    int myFSize;

    public FontTypeface(Context context) {
        this.context = context;
    }

    public Typeface getTypefaceAndroid() {
        Typeface typefaceAndroid = Typeface.DEFAULT;
        myFStyle = MyBaseClass.preferences_base.getString("Font_Style", null);

        // Any exception while loading, such as a missing preference or asset, is caught and
        // logged, and Typeface.DEFAULT is returned.
        try {
            font1 = Typeface.createFromAsset(context.getAssets(), myFStyle);
            typefaceAndroid = Typeface.createFromAsset(context.getAssets(), myFStyle);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return typefaceAndroid;
    }
}
