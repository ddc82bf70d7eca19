// Stand-in for the MoPub SDK: ad load errors.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only this code exists here; the SDK enum has many more.
     */
    MISSING_AD_UNIT_ID
}
