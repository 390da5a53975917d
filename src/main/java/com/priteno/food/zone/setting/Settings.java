/*
 * Screen where the user picks the text font file, colour and size, each saved to preferences_base
 * as soon as it changes. onCreate loads display names and their parallel file and colour arrays
 * from resources, fills two spinners through custom adapters, and reads the stored Font_Style,
 * Font_Color and Font_Size to preselect the controls. Only then does it attach listeners that
 * commit each new choice. The static fontface_select and fontcolor_select indexes are shared by
 * the listeners and the adapters, which use them to highlight the chosen drop-down row. A reset
 * dialog puts the controls and the three keys back to default values.
 */
package com.priteno.food.zone.setting;

import static com.priteno.food.zone.setting.MyBaseClass.preferences_base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.priteno.food.zone.R;
import com.priteno.food.zone.data.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Settings extends BaseActivity {


    private Toolbar toolbar;
    private ActionBar actionBar;
    LinearLayout lyout;
    static int time_format = 0;
    static String id;

    SeekBar seekbar;

    int fcolor;

    TextView tv_font_progress;

    /**
     * Static, so the value outlives the activity, and a later screen whose stored value matches no
     * entry keeps highlighting the index from before.
     */
    static int fontcolor_select;
    static int fontface_select;

    // Color Preference variables

    Spinner fontface, fontcolor;

    SharedPreferences.Editor editor_qd_style;
    SharedPreferences.Editor editor_qd_color;
    SharedPreferences.Editor editor_qd_size;
    int set_size;
    String set_color, set_style;
    /**
     * Parallel arrays: entry i of fontStyleNames names file Font_Files[i], and entry i of
     * fontColorNames names colour Color_Strings[i]; the adapters and listeners index the second
     * array with a position from the first, so each pair must have the same length.
     */
    String[] fontStyleNames, fontColorNames, Color_Strings, Font_Files;
    SharedPreferences.Editor editor_reset;

    Context me;
    TextView reset, demo;
    String[] settings = {"Set Time"};

    static final int TIME_DIALOG_ID = 999;

    String style_name;
    int device_hour, device_min, progressValue;


    TimePickerDialog t = null;
    List aList = new ArrayList<>();
    static String[] lst_date_time = new String[1];

    HashMap itemMap;
    boolean time;
    ArrayList setting;


    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_setting_details);

        View theMain = getWindow().getDecorView();


        // Forces right-to-left layout for the whole window, whatever the device locale.
        theMain.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Kept so the anonymous click listener can build its dialog with this activity as context.
        Settings.this.me = this;

        reset = findViewById(R.id.reset_deafault);

        tv_font_progress = findViewById(R.id.txtvw_f_size);
        demo = findViewById(R.id.txtvw_color);

        fontface = findViewById(R.id.spinner1);
        fontcolor = findViewById(R.id.spinner2);
        seekbar = findViewById(R.id.seekBar1);

        lyout = findViewById(R.id.ad_linear);

        fontStyleNames = getResources().getStringArray(R.array.font_style);
        fontColorNames = getResources().getStringArray(R.array.font_color);
        Font_Files = getResources().getStringArray(R.array.font_style_item);
        Color_Strings = getResources().getStringArray(R.array.font_color_item);

        CustomStyleAdapter fontstyleAdapter = new CustomStyleAdapter(
                this, R.layout.spinner_setting,
                R.id.txtview_spinner, fontStyleNames);

        fontstyleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        fontface.setAdapter(fontstyleAdapter);

        CustomColorAdapter fontcolorAdapter = new CustomColorAdapter(
                this, R.layout.spinner_setting,
                R.id.txtview_spinner, fontColorNames);

        fontcolorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        fontcolor.setAdapter(fontcolorAdapter);

        Intent intent = getIntent();
        // Null when the starting intent has no "settings" extra.
        id = intent.getStringExtra("settings");


        setupToolbar();

        setTypeface(reset);
        setTypeface(tv_font_progress);


        // MyBaseClass.onCreate writes Font_Color, Font_Style and Font_Size on each launch, so
        // these are normally present; a null colour or style would make the parse and equals calls
        // below throw.
        fcolor = preferences_base.getInt("F_Color", 0);
        set_color = preferences_base.getString("Font_Color", null);
        set_style = preferences_base.getString("Font_Style", null);
        set_size = preferences_base.getInt("Font_Size", 0);

        demo.setBackgroundColor(Color.parseColor(set_color));


        // No break, so the last matching entry wins; with no match the spinner stays on its first
        // item.
        for (int i = 0; i < Font_Files.length; i++) {
            if (set_style.equals(Font_Files[i])) {
                fontface.setSelection(i);
                fontface_select = i;
            }
        }

        for (int i = 0; i < Color_Strings.length; i++) {

            if (set_color.equals(Color_Strings[i])) {
                fontcolor.setSelection(i);
                fontcolor_select = i;
            }
        }

        // The bar holds size minus 10 and the listener adds 10 back, e.g. a size of 17 gives
        // progress 7.
        seekbar.setProgress(set_size - 10);
        tv_font_progress.setText("" + set_size);


        // Button Actions

        // Reset to default values

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        me);
                builder.setMessage("Are you sure want to reset all default settings?")
                        .setCancelable(true)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {


                                        // Same dimension parse as in MyBaseClass, so the reset
                                        // size matches the first-launch default.
                                        int length = getResources().getString(R.dimen.single_xat_size).length();
                                        int def_xat_size = Integer.parseInt(getResources().getString
                                                (R.dimen.single_xat_size).substring(0, length - 4));

                                        // These calls can also fire the item-selected listeners
                                        // below, which commit Font_Files[0] and Color_Strings[0]
                                        // under the same keys this handler writes.
                                        fontcolor.setSelection(0);
                                        fontface.setSelection(0);
                                        fontface_select = 0;
                                        fontcolor_select = 0;

                                        demo.setBackgroundColor(
                                                getResources().getColor(R.color.default_brown_color)
                                        );

                                        // Setting progress in code calls onProgressChanged but not
                                        // onStopTrackingTouch, so Font_Size is saved by the commit
                                        // below, not by the seek bar listener.
                                        seekbar.setProgress(def_xat_size - 10);
                                        tv_font_progress.setText("" + def_xat_size);

                                        // Font and colour are reset from string resources, which
                                        // may differ from the first entries of Font_Files and
                                        // Color_Strings chosen in the spinners.
                                        editor_reset = preferences_base.edit();
                                        editor_reset.putString("Font_Style",
                                                getString(R.string.default_reset_typeface));
                                        editor_reset.putString("Font_Color",
                                                getString(R.string.default_reset_color));
                                        editor_reset.putInt("Font_Size", def_xat_size);
                                        editor_reset.commit();
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alert = builder.create();
                alert.show();


            }

        });


        fontface.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Each selection is committed at once, so leaving the screen needs no save step;
                // position indexes Font_Files, the parallel file array.
                editor_qd_style = preferences_base.edit();

                editor_qd_style.putString("Font_Style",
                        Font_Files[position]);
                fontface_select = position;
                style_name = fontStyleNames[position];
                editor_qd_style.commit();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        fontcolor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                editor_qd_color = preferences_base.edit();

                editor_qd_color.putString("Font_Color",
                        Color_Strings[position]);

                // Color.parseColor accepts formats such as "#RRGGBB"; an entry it cannot parse
                // throws IllegalArgumentException here.
                demo.setBackgroundColor(Color.parseColor(Color_Strings[position]));
                fontcolor_select = position;

                editor_qd_color.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The shown value is progress plus 10, e.g. progress 0 shows 10; the result is
                // kept in progressValue for onStopTrackingTouch.
                progressValue = seekBar.getProgress();

                progressValue = progressValue + 10;

                tv_font_progress.setText("" + progressValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves only when the drag ends, so one drag writes Font_Size once, using the
                // value from the last progress change.
                tv_font_progress.setText("" + progressValue);

                editor_qd_size = preferences_base.edit();

                editor_qd_size.putInt("Font_Size",
                        progressValue);

                editor_qd_size.commit();

            }
        });// end set font progress



    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs the slide animations on the transition that takes this activity off screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Replaces the list with a single map pairing the "Set Time" label with lst_date_time[0],
     * which stays null unless something assigns it.
     */
    public void update_list() {

        if (!aList.isEmpty()) {
            aList.clear();
        }

        itemMap = new HashMap();
        itemMap.put("set", settings[0]);
        itemMap.put("txtvw", lst_date_time[0]);
        aList.add(itemMap);

    }


    /**
     * Colour spinner adapter: each name is drawn in its own colour from Color_Strings, in the
     * typeface stored under default_quote_typeface.
     */
    class CustomColorAdapter extends ArrayAdapter<String> {

        Typeface font;

        private Toolbar toolbar;

        private ActionBar actionBar;

        public CustomColorAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
            super(context, resource, textViewResourceId, objects);

        }

        @Override
        public TextView getView(int position, View convertView, ViewGroup parent) {

            final TextView row = (TextView) super.getView(position, convertView, parent);
            String typeface = preferences_base.getString("default_quote_typeface", null);
            // A new Typeface is built from the asset on every row bind; nothing caches it.
            font = Typeface.createFromAsset(getAssets(), typeface);
            row.setTypeface(font);
            row.setTextColor(Color.parseColor(Color_Strings[position]));
            row.setGravity(Gravity.CENTER);

            return row;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            // Calls super.getView rather than getDropDownView, so drop-down rows use the
            // spinner_setting layout and not the drop-down resource set in onCreate.
            View rowView = super.getView(position, cnvtView, prnt);

            String typeface = preferences_base.getString("default_quote_typeface", null);

            font = Typeface.createFromAsset(getAssets(), typeface);
            TextView tv = rowView.findViewById(R.id.txtview_spinner);
            tv.setPadding(10, 10, 20, 10);
            tv.setTypeface(font);
            tv.setTextSize(20);

            // The currently chosen colour is shown white on the primary colour; other rows keep
            // their own colour on white.
            if (fontcolor_select == position) {

                tv.setTextColor(getResources().getColor(R.color.default_white_color));
                tv.setBackgroundResource(R.color.colorPrimary);
            } else {
                tv.setTextColor(Color.parseColor(Color_Strings[position]));
                tv.setBackgroundResource(R.color.default_white_color);
            }

            return rowView;
        }

    }

    /**
     * Font spinner adapter: each name is drawn in the font file at the same position in
     * Font_Files.
     */
    class CustomStyleAdapter extends ArrayAdapter<String> {

        Typeface font;
        int flag = 0;

        public CustomStyleAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
            super(context, resource, textViewResourceId, objects);

        }

        @Override
        public String getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public TextView getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) super.getView(position, convertView, parent);
            font = Typeface.createFromAsset(getAssets(), Font_Files[position]);

            row.setTypeface(font);
            row.setGravity(Gravity.CENTER);

            return row;

        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            // As in the colour adapter, the closed-view layout is reused for drop-down rows, here
            // with 30sp text and brown for unselected entries.
            View rowView = super.getView(position, cnvtView, prnt);

            font = Typeface.createFromAsset(getAssets(), Font_Files[position]);
            TextView tv = rowView.findViewById(R.id.txtview_spinner);
            tv.setPadding(10, 10, 20, 10);
            tv.setTypeface(font);
            tv.setTextSize(30);

            if (fontface_select == position) {

                tv.setTextColor(getResources().getColor(R.color.default_white_color));
                tv.setBackgroundResource(R.color.colorPrimary);
            } else {

                tv.setTextColor(getResources().getColor(R.color.default_brown_color));
                tv.setBackgroundResource(R.color.default_white_color);
            }


            return rowView;

        }

    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        // Relies on setSupportActionBar having received a toolbar, which needs R.id.toolbar in the
        // layout; otherwise getSupportActionBar returns null.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        Tools.systemBarLolipop(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the Up button has a case, and it finishes the activity; every item, handled or not,
        // returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return true;

    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // Returns null for every id, TIME_DIALOG_ID included, so showDialog would create no
        // dialog.
        return null;
    }



}
