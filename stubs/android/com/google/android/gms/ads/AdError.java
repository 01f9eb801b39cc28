// Stand-in for Google Mobile Ads (play-services-ads), not served here: an ad error.
package com.google.android.gms.ads;

public class AdError {
}
