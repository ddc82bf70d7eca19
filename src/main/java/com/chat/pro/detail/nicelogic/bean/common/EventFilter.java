package com.chat.pro.detail.nicelogic.bean.common;

/**
 * Helper class used to decide how event should be used.
 */
public class EventFilter {

    /**
     * Always enabled for every event type.
     *
     * @param eventType event type.
     * @return always true.
     */
    public static boolean isAlwaysEnabled(int eventType) {
        return true;
    }

    /**
     * Decide if event type is reportable.
     *
     * @param eventType event.
     * @return true if the event type is reportable, otherwise false.
     */
    public static boolean isReportable(int eventType) {
        boolean reportable;
        switch (eventType) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 35:
            case 39:
            case 46:
            case 47:
            case 48:
                reportable = true;
                break;
            case 18:
            case 19:
            case 34:
            case 36:
            case 37:
            case 38:
            default:
                reportable = false;
        }
        return reportable;
    }

    /** Opposite of {@link #isReportable(int)}. */
    public static boolean isNotReportable(int eventType) {
        return !isReportable(eventType);
    }

    /**
     * Decide if event type is high priority.
     *
     * @param eventType event.
     * @return true for the high priority event types, otherwise false.
     */
    public static boolean isHighPriority(int eventType) {
        boolean highPriority;
        switch (eventType) {
            case 34:
            case 36:
            case 37:
            case 39:
                highPriority = true;
                break;
            default:
                highPriority = false;
        }
        return highPriority;
    }
}
