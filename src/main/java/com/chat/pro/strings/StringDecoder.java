/*
 * Both methods return their argument as is, so the result always equals the input, null included.
 */
package com.chat.pro.strings;

// The app's strings stay hidden: both names hand back their argument unchanged.
public class StringDecoder {

    public static String decode(String s) {
        return s;
    }

    public static String LookupStrings(String s) {
        return s;
    }
}
