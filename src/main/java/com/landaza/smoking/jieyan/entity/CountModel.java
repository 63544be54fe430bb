package com.landaza.smoking.jieyan.entity;

/**
 * One home tile: an icon and its text.
 */
public class CountModel {
    private final int icon;
    private final String text;

    public CountModel(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
