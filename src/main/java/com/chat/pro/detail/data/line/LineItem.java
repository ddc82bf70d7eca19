/*
 * A mutable holder for one list row, filled only through setters. Each field keeps its Java
 * default (null, 0 or false) until its setter runs.
 */
package com.chat.pro.detail.data.line;

import android.graphics.drawable.Drawable;

// One installed app in the apps list: title = label, subtitle = package name, size in bytes.
public class LineItem {

    private Drawable icon;
    private int uid;
    private boolean enabled;
    /**
     * Row selection state; false until setSelected is called.
     */
    private boolean selected;
    private String title;
    private String subtitle;
    private String description;
    /**
     * A byte count, the unit FileSizeFormatter.formatSize expects, so getSize can be passed to it
     * directly.
     */
    private long size;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
