/*
 * Holds string constants, each produced once by StringDecoder.LookupStrings when the class
 * initializes; they are not compile-time constants, so callers read the looked-up value rather
 * than an inlined copy.
 */
package com.chat.pro.detail.nicelogic.bean.common;

import com.chat.pro.strings.StringDecoder;

/**
 * String constants.
 */
public class EventKeys {

    public static final String keyOne = StringDecoder.LookupStrings("");
    
    public static final String keyTwo = StringDecoder.LookupStrings("");
    
    public static final String trackingId = StringDecoder.LookupStrings("");
    
    public static final String keyFour = StringDecoder.LookupStrings("");
    
    public static final String keyFive = StringDecoder.LookupStrings("");
    
    public static final String feedbackEmail = StringDecoder.LookupStrings("");
    
    public static final String QUEUE_EXHAUSTED = StringDecoder.LookupStrings("");
    

}
