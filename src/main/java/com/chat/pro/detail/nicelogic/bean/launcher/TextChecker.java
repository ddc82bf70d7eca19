/*
 * Null and zero-length text count as empty; whitespace-only text does not.
 */
package com.chat.pro.detail.nicelogic.bean.launcher;

public class TextChecker {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
