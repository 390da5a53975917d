/*
 * Tests the recipe details screen, opened as a user would by tapping a row of the main grid
 * through Screens.openRecipe. Assertions compare with the Food carried in the screen's own intent,
 * not fixed names, so they hold whichever recipe lands at that row. The helpers read that Food, a
 * TextView's text, and the resource an ImageView's drawable was made from. The tests cover the
 * favourite toggle, clipboard copy, sharing, and the speech engine's shutdown.
 */
package com.priteno.food.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priteno.food.zone.data.Utils;
import com.priteno.food.zone.model.Food;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityFoodDetailsTest {

    /**
     * This is the Serializable extra that ActivityMain's tap handler passes on.
     */
    private static Food food(ActivityFoodDetails details) {
        return (Food) details.getIntent().getSerializableExtra(ActivityFoodDetails.EXTRA_OBJCT);
    }

    private static String text(ActivityFoodDetails details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static int image(ActivityFoodDetails details, int id) {
        // Robolectric records which resource a drawable was created from, so images can be
        // compared by resource id.
        return shadowOf(((ImageView) details.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheRecipeItWasOpenedWith() throws Exception {
        // Row 2 of the first screen; the recipe there is read back from the intent, not assumed.
        ActivityFoodDetails details = Screens.openRecipe(2);
        Food food = food(details);
        assertEquals(food.getName(), text(details, R.id.toolbar_title));
        assertTrue(text(details, R.id.abrevastion).startsWith("Method: "));
        assertEquals(food.getCategory().getName(), text(details, R.id.cata));
        assertEquals(food.getPhoto(), image(details, R.id.image));
        assertEquals(food.getIcon(), image(details, R.id.icon));
    }

    @Test
    public void theFavouriteButtonAddsThenRemovesTheRecipe() throws Exception {
        ActivityFoodDetails details = Screens.openRecipe(0);
        String id = food(details).getId() + "";
        FloatingActionButton fab = details.findViewById(R.id.fab);
        // Robolectric resets preferences between tests, so the recipe starts out as not a
        // favourite and shows the outline icon.
        assertEquals(R.drawable.ic_nav_favorites_outline, shadowOf(fab.getDrawable()).getCreatedFromResId());

        fab.performClick();
        // Runs queued main-looper work, such as the icon change and the snackbar, before they are
        // checked.
        Screens.idle();
        assertTrue(Utils.isIdExist(details, id));
        assertEquals(R.drawable.ic_nav_favorites, shadowOf(fab.getDrawable()).getCreatedFromResId());
        // A snackbar confirms the addition; only its text view is looked up.
        assertNotNull(details.findViewById(com.google.android.material.R.id.snackbar_text));

        // The second click undoes the first, and commit makes the removal visible at once.
        fab.performClick();
        assertFalse(Utils.isIdExist(details, id));
        assertEquals(R.drawable.ic_nav_favorites_outline, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void copyPutsTheRecipeOnTheClipboard() throws Exception {
        ActivityFoodDetails details = Screens.openRecipe(1);
        Food food = food(details);
        details.findViewById(R.id.fab1).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text begins with the name, has the duration on its own line and ends with the
        // method text.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(food.getName() + "\n"));
        assertTrue(copied, copied.contains("\n" + food.getDuration() + "\n"));
        assertTrue(copied, copied.endsWith("\n" + text(details, R.id.abrevastion)));
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheRecipeText() throws Exception {
        ActivityFoodDetails details = Screens.openRecipe(3);
        Food food = food(details);
        // Screens.choose calls onOptionsItemSelected directly with the toolbar's share item.
        Screens.choose(details, R.id.action_share);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text is put as a CharSequence extra, so it is read back with getCharSequenceExtra.
        String text = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.contains(food.getName()));
        assertTrue(text, text.contains("Method: "));
    }

    @Test
    public void closingTheRecipeShutsDownItsSpeechEngine() throws Exception {
        Activity main = Screens.start();
        Screens.tap(main, 0);
        // Keeps the controller, not just the activity, so the test can drive the destroy step of
        // the lifecycle.
        ActivityController<ActivityFoodDetails> details =
                Robolectric.buildActivity(ActivityFoodDetails.class, shadowOf(main).getNextStartedActivity()).setup();
        // The last engine created is the one this details screen made while it was set up.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        details.destroy();
        // Destroying the screen must shut its engine down.
        assertTrue(shadowOf(speech).isShutdown());
    }
}
