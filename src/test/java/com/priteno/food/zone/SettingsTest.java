/*
 * Tests the settings screen, opened from the main screen's menu. The shared choose helper picks a
 * font, a colour and a size. The tests check what reaches MyBaseClass's preferences and the
 * settings views. They also check that a reopened settings screen and later main and recipe
 * screens use those values. Reset is confirmed through the dialog's positive button and brings
 * back the seeded defaults. The last test drives the connectivity shadow to check that
 * isInternetOn treats a connected mobile or Wi-Fi network as online.
 */
package com.priteno.food.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.priteno.food.zone.setting.MyBaseClass;
import com.priteno.food.zone.setting.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Picks the second font, the third colour and size 20, as a person would. */
    private static void choose(Settings settings) throws Exception {
        ((Spinner) settings.findViewById(R.id.spinner1)).setSelection(1);
        ((Spinner) settings.findViewById(R.id.spinner2)).setSelection(2);
        // Selecting spinner items fires their listeners, but the seek bar saves only when tracking
        // stops.
        SeekBar size = settings.findViewById(R.id.seekBar1);
        // Progress 10 is saved as font size 20, and reopening the screen shows progress 10 again.
        size.setProgress(10);
        // setProgress does not call onStopTrackingTouch, so the test calls the stored listener
        // itself.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        // Lets the spinners' posted selection callbacks and any other queued work run before the
        // saved values are read.
        Screens.idle();
    }

    private static int background(Settings settings) {
        // The colour preview is a view whose background is a plain ColorDrawable of the chosen
        // colour.
        return ((ColorDrawable) settings.findViewById(R.id.txtvw_color).getBackground()).getColor();
    }

    @Test
    public void choosingAFontAColourAndASizeSavesThem() throws Exception {
        Settings settings = Screens.open(R.id.nav_settings, Settings.class);
        choose(settings);
        // Font position 1 and colour position 2 are saved as these values.
        assertEquals("DejaVuSans-Bold.ttf", MyBaseClass.preferences_base.getString("Font_Style", null));
        assertEquals("#1565C0", MyBaseClass.preferences_base.getString("Font_Color", null));
        assertEquals(20, MyBaseClass.preferences_base.getInt("Font_Size", 0));
        assertEquals(Color.parseColor("#1565C0"), background(settings));
        assertEquals("20", ((TextView) settings.findViewById(R.id.txtvw_f_size)).getText().toString());

        settings.finish();
        // A new settings screen sets its spinners and seek bar from the saved preferences.
        Settings again = Screens.open(R.id.nav_settings, Settings.class);
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner2)).getSelectedItemPosition());
        assertEquals(10, ((SeekBar) again.findViewById(R.id.seekBar1)).getProgress());
    }

    @Test
    public void resetAfterYesPutsBackTheDefaults() throws Exception {
        Settings settings = Screens.open(R.id.nav_settings, Settings.class);
        choose(settings);
        // Reset first asks for confirmation, and nothing changes until the positive button is
        // pressed.
        settings.findViewById(R.id.reset_deafault).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("priteno.ttf", MyBaseClass.preferences_base.getString("Font_Style", null));
        assertEquals("#555555", MyBaseClass.preferences_base.getString("Font_Color", null));
        assertEquals(17, MyBaseClass.preferences_base.getInt("Font_Size", 0));
        // Reset also moves the views back, not just the preferences.
        assertEquals(0, ((Spinner) settings.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals(Color.parseColor("#555555"), background(settings));
    }

    private static int colour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void bothListsShowTheChosenColour() throws Exception {
        choose(Screens.open(R.id.nav_settings, Settings.class));
        // A main screen started after the choice picks up the saved colour for both its grid and
        // its category rows.
        Activity main = Screens.start();
        assertEquals(Color.parseColor("#1565C0"), colour(Screens.row(main, 0), R.id.name2));
        Screens.choose(main, R.id.nav_catagory);
        assertEquals(Color.parseColor("#1565C0"), colour(Screens.row(main, 0), R.id.name));
    }

    @Test
    public void aRecipeOpenedAfterAChoiceShowsItsColourAndSize() throws Exception {
        choose(Screens.open(R.id.nav_settings, Settings.class));
        ActivityFoodDetails details = Screens.openRecipe(0);
        TextView text = details.findViewById(R.id.abrevastion);
        assertEquals(Color.parseColor("#1565C0"), text.getCurrentTextColor());
        // 20 sp converts to pixels through the display metrics, and the result is compared to
        // within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, details.getResources().getDisplayMetrics()),
                text.getTextSize(), 0.01f);
    }

    private static void network(Settings settings, int type, NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the shadow's network info for that type with a new one in the given state.
        shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    @Test
    public void isInternetOnWhenTheMobileOrTheWifiNetworkIsConnected() throws Exception {
        Settings settings = Screens.open(R.id.nav_settings, Settings.class);
        network(settings, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        network(settings, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        // Mobile is disconnected and Wi-Fi connected, so the result is true. Turning Wi-Fi off
        // makes it false, and then connecting mobile makes it true again.
        assertTrue(settings.isInternetOn());
        network(settings, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        assertFalse(settings.isInternetOn());
        network(settings, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        assertTrue(settings.isInternetOn());

        // A Wi-Fi-only device has no mobile network at all.
        ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info and Wi-Fi disconnected, isInternetOn returns false without
        // failing.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(settings.isInternetOn());
    }
}
