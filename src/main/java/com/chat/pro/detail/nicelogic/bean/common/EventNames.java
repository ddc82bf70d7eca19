/*
 * Holds event-name strings, each filled once by StringDecoder.LookupStrings during class
 * initialization, in declaration order.
 */
package com.chat.pro.detail.nicelogic.bean.common;

import com.chat.pro.strings.StringDecoder;

/**
 * String constants.
 */
public class EventNames {

    public static final String nameOne = StringDecoder.LookupStrings("");
    public static final String nameTwo = StringDecoder.LookupStrings("");
    /**
     * Shares the same String reference as nameTwo, so the two always compare equal; it must stay
     * declared after nameTwo, because static fields initialize in textual order and an earlier
     * position would read nameTwo while it is still null.
     */
    public static final String nameThree = EventNames.nameTwo;
    public static final String nameFour = StringDecoder.LookupStrings("");
    public static final String nameFive = StringDecoder.LookupStrings("");
    public static final String nameSix = StringDecoder.LookupStrings("");
    public static final String nameSeven = StringDecoder.LookupStrings("");
    public static final String nameEight = StringDecoder.LookupStrings("");
    public static final String nameNine = StringDecoder.LookupStrings("");
    public static final String nameTen = StringDecoder.LookupStrings("");
    public static final String nameEleven = StringDecoder.LookupStrings("");
    public static final String nameTwelve = StringDecoder.LookupStrings("");
    public static final String nameThirteen = StringDecoder.LookupStrings("");
    public static final String nameFourteen = StringDecoder.LookupStrings("");
    public static final String nameFifteen = StringDecoder.LookupStrings("");
    public static final String nameSixteen = StringDecoder.LookupStrings("");
}
