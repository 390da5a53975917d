/*
 * Builds the app's Category and Food lists from parallel resource arrays. getItemCategory zips the
 * category photo, icon, name and jmara arrays into Category objects. Each food-group getter zips
 * its own five arrays into Food objects, all pointing at one category picked by a fixed index from
 * 0 to 9. Each Random variant shuffles a freshly built list with one shared Random. getItemAll
 * concatenates eight groups and shuffles them, and getItemFavorites keeps the foods whose id
 * string appears in the stored favourites.
 */
package com.priteno.food.zone.data;

import android.content.Context;
import android.content.res.TypedArray;

import com.priteno.food.zone.R;
import com.priteno.food.zone.model.Category;
import com.priteno.food.zone.model.Food;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Constant {

	/**
	 * One unseeded Random is shared by every shuffle, so the order differs from call to call and
	 * from run to run.
	 */
	private static Random rnd = new Random();

	/**
	 * Returns a new list on each call. The photos array sets the count, so the icon, name and
	 * jmara arrays must have at least as many entries.
	 */
	public static List<Category> getItemCategory(Context c) {
		List<Category> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.category_photos);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.category_icon);
		String[] name = c.getResources().getStringArray(R.array.category_names);
		String[] jmara = c.getResources().getStringArray(R.array.category_jmara);

		for (int i = 0; i < photos.length(); i++) {
			// The id is parsed from "0" plus the index: for i = 7, "07" parses to 7, so a
			// category's id equals its array index. getResourceId yields -1 for an entry that is
			// not a resource reference.
			Category d = new Category(Long.parseLong("0" + i), name[i], jmara[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), 11);
			items.add(d);
		}
		// TypedArray objects must be recycled after use and not read afterwards, which is why this
		// comes after the loop.
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemAmozhgary(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_amozhgary);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_amozhgary);
		String[] name = c.getResources().getStringArray(R.array.amozhgary_names);
		String[] dreja = c.getResources().getStringArray(R.array.amozhgary_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_amozhgary);

		// The whole category list is rebuilt just to take one entry, and every food in this group
		// shares that single Category instance. The food getters use indexes up to 9, so the
		// category arrays need at least ten entries.
		Category cat = getItemCategory(c).get(0);
		// Loop length comes from photos, so the icon, name, dreja and itum arrays for this group
		// must be at least that long or indexing fails.
		for (int i = 0; i < photos.length(); i++) {
			// The id is a prefix digit followed by the index as text: "1" + 12 gives 112 and "1" +
			// 3 gives 13. Ids in this group therefore all begin with the digit 1.
			Food p = new Food(Long.parseLong("1" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	/**
	 * Shuffles the freshly built list in place, so the unshuffled order from getItemAmozhgary is
	 * unaffected by later calls.
	 */
	public static List<Food> getItemAmozhgaryRandom(Context c) {
		List<Food> items = getItemAmozhgary(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemAppertize(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_chwankary);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_chwankary);
		String[] name = c.getResources().getStringArray(R.array.chwankary_names);
		String[] dreja = c.getResources().getStringArray(R.array.chwankary_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_chwankary);

		// Built the same way as the first group, using category index 1 and an id prefix of 2; for
		// i = 5 the id is 25.
		Category cat = getItemCategory(c).get(1);
		for (int i = 0; i < photos.length(); i++) {
			Food p = new Food(Long.parseLong("2" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemAppertizeRandom(Context c) {
		List<Food> items = getItemAppertize(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemMainDish(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_tandrusty);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_tandrusty);
		String[] name = c.getResources().getStringArray(R.array.tandrusty_names);
		String[] dreja = c.getResources().getStringArray(R.array.tandrusty_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_tandrusty);

		// Category index 2, with ids starting with 3, such as 30 for the first entry.
		Category cat = getItemCategory(c).get(2);
		for (int i = 0; i < photos.length(); i++) {
			Food p = new Food(Long.parseLong("3" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemMainDishRandom(Context c) {
		List<Food> items = getItemMainDish(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemChirok(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_chirok);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_chirok);
		String[] name = c.getResources().getStringArray(R.array.chirok_names);
		String[] dreja = c.getResources().getStringArray(R.array.chirok_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_chirok);

		// Category index 3 and id prefix 4.
		Category cat = getItemCategory(c).get(3);
		for (int i = 0; i < photos.length(); i++) {
			Food p = new Food(Long.parseLong("4" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemChirokRandom(Context c) {
		List<Food> items = getItemChirok(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemAfratan(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_afretan);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_afretan);
		String[] name = c.getResources().getStringArray(R.array.afretan_names);
		String[] dreja = c.getResources().getStringArray(R.array.afretan_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_afretan);

		// Category index 4 and id prefix 5.
		Category cat = getItemCategory(c).get(4);
		for (int i = 0; i < photos.length(); i++) {
			Food p = new Food(Long.parseLong("5" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemAfratanRandom(Context c) {
		List<Food> items = getItemAfratan(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemMndalan(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_mndalan);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_mndalan);
		String[] name = c.getResources().getStringArray(R.array.mndalan_names);
		String[] dreja = c.getResources().getStringArray(R.array.mndalan_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_mndalan);

		// Category index 5 and id prefix 6.
		Category cat = getItemCategory(c).get(5);
		for (int i = 0; i < photos.length(); i++) {
			Food p = new Food(Long.parseLong("6" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemMndalanRandom(Context c) {
		List<Food> items = getItemMndalan(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemFast(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_fast);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_fast);
		String[] name = c.getResources().getStringArray(R.array.fast_names);
		String[] dreja = c.getResources().getStringArray(R.array.fast_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_fast);

		// Category index 6 and id prefix 7.
		Category cat = getItemCategory(c).get(6);
		for (int i = 0; i < photos.length(); i++) {
			Food p = new Food(Long.parseLong("7" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemFastRandom(Context c) {
		List<Food> items = getItemFast(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemShiryni(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_shiryni);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_shiryni);
		String[] name = c.getResources().getStringArray(R.array.shiryni_names);
		String[] dreja = c.getResources().getStringArray(R.array.shiryni_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_shiryni);

		// Category index 7 and id prefix 8.
		Category cat = getItemCategory(c).get(7);
		for (int i = 0; i < photos.length(); i++) {
			Food p = new Food(Long.parseLong("8" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemShiryniRandom(Context c) {
		List<Food> items = getItemShiryni(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemTandrwst(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_tandrwst);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_tandrwst);
		String[] name = c.getResources().getStringArray(R.array.tandrwst_names);
		String[] dreja = c.getResources().getStringArray(R.array.tandrwst_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_tandrwst);

		// Category index 8 and id prefix 9.
		Category cat = getItemCategory(c).get(8);
		for (int i = 0; i < photos.length(); i++) {
			Food p = new Food(Long.parseLong("9" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemTandrwstRandom(Context c) {
		List<Food> items = getItemTandrwst(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemSharbat(Context c) {
		List<Food> items = new ArrayList<>();
		TypedArray photos = c.getResources().obtainTypedArray(R.array.photos_sharbat);
		TypedArray icon = c.getResources().obtainTypedArray(R.array.ic_sharbat);
		String[] name = c.getResources().getStringArray(R.array.sharbat_names);
		String[] dreja = c.getResources().getStringArray(R.array.sharbat_dreja);
		String[] itum = c.getResources().getStringArray(R.array.catagory_itum_sharbat);

		Category cat = getItemCategory(c).get(9);
		for (int i = 0; i < photos.length(); i++) {
			// The two-character prefix "10" makes ids such as 104 for i = 4. For indexes below 10,
			// the single-digit prefixes yield only two-digit ids, such as 14.
			Food p = new Food(Long.parseLong("10" + i), name[i], dreja[i], photos.getResourceId(i, -1), icon.getResourceId(i, -1), itum[i], cat);
			items.add(p);
		}
		photos.recycle();
		icon.recycle();
		return items;
	}

	public static List<Food> getItemSharbatRandom(Context c) {
		List<Food> items = getItemSharbat(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	/**
	 * Joins eight groups in a fixed order and then shuffles them. The groups at category indexes 0
	 * and 8 are not added, so their foods never appear here or in getItemFavorites. Each call
	 * rebuilds every group from resources.
	 */
	public static List<Food> getItemAll(Context c) {
		List<Food> items = new ArrayList<>();
		items.addAll(getItemAppertize(c));
		items.addAll(getItemMainDish(c));
		items.addAll(getItemChirok(c));
		items.addAll(getItemAfratan(c));
		items.addAll(getItemMndalan(c));
		items.addAll(getItemFast(c));
		items.addAll(getItemShiryni(c));
		items.addAll(getItemSharbat(c));

		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemAllRandom(Context c) {
		// getItemAll has already shuffled this list, and this applies one more shuffle with the
		// same shared Random.
		List<Food> items = getItemAll(c);
		Collections.shuffle(items, rnd);
		return items;
	}

	public static List<Food> getItemFavorites(Context c) {
		// Starts from getItemAll, so the favourites come back in that call's random order rather
		// than a stable one.
		List<Food> allItems = getItemAll(c);
		List<Food> items = new ArrayList<>();

		List<String> favorites = Utils.getFavorites(c);
		for (int i = 0; i < allItems.size(); i++) {
			// Ids are compared as decimal strings: a food with id 30 is kept only if the
			// favourites list holds "30".
			if (favorites.contains(allItems.get(i).getId() + "")) {
				items.add(allItems.get(i));
			}
		}
		return items;
	}

}
