/*
 * Tests the launcher screen through Screens, which starts it from the manifest's launch intent and
 * reads rows by binding them through the list's adapter. The tests cover the seeded preferences,
 * opening a recipe, the ten category lists, search over recipes and categories, favourites and the
 * menu's other screens. Expected counts and names come from the data Constant provides: 16 recipes
 * in all, with two in each category.
 */
package com.priteno.food.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.priteno.food.zone.data.Constant;
import com.priteno.food.zone.data.Utils;
import com.priteno.food.zone.model.Food;
import com.priteno.food.zone.setting.MyBaseClass;
import com.priteno.food.zone.setting.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    /**
     * Sorts in place; it is used where the filtered order is not fixed.
     */
    private static List<String> sorted(List<String> texts) {
        Collections.sort(texts);
        return texts;
    }

    @Test
    public void startSeedsThePreferencesAndShowsAllRecipes() throws Exception {
        Activity main = Screens.start();
        assertTrue(main instanceof ActivityMain);
        // Starting the app writes the default font, colour and size into the application's
        // preferences.
        assertEquals("priteno.ttf", MyBaseClass.preferences_base.getString("Font_Style", null));
        assertEquals("#555555", MyBaseClass.preferences_base.getString("Font_Color", null));
        assertEquals(17, MyBaseClass.preferences_base.getInt("Font_Size", 0));
        // 16 recipes make up the full list.
        assertEquals(16, Screens.count(main));
    }

    @Test
    public void tapOnARecipeOpensIt() throws Exception {
        Activity main = Screens.start();
        // The name is read before the tap because the grid's order is not fixed between starts.
        String name = Screens.texts(main, R.id.name2).get(3);
        Screens.tap(main, 3);
        Food food = (Food) shadowOf(main).getNextStartedActivity().getSerializableExtra(ActivityFoodDetails.EXTRA_OBJCT);
        assertEquals(name, food.getName());
    }

    @Test
    public void eachCategoryListsItsOwnRecipes() throws Exception {
        Activity main = Screens.start();
        // Ten categories, indices 0 to 9. Each pass reopens the category list, because a tap
        // replaces it with that category's recipe grid.
        for (int i = 0; i < 10; i++) {
            Screens.choose(main, R.id.nav_catagory);
            String category = Screens.texts(main, R.id.name).get(i);
            Screens.tap(main, i);
            // Each recipe row's duration view shows its category name. For example, tapping
            // category 0 gives two rows that both read category 0's name.
            assertEquals(category, Arrays.asList(category, category), Screens.texts(main, R.id.duration));
        }
    }

    @Test
    public void searchNarrowsTheRecipesByNameOrCategoryAndEmptyRestoresThem() throws Exception {
        Activity main = Screens.start();
        // Matching ignores case, so BURG finds Burger. The word sweet matches through the
        // category, which gives two recipes.
        Screens.search(main, "BURG");
        assertEquals(Arrays.asList("Burger"), Screens.texts(main, R.id.name2));
        Screens.search(main, "sweet");
        assertEquals(Arrays.asList("Baklava", "Kleicha"), sorted(Screens.texts(main, R.id.name2)));
        Screens.search(main, "");
        assertEquals(16, Screens.count(main));
    }

    @Test
    public void searchNarrowsTheCategoriesAndATapOpensTheOneFound() throws Exception {
        Activity main = Screens.start();
        Screens.choose(main, R.id.nav_catagory);
        // After filtering, Drinks is at position 0. The tap handler uses the category's id, not
        // the position, so the right list still opens.
        Screens.search(main, "drink");
        assertEquals(Arrays.asList("Drinks"), Screens.texts(main, R.id.name));
        Screens.tap(main, 0);
        assertEquals(Arrays.asList("Lemonade", "Yogurt drink"), sorted(Screens.texts(main, R.id.name2)));
    }

    @Test
    public void favouritesListTheSavedRecipes() throws Exception {
        Activity main = Screens.start();
        Context app = RuntimeEnvironment.getApplication();
        Screens.choose(main, R.id.nav_favorites);
        // Favourites start empty in each test.
        assertEquals(0, Screens.count(main));
        // Ids are stored as strings, so the long id is turned into one with the empty-string
        // concatenation.
        Utils.addFavoriteId(app, Constant.getItemFast(app).get(0).getId() + "");
        // The favourites list is read when it is shown, so the item is chosen again after saving.
        Screens.choose(main, R.id.nav_favorites);
        assertEquals(Arrays.asList("Burger"), Screens.texts(main, R.id.name2));
    }

    @Test
    public void theMenuOpensSettingsAboutAndEmail() throws Exception {
        Activity main = Screens.start();
        Screens.choose(main, R.id.nav_settings);
        assertEquals(Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.choose(main, R.id.nav_about);
        assertEquals(AboutMeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.choose(main, R.id.nav_email);
        assertEquals(EmailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
