// Stand-in for the MoPub SDK: the base of the network-specific native ads.
package com.mopub.nativeads;

/**
 * Empty here; the SDK class declares prepare, clear and destroy.
 */
public abstract class BaseNativeAd {
}
