package com.priteno.food.zone;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a person would: started as Android starts it (Robolectric has already created
 * the manifest's application class), then by taps and menu choices.
 */
class Screens {

    /** The manifest's launcher activity, started by the launcher's intent. */
    static Activity start() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Lets the work of other threads (Picasso, list filters) reach the main looper. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** Chooses an item of the activity's toolbar menu. */
    static void choose(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(id));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Types into the toolbar's search box and waits for the list's filter. */
    static void search(Activity main, String text) throws InterruptedException {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        idle();
    }

    /** The number of rows in the main list. */
    static int count(Activity main) {
        return ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** A row of the main list, made and bound by its adapter as the list does when it shows it. */
    @SuppressWarnings("unchecked")
    static View row(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts of one view of every row. */
    static List<String> texts(Activity main, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(main); i++) {
            texts.add(((TextView) row(main, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps a row of the main list: its MaterialRippleLayout hands the click to its child. */
    static void tap(Activity main, int position) {
        ((MaterialRippleLayout) row(main, position)).getChildView().performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the activity that the last tap or choice asked for. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a screen through the first screen's menu. */
    static <T extends Activity> T open(int menuItem, Class<T> type) throws Exception {
        Activity main = start();
        choose(main, menuItem);
        return next(main, type);
    }

    /** Opens a recipe by tapping its row on the first screen. */
    static ActivityFoodDetails openRecipe(int position) throws Exception {
        Activity main = start();
        tap(main, position);
        return next(main, ActivityFoodDetails.class);
    }
}
