package com.chat.pro.detail.data.line;

// One row of DatabaseHelper's info table.
public class BInfo {

    public String text;
    public String name;
    public int valueA;
    public int valueB;
    public int valueC;
    public int valueD;

    public static class Builder {

        public String text;
        public String name;
        public int valueA;
        public int valueB;
        public int valueC;
        public int valueD;

        public Builder(BInfo info) {
            text = info.text;
            name = info.name;
            valueA = info.valueA;
            valueB = info.valueB;
            valueC = info.valueC;
            valueD = info.valueD;
        }
    }
}
