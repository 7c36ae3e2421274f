// Stand-in for the Google Mobile Ads MobileAds: the stand-in ads need no set-up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, where the SDK's call starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
