/*
 * Application object that sets up shared preferences once per process start and exposes a few
 * settings. onCreate stores the default SharedPreferences in the static preferences_base, which
 * activities read directly, then stages a batch of keys and commits them together. Some keys are
 * overwritten with fixed values on every launch, while others are rewritten with their stored
 * value and take the default only when missing. InitDB then handles a one-time first-run flag. The
 * rating getters and setters go straight through preferences_base, whereas the font setters only
 * change fields in memory.
 */
package com.priteno.food.zone.setting;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.priteno.food.zone.R;

import java.util.Calendar;
import java.util.Timer;

public class MyBaseClass extends Application {


    /**
     * Null until onCreate runs; static so activities can reach it without a reference to the
     * Application.
     */
    public static SharedPreferences preferences_base;
    static SharedPreferences preferences_day_id;
    static SharedPreferences.Editor editor_base;
    static SharedPreferences.Editor editor_day_id;

    // Database
    SQLiteDatabase db_check = null;
    SQLiteDatabase database = null;


    /**
     * Caches the last value read or written under "rCount"; the getter rereads the preference on
     * every call, so the stored value wins.
     */
    private static int rateCount = 1;
    private static int never;


    Context appContext;

    public static String DayQuote;

    // Preference

    private String fontColor;
    private String fontStyle;
    private int fontsize;
    public static String default_text_color;
    public static String default_quote_color;
    public static String default_text_typeface;
    public static String default_quote_typeface;
    public static int default_text_size;
    public static int default_quote_size;


    public static String cur_activity;
    public Timer t;

    Cursor check_db = null;
    Cursor check1 = null;
    Cursor check2 = null;

    public String getDayQuote() {
        return DayQuote;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public int getFontsize() {
        return fontsize;
    }

    public int getNever() {

        never = (preferences_base.getInt("Rate_Never", 0));
        return never;
    }

    public int getRateCount() {
        rateCount = preferences_base.getInt("rCount", 1);
        return rateCount;
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Overwrites the orientation field of the incoming Configuration before passing it up, so
        // the superclass and the callbacks it notifies see portrait whatever the device reports.
        newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();


        // Set default values

        fontColor = "#555555";
        fontsize = 17;
        fontStyle = "priteno.ttf";
        DayQuote = "You cannot believe in God until you believe in yourself.";

        preferences_base = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor_base = preferences_base.edit();

        editor_base.putString("Current_Act", "Home");

        editor_base.putString("Demo_Color", "#008080");

        // Rewrites the stored value, so an existing Day_Id survives restarts and 4 is used only
        // when none is stored; the same keep-or-default pattern applies to the Quote_Day, font and
        // widget keys below.
        editor_base.putInt("Day_Id", preferences_base.getInt("Day_Id", 4));

        preferences_base.getInt("Restarted", 0);

        editor_base.putString("Quote_Day", preferences_base.getString
                ("Quote_Day", DayQuote));

        editor_base.putString("Font_Color", preferences_base.getString("Font_Color", fontColor));

        editor_base.putString("Font_Style", preferences_base.getString
                ("Font_Style", "priteno.ttf"));

        // Reads the dimension resource as text, drops its last four characters and parses the rest
        // as an int; for a text such as "18.0sp" this leaves "18", and anything other than plain
        // digits left over makes parseInt throw.
        int length = getResources().getString(R.dimen.single_xat_size).length();
        int def_xat_size = Integer.parseInt(getResources().getString
                (R.dimen.single_xat_size).substring(0, length - 4));

        editor_base.putInt("Font_Size", preferences_base.getInt("Font_Size",
                def_xat_size)
        );

        editor_base.putInt("F_Color", 0x373737);


        editor_base.putString("Widget_Font_Color", preferences_base.getString
                ("Widget_Font_Color", fontColor));
        editor_base.putString("Widget_Font_Style", preferences_base.getString
                ("Widget_Font_Style", "priteno.ttf"));
        editor_base.putInt("Widget_Font_Size", preferences_base.getInt
                ("Widget_Font_Size", def_xat_size));

        // Unlike the keys above, these defaults are overwritten with fixed values on every launch,
        // as are Current_Act, Demo_Color, F_Color, DB_Init and Rate_Checked.
        editor_base.putString("default_text_color", "#555555");
        editor_base.putString("default_quote_color", "#444D3E");
        editor_base.putString("default_text_typeface", "priteno.ttf");
        editor_base.putString("default_quote_typeface", "priteno.ttf");
        editor_base.putInt("default_text_size", 17);
        editor_base.putInt("default_quote_size", 23);


        editor_base.putInt("DB_Init", 0);

        editor_base.putInt("Rate_Checked", 0);
        // One synchronous commit writes every staged key at once; InitDB runs only after it.
        editor_base.commit();

        InitDB();
    }

    public void setDayQuote(String dayQuote) {
        DayQuote = dayQuote;
    }


    /**
     * The font setters change only these in-memory fields; nothing here writes them to
     * preferences.
     */
    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;

    }

    public void setNever(int n) {
        never = n;

        editor_base = preferences_base.edit();

        editor_base.putInt("Rate_Never", never);

        editor_base.commit();


    }

    /**
     * Stores one more than the argument, e.g. setRateCount(3) saves 4 under "rCount".
     */
    public void setRateCount(int n) {
        rateCount = n + 1;

        editor_base = preferences_base.edit();

        editor_base.putInt("rCount", rateCount);

        editor_base.commit();

    }

    /**
     * The FIRSTRUN flag reads as true when missing; the first call flips it to false and commits,
     * so later launches skip the block.
     */
    private void InitDB() {
        // Get shared preference and check first run

        SharedPreferences wmbPreference = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isFirstRun = wmbPreference.getBoolean("FIRSTRUN", true);

        if (isFirstRun) {
            preferences_base = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor_base = preferences_base.edit();
            editor_base.putBoolean("FIRSTRUN", false);
            editor_base.commit();


            // midnight calendar is prepared, but no alarm is scheduled
            AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            // Hour 24 on a lenient Calendar rolls over to 00:00 of the next day when the fields
            // are recomputed.
            calendar.set(Calendar.HOUR_OF_DAY, 24);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);

            Log.e("enter ", "alarm");

        }// end first run
    }


}
