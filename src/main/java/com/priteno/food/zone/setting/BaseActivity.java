/*
 * Base activity that loads one shared typeface and offers helpers to apply it to widgets. onCreate
 * reads the asset name stored under "default_quote_typeface" in MyBaseClass.preferences_base and
 * builds font from it. The setTypeface overloads then apply that font, so subclasses must call
 * them only after super.onCreate, or they pass a null font. The class also reports whether mobile
 * or Wi-Fi is connected, and dismisses any alert still showing when the activity is destroyed.
 */
package com.priteno.food.zone.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

public class BaseActivity extends AppCompatActivity {


    Typeface font;
    Context activityContext;
    LinearLayout contentLayout;
    public Timer t;
    Intent intent;
    String def_heading_typeface;
    AlertDialog alert;

    int p_id;


    /**
     * True if the mobile or the Wi-Fi network reports CONNECTED. No other network type is looked
     * at.
     */
    public boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // && binds tighter than ||, so each null check guards only its own getState call, and a
        // missing mobile network still lets Wi-Fi decide.
        return mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED ||
                wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityContext = this;


        // Needs MyBaseClass.onCreate to have set preferences_base first; that method rewrites this
        // key to "priteno.ttf" on every launch, so the asset lookup below normally gets that name.
        def_heading_typeface = MyBaseClass.preferences_base.getString("default_quote_typeface",null);
        font = Typeface.createFromAsset(activityContext.getAssets(),def_heading_typeface );



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Be sure to call the super class.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if(alert!=null && alert.isShowing())
        {
            // Dismissing before the activity's window goes away avoids Android's leaked-window
            // error for a dialog still on screen.
            alert.dismiss();
        }


    }


    public void setTypeface(EditText et)
    {
                            /* Font Face  */
        et.setTypeface(font);



    }

    public void setTypeface(TextView tv){
                                    /* Font Face  */
        tv.setTypeface(font);
    }

    public void setTypeface(ToggleButton tv){
                                    /* Font Face  */
        tv.setTypeface(font);
    }

    public void setTypeface(RadioButton tv){
                                    /* Font Face  */
        tv.setTypeface(font);
    }


}
