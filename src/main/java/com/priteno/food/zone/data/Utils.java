/*
 * Keeps the favourite food ids as one string set under a single key in the default
 * SharedPreferences. Every change loads a copy, edits it and writes the whole set back with
 * commit. Because it is a set, adding an id twice keeps one entry.
 */
package com.priteno.food.zone.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourite food ids, kept as strings in the app's default preferences.
 */
public class Utils {

	/**
	 * The only preference key this class reads or writes.
	 */
	private static final String FAVORITES = "Favorites";

	public static List<String> getFavorites(Context c) {
		// The order follows HashSet iteration, so it is not the order in which ids were added.
		return new ArrayList<>(load(c));
	}

	public static boolean isIdExist(Context c, String id) {
		return load(c).contains(id);
	}

	public static void addFavoriteId(Context c, String id) {
		Set<String> ids = load(c);
		// Adding an id already present leaves the set as it was, but it is still saved.
		ids.add(id);
		save(c, ids);
	}

	public static void delFavoriteId(Context c, String id) {
		Set<String> ids = load(c);
		// Removing an absent id changes nothing.
		ids.remove(id);
		save(c, ids);
	}

	// A copy: the set that SharedPreferences returns must not be changed.
	private static Set<String> load(Context c) {
		// When the key has never been written, the empty default set is returned.
		return new HashSet<>(PreferenceManager.getDefaultSharedPreferences(c).getStringSet(FAVORITES, new HashSet<String>()));
	}

	private static void save(Context c, Set<String> ids) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
		editor.putStringSet(FAVORITES, ids);
		// commit writes synchronously, so a read straight after a toggle already sees the change.
		editor.commit();
	}
}
