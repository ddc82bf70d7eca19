// Stand-in for the MoPub SDK: image loading; no network, so the image view is left empty.
package com.mopub.nativeads;

import android.widget.ImageView;

public final class NativeImageHelper {
    private NativeImageHelper() {
    }

    public static void loadImageView(String url, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }
}
