/*
 * A mutable holder for one stored line. text is its key and starts as null; timestamp and count
 * start at 0 until the setters fill them.
 */
package com.chat.pro.detail.data.line;

// One line key of DatabaseHelper: its latest time and how many times it was stored.
public class LineRecord {

    private String text;
    private long timestamp;
    private int count;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
