/*
 * Turns numeric event codes and Card objects into named analytics events and hands each one to
 * MobclickAgent through sendEvent, using the context from AnalyticsManager's singleton at every
 * call. Numeric events get names made by joining the type, source and stage names from the three
 * lookup switches, then a suffix chosen by the calling method. Card events are named from the
 * card's key source, and logBubbleDetail adds a second event named from its position. Every
 * attribute map built here includes a value from a fresh FLocationInfos's getOrDefault. All
 * members are static and no mutable state is kept.
 */
package com.chat.pro.detail.nicelogic.bean.common;

import com.chat.pro.strings.StringDecoder;
import com.chat.pro.detail.PartyChatApplication;
import com.chat.pro.detail.nicelogic.bean.adcore.Card;
import com.chat.pro.detail.nicelogic.bean.bubble.FLocationInfos;
import com.chat.pro.detail.tracking.AnalyticsManager;
import com.chat.pro.detail.tracking.AppConstants;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Logging events.
 */
public class EventReporter {
    
    /**
     * Suffixes close the built names: eventSuffixB ends both card event names, eventSuffixC and
     * eventSuffixD the two variant loggers, eventSuffixE logEventWithFlag and eventSuffixF
     * logEventWithValue.
     */
    public static final String eventSuffixA = StringDecoder.LookupStrings("");
    
    public static final String eventSuffixB = StringDecoder.LookupStrings("");
    
    public static final String eventSuffixC = StringDecoder.LookupStrings("");
    
    public static final String eventSuffixD = StringDecoder.LookupStrings("");
    
    public static final String eventSuffixE = StringDecoder.LookupStrings("");
    
    public static final String eventSuffixF = StringDecoder.LookupStrings("");
    
    public static final String adRequestEvent = StringDecoder.LookupStrings("");
    

    /**
     * Tag for DebugLog calls, which write nothing since DebugLog.isDebugEnabled returns false.
     */
    private static final String TAG = EventReporter.class.getSimpleName();


    /**
     * Sends a type-source-stage event ending in eventSuffixE; the numeric value itself is never
     * sent, only whether it is non-zero.
     */
    public static final void logEventWithFlag(int eventType, int source, int stage, long value) {

        // The name is type name, separator, source name, separator, stage name, then suffix; for
        // example type 7, source 2, stage 1 joins the names from those three switch cases.
        String eventName = getEventTypeName(eventType) + StringDecoder.LookupStrings("") +
                getEventSourceName(source) + StringDecoder.LookupStrings("") +
                getEventStageName(stage) + EventReporter.eventSuffixE;

        // For example, value 0 gives false and the map holds only the location entry; value 42 or
        // -1 gives true and adds one more entry.
        boolean withMetrics = value != 0L;

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<>();
        if (withMetrics) {
            // The stored string is always "true", since this put only runs when withMetrics is
            // true.
            map.put(StringDecoder.LookupStrings(""),"" + withMetrics);
        }
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());

       sendEvent(eventName, map);
    }

    /**
     * Log event value.
     * @param eventType event type
     * @param source event source
     * @param stage event stage
     * @param value value sent with the event
     */
    public static final void logEventWithValue(int eventType, int source, int stage, String value) {

        // Like logEventWithFlag but with eventSuffixF, and the caller's value goes into the map
        // unchanged, alongside the location entry.
        String eventName = getEventTypeName(eventType) + StringDecoder.LookupStrings("") +
                getEventSourceName(source) + StringDecoder.LookupStrings("") +
                getEventStageName(stage) +
                EventReporter.eventSuffixF;


        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""), value);
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());

        sendEvent(eventName, map);
    }

    /**
     * Builds the event name without sending any event.
     * @param eventType event type
     * @param source event source
     * @param stage event stage
     */
    public static final void prepareEventName(int eventType, int source, int stage) {

        String eventName = getEventTypeName(eventType) + StringDecoder.LookupStrings("") +
                getEventSourceName(source) + StringDecoder.LookupStrings("") +
                getEventStageName(stage) + StringDecoder.LookupStrings("") +  StringDecoder.LookupStrings("") ;

    }

    /**
     * Log bubble-event
     * @param bubble card the event is about
     * @param message value sent with the event
     */
    public static final void logBubbleEventWithMessage(Card bubble, String message) {

        // The card and its key must be non-null, or this line throws NullPointerException;
        // toUpperCase follows the device's default locale, so the name's casing can vary with it.
        String eventName = getEventSourceName(bubble.getKey().getSource()).toUpperCase() +
                EventReporter.eventSuffixB;

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""),locationInfos.getOrDefault() + StringDecoder.LookupStrings(""));
        map.put(StringDecoder.LookupStrings(""), StringDecoder.LookupStrings(""));
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());
        map.put(StringDecoder.LookupStrings(""), message);
        // The card's position is fed through getEventTypeName, so a position without a case there,
        // such as 15 or 40, yields the fallback type name.
        map.put(StringDecoder.LookupStrings(""), getEventTypeName(bubble.getPosition()) + StringDecoder.LookupStrings(""));

        sendEvent(eventName, map);

        // Each public card method sends two events: the source-named one above, then this
        // position-named detail event, which reads the card's key again.
        logBubbleDetail(bubble, StringDecoder.LookupStrings(""));
    }

    /**
     * Log bubble-event
     * @param bubble card the event is about
     */
    public static final void logBubbleSent(Card bubble) {

        // Same pipeline as logBubbleEventWithMessage, minus the caller's message attribute.
        String eventName = getEventSourceName(bubble.getKey().getSource()).toUpperCase() +
                EventReporter.eventSuffixB;

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""),locationInfos.getOrDefault() + StringDecoder.LookupStrings(""));
        map.put(StringDecoder.LookupStrings(""), StringDecoder.LookupStrings(""));
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());
        map.put(StringDecoder.LookupStrings(""), getEventTypeName(bubble.getPosition()) + StringDecoder.LookupStrings(""));

        sendEvent(eventName, map);

        logBubbleDetail(bubble, StringDecoder.LookupStrings(""));
    }

    /**
     * Log bubble-event, flagging cards that are set.
     * @param card card the event is about
     */
    public static final void logBubbleRead(Card card) {

        // Same pattern as logBubbleDisplay, with one conditional attribute for cards whose isUnset
        // returns false.
        String eventName = getEventSourceName(card.getKey().getSource()).toUpperCase() +
                EventReporter.eventSuffixB;

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""),locationInfos.getOrDefault() + StringDecoder.LookupStrings(""));
        map.put(StringDecoder.LookupStrings(""), StringDecoder.LookupStrings(""));
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());
        // A card with isUnset true gets no such entry at all rather than a "false" value, so the
        // attribute's absence marks the unset case.
        if (!card.isUnset()) {
            map.put(StringDecoder.LookupStrings(""), "true");
        }
        map.put(StringDecoder.LookupStrings(""), getEventTypeName(card.getPosition()) + StringDecoder.LookupStrings(""));

        sendEvent(eventName, map);

        logBubbleDetail(card, StringDecoder.LookupStrings(""));
    }

    /**
     * Log bubble-event
     * @param bubble card the event is about
     */
    public static final void logBubbleDisplay(Card bubble) {

        // Sends the source-named card event with the location and position attributes, then the
        // detail event through logBubbleDetail.
        String eventName = getEventSourceName(bubble.getKey().getSource()).toUpperCase() +
               EventReporter.eventSuffixB;

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""),locationInfos.getOrDefault() + StringDecoder.LookupStrings(""));
        map.put(StringDecoder.LookupStrings(""), StringDecoder.LookupStrings(""));
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());
        map.put(StringDecoder.LookupStrings(""), getEventTypeName(bubble.getPosition()) + StringDecoder.LookupStrings(""));

        sendEvent(eventName, map);

        logBubbleDetail(bubble, StringDecoder.LookupStrings(""));
    }

    /**
     * Second event of each card call: the name comes from the card's position via
     * getEventTypeName, uppercased, plus eventSuffixB, while the key source name moves into the
     * attributes.
     */
    private static final void logBubbleDetail(Card bubble, String detail) {

        String eventName = getEventTypeName(bubble.getPosition()).toUpperCase() +
                EventReporter.eventSuffixB;

        DebugLog.logError(TAG, eventName);

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        // The detail string is appended to the location value and to the source name and is also
        // stored alone, so one call records it three times.
        map.put(StringDecoder.LookupStrings(""),locationInfos.getOrDefault() + detail);
        map.put(StringDecoder.LookupStrings(""), detail);
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());
        map.put(StringDecoder.LookupStrings(""), getEventSourceName(bubble.getKey().getSource()) + detail);


        sendEvent(eventName, map);
    }

    /**
     * Get event type name.
     */
    public static final String getEventTypeName(int eventType) {

        // Maps a type code to its name; it has cases for 1 to 14, 16 to 28, 34 to 39 and 46 to 48,
        // so 15, 29 to 33, 40 to 45, zero and negatives all reach the fallback lookup. Besides
        // every code EventFilter.isReportable or isHighPriority accepts, it also names 4, 5, 18,
        // 19 and 38.
        switch (eventType) {
            case 1:
                return StringDecoder.LookupStrings("");
            case 2:
                return StringDecoder.LookupStrings("");
            case 3:
                return StringDecoder.LookupStrings("");
            case 4:
                return StringDecoder.LookupStrings("");
            case 5:
                return StringDecoder.LookupStrings("");
            case 6:
                return StringDecoder.LookupStrings("");
            case 7:
                return StringDecoder.LookupStrings("");
            case 8:
                return StringDecoder.LookupStrings("");
            case 9:
                return StringDecoder.LookupStrings("");
            case 10:
                return StringDecoder.LookupStrings("");
            case 11:
                return StringDecoder.LookupStrings("");
            case 12:
                return StringDecoder.LookupStrings("");
            case 13:
                return StringDecoder.LookupStrings("");
            case 14:
                return StringDecoder.LookupStrings("");
            case 16:
                return StringDecoder.LookupStrings("");
            case 17:
                return StringDecoder.LookupStrings("");
            case 18:
                return StringDecoder.LookupStrings("");
            case 19:
                return StringDecoder.LookupStrings("");
            case 20:
                return StringDecoder.LookupStrings("");
            case 21:
                return StringDecoder.LookupStrings("");
            case 22:
                return StringDecoder.LookupStrings("");
            case 23:
                return StringDecoder.LookupStrings("");
            case 24:
                return StringDecoder.LookupStrings("");
            case 25:
                return StringDecoder.LookupStrings("");
            case 26:
                return StringDecoder.LookupStrings("");
            case 27:
                return StringDecoder.LookupStrings("");
            case 28:
                return StringDecoder.LookupStrings("");
            case 34:
                return StringDecoder.LookupStrings("");
            case 35:
                return StringDecoder.LookupStrings("");
            case 36:
                return StringDecoder.LookupStrings("");
            case 37:
                return StringDecoder.LookupStrings("");
            case 38:
                return StringDecoder.LookupStrings("");
            case 39:
                return StringDecoder.LookupStrings("");
            case 46:
                return StringDecoder.LookupStrings("");
            case 47:
                return StringDecoder.LookupStrings("");
            case 48:
                return StringDecoder.LookupStrings("");
        }

        return StringDecoder.LookupStrings("");
    }

    /**
     * Get event source name.
     */
    public static final String getEventSourceName(int source) {

        // Source codes handled are 0 to 3, 8, 9 and 11 to 15; card sources from
        // getKey().getSource() outside those, such as 4 or 10, share the fallback name.
        switch (source) {
            case 0:
                return StringDecoder.LookupStrings("");
            case 1:
                return StringDecoder.LookupStrings("");
            case 2:
                return StringDecoder.LookupStrings("");
            case 3:
                return StringDecoder.LookupStrings("");
            case 8:
                return StringDecoder.LookupStrings("");
            case 9:
                return StringDecoder.LookupStrings("");
            case 11:
                return StringDecoder.LookupStrings("");
            case 12:
                return StringDecoder.LookupStrings("");
            case 13:
                return StringDecoder.LookupStrings("");
            case 14:
                return StringDecoder.LookupStrings("");
            case 15:
                return StringDecoder.LookupStrings("");
        }

        return StringDecoder.LookupStrings("");
    }

    /**
     * Get event stage name.
     */
    public static final String getEventStageName(int stage) {

        // Only stages 1 to 4 have their own names; 0 and any other value share the fallback.
        switch (stage) {
            case 1:
                return StringDecoder.LookupStrings("");
            case 2:
                return StringDecoder.LookupStrings("");
            case 3:
                return StringDecoder.LookupStrings("");
            case 4:
                return StringDecoder.LookupStrings("");
        }

        return StringDecoder.LookupStrings("");
    }

    /**
     * Log report error.
     */
    public static final void reportError(Throwable throwable) {
        // Passes the throwable to MobclickAgent.reportError with the AnalyticsManager context; no
        // attribute map or location entry is attached.
        MobclickAgent.reportError(AnalyticsManager.getInstance().getContext(), throwable);
    }

    /**
     * Log provided event name.
     *
     * @param eventName event name
     * @param fields event attributes
     */
    public static final void sendEvent(String eventName, Map<String,String> fields) {
        // Single exit point for every event built here; the caller's map goes to
        // MobclickAgent.onEvent as passed, so a new logger routed through this method uses the
        // same context.
        MobclickAgent.onEvent(AnalyticsManager.getInstance().getContext(), eventName, fields);
    }

    /**
     * Log provided event name.
     *
     * @param eventName event name
     */
    public static final void logEvent(String eventName) {
        // Sends the given name with only the location attribute.
        DebugLog.logError(TAG, eventName);
        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());

        sendEvent(eventName, map);
    }


    public static final void logAppInfo(String eventName) {

        // Reads PartyChatApplication.initCounter at call time and sends it as text, for example 3
        // becomes "3", through logEventWithPair.
        logEventWithPair(eventName, StringDecoder.LookupStrings(""), "" + PartyChatApplication.initCounter);
    }

    /**
     * Log event type name with the given value.
     *
     * @param eventType event type
     * @param value value sent under the event type name
     */
    public static final void logTypedEvent(int eventType, String value) {
        // All typed events share the name AppConstants.TYPED_EVENT; the type's name becomes the
        // attribute key, so type 7 sends value under getEventTypeName(7) and an unlisted type uses
        // the fallback name as key.
        String eventTypeName = EventReporter.getEventTypeName(eventType);
        logEventWithPair(AppConstants.TYPED_EVENT, eventTypeName, value);
    }

    /**
     * Log event name and given parameter aka key-value pair.
     *
     * @param eventName event name
     * @param key attribute key
     * @param value attribute value
     */
    public static final void logEventWithPair(String eventName, String key, String value) {
        DebugLog.logError(TAG, eventName);
        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());
        // Put after the location entry, so if the caller's key equals the location key, the
        // caller's value replaces the location value.
        map.put(key, value);

        sendEvent(eventName, map);
    }

    /**
     * Log event name and given value.
     *
     * @param eventName event name
     * @param value attribute value
     */
    public static final void logEventWithKeyValue(String eventName, String value) {
        // The debug line joins name, a separator and value, but DebugLog drops it while debugging
        // is disabled.
        DebugLog.logError(TAG, eventName + StringDecoder.LookupStrings("") + value);

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        // Unlike logEventWithPair, the key is fixed here and only the value comes from the caller.
        map.put(StringDecoder.LookupStrings(""), value);
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());

        sendEvent(eventName, map);
    }

    /**
     * Log event variant C with type, source, and stage.
     */
    public static final void logEventVariantC(int eventType, int source, int stage) {

        // Names the event from type, source and stage with eventSuffixC and attaches just the
        // location entry.
        String eventName = getEventTypeName(eventType) + StringDecoder.LookupStrings("") +
                getEventSourceName(source) + StringDecoder.LookupStrings("") +
                getEventStageName(stage) + EventReporter.eventSuffixC;

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());

        sendEvent(eventName, map);
    }

    /**
     * Log event variant D with type, source, and stage.
     */
    public static final void logEventVariantD(int eventType, int source, int stage) {
        // Differs from logEventVariantC only in eventSuffixD, so equal type, source and stage
        // still give a distinct event name.
        String eventName = getEventTypeName(eventType) + StringDecoder.LookupStrings("") +
                getEventSourceName(source) + StringDecoder.LookupStrings("") +
                getEventStageName(stage) + EventReporter.eventSuffixD;

        FLocationInfos locationInfos = new FLocationInfos();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.LookupStrings(""), locationInfos.getOrDefault());

        sendEvent(eventName, map);
    }
}
