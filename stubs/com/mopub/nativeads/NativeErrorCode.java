// Stand-in for the MoPub SDK: native ad load errors.
package com.mopub.nativeads;

/**
 * Only two of MoPub's many codes.
 */
public enum NativeErrorCode {
    INVALID_REQUEST_URL,
    NATIVE_RENDERER_CONFIGURATION_ERROR
}
