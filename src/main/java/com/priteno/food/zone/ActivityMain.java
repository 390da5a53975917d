/*
 * Runs the launcher screen, which shows either recipes or categories in one RecyclerView.
 * showFoods puts recipes in a two-column grid and showCategories puts categories in a
 * single-column list. Each of them also stores its adapter in the adapter field, so the toolbar's
 * search always filters what is on screen. onCreate starts with Constant's list of all recipes.
 * The menu then switches to all recipes, the categories or the favourites, or starts the settings,
 * about or email screen. A tapped category's id goes through getCategoryFoods to pick one of ten
 * Constant lists, which then replace the category list as a grid.
 */
package com.priteno.food.zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priteno.food.zone.adapter.CategoryListAdapter;
import com.priteno.food.zone.adapter.FoodGridAdapter;
import com.priteno.food.zone.data.Constant;
import com.priteno.food.zone.data.Tools;
import com.priteno.food.zone.model.Category;
import com.priteno.food.zone.model.Food;
import com.priteno.food.zone.setting.Settings;

import java.util.List;

/**
 * The launcher: recipes in a grid, or the categories in a list, narrowed by the toolbar's search.
 */
public class ActivityMain extends AppCompatActivity {

	/**
	 * The single list both modes share; its layout manager is swapped together with its adapter.
	 */
	private RecyclerView recyclerView;
	// The adapter shown now, which the search box filters.
	private Filterable adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Lays the whole window out right-to-left, whatever the device locale.
		getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		setSupportActionBar(findViewById(R.id.toolbar));
		Tools.systemBarLolipop(this);

		recyclerView = findViewById(R.id.recyclerView);
		// Sets adapter before the options menu is built, so the search listener's
		// adapter.getFilter() has a target from the first keystroke.
		showFoods(Constant.getItemAllRandom(this));
	}

	private void showFoods(List<Food> items) {
		// A new adapter is made each time, so a newly shown list starts unfiltered.
		FoodGridAdapter foods = new FoodGridAdapter(this, items);
		foods.setOnItemClickListener(new FoodGridAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, Food obj, int pos) {
				// Passes the tapped row's image view along with the recipe, so the details screen
				// is opened from that view.
				ActivityFoodDetails.navigate(ActivityMain.this, view.findViewById(R.id.image), obj);
			}
		});
		// Two columns for recipes; showCategories replaces this with a linear manager.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		recyclerView.setAdapter(foods);
		// From here on, search text is sent to this grid's filter.
		adapter = foods;
	}

	private void showCategories() {
		CategoryListAdapter categories = new CategoryListAdapter(this, Constant.getItemCategory(this));
		categories.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, Category obj, int pos) {
				// The id is the category's index; pos counts in the filtered list.
				showFoods(getCategoryFoods(ActivityMain.this, (int) obj.getId()));
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The same RecyclerView now holds the category list, and search filters categories instead
		// of recipes.
		recyclerView.setAdapter(categories);
		adapter = categories;
	}

	/**
	 * The foods of the category at this index of category_names, in the order Constant gives each
	 * group its category.
	 */
	private static List<Food> getCategoryFoods(Context c, int index) {
		// Index 9 and any value outside 0 to 8 fall to the default branch. For example, a category
		// with id 4 gives getItemAfratan.
		switch (index) {
			case 0: return Constant.getItemAmozhgary(c);
			case 1: return Constant.getItemAppertize(c);
			case 2: return Constant.getItemMainDish(c);
			case 3: return Constant.getItemChirok(c);
			case 4: return Constant.getItemAfratan(c);
			case 5: return Constant.getItemMndalan(c);
			case 6: return Constant.getItemFast(c);
			case 7: return Constant.getItemShiryni(c);
			case 8: return Constant.getItemTandrwst(c);
			default: return Constant.getItemSharbat(c);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_activity_main, menu);
		// The menu's action view is the appcompat SearchView, which matches the import.
		SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
		search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit to SearchView's default handling; filtering has
				// already happened on each change.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Android's Filter works off the main thread and publishes later, which is why the
				// tests idle after typing. Empty text brings back the full list.
				adapter.getFilter().filter(newText);
				return true;
			}
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.nav_main:
				showFoods(Constant.getItemAllRandom(this));
				break;
			case R.id.nav_catagory:
				showCategories();
				break;
			case R.id.nav_favorites:
				showFoods(Constant.getItemFavorites(this));
				break;
			case R.id.nav_settings:
				startActivity(new Intent(this, Settings.class));
				break;
			case R.id.nav_about:
				startActivity(new Intent(this, AboutMeActivity.class));
				break;
			case R.id.nav_email:
				startActivity(new Intent(this, EmailActivity.class));
				break;
		}
		// Calls super even for handled items, so the home item and any unlisted id get the
		// framework's default handling.
		return super.onOptionsItemSelected(item);
	}
}
