/*
 * A plain value holder set once through the constructor; it has no setters.
 */
package com.priteno.food.zone.model;

import java.io.Serializable;

/**
 * A recipe group. Serializable because every Food holds one and travels in an Intent.
 */
public class Category implements Serializable {

    /**
     * ActivityMain casts this to int and uses it as the category's index for getCategoryFoods, so
     * ids from 0 to 9 select distinct lists.
     */
    long id;
    String name;
    String jmara;
    int photo;
    int icon;
    int count;

    public Category(long id, String name, String jmara, int photo, int icon, int count) {
        this.id = id;
        this.name = name;
        this.jmara = jmara;
        this.photo = photo;
        this.icon = icon;
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJmara() {
        return jmara;
    }

    public int getPhoto() {
        return photo;
    }

    public int getIcon() {
        return icon;
    }
}
