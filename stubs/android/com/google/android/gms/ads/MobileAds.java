// Stand-in for Google Mobile Ads (play-services-ads), not served here: initialization completes at once, no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // The listener is called at once on the caller's thread, unlike the library, which
            // reports completion later.
            listener.onInitializationComplete(new InitializationStatus() {});
        }
    }
}
