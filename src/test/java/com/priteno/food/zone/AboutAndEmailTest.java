/*
 * Tests the about and email screens, each opened through the main screen's menu with Screens.open.
 * Started intents are read from Robolectric's shadow activity and are never really launched, so
 * each test checks the action, data and extras the screen built.
 */
package com.priteno.food.zone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the real activities on the JVM, with a fresh application for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndEmailTest {

    @Test
    public void theAboutButtonsStartTheirIntents() throws Exception {
        AboutMeActivity about = Screens.open(R.id.nav_about, AboutMeActivity.class);
        // The first button shows a toast and then starts a view intent.
        about.findViewById(R.id.facebookButton4).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // getNextStartedActivity removes the intent it returns, so the next call returns the
        // following started activity.
        Intent facebook = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("fb://profile/100000000000000", facebook.getDataString());

        about.findViewById(R.id.yahooButton5).performClick();
        Intent feedback = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@example.com", feedback.getDataString());
        // The feedback text carries details of the device's OS.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("Device OS: Android"));

        // With no mail app to take it, the tap is ignored and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent that no activity resolves throws, so
        // reaching the assert shows that the click did not let that failure escape.
        about.findViewById(R.id.yahooButton5).performClick();
        assertFalse(about.isFinishing());
    }

    @Test
    public void backAndUpReturnToTheMainScreen() throws Exception {
        AboutMeActivity about = Screens.open(R.id.nav_about, AboutMeActivity.class);
        // Back starts the main screen and finishes this one.
        about.onBackPressed();
        assertEquals(ActivityMain.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());

        about = Screens.open(R.id.nav_about, AboutMeActivity.class);
        // android.R.id.home is the toolbar's up button, and it must behave like back.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertEquals(ActivityMain.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    @Test
    public void sendOffersWhatWasTyped() throws Exception {
        EmailActivity email = Screens.open(R.id.nav_email, EmailActivity.class);
        ((EditText) email.findViewById(R.id.etTO)).setText("cook@example.com");
        ((EditText) email.findViewById(R.id.etMsag)).setText("Hello");
        // The send is wrapped in a chooser, so the typed fields are read from the chooser's
        // EXTRA_INTENT.
        email.findViewById(R.id.emailBt).performClick();
        Intent chooser = shadowOf(email).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[] {"cook@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject field was left untouched, so the subject extra is the empty string.
        assertEquals("", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
