/*
 * Shows one recipe passed in by another screen through a serialized Food extra, with a
 * shared-element transition into the app bar. onCreate reads the font face, color and size from
 * MyBaseClass.preferences_base and applies them to the title, category and body views, then fills
 * those views from the recipe. Two floating buttons act on that state. One copies the shown text
 * to the clipboard, and the other adds or removes the recipe id through Utils and redraws its own
 * icon. The toolbar menu can close the screen or share the recipe's name and body as HTML-styled
 * text.
 */
package com.priteno.food.zone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.priteno.food.zone.data.Utils;
import com.priteno.food.zone.model.Category;
import com.priteno.food.zone.model.Food;
import com.priteno.food.zone.setting.MyBaseClass;

import java.util.Locale;

public class ActivityFoodDetails extends AppCompatActivity {

	/**
	 * Serves as both the intent extra key and the shared-element transition name, so the image
	 * passed to navigate animates into the app bar, which gets the same name in onCreate.
	 */
	public static final String EXTRA_OBJCT = "com.app.sample.foodzone.OBJ";
	private View view;

	/**
	 * Assigned from the launching intent in onCreate and read by every later handler, so those
	 * handlers run only after onCreate has set it.
	 */
	private Food recipe;
	private Category category;

	/**
	 * Created inside setupToolbar and released in onDestroy.
	 */
	private TextToSpeech ttobj;
	private FloatingActionButton fab;
	private FloatingActionButton copyFab;

	private View parent_view;
	TextView txtText;
	TextView drejaView;
	TextView titleView;
	TextView tquote3;
	TextView durationView;
	int myFSize;
	Typeface font1;
	String myFStyle;
	String myFColor;

	private ClipboardManager myClipboard;
	private ClipData myClip;
	/**
	 * Stores the recipe under EXTRA_OBJCT and starts this screen with a scene transition from
	 * transitionImage. onCreate casts the extra back to Food, so the object must survive
	 * Serializable transport.
	 */
	public static void navigate(AppCompatActivity activity, View transitionImage, Food recipe) {
		Intent intent = new Intent(activity, ActivityFoodDetails.class);
		intent.putExtra(EXTRA_OBJCT, recipe);
		ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionImage, EXTRA_OBJCT);
		ActivityCompat.startActivity(activity, intent, options.toBundle());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_details);

		parent_view = findViewById(android.R.id.content);

		// Forces right-to-left layout for the whole window whatever the device locale is.
		getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL); // change direction
		
		txtText = findViewById(R.id.abrevastion);
		copyFab = findViewById(R.id.fab1);
		myFStyle = MyBaseClass.preferences_base.getString("Font_Style", null);
		// createFromAsset needs Font_Style to hold the path of a font in the app's assets, so the
		// preference must already be set when this screen opens.
		font1 = Typeface.createFromAsset(getAssets(), myFStyle);
		// Looks up the same view id as txtText, so both fields refer to one TextView.
		drejaView = findViewById(R.id.abrevastion);
		titleView = findViewById(R.id.toolbar_title);
		durationView = findViewById(R.id.cata);
		drejaView.setTypeface(font1);
		titleView.setTypeface(font1);
		durationView.setTypeface(font1);
		myFColor = MyBaseClass.preferences_base.getString("Font_Color",null);
		// Color.parseColor throws IllegalArgumentException unless the stored string is a parseable
		// color such as "#RRGGBB".
		int myFColorInt = Color.parseColor(myFColor);
		drejaView.setTextColor(myFColorInt);
		// Falls back to 0 when the key is missing, and setTextSize treats the value as scaled
		// pixels.
		myFSize = MyBaseClass.preferences_base.getInt("Font_Size", 0);
		drejaView.setTextSize(myFSize);
		myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		copyFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String text;
				// Reads the views at click time, so the copied text matches what is on screen. It
				// joins the title, a fixed label, the category text and the body, separated by
				// blank lines.
				text = titleView.getText()+"\n\n \u0628\u06d5\u0634\u06cc:"+"\n"+durationView.getText()+"\n"+"\n" +"\n"+drejaView.getText();
				myClip = ClipData.newPlainText("text", text);
				myClipboard.setPrimaryClip(myClip);

				Toast.makeText(getApplicationContext(),getResources().getString(R.string.copy), Toast.LENGTH_LONG).show();
			}

			});
		//animation transition
		ViewCompat.setTransitionName(findViewById(R.id.app_bar_layout), EXTRA_OBJCT);

		// Must run before fabToggle and the setters below, because all of them dereference recipe.
		recipe = (Food) getIntent().getSerializableExtra(EXTRA_OBJCT);
		fab = findViewById(R.id.fab);
		fabToggle();

		// set data
		setupToolbar(recipe.getName());
		dreja(recipe.getDreja());
		duration(recipe.getDuration());

		((ImageView) findViewById(R.id.image)).setImageResource(recipe.getPhoto());
		((ImageView) findViewById(R.id.icon)).setImageResource(recipe.getIcon());

		// on fab clicked
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Favorites are keyed by the recipe id as a string. An id already stored is
				// removed, otherwise it is added, and each branch shows its own message.
				if (Utils.isIdExist(getApplicationContext(), recipe.getId() + "")) {
					Utils.delFavoriteId(getApplicationContext(), recipe.getId() + "");
					Snackbar snackbar = Snackbar.make(parent_view, "\u0644\u0627\u062f\u0631\u0627 \u0644\u06d5 \u062f\u06b5\u062e\u0648\u0627\u0632\u0627\u0646\u062a" , Snackbar.LENGTH_SHORT);
					((TextView) snackbar.getView().findViewById(net.opacapp.multilinecollapsingtoolbar.R.id.snackbar_text)).setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
					((TextView) snackbar.getView().findViewById(net.opacapp.multilinecollapsingtoolbar.R.id.snackbar_text)).setGravity(Gravity.RIGHT);
					// Both branches style the snackbar the same way: right-aligned text, a fixed
					// background color and the preferred font.
					snackbar.getView().setBackgroundColor(Color.parseColor("#8d608c"));
					((TextView) snackbar.getView().findViewById(net.opacapp.multilinecollapsingtoolbar.R.id.snackbar_text)).setTypeface(Typeface.createFromAsset(getAssets(), myFStyle));
					font1 = Typeface.createFromAsset(getAssets(), myFStyle);
					snackbar.show();
				} else {
					Utils.addFavoriteId(getApplicationContext(), recipe.getId() + "");
					Snackbar snackbar = Snackbar.make(parent_view, "\u0632\u06cc\u0627\u062f \u0643\u0631\u0627 \u0628\u06c6 \u062f\u06b5\u062e\u0648\u0627\u0632\u0627\u0646\u062a", Snackbar.LENGTH_SHORT);
					((TextView) snackbar.getView().findViewById(net.opacapp.multilinecollapsingtoolbar.R.id.snackbar_text)).setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
					((TextView) snackbar.getView().findViewById(net.opacapp.multilinecollapsingtoolbar.R.id.snackbar_text)).setGravity(Gravity.RIGHT);
					snackbar.getView().setBackgroundColor(Color.parseColor("#8d608c"));
					myFStyle =MyBaseClass.preferences_base.getString("Font_Style", null);
					((TextView) snackbar.getView().findViewById(net.opacapp.multilinecollapsingtoolbar.R.id.snackbar_text)).setTypeface(Typeface.createFromAsset(getAssets(), myFStyle));
					font1 = Typeface.createFromAsset(getAssets(), myFStyle);
					snackbar.show();
				}
				// Redraws the icon from the stored state just changed above, so it shows filled
				// after an add and outlined after a removal.
				fabToggle();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Stops the speech engine created in setupToolbar before the activity finishes its own
		// teardown.
		ttobj.shutdown();
		super.onDestroy();
	}

	private void setupToolbar(String title) {
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		// Blanks the built-in title so only the custom toolbar_title view shows the recipe name.
		ab.setTitle("");

		TextView toolbar_title = findViewById(R.id.toolbar_title);
		toolbar_title.setText(title);

		// Text to speech initialized
		ttobj = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					ttobj.setLanguage(Locale.UK);
				}
			}
		});
	}


	/**
	 * Renders the HTML body into styled text. LinkMovementMethod makes any links in it clickable.
	 */
	@SuppressWarnings("deprecation")
	private void dreja(String html) {
		((TextView) findViewById(R.id.abrevastion)).setText(Html.fromHtml(html));
		((TextView) findViewById(R.id.abrevastion)).setMovementMethod(LinkMovementMethod.getInstance());
	}

	@SuppressWarnings("deprecation")
	private void duration(String html) {
		((TextView) findViewById(R.id.cata)).setText(Html.fromHtml(html));
		((TextView) findViewById(R.id.cata)).setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Picks the filled or outline favorites icon depending on whether the recipe id is currently
	 * stored.
	 */
	private void fabToggle() {
		if (Utils.isIdExist(this, recipe.getId() + "")) {
			fab.setImageResource(R.drawable.ic_nav_favorites);
		} else {
			fab.setImageResource(R.drawable.ic_nav_favorites_outline);
		}
	}

	/**
	 * Adds one vertical LinearLayout wrapping a grey CheckBox for each string, in array order. An
	 * empty array adds nothing.
	 */
	private void addIngredientsList(LinearLayout parent, String[] data) {
		for (int i = 0; i < data.length; i++) {
			LinearLayout lyt = new LinearLayout(this);
			lyt.setOrientation(LinearLayout.VERTICAL);
			// Add checkbox
			CheckBox check = new CheckBox(this);
			check.setTextColor(getResources().getColor(R.color.material_grey_600));
			check.setText(data[i]);
			lyt.addView(check);
			parent.addView(lyt);
		}
	}


	@Override
	public boolean onOptionsItemSelected (MenuItem item){
		// Home closes the screen and share sends the name and body. Either way, the result comes
		// from the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.action_share:
				methodShare(recipe.getName(), recipe.getDreja());
				break;
		}
		return super.onOptionsItemSelected(item);
	}


	public void methodShare(String title, String payload) {
		getResources().getString(R.string.dev_url);
		String text = "\n\n" + title;
		text += "\n\n\n" + payload;

		// The text is put under EXTRA_TEXT twice. The second putExtra replaces the first, so
		// receivers get the Spanned version, which includes the appended link paragraph.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "\u0628\u0647\u200c\u0631\u0646\u0627\u0645\u0647\u200c\u06cc \u0641\u0648\u062f \u0632\u06c6\u0646");
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		// Adds an HTML paragraph with a styled link, then a small trailing paragraph.
		// Html.fromHtml turns these into spans before the text is shared.
		text += "<p><b><span style=\"color: #1f497d;\"><a href=\"https://play.google.com/store/apps/developer?id=example+developer\" target=\"_blank\">" + "\u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u0632\u06cc\u0627\u062a\u0631 \u0644\u06ce\u0631\u06d5 \u062f\u0627\u06af\u0631\u06d5 " +"</a>" + "</span>" + "</b>" + "</p>" + "<small>" + "<p>" + "." + "</p>" + "</small>";
		sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));

		startActivity(Intent.createChooser(sendIntent, "\u0628\u06cc\u0646\u06ce\u0631\u06d5"));

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_food_details, menu);
		// Returning true makes the inflated menu, including action_share, visible.
		return true;
	}


	/**
	 * Puts text on the system clipboard as a plain-text clip labelled "text", replacing the
	 * current primary clip.
	 */
	private void copyToClipBoard(String text) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("text", text);
		clipboard.setPrimaryClip(clip);

	}
}
