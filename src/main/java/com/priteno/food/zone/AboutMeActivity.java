/*
 * Shows an about screen whose four text views use a font loaded from assets, using the file name
 * stored under the "Font_Style" preference. It also sets up a toolbar with an up button and two
 * action buttons. One button shows a long toast and opens a profile link; the other composes a
 * feedback email through sendFeedback. Both the up button and back navigation start the main
 * activity and finish this one, so leaving always opens the main screen.
 */
package com.priteno.food.zone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.priteno.food.zone.data.Tools;
import com.priteno.food.zone.setting.MyBaseClass;

public class AboutMeActivity extends AppCompatActivity {
    private ActionBar actionBar;
    ImageButton facebookButton;
    ImageButton bt1;
    ImageButton feedbackButton;
    Typeface font1;
    String myFColor;
    int myFSize;
    String myFStyle;
    TextView t;
    TextView t1;
    TextView t2;
    TextView t4;
    TextView t5;
    TextView t7;
    private Toolbar toolbar;
    TextView tquote;
    TextView tquote2;
    TextView tquote3;
    TextView tquote4;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_me_details);
        // This screen is always laid out right to left whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // The preference value is used as an asset path, so MyBaseClass.preferences_base must
        // already be set up before this activity is created.
        this.myFStyle = MyBaseClass.preferences_base.getString("Font_Style", null);
        this.font1 = Typeface.createFromAsset(getAssets(), this.myFStyle);
        this.tquote = findViewById(R.id.about2);
        this.tquote2 = findViewById(R.id.about1);
        this.tquote3 = findViewById(R.id.about3);
        this.tquote4 = findViewById(R.id.about4);
        this.tquote.setTypeface(this.font1);
        this.tquote2.setTypeface(this.font1);
        this.tquote3.setTypeface(this.font1);
        this.tquote4.setTypeface(this.font1);
        // Must run after setContentView so the toolbar view exists; it also enables the up button
        // that onOptionsItemSelected handles.
        setupToolbar();
        getSupportActionBar();
        this.facebookButton = findViewById(R.id.facebookButton4);
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(AboutMeActivity.this.getApplicationContext(), "\u0626\u06d5\u0643\u0627\u0648\u0646\u062a\u06cc \u062a\u0627\u06cc\u0628\u06d5\u062a\u06cc \u06af\u06d5\u0634\u06d5 \u067e\u06ce\u062f\u06d5\u0631", Toast.LENGTH_LONG).show();
                try {
                    // The fb scheme resolves only when an app claims it; otherwise startActivity
                    // throws ActivityNotFoundException and the catch below takes over.
                    AboutMeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000")));
                } catch (ActivityNotFoundException unused) {
                    // No Facebook app installed; open the profile in a browser instead
                    AboutMeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/sampleuser")));
                }
            }
        });
        this.feedbackButton = findViewById(R.id.yahooButton5);
        // The lambda passes this activity so sendFeedback can read its resources and start the
        // mail intent from it.
        this.feedbackButton.setOnClickListener(view -> {
            sendFeedback(AboutMeActivity.this);
        });
    }

    @Override
    public void onBackPressed() {
        // Opening the main activity explicitly before finishing means back lands on the main
        // screen even when this screen was reached some other way.
        startActivity(new Intent(getApplicationContext(), ActivityMain.class));
        finish();
        super.onBackPressed();
    }

    /**
     * Home-as-up is enabled here so the home item reaches onOptionsItemSelected;
     * Tools.systemBarLolipop then applies the system bar styling for this activity.
     */
    private void setupToolbar() {
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.actionBar = getSupportActionBar();
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.setHomeButtonEnabled(true);
        Tools.systemBarLolipop(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item navigates, yet every item returns true and is marked as consumed.
        if (menuItem.getItemId() == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), ActivityMain.class));
            finish();
        }
        return true;
    }

    /**
     * Uses ACTION_SENDTO with a mailto URI built from the feedback_mail resource so that only
     * email apps respond. The body is prefilled with a separator line, the Android release, the
     * fixed app version text, brand, model and manufacturer. A missing resource or no email app is
     * caught and only logged, so the caller never sees an error.
     */
    public static void sendFeedback(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + activity.getResources().getString(R.string.feedback_mail)));
            intent.putExtra(Intent.EXTRA_EMAIL, activity.getResources().getString(R.string.feedback_mail));
            intent.putExtra(Intent.EXTRA_TEXT, "\n\n----------------------------------\n Device OS: Android \n Device OS version: " + Build.VERSION.RELEASE + "\n App Version: 1.6.20.2024\n Device Brand: " + Build.BRAND + "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER);
            activity.startActivity(intent);
        } catch (Resources.NotFoundException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
