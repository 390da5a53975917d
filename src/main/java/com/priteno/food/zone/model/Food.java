/*
 * Carries one food entry as a Serializable value: the constructor sets all seven fields and the
 * getters only return them, with no setters. The fields have no access modifier, so other code in
 * this package can still assign them directly, bypassing the getters.
 */
package com.priteno.food.zone.model;

import java.io.Serializable;

public class Food implements Serializable {

    long id;
    String name;
    String dreja;
    int photo;
    int icon;
    String duration;
    Category category;

    public Food(long id, String name, String dreja, int photo, int icon, String duration, Category category) {
        this.id = id;
        this.name = name;
        this.dreja = dreja;
        this.photo = photo;
        this.icon = icon;
        this.duration = duration;
        this.category = category;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDreja() {
        return dreja;
    }

    public int getPhoto() {
        return photo;
    }

    public int getIcon() {
        return icon;
    }

    public String getDuration() {
        return duration;
    }

    public Category getCategory() {
        return category;
    }
}
