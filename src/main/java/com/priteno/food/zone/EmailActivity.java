/*
 * Lets the user write an email with recipient, subject and body fields and hand it to an installed
 * app through the system chooser. onCreate forces a right-to-left layout, applies the bundled font
 * to the subject and message fields and their input layouts, sets up the toolbar with an up
 * button, and then wires the send button. The click listener reads the three fields only when
 * tapped and packs them into a send intent. The toolbar's home item closes the activity.
 */
package com.priteno.food.zone;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.priteno.food.zone.data.Tools;

public class EmailActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;
    EditText editTextTo;
    EditText editTextSubject;
    EditText editTextMessage;
    ImageButton send;

    TextView tquote, tquote2, tquote3, messageView, subjectView;
    Typeface font1;
    String myFStyle, myFColor;
    int myFSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        // Mirrors the whole window to right-to-left, whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection (View.LAYOUT_DIRECTION_RTL);


        getSupportActionBar();

        messageView = findViewById(R.id.etMsag);
        Typeface typeface1 = Typeface.createFromAsset(getAssets(),"fonts/priteno.ttf");
        messageView.setTypeface(typeface1);

        Typeface typeface21 = Typeface.createFromAsset(getAssets(),"fonts/priteno.ttf");
        TextInputLayout medit = findViewById(R.id.etMsag1);
        // getEditText() gives the field inside the TextInputLayout; setting the font on both the
        // field and the layout covers the typed text and the floating hint.
        medit.getEditText().setTypeface(typeface21);
        medit.setTypeface(typeface21);

        setupToolbar();

        subjectView = findViewById(R.id.etSub);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/priteno.ttf");
        subjectView.setTypeface(typeface);

        Typeface typeface2 = Typeface.createFromAsset(getAssets(),"fonts/priteno.ttf");
        TextInputLayout sedit = findViewById(R.id.etSub1);
        sedit.getEditText().setTypeface(typeface2);
        sedit.setTypeface(typeface2);


        // etSub and etMsag are the same views as subjectView and messageView, so the font applied
        // above also covers the fields read on send.
        editTextTo = findViewById(R.id.etTO);
        editTextSubject = findViewById(R.id.etSub);
        editTextMessage = findViewById(R.id.etMsag);
        send = findViewById(R.id.emailBt);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the fields at click time picks up everything typed since onCreate; an
                // empty field is sent as an empty string.
                String mTo =editTextTo.getText().toString();
                String mSubject =editTextSubject.getText().toString();
                String mMessage =editTextMessage.getText().toString();

                Intent email = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes an array of addresses, and the whole To field goes in as one
                // entry, so several typed addresses are not split apart.
                email.putExtra(Intent.EXTRA_EMAIL, new String[] { mTo});
                email.putExtra(Intent.EXTRA_SUBJECT,mSubject);
                email.putExtra(Intent.EXTRA_TEXT, mMessage);
                //need this to prompts email client only
                email.setType("message/rfc822");
                // The chooser asks the user to pick an app on every send, with the given string as
                // its title.
                startActivity(Intent.createChooser(email,
                        "\u0626\u06cc\u0645\u06ce\u06b5\u06d5\u0643\u06d5\u062a \u0647\u06d5\u06b5\u0628\u0698\u06ce\u0631\u06d5 :"));
            }
        });
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // The up arrow is reported as android.R.id.home, which onOptionsItemSelected handles.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        Tools.systemBarLolipop(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so any other menu item is consumed and nothing happens.
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }
}
