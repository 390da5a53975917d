/*
 * Tests the application class's rate counters and the font loading that reads MyBaseClass's shared
 * preferences.
 */
package com.priteno.food.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import com.priteno.food.zone.setting.MyBaseClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyBaseClassTest {

    @Test
    public void theRateCountersKeepTheirValues() {
        MyBaseClass app = (MyBaseClass) RuntimeEnvironment.getApplication();
        // The counter reads 1 at first. After setRateCount(3), both the getter and the stored
        // rCount read 4.
        assertEquals(1, app.getRateCount());
        app.setRateCount(3);
        assertEquals(4, app.getRateCount());
        assertEquals(0, app.getNever());
        app.setNever(1);
        assertEquals(1, app.getNever());
        assertEquals(4, MyBaseClass.preferences_base.getInt("rCount", 0));
        assertEquals(1, MyBaseClass.preferences_base.getInt("Rate_Never", 0));
    }

    @Test
    public void theStoredTypefaceIsLoadedOrTheDefaultWhenItIsNoAsset() {
        FontTypeface fonts = new FontTypeface(RuntimeEnvironment.getApplication());
        // The seeded font is an asset and loads as a real typeface. A path with no asset behind it
        // makes the getter fall back to Typeface.DEFAULT.
        assertNotSame(Typeface.DEFAULT, fonts.getTypefaceAndroid());
        MyBaseClass.preferences_base.edit().putString("Font_Style", "fonts/missing.ttf").commit();
        assertSame(Typeface.DEFAULT, fonts.getTypefaceAndroid());
    }
}
