// Stand-in for the Appnext SDK: ad callback.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
