/*
 * Starts the app under Robolectric with native graphics. It prints the screen's class, toolbar
 * title and visible recipe rows, then saves the drawn window as a PNG.
 */
package com.priteno.food.zone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start, not a test (surefire's patterns skip it): `mvn test -Dtest=StartApp`. Robolectric
 * creates the manifest's application class, then this starts the manifest's launcher activity,
 * prints what its screen shows and saves the window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Screens.start();
        // Gives image loads and other background work time to reach the main looper before
        // anything is read.
        Screens.idle();

        System.out.println("Started " + activity.getClass().getName());
        System.out.println("Toolbar: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        // Goes over the list's laid-out child views only, which may be fewer than the adapter's 16
        // items.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("Row " + (i + 1) + ": " + ((TextView) row.findViewById(R.id.name2)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.duration)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.rang)).getText());
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after layout.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The output path is relative to the working directory, and the target directory must
        // already exist.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png (" + screen.getWidth() + "x" + screen.getHeight() + ")");
    }
}
