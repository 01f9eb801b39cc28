// Stand-in for Google Mobile Ads (play-services-ads), not served here: status passed to OnInitializationCompleteListener (no adapters here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
