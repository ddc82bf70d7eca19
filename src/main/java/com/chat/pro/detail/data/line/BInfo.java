/*
 * Holds one row's values as public fields; Builder copies every field of an existing BInfo, so
 * changing a Builder's fields leaves that BInfo as it was.
 */
package com.chat.pro.detail.data.line;

// One row of DatabaseHelper's info table.
public class BInfo {

    public String text;
    public String name;
    public int position;
    public int source;
    public int kind;
    public int valueD;

    public static class Builder {

        public String text;
        public String name;
        public int position;
        public int source;
        public int kind;
        public int valueD;

        public Builder(BInfo info) {
            text = info.text;
            name = info.name;
            position = info.position;
            source = info.source;
            kind = info.kind;
            valueD = info.valueD;
        }
    }
}
