// Stand-in for the Appnext SDK: a load error with its message.
package com.appnext.core;

public class AppnextError {
    public static final String NO_PLACEMENT_ID = "No placement id";

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
