/*
 * loadSelectedChar has an empty body, so callers may call it at any time.
 */
package com.chat.pro.detail.nicelogic.bean.common;

// Part of the string hiding: the strings stay hidden, so there is nothing to load.
public class CharCache {

    public static void loadSelectedChar() {
    }
}
